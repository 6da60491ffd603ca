/*
 * Opens the VIVO SDK exit flow on the stored activity, with an ExitCallback.
 */
package com.melranor.addmodule.vivo;

import com.vivo.unionsdk.open.VivoUnionSDK;

class ExitRunnable implements Runnable {
	@Override
	public void run() {
		VivoUnionSDK.exit(AddModuleVIVO.GetActivity(), new ExitCallback(this));
	}
}
