// Stand-in for App Inventor's annotations: the libraries a component needs.
package com.google.appinventor.components.annotations;

public @interface UsesLibraries {
  String[] libraries();
}
