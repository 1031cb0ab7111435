// Stand-in for the master framework.
package com.yd.master.entity.user;

public class CSMasterPlatformSubUserInfo {
    public String mRoleId, mRoleName, mZoneId, mZoneName, mGameLevel, mVipLevel, mGuildName;

    public String getRoleId() {
        return mRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public String getZoneId() {
        return mZoneId;
    }

    public String getZoneName() {
        return mZoneName;
    }

    public String getGameLevel() {
        return mGameLevel;
    }

    public String getVipLevel() {
        return mVipLevel;
    }

    public String getGuildName() {
        return mGuildName;
    }
}
