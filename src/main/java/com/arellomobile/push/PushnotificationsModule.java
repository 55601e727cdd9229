/*
 * Links script code to Android's C2DM messaging and to a push server whose base URL is the
 * push.server app property. onAppCreate registers one receiver for registration and message
 * intents, and pushNotificationsRegister stores appId and the script's callbacks before asking for
 * registration. onMessage either passes a message's extras to callback, or stores the registration
 * id as token and then, on a new thread, posts registerDevice before calling success or error.
 * setTags and unregister post to the same server with that token. All state is static, so
 * onAppCreate must run first.
 */
package com.arellomobile.push;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.json.JSONObject;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

public class PushnotificationsModule extends KrollModule
{
	private static final String TAG = "PushnotificationsModule";
	private static final String C2DM = "com.google.android.c2dm.";

	private static TiApplication app;
	// The device's messaging service answers the app, not a module, so the state is the app's.
	private static String appId;
	private static HashMap options;
	/**
	 * Null until the first registration id arrives; until then device's put drops push_token, so
	 * the server answers 404 and post throws.
	 */
	private static String token;

	public static void onAppCreate(TiApplication application)
	{
		app = application;
		IntentFilter filter = new IntentFilter(C2DM + "intent.REGISTRATION");
		filter.addAction(C2DM + "intent.RECEIVE");
		// Only broadcasters holding the C2DM send permission reach this receiver, and with no
		// handler given it runs on the main thread.
		app.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				onMessage(intent);
			}
		}, filter, C2DM + "permission.SEND", null);
	}

	public void pushNotificationsRegister(String appId, String senderId, HashMap options)
	{
		// The parameters shadow the fields, hence the class-qualified names; a later call replaces
		// every callback.
		PushnotificationsModule.appId = appId;
		PushnotificationsModule.options = options;
		app.startService(serviceIntent("REGISTER").putExtra("sender", senderId));
	}

	public void setTags(HashMap tags, String appId) throws Exception
	{
		post("setTags", device(appId).put("tags", new JSONObject(tags)));
	}

	public void unregister() throws Exception
	{
		// The service request goes out before the server post, so a failing post throws after
		// unregistering has begun; token is kept.
		app.startService(serviceIntent("UNREGISTER"));
		post("unregisterDevice", device(appId));
	}

	private static Intent serviceIntent(String action)
	{
		Intent intent = new Intent(C2DM + "intent." + action).setPackage("com.google.android.gsf");
		return intent.putExtra("app", PendingIntent.getBroadcast(app, 0, new Intent(), 0));
	}

	private static void onMessage(Intent intent)
	{
		if (intent.getAction().endsWith("RECEIVE"))
		{
			HashMap<String, Object> message = new HashMap<>();
			Bundle extras = intent.getExtras();
			// Each extra is passed as is, so an extra "message" of "hello" reaches the script as
			// e.message.
			for (String key : extras.keySet()) message.put(key, extras.get(key));
			call("callback", message);
			return;
		}
		String registrationId = intent.getStringExtra("registration_id");
		// A reply without an id reaches error only if it carries an "error" extra; any other is
		// dropped.
		if (registrationId == null)
		{
			if (intent.hasExtra("error")) call("error", result("error", intent.getStringExtra("error")));
			return;
		}
		token = registrationId;
		// The receiver runs on the main thread, where Android allows no network.
		new Thread(() ->
		{
			try
			{
				post("registerDevice", device(appId));
				call("success", result("registrationId", registrationId));
			}
			catch (Exception e)
			{
				Log.e(TAG, "registerDevice failed", e);
				call("error", result("error", e.getMessage()));
			}
		}).start();
	}

	private static JSONObject device(String appId) throws Exception
	{
		return new JSONObject().put("application", appId).put("push_token", token);
	}

	private static void post(String method, JSONObject request) throws IOException
	{
		String server = app.getAppProperties().getString("push.server", null);
		// The method name is appended to the property, so the property must end in "/"; an unset
		// property gives "nullsetTags", which throws MalformedURLException.
		HttpURLConnection connection = (HttpURLConnection) new URL(server + method).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(request.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getResponseCode sends the body and waits for the reply; any status but 200 throws, e.g.
		// "setTags failed: HTTP 404".
		int status = connection.getResponseCode();
		connection.disconnect();
		if (status != HttpURLConnection.HTTP_OK) throw new IOException(method + " failed: HTTP " + status);
	}

	private static HashMap<String, Object> result(String key, Object value)
	{
		HashMap<String, Object> result = new HashMap<>();
		result.put(key, value);
		return result;
	}

	private static void call(String name, HashMap<String, Object> data)
	{
		Object callback = options == null ? null : options.get(name);
		if (callback instanceof KrollFunction) ((KrollFunction) callback).callAsync(data);
	}
}
