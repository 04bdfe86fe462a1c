/*
 * Checks wifi_controls by pointing its address field at a local HTTP server that queues the path
 * of each request, then clicking controls and reading the commands from that queue. Requests
 * arrive on other threads, so await alternates idling the main looper with short sleeps until a
 * value appears. Further cases cover controls that are not clickable, a missing network, and
 * failed requests reported as toasts. Each test's server is stopped afterwards.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.google.appinventor.components.runtime.Label;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiControlsTest {
  /**
   * Toast text expected when the connection is reset by the controller.
   */
  private static final String NOTICE = "The controller cannot be reached: check its address and the WiFi.";
  /**
   * Filled by the server's handler thread and read by the test thread, hence a blocking queue.
   */
  private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
  private HttpServer controller;

  @After
  public void stopController() {
    if (controller != null) {
      controller.stop(0);
    }
  }

  // The controller: an HTTP server on this machine that records each command it gets.
  private String startController() throws Exception {
    // Port 0 lets the system pick a free port; backlog 0 takes the system default.
    controller = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    controller.createContext("/", exchange -> {
      commands.add(exchange.getRequestURI().getPath());
      // Status 200 with length -1 sends no response body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    controller.start();
    // The address is host and port only, with no scheme.
    return "127.0.0.1:" + controller.getAddress().getPort();
  }

  private static wifi_controls open(String address) {
    wifi_controls screen = Robolectric.buildActivity(wifi_controls.class).setup().get();
    screen.address.Text(address);
    return screen;
  }

  // Runs the main looper until the supplier gives a value (at most 10 s).
  private static <T> T await(Supplier<T> value) throws InterruptedException {
    // 200 rounds of 50 ms give at most about 10 s; on timeout null is returned and the caller's
    // assertEquals fails.
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      T result = value.get();
      if (result != null) {
        return result;
      }
      Thread.sleep(50);
    }
    return null;
  }

  private String nextCommand() throws InterruptedException {
    return await(() -> commands.poll());
  }

  @Test
  public void pressedControlsSendTheirCommandsAndTheAddressIsKept() throws Exception {
    String address = startController();
    wifi_controls screen = open(address);
    screen.forward.getView().performClick();
    assertEquals("/forward", nextCommand());
    screen.stop.getView().performClick();
    assertEquals("/stop", nextCommand());
    // A second, newly built screen shows the same address, so it was stored and reloaded.
    assertEquals(address, Robolectric.buildActivity(wifi_controls.class).setup().get().address.Text());
  }

  @Test
  public void nothingIsSentWithoutNetworkOrForAControlNotClickable() throws Exception {
    wifi_controls screen = open(startController());
    for (Label control : new Label[] {screen.forward, screen.faster, screen.stop}) {
      // With its listener removed, each control gets its Click event fired by hand; the screen
      // must send nothing for these.
      control.getView().setOnClickListener(null);
      screen.LabelPlus1.Click(control, "");
    }
    // A clickable control still gets through, and it is the only command.
    screen.slower.getView().performClick();
    assertEquals("/slower", nextCommand());
    ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Without an active network nothing goes out, even for controls made clickable again below.
    shadowOf(manager).setActiveNetworkInfo(null);
    screen.slower.getView().performClick();
    screen.LabelPlus1.SetClickable(true, screen.forward);
    screen.forward.getView().performClick();
    screen.LabelPlus1.SetClickable(true, screen.stop);
    screen.stop.getView().performClick();
    // Waits half a second to be sure no late request reaches the server.
    assertNull(commands.poll(500, TimeUnit.MILLISECONDS));
  }

  @Test
  public void failedRequestShowsCannotBeReachedOrItsOwnText() throws Exception {
    // Every connection this socket accepts is reset instead of answered.
    ServerSocket resetting = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread acceptor = new Thread(() -> {
      try {
        while (true) {
          Socket client = resetting.accept();
          // Reading first lets the request arrive before the reset.
          client.getInputStream().read(new byte[256]);
          // Linger on with timeout 0 makes close() send a reset rather than a normal close.
          client.setSoLinger(true, 0);
          client.close();
        }
      } catch (Exception closed) {
        // The test is over.
      }
    });
    // A daemon thread does not keep the JVM alive; it ends when resetting.close() makes accept()
    // throw.
    acceptor.setDaemon(true);
    acceptor.start();
    wifi_controls screen = open("127.0.0.1:" + resetting.getLocalPort());
    screen.backward.getView().performClick();
    assertEquals(NOTICE, await(ShadowToast::getTextOfLatestToast));
    resetting.close();
    // Clears the first toast so the next await does not return it again.
    ShadowToast.reset();
    // Nothing listens on the closed port: the JVM's own failure text is shown as it is.
    screen.stop.getView().performClick();
    assertEquals("Connection refused", await(ShadowToast::getTextOfLatestToast));
  }
}
