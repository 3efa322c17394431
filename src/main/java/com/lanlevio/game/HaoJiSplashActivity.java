/*
 * Hands the splash screen off to the game once the splash stops. It picks the runtime permissions
 * to request, shows the privacy dialog if enabled, requests the permissions on Android 6.0 and
 * above, and then launches the activity named in the "gameActivity" metadata. The permission list
 * comes from an optional asset file and falls back to the two storage permissions. It becomes
 * empty when the user plainly denied the request less than 48 hours ago. The permission-result
 * callback stores that denial time in shared preferences, so the quiet period carries across
 * launches.
 */
package com.lanlevio.game;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import com.dj.tools.manager.DJ_SplashActivity;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.crash.crashutils.SharePreUtil;
import com.lanlevio.platfrom.utils.PermissionUtils;
import com.lanlevio.platfrom.utils.SDKTools;
import com.lanlevio.platfrom.view.ui.MfShowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HaoJiSplashActivity extends DJ_SplashActivity {
    /**
     * Passed to the permission request and matched in onRequestPermissionsResult; the two must
     * agree or results are ignored.
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;
//判断应该申请什么权限
    private  static final long TIME_LIMIT = 48*1000*60*60;
    /**
     * Preference key for the millisecond timestamp of the last plain denial, checked against the
     * 48-hour window (48*1000*60*60 = 172,800,000 ms).
     */
    private static final String SP_KEY = "PermissionDeniedTime";
    /**
     * Default list, kept when the asset is missing or unreadable or lacks permissionList; the
     * result callback checks whatever this holds at that time.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public boolean getIsLandscape() {
        // True only when the metadata value is exactly "landscape"; any other value gives
        // portrait.
        String landscape = YZXSDK.getInstance().getMetaData(this, "LAUNCH_ORIENTATION");
        return  landscape.equals("landscape");
    }

    @Override
    public void onSplashStop() {
        try {

            // A missing asset raises IOException and malformed JSON raises JSONException; both are
            // caught below and leave the defaults in place.
            JSONObject jsonObject = new JSONObject(getJson("yzx_permission.json"));
            if(jsonObject.has("permissionList")){
                List<String> info = GsonUtil.GsonToList(jsonObject.get("permissionList").toString(), String.class);
                // The configured list fully replaces the defaults, so an empty permissionList
                // means nothing is requested.
                PERMISSIONS = info.toArray(new String[info.size()]);
            }
        } catch (IOException|JSONException e) {
            Log.e("yzx_permission", "没有权限配置文件可以读取，默认只获取存储权限");
            e.printStackTrace();
        }
        //拿到应该申请的权限
        long deniedTime = SharePreUtil.getLong(this.getApplicationContext(),SP_KEY,0);
        // Example: a denial 10 hours ago gives diff = 36,000,000 ms, under 172,800,000, so the
        // list is emptied; at 50 hours the permissions are requested again. A stored 0 means no
        // denial was ever recorded, and diff > 0 ignores a stored time in the future.
        long diff =  System.currentTimeMillis() - deniedTime;
        if(deniedTime != 0 && diff > 0 && diff < TIME_LIMIT){
            PERMISSIONS = new String[]{};
        }

        // Both branches go through the privacy dialog first; only the 6.0+ branch then asks for
        // permissions before the game starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限

            showPrivacy(new Runnable() {
                @Override
                public void run() {
                    checkAndRequestPermissions();
                }
            });

        }else{//6.0以下，无需动态申请权限
            showPrivacy(new Runnable() {
                @Override
                public void run() {
                    onMfSplashStop();
                }
            });

        }
    }

    /**
     * Joins the asset's lines without line breaks, which is harmless for JSON; throws IOException
     * if the asset cannot be opened.
     */
    public String getJson(String fileName) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        }
        return stringBuilder.toString();
    }

    private void showPrivacy(final Runnable runnable){
        // With privacy enabled, the next step runs only from the dialog's initSuc callback;
        // otherwise it runs at once.
        if(YZXSDK.getInstance().usePrivacy(this)){
            String userAgreement = SDKTools.getMetaData(this, "UserAgreement");
            String privacyAgreement = SDKTools.getMetaData(this, "PrivacyAgreement");
        MfShowDialog.getInstance().showPrivacyDialog(this, privacyAgreement, userAgreement, new YZXSDKInitCallback() {
            @Override
            public void initSuc() {
                runnable.run();
            }
        });
        }else{
            runnable.run();
        }
    }

    private void checkAndRequestPermissions(){
        // The success callback launches the game; answers to an actual request arrive in
        // onRequestPermissionsResult under REQUEST_CODE_PERMISSIONS.
        PermissionUtils.checkAndRequestMorePermissions(
                this, PERMISSIONS, REQUEST_CODE_PERMISSIONS,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                            onMfSplashStop();
                    }
                });
    }

    public void onMfSplashStop(){
        // The target activity is named by metadata and loaded by reflection.
        String gameActivityName = YZXSDK.getInstance().getMetaData(HaoJiSplashActivity.this, "gameActivity");
        try {
            Class clazz = Class.forName(gameActivityName);
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
            // Finishing removes the splash from the back stack; on ClassNotFoundException nothing
            // starts and the splash stays open.
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
        //多个权限申请之后的回调
            PermissionUtils.onRequestMorePermissionsResult(this, PERMISSIONS,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            onMfSplashStop();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            onMfSplashStop();
                            // Only a plain denial records the time and starts the 48-hour quiet
                            // period; a "don't ask again" denial records nothing.
                            SharePreUtil.putLong(getApplicationContext(), SP_KEY, System.currentTimeMillis());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            onMfSplashStop();
                        }
                    });
        }
    }
}
