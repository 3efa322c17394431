// Stand-in for the channel SDK's splash screen: applies the orientation, then hands over to onSplashStop().
package com.dj.tools.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public abstract class DJ_SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIsLandscape()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        onSplashStop();
    }

    public abstract boolean getIsLandscape();

    public abstract void onSplashStop();
}
