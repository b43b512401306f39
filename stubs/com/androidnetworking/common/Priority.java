// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served
// here: the request priority the app passes (only HIGH). Requests run in the order they are made.
package com.androidnetworking.common;

public enum Priority {
  /**
   * Only HIGH here; the library also has LOW, MEDIUM and IMMEDIATE.
   */
  HIGH
}
