// Replacement of an outside library (cn.teldavel.basic): a sort order (property and direction).
package cn.teldavel.basic.model;

import java.io.Serializable;

public class Order implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Sort direction; the constant names are the SQL keywords. */
	public enum Direction {
		ASC, DESC;

		/** Case-insensitive; null, blank or unknown gives null. */
		public static Direction fromString(String value) {
			for (Direction direction : values()) {
				if (value != null && direction.name().equalsIgnoreCase(value.trim())) {
					return direction;
				}
			}
			return null;
		}
	}

	private String property;

	private Direction direction;

	public Order() {
	}

	public Order(String property, Direction direction) {
		this.property = property;
		this.direction = direction;
	}

	public static Order asc(String property) {
		return new Order(property, Direction.ASC);
	}

	public static Order desc(String property) {
		return new Order(property, Direction.DESC);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}
}
