// Stand-in for the master framework (the host).
package com.yd.master.callback;

public interface CSMasterQuitCallBack {
    void quit();
}
