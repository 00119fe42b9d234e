/*
 * Declares three callbacks: live-start state, invite friends, and a PolyvPlayError network
 * failure.
 */
package com.zalnoza.app.study.function.live;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public interface LiveVideoStartListener {

    void isLiveStart(boolean isStart);

    void inviteFriends();

    void netError(PolyvPlayError error);

}
