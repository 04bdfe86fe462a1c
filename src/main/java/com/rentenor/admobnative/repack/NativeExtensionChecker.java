/*
 * When constructed, checks whether the AdmobCore class can be loaded. If it cannot, it shows a
 * dialog that cannot be cancelled: its Exit button finishes the activity and ends the process, and
 * its Buy button opens a web page.
 */
package com.rentenor.admobnative.repack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Shows the "AdmobCore extension is missing" dialog when AdmobCore is not in the app. */
public final class NativeExtensionChecker {

	private final String title;
	private final Activity activity;

	public NativeExtensionChecker(Activity activity, String extension_name) {
		this.activity = activity;
		this.title = extension_name + " Extension";

		// The dialog title is the extension name plus " Extension", and the lookup failure is
		// logged under that same title.
		if (!this.hasAdmobCore()) {
			AlertDialog dialog = new AlertDialog.Builder(this.activity,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
			dialog.setTitle(this.title);
			dialog.setMessage("AdmobCore extension is missing. You must have to drag AdmobCore. If you don't have AdmobCore then buy it from ACMESOFT.");
			dialog.setCancelable(false);
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit", (d, which) -> {
				this.activity.finish();
				System.exit(0);
			});
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Buy", (d, which) ->
					this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/seller"))));
			dialog.show();
		}
	}

	private boolean hasAdmobCore() {
		try {
			// Only loading the class by name is tested; nothing is created from it.
			Class.forName("com.rentenor.admobcore.AdmobCore");
			return true;

		} catch (ClassNotFoundException e) {
			Log.e(this.title, e.getMessage());
			return false;
		}
	}
}
