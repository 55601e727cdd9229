// Stand-in for the Titanium SDK.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

public abstract class Proxy extends IdScriptableObject {
	protected boolean isModule;
	private KrollProxySupport proxy;

	public Proxy() {
		activatePrototypeMap(getMaxPrototypeId());
	}

	public KrollProxySupport getProxy() {
		return proxy;
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	protected abstract Class<? extends Proxy> getParent();

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] creationArgs);

	protected abstract int getMaxPrototypeId();

	public Scriptable jsConstructor(Scriptable scope, Object[] args) {
		try {
			Proxy object = getClass().getDeclaredConstructor().newInstance();
			object.setParentScope(scope);
			object.proxy = object.createProxy(null, args);
			return object;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
