/*
 * Runs one Robolectric activity through the SDK in the order a game would use it and only prints
 * each outcome, asserting nothing. The order is: init, register the switch-account listener, log
 * in, make two purchases for one role, report every game action for that role, log out on the
 * channel side, then quit. The listener is registered before the channel logout so that the logout
 * has somewhere to go.
 */
package com.yd.lib.csmaster.sdk;

import android.app.Activity;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.IGPApi;
import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterInitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The README's example: the game and the framework driving every job. */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    /**
     * Returns a callback that prints the label followed by the outcome. A CSMasterGotUserInfo
     * prints as its uid and token, any other success value (such as pay's Bundle) prints through
     * its toString, and a failure prints its code and message.
     */
    private static <T> CSMasterCallBack<T> print(String what) {
        return new CSMasterCallBack<T>() {
            public void onSuccess(T t) {
                boolean user = t instanceof CSMasterGotUserInfo;
                System.out.println(what + ": " + (user ? ((CSMasterGotUserInfo) t).getUid() + " " + ((CSMasterGotUserInfo) t).getToken() : t));
            }

            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println(what + " failed: " + errorInfo.getCode() + " " + errorInfo.getMsg());
            }
        };
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YdMasterSDK sdk = YdMasterSDK.getInstance();
        // Both config values are non-empty. YdMasterSDKTest shows that an empty appKey makes init
        // report failure and makes the later login be refused.
        sdk.init(activity, Map.of("appId", "1001", "appKey", "demo-key"), new CSMasterInitCallBack() {
            public void onInitSuccess() {
                System.out.println("init success");
            }

            public void onInitFail() {
                System.out.println("init fail");
            }
        });
        sdk.setFloatViewSwitchAccountListener(activity, print("switch account"));
        sdk.login(activity, print("login"));

        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo();
        role.mRoleId = "10086";
        role.mRoleName = "hero";
        // Prints one pay line per amount, for product ids "gold6" and "gold30". The channel's buy
        // answers with code 1, so both print as failures with code 1, the same outcome
        // YdMasterSDKTest checks as "pay 1".
        for (String amount : new String[]{"6", "30"}) {
            CSMasterCpPayInfo info = new CSMasterCpPayInfo();
            info.mProductId = "gold" + amount;
            info.mAmount = amount;
            info.mCpUserInfo = role;
            sdk.doPayBySDK(activity, info, print("pay"));
        }
        // Every action is reported, ROLE_LOGOUT included; YdMasterSDKTest expects them to reach
        // the channel as types 100 to 103.
        for (CSMasterGameAction action : CSMasterGameAction.values()) {
            sdk.submitUserInfo(activity, action, role);
        }
        // The factory calls back at once with its one shared API object, so this logs the channel
        // user out right away. YdMasterSDKTest expects that logout to reach the switch-account
        // listener as a failure with code -1000103.
        GPApiFactory.getGPApiForMarshmellow(activity, IGPApi::logout);
        sdk.quit(activity, () -> System.out.println("quit"));
    }
}
