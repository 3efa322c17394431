// Stand-in for the host's user plug-in interface that the channel plug-in implements.
package com.lanlevio.platfrom.core.plugin.user;

import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;

public interface YZXUserPlugin {
    void changeLanguage(String language);

    void queryProducts();

    void checkOrShowGMStore(String productID);

    void login();

    boolean isSupportMethod(String method);

    void loginCustom(String customParams);

    void switchLogin();

    void logout();

    boolean showAccountCenter();

    void queryAntiAddiction();

    void realNameRegister();

    void submitExtraData(YZXAnalyticsParams submitParams);

    void postGiftCode(String code);

    void exit();
}
