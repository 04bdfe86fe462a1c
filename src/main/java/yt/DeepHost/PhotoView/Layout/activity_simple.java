package yt.DeepHost.PhotoView.Layout;

import android.content.Context;
import android.widget.FrameLayout;

import yt.DeepHost.PhotoView.libary.photoview.Photo_View;

public class activity_simple {
    // Background of every photo view; PhotoView's Background property sets it.
    public static int background = 0xFF000000;

    /** One full-size Photo_View, found by the tag "iv_photo". */
    public static class layout extends FrameLayout {
        /**
         * The root and the photo both fill their parent.
         */
        public layout(Context context) {
            super(context);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Photo_View photo = new Photo_View(context);
            photo.setTag("iv_photo");
            // The color is read when the layout is built, so changing background affects only
            // layouts built afterwards.
            photo.setBackgroundColor(background);
            addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
