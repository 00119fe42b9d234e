package com.zalnoza.app.study.function.live.polyv.ppt;

import android.view.View;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;

/**
 * 聚合播放器PPT子View的封装接口
 *
 */
public interface IPolyvPPTItem<T extends IPolyvMediaController> {

    /**
     * 获得{@link IPolyvPPTView}的View
     *
     */
    View getItemRootView();

    /**
     * 获得{@link IPolyvPPTView}
     *
     */
    IPolyvPPTView getPPTView();

    /**
     * 添加播放器的控制器
     *
     * @param view 播放器的控制器
     */
    void addMediaController(T view);

}
