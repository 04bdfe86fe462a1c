// Stand-in for the permission extension (com.jdl.Permission): asks Android for a list of
// permissions; the answer fires OnPermissionRequest with the granted and denied lists.
package com.jdl.Permission;

import android.content.pm.PackageManager;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import java.util.ArrayList;
import java.util.List;

public class listPermission extends AndroidNonvisibleComponent {
  public listPermission(ComponentContainer container) {
    super(container.$form());
  }

  public void RequestPermission(YailList permissions) {
    form.askPermissions(permissions.toStringArray(), (asked, results) -> {
      List<String> granted = new ArrayList<>();
      List<String> denied = new ArrayList<>();
      for (int i = 0; i < asked.length; i++) {
        (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(asked[i]);
      }
      OnPermissionRequest(YailList.makeList(granted), YailList.makeList(denied), denied.isEmpty());
    });
  }

  public void OnPermissionRequest(YailList granted, YailList denied, boolean grantedAll) {
    EventDispatcher.dispatchEvent(this, "OnPermissionRequest", granted, denied, grantedAll);
  }
}
