// Stand-in for the host's SharedPreferences helper.
package com.lanlevio.platfrom.crash.crashutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtil {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("yzx_sdk", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }
}
