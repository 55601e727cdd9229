/*
 * Entry point the runtime calls to set up the module; all the work is done in native code.
 */
package com.melrivia.push;

import org.appcelerator.kroll.KrollExternalModule;

public class PushnotificationsBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
