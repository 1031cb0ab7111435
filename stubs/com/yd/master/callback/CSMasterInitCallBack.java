// Stand-in for the master framework (the host).
package com.yd.master.callback;

public interface CSMasterInitCallBack {
    void onInitSuccess();

    void onInitFail();
}
