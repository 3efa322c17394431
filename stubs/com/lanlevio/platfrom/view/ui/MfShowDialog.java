// Stand-in for the host's privacy dialog: names both agreement links and goes on only when the user agrees.
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;

public class MfShowDialog {
    public static MfShowDialog instance;

    public static MfShowDialog getInstance() {
        if (instance == null) {
            instance = new MfShowDialog();
        }
        return instance;
    }

    public void showPrivacyDialog(Activity activity, String privacyUrl, String userUrl, final YZXSDKInitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("用户协议: " + userUrl + "\n隐私政策: " + privacyUrl)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callback.initSuc())
                .show();
    }
}
