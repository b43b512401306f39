// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served
// here: the error handed to onError, with the HTTP code (0 when no response came) and body.
package com.androidnetworking.error;

/**
 * There is no getErrorDetail() as in the library, so connectionError or parseError appears only in
 * the message.
 */
public class ANError extends Exception {
  private final int errorCode;
  private final String errorBody;

  public ANError(String message, int errorCode, String errorBody, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
    this.errorBody = errorBody;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorBody() {
    return errorBody;
  }
}
