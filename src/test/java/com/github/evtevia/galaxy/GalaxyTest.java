/*
 * Checks the Galaxy extension's click registration and arrangement touch interception against an
 * EventLogForm that records events delegated for "Galaxy1". Tests build components, register them,
 * drive clicks or synthetic touches, and compare the recorded event list.
 */
package com.github.evtevia.galaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.google.appinventor.components.runtime.EventLogForm;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalaxyTest {
  private EventLogForm form;
  private Galaxy galaxy;

  @Before
  public void setUp() {
    form = Robolectric.buildActivity(EventLogForm.class).setup().get();
    form.handle("Galaxy1", "ComponentClick", "ComponentLongClick", "ComponentGenericClick");
    galaxy = new Galaxy(form);
  }

  @Test
  public void registeredComponentReportsClicks() {
    Label label = new Label(form);
    galaxy.RegisterComponentClick(label, true);
    galaxy.RegisterComponentLongClick(label, true);
    label.getView().performClick();
    label.getView().performLongClick();
    galaxy.RegisterComponentLongClick(label, false);
    // Once long clicks are unregistered, no listener consumes the long click, so it returns false
    // and logs nothing.
    assertFalse(label.getView().performLongClick());
    assertEquals(List.of(List.of("ComponentClick", label), List.of("ComponentLongClick", label)), form.events);
  }

  @Test
  public void interceptingArrangementTakesTouchesFromItsContent() {
    HorizontalArrangement card = new HorizontalArrangement(form);
    tap(card, true);
    Label inPlain = tap(new HorizontalArrangement(form), false);
    // The intercepting card reports ComponentGenericClick for itself, while a plain arrangement
    // lets its label report ComponentClick.
    assertEquals(List.of(List.of("ComponentGenericClick", card), List.of("ComponentClick", inPlain)), form.events);
  }

  // Fills the card with a label that reports clicks, then taps it.
  private Label tap(HorizontalArrangement card, boolean intercept) {
    Label label = new Label(card);
    label.Width(-2);
    label.Height(-2);
    galaxy.RegisterComponentClick(label, true);
    galaxy.InterceptArrangementClicks(card, intercept);
    View view = card.getView();
    // Nothing is attached to a window, so the card is measured and laid out by hand at 400 by 100
    // to give touches an area to hit.
    view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 400, 100);
    // Down then up at (20, 20), 10 ms apart, makes a tap inside the label; idle runs the click
    // posted on release.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 20, 0));
    shadowOf(Looper.getMainLooper()).idle();
    return label;
  }
}
