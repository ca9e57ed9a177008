// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): processing status of a payment, the code is yun_payment.trade_status.
package cn.teldavel.pay.base.enumeration;

public enum PaymentProcessStatus {

	/** 支付失败 */
	FAIL(2);

	private int code;

	private PaymentProcessStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
