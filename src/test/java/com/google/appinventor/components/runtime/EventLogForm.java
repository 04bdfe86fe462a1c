/*
 * Records each delegated event as a list of its name followed by its arguments and reports it
 * handled; handle registers one component name for the given event names.
 */
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A test screen that logs each event it handles as [event, args...]. */
public class EventLogForm extends Form {
  public final List<List<Object>> events = new ArrayList<>();

  public void handle(String componentName, String... eventNames) {
    for (String eventName : eventNames) {
      EventDispatcher.registerEventForDelegation(this, componentName, eventName);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    List<Object> event = new ArrayList<>(List.of(eventName));
    event.addAll(Arrays.asList(args));
    events.add(event);
    return true;
  }
}
