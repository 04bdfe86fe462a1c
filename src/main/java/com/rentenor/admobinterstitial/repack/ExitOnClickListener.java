/*
 * Handles the Exit button of the missing-core dialog: it finishes the checker's activity and then
 * ends the whole process with status 0.
 */
package com.rentenor.admobinterstitial.repack;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {

	private final InterstitialExtensionChecker owner;

	ExitOnClickListener(InterstitialExtensionChecker owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.finish();
		System.exit(0);
	}
}
