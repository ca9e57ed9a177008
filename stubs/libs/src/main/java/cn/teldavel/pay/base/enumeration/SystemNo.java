// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): systems served by the payment platform.
package cn.teldavel.pay.base.enumeration;

public enum SystemNo {

	/** 云支付 */
	CLOUDPAY("CLOUDPAY");

	private String code;

	private SystemNo(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
