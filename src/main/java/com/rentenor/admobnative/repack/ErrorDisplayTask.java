package com.rentenor.admobnative.repack;

import com.rentenor.admobnative.AdmobNative;

/** Reports an error met while building the ad's view as FailedToInflateXml. */
public final class ErrorDisplayTask implements Runnable {

	private final AdmobNative admobNative;
	private final Exception error;

	public ErrorDisplayTask(AdmobNative admobNative, Exception error) {
		this.admobNative = admobNative;
		this.error = error;
	}

	/**
	 * Only the exception's message is passed on, and Throwable.getMessage may be null.
	 */
	@Override
	public final void run() {
		this.admobNative.FailedToInflateXml(this.error.getMessage());
	}
}
