// Stand-in for the channel's SDK.
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
    public int mType;
    public String mGameLevel, mPlayerId, mPlayerNickName, mServerId, mServerName, mGameVipLevel, mPartyName;
    public float mBalance;

    @Override
    public String toString() {
        return "GPSDKPlayerInfo{mType=" + mType + ", mPlayerId=" + mPlayerId + ", mPlayerNickName=" + mPlayerNickName + "}";
    }
}
