/*
 * Checks that JSON text decodes into nested YailDictionary and YailList values with whole numbers
 * kept as integers, and that malformed text fires a single Error event with a string argument and
 * returns an empty string.
 */
package io.mohamed.JsonToDictionary;

import static org.junit.Assert.assertEquals;

import com.google.appinventor.components.runtime.EventLogForm;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonToDictionaryTest {
  private final EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
  private final JsonToDictionary json = new JsonToDictionary(form);

  @Test
  public void jsonTextBecomesDictionariesAndLists() {
    YailDictionary file = (YailDictionary) json.JsonTextDecodeWithDictionaries(
        "{\"filename\":\"a.txt\",\"data\":{\"steps\":[1,2]},\"index\":3}");
    assertEquals("a.txt", file.get("filename"));
    // The JSON 3 must come back as an Integer, because a Long 3 would not equal the boxed int
    // here.
    assertEquals(3, file.get("index"));
    YailList steps = (YailList) ((YailDictionary) file.get("data")).get("steps");
    // A JSON array becomes a YailList holding the same integers.
    assertEquals(List.of(1, 2), List.of(steps.toArray()));
  }

  @Test
  public void badJsonFiresErrorAndGivesEmptyText() {
    form.handle("ext", "Error");
    // The text stops right after a key, so decoding fails and an empty string comes back instead
    // of a dictionary.
    assertEquals("", json.JsonTextDecodeWithDictionaries("{\"filename\":"));
    assertEquals(1, form.events.size());
    assertEquals("Error", form.events.get(0).get(0));
    // Only the type of the error message is checked, not its wording.
    assertEquals(String.class, form.events.get(0).get(1).getClass());
  }
}
