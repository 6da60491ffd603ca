// Stand-in for vivo's union SDK (sign-in and billing, not rebuilt here): the account callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String username, String openid, String token);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
