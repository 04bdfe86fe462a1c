/*
 * Builds, in code, a screen-filling frame holding one ViewPager, tagged so callers can look it up
 * and colored with the shared background value kept in activity_simple.
 */
package yt.DeepHost.PhotoView.Layout;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class activity_view_pager {
    /** One full-size ViewPager, found by the tag "view_pager". */
    public static class layout extends FrameLayout {
        public layout(Context context) {
            super(context);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ViewPager pager = new ViewPager(context);
            pager.setTag("view_pager");
            // The color is read at construction, so a later change to activity_simple.background
            // leaves pagers already built as they are.
            pager.setBackgroundColor(activity_simple.background);
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
