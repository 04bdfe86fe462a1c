// Stand-in for App Inventor's runtime: an HTTP client. Get runs on a worker thread; GotText
// (url, response code, type, content) or the screen's ErrorOccurred comes back on the main looper.
package com.google.appinventor.components.runtime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Web extends AndroidNonvisibleComponent {
  public static final int ERROR_WEB_UNABLE_TO_GET = 1101;

  private String url = "";

  public Web(ComponentContainer container) {
    super(container.$form());
  }

  public String Url() {
    return url;
  }

  public void Url(String url) {
    this.url = url;
  }

  public void Get() {
    String requestUrl = url;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
        try {
          int code = connection.getResponseCode();
          InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
          ByteArrayOutputStream content = new ByteArrayOutputStream();
          if (in != null) {
            in.transferTo(content);
            in.close();
          }
          String type = connection.getContentType() == null ? "" : connection.getContentType();
          form.runOnUiThread(() -> GotText(requestUrl, code, type, content.toString()));
        } finally {
          connection.disconnect();
        }
      } catch (Exception e) {
        form.dispatchErrorOccurredEvent(this, "Get", ERROR_WEB_UNABLE_TO_GET, e.getMessage());
      }
    }).start();
  }

  /**
   * Encoding failures throw here; App Inventor's Web reports them through ErrorOccurred and
   * returns empty text.
   */
  public String JsonTextEncode(Object jsonObject) throws Exception {
    return com.google.appinventor.components.runtime.util.JsonUtil.getJsonRepresentation(jsonObject);
  }

  public void GotText(String url, int responseCode, String responseType, String responseContent) {
    EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
  }
}
