/*
 * Checks the sharing component's send functions, each of which must start an ACTION_SEND intent
 * aimed at the chosen app's package. Each intent must have the expected type, text, stream and URI
 * grant flags. FilePathToFile is expected to turn a path into a content URI of the app's provider.
 * A second test reads a real file back through that URI with file-URI exposure made fatal. With
 * activity checking on, sending to a package that has no activity must start nothing.
 */
package edu.alvavex.Sharex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import com.google.appinventor.components.runtime.EventLogForm;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SharexTest {
  private final EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
  private final Sharex sharex = new Sharex(form);

  /**
   * Pops the next started activity and checks it, where a null text or stream means the intent
   * must carry no such value; returns the intent so callers can check more extras.
   */
  private Intent sent(String type, String pkg, String text, Uri stream) {
    Intent intent = shadowOf(form).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals(type, intent.getType());
    assertEquals(pkg, intent.getPackage());
    assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(stream, intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
    // Masking with both grants checks that both are set while still allowing other flags.
    assertEquals(grants, intent.getFlags() & grants);
    return intent;
  }

  @Test
  public void sendFunctionsStartActionSend() {
    String file = sharex.FilePathToFile("/sdcard/code.txt");
    // The path is appended under the provider's root, so /sdcard/code.txt gives
    // .../root/sdcard/code.txt.
    assertEquals("content://com.arduinosteppercontrols.provider/root/sdcard/code.txt", file);
    Uri uri = Uri.parse(file);
    // The last argument is the target package; Whatsapp() and the others give package names, as
    // the checks below show.
    sharex.Send(file, "text/plain", "hello", sharex.Whatsapp());
    sent("text/plain", "com.whatsapp", "hello", uri);
    sharex.SendFile(file, "image/png", sharex.Facebook());
    sent("image/png", "com.facebook.katana", null, uri);
    sharex.SendMessage("hi", sharex.Twitter());
    sent("text/*", "com.twitter.android", "hi", null);
    sharex.SendMail("a@b.c", "Code", "body", sharex.Gmail());
    Intent mail = sent("text/*", "com.google.android.gm", "body", null);
    assertArrayEquals(new String[] {"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("Code", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // The mail intent carries its address in EXTRA_EMAIL and has no data URI.
    assertNull(mail.getData());
    sharex.SendMailWithFile("a@b.c", "Code", "body", file, "text/plain", sharex.Pinterest());
    mail = sent("text/plain", "com.pinterest", "body", uri);
    assertEquals("Code", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void aSharedFileReachesTheOtherAppFromApi24On() throws Exception {
    // As Android does for apps that target API 24 or later.
    ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
    try {
      File code = new File(form.getFilesDir(), "code.txt");
      Files.writeString(code.toPath(), "void setup() {}");
      // The file sits in the app's files dir, which the provider has to serve for the read below
      // to work.
      sharex.SendFile(sharex.FilePathToFile(code.getPath()), "text/plain", sharex.Whatsapp());
      Uri uri = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
      // Reading through the content resolver proves that the URI leads to the written file.
      assertEquals("void setup() {}", new String(form.getContentResolver().openInputStream(uri).readAllBytes()));
    } finally {
      // Restored in finally so that later tests do not run with the penalty on.
      ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
    }
  }

  @Test
  public void aMissingAppIsIgnored() {
    // With activity checking on, starting an intent that no activity can handle would throw; the
    // component is expected to start nothing and throw nothing.
    shadowOf(form.getApplication()).checkActivities(true);
    sharex.SendMessage("hi", "no.such.app");
    assertNull(shadowOf(form).getNextStartedActivity());
  }
}
