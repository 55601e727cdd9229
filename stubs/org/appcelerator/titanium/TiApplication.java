// Stand-in for the Titanium SDK.
package org.appcelerator.titanium;

import android.app.Application;

public class TiApplication extends Application {
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private TiProperties systemProperties;
	private TiProperties appProperties;

	@Override
	public void onCreate() {
		super.onCreate();
		systemProperties = new TiProperties(this, "system");
		appProperties = new TiProperties(this, "titanium");
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	public TiProperties getAppProperties() {
		return appProperties;
	}

	public void postAppInfo() {
	}

	public void postOnCreate() {
	}

	/**
	 * Does nothing here; Titanium's verifies the modules.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
