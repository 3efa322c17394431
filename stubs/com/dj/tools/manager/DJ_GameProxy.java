// Stand-in for the channel SDK: it keeps each callback and datum it is handed and never answers by itself.
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DJ_GameProxy {
    public static DJ_GameProxy instance;
    public final List<String> lifecycle = new ArrayList<>();
    public DJ_InitCallback initCallback;
    public DJ_UserListener userListener;
    public DJ_LoginCallBack loginCallBack;
    public String logoutReason;
    public DJ_PayParams payParams;
    public DJ_PayCallBack payCallBack;
    public DJ_ExitCallback exitCallback;
    public Map<String, Object> roleData;

    public static DJ_GameProxy getInstance() {
        if (instance == null) {
            instance = new DJ_GameProxy();
        }
        return instance;
    }

    public void appInit(Activity activity, boolean debug, DJ_InitCallback callback) {
        initCallback = callback;
    }

    public void setUserListener(Activity activity, DJ_UserListener listener) {
        userListener = listener;
    }

    public void login(Activity activity, DJ_LoginCallBack callBack) {
        loginCallBack = callBack;
    }

    public void logout(Activity activity, String reason) {
        logoutReason = reason;
    }

    public void startPay(Activity activity, DJ_PayParams params, DJ_PayCallBack callBack) {
        payParams = params;
        payCallBack = callBack;
    }

    public void exit(Activity activity, DJ_ExitCallback callback) {
        exitCallback = callback;
    }

    public void setRoleData(Activity activity, Map<String, Object> data) {
        roleData = data;
    }

    public void onCreate(Activity activity) {
        lifecycle.add("onCreate");
    }

    public void onStart(Activity activity) {
        lifecycle.add("onStart");
    }

    public void onRestart(Activity activity) {
        lifecycle.add("onRestart");
    }

    public void onResume(Activity activity) {
        lifecycle.add("onResume");
    }

    public void onPause(Activity activity) {
        lifecycle.add("onPause");
    }

    public void onStop(Activity activity) {
        lifecycle.add("onStop");
    }

    public void onDestroy(Activity activity) {
        lifecycle.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }
}
