// Stand-in for the Titanium SDK. V8 and the modules' native bootstraps can't load on the JVM,
// so bootstrap() is never called: each module is bound through its generated Rhino bindings instead.
package org.appcelerator.kroll.runtime.v8;

import java.util.ArrayList;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
	private final ArrayList<Class<? extends KrollExternalModule>> externalModules = new ArrayList<>();

	/**
	 * libName is ignored here, whereas Titanium's V8Runtime loads that native library.
	 */
	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass) {
		externalModules.add(moduleClass);
	}

	@Override
	public void initRuntime() {
		for (Class<? extends KrollExternalModule> moduleClass : externalModules) {
			// com.melrivia.push.PushnotificationsBootstrap binds through com.melrivia.push.pushnotificationsGeneratedBindings.
			String name = moduleClass.getSimpleName().replace("Bootstrap", "GeneratedBindings");
			name = moduleClass.getPackage().getName() + "." + Character.toLowerCase(name.charAt(0)) + name.substring(1);
			try {
				Class.forName(name).getMethod("init").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
