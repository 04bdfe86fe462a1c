/*
 * Robolectric tests for the code screen, run against a local HTTP server started before each test.
 * The server counts requests and answers each one with a status taken from answers. Setup stores
 * the server's address in the TinyDB1 preferences under code_url, which is the address the screen
 * fetches. Tests drive the screen, wait on the main looper with until, and check layouts, status
 * texts, saved files, dialogs and the ad and connectivity behavior.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CodeTest {
  private static final String CODE = "void setup() {}";
  /**
   * Updated on the server's thread and read on the test thread, hence atomic.
   */
  private final AtomicInteger requests = new AtomicInteger();
  /**
   * Holds back successful downloads after the first request. Tests that need no hold open it at
   * once, and stop always opens it.
   */
  private final CountDownLatch release = new CountDownLatch(1);
  // HTTP status of each request in turn (200 after the list); a 200 download waits for release.
  private int[] answers = {};
  private HttpServer server;
  private SharedPreferences tinyDb;

  @Before
  public void serve() throws Exception {
    // Port 0 lets the system pick a free port, which is read back below through getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/code.ino", exchange -> {
      int n = requests.getAndIncrement();
      // With answers {200, 404}, the first request gets 200, the second 404, and any third request
      // 200.
      int status = n < answers.length ? answers[n] : 200;
      byte[] body = (status == 200 ? CODE : "error").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, body.length);
      // The first request (n == 0) is the screen's own code load and is never held. Later
      // successful requests send and flush their headers first, so the client sees the download
      // start while the body waits for release.
      if (status == 200 && n > 0) {
        exchange.getResponseBody().flush();
        try {
          release.await();
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
      }
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    tinyDb = RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
    // The URL is wrapped in quotes because the value is stored as JSON text.
    tinyDb.edit().putString("code_url", "\"http://127.0.0.1:" + server.getAddress().getPort() + "/code.ino\"").commit();
  }

  @After
  public void stop() {
    // Opened before stopping so that a handler still waiting on release can return.
    release.countDown();
    server.stop(0);
  }

  @Test
  public void serverErrorOffersRetryThatFetchesAgain() throws Exception {
    // The load fails with 500 and the retry gets the default 200. The retry is a second request,
    // so release is opened first to keep it from being held.
    answers = new int[] {500};
    release.countDown();
    code screen = Robolectric.buildActivity(code.class).setup().get();
    until(() -> isRetryDialog(ShadowAlertDialog.getLatestAlertDialog()));
    assertFalse(screen.code_layout.Visible());
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    until(() -> screen.code_layout.Visible());
    assertEquals(CODE, screen.code_text.Text());
    assertFalse(screen.loading_layout.Visible());
    // Two requests: the failed load and the retry.
    assertEquals(2, requests.get());
  }

  @Test
  public void offlineStartOffersRetryAndCancelLeaves() throws Exception {
    // With no active network the screen offers a retry without contacting the server, so requests
    // stays 0.
    connectivity().setActiveNetworkInfo(null);
    code screen = Robolectric.buildActivity(code.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(isRetryDialog(dialog));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    assertEquals(0, requests.get());
  }

  @Test
  public void downloadSavesFileAndEntryForFiles() throws Exception {
    code screen = Robolectric.buildActivity(code.class).setup().get();
    until(() -> screen.code_layout.Visible());
    screen.download_btn.getView().performClick();
    // The downloading text is checked while the server still holds the body; only then does
    // release let it finish.
    until(() -> screen.status_label.Text().equals("Downloading stepper_controls.ino..."));
    assertTrue(screen.status_bar.Visible());
    release.countDown();
    until(() -> screen.status_label.Text().startsWith("Saved to "));
    // The saved path is the status text after its "Saved to " prefix.
    File file = new File(screen.status_label.Text().substring("Saved to ".length()));
    assertEquals(CODE, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    // saved_files is a JSON list whose items are themselves JSON strings of one entry each, hence
    // the second parse below.
    YailList saved = (YailList) JsonUtil.getObjectFromJson(tinyDb.getString("saved_files", null), true);
    assertEquals(1, saved.size());
    YailDictionary entry = (YailDictionary) JsonUtil.getObjectFromJson((String) saved.getObject(0), true);
    assertEquals("stepper_controls.ino", entry.get("filename"));
    assertEquals(CODE, entry.get("data"));
    // The date must look like yyyy-MM-dd HH:mm:ss.
    assertTrue(entry.get("date").toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
  }

  @Test
  public void failedDownloadShowsItsErrorAndStoresNothing() throws Exception {
    // The code load succeeds and the download gets 404; failures are never held, so release is not
    // needed.
    answers = new int[] {200, 404};
    code screen = Robolectric.buildActivity(code.class).setup().get();
    until(() -> screen.code_layout.Visible());
    screen.download_btn.getView().performClick();
    until(() -> screen.status_label.Text().startsWith("Download failed: "));
    assertTrue(screen.status_label.Text().contains("404"));
    assertEquals(null, tinyDb.getString("saved_files", null));
  }

  @Test
  public void connectionBarShowsLossThenReturnUntilTheClockHidesIt() throws Exception {
    code screen = Robolectric.buildActivity(code.class).setup().get();
    broadcast(screen);
    // A broadcast while connected leaves the bar hidden.
    assertFalse(screen.connectionbar.Visible());
    connectivity().setActiveNetworkInfo(null);
    broadcast(screen);
    assertTrue(screen.connectionbar.Visible());
    assertEquals("No internet connection", screen.connection_label.Text());
    connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    broadcast(screen);
    assertEquals("Connection restored", screen.connection_label.Text());
    assertTrue(screen.connectionbar.Visible());
    // A further connected broadcast keeps the bar shown; only the 3000 ms of looper time below
    // hides it.
    broadcast(screen);
    assertTrue(screen.connectionbar.Visible());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    assertFalse(screen.connectionbar.Visible());
  }

  @Test
  public void backPressWithoutInterstitialCloses() throws Exception {
    code screen = Robolectric.buildActivity(code.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backPressShowsLoadedInterstitialAndClosesWhenDismissed() throws Exception {
    InterstitialAd.serveNext(new InterstitialAd());
    code screen = Robolectric.buildActivity(code.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    screen.onBackPressed();
    // The interstitial shows as a dialog, and the screen finishes only after that dialog is
    // dismissed.
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    assertFalse(screen.isFinishing());
    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void bannerEventsShowAndHideItsPlace() throws Exception {
    AdView.serveNextAd();
    code screen = Robolectric.buildActivity(code.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.ad_place.Visible());
    ((ViewGroup) screen.ad_place.getView()).getChildAt(1).performClick();
    assertFalse(screen.ad_place.Visible());
  }

  private static boolean isRetryDialog(AlertDialog dialog) {
    // A dialog counts as the retry prompt only if it is showing and its positive button reads
    // Retry.
    return dialog != null && dialog.isShowing() && "Retry".contentEquals(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
  }

  private static org.robolectric.shadows.ShadowConnectivityManager connectivity() {
    return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  private static void broadcast(code screen) {
    // Sent through the screen, then the main looper is drained so the receiver has run before the
    // test checks.
    screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls up to 100 times, 50 ms apart, about 5 seconds. The main looper is drained before each
   * check so work posted from background threads can land, and the test fails with "timed out"
   * otherwise.
   */
  private static void until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(50);
    }
    fail("timed out");
  }
}
