/*
 * Bridges the platform SDK (YZXSDK) to the channel SDK (DJ_GameProxy) through one lazily created
 * shared instance. init must run first: it registers this object as the init callback, plus a
 * lifecycle proxy. The proxy's onCreate initializes the channel and installs its account-switch
 * and logout listener, and its other hooks forward each event with the platform's current
 * activity. Login, payment, exit and role data flow from platform calls into channel calls.
 * Channel outcomes return to the platform as numeric onResult codes, or as onLoginResult with a
 * verified token.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameProxy;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserListener;
import com.dj.tools.utils.DJ_Log;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.utils.SDKTools;
import com.lanlevio.platfrom.verify.NTToken;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils implements YZXSDKInitCallback {
    public static SDKUtils instance;
    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static SDKUtils getInstance() {
        if (instance == null) {
            synchronized (SDKUtils.class) {
                if (instance == null) {
                    instance = new SDKUtils();
                }
            }
        }
        return instance;
    }


    public Activity getActivity(){
        // Every channel call takes the activity the platform currently holds.
        return YZXSDK.getInstance().getActivity();
    }
    @Override
    public void initSuc() {
    }
    public void init() {
        YZXSDK.setinitCallback(this);
        //注册activity生命周期
        YZXSDK.getInstance().registerActivity(new ActivityProxyImlp() {

            @Override
            public void onCreate() {
                // Channel initialization starts from the platform's onCreate hook, not from init
                // itself.
                initChannel();
            }

            @Override
            public void onResume() {
                super.onResume();
                DJ_GameProxy.getInstance().onResume(getActivity());
            }

            @Override
            public void onStart() {
                super.onStart();
                DJ_GameProxy.getInstance().onStart(getActivity());
            }

            @Override
            public void onRestart() {
                super.onRestart();
                DJ_GameProxy.getInstance().onRestart(getActivity());
            }

            @Override
            public void onPause() {
                super.onPause();
                DJ_GameProxy.getInstance().onPause(getActivity());
            }

            @Override
            public void onStop() {
                super.onStop();
                DJ_GameProxy.getInstance().onStop(getActivity());
            }

            @Override
            public void onDestroy() {
                DJ_GameProxy.getInstance().onDestroy(getActivity());
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                DJ_GameProxy.getInstance().onNewIntent(intent);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                DJ_GameProxy.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
            }
        });
    }

    public void login(){
        // Success goes on to server verification in doLogin; failure reports result code 5 to the
        // platform.
        DJ_GameProxy.getInstance().login(getActivity(), new DJ_LoginCallBack() {
            @Override
            public void onLoginSuccess(DJ_User user) {
                doLogin(user);
            }

            @Override
            public void onLoginFailed(int i, String s) {
                YZXSDK.getInstance().onResult(5);
            }
        });
    }

    private void doLogin(final DJ_User user) {
        Log.d("HAOJISDK", "userId: "+user.getUserId()+"\n渠道用户id:"+user.getChannelUserId()+"\n渠道用户名: "+user.getChannelUserName()+"\n登录校验地址: "+user.getCheckTokenUrl());
        // The verification request carries the channel token as ctoken, the channel user id as
        // cuid and the channel's token-check URL as url.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctoken", user.getToken());
        params.put("cuid", user.getUserId());
        params.put("url",user.getCheckTokenUrl());
        YZXSDK.getInstance().getChannelUserInfo(params, new JosnCallback<AuModul>() {
            @Override
            public void onSuccess(AuModul reply) {
                // The reply's inner data is URL-encoded JSON, so it is decoded before parsing.
                String data = URLDecoder.decode(reply.getData().getData());
                Log.e("HAOJISDK", "onSuccess:"+data );

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A Code of "0" means verified, and the platform gets a token built from the
                    // channel user id and token. optString returns an empty string for a missing
                    // Code, so a missing Code fails. Any other code, or unparsable data, logs the
                    // user out of the channel instead.
                    if(jsonObject.optString("Code").equals("0")){
                        NTToken token = new NTToken();
                        token.setSdkUserID(user.getUserId());
                        token.setToken(user.getToken());
                        YZXSDK.getInstance().onLoginResult(token);
                    }else{
                        logout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    logout();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed verification request reports the same code 5 as a failed channel login.
                YZXSDK.getInstance().onResult(5);
            }
        });


    }

    public void logout(){
        //注销登录
        DJ_GameProxy.getInstance().logout(getActivity(), "注销");
    }

    public void pay(YZXPayParams payParams){
        //支付
        // The order is created through YZXSDK first. Channel payment starts only with the order it
        // returns, and the channel's pay result is ignored.
        YZXSDK.getInstance().onPayOrder(payParams, new YZXPayOrderCallback() {
            @Override
            public void order(YZXPayParams order) {
                DJ_PayParams params = new DJ_PayParams();
                params.setAmount(order.getPrice());
                // Missing product fields fall back to values built from the price. For example,
                // price 6 with no id, name or description gives id "6", name "6充值", and a body
                // equal to that name.
                params.setProductId(TextUtils.isEmpty(order.getProductId())?(order.getPrice()+""):order.getProductId());
                params.setProductName(TextUtils.isEmpty(order.getProductName())?(order.getPrice()+"充值"):order.getProductName());
                params.setBody(TextUtils.isEmpty(order.getProductDesc())?params.getProductName():order.getProductDesc());
                // The platform order ID is sent as both the app order ID and the extra info.
                params.setAppOrderId(order.getOrderID());
                params.setAppExtInfo(order.getOrderID());
                DJ_GameProxy.getInstance().startPay(getActivity(), params, new DJ_PayCallBack() {
                    @Override
                    public void onPayCallback(int i, String s) {
                        //此处不处理支付回调
                    }
                });
            }
        });

    }

    /**
     * Switching is only a channel logout; any follow-up comes through the user listener set in
     * initChannel.
     */
    public void switchAccount(){
        //切换账号
        logout();
    }

    public void exit() {
        //退出
        DJ_GameProxy.getInstance().exit(getActivity(), new DJ_ExitCallback() {
            // The game-exit branch asks the platform to show its own exit UI; the channel-exit
            // branch exits directly.
            @Override
            public void onGameExit() {
                //此处弹出游戏退出
                YZXSDK.getInstance().toExitWithUI();
            }

            @Override
            public void onChannelExit() {
                YZXSDK.getInstance().toExit();
            }
        });
    }

    public void submit(YZXAnalyticsParams submitParams) {
        // The platform receives the original parameters before the channel's defaulted copy is
        // built.
        YZXSDK.getInstance().submitInfo(submitParams);
        Map<String,Object>  param = new HashMap<>();
        // Empty fields get defaults. Role id falls back to the platform token's user id, and level
        // and zone id to "1". Balance, VIP, party id and creation time fall back to "0", and zone
        // name to the app name plus "1区".
        param.put("RoleId",TextUtils.isEmpty(submitParams.getRoleid())?(YZXSDK.getInstance().getNTToken().getUserID()+""):submitParams.getRoleid());
        param.put("RoleName",!TextUtils.isEmpty(submitParams.getRolename())?submitParams.getRolename():"");
        param.put("RoleLevel",TextUtils.isEmpty(submitParams.getRolelevel())?"1":submitParams.getRolelevel());
        param.put("ZoneId",TextUtils.isEmpty(submitParams.getServerid())?"1":submitParams.getServerid());
        param.put("ZoneName",TextUtils.isEmpty(submitParams.getServername())?(SDKTools.getApplicationName(getActivity())+"1区"):submitParams.getServername());
        param.put("Balance",TextUtils.isEmpty(submitParams.getMoneyNum())?"0":submitParams.getMoneyNum());
        param.put("Vip",TextUtils.isEmpty(submitParams.getVip())?"0":submitParams.getVip());
        param.put("PartyId",TextUtils.isEmpty(submitParams.getPartyID())?"0":submitParams.getPartyID());
        param.put("PartyName",TextUtils.isEmpty(submitParams.getPartyName())?"无帮派":submitParams.getPartyName());
        param.put("CreateTime",TextUtils.isEmpty(submitParams.getRoleCreateTime())?"0":submitParams.getRoleCreateTime());
        // Type codes map to the channel TypeId as 2 to 1, 3 to 0, 4 to 2 and 5 to 3; any other
        // type sends no TypeId.
        if(submitParams.getType().equals("2")){
            param.put("TypeId","1");
        }
        if(submitParams.getType().equals("3")){
            param.put("TypeId","0");
        }
        if(submitParams.getType().equals("4")){
            param.put("TypeId","2");
        }
        if(submitParams.getType().equals("5")){
            param.put("TypeId","3");
        }
        DJ_GameProxy.getInstance().setRoleData(getActivity(),param);
    }

    public void initChannel(){
        // Init success reports code 1 to the platform and failure reports code 2.
        DJ_GameProxy.getInstance().appInit(getActivity(), false, new DJ_InitCallback() {
            @Override
            public void onSuccess(String s) {
                DJ_Log.d("11初始化成功");
                YZXSDK.getInstance().onResult(1);
            }

            @Override
            public void onFailed(int i, String s) {
                DJ_Log.d("初始化失败");
                YZXSDK.getInstance().onResult(2);
            }
        });
        DJ_GameProxy.getInstance().onCreate(null);
        //切换账号与注销的回调
        DJ_GameProxy.getInstance().setUserListener(getActivity(), new DJ_UserListener() {
            // Status 0 is success: code 8 is reported, then the new user goes through the same
            // verification as login. Status 2 is a cancel and reports 36; any other nonzero status
            // also reports 8.
            @Override
            public void onSwitchUser(DJ_User user, int status) {
                if (status != 0) {
                    if (status == 2) {
                        //切换账号取消
                        DJ_Log.d("切换账号取消");
                        YZXSDK.getInstance().onResult(36);
                    } else {
                        DJ_Log.d("切换账号失败");
                        YZXSDK.getInstance().onResult(8);
                    }
                } else {
                    YZXSDK.getInstance().onResult(8);
                    //切换账号成功
                    doLogin(user);
                }
            }
            @Override
            public void onLogout(int status, Object o) {
                // Status 0 reports code 8 and any other status reports 9.
                if (status != 0) {
                    YZXSDK.getInstance().onResult(9);
                } else {
                    YZXSDK.getInstance().onResult(8);
                }
            }
        });


    }

}
