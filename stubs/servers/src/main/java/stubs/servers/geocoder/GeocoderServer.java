// Replacement of an outside server, in process: the map geocoder server (GET /geocoder/v2/?ak=..&output=json&address=..): answers from the address table geocoder.properties.
package stubs.servers.geocoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Listens on localhost at the port of system property geocoder.port (default 8091). An address
 * found in the table answers with its location; an address that holds a table entry answers with
 * the longest such entry, less precise; any other address answers status 1.
 */
public class GeocoderServer {

	private static final Log LOG = LogFactory.getLog(GeocoderServer.class);

	/** address -> {lng, lat, level} */
	private final Map<String, String[]> table = new LinkedHashMap<String, String[]>();

	private HttpServer server;

	public void start() throws IOException {
		Properties properties = new Properties();
		try (InputStream in = GeocoderServer.class.getResourceAsStream("/geocoder.properties")) {
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		for (String address : properties.stringPropertyNames()) {
			String[] value = properties.getProperty(address).split("\\s*,\\s*");
			table.put(address, new String[] { new BigDecimal(value[0]).toPlainString(),
					new BigDecimal(value[1]).toPlainString(), value.length > 2 ? value[2] : "地址" });
		}
		int port = Integer.parseInt(System.getProperty("geocoder.port", "8091"));
		try {
			server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		} catch (IOException e) {
			LOG.warn("Geocoder stand-in not started, port " + port + " is not free: " + e.getMessage());
			return;
		}
		server.createContext("/geocoder/v2/", this::handle);
		// Started from a daemon thread, its dispatcher thread is a daemon too and never holds the JVM.
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		LOG.info("Geocoder stand-in listening on http://localhost:" + port + "/geocoder/v2/");
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String address = null;
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("address=")) {
				address = URLDecoder.decode(pair.substring("address=".length()), "UTF-8").trim();
			}
		}
		byte[] body = answer(address).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The answer for an address, in one line. */
	String answer(String address) {
		String[] location = address == null ? null : table.get(address);
		boolean precise = location != null;
		if (!precise && address != null) {
			String best = null;
			for (String known : table.keySet()) {
				if (address.contains(known) && (best == null || known.length() > best.length())) {
					best = known;
				}
			}
			location = best == null ? null : table.get(best);
		}
		if (location == null) {
			return "{\"status\":1,\"msg\":\"无相关结果\"}";
		}
		return "{\"status\":0,\"result\":{\"location\":{\"lng\":" + location[0] + ",\"lat\":" + location[1]
				+ "},\"precise\":" + (precise ? 1 : 0) + ",\"confidence\":" + (precise ? 80 : 50) + ",\"level\":\""
				+ location[2] + "\"}}";
	}
}
