// Stand-in for App Inventor's runtime: a blocks dictionary, keeping its keys in order.
package com.google.appinventor.components.runtime.util;

import java.util.LinkedHashMap;

public class YailDictionary extends LinkedHashMap<Object, Object> {
}
