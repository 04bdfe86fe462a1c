/*
 * Tests the network component's connection check and its events, using Robolectric's shadow of the
 * screen's ConnectivityManager to set what the active network looks like. IsConnected is checked
 * against the active network's capabilities and its info. Connectivity broadcasts are sent to
 * drive OnConnect and OnDisconnect. With the SDK level set to 23 while a component is built,
 * network callbacks fired from a worker thread must reach the screen only once the main looper
 * runs.
 */
package com.talmevan.Net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventLogForm;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
  /**
   * JUnit makes a new instance for each test method, so each test gets a fresh screen and
   * component.
   */
  private final EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
  private final Net net = new Net(form);
  private final ConnectivityManager manager = form.getSystemService(ConnectivityManager.class);

  @Test
  public void isConnectedFollowsTheActiveNetworksTransport() {
    // New capabilities start with no transport, so IsConnected stays false until Wi-Fi is added.
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    assertEquals(false, net.IsConnected());
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    assertEquals(true, net.IsConnected());
    // With no active network info, IsConnected is false even though the capabilities still list
    // Wi-Fi.
    shadowOf(manager).setActiveNetworkInfo(null);
    assertEquals(false, net.IsConnected());
  }

  @Test
  public void connectivityBroadcastsFireOnConnectAndOnDisconnect() {
    form.handle("ext", "OnConnect", "OnDisconnect");
    // The same intent, EXTRA_NO_CONNECTIVITY false, is sent twice; which event fires follows the
    // active network info at that moment, not the extra.
    Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    form.sendBroadcast(change);
    // The receiver's work runs on the main looper, so the looper is idled before the network state
    // is changed.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    form.sendBroadcast(change);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(List.of("OnConnect"), List.of("OnDisconnect")), form.events);
  }

  @Test
  public void networkCallbackEventsRunOnTheUiThreadBelowApi24() throws Exception {
    int sdk = Build.VERSION.SDK_INT;
    // Set only while this second component is built, so it takes its below-24 path; the finally
    // restores the real level for other tests.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
    try {
      new Net(form);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    form.handle("ext", "OnConnect");
    Network network = manager.getActiveNetwork();
    // Fires onAvailable off the main thread to show that the event is posted rather than
    // dispatched on the calling thread.
    Thread worker = new Thread(() -> shadowOf(manager).getNetworkCallbacks().forEach(callback -> callback.onAvailable(network)));
    worker.start();
    worker.join();
    // Nothing is recorded yet, because the event is still waiting on the main looper.
    assertEquals(List.of(), form.events);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(List.of("OnConnect")), form.events);
  }
}
