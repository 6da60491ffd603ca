// Stand-in for vivo's union SDK (sign-in and billing, not rebuilt here): a payment's result.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
}
