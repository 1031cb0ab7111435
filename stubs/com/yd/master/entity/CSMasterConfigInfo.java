// Stand-in for the master framework.
package com.yd.master.entity;

import java.util.HashMap;
import java.util.Map;

public class CSMasterConfigInfo {
    private final Map<String, Object> mSdkConfigMap = new HashMap<>();

    public Map<String, Object> getSdkConfigMap() {
        return mSdkConfigMap;
    }
}
