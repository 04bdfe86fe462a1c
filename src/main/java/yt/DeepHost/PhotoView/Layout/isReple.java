/*
 * Loads an image file as a Bitmap, either from the app's packaged assets or, when isRepl is set,
 * from an assets folder on shared storage that appInventor selects; a failed read prints a stack
 * trace and returns null.
 */
package yt.DeepHost.PhotoView.Layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class isReple {
    /**
     * Set to true by the PhotoView constructor when the form is a ReplForm.
     */
    public static boolean isRepl = false;
    public static boolean appInventor = false;
    /**
     * Shared by all callers and overwritten on every call, so its value belongs to the latest
     * call.
     */
    public static Bitmap mybitmap;
    public static String parth_appInventor = "/mnt/sdcard/AppInventor/assets/";
    public static String parth_makeroid = "/mnt/sdcard/Makeroid/assets/";

    // In the companion app assets are read from the builder's folder on the device
    public static Bitmap mode(Context context, String Filenam) {
        // A read that fails gives null, not the bitmap of an earlier call.
        mybitmap = null;
        if (isRepl) {
            Uri uri;
            if (appInventor) {
                uri = Uri.fromFile(new File(parth_appInventor + Filenam));
            } else {
                uri = Uri.fromFile(new File(parth_makeroid + Filenam));
            }
            // The try-with-resources closes the stream even when decoding fails, and decodeStream
            // itself returns null for data it cannot decode.
            try (InputStream imageStream = context.getContentResolver().openInputStream(uri)) {
                mybitmap = BitmapFactory.decodeStream(imageStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try (InputStream stream = context.getAssets().open(Filenam)) {
                mybitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mybitmap;
    }
}
