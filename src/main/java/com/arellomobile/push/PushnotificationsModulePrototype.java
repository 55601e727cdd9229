/*
 * Exposes the native push module to JavaScript through Rhino's id-based prototype mechanism.
 * findPrototypeId maps a property name to a numeric id, and initPrototypeId installs a function
 * object for that id. execIdCall then sends each call by id to a wrapper, which converts the
 * JavaScript arguments and forwards them to the PushnotificationsModule proxy behind thisObj. One
 * shared prototype instance is kept in a static field until dispose clears it.
 */
package com.arellomobile.push;

import java.util.HashMap;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class PushnotificationsModulePrototype extends KrollModulePrototype
{
	/**
	 * Shared prototype, set by the first constructor call of this exact class and cleared by
	 * dispose; other instances use it as their prototype.
	 */
	private static PushnotificationsModulePrototype pushnotificationsModulePrototype;
	private static final String CLASS_TAG = "PushnotificationsModule";
	private static final String TAG = "PushnotificationsModulePrototype";
	/**
	 * Debug logging in every entry point depends on this flag, which is read once when the class
	 * loads.
	 */
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Must equal the largest Id_ constant below, so it has to grow when a method is added.
	 */
	public static final int MAX_PROTOTYPE_ID = 4;
	public static final int MAX_INSTANCE_ID = -1;

	public static PushnotificationsModulePrototype getProxyPrototype()
	{
		return pushnotificationsModulePrototype;
	}	

	public static void dispose()
	{ 
		if (DBG) Log.d(TAG, "dispose()");
		// After this, getProxyPrototype returns null until a new instance of this exact class is
		// constructed.
		pushnotificationsModulePrototype = null;
	}

	public PushnotificationsModulePrototype() 
	{
		// Only the first instance of this exact class, not a subclass, becomes the shared
		// prototype and is registered with the generated bindings; later instances just point at
		// it.
		if (pushnotificationsModulePrototype == null 
		&& getClass().equals(PushnotificationsModulePrototype.class)) 
		{
			pushnotificationsModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}

		this.isModule = true;
	}

	@Override
	public Scriptable getPrototype() 
	{
		// The shared instance chains to the generic module prototype, and every other instance
		// chains to the shared one, so lookups on them reach these methods.
		return (this == pushnotificationsModulePrototype) ? KrollModulePrototype.getProxyPrototype() : pushnotificationsModulePrototype;
	}
	
	@Override
	protected Class<? extends Proxy> getParent() 
	{
		return KrollModulePrototype.class;
	}
	
	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArgs) 
	{
		return KrollProxy.createProxy(PushnotificationsModule.class, getRhinoObject(), creationArgs, creationUrl);
	}

	public void setTags(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) Log.d(TAG, "setTags()");
		try 
		{
			// thisObj is expected to be the Proxy wrapping a PushnotificationsModule; a failed
			// cast or too few arguments lands in the catch below.
			PushnotificationsModule proxy = (PushnotificationsModule) ((Proxy) thisObj).getProxy();
			// Arguments beyond the second are ignored.
			if(args.length< 2) throw new IllegalArgumentException("setTags: Invalid number of arguments. Expected 2 but got " + args.length);
			// args[0] must convert to a map, i.e. a JavaScript object; anything else fails the
			// cast and is reported as a script error.
			HashMap opt0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			String opt1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);
			proxy.setTags(opt0, opt1);
		} 
		catch (Throwable t) 
		{
			// Rethrows any Java failure as a JavaScript exception so script code can catch it.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void pushNotificationsRegister(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) Log.d(TAG, "pushNotificationsRegister()");
		try 
		{
			PushnotificationsModule proxy = (PushnotificationsModule) ((Proxy) thisObj).getProxy();
			// Needs two strings and an options object; any further arguments are ignored.
			if(args.length< 3) throw new IllegalArgumentException("pushNotificationsRegister: Invalid number of arguments. Expected 3 but got " + args.length);
			String opt0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			String opt1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);
			HashMap opt2 = (HashMap) TypeConverter.jsObjectToJavaObject(args[2], thisObj);
			proxy.pushNotificationsRegister(opt0, opt1, opt2);
		} 
		catch (Throwable t) 
		{
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void unregister(Context context, Scriptable thisObj, Object[] args)
	{
		if (DBG) Log.d(TAG, "unregister()");
		try 
		{
			PushnotificationsModule proxy = (PushnotificationsModule) ((Proxy) thisObj).getProxy();
			proxy.unregister();
		} 
		catch (Throwable t) 
		{
			Context.throwAsScriptRuntimeEx(t);
		}
	}


	/**
	 * Method ids; 0 means not found, and the largest must equal MAX_PROTOTYPE_ID.
	 */
	private static final int
		Id_constructor = 1,
		Id_setTags = 2,
		Id_pushNotificationsRegister = 3,
		Id_unregister = 4;
		

	@Override
	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	@Override
	protected int findPrototypeId(String s) 
	{
		int id = 0;
		String X = null;
		// Switches on length first, then confirms the whole name: "setTags" (length 7) yields 2,
		// "setTagz" also reaches case 7 but fails equals and yields 0, and a length with no case
		// yields 0.
		switch (s.length()) 
		{
			case 7:
			{
				X="setTags";
				id=Id_setTags; break;
			}
			case 10:
			{
				X="unregister";
				id=Id_unregister; break;
			}
			case 11:
			{
				X="constructor";
				id=Id_constructor; break;
			}
			case 25:
			{
				X="pushNotificationsRegister";
				id=Id_pushNotificationsRegister; break;
			}
		}
		
		// The identity test is a shortcut before the full equals.
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		return id;
	}

	@Override
	protected void initPrototypeId(int id) 
	{
		String name;
		int arity;
		switch (id) 
		{

		
			// Arity only sets the function's declared parameter count; the wrappers check
			// args.length themselves.
			case Id_constructor: arity=0; name="constructor"; break;
			case Id_setTags: arity=2; name="setTags"; break;
			case Id_pushNotificationsRegister: arity=3; name="pushNotificationsRegister"; break;
			case Id_unregister: arity=0; name="unregister"; break;

			default:
			// Ids not defined here are handed to the parent prototype.
			super.initPrototypeId(id);
			return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) 
	{
		// Function objects installed by the parent class carry a different tag and are handled
		// there.
		if (!f.hasTag(CLASS_TAG)) 
		{
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Walks up the prototype chain from the receiver to the first instance of this class; if
		// there is none, thisObj becomes null and the wrapper's cast fails into a script error.
		while(thisObj != null && !(thisObj instanceof PushnotificationsModulePrototype)) 
		{
			thisObj = thisObj.getPrototype();
		}

		int id = f.methodId();

		Object result;
		switch (id) 
		{

			case Id_constructor:
			{
				result=jsConstructor(scope, args);
				break;
			}
			case Id_setTags:
			{
				setTags(cx, thisObj, args);
				// The wrappers return nothing, so the script sees undefined.
				result = Undefined.instance;
				break;
			}
			case Id_pushNotificationsRegister:
			{
				pushNotificationsRegister(cx, thisObj, args);
				result = Undefined.instance;
				break;
			}
			case Id_unregister:
			{
				unregister(cx, thisObj, args);
				result = Undefined.instance;
				break;
			}
			default: throw new IllegalArgumentException(String.valueOf(id));
		}
		return result;
	}

	@Override
	public String getClassName()
	{
		return CLASS_TAG;
	}
}
