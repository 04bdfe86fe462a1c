// Stand-in for a Bluetooth extension over Android's BluetoothAdapter: the paired devices'
// addresses, a device's name, and a scan whose found devices and end come from Android's broadcasts.
package com.bluetoothscanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class BluetoothScanner extends AndroidNonvisibleComponent {
  private final Map<String, BluetoothDevice> known = new HashMap<>();
  private final List<String> found = new ArrayList<>();
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        known.put(device.getAddress(), device);
        if (!found.contains(device.getAddress())) {
          found.add(device.getAddress());
        }
        DevicesFound(YailList.makeList(found));
      } else {
        form.unregisterReceiver(this);
        ScanFinished(YailList.makeList(found));
      }
    }
  };

  public BluetoothScanner(ComponentContainer container) {
    super(container.$form());
  }

  public YailList PairedAddresses() {
    List<String> addresses = new ArrayList<>();
    for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
      known.put(device.getAddress(), device);
      addresses.add(device.getAddress());
    }
    return YailList.makeList(addresses);
  }

  public String GetName(String address) {
    String name = known.get(address).getName();
    return name == null ? "" : name;
  }

  public void StartScan() {
    found.clear();
    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    form.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    BluetoothAdapter.getDefaultAdapter().startDiscovery();
  }

  public void DevicesFound(YailList addresses) {
    EventDispatcher.dispatchEvent(this, "DevicesFound", addresses);
  }

  public void ScanFinished(YailList addresses) {
    EventDispatcher.dispatchEvent(this, "ScanFinished", addresses);
  }
}
