/*
 * Tests the channel user plug-in against stub channel and host singletons that only record what
 * they are handed. Each test calls the plug-in, or fires a callback the stub proxy captured, to
 * play the channel's answer. It then checks what the stubs kept: result codes in sdk.results, the
 * logout reason, the role map, pay parameters and which exit was called. Setup clears the
 * singletons and then builds GameActivity. The channel therefore sees a real create, start and
 * resume sequence, and appInit has handed over its init callback before any test runs.
 */
package com.lanlevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.example.game.GameActivity;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelGameUserTest {
    private ChannelGameUser plugin;
    private ActivityController<GameActivity> game;
    /**
     * Taken after setup, so these are the same singleton instances the plug-in talks to.
     */
    private YZXSDK sdk;
    private DJ_GameProxy channel;

    @Before
    public void start() {
        // The singletons would otherwise keep callbacks, results and tokens from the previous
        // test.
        YZXSDK.instance = null;
        SDKUtils.instance = null;
        DJ_GameProxy.instance = null;
        // The plug-in is built before the activity is set up, and the lifecycle test expects the
        // channel to have seen onCreate from that setup.
        plugin = new ChannelGameUser();
        game = Robolectric.buildActivity(GameActivity.class).setup();
        sdk = YZXSDK.getInstance();
        channel = DJ_GameProxy.getInstance();
    }

    private static DJ_User user(String id) {
        DJ_User user = new DJ_User();
        user.userId = id;
        user.token = "token-" + id;
        user.checkTokenUrl = "https://check.example/" + id;
        return user;
    }

    /**
     * Plays the server's verification answer: the JSON is URL-encoded into AuModul.data.data and
     * passed to the callback kept by getChannelUserInfo. A channel login success must come first,
     * or that callback is still null.
     */
    private void reply(String text) {
        AuModul reply = new AuModul();
        reply.data.data = URLEncoder.encode(text);
        sdk.userInfoCallback.onSuccess(reply);
    }

    @Test
    public void channelInitReportsOneOnSuccessAndTwoOnFailure() {
        // The test expects init success to report 1 to the host and failure to report 2.
        channel.initCallback.onSuccess("ok");
        channel.initCallback.onFailed(-1, "no");
        assertEquals(Arrays.asList(1, 2), sdk.results);
    }

    @Test
    public void gameLifecycleReachesTheChannel() {
        // Setup already produced create, start and resume; restart is followed by another onStart,
        // as Android orders it.
        game.pause().stop().restart().newIntent(new Intent()).destroy();
        // Called on the host directly because the activity is never given a result here.
        sdk.onActivityResult(1, 2, null);
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onNewIntent", "onDestroy", "onActivityResult"), channel.lifecycle);
    }

    @Test
    public void loginVerifiesTheChannelUserAndReportsItsToken() {
        plugin.login();
        channel.loginCallBack.onLoginSuccess(user("u1"));
        // A TreeMap sorts the keys so the printed map is stable: the channel token, user id and
        // check URL go to the host's verification request.
        assertEquals("{ctoken=token-u1, cuid=u1, url=https://check.example/u1}", new TreeMap<>(sdk.userInfoParams).toString());
        reply("{\"Code\":\"0\"}");
        assertEquals("u1", sdk.getNTToken().getUserID());
        assertEquals("token-u1", sdk.getNTToken().token);
        assertNull(channel.logoutReason);
    }

    @Test
    public void rejectedOrUnreadableReplyLogsTheChannelUserOut() {
        // Code "1" and text that is not JSON are both expected to end in a channel logout with no
        // host token.
        for (String text : new String[]{"{\"Code\":\"1\"}", "not json"}) {
            // Cleared each pass so the second case is judged on its own.
            channel.logoutReason = null;
            plugin.login();
            channel.loginCallBack.onLoginSuccess(user("u1"));
            reply(text);
            assertEquals("注销", channel.logoutReason);
            assertNull(sdk.getNTToken());
        }
    }

    @Test
    public void failedChannelLoginOrRequestReportsFive() {
        plugin.login();
        channel.loginCallBack.onLoginFailed(-1, "cancel");
        // Sets up a verification request only so that its failure can be reported; both failures
        // are expected to give 5.
        channel.loginCallBack.onLoginSuccess(user("u1"));
        sdk.userInfoCallback.onFailure(new Exception("offline"));
        assertEquals(Arrays.asList(5, 5), sdk.results);
    }

    @Test
    public void logoutAndSwitchLogOutAndTheListenerReportsTheirOutcomes() {
        plugin.logout();
        assertEquals("注销", channel.logoutReason);
        channel.logoutReason = null;
        plugin.switchLogin();
        assertEquals("注销", channel.logoutReason);
        // Expected codes: a logout with code 0 gives 8 and code 1 gives 9; a switch with no user
        // and code 2 gives 36, and with code 1 gives 8.
        channel.userListener.onLogout(0, null);
        channel.userListener.onLogout(1, null);
        channel.userListener.onSwitchUser(null, 2);
        channel.userListener.onSwitchUser(null, 1);
        assertEquals(Arrays.asList(8, 9, 36, 8), sdk.results);
        // A switch that brings a user is expected to report 8 first and then start verification
        // for that user, which the reply below completes as u2.
        channel.userListener.onSwitchUser(user("u2"), 0);
        assertEquals(8, (int) sdk.results.get(4));
        reply("{\"Code\":\"0\"}");
        assertEquals("u2", sdk.getNTToken().getUserID());
    }

    @Test
    public void roleDataFillsDefaultsForEmptyFields() {
        plugin.login();
        channel.loginCallBack.onLoginSuccess(user("u1"));
        reply("{\"Code\":\"0\"}");
        YZXAnalyticsParams params = new YZXAnalyticsParams();
        // Type "2" is expected to map to TypeId "1".
        params.type = "2";
        plugin.submitExtraData(params);
        assertSame(params, sdk.submitted);
        // Every empty field gets a default, and RoleId falls back to the verified channel user id,
        // u1 here.
        assertEquals("{Balance=0, CreateTime=0, PartyId=0, PartyName=无帮派, RoleId=u1, RoleLevel=1, RoleName=, TypeId=1,"
                + " Vip=0, ZoneId=1, ZoneName=Game1区}", new TreeMap<>(channel.roleData).toString());
    }

    @Test
    public void roleDataPassesFilledFieldsAndMapsTypes() {
        YZXAnalyticsParams params = new YZXAnalyticsParams();
        params.roleid = "r9";
        params.rolename = "Hero";
        params.servername = "S9";
        params.partyName = "Guild";
        // Pairs of host type and expected TypeId; type "1" is expected to leave TypeId null.
        String[][] types = {{"3", "0"}, {"4", "2"}, {"5", "3"}, {"1", null}};
        for (String[] type : types) {
            params.type = type[0];
            plugin.submitExtraData(params);
            assertEquals(type[1], channel.roleData.get("TypeId"));
        }
        // Filled fields pass through, but ZoneId stays 1 even with a server name given, because
        // only ZoneName takes servername.
        assertEquals("{Balance=0, CreateTime=0, PartyId=0, PartyName=Guild, RoleId=r9, RoleLevel=1, RoleName=Hero,"
                + " Vip=0, ZoneId=1, ZoneName=S9}", new TreeMap<>(channel.roleData).toString());
    }

    private String sent() {
        DJ_PayParams sent = channel.payParams;
        // Fields are joined in a fixed order: amount, product id, name, body, order id and extra
        // info.
        return String.join(" ", sent.amount + "", sent.productId, sent.productName, sent.body, sent.appOrderId, sent.appExtInfo);
    }

    @Test
    public void payStartsTheChannelWithTheOrderAndPriceFallbacks() {
        YZXPayParams params = new YZXPayParams();
        params.price = 6;
        // Paying first asks the host for an order; the channel pay starts only when the order
        // callback returns.
        SDKUtils.getInstance().pay(params);
        assertSame(params, sdk.payOrderParams);
        assertNull(channel.payParams);
        params.orderID = "o1";
        sdk.payOrderCallback.order(params);
        // With no product fields, price 6 gives id "6" and name and body "6充值", and the order id
        // fills both order id and extra info.
        assertEquals("6 6 6充值 6充值 o1 o1", sent());
        params.productId = "gem";
        params.productName = "Gems";
        params.productDesc = "60gems";
        sdk.payOrderCallback.order(params);
        assertEquals("6 gem Gems 60gems o1 o1", sent());
    }

    @Test
    public void exitReachesTheHostBothWays() {
        plugin.exit();
        // The game-side exit is expected to call the host's toExitWithUI, and the channel-side
        // exit its plain toExit.
        channel.exitCallback.onGameExit();
        assertEquals("toExitWithUI", sdk.exitCalled);
        channel.exitCallback.onChannelExit();
        assertEquals("toExit", sdk.exitCalled);
    }

    @Test
    public void supportedMethodsMatchIgnoringCase() {
        for (String name : new String[]{"initdsbridge", "LOGIN", "pay", "savedata", "toast", "logout", "switchAccount"}) {
            assertTrue(name, SupportMethod.isSupportMethod(name));
        }
        assertFalse(SupportMethod.isSupportMethod("Share"));
        // The plug-in itself answers false even for a name that SupportMethod accepts.
        assertFalse(plugin.isSupportMethod("Login"));
        assertFalse(plugin.showAccountCenter());
    }
}
