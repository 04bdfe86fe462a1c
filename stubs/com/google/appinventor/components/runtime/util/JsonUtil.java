// Stand-in for App Inventor's runtime: JSON text to blocks values (dictionaries or lists of
// pairs, lists, text, numbers, booleans, null) and back.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtil {
  public static Object getObjectFromJson(String json, boolean useDicts) throws JSONException {
    if (json == null || json.trim().isEmpty()) {
      return "";
    }
    return convert(new JSONTokener(json).nextValue(), useDicts);
  }

  private static Object convert(Object value, boolean useDicts) throws JSONException {
    if (value instanceof JSONObject) {
      JSONObject object = (JSONObject) value;
      YailDictionary dict = new YailDictionary();
      List<Object> pairs = new ArrayList<>();
      for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        Object item = convert(object.get(key), useDicts);
        dict.put(key, item);
        pairs.add(YailList.makeList(new Object[] {key, item}));
      }
      return useDicts ? dict : YailList.makeList(pairs);
    } else if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      List<Object> items = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        items.add(convert(array.get(i), useDicts));
      }
      return YailList.makeList(items);
    } else if (value == JSONObject.NULL) {
      return null;
    }
    return value;
  }

  public static String getJsonRepresentation(Object value) throws JSONException {
    Object json = toJson(value);
    return json instanceof String ? JSONObject.quote((String) json) : json.toString();
  }

  private static Object toJson(Object value) throws JSONException {
    if (value instanceof Map) {
      JSONObject object = new JSONObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
      }
      return object;
    } else if (value instanceof List) {
      JSONArray array = new JSONArray();
      for (Object item : (List<?>) value) {
        array.put(toJson(item));
      }
      return array;
    } else if (value == null) {
      return JSONObject.NULL;
    } else if (value instanceof Number || value instanceof Boolean) {
      return value;
    }
    // Java arrays end up as their toString text here, whereas App Inventor's JsonUtil encodes
    // arrays as JSON arrays.
    return value.toString();
  }
}
