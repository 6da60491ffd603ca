/*
 * Sends a VIVOExit event to Unity when the player confirms the SDK exit dialog, and does nothing
 * on cancel.
 */
package com.melranor.addmodule.vivo;

import com.vivo.unionsdk.open.VivoExitCallback;

class ExitCallback implements VivoExitCallback {
	final ExitRunnable exitRunnable;

	ExitCallback(ExitRunnable exitRunnable) {
		this.exitRunnable = exitRunnable;
	}

	@Override
	public void onExitConfirm() {
		// Unity gets empty data fields, so the event name alone carries the result.
		VIVOSDKDelegate.sendToUnity("VIVOExit", "", "");
	}


	@Override
	public void onExitCancel() {
	}
}
