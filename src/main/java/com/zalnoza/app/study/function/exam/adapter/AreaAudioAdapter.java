/*
 * Binds each media entry to an AliVoiceView row titled "区域" plus its one-based position, feeding
 * it either a playUrl or a videoId/playAuth pair. Every bound view is recorded in a SparseArray
 * keyed by layout position. lastPosition remembers the row clicked last, and a click on a
 * different row stops, resets and flags for restart the earlier player if it is still playing.
 * Each row's start event is forwarded to the single adapter-wide listener. The pause, stop and
 * release methods act on every view recorded so far.
 */
package com.zalnoza.app.study.function.exam.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.widget.AliVoiceView;

import java.util.List;

public class AreaAudioAdapter extends BaseQuickAdapter<ExercisesMediaResponseEntity, BaseViewHolder> {

    /**
     * Position of the last clicked row, or -1 before any click.
     */
    private int lastPosition = -1;

    /**
     * Re-binding a position overwrites its entry, but a recycled view stays under its old key too,
     * so one view can appear under several positions.
     */
    private SparseArray<AliVoiceView> mSparseArray = new SparseArray<>();

    private OnStartListener startListener;

    public AreaAudioAdapter(int layoutResId, List<ExercisesMediaResponseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExercisesMediaResponseEntity item) {
        AliVoiceView aliVoiceView = baseViewHolder.getView(R.id.ali_voice_view);
        mSparseArray.put(baseViewHolder.getLayoutPosition(), aliVoiceView);
        aliVoiceView.setTitle("区域" + (baseViewHolder.getLayoutPosition() + 1));
        // A source is set only when playAuth or playUrl is non-empty; with both empty, only a
        // toast naming the one-based area is shown.
        if (!TextUtils.isEmpty(item.playAuth) || !TextUtils.isEmpty(item.playUrl)) {
            setDataSource(item, aliVoiceView);
        } else {
            ToastUtils.show("加载区域音频" + (baseViewHolder.getLayoutPosition() + 1) + "失败");
        }
        aliVoiceView.setOnAliPlayerClickListener(new AliVoiceView.OnAliPlayerClickListener() {
            @Override
            public void onClick() {
                //判断位置一样还是不一样播放音频
                if (lastPosition != -1 && lastPosition != baseViewHolder.getLayoutPosition()) {
                    // Only a different, earlier clicked row is touched; clicking the same row
                    // again leaves its player alone. For example, clicking row 2 after row 0 looks
                    // up key 0 and, if that player is playing, stops and resets it and sets
                    // restart.
                    AliVoiceView lastPlayer = mSparseArray.get(lastPosition);
                    if (lastPlayer != null && lastPlayer.isPlaying()) {
                        lastPlayer.stop();
                        lastPlayer.reset();
                        lastPlayer.setRestart(true);
                    }
                }
                // Updated after the stop step so the lookup above still uses the previous
                // position.
                lastPosition = baseViewHolder.getLayoutPosition();
            }
        });
        // startListener is read when the event fires, so a listener set after binding is still
        // notified.
        aliVoiceView.setOnStartListener(() -> {
            if (null != startListener) {
                startListener.onStart();
            }
        });
    }

    /**
     * playAuth wins: when it is present, videoId and playAuth are used, otherwise playUrl.
     */
    private void setDataSource(ExercisesMediaResponseEntity exercisesMediaResponseEntity, AliVoiceView aliVoiceView) {
        if (TextUtils.isEmpty(exercisesMediaResponseEntity.playAuth)) {
            aliVoiceView.setDataSource(exercisesMediaResponseEntity.playUrl);
        } else {
            aliVoiceView.setDataSource(exercisesMediaResponseEntity.videoId, exercisesMediaResponseEntity.playAuth);
        }
    }

    /**
     * Returns null while lastPosition is -1 or no view is recorded there, as SparseArray.get does
     * for a missing key.
     */
    public AliVoiceView getCurrentPlayer() {
        return mSparseArray.get(lastPosition);
    }

    /**
     * Pauses only views that report playing. An exception ends the loop, so views after the
     * failing one are skipped.
     */
    public void pauseAllAudio() {
        try {
            AliVoiceView view;
            if (null != mSparseArray && mSparseArray.size() > 0) {
                for (int i = 0; i < mSparseArray.size(); i++) {
                    view = mSparseArray.valueAt(i);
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
     * Stop is called on every non-null view, playing or not.
     */
    public void stopAllAudio() {
        try {
            AliVoiceView view;
            if (null != mSparseArray && mSparseArray.size() > 0) {
                for (int i = 0; i < mSparseArray.size(); i++) {
                    view = mSparseArray.valueAt(i);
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
     * Entries stay in the array after release, so later calls still reach the released views.
     */
    public void releaseAllAudio() {
        try {
            AliVoiceView view;
            if (null != mSparseArray && mSparseArray.size() > 0) {
                for (int i = 0; i < mSparseArray.size(); i++) {
                    view = mSparseArray.valueAt(i);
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
