// Stand-in for the host's activity lifecycle proxy: a base class whose methods do nothing until overridden.
package com.lanlevio.platfrom.core;

import android.content.Intent;

public class ActivityProxyImlp {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
