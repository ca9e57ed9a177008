// Replacement of an outside API (payment platform client, cn.teldavel.pay.base): query service, injected but not called.
package cn.teldavel.pay.base.remote;

public interface QueryRemote {
}
