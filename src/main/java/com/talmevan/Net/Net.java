/*
 * Reports internet connectivity to App Inventor blocks, both as an on-demand query and as events.
 * The constructor picks one of two watchers by API level: from 24 up a receiver for
 * connectivity-change broadcasts, below that a network callback for cellular, ethernet or wifi
 * networks. Both watchers hand off to the UI thread before firing OnConnect or OnDisconnect.
 * networkCallback stays null only on the receiver path, and onDestroy reads it to undo whichever
 * watcher was set up. IsConnected reads the current state directly and does not touch either
 * watcher.
 */
package com.talmevan.Net;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.OnDestroyListener;

@DesignerComponent(
        version = 3,
        category = ComponentCategory.EXTENSION
        ,
        description = "An extension which provides information about network",
        nonVisible = true,
        iconName = "images/net.png")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public final class Net extends AndroidNonvisibleComponent implements OnDestroyListener {

    /**
     * context and activity hold the same object from container.$context(); activity is the one
     * used to register the receiver and to post runnables to the UI thread.
     */
    public Context context;
    public Activity activity;
    /**
     * Looked up once here and shared by the callback, the receiver, onDestroy and IsConnected.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Assigned only when the callback path is taken, so null here tells onDestroy that the
     * receiver was registered instead.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    public Net(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        context = container.$context();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // onDestroy runs only because of this registration, and it undoes the registration made
        // just below.
        form.registerForOnDestroy(this);

        // For example, on API 30 the receiver is registered and networkCallback stays null; on API
        // 23 the callback is registered instead.
        if (Build.VERSION.SDK_INT >= 24) {

            // broadcastReceiver is a field initializer, so it is already built by the time the
            // constructor body reaches this line.
            activity.registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        } else {

            // The request matches cellular, ethernet or wifi networks. onAvailable and onLost fire
            // once for each matching network, so OnConnect or OnDisconnect can fire more than once
            // when several networks come and go. The callback runs on a background thread, so the
            // events are posted to the UI thread, as in the receiver.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    activity.runOnUiThread(Net.this::OnConnect);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    activity.runOnUiThread(Net.this::OnDisconnect);
                }
            });
        }
    }

    /**
     * Fires one event for every broadcast it handles, so the same event can fire several times in
     * a row when several broadcasts arrive.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                // Broadcasts without extras are skipped and fire no event.
                if (intent != null && intent.getExtras() != null) {

                    // The broadcast's own extras are not read; the state comes from the active
                    // network at the moment the broadcast is handled.
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                    // No active network, or any state other than CONNECTED such as CONNECTING,
                    // counts as a disconnect.
                    if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnConnect();
                            }
                        });

                    } else {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnDisconnect();
                            }
                        });

                    }

                }

            } catch (Exception e) {
                // Any failure is only logged, and no event fires for that broadcast.
                e.printStackTrace();
            }

        }
    };

    // Changes are no longer watched once the screen is gone.
    @Override
    public void onDestroy() {
        // Exactly one watcher was registered in the constructor, and a non-null callback means it
        // was the callback.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } else {
            activity.unregisterReceiver(broadcastReceiver);
        }
    }

    @SimpleEvent(description = "Event raised when device connects to internet")
    public void OnConnect() {
        // Runs on the UI thread, because both watchers post here through runOnUiThread.
        EventDispatcher.dispatchEvent(Net.this, "OnConnect");
    }

    @SimpleEvent(description = "Event raised when device disconnects from internet")
    public void OnDisconnect() {
        EventDispatcher.dispatchEvent(Net.this, "OnDisconnect");
    }

    @SuppressWarnings("deprecation")
    @SimpleFunction(description = "Returns true if device is connected to internet (either using mobile connection or wifi)")
    public boolean IsConnected() {
        // Starts false, so missing capabilities, a null NetworkInfo or any exception all report
        // not connected.
        boolean c = false;
        try {
            // From API 29 only the transport of the active network is checked, not any capability
            // flag: cellular, wifi or ethernet each count as connected.
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        c = true;
                    }
                }

            } else {

                // Below API 29 the deprecated NetworkInfo answer is used; a null result, meaning
                // no active network, leaves c false.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    c = networkInfo.isConnected();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

}
