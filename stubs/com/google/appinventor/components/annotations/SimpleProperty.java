// Stand-in for App Inventor's annotations: marks a property block.
package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleProperty {
  String description() default "";

  PropertyCategory category() default PropertyCategory.UNSET;
}
