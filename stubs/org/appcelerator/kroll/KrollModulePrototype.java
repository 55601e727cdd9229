// Stand-in for the Titanium SDK.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;

public abstract class KrollModulePrototype extends Proxy {
	// The base module prototype adds no methods here.
	public static KrollModulePrototype getProxyPrototype() {
		return null;
	}
}
