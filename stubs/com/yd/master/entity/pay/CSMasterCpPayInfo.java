// Stand-in for the master framework.
package com.yd.master.entity.pay;

import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

public class CSMasterCpPayInfo {
    public String mProductId, mProductName, mProductNameNoCount, mAmount, mZoneId, mZoneName, mExt;
    public int mCount;
    public float mRatio;
    public CSMasterPlatformSubUserInfo mCpUserInfo;

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProductNameNoCount() {
        return mProductNameNoCount;
    }

    public String getAmount() {
        return mAmount;
    }

    public int getCount() {
        return mCount;
    }

    public float getRatio() {
        return mRatio;
    }

    public String getZoneId() {
        return mZoneId;
    }

    public String getZoneName() {
        return mZoneName;
    }

    public String getExt() {
        return mExt;
    }

    public CSMasterPlatformSubUserInfo getCpUserInfo() {
        return mCpUserInfo;
    }
}
