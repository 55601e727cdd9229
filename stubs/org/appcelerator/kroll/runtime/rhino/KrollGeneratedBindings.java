// Stand-in for the Titanium SDK.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashSet;

public class KrollGeneratedBindings {
	private static final HashSet<Class<? extends Proxy>> usedPrototypeClasses = new HashSet<>();

	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass) {
		usedPrototypeClasses.add(prototypeClass);
	}
}
