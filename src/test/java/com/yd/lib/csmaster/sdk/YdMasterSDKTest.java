/*
 * Checks YdMasterSDK against the channel API that GPApiFactory hands out. Every callback outcome
 * goes into mResults, success values as they are and failures as "name code", and log output is
 * read back through Robolectric's ShadowLog. setUp clears the singleton field by reflection and
 * keeps the factory's shared API in mChannel, so tests can read its login or fire its logout.
 * channelAnswers swaps the SDK's private mIGPApi for a proxy that forces a chosen result.
 */
package com.yd.lib.csmaster.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterInitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YdMasterSDKTest {
    /**
     * Entries keep arrival order: after init, entry 0 is "init ok", so the first login result
     * lands at index 1.
     */
    private final List<Object> mResults = new ArrayList<>();
    private YdMasterSDK mSdk;
    private Activity mActivity;
    private IGPApi mChannel;

    @Before
    public void setUp() throws Exception {
        // Clears the static masterSDK field before getInstance runs, so that a test does not get
        // the instance an earlier test already initialised.
        field("masterSDK").set(null, null);
        mSdk = YdMasterSDK.getInstance();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback runs synchronously, so mChannel is set before any test body runs;
        // loginGivesTheChannelsUser compares the SDK's user against it.
        GPApiFactory.getGPApiForMarshmellow(mActivity, api -> mChannel = api);
    }

    private void init(String appKey) {
        mSdk.init(mActivity, Map.of("appId", "1001", "appKey", appKey), new CSMasterInitCallBack() {
            public void onInitSuccess() {
                mResults.add("init ok");
            }

            public void onInitFail() {
                mResults.add("init fail");
            }
        });
    }

    private Field field(String name) throws Exception {
        Field field = YdMasterSDK.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * For any IGPApi call, the proxy takes the type of its second parameter and calls that type's
     * first method on args[1] with result. For example, login(activity, obsv) becomes
     * obsv.onFinish(result). Only calls whose second argument is a one-method observer, such as
     * login and buy, can be answered this way.
     */
    private void channelAnswers(Object result) throws Exception {
        field("mIGPApi").set(mSdk, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IGPApi.class},
                (proxy, method, args) -> method.getParameterTypes()[1].getMethods()[0].invoke(args[1], result)));
    }

    private <T> CSMasterCallBack<T> record(String name) {
        return new CSMasterCallBack<T>() {
            public void onSuccess(T t) {
                mResults.add(t);
            }

            public void onFailed(CSMasterErrorInfo errorInfo) {
                mResults.add(name + " " + errorInfo.getCode());
            }
        };
    }

    /**
     * Clears mResults first, so the init entry is gone. It then requires exactly one callback for
     * the pay and returns it: a Bundle on success or "pay <code>" on failure.
     */
    private Object pay(String amount) {
        CSMasterCpPayInfo info = new CSMasterCpPayInfo();
        info.mAmount = amount;
        info.mCpUserInfo = new CSMasterPlatformSubUserInfo();
        mResults.clear();
        mSdk.doPayBySDK(mActivity, info, record("pay"));
        assertEquals(1, mResults.size());
        return mResults.get(0);
    }

    /**
     * Scans every log entry and keeps the last message that begins with start, giving null when
     * none does.
     */
    private String lastLog(String start) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            found = item.msg.startsWith(start) ? item.msg : found;
        }
        return found;
    }

    @Test
    public void applicationStartLogs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YdMasterApplication);
        assertEquals("打印YdMasterApplication", lastLog("打印"));
    }

    @Test
    public void initWithConfigSucceeds() {
        init("key");
        assertEquals(List.of("init ok"), mResults);
    }

    @Test
    public void loginGivesTheChannelsUser() throws Exception {
        init("key");
        mSdk.login(mActivity, record("login"));
        // The channel's login makes a new random uin and token each time, so the expected values
        // are read back from mChannel rather than fixed.
        CSMasterGotUserInfo user = (CSMasterGotUserInfo) mResults.get(1);
        assertEquals(mChannel.getLoginUin(), user.getUid());
        assertEquals(mChannel.getLoginToken(), user.getToken());
        // A forced channel login error of 1 is expected to reach the game as -100103, not as 1.
        channelAnswers(new GPUserResult(1));
        mSdk.login(mActivity, record("login"));
        assertEquals("login -100103", mResults.get(2));
    }

    @Test
    public void payReturnsTheFrameworksOrderOnceBought() throws Exception {
        init("key");
        // The channel's own buy answers with code 1, and that code is expected to come through
        // unchanged.
        assertEquals("pay 1", pay("6"));
        channelAnswers(new GPPayResult(0));
        Bundle bundle = (Bundle) pay("6");
        // The last "order " log is written by onGotOrderInfo with an id of the form
        // "guopan-<uuid>". The Bundle's key_order_id must equal that id.
        assertEquals(lastLog("order "), "order " + bundle.getString("key_order_id"));
    }

    @Test
    public void roleReportSendsTheActionsType() {
        init("key");
        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo();
        role.mRoleId = "r1";
        // The actions are listed in the order that should give types 100, 101, 102 and 103. The
        // trailing comma in the match stops "mType=100" from matching a longer number such as
        // 1000.
        CSMasterGameAction[] actions = {CSMasterGameAction.ENTER_SERVER, CSMasterGameAction.LEVEL_UP,
                CSMasterGameAction.CREATE_ROLE, CSMasterGameAction.ROLE_LOGOUT};
        for (int i = 0; i < 4; i++) {
            mSdk.submitUserInfo(mActivity, actions[i], role);
            assertTrue(lastLog("角色上报").contains("mType=" + (100 + i) + ","));
            // The channel's uploadPlayerInfo reports success only for types 100 to 103 with a
            // non-empty mPlayerId, which is why role carries the id "r1".
            assertEquals("上报数据回调:成功", lastLog("上报数据回调"));
        }
    }

    @Test
    public void channelLogoutReachesSwitchAccountListener() {
        init("key");
        mSdk.setFloatViewSwitchAccountListener(mActivity, record("switch"));
        // The channel's logout clears its user and calls the observer the SDK registered. The test
        // expects that observer call to become a -1000103 failure on the switch listener.
        mChannel.logout();
        assertEquals(List.of("init ok", "switch -1000103"), mResults);
    }

    @Test
    public void quitRunsTheGamesQuit() {
        init("key");
        mSdk.quit(mActivity, () -> mResults.add("quit"));
        assertEquals(List.of("init ok", "quit"), mResults);
    }

    @Test
    public void channelIdentity() {
        // No init is needed for these; they are expected as constant values.
        assertEquals("guopan", mSdk.getChannelName());
        assertEquals("5.0.0", mSdk.getPlatformVersion());
        assertArrayEquals(new String[]{"appId", "appKey"}, mSdk.getConfigKeys());
        assertTrue(mSdk.hadPlatformQuitUI());
    }

    @Test
    public void lifecycleKeepsTheSession() {
        init("key");
        mSdk.onCreate(mActivity);
        mSdk.onStart(mActivity);
        mSdk.onResume(mActivity);
        mSdk.onPause(mActivity);
        mSdk.onStop(mActivity);
        mSdk.onRestart(mActivity);
        mSdk.onActivityResult(mActivity, 1, Activity.RESULT_OK, null);
        mSdk.onDestroy(mActivity);
        mSdk.destroySDK(mActivity);
        mSdk.login(mActivity, record("login"));
        assertTrue(mResults.get(1) instanceof CSMasterGotUserInfo);
    }

    @Test
    public void initConfigErrorFailsAndLoginIsRefused() {
        // The empty appKey makes the channel's initSdk answer code 2. Login after the failed init
        // is refused with the same -100103 as a failed channel login.
        init("");
        mSdk.login(mActivity, record("login"));
        assertEquals(List.of("init fail", "login -100103"), mResults);
    }

    @Test
    public void loginBeforeInitGoesToSwitchAccountListener() {
        mSdk.setFloatViewSwitchAccountListener(mActivity, record("switch"));
        mSdk.login(mActivity, record("login"));
        assertEquals(List.of("switch -1000103"), mResults);
    }

    @Test
    public void orderRefusedByServerFailsThePay() {
        init("key");
        // Float.parseFloat("0") gives 0, which is not above zero, so onGotOrderInfo fails with
        // code -2 before any order id is made.
        assertEquals("pay -2", pay("0"));
    }
}
