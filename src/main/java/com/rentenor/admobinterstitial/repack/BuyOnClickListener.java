/*
 * Handles the Buy button of the missing-core dialog by opening a fixed web address in a viewer
 * app, using the owning checker's activity to start the view intent.
 */
package com.rentenor.admobinterstitial.repack;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class BuyOnClickListener implements DialogInterface.OnClickListener {

	private final InterstitialExtensionChecker owner;

	BuyOnClickListener(InterstitialExtensionChecker owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/seller")));
	}
}
