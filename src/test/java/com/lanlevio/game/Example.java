/*
 * Runs the whole flow once and prints each step, with the test stubs playing the channel and the
 * host. First the splash screen's permission request and the activity it starts. Then, through the
 * plug-in: channel init, login and verification, role data, a pay order and exit. No singleton is
 * reset here, unlike in the tests.
 */
package com.lanlevio.game;

import static org.robolectric.Shadows.shadowOf;

import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.example.game.GameActivity;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the host's part and prints what each step gave: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        HaoJiSplashActivity splash = Robolectric.buildActivity(HaoJiSplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("splash asks for " + String.join(", ", asked));
        // The grant is registered before the answer, so the answer matches what the system
        // reports; 0 in the results array is PackageManager.PERMISSION_GRANTED.
        shadowOf(splash.getApplication()).grantPermissions(asked);
        splash.onRequestPermissionsResult(2, asked, new int[]{0, 0});
        System.out.println("splash starts " + shadowOf(splash).getNextStartedActivity().getComponent());

        // Built before the game activity so the channel sees its lifecycle from creation.
        ChannelGameUser plugin = new ChannelGameUser();
        Robolectric.buildActivity(GameActivity.class).setup();
        YZXSDK sdk = YZXSDK.getInstance();
        DJ_GameProxy channel = DJ_GameProxy.getInstance();
        channel.initCallback.onSuccess("init ok");
        System.out.println("channel lifecycle: " + channel.lifecycle);

        plugin.login();
        DJ_User user = new DJ_User();
        user.userId = "10001";
        user.token = "channel-token";
        // No checkTokenUrl is set, so the verification request carries a null URL.
        channel.loginCallBack.onLoginSuccess(user);
        System.out.println("verification sent: " + sdk.userInfoParams);
        AuModul reply = new AuModul();
        // Code "0" is the reply the tests treat as accepted.
        reply.data.data = URLEncoder.encode("{\"Code\":\"0\"}");
        sdk.userInfoCallback.onSuccess(reply);
        System.out.println("logged in as " + sdk.getNTToken().getUserID());

        YZXAnalyticsParams role = new YZXAnalyticsParams();
        role.type = "2";
        plugin.submitExtraData(role);
        System.out.println("role data: " + channel.roleData);

        YZXPayParams order = new YZXPayParams();
        order.price = 6;
        SDKUtils.getInstance().pay(order);
        order.orderID = "order-1";
        // With only a price of 6 and an order id, the channel pay should print "6 6 6充值 6充值
        // order-1 order-1", as in the pay test.
        sdk.payOrderCallback.order(order);
        DJ_PayParams pay = channel.payParams;
        System.out.println("channel pay: " + String.join(" ", pay.amount + "", pay.productId, pay.productName, pay.body, pay.appOrderId, pay.appExtInfo));

        plugin.exit();
        channel.exitCallback.onGameExit();
        System.out.println("exit: " + sdk.exitCalled + "; results: " + sdk.results);
    }
}
