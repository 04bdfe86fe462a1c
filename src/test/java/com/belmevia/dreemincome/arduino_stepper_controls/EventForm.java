package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A test screen that hosts extensions and records the events its blocks would receive. */
public class EventForm extends Form {
  public final List<List<Object>> events = new ArrayList<>();

  public void listen(String... eventNames) {
    for (String eventName : eventNames) {
      EventDispatcher.registerEventForDelegation(this, "ext", eventName);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    List<Object> event = new ArrayList<>(Arrays.asList(args));
    event.add(0, eventName);
    events.add(event);
    return true;
  }
}
