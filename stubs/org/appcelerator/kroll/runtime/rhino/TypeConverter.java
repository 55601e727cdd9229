// Stand-in for the Titanium SDK.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class TypeConverter {
	public static String jsObjectToJavaString(Object value, Scriptable scope) {
		return value == null || Undefined.isUndefined(value) ? null : Context.toString(value);
	}

	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof Function) {
			return new KrollFunction((Function) value, scope);
		}
		if (value instanceof NativeObject) {
			HashMap<String, Object> map = new HashMap<>();
			NativeObject object = (NativeObject) value;
			for (Object id : object.getIds()) {
				map.put(id.toString(), jsObjectToJavaObject(object.get(id), scope));
			}
			return map;
		}
		return Undefined.isUndefined(value) ? null : Context.jsToJava(value, Object.class);
	}
}
