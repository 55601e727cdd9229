/*
 * Drives the push module from Rhino scripts under Robolectric, the way app scripts call it. setUp
 * starts a local PushServer, points push.server at it, grants the C2DM send permission that the
 * module's receiver requires, and binds a new module object as the script global push. tearDown
 * exits that Rhino Context and stops the server. deliver broadcasts what the messaging service
 * would send and runs the main looper. The tests then check the globals that callbacks set, the
 * started service intents and the server's device map.
 */
package com.arellomobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.titanium.TiApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushnotificationsModuleTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private PushServer server;
	private Context cx;
	private Scriptable scope;

	@Before
	public void setUp() throws Exception
	{
		server = new PushServer();
		((TiApplication) app).getAppProperties().setString("push.server", server.getUrl());
		shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
		cx = Context.enter();
		scope = cx.initStandardObjects();
		// The module object as scripts get it: made by the prototype that start-up bound.
		Scriptable module = KrollBindings.getExternalBinding("com.arellomobile.push.PushnotificationsModule").getDeclaredConstructor().newInstance().jsConstructor(scope, new Object[0]);
		ScriptableObject.putProperty(scope, "push", module);
	}

	@After
	public void tearDown()
	{
		Context.exit();
		server.stop();
	}

	private Object run(String script)
	{
		return cx.evaluateString(scope, script, "test", 1, null);
	}

	// Plays the device's messaging service.
	private void deliver(String action, String key, String value)
	{
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent." + action).putExtra(key, value));
		// The receiver runs only when the main looper is idled, so replies are handled before
		// deliver returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registersTagsReceivesAndUnregisters() throws Exception
	{
		run("push.pushNotificationsRegister('app-1', 'sender-1', {success: function(e) { token = e.registrationId; }, callback: function(e) { message = e.message; }})");
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("sender-1", register.getStringExtra("sender"));

		deliver("REGISTRATION", "registration_id", "token-1");
		// success is called from the module's background thread, so this polls up to 100 times at
		// 50 ms, about 5 s, for the global token.
		for (int i = 0; i < 100 && !scope.has("token", scope); i++) Thread.sleep(50);
		assertEquals("token-1", run("token"));
		assertEquals("app-1", server.devices.get("token-1").getString("application"));

		run("push.setTags({color: 'red'}, 'app-1')");
		// setTags posts on this thread, so the server already holds the tags when the script
		// returns.
		assertEquals("red", server.devices.get("token-1").getJSONObject("tags").getString("color"));

		deliver("RECEIVE", "message", "hello");
		// Message callbacks run inside deliver's looper idle, so no wait is needed here.
		assertEquals("hello", run("message"));

		run("push.unregister()");
		assertEquals("com.google.android.c2dm.intent.UNREGISTER", shadowOf(app).getNextStartedService().getAction());
		assertFalse(server.devices.containsKey("token-1"));
	}

	@Test
	public void reportsErrors()
	{
		run("push.pushNotificationsRegister('app-1', 'sender-1', {error: function(e) { error = e.error; }})");
		deliver("REGISTRATION", "error", "SERVICE_NOT_AVAILABLE");
		// Without registration_id only the error callback runs, and nothing is sent to the server.
		assertEquals("SERVICE_NOT_AVAILABLE", run("error"));
		assertThrows(RhinoException.class, () -> run("push.setTags({color: 'red'})"));
		// This server holds no device.
		assertThrows(RhinoException.class, () -> run("push.setTags({color: 'red'}, 'app-1')"));
	}
}
