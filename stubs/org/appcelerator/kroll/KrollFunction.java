// Stand-in for the Titanium SDK.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollFunction {
	private final Function function;
	private final Scriptable scope;

	public KrollFunction(Function function, Scriptable scope) {
		this.function = function;
		this.scope = ScriptableObject.getTopLevelScope(scope);
	}

	/**
	 * Calls the function at once on the caller's thread, whereas Titanium's callAsync queues the
	 * call.
	 */
	public void callAsync(HashMap<String, ?> data) {
		Context cx = Context.enter();
		try {
			Scriptable object = cx.newObject(scope);
			for (Map.Entry<String, ?> entry : data.entrySet()) {
				ScriptableObject.putProperty(object, entry.getKey(), Context.javaToJS(entry.getValue(), scope));
			}
			function.call(cx, scope, scope, new Object[] { object });
		} finally {
			Context.exit();
		}
	}
}
