// Replacement of an outside library (cn.teldavel.tools): the terminal a member registered from.
package cn.teldavel.tools.enums;

public enum Terminal {

	PC(0);

	private final Integer code;

	Terminal(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
