/*
 * Application subclass whose startup work is only the base onCreate followed by one error-level
 * log line.
 */
package com.yd.lib.csmaster.sdk;

import android.app.Application;
import android.util.Log;

public class YdMasterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("tag","打印YdMasterApplication");
    }
}
