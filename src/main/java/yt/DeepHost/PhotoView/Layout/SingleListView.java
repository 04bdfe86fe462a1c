/*
 * Builds a vertical, centred row whose only attached child is a white panel with slightly rounded
 * corners. The panel is as wide as the screen minus 8 dp on each side and is raised by a 5 dp
 * shadow on API 21 and later. All pixel sizes come from design_size, which converts dp to pixels
 * using the screen density, and the constructor does all the work, so the row is complete once
 * created.
 */
package yt.DeepHost.PhotoView.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SingleListView extends LinearLayout {
    @SuppressLint("ResourceType")
    public SingleListView(Context context, String icons, String images, String title, String subtext, int id) {
        super(context);
        // Supplies card.ancho, the panel width, and getPixels for every dp value below.
        final design_size card = new design_size(context);
        this.setId(1);
        // Lets children, and with them the panel's shadow, draw into this row's padding instead of
        // being clipped at it.
        this.setClipToPadding(false);
       LinearLayout PanelTotal = new LinearLayout(context);
        {
            PanelTotal.setOrientation(VERTICAL);
            PanelTotal.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams ParamsTotal = new LinearLayout.LayoutParams(card.ancho, LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            // The padding is 10 dp above and below the panel, for example 20 px each at density 2.
            this.setPadding(0, card.getPixels(10), 0, card.getPixels(10));

            // setElevation exists only from API 21, so older devices get a flat panel.
            if (Build.VERSION.SDK_INT >= 21) {
                PanelTotal.setElevation(card.getPixels(5));
            }
        }
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);

        LinearLayout paneltittle = new LinearLayout(context);
        paneltittle.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams panelTotalParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        paneltittle.setLayoutParams(panelTotalParams);

        LinearLayout tittle_layout = new LinearLayout(context);
        {
            tittle_layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            tittle_layout.setOrientation(HORIZONTAL);
            tittle_layout.setGravity(Gravity.CENTER);
        }
            LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            LinearLayout text_layout = new LinearLayout(context);
            {
                text_layout.setOrientation(VERTICAL);
                text_layout.setLayoutParams(center_widget);
            }
            TextView textContent = new TextView(context);
                textContent.setTextSize(20f);
                textContent.setEllipsize(TextUtils.TruncateAt.END);
                textContent.setMaxLines(1);
                textContent.setText("Text");


        paneltittle.addView(tittle_layout);


        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(0xFFFFFFFF);
        shape.setCornerRadius(2);
        PanelTotal.setBackgroundDrawable(shape);

        // These params replace ParamsTotal when the panel is added below, so the width given here
        // is the one that takes effect.
        LinearLayout.LayoutParams panelTotalParams1 = new LinearLayout.LayoutParams(card.ancho, LayoutParams.WRAP_CONTENT);
        panelTotalParams1.setMargins(0, 0, 0, 0);

        this.addView(PanelTotal, panelTotalParams1);
    }
}
