// Stand-in for the master framework.
package com.yd.master.entity.user;

public class CSMasterGotUserInfo {
    private final String mUid, mToken;

    public CSMasterGotUserInfo(String uid, String token) {
        mUid = uid;
        mToken = token;
    }

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }
}
