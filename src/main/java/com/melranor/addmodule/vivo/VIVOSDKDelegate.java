/*
 * Static entry points, called with JSON strings, that drive VIVO login, role reporting, exit and
 * payment. JSON input is parsed on the calling thread, and the SDK calls are then posted to
 * Unity's current activity UI thread. A successful login stores the openid in loginOpenID, which
 * pay then uses as the external uid. Payment copies the parsed fields into an order bean, signs
 * them and builds a VivoPayInfo from the same values.
 */
package com.melranor.addmodule.vivo;

import com.melranor.addmodule.AddModuleInterface;
import com.melranor.addmodule.SDKDelegateBase;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VIVOSDKDelegate extends SDKDelegateBase {
    /**
     * These key names label the fields in the map that getSignature signs.
     */
    public static final String APP_ID_PARAM = "appId";

    public static final String CP_ID_PARAM = "cpId";
    public static final String LEVEL = "level";
    public static final String VIP = "vip";
    public static final String PARTY = "party";
    public static final String ROLE_NAME = "roleName";
    public static final String ROLE_ID = "roleId";
    public static final String BALANCE = "balance";
    public static final String SERVER_NAME = "serverName";
    public static final String CP_ORDER_NUMBER = "cpOrderNumber";
    public static final String VERSION = "version";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_DESC = "productDesc";
    public static final String NOTIFY_URL = "notifyUrl";
    public static final String ORDER_AMOUNT = "orderAmount";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String EXT_INFO = "extInfo";


    /**
     * Empty until onVivoAccountLogin runs, so a payment made before login carries an empty
     * external uid.
     */
    public static String loginOpenID = "";

    /**
     * The result does not come back from this call; it reaches Unity later through the account
     * callback that was registered in OnActivityCreate.
     */
    public static void login(String mcpid) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.login(AddModuleVIVO.GetActivity());
            }
        });
    }

    public static void reportRoleInfo(String jsonRole) throws JSONException {
        // Parsed before posting, so malformed JSON throws to the caller and no report is queued.
        final JSONObject roleJson = new JSONObject(jsonRole);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If a key is missing among roleid, level, name, setid and servername, the
                // exception is printed and no role info is reported.
                try {
                    VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleJson.getString("roleid")
                            , roleJson.getString("level")
                            , roleJson.getString("name")
                            , roleJson.getString("setid")
                            , roleJson.getString("servername")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void exitSDK() {
        // The exit dialog is opened on the UI thread, and only a confirmation sends an event to
        // Unity.
        UnityPlayer.currentActivity.runOnUiThread(new ExitRunnable());
    }

    public static void pay(String jsonPay) throws JSONException {
        // Malformed JSON throws here, on the caller's thread, before anything is posted.
        final JSONObject payjson = new JSONObject(jsonPay);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If any of the expected keys is missing, the exception is printed and no payment
                // is started.
                try {
                    RoleInfoBean roleInfoBean = new RoleInfoBean(payjson.getString("haveCoin"),
                            payjson.getString("vip"),
                            payjson.getString("roleLevel"),
                            payjson.getString("partyName"),
                            payjson.getString("roleId"),
                            payjson.getString("roleName"),
                            payjson.getString("serverName")
                            );
                    // The solraVikTransNo value is passed as both of the first two constructor
                    // arguments.
                    OrderBean orderBean = new OrderBean(payjson.getString("solraVikTransNo"),
                            payjson.getString("solraVikTransNo"),
                            payjson.getString("notifyUrl"),
                            payjson.getString("price"),
                            payjson.getString("productName"),
                            payjson.getString("productDes"),roleInfoBean);

                    // Signs the order and builds the pay request using the openid stored at login.
                    VivoPayInfo vivoPayInfo = createPayInfo(loginOpenID, orderBean);

                    VivoUnionSDK.payV2(AddModuleInterface.GetActivity(),vivoPayInfo,mVivoPayCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
        }
    };

    /**
     * Puts the order and role fields into a map under the key constants, together with the app id,
     * and signs the map with VivoSignUtils using the app key. createPayInfo sets the same values
     * on the pay request, so any field added to one must also be added to the other with the same
     * value.
     */
    public static String getSignature(OrderBean orderbean) {
        HashMap<String, String> pmap = new HashMap<>();
        pmap.put(APP_ID_PARAM, "YOUR_VIVO_APP_ID");
        pmap.put(CP_ORDER_NUMBER, orderbean.getCpOrderNumber());
        pmap.put(EXT_INFO, orderbean.getExtInfo());
        pmap.put(NOTIFY_URL, orderbean.getNotifyUrl());
        pmap.put(ORDER_AMOUNT, orderbean.getOrderAmount());
        pmap.put(PRODUCT_DESC, orderbean.getProductDesc());
        pmap.put(PRODUCT_NAME, orderbean.getProductName());

        pmap.put(BALANCE, orderbean.getRoleInfoBean().getBalance());
        pmap.put(VIP, orderbean.getRoleInfoBean().getVip());
        pmap.put(LEVEL, orderbean.getRoleInfoBean().getLevel());
        pmap.put(PARTY, orderbean.getRoleInfoBean().getParty());
        pmap.put(ROLE_ID, orderbean.getRoleInfoBean().getRoleId());
        pmap.put(ROLE_NAME, orderbean.getRoleInfoBean().getRoleName());
        pmap.put(SERVER_NAME, orderbean.getRoleInfoBean().getServerName());

        //签名

        return VivoSignUtils.getVivoSign(pmap,"YOUR_VIVO_APP_KEY");
    }


    public static VivoPayInfo createPayInfo(String userName, OrderBean orderBean) {
        // The signature is computed first because the builder needs it next to the fields it
        // covers.
        String vivoSignature = getSignature(orderBean);
        return new VivoPayInfo.Builder()
                .setAppId("YOUR_VIVO_APP_ID")
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(vivoSignature)
                .setExtUid(loginOpenID)

                .build();
    }


    /**
     * Returns a new listener on each call. On login it stores the openid before it forwards the
     * openid and token to Unity, so a payment started after that event carries the openid.
     */
    public static VivoAccountCallback GetAccountChangedListenner() {
        return new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String username, String openid, String token) {
                loginOpenID = openid;
                VIVOSDKDelegate.sendToUnity("VIVOLoginSuccess", openid, token);
            }

            @Override
            public void onVivoAccountLogout(int i) {
                // The int argument is not forwarded, and Unity gets empty data fields.
                VIVOSDKDelegate.sendToUnity("VIVOLoginLogout", "", "");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                VIVOSDKDelegate.sendToUnity("VIVOLoginCancled", "", "");
            }
        };

    }
}
