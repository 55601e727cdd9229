// Stand-in for the Titanium SDK.
package org.appcelerator.kroll;

import org.mozilla.javascript.Scriptable;

public class KrollProxy implements KrollProxySupport {
	/**
	 * Ignores all but proxyClass; Titanium's sets the new proxy up with them.
	 */
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable object, Object[] args, String creationUrl) {
		try {
			return proxyClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
