/*
 * Robolectric tests for the devices screen, which lists Bluetooth devices as cards, and for the
 * home screen's buttons that open the other screens. Setup grants the Bluetooth permissions and
 * makes the shadow adapter report a fixed bonded set. Helpers start the screen with a JSON start
 * value, read each card's visible texts, tap a card through its ClickInterceptLayout and send
 * Bluetooth broadcasts. The tests check card contents, duplicates, the Connected mark and the
 * address returned as the screen's result.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.github.evtevia.galaxy.ClickInterceptLayout;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
  static final String A = "00:11:22:33:44:55";
  static final String B = "66:77:88:99:AA:BB";

  /** Android reports the paired devices A (twice) and B. */
  @Before
  public void pairDevices() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    // A appears twice so the tests can check that duplicates give a single card.
    List<BluetoothDevice> bonded = List.of(device(A, "Stepper"), device(B, "Printer"), device(A, "Stepper"));
    // An AbstractSet backed by a list, not a real Set, lets the duplicate reach the screen;
    // iterator and size are all AbstractSet needs.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new AbstractSet<BluetoothDevice>() {
      @Override
      public Iterator<BluetoothDevice> iterator() {
        return bonded.iterator();
      }

      @Override
      public int size() {
        return bonded.size();
      }
    });
  }

  static BluetoothDevice device(String address, String name) {
    BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
    shadowOf(device).setName(name);
    return device;
  }

  /** devices as home opens it, with the start value as JSON text. */
  static devices start(Intent intent) {
    // setup runs create, start and resume; draining the main looper then runs any work they
    // posted.
    devices screen = Robolectric.buildActivity(devices.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  static devices start(String startValue) {
    // Start values travel as JSON text under Form.ARGUMENT_NAME, so the value is wrapped in
    // quotes; "" becomes the empty JSON string.
    return start(new Intent(RuntimeEnvironment.getApplication(), devices.class).putExtra(Form.ARGUMENT_NAME, "\"" + startValue + "\""));
  }

  /** Each card's shown texts, joined by spaces. */
  static List<String> cards(HVArrangement list) {
    List<String> cards = new ArrayList<>();
    for (int i = 0; i < list.getHolder().getChildCount(); i++) {
      cards.add(texts(list.getHolder().getChildAt(i)).trim());
    }
    return cards;
  }

  static String texts(View view) {
    // A hidden view adds nothing, including everything under it.
    if (view.getVisibility() != View.VISIBLE) {
      return "";
    } else if (view instanceof TextView) {
      // Each text is followed by one space, which cards trims at the end; texts bluetooth, Stepper
      // and A give "bluetooth Stepper A".
      return ((TextView) view).getText() + " ";
    }
    StringBuilder texts = new StringBuilder();
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts.toString();
  }

  /** A touch on the card that the card list shows at index. */
  static void tap(HVArrangement list, int index) {
    View card = list.getHolder().getChildAt(index);
    // The touch goes to the first ClickInterceptLayout found depth-first in the card, not to the
    // card view itself.
    find(card).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  static ClickInterceptLayout find(View view) {
    // Depth-first search that returns null when no such layout is under view.
    if (view instanceof ClickInterceptLayout) {
      return (ClickInterceptLayout) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ClickInterceptLayout found = find(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  static void broadcast(String action, BluetoothDevice device) {
    // Sent through the application so the screen's registered receiver gets it; the looper is
    // drained so the receiver has run.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void pairedDevicesShowAsCardsWithTheStartValueConnected() {
    devices screen = start(B);
    // Start value B marks B's card Connected, and A's duplicate is dropped, leaving two cards.
    assertEquals(List.of("bluetooth Stepper " + A, "bluetooth Printer " + B + " Connected"), cards(screen.paired_list));
  }

  @Test
  public void scanShowsFoundDevicesAndRefreshRebuildsWithoutDoubles() {
    devices screen = start("");
    screen.scan_btn.getView().performClick();
    // The scan button starts discovery on the adapter.
    assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    BluetoothDevice c = device("CC:CC:CC:CC:CC:CC", "Arduino");
    broadcast(BluetoothDevice.ACTION_FOUND, c);
    broadcast(BluetoothDevice.ACTION_FOUND, device(A, "Stepper"));
    // Found broadcasts are C, then A (already paired), then C again. The repeated C adds no card,
    // while A is listed because available cards are kept apart from paired ones.
    broadcast(BluetoothDevice.ACTION_FOUND, c);
    List<String> found = List.of("bluetooth Arduino CC:CC:CC:CC:CC:CC", "bluetooth Stepper " + A);
    assertEquals(found, cards(screen.available_list));
    // The end of discovery leaves the found cards in place.
    broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null);
    assertEquals(found, cards(screen.available_list));
    screen.refresh_btn.getView().performClick();
    screen.refresh_btn.getView().performClick();
    // Two refreshes rebuild the paired list rather than appending to it, and with an empty start
    // value no card is marked Connected.
    assertEquals(List.of("bluetooth Stepper " + A, "bluetooth Printer " + B), cards(screen.paired_list));
  }

  @Test
  public void clickOnACardClosesWithItsAddressAndElsewhereDoesNothing() {
    devices screen = start("");
    // Generic clicks on the scan button and on the component DynamicComponents1 holds as
    // name_txt-1 must leave the screen open; only a card tap closes it.
    screen.Galaxy1.ComponentGenericClick(screen.scan_btn);
    screen.Galaxy1.ComponentGenericClick(screen.DynamicComponents1.GetComponent("name_txt-1"));
    assertFalse(screen.isFinishing());
    tap(screen.paired_list, 1);
    assertTrue(screen.isFinishing());
    // The result is the tapped card's address as JSON text under Form.RESULT_NAME; index 1 is B.
    assertEquals("\"" + B + "\"", shadowOf(screen).getResultIntent().getStringExtra(Form.RESULT_NAME));

    // A fresh screen checks the same for a card in the available list.
    screen = start("");
    screen.scan_btn.getView().performClick();
    broadcast(BluetoothDevice.ACTION_FOUND, device("CC:CC:CC:CC:CC:CC", "Arduino"));
    tap(screen.available_list, 0);
    assertEquals("\"CC:CC:CC:CC:CC:CC\"", shadowOf(screen).getResultIntent().getStringExtra(Form.RESULT_NAME));
  }

  static String opened(home hub, Button button) {
    button.getView().performClick();
    // Returns the class name of the activity the click started, taking that intent off the
    // shadow's queue.
    return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void buttonsOpenTheirScreensAndThePickedAddressComesBack() {
    home hub = Robolectric.buildActivity(home.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    String screens = home.class.getPackage().getName() + ".";
    assertEquals(screens + "wifi_controls", opened(hub, hub.wifi_btn));
    assertEquals(screens + "code", opened(hub, hub.code_btn));
    assertEquals(screens + "files", opened(hub, hub.files_btn));
    hub.devices_btn.getView().performClick();
    Intent first = shadowOf(hub).getNextStartedActivity();
    assertEquals(screens + "devices", first.getComponent().getClassName());
    // With nothing picked yet, home passes the empty JSON string.
    assertEquals("\"\"", first.getStringExtra(Form.ARGUMENT_NAME));

    devices screen = start(first);
    tap(screen.paired_list, 1);
    // The devices result is handed back to home as an activity result; home's next open passes the
    // picked address on as its start value.
    shadowOf(hub).receiveResult(first, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    hub.devices_btn.getView().performClick();
    assertEquals("\"" + B + "\"", shadowOf(hub).getNextStartedActivity().getStringExtra(Form.ARGUMENT_NAME));
  }
}
