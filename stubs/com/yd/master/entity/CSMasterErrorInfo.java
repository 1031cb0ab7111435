// Stand-in for the master framework.
package com.yd.master.entity;

public class CSMasterErrorInfo {
    private final int mCode;
    private final String mMsg;

    public CSMasterErrorInfo(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
