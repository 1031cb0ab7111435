// Stand-in for the master framework.
package com.yd.master.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String msg) {
        Log.i("tag", msg);
    }
}
