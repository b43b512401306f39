// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served
// here: the callback of getAsString, called on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
  void onResponse(String response);

  void onError(ANError anError);
}
