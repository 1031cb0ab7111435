// Stand-in for the master framework.
package com.yd.master.entity.pay;

public class CSMasterGotPayInfo {
    private final String mOrderId, mExt;

    public CSMasterGotPayInfo(String orderId, String ext) {
        mOrderId = orderId;
        mExt = ext;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getExt() {
        return mExt;
    }
}
