/*
 * Registers the push module's prototype class under the proxy's full class name, so the runtime
 * can bind that name to it.
 */
package com.melrivia.push;

import com.arellomobile.push.PushnotificationsModulePrototype;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class pushnotificationsGeneratedBindings {
	public static void init() {
		KrollBindings.addExternalBinding("com.arellomobile.push.PushnotificationsModule", PushnotificationsModulePrototype.class);
	}
}
