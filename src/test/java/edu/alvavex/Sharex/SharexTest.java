package edu.alvavex.Sharex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.google.appinventor.components.runtime.EventLogForm;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharexTest {
  private final EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
  private final Sharex sharex = new Sharex(form);

  private Intent sent(String type, String pkg, String text, Uri stream) {
    Intent intent = shadowOf(form).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals(type, intent.getType());
    assertEquals(pkg, intent.getPackage());
    assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(stream, intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
    assertEquals(grants, intent.getFlags() & grants);
    return intent;
  }

  @Test
  public void sendFunctionsStartActionSend() {
    String file = sharex.FilePathToFile("/sdcard/code.txt");
    assertEquals("file:///sdcard/code.txt", file);
    Uri uri = Uri.parse(file);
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
    assertNull(mail.getData());
    sharex.SendMailWithFile("a@b.c", "Code", "body", file, "text/plain", sharex.Pinterest());
    mail = sent("text/plain", "com.pinterest", "body", uri);
    assertEquals("Code", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void aMissingAppIsIgnored() {
    shadowOf(form.getApplication()).checkActivities(true);
    sharex.SendMessage("hi", "no.such.app");
    assertNull(shadowOf(form).getNextStartedActivity());
  }
}
