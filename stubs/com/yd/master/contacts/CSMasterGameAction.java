// Stand-in for the master framework.
package com.yd.master.contacts;

public enum CSMasterGameAction {
    ENTER_SERVER, ROLE_LOGOUT, LEVEL_UP, CREATE_ROLE
}
