// Stand-in for App Inventor's annotations: where the designer lists a property.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
  UNSET, APPEARANCE, BEHAVIOR
}
