// Stand-in for the master framework.
package com.yd.master.callback;

public interface CSMasterInitCallBack {
    void onInitSuccess();

    void onInitFail();
}
