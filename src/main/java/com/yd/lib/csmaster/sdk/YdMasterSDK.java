/*
 * Adapts the base channel SDK contract to the IGPApi platform SDK, translating platform result
 * codes into CSMasterCallBack success or failure calls. initGameActivity must run first: the
 * IGPApi instance arrives asynchronously, and only then is the platform initialised, which sets
 * mIsInitSuc. login checks that flag before starting the platform login and passing the token and
 * uin to onGotUserInfo. doPayBySDK asks onGotOrderInfo for an order before handing it to the
 * platform purchase. A listener stored by setFloatViewSwitchAccountListener is shared by the
 * platform logout event and by a login attempted before initialisation.
 */
package com.yd.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.yd.master.api.CSMasterBaseSDK;
import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterQuitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.pay.CSMasterGotPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;
import com.yd.master.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class YdMasterSDK extends CSMasterBaseSDK {
    private final String CHANNEL_NAME = "guopan";

    /**
     * Stays null until the GPApiFactory callback fires, so every method that dereferences it
     * depends on initGameActivity having completed; quit is the only method that checks for null.
     */
    private IGPApi mIGPApi;

    /**
     * Set only on init result code 0 and never reset; login uses it to decide whether the platform
     * login can be started.
     */
    private boolean mIsInitSuc = false;

    /**
     * Registered listener that receives the failure when the platform reports a logout, or when
     * login is called before init succeeded.
     */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

    private static YdMasterSDK masterSDK;

    /**
     * Lazily creates the shared instance with a second null check inside the class lock, so two
     * threads racing on first use still get the same object.
     */
    public static YdMasterSDK getInstance(){
        if (masterSDK==null){
            synchronized (YdMasterSDK.class){
                if (masterSDK==null){
                    masterSDK=new YdMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    @Override
    public void initGameActivity(Activity activity) {
        super.initGameActivity(activity);

        // The API object is delivered through a callback rather than returned, so initialisation,
        // logging setup and the logout observer are all set up from inside it.
        GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
            @Override
            public void onCallBack(IGPApi igpApi) {
                Log.e("tag","igpApi不为空："+igpApi);
                mIGPApi=igpApi;
                mIGPApi.setLogOpen(true);
                // The platform onCreate is given the activity before initSdk runs; initSDK itself
                // is passed the mActivity field rather than this parameter.
                mIGPApi.onCreate(activity);
                initSDK(mActivity);

                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkLogout() {
                        Log.e("tag","sdk登出回调:登录成功");
                        // With no switch listener registered, a platform logout is silently
                        // dropped.
                        if (switchCallBack!=null){
                            switchCallBack.onFailed(new CSMasterErrorInfo(-1000103,"用户失效"));
                            Log.e("tag","====退出账号=====");
                        }
                    }

                    @Override
                    public void onSdkSwitchAccount() {

                    }
                });

            }
        });
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }

    /**
     * appId and appKey are read from the SDK config map under the same names getConfigKeys
     * declares; a non-String value there would fail the cast.
     */
    private void initSDK(Activity activity){
        mIGPApi.initSdk(activity,(String) configInfo.getSdkConfigMap().get("appId"),(String) configInfo.getSdkConfigMap().get("appKey"),
                new IGPSDKInitObsv() {
                    @Override
                    public void onInitFinish(GPSDKInitResult gpsdkInitResult) {
                        // Codes 1 to 3 all map to onInitFail and differ only in the log; any other
                        // code matches no case, so initCallBack is never called and mIsInitSuc
                        // stays false.
                        switch (gpsdkInitResult.mInitErrCode){
                            case 0:
                                Log.e("tag","sdk初始化回调:初始化成功");
                                mIsInitSuc=true;
                                initCallBack.onInitSuccess();
                                break;
                            case 1:
                                Log.e("tag","sdk初始化回调:初始化网络错误");
                                initCallBack.onInitFail();
                                break;
                            case 2:
                                Log.e("tag","sdk初始化回调:初始化配置错误");
                                initCallBack.onInitFail();
                                break;
                            case 3:
                                Log.e("tag","sdk初始化回调:游戏需要更新");
                                initCallBack.onInitFail();
                                break;
                        }
                    }
                });
    }

    @Override
    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        // Order of checks matters: an uninitialised SDK with a switch listener reports the failure
        // to that listener instead of loginCallBack, so the caller of login hears nothing in that
        // case.
        if (mIsInitSuc){
            sdkLogin();
        }else if (switchCallBack!=null){
            switchCallBack.onFailed(new CSMasterErrorInfo(-1000103,"用户失效"));
            Log.e("tag","sdk未初始化登录切换");
        }else {
            loginCallBack.onFailed(new CSMasterErrorInfo(-100103,"登录失败"));
            Log.e("tag","sdk登录失败");
        }
    }

    private void sdkLogin(){
        mIGPApi.login(mActivity, new IGPUserObsv() {
            @Override
            public void onFinish(GPUserResult gpUserResult) {
                // Only codes 0 and 1 are handled; any other platform login code leaves
                // loginCallBack without a result.
                switch (gpUserResult.mErrCode){
                    case 0:
                        Log.e("tag","登录回调:登录成功");
                        // The platform token and uin are forwarded under the keys token and
                        // game_uin for onGotUserInfo to resolve into a CSMasterGotUserInfo.
                        Map<String,String> loginMap=new HashMap<>();
                        loginMap.put("token",mIGPApi.getLoginToken());
                        loginMap.put("game_uin",mIGPApi.getLoginUin());

                        onGotUserInfo(mActivity, getChannelName(), loginMap, new CSMasterCallBack<CSMasterGotUserInfo>() {
                            @Override
                            public void onSuccess(CSMasterGotUserInfo csMasterGotUserInfo) {
                                loginCallBack.onSuccess(csMasterGotUserInfo);
                            }

                            @Override
                            public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                                // The failure detail from onGotUserInfo is discarded and replaced
                                // by the fixed -100103 error, the same one the platform-failure
                                // branch reports.
                                loginCallBack.onFailed(new CSMasterErrorInfo(-100103,"登录失败"));

                            }
                        });

                        break;
                    case 1:
                        Log.e("tag","sdk登录回调:登录失败");
                        loginCallBack.onFailed(new CSMasterErrorInfo(-100103,"登录失败"));
                        break;
                }
            }
        });
    }

    @Override
    public void doPayBySDK(Context context, final CSMasterCpPayInfo masterCpPayInfo, final CSMasterCallBack<Bundle> masterPayCallBack) {
        super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);

        // An empty extra map is passed; the order id and ext used below come back in the
        // CSMasterGotPayInfo.
        Map<String, Object> paymap = new HashMap<>();
        onGotOrderInfo(mActivity, getChannelName(), masterCpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(final CSMasterGotPayInfo csMasterGotPayInfo) {

                GPSDKGamePayment payParam = new GPSDKGamePayment();
                payParam.mItemName = masterCpPayInfo.getProductName();
                payParam.mPaymentDes = masterCpPayInfo.getProductNameNoCount();
                // Float.valueOf turns the amount into the float price the payment object takes.
                payParam.mItemPrice = Float.valueOf(masterCpPayInfo.getAmount()) ;
                payParam.mItemCount = masterCpPayInfo.getCount();  //  包含商品的数量，如 30元宝 其中 mItemCount =30
                payParam.mCurrentActivity = mActivity;
                // The order id from onGotOrderInfo becomes the platform serial number and is also
                // the value returned in the success Bundle, so both sides refer to the same order.
                payParam.mSerialNumber = csMasterGotPayInfo.getOrderId();
                payParam.mItemId   =  masterCpPayInfo.getProductId();   // 商品标识
                payParam.mReserved   = csMasterGotPayInfo.getExt();   // 透传信息
                payParam.mPlayerId   = masterCpPayInfo.getCpUserInfo().getRoleId();  // 角色ID
                payParam.mPlayerNickName   = masterCpPayInfo.getCpUserInfo().getRoleName();   //角色名称
                payParam.mServerId   = masterCpPayInfo.getZoneId();   //服务器id
                payParam.mServerName   = masterCpPayInfo.getZoneName();   //服务器name
                Log.e("tag","支付区服id:"+masterCpPayInfo.getZoneId()+",支付区服名："+masterCpPayInfo.getZoneName());
                payParam.mRate   =  masterCpPayInfo.getRatio();   //分成比例
                Log.e("tag","比率："+masterCpPayInfo.getRatio()+"商品id:"+masterCpPayInfo.getProductId());

                mIGPApi.buy(payParam, new IGPPayObsv() {
                    @Override
                    public void onPayFinish(GPPayResult gpPayResult) {
                        // Any non-zero platform code is passed through unchanged as the error
                        // code; results go to the payCallBack field, not the masterPayCallBack
                        // parameter.
                        if (gpPayResult.mErrCode!=0){
                            payCallBack.onFailed(new CSMasterErrorInfo(gpPayResult.mErrCode,"支付失败"));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key_order_id", csMasterGotPayInfo.getOrderId());
                        payCallBack.onSuccess(bundle);
                    }
                });

            }

            @Override
            public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                payCallBack.onFailed(masterErrorInfo);
            }
        });
    }

    @Override
    public void submitUserInfo(Context context, CSMasterGameAction masterGameAction, CSMasterPlatformSubUserInfo userInfo) {
        super.submitUserInfo(context, masterGameAction, userInfo);
        // Only these four actions are reported to the platform; any other CSMasterGameAction is
        // ignored after the base call.
        if (masterGameAction == CSMasterGameAction.ENTER_SERVER){

            //上报角色数据
            uploadPlayerInfo(masterGameAction,userInfo);
        }else if (masterGameAction == CSMasterGameAction.ROLE_LOGOUT){

            //上报角色数据
            uploadPlayerInfo(masterGameAction,userInfo);
        }else if (masterGameAction == CSMasterGameAction.LEVEL_UP){

            //上报角色数据
            uploadPlayerInfo(masterGameAction,userInfo);
        }else if (masterGameAction == CSMasterGameAction.CREATE_ROLE){

            //上报角色数据
            uploadPlayerInfo(masterGameAction,userInfo);
        }
    }

    /**
     * Callers pass only the four actions below, so mType is always one of them: ENTER_SERVER 100,
     * LEVEL_UP 101, CREATE_ROLE 102, ROLE_LOGOUT 103.
     */
    private void uploadPlayerInfo(CSMasterGameAction action,CSMasterPlatformSubUserInfo userInfo){
        GPSDKPlayerInfo gpsdkPlayerInfo=new GPSDKPlayerInfo();
        if (action==CSMasterGameAction.ENTER_SERVER){
            gpsdkPlayerInfo.mType=100;
        }else if (action==CSMasterGameAction.ROLE_LOGOUT){
            gpsdkPlayerInfo.mType=103;
        }else if (action==CSMasterGameAction.LEVEL_UP){
            gpsdkPlayerInfo.mType=101;
        }else if (action==CSMasterGameAction.CREATE_ROLE){
            gpsdkPlayerInfo.mType=102;
        }
        gpsdkPlayerInfo.mGameLevel=userInfo.getGameLevel();  //游戏角色等级
        gpsdkPlayerInfo.mPlayerId=userInfo.getRoleId();  //玩家唯一标识ID
        gpsdkPlayerInfo.mPlayerNickName=userInfo.getRoleName();   //玩家游戏内昵称
        gpsdkPlayerInfo.mServerId=userInfo.getZoneId();  //玩家游戏所在服务器ID
        gpsdkPlayerInfo.mServerName=userInfo.getZoneName();  //玩家游戏所在服务器名字
        // Balance is always sent as 0 because the submitted user info carries no balance value
        // here.
        gpsdkPlayerInfo.mBalance=0;    //游戏玩家人民币余额
        gpsdkPlayerInfo.mGameVipLevel=userInfo.getVipLevel();   //游戏内玩家vip等级
        gpsdkPlayerInfo.mPartyName=userInfo.getGuildName();   //游戏内玩家所在帮派

        Log.e("tag","角色上报："+gpsdkPlayerInfo.toString());
        mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
                // The upload result is only logged; a failed report is not retried or surfaced to
                // the game.
                if (gpUploadPlayerInfoResult.mResultCode==0){
                  Log.e("tag","上报数据回调:成功");
                }else {
                    Log.e("tag","上报数据回调:失败");
                }
            }
        });
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> listener) {
        super.setFloatViewSwitchAccountListener(context, listener);
        // Replaces any earlier listener; it is read by the platform logout observer and by login.
        switchCallBack=listener;

    }

    @Override
    public void quit(Context context, final CSMasterQuitCallBack quitCallBack) {

        LogUtil.i("==========quit==========");
        // Before the async API callback has run there is no platform exit dialog, so the game is
        // allowed to quit at once.
        if (mIGPApi==null){
            quitCallBack.quit();
            return;
        }
        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult gpExitResult) {
                // Only code 1 calls quitCallBack.quit(); codes 6 and 7 and any other code only log
                // or do nothing, leaving the game running.
                switch (gpExitResult.mResultCode){
                    case 1:
                        quitCallBack.quit();
                        break;
                    case 6:
                        Log.e("tag","退出回调:调用退出弹框失败");
                        break;
                    case 7:
                        Log.e("tag","退出回调:调用关闭退出弹框");
                        break;
                }
            }
        });
    }

    /**
     * These lifecycle hooks only delegate to the base class; the platform SDK receives no
     * lifecycle call other than the onCreate made in initGameActivity.
     */
    @Override
    public void onPause(Context context) {
        super.onPause(context);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
    }

    @Override
    public void onDestroy(Context context) {
        super.onDestroy(context);
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // Returning true tells the base layer the platform shows its own exit UI, matching quit,
        // which defers to the platform exit dialog.
        return true;
    }

    @Override
    public void onStart(Context context) {
        super.onStart(context);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void destroySDK(Context context) {
        super.destroySDK(context);
    }

    @Override
    public String getPlatformVersion() {
        return "5.0.0";
    }

    @Override
    public String[] getConfigKeys() {
        // Names the keys initSDK reads from the SDK config map.
        return new String[]{"appId","appKey"};
    }


    @Override
    public String getChannelName() {
        // This channel name is passed to both onGotUserInfo and onGotOrderInfo.
        return CHANNEL_NAME;
    }
}
