// Stand-in for the FetchDownloader extension: downloads a URL on a worker thread to a file in a
// folder of the app's storage; DownloadStarted, DownloadCompleted (the path) or ErrorOccurred
// come back on the main looper.
package com.fetchdownloader;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FetchDownloader extends AndroidNonvisibleComponent {
  private String folder = "";

  public FetchDownloader(ComponentContainer container) {
    super(container.$form());
  }

  public void Folder(String folder) {
    this.folder = folder;
  }

  public void Download(String url, String fileName) {
    File file = new File(new File(form.getFilesDir(), folder), fileName);
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
          if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
          }
          form.runOnUiThread(() -> DownloadStarted(fileName));
          file.getParentFile().mkdirs();
          try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
          }
        } finally {
          connection.disconnect();
        }
        form.runOnUiThread(() -> DownloadCompleted(file.getPath()));
      } catch (Exception e) {
        form.runOnUiThread(() -> ErrorOccurred(fileName, String.valueOf(e.getMessage())));
      }
    }).start();
  }

  public void DownloadStarted(String fileName) {
    EventDispatcher.dispatchEvent(this, "DownloadStarted", fileName);
  }

  public void DownloadCompleted(String path) {
    EventDispatcher.dispatchEvent(this, "DownloadCompleted", path);
  }

  public void ErrorOccurred(String fileName, String message) {
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", fileName, message);
  }
}
