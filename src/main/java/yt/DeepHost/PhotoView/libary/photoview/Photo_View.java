/*
 * Records where every touch falls. When a click is performed, it turns the last recorded point
 * into fractions of the view's size for the tap listener, then runs the normal click handling.
 */
package yt.DeepHost.PhotoView.libary.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An ImageView showing a whole picture; a tap reports its place, then the click listener runs. */
public class Photo_View extends ImageView {
    private OnPhotoTapListener tapListener;
    private float lastX, lastY;

    public Photo_View(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event updates the point, not only the one that ends the gesture, so
        // performClick sees the last point seen.
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (tapListener != null) {
            // A zero width or height gives 0 instead of dividing by zero; a tap at x 150 on a
            // 300-wide view reports 0.5.
            tapListener.onPhotoTap(this, getWidth() > 0 ? lastX / getWidth() : 0, getHeight() > 0 ? lastY / getHeight() : 0);
        }
        return super.performClick();
    }
}
