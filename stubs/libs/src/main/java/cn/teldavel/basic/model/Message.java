// Replacement of an outside library (cn.teldavel.basic): an operation result message (type, text, extra results).
package cn.teldavel.basic.model;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Type {
		success, warn, error
	}

	private Type type;

	private String content;

	private Map<String, Object> resultMap = new LinkedHashMap<String, Object>();

	public Message() {
	}

	public Message(Type type, String content, Object... args) {
		this.type = type;
		// The text is formatted only when arguments are given, so quotes and braces of a plain
		// text (e.g. an exception message) stay as they are.
		this.content = args != null && args.length > 0 ? MessageFormat.format(content, args) : content;
	}

	public static Message success(String content, Object... args) {
		return new Message(Type.success, content, args);
	}

	public static Message warn(String content, Object... args) {
		return new Message(Type.warn, content, args);
	}

	public static Message error(String content, Object... args) {
		return new Message(Type.error, content, args);
	}

	public Type getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	/** Adds a named result and returns this message. */
	public Message addResult(String key, Object value) {
		resultMap.put(key, value);
		return this;
	}

	public Map<String, Object> getResultMap() {
		return resultMap;
	}
}
