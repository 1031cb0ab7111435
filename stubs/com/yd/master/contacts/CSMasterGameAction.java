// Stand-in for the master framework (the host).
package com.yd.master.contacts;

public enum CSMasterGameAction {
    ENTER_SERVER, ROLE_LOGOUT, LEVEL_UP, CREATE_ROLE
}
