/*
 * Builds a card in which a vertical, centred outer layout holds a white, slightly rounded panel as
 * wide as the screen minus 8 dp per side. Inside the panel, a full-width row centres a single-line
 * label reading "Text". The nesting runs from the outer layout to the panel, then paneltittle,
 * then tittle_layout, then the label. Sizes come from design_size, and the whole tree is assembled
 * in the constructor, so nothing else has to be called.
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

public class main {
    public static class layout extends LinearLayout {
        @SuppressLint({"WrongConstant", "ResourceType"})
        public layout(Context context) {
            super(context);
                // Gives ancho, the panel width, and getPixels for converting dp values.
                final design_size card = new design_size(context);
                this.setId(1);
                // Children may draw into this layout's padding, so the panel's edge and shadow are
                // not clipped there.
                this.setClipToPadding(false);
                LinearLayout PanelTotal = new LinearLayout(context);
                {
                    PanelTotal.setOrientation(VERTICAL);
                    PanelTotal.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams ParamsTotal = new LinearLayout.LayoutParams(card.ancho, LayoutParams.WRAP_CONTENT);
                    PanelTotal.setLayoutParams(ParamsTotal);
                    // The padding is 5 dp above and 4 dp below, for example 15 px and 12 px at
                    // density 3.
                    this.setPadding(0, card.getPixels(5), 0, card.getPixels(4));

                    // Elevation is only available from API 21, so earlier versions draw the panel
                    // without a shadow.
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
            tittle_layout.addView(textContent);
            // A single line with END ellipsizing makes a long label end in an ellipsis instead of
            // wrapping.
            textContent.setEllipsize(TextUtils.TruncateAt.END);
            textContent.setMaxLines(1);
            textContent.setText("Text");


            paneltittle.addView(tittle_layout);


            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(0xFFFFFFFF);
            shape.setCornerRadius(2);
            PanelTotal.setBackgroundDrawable(shape);

            // These params are the ones applied when the panel is added, replacing ParamsTotal
            // from above.
            LinearLayout.LayoutParams panelTotalParams1 = new LinearLayout.LayoutParams(card.ancho, LayoutParams.WRAP_CONTENT);
            panelTotalParams1.setMargins(0, 0, 0, 0);

            // Attaches the title row to the panel and then the panel to this layout, which
            // completes the tree.
            PanelTotal.addView(paneltittle);
            this.addView(PanelTotal, panelTotalParams1);
        }
    }
}
