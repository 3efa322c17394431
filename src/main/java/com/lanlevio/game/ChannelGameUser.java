/*
 * Adapts the platform's user plugin interface to the channel SDK through the shared SDKUtils
 * instance. Constructing it initializes SDKUtils. Login, account switch, logout, extra-data
 * submission and exit are forwarded to SDKUtils, the other operations do nothing, and both methods
 * returning a boolean report false.
 */
package com.lanlevio.game;

import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.user.YZXUserPlugin;

public class ChannelGameUser implements YZXUserPlugin{
    public ChannelGameUser(){
        // Construction registers SDKUtils as the platform init callback and lifecycle proxy, whose
        // onCreate hook then starts channel initialization.
        SDKUtils.getInstance().init();
    }

    @Override
    public void changeLanguage(String language) {

    }

    @Override
    public void queryProducts() {

    }

    @Override
    public void checkOrShowGMStore(String productID) {

    }

    @Override
    public void login() {
        SDKUtils.getInstance().login();
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Always false; the name list in SupportMethod is not consulted here.
        return false;
    }

    @Override
    public void loginCustom(String customParams) {

    }

    @Override
    public void switchLogin() {
        SDKUtils.getInstance().switchAccount();
    }

    @Override
    public void logout() {
        SDKUtils.getInstance().logout();
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void submitExtraData(YZXAnalyticsParams submitParams) {
        SDKUtils.getInstance().submit(submitParams);
    }

    @Override
    public void postGiftCode(String code) {

    }

    @Override
    public void exit() {
        SDKUtils.getInstance().exit();
    }

}
