/*
 * Robolectric tests for the files screen, which reads the saved_files list and shows one row per
 * date. Each entry is a JSON object string; open stores a JSON array of them in TinyDB1 and starts
 * the screen, and rows reads each list child's text. The tests check grouping by date, the stored
 * date dictionary and how a broken entry is handled.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.util.YailDictionary;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
  private static String entry(String filename, String date) {
    // Each entry's data is "code of " plus its name, so tests can tie data to file.
    return "{\"filename\":\"" + filename + "\",\"data\":\"code of " + filename + "\",\"date\":\"" + date + "\"}";
  }

  // Stores the entries as the code screen does (TinyDB1, "saved_files"), then opens files.
  private static files open(String... entries) {
    // The entries stay strings inside the array, one JSON text per item.
    String json = new JSONArray(List.of(entries)).toString();
    RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit().putString("saved_files", json).commit();
    return Robolectric.buildActivity(files.class).setup().get();
  }

  private static List<String> rows(files screen) {
    ViewGroup list = (ViewGroup) screen.ListView1.getView();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(((TextView) list.getChildAt(i)).getText().toString());
    }
    return rows;
  }

  @Test
  public void listsStoredEntriesByDate() {
    files screen = open(entry("blink.ino", "2023-05-01"), entry("stepper.ino", "2023-05-02"), entry("servo.ino", "2023-05-01"));
    // One row per date; the later entry of a date replaces the earlier one.
    assertEquals(List.of("2023-05-01\nservo.ino", "2023-05-02\nstepper.ino"), rows(screen));
    // The date dictionary is read from the screen's global variable environment under the symbol
    // files.Lit11.
    YailDictionary dict = (YailDictionary) screen.global$Mnvar$Mnenvironment.get(files.Lit11);
    Map<?, ?> first = (Map<?, ?>) dict.get("2023-05-01");
    assertEquals("servo.ino", first.get("filename"));
    assertEquals("code of servo.ino", first.get("data"));
    // index counts from 1: servo.ino is the third entry stored and stepper.ino the second.
    assertEquals(3, ((Number) first.get("index")).intValue());
    assertEquals(2, ((Number) ((Map<?, ?>) dict.get("2023-05-02")).get("index")).intValue());
  }

  @Test
  public void brokenEntryFiresErrorAndTheOthersStillShow() {
    files screen = open(entry("blink.ino", "2023-05-01"), "{\"filename\":", entry("stepper.ino", "2023-05-02"));
    // JsonToDictionary1.Error shows its message; the empty result is merged as "not found".
    assertNotNull(ShadowToast.getTextOfLatestToast());
    // The broken entry still gets a row, in its own place between the two good ones.
    assertEquals(List.of("2023-05-01\nblink.ino", "not found\nnot found", "2023-05-02\nstepper.ino"), rows(screen));
  }
}
