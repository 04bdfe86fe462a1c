/*
 * Builds a test screen in $define that tries four extensions in turn and prints one line per
 * result: a PhotoView pager inside a 200-high arrangement, a Sharex send of a file in the app's
 * files directory, a Label styled through LabelPlus, and a native ad loaded in test mode. listen
 * registers delegation for each named event. dispatchEvent receives every delegated event and
 * prints the component name, the event name and the arguments.
 */
package com.belmevia.dreemincome.arduino_stepper_controls.example;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;
import com.ixvedor.LabelPlus.LabelPlus;
import com.rentenor.admobnative.AdmobNative;
import edu.alvavex.Sharex.Sharex;
import java.util.Arrays;
import yt.DeepHost.PhotoView.PhotoView;

/**
 * Hosts the extensions that no screen of the app uses and calls a few of their blocks, printing
 * what they do. Run: mvn -q -B test -Dtest=AppHost -Dscreen=<this class>.
 */
public class ExtensionsExample extends Form {
  @Override
  public void $define() {
    VerticalArrangement photos = new VerticalArrangement(this);
    photos.Height(200);
    PhotoView photoView = new PhotoView(this);
    listen("PhotoView1", "OnPhotoTapListener", "OnClickListener", "OnLongClickListener", "onPageSelected");
    photoView.Multiple_PhotoView(photos, YailList.makeList(new Object[] {"arduino-stepper-controls-splash-graphic.png", "arduino_stepper_controls-logo.png"}), 2);
    System.out.println("PhotoView: 2 pictures in a pager, showing page " + photoView.Position());

    Sharex sharex = new Sharex(this);
    String file = sharex.FilePathToFile(getFilesDir() + "/code.txt");
    sharex.Send(file, "text/plain", "G1 X10", sharex.Whatsapp());
    System.out.println("Sharex: sent " + file + " with a message to " + sharex.Whatsapp());

    Label label = new Label(this);
    label.Text("Stepper controls, see https://example.com for the wiring");
    LabelPlus plus = new LabelPlus(this);
    listen("LabelPlus1", "Click", "LongClick");
    plus.SetLinksShow(plus.LinkTypeWebUrls(), label);
    plus.SetColorAndShape(YailList.makeList(new Object[] {"-16776961", "-16711681"}), plus.OrientationLeftToRight(), 2, -1, 8, 12, label);
    plus.SetDecorationInRange(plus.TextDecorationUnderline(), 0, "Stepper", 0, 0, label);
    plus.SetClickable(true, label);
    // IsClickable is read back after SetClickable(true), so the printed value shows what the label
    // reports after the call.
    System.out.println("LabelPlus: links shown (" + plus.GetTypeLinksShow(label) + "), gradient shape, \"Stepper\" underlined, clickable " + plus.IsClickable(label));

    AdmobNative nativeAd = new AdmobNative(this);
    listen("AdmobNative1", "AdLoaded", "AdFailedToLoad");
    // Test mode is set before LoadAd so that the request itself is made in test mode.
    nativeAd.TestMode(true);
    nativeAd.LoadAd();
  }

  private void listen(String name, String... events) {
    for (String event : events) {
      // One registration per event name; with no event names, nothing is registered for that
      // component.
      EventDispatcher.registerEventForDelegation(this, name, event);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Prints each delegated event, e.g. "AdmobNative1.AdLoaded []" for an event without arguments.
    System.out.println(componentName + "." + eventName + " " + Arrays.toString(args));
    // Returns true for every component and event alike, so each delegated event counts as handled.
    return true;
  }
}
