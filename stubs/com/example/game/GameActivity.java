// Stand-in for the game's activity that hosts the SDK: it hands each lifecycle call to YZXSDK.
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanlevio.platfrom.core.YZXSDK;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YZXSDK.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        YZXSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YZXSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YZXSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YZXSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YZXSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YZXSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YZXSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YZXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
