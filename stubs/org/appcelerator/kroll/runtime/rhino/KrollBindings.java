// Stand-in for the Titanium SDK.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

public class KrollBindings {
	private static final HashMap<String, Class<? extends Proxy>> externalBindings = new HashMap<>();

	public static void addExternalBinding(String className, Class<? extends Proxy> prototypeClass) {
		externalBindings.put(className, prototypeClass);
	}

	public static Class<? extends Proxy> getExternalBinding(String className) {
		return externalBindings.get(className);
	}
}
