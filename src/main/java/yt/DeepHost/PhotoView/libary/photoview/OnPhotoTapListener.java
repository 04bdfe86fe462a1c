package yt.DeepHost.PhotoView.libary.photoview;

import android.widget.ImageView;

/**
 * When the view's width or height is 0, that coordinate is passed as 0.
 */
public interface OnPhotoTapListener {
    /** x and y are where the tap fell, as fractions (0 to 1) of the view's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
