/*
 * Runs the app under Robolectric through the privacy screen into the game activity, then calls
 * VIVOSDKDelegate's static methods and checks two logs: the VivoUnionSDK stub's, for what reached
 * the SDK, and the UnityPlayer stub's, for the JSON messages the game would get. Each game message
 * carries event, data1 and data2, and checks read only the newest one. vivo's side of a login is
 * played by hand through VivoUnionSDK.accountCallback, which starting the game registers.
 */
package com.melranor.addmodule.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.galveVel.privacy.R;
import com.melranor.addmodule.AddModuleInterface;
import com.melranor.base.PrivacyActivityTest;
import com.melranor.base.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays the engine's part: calls VIVOSDKDelegate and reads what NativeMsgRecive.OnCommonJsonMsg gets. */
@RunWith(RobolectricTestRunner.class)
public class VIVOSDKDelegateTest {
    /**
     * The Unity stub joins object, method and message with spaces, so the JSON starts right after
     * this prefix.
     */
    private static final String TO_GAME = "NativeMsgRecive OnCommonJsonMsg ";

    private static Activity startGame() throws Exception {
        Activity privacy = PrivacyActivityTest.launch();
        privacy.findViewById(R.id.okBtn).performClick();
        // Agreeing on the privacy screen records the game's intent; setup() then runs create,
        // start and resume, so the module has seen OnActivityCreate and onResume.
        return Robolectric.buildActivity(UnityPlayerActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
    }

    private static List<String> sdkLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VivoUnionSDK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> gameMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(TO_GAME)) {
                messages.add(item.msg.substring(TO_GAME.length()));
            }
        }
        return messages;
    }

    private static void assertLastGameMessage(String event, String data1, String data2) throws JSONException {
        List<String> messages = gameMessages();
        // With no game message yet, get(-1) throws IndexOutOfBoundsException, so the test fails
        // rather than passing.
        JSONObject message = new JSONObject(messages.get(messages.size() - 1));
        assertEquals(event, message.getString("event"));
        assertEquals(data1, message.getString("data1"));
        assertEquals(data2, message.getString("data2"));
    }

    @Test
    public void appStartInitialisesSdkAndGameActivityRegisters() throws Exception {
        // Cleared first, so the non-null check at the end can pass only if this start registered a
        // callback.
        VivoUnionSDK.accountCallback = null;
        Activity game = startGame();
        assertTrue(sdkLog().contains("initSdk appId=YOUR_VIVO_APP_ID"));
        assertSame(RuntimeEnvironment.getApplication(), AddModuleInterface.GetApplication());
        assertSame(game, UnityPlayer.currentActivity);
        assertSame(game, AddModuleInterface.GetActivity());
        assertTrue(VivoUnionSDK.accountCallback != null);
    }

    @Test
    public void loginCancelSuccessAndLogoutReachTheGame() throws Exception {
        startGame();
        // The stub's login always answers cancel, so only that path is checked here; the event
        // name is spelled as the delegate sends it.
        VIVOSDKDelegate.login("");
        assertLastGameMessage("VIVOLoginCancled", "", "");

        // openid must arrive as data1 and token as data2, and openid is kept in loginOpenID, which
        // the pay test expects back as extUid.
        VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "openid-1", "token-1");
        assertLastGameMessage("VIVOLoginSuccess", "openid-1", "token-1");
        assertEquals("openid-1", VIVOSDKDelegate.loginOpenID);

        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        assertLastGameMessage("VIVOLoginLogout", "", "");
    }

    @Test
    public void reportRoleInfoReportsTheFiveValues() throws Exception {
        startGame();
        // JSON keys roleid, level, name, setid and servername become roleId, roleLevel, roleName,
        // serverId and serverName.
        VIVOSDKDelegate.reportRoleInfo("{\"roleid\":\"r1\",\"level\":\"20\",\"name\":\"hero\",\"setid\":\"7\",\"servername\":\"s1\"}");
        assertTrue(sdkLog().contains("reportRoleInfo roleId=r1 roleLevel=20 roleName=hero serverId=7 serverName=s1"));
    }

    @Test
    public void reportRoleInfoWithBadJson() throws Exception {
        startGame();
        int before = sdkLog().size();
        // Without servername nothing is reported: the SDK log must not grow.
        VIVOSDKDelegate.reportRoleInfo("{\"roleid\":\"r1\",\"level\":\"20\",\"name\":\"hero\",\"setid\":\"7\"}");
        assertEquals(before, sdkLog().size());
        // Text that is not JSON, unlike a missing key, surfaces as JSONException.
        assertThrows(JSONException.class, () -> VIVOSDKDelegate.reportRoleInfo("not json"));
    }

    @Test
    public void exitConfirmTellsTheGameAndCancelDoesNot() throws Exception {
        startGame();
        VIVOSDKDelegate.exitSDK();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper delivers anything posted to the main thread, so a message sent on
        // cancel would show up here; none may.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gameMessages().isEmpty());

        VIVOSDKDelegate.exitSDK();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLastGameMessage("VIVOExit", "", "");
    }

    @Test
    public void payHandsTheSignedOrderToTheSdk() throws Exception {
        startGame();
        // Logs in first so loginOpenID is set; openid-9 must come back as extUid.
        VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "openid-9", "token-9");
        String order = "\"haveCoin\":\"100\",\"vip\":\"3\",\"roleLevel\":\"20\",\"partyName\":\"guild\",\"roleId\":\"r1\","
                + "\"roleName\":\"hero\",\"serverName\":\"s1\",\"solraVikTransNo\":\"T1\",\"notifyUrl\":\"https://localhost/notify\","
                + "\"price\":\"600\",\"productName\":\"gem\"";
        // Without productDes the order never reaches payV2.
        VIVOSDKDelegate.pay("{" + order + "}");
        assertTrue(sdkLog().stream().noneMatch(m -> m.startsWith("payV2")));

        // solraVikTransNo fills both cpOrderNo and extInfo; price becomes orderAmount, haveCoin
        // balance, vip vipLevel and partyName party. Entries print in the order the setters were
        // called, since the stub keeps a LinkedHashMap.
        VIVOSDKDelegate.pay("{" + order + ",\"productDes\":\"60 gems\"}");
        // The signature was worked out with md5sum over the sorted key=value string and the key's MD5.
        assertEquals("payV2 {appId=YOUR_VIVO_APP_ID, cpOrderNo=T1, extInfo=T1, notifyUrl=https://localhost/notify, "
                + "orderAmount=600, productDesc=60 gems, productName=gem, balance=100, vipLevel=3, roleLevel=20, "
                + "party=guild, roleId=r1, roleName=hero, serverName=s1, "
                + "vivoSignature=70ac6428d2cb0b04335f47c04b0221e6, extUid=openid-9}", sdkLog().get(sdkLog().size() - 1));
    }
}
