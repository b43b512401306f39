// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served
// here: the request builders and the request itself. It does real HTTP with HttpURLConnection on
// a background thread and calls the listener on the main thread. A POST sends its body parameters
// as an application/x-www-form-urlencoded UTF-8 form; a GET uses the URL as given. A status
// outside 2xx, a failed connection or (for getAsJSONObject) a body that is not a JSON object goes
// to onError.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the members the app calls exist here: no headers, path or query parameters, cancel, or
 * other response types such as getAsJSONArray, all of which the library's ANRequest offers.
 */
public class ANRequest {
  private static final int TIMEOUT_MS = 30_000;

  // Daemon threads, so a pending request never keeps the process alive.
  private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "AndroidNetworking");
    thread.setDaemon(true);
    return thread;
  });

  private final String method;
  private final String url;
  private final Map<String, String> bodyParameters;

  private ANRequest(String method, String url, Map<String, String> bodyParameters) {
    this.method = method;
    this.url = url;
    this.bodyParameters = bodyParameters;
  }

  public static class GetRequestBuilder {
    private final String url;

    public GetRequestBuilder(String url) {
      this.url = url;
    }

    public GetRequestBuilder setPriority(Priority priority) {
      // The priority is ignored in this stub, while the library uses it to order requests in its
      // executor queue.
      return this;
    }

    public ANRequest build() {
      return new ANRequest("GET", url, null);
    }
  }

  public static class PostRequestBuilder {
    private final String url;
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();

    public PostRequestBuilder(String url) {
      this.url = url;
    }

    // A null value (e.g. a user without a display name) is sent as an empty value.
    public PostRequestBuilder addBodyParameter(String key, String value) {
      bodyParameters.put(key, value == null ? "" : value);
      return this;
    }

    public PostRequestBuilder setPriority(Priority priority) {
      // Ignored as in the GET builder; the library would use the priority to schedule this POST.
      return this;
    }

    public ANRequest build() {
      return new ANRequest("POST", url, new LinkedHashMap<>(bodyParameters));
    }
  }

  public void getAsString(StringRequestListener listener) {
    Handler main = new Handler(Looper.getMainLooper());
    EXECUTOR.execute(() -> {
      try {
        String body = fetch().body;
        main.post(() -> listener.onResponse(body));
      } catch (ANError error) {
        main.post(() -> listener.onError(error));
      }
    });
  }

  public void getAsJSONObject(JSONObjectRequestListener listener) {
    Handler main = new Handler(Looper.getMainLooper());
    EXECUTOR.execute(() -> {
      try {
        Result result = fetch();
        JSONObject json;
        try {
          json = new JSONObject(result.body);
        } catch (JSONException e) {
          throw new ANError("parseError: " + e.getMessage(), result.code, result.body, e);
        }
        main.post(() -> listener.onResponse(json));
      } catch (ANError error) {
        main.post(() -> listener.onError(error));
      }
    });
  }

  private static final class Result {
    final int code;
    final String body;

    Result(int code, String body) {
      this.code = code;
      this.body = body;
    }
  }

  // Runs on the executor: one HTTP exchange, the body read as UTF-8.
  private Result fetch() throws ANError {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      connection.setRequestMethod(method);
      if (bodyParameters != null) {
        byte[] form = formBody().getBytes(StandardCharsets.UTF_8);
        connection.setDoOutput(true);
        connection.setRequestProperty(
            "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setFixedLengthStreamingMode(form.length);
        try (OutputStream out = connection.getOutputStream()) {
          out.write(form);
        }
      }
      int code = connection.getResponseCode();
      InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
      String body = in == null ? "" : readAll(in);
      if (code < 200 || code >= 300) {
        throw new ANError("HTTP " + code, code, body, null);
      }
      return new Result(code, body);
    } catch (IOException | RuntimeException e) {
      throw new ANError("connectionError: " + e, 0, null, e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private String formBody() {
    StringBuilder form = new StringBuilder();
    for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
      if (form.length() > 0) {
        form.append('&');
      }
      form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
          .append('=')
          .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
    }
    return form.toString();
  }

  private static String readAll(InputStream in) throws IOException {
    try (InputStream input = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int n;
      while ((n = input.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return out.toString(StandardCharsets.UTF_8);
    }
  }
}
