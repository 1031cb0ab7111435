// Stand-in for the master framework.
package com.yd.master.callback;

public interface CSMasterQuitCallBack {
    void quit();
}
