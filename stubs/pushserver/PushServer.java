// Stand-in for the push service's server: keeps the devices in memory, on 127.0.0.1 at a free port.
package pushserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class PushServer
{
	// Registered devices by push_token: the application and, once set, the tags.
	public final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
	private final HttpServer server;

	public PushServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl()
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		int status = 200;
		try (InputStream in = exchange.getRequestBody())
		{
			JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			String token = request.optString("push_token", null);
			String method = exchange.getRequestURI().getPath().substring(1);
			JSONObject device = token == null ? null : devices.get(token);
			if (token != null && method.equals("registerDevice")) devices.put(token, new JSONObject().put("application", request.getString("application")));
			else if (device == null) status = 404;
			else if (method.equals("setTags")) device.put("tags", request.getJSONObject("tags"));
			else if (method.equals("unregisterDevice")) devices.remove(token);
			else status = 404;
		}
		catch (JSONException e)
		{
			status = 400;
		}
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}
}
