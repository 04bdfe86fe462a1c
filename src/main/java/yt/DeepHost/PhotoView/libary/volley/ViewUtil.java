/*
 * Loads a picture into an ImageView from a URL or from a named asset, with a loading and an
 * offline image. Asset names are resolved through isReple.mode. show changes the view only when it
 * gets a bitmap, so a missing image leaves the current one in place.
 */
package yt.DeepHost.PhotoView.libary.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import yt.DeepHost.PhotoView.Layout.isReple;

public class ViewUtil {
    /**
     * Shows the loading image, then the picture (an asset, or a URL read on a worker thread), or
     * the offline image when the picture cannot be had. Empty image names are skipped.
     */
    public static void setImageURL(final Context context, final ImageView view, final String picture, String loading, final String offline) {
        show(view, asset(context, loading));
        // Only the http and https prefixes count as network addresses; anything else is treated as
        // an asset name.
        if (picture.startsWith("http://") || picture.startsWith("https://")) {
            final Handler main = new Handler(Looper.getMainLooper());
            // Each network load runs on a new thread, and its result is posted to the main looper,
            // since views may only be changed on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try (InputStream in = new URL(picture).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Copied into a final local so the posted runnable can capture it.
                    final Bitmap result = bitmap;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            show(view, result != null ? result : asset(context, offline));
                        }
                    });
                }
            }).start();
        } else {
            Bitmap bitmap = asset(context, picture);
            show(view, bitmap != null ? bitmap : asset(context, offline));
        }
    }

    private static Bitmap asset(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return isReple.mode(context, name);
    }

    private static void show(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
