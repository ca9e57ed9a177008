// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): payment log service, injected but not called.
package cn.teldavel.pay.base.remote;

public interface PaymentLogRemote {
}
