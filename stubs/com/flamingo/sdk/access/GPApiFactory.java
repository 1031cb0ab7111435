// Stand-in for the channel's SDK: one IGPApi that answers at once; buy answers unpaid.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

public class GPApiFactory {
    private static final IGPApi API = new IGPApi() {
        private String mUin, mToken;
        private IGPSDKInnerEventObserver mObserver;

        public void setLogOpen(boolean open) {
        }

        public void onCreate(Activity activity) {
        }

        public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
            obsv.onInitFinish(new GPSDKInitResult(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? 2 : 0));
        }

        public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
            mObserver = observer;
        }

        public void login(Activity activity, IGPUserObsv obsv) {
            mUin = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
            mToken = UUID.randomUUID().toString();
            obsv.onFinish(new GPUserResult(0));
        }

        public String getLoginUin() {
            return mUin;
        }

        public String getLoginToken() {
            return mToken;
        }

        public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
            obsv.onPayFinish(new GPPayResult(1));
        }

        public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
            boolean ok = info.mType >= 100 && info.mType <= 103 && !TextUtils.isEmpty(info.mPlayerId);
            obsv.onUploadFinish(new GPUploadPlayerInfoResult(ok ? 0 : 1));
        }

        public void exit(IGPExitObsv obsv) {
            obsv.onExitFinish(new GPExitResult(1));
        }

        public void logout() {
            mUin = mToken = null;
            if (mObserver != null) {
                mObserver.onSdkLogout();
            }
        }
    };

    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(API);
    }
}
