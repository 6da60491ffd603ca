// Stand-in for vivo's union SDK (sign-in and billing, not rebuilt here). It logs what it is handed
// under the tag "VivoUnionSDK"; login answers cancel, as there is no vivo account here, and payV2
// answers unpaid.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final int PAY_FAILED = -1;

    /** The callback that registerAccountCallback keeps; a test may play vivo's account side through it. */
    public static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initSdk appId=" + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        accountCallback.onVivoAccountLoginCancel();
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        Log.i(TAG, "reportRoleInfo roleId=" + info.roleId + " roleLevel=" + info.roleLevel + " roleName="
                + info.roleName + " serverId=" + info.serverId + " serverName=" + info.serverName);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo.values);
        callback.onVivoPayResult(PAY_FAILED, new OrderResultInfo());
    }
}
