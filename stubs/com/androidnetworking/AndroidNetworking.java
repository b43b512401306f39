// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served
// here: the entry point the app calls, initialize(Context), post(url) and get(url).
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;

/**
 * Here initialize does nothing, unlike the library, which sets up its network client there.
 */
public final class AndroidNetworking {
  private AndroidNetworking() {}

  // Nothing needs setting up: requests use HttpURLConnection and a shared executor.
  public static void initialize(Context context) {}

  public static ANRequest.GetRequestBuilder get(String url) {
    return new ANRequest.GetRequestBuilder(url);
  }

  public static ANRequest.PostRequestBuilder post(String url) {
    return new ANRequest.PostRequestBuilder(url);
  }
}
