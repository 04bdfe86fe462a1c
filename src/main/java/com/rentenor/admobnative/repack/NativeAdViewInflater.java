/*
 * Turns a layout XML stream into a live Android view tree without compiled resources. inflate
 * walks the pull-parser events once and keeps a stack of views whose start tag is still open. Each
 * start tag is built by create, given the attributes it understands, and added to the view on top
 * of the stack; each end tag pops that stack. size converts width and height values, and the first
 * view built becomes the returned root.
 */
package com.rentenor.admobnative.repack;

import android.content.Context;
import android.graphics.Color;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds the view tree of a layout XML read at run time (an asset, not a compiled resource). Views
 * are found later by their android:tag.
 */
public final class NativeAdViewInflater {

	private NativeAdViewInflater() {
	}

	/**
	 * Throws XmlPullParserException for an unknown tag or a document with no element; bad numbers
	 * or colors surface as the parse exceptions of Float and Color.
	 */
	public static View inflate(Context context, InputStream xml) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		// A null encoding lets the parser detect the stream's encoding by itself.
		parser.setInput(xml, null);
		List<View> open = new ArrayList<>();
		View root = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.END_TAG) {
				// Each end tag closes the innermost open view, which keeps the stack matched to
				// the nesting of the XML.
				open.remove(open.size() - 1);
			} else if (event == XmlPullParser.START_TAG) {
				View view = create(context, parser.getName());
				// Params start as WRAP_CONTENT (-2) in both directions, so a view without
				// layout_width or layout_height wraps its content.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
				float density = context.getResources().getDisplayMetrics().density;
				for (int i = 0; i < parser.getAttributeCount(); i++) {
					String name = parser.getAttributeName(i);
					String value = parser.getAttributeValue(i);
					// Only the part after any prefix is matched, so android:text and text behave
					// alike; a name without a colon gives indexOf -1 and is used whole.
					switch (name.substring(name.indexOf(':') + 1)) {
						case "tag": view.setTag(value); break;
						case "layout_width": params.width = size(value, density); break;
						case "layout_height": params.height = size(value, density); break;
						// Any value other than vertical gives a horizontal layout.
						case "orientation": ((LinearLayout) view).setOrientation("vertical".equals(value) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL); break;
						case "text": ((TextView) view).setText(value); break;
						// A trailing unit is stripped and the number is passed to setTextSize,
						// which reads it as sp; "14sp" becomes 14.
						case "textSize": ((TextView) view).setTextSize(Float.parseFloat(value.replaceAll("[a-z]+$", ""))); break;
						case "textColor": ((TextView) view).setTextColor(Color.parseColor(value)); break;
						case "background": view.setBackgroundColor(Color.parseColor(value)); break;
						default: // other attributes are not needed to show the ad
					}
				}
				// The first view becomes the root and keeps its own params; every later view joins
				// the open view above it through addView, so that parent must be a ViewGroup.
				if (open.isEmpty()) {
					root = view;
					view.setLayoutParams(params);
				} else {
					((ViewGroup) open.get(open.size() - 1)).addView(view, params);
				}
				// Leaf views are pushed too, so that their end tag has something to pop.
				open.add(view);
			}
		}
		if (root == null) {
			throw new XmlPullParserException("The layout has no view");
		}
		return root;
	}

	private static View create(Context context, String tag) throws XmlPullParserException {
		// Only the simple name after the last dot is matched, so fully qualified tags map to the
		// same views.
		switch (tag.substring(tag.lastIndexOf('.') + 1)) {
			case "NativeAdView": return new NativeAdView(context);
			case "LinearLayout": return new LinearLayout(context);
			case "FrameLayout": return new FrameLayout(context);
			case "RelativeLayout": return new RelativeLayout(context);
			case "TextView": return new TextView(context);
			case "ImageView": return new ImageView(context);
			case "Button": return new Button(context);
			case "RatingBar": return new RatingBar(context);
			case "MediaView": return new MediaView(context);
			default: throw new XmlPullParserException("Unknown view " + tag);
		}
	}

	// match_parent/fill_parent, wrap_content, or a number of dp (px when it says so).
	private static int size(String value, float density) {
		if (value.endsWith("_parent")) {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		} else if (value.equals("wrap_content")) {
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		// "8dp" at density 2.0 strips to 8 and gives 16, while "8px" stays 8; a bare number counts
		// as dp.
		return Math.round(Float.parseFloat(value.replaceAll("[a-z]+$", "")) * (value.endsWith("px") ? 1 : density));
	}
}
