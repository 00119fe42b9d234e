/*
 * Binds media entries to AliVideoView rows. The source is videoId/playAuth when playAuth is
 * present and playUrl otherwise, and a cover is set when coverUrl is non-empty. Bound views are
 * kept in a SparseArray keyed by layout position, and lastPosition tracks the row whose start
 * event came last. When a row starts while a different recorded row is still playing, that earlier
 * player is paused. The adapter-wide listener hears every start, and the bulk pause, stop and
 * release methods walk every recorded view.
 */
package com.zalnoza.app.study.function.exam.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.widget.AliVideoView;

import java.util.List;

public class AreaVideoAdapter extends BaseQuickAdapter<ExercisesMediaResponseEntity, BaseViewHolder> {

    /**
     * Position of the row that started last, or -1 before any start.
     */
    private int lastPosition = -1;

    private SparseArray<AliVideoView> mSparseArray = new SparseArray<>();

    private OnStartListener startListener;

    public AreaVideoAdapter(int layoutResId, List<ExercisesMediaResponseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExercisesMediaResponseEntity item) {
        AliVideoView videoView = baseViewHolder.getView(R.id.ali_video_view);

        mSparseArray.put(baseViewHolder.getLayoutPosition(), videoView);

        //初始化数据
        if (TextUtils.isEmpty(item.playAuth) && TextUtils.isEmpty(item.playUrl)) {//无地址，错误播放地址处理
            // Only a toast; binding continues below.
            ToastUtils.show("加载视频" + (baseViewHolder.getLayoutPosition() + 1) + "初始化失败");
        }
        // A source is always set here, so with both fields empty the empty playUrl is passed.
        if (TextUtils.isEmpty(item.playAuth)) {
            videoView.setDataSource(item.playUrl);
        } else {
            videoView.setDataSource(item.videoId,item.playAuth);
        }

        //初始化封面图
        if (!TextUtils.isEmpty(item.coverUrl)) {
            videoView.setCover(item.coverUrl);
        }

        //设置播放点击的监听事件
        videoView.setOnStartListener(new AliVideoView.OnStartListener() {
            @Override
            public void onStart() {
                // The outside listener is told before the earlier player is paused.
                if (startListener != null) {
                    startListener.onStart();
                }
                // The first start only records its position.
                if (lastPosition == -1) {
                    lastPosition = baseViewHolder.getLayoutPosition();
                } else {
                    AliVideoView lastPlayer = mSparseArray.get(lastPosition);
                    // No view recorded at the old position, so nothing to pause; the new row just
                    // takes over.
                    if (lastPlayer == null) {
                        lastPosition = baseViewHolder.getLayoutPosition();
                    } else {
                        //判断位置一样还是不一样播放视频
                        if (lastPosition != baseViewHolder.getLayoutPosition()) {
                            // Example: row 1 is playing and row 3 starts, so key 1 is paused and
                            // lastPosition becomes 3. Starting the same row again pauses nothing.
                            if (lastPlayer.isPlaying()) {
                                lastPlayer.pause();
                            }
                        }
                        lastPosition = baseViewHolder.getLayoutPosition();
                    }
                }
            }
        });
    }

    public AliVideoView getCurrentPlayer() {
        // Checks -1 before the lookup and returns null until some row has started.
        return lastPosition == -1 ? null : mSparseArray.get(lastPosition);
    }

    /**
     * Only playing views are paused. An exception ends the loop early.
     */
    public void pauseAllVideo() {
        try {
            if (null != mSparseArray && mSparseArray.size() > 0) {
                for (int i = 0; i < mSparseArray.size(); i++) {
                    AliVideoView view = mSparseArray.valueAt(i);
                    if (null != view && view.isPlaying()) {
                        view.pause();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stop is called on every non-null view, whatever its state.
     */
    public void stopAllVideo() {
        try {
            if (null != mSparseArray && mSparseArray.size() > 0) {
                for (int i = 0; i < mSparseArray.size(); i++) {
                    AliVideoView view = mSparseArray.valueAt(i);
                    if (null != view) {
                        view.stop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Released views stay recorded in the array.
     */
    public void releaseAllVideo() {
        try {
            if (null != mSparseArray && mSparseArray.size() > 0) {
                for (int i = 0; i < mSparseArray.size(); i++) {
                    AliVideoView view = mSparseArray.valueAt(i);
                    if (null != view) {
                        view.release();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    public interface OnStartListener {
        void onStart();
    }
}
