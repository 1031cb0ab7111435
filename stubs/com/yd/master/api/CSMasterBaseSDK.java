// Stand-in for the master framework (the host), its two server calls done locally.
package com.yd.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterInitCallBack;
import com.yd.master.callback.CSMasterQuitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterConfigInfo;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.pay.CSMasterGotPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;
import com.yd.master.utils.LogUtil;

import java.util.Map;
import java.util.UUID;

public abstract class CSMasterBaseSDK {
    protected Activity mActivity;
    protected CSMasterConfigInfo configInfo = new CSMasterConfigInfo();
    protected CSMasterInitCallBack initCallBack;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;

    public void init(Activity activity, Map<String, String> gameConfig, CSMasterInitCallBack callBack) {
        initCallBack = callBack;
        for (String key : getConfigKeys()) {
            configInfo.getSdkConfigMap().put(key, gameConfig.get(key));
        }
        initGameActivity(activity);
    }

    public void initGameActivity(Activity activity) {
        mActivity = activity;
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo cpPayInfo, CSMasterCallBack<Bundle> callBack) {
        payCallBack = callBack;
    }

    protected void onGotUserInfo(Activity activity, String channel, Map<String, String> map,
                                 CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        String uin = map.get("game_uin"), token = map.get("token");
        if (TextUtils.isEmpty(uin) || TextUtils.isEmpty(token)) {
            callBack.onFailed(new CSMasterErrorInfo(-1, channel + ": no uin or token"));
        } else {
            callBack.onSuccess(new CSMasterGotUserInfo(uin, token));
        }
    }

    protected void onGotOrderInfo(Activity activity, String channel, CSMasterCpPayInfo cpPayInfo,
                                  Map<String, Object> map, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        if (Float.parseFloat(cpPayInfo.getAmount()) > 0) {
            String orderId = channel + "-" + UUID.randomUUID();
            LogUtil.i("order " + orderId);
            callBack.onSuccess(new CSMasterGotPayInfo(orderId, cpPayInfo.getExt()));
            return;
        }
        callBack.onFailed(new CSMasterErrorInfo(-2, "bad amount: " + cpPayInfo.getAmount()));
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo userInfo) {
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> listener) {
    }

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    public abstract boolean hadPlatformQuitUI();

    public abstract String getPlatformVersion();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public void onCreate(Context context) {
    }

    public void onStart(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onRestart(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    public void destroySDK(Context context) {
    }
}
