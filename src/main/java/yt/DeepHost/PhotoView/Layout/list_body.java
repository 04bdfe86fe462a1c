/*
 * Wraps one optional view in a vertical LinearLayout that sizes itself to its content; passing
 * null yields an empty layout.
 */
package yt.DeepHost.PhotoView.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class list_body {
    public static class layout extends LinearLayout
    {
        @SuppressLint("WrongConstant")
        public layout(Context context, View adview) {
            super(context);

            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
            setOrientation(VERTICAL);

            if (adview != null){
            this.addView(adview);
        }
    }}
}
