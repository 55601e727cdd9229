/*
 * Starts the Titanium app: it builds the app info, starts the V8 runtime with the push module
 * registered, then lets the push module hook application creation and records that module's info.
 */
package nl.gallerio.luchtpunt;

import android.util.Log;

import com.melrivia.push.PushnotificationsBootstrap;
import com.arellomobile.push.PushnotificationsModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class LuchtpuntApplication extends TiApplication {

	private static final String TAG = "LuchtpuntApplication";
	
	@Override
	public void onCreate() {
		// Base setup has to run before appInfo is assigned and posted.
		super.onCreate();
		appInfo = new LuchtpuntAppInfo(this);
		postAppInfo();
	    KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime runtime = new V8Runtime();
		// The module is added before KrollRuntime.init so its bootstrap class is known when the
		// runtime starts.
		runtime.addExternalModule("com.melrivia.push", PushnotificationsBootstrap.class);
		KrollRuntime.init(this, runtime);
		stylesheet = new ApplicationStylesheet();
		postOnCreate();
		try {
			// A failure here is logged and does not stop startup.
			PushnotificationsModule.onAppCreate(this);
		} catch (Exception e) {
			Log.e(TAG, "Error running onAppCreate method \"onAppCreate\" for module com.melrivia.push: " + e.getMessage(), e);
		}

		KrollModule.addCustomModuleInfo(
			new KrollModuleInfo(
				"pushnotifications",
				"com.melrivia.push",
				"25080c7a-19fd-4809-90db-8a4117e44b84",
				"0.1",
				"My module",
				"Your Name",
				"Specify your license",
				"Copyright (c) 2012 by Your Company"
			)
		);
	}
	
	/**
	 * Overrides the base check with an empty body, so no custom module is verified at startup.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
