// Stand-in for the aggregation SDK host that loads the plug-in: it keeps what it is handed and never answers by itself.
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.utils.SDKTools;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YZXSDK {
    public static YZXSDK instance;
    public YZXSDKInitCallback initCallback;
    public Activity activity;
    public final List<ActivityProxyImlp> proxies = new ArrayList<>();
    public boolean privacy;
    public final List<Integer> results = new ArrayList<>();
    public Map<String, Object> userInfoParams;
    public JosnCallback<AuModul> userInfoCallback;
    public YZXPayParams payOrderParams;
    public YZXPayOrderCallback payOrderCallback;
    public NTToken token;
    public YZXAnalyticsParams submitted;
    public String exitCalled;

    public static YZXSDK getInstance() {
        if (instance == null) {
            instance = new YZXSDK();
        }
        return instance;
    }

    public static void setinitCallback(YZXSDKInitCallback callback) {
        getInstance().initCallback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public void registerActivity(ActivityProxyImlp proxy) {
        proxies.add(proxy);
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        proxies.forEach(ActivityProxyImlp::onCreate);
    }

    public void onStart() {
        proxies.forEach(ActivityProxyImlp::onStart);
    }

    public void onRestart() {
        proxies.forEach(ActivityProxyImlp::onRestart);
    }

    public void onResume() {
        proxies.forEach(ActivityProxyImlp::onResume);
    }

    public void onPause() {
        proxies.forEach(ActivityProxyImlp::onPause);
    }

    public void onStop() {
        proxies.forEach(ActivityProxyImlp::onStop);
    }

    public void onDestroy() {
        proxies.forEach(ActivityProxyImlp::onDestroy);
    }

    public void onNewIntent(Intent intent) {
        proxies.forEach(proxy -> proxy.onNewIntent(intent));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        proxies.forEach(proxy -> proxy.onActivityResult(requestCode, resultCode, data));
    }

    public String getMetaData(Context context, String key) {
        return SDKTools.getMetaData(context, key);
    }

    public boolean usePrivacy(Context context) {
        return privacy;
    }

    public void onResult(int code) {
        results.add(code);
    }

    public void getChannelUserInfo(Map<String, Object> params, JosnCallback<AuModul> callback) {
        userInfoParams = params;
        userInfoCallback = callback;
    }

    public void onPayOrder(YZXPayParams params, YZXPayOrderCallback callback) {
        payOrderParams = params;
        payOrderCallback = callback;
    }

    public void onLoginResult(NTToken token) {
        this.token = token;
    }

    public NTToken getNTToken() {
        return token;
    }

    public void submitInfo(YZXAnalyticsParams params) {
        submitted = params;
    }

    public void toExit() {
        exitCalled = "toExit";
    }

    public void toExitWithUI() {
        exitCalled = "toExitWithUI";
    }
}
