/*
 * Launches the splash activity under Robolectric and checks what it does before the game starts.
 * It takes its orientation from meta-data, asks with request code 2 for the listed permissions
 * that are not yet granted, and holds back the request during the 48-hour window after a plain
 * denial. An enabled privacy dialog must be agreed to before anything is asked. Each path is
 * expected to start GameActivity and finish the splash. Denial times live in shared preferences
 * under "PermissionDeniedTime".
 */
package com.lanlevio.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.example.game.GameActivity;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.crash.crashutils.SharePreUtil;
import com.lanlevio.platfrom.view.ui.MfShowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HaoJiSplashActivityTest {
    /**
     * The permissions the tests expect to be requested, in this order.
     */
    private static final String[] LISTED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * One hour in milliseconds, 3,600,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Resets the host's privacy flag and the dialog singleton so that neither carries over
        // between tests.
        YZXSDK.instance = null;
        MfShowDialog.instance = null;
    }

    private HaoJiSplashActivity launch() {
        return Robolectric.buildActivity(HaoJiSplashActivity.class).setup().get();
    }

    /**
     * Writes into the package info that Robolectric's package manager holds, so it must run before
     * launch() for the splash to see it.
     */
    private void setMetaData(String key, String value) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    private static void assertGameStarted(HaoJiSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Null when the splash made no permission request.
     */
    private static String[] requested(HaoJiSplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        return request == null ? null : request.requestedPermissions;
    }

    @Test
    public void orientationFollowsLaunchOrientationMetaData() {
        // Landscape is the default; "portrait" in LAUNCH_ORIENTATION switches it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launch().getRequestedOrientation());
        setMetaData("LAUNCH_ORIENTATION", "portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launch().getRequestedOrientation());
    }

    @Test
    public void asksWithCodeTwoForTheAssetListLessWhatIsGrantedAndStartsTheGameWhenNothingIsLeft() {
        HaoJiSplashActivity splash = launch();
        assertEquals(2, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertArrayEquals(LISTED, requested(splash));
        assertFalse(splash.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Only what is still missing is requested.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requested(launch()));
        shadowOf(app).grantPermissions(LISTED);
        splash = launch();
        assertNull(requested(splash));
        assertGameStarted(splash);
    }

    /**
     * Registers grants and the rationale flag before answering, so the splash sees a consistent
     * system state when it handles the result.
     */
    private HaoJiSplashActivity answer(boolean grant, boolean rationale) {
        HaoJiSplashActivity splash = launch();
        if (grant) {
            shadowOf(app).grantPermissions(LISTED);
        }
        for (String permission : LISTED) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(2, LISTED, new int[]{result, result});
        return splash;
    }

    private long deniedTime() {
        // 0 means no denial has been stored.
        return SharePreUtil.getLong(app, "PermissionDeniedTime", 0);
    }

    @Test
    public void everyAnswerStartsTheGameAndOnlyAPlainDenialStoresItsTime() {
        assertGameStarted(answer(false, false));
        assertEquals(0, deniedTime());
        long before = System.currentTimeMillis();
        // A denial with the rationale still shown is a plain denial, so its time is stored;
        // without the rationale nothing is stored.
        assertGameStarted(answer(false, true));
        assertTrue(deniedTime() >= before);
        // Cleared so the grant case shows that granting stores nothing.
        SharePreUtil.putLong(app, "PermissionDeniedTime", 0);
        assertGameStarted(answer(true, false));
        assertEquals(0, deniedTime());
    }

    @Test
    public void unknownGameActivityLeavesTheSplashOpen() {
        setMetaData("gameActivity", "com.example.game.Missing");
        // The class named in gameActivity does not exist, so nothing is started and the splash
        // stays open.
        HaoJiSplashActivity splash = answer(true, false);
        assertFalse(splash.isFinishing());
    }

    private HaoJiSplashActivity launchDeniedHoursAgo(long hours) {
        // A negative number of hours stores a time in the future.
        SharePreUtil.putLong(app, "PermissionDeniedTime", System.currentTimeMillis() - hours * HOUR);
        return launch();
    }

    @Test
    public void denialWithin48HoursAsksForNothingWhileOlderOrFutureOnesAskAgain() {
        // Denied 47 hours ago: no request, straight to the game. At 49 hours, or with a future
        // time, the full list is asked for again. The exact 48-hour edge is not tested.
        HaoJiSplashActivity splash = launchDeniedHoursAgo(47);
        assertNull(requested(splash));
        assertGameStarted(splash);
        assertArrayEquals(LISTED, requested(launchDeniedHoursAgo(49)));
        assertArrayEquals(LISTED, requested(launchDeniedHoursAgo(-1)));
    }

    @Test
    public void privacyDialogComesFirstAndAgreeingLeadsToTheRequest() {
        YZXSDK.getInstance().privacy = true;
        HaoJiSplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The dialog message carries the user agreement and privacy links.
        assertTrue(message.contains("https://example.com/user.html"));
        assertTrue(message.contains("https://example.com/privacy.html"));
        assertNull(requested(splash));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click queued on the main looper before the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(LISTED, requested(splash));
    }
}
