// Stand-in for vivo's union SDK (sign-in and billing, not rebuilt here): the payment callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
