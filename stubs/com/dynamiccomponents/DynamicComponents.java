// Stand-in for a dynamic-components extension: builds the components of a JSON template into a
// container, each {key} replaced by its value; finds, names and removes the components it made.
package com.dynamiccomponents;

import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicComponents extends AndroidNonvisibleComponent {
  private final Map<String, AndroidViewComponent> made = new LinkedHashMap<>();

  public DynamicComponents(ComponentContainer container) {
    super(container.$form());
  }

  public void FromTemplate(ComponentContainer in, String template, YailList values) throws Throwable {
    JSONObject json = new JSONObject(template);
    JSONArray keys = json.getJSONArray("keys");
    Map<String, String> fill = new LinkedHashMap<>();
    for (int i = 0; i < keys.length(); i++) {
      fill.put("{" + keys.getString(i) + "}", runtime.getDisplayRepresentation(values.getObject(i)));
    }
    build(in, json.getJSONArray("components"), fill);
  }

  private void build(ComponentContainer in, JSONArray components, Map<String, String> fill) throws Throwable {
    for (int i = 0; i < components.length(); i++) {
      JSONObject c = components.getJSONObject(i);
      AndroidViewComponent component = (AndroidViewComponent) Class.forName("com.google.appinventor.components.runtime."
          + c.getString("type")).getConstructor(ComponentContainer.class).newInstance(in);
      made.put(fill(c.getString("id"), fill), component);
      JSONObject properties = c.getJSONObject("properties");
      for (Iterator<String> names = properties.keys(); names.hasNext(); ) {
        String name = names.next();
        Object value = properties.get(name);
        runtime.setAndCoerceProperty$Ex(component, name, value instanceof String ? fill((String) value, fill) : value, "any");
      }
      if (c.has("components")) {
        build((ComponentContainer) component, c.getJSONArray("components"), fill);
      }
    }
  }

  private static String fill(String text, Map<String, String> fill) {
    for (Map.Entry<String, String> key : fill.entrySet()) {
      text = text.replace(key.getKey(), key.getValue());
    }
    return text;
  }

  public AndroidViewComponent GetComponent(String id) {
    return made.get(id);
  }

  public void Remove(String id) {
    View view = made.remove(id).getView();
    ((ViewGroup) view.getParent()).removeView(view);
  }

  public boolean IsCreated(Component component) {
    return made.containsValue(component);
  }

  public String GetId(Component component) {
    for (Map.Entry<String, AndroidViewComponent> entry : made.entrySet()) {
      if (entry.getValue() == component) {
        return entry.getKey();
      }
    }
    return "";
  }

  public YailList UsedIds() {
    return YailList.makeList(made.keySet());
  }
}
