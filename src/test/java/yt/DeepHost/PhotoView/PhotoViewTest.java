/*
 * Tests the photo component against two asset images and tells which picture a view shows by its
 * bitmap width. A single view is put into an arrangement either from an asset or from a URL served
 * by a local HttpServer. A loading image shows until the download lands, and an offline image
 * shows when a picture can't be found. A list of pictures goes into a ViewPager whose Position and
 * page events count from one.
 */
package yt.DeepHost.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.appinventor.components.runtime.EventLogForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import yt.DeepHost.PhotoView.libary.photoview.Photo_View;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
  /**
   * The tests tell the two pictures apart by width: the logo shows 48 pixels wide and the splash
   * 96.
   */
  private static final String LOGO = "arduino_stepper_controls-logo.png";
  private static final String SPLASH = "arduino-stepper-controls-splash-graphic.png";

  private final EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
  private final VerticalArrangement arrangement = new VerticalArrangement(form);
  private final PhotoView photoView = new PhotoView(form);

  /**
   * Assumes the view holds a BitmapDrawable; width is the only property the tests compare.
   */
  private static int width(Photo_View view) {
    return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
  }

  @Test
  public void singlePhotoViewShowsThePictureAndReportsTaps() {
    form.handle("ext", "OnPhotoTapListener", "OnClickListener", "OnLongClickListener");
    photoView.Single_PhotoView(arrangement, SPLASH);
    ViewGroup holder = (ViewGroup) arrangement.getView();
    assertEquals(1, holder.getChildCount());
    Photo_View view = (Photo_View) holder.findViewWithTag("iv_photo");
    // A width of 96 means the splash is shown.
    assertEquals(96, width(view));
    view.performClick();
    view.performLongClick();
    // One click gives a photo tap and then a click event, followed by the long click.
    assertEquals(Arrays.asList(List.of("OnPhotoTapListener"), List.of("OnClickListener"), List.of("OnLongClickListener")), form.events);
  }

  @Test
  public void picturesComeFromUrlsWithLoadingAndOfflineImages() throws Exception {
    byte[] png = form.getAssets().open(SPLASH).readAllBytes();
    // Port 0 lets the system pick a free port; the handler answers /ok.png with the splash bytes.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/ok.png", exchange -> {
      exchange.sendResponseHeaders(200, png.length);
      exchange.getResponseBody().write(png);
      exchange.close();
    });
    server.start();
    try {
      photoView.Image_Loading(LOGO);
      photoView.Image_Offline(LOGO);
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      photoView.Single_PhotoView(arrangement, base + "/ok.png");
      Photo_View view = (Photo_View) arrangement.getView().findViewWithTag("iv_photo");
      // The download has not landed yet, so the loading image, the logo, is shown.
      assertEquals(48, width(view));
      // Polls for up to 100 rounds of 50 ms, about five seconds, idling the main looper so that
      // the downloaded picture can be set.
      for (int i = 0; i < 100 && width(view) == 48; i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals(96, width(view));
      // With the loading image cleared, a missing asset falls back to the offline image, the logo
      // at 48.
      photoView.Image_Loading("");
      photoView.Single_PhotoView(arrangement, "missing.png");
      assertEquals(48, width((Photo_View) arrangement.getView().findViewWithTag("iv_photo")));
    } finally {
      // stop(0) closes the server without waiting, and it runs even when an assertion fails.
      server.stop(0);
    }
  }

  @Test
  public void multiplePhotoViewPagesThroughTheList() {
    form.handle("ext", "onPageSelected");
    // Position is 0 before any pager exists.
    assertEquals(0, photoView.Position());
    // The start position 2 counts from one, so it selects index 1, the splash.
    photoView.Multiple_PhotoView(arrangement, YailList.makeList(new Object[] {LOGO, SPLASH, LOGO}), 2);
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = (ViewPager) arrangement.getView().findViewWithTag("view_pager");
    assertEquals(1, pager.getCurrentItem());
    assertEquals(2, photoView.Position());
    // The current page is made first, then its neighbours.
    assertEquals(3, pager.getChildCount());
    // Child 0 is the current page, the splash at 96 wide, because it is made before its
    // neighbours.
    assertEquals(96, width((Photo_View) pager.getChildAt(0)));
    // Moving to index 2 sets Position to 3 and fires onPageSelected with 3; the start page fired
    // no event.
    pager.setCurrentItem(2);
    assertEquals(3, photoView.Position());
    assertEquals(Arrays.asList(List.of("onPageSelected", 3)), form.events);
  }
}
