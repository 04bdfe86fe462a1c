// Stand-in for App Inventor's annotations: the permissions a component needs.
package com.google.appinventor.components.annotations;

public @interface UsesPermissions {
  String[] permissionNames();
}
