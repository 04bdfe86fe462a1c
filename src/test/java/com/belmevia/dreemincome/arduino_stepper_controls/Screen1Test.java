package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  @Test
  public void starts() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    assertEquals(true, screen.sphlash_img != null);
  }
}
