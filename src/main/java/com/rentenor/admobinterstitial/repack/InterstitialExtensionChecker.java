/*
 * Checks on construction whether the AdmobCore class can be loaded, and if it cannot, shows a
 * dialog that the user cannot cancel. Its Exit and Buy buttons are handled by ExitOnClickListener
 * and BuyOnClickListener, which reach the activity through the package-private field.
 */
package com.rentenor.admobinterstitial.repack;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public final class InterstitialExtensionChecker {

	private final String title;
	final Activity activity;

	public InterstitialExtensionChecker(Activity activity, String extension_name) {
		this.activity = activity;
		// The title is assigned before hasAdmobCore runs because that method uses it as the log
		// tag.
		this.title = extension_name + " Extension";

		if (!this.hasAdmobCore()) {

			// A dialog needs an activity window token, so the activity itself is used as context
			AlertDialog dialog = new AlertDialog.Builder(this.activity,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
			dialog.setTitle(this.title);
			dialog.setMessage("AdmobCore extension is missing. You must have to drag AdmobCore. If you don't have AdmobCore then buy it from ACMESOFT.");
			dialog.setCancelable(false);
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", new ExitOnClickListener(this));
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Buy", new BuyOnClickListener(this));
			dialog.show();
		}
	}

	private boolean hasAdmobCore() {
		try {
			// The class is looked up by name, so the check works with no compile-time link to it;
			// a missing class ends in the catch, is logged and yields false.
			Class.forName("com.rentenor.admobcore.AdmobCore");
			return true;

		} catch (ClassNotFoundException e) {
			Log.e(this.title, e.getMessage());
			return false;
		}
	}
}
