/*
 * Wraps an AliAnswerVoiceView as a BasePlayerBean, so a presenter holding several players can
 * pause it through stop and free it through destroy.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.zalnoza.app.study.widget.AliAnswerVoiceView;

/**
 * 答案音频/视频播放
 */
public class AliAnswerVoiceViewPlayer extends BasePlayerBean<AliAnswerVoiceView> {

    public AliAnswerVoiceViewPlayer(AliAnswerVoiceView t) {
        super(t);
    }

    @Override
    public void play() {
    }

    @Override
    public void stop() {
        player.pause();
    }

    @Override
    public void destroy() {
        player.release();
    }
}
