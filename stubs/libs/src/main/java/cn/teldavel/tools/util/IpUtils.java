// Replacement of an outside library (cn.teldavel.tools): client and local IP addresses.
package cn.teldavel.tools.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

public final class IpUtils {

	private static final String[] HEADERS = { "X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP" };

	private IpUtils() {
	}

	/** The first address of the proxy headers, else the remote address. */
	public static String getIpAddr(HttpServletRequest request) {
		for (String header : HEADERS) {
			String value = request.getHeader(header);
			if (value != null) {
				value = value.split(",")[0].trim();
				if (!value.isEmpty() && !"unknown".equalsIgnoreCase(value)) {
					return value;
				}
			}
		}
		return request.getRemoteAddr();
	}

	public static String getLocalHostIp() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "127.0.0.1";
		}
	}
}
