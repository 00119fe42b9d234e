/*
 * Creates the audio and video widgets used by exercises, points them at a media source taken from
 * response entities, builds RecyclerViews for lists of such items, and stops and resets players.
 * Every config method applies one rule: a play-auth token takes precedence over a plain URL, and
 * when both are empty it returns false without touching the view, otherwise it sets the source and
 * returns true. The MediaPlayerInfoResponseEntity overloads also show a toast when they fail,
 * while the ExercisesMediaResponseEntity overloads fail silently. The init methods attach
 * FrameLayout.LayoutParams, so the created views fit a FrameLayout parent.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.ExercisesMediaType;
import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.MediaPlayerInfoResponseEntity;
import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;
import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;
import com.zalnoza.app.study.widget.AliAnswerVoiceView;
import com.zalnoza.app.study.widget.AliVideoView;
import com.zalnoza.app.study.widget.AliVoiceView;

public class ExercisesMediaPlayerHelper {

    /**
     * Full width with a fixed height read from the dp_px_194 dimension resource;
     * getDimensionPixelOffset converts it to whole pixels by truncating.
     */
    public static AliVideoView initVideoView(Context context) {
        AliVideoView videoView = new AliVideoView(context);

        int h = context.getResources().getDimensionPixelOffset(R.dimen.dp_px_194);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, h);

        videoView.setLayoutParams(params);

        return videoView;
    }

    /**
     * Fills its parent in both directions, unlike the fixed-height video view.
     */
    public static AliVoiceView initVoiceView(Context context) {
        AliVoiceView voiceView = new AliVoiceView(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        voiceView.setLayoutParams(params);

        return voiceView;
    }

    public static AliAnswerVoiceView initAnswerVoiceView(Context context) {
        AliAnswerVoiceView voiceView = new AliAnswerVoiceView(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        voiceView.setLayoutParams(params);
        return voiceView;
    }

    /**
     * Source rule traced: playAuth "" with playUrl set uses the URL alone; a non-empty playAuth
     * uses videoId plus playAuth even when a URL is also present. The cover is applied only when
     * coverUrl is non-empty.
     */
    public static boolean configVideoPlayer(ExercisesMediaResponseEntity entity, AliVideoView videoView) {
        if (TextUtils.isEmpty(entity.playAuth) && TextUtils.isEmpty(entity.playUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(entity.playAuth)) {
            videoView.setDataSource(entity.playUrl);
        } else {
            videoView.setDataSource(entity.videoId, entity.playAuth);
        }

        if (!TextUtils.isEmpty(entity.coverUrl)) {
            videoView.setCover(entity.coverUrl);
        }
        return true;
    }

    /**
     * Same source precedence and false result as the video variant, but with no cover step.
     */
    public static boolean configAudioPlayer(ExercisesMediaResponseEntity entity, AliAnswerVoiceView voiceView) {
        if (TextUtils.isEmpty(entity.playAuth) && TextUtils.isEmpty(entity.playUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(entity.playAuth)) {
            voiceView.setDataSource(entity.playUrl);
        } else {
            voiceView.setDataSource(entity.videoId, entity.playAuth);
        }
        return true;
    }


    /**
     * Vertical linear list of video items with the over-scroll effect turned off.
     */
    public static RecyclerView addAreaVideo(Context context, AreaVideoAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public static RecyclerView addAreaAudio(Context context, AreaAudioAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Audio items are laid out as a two-column grid rather than a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * stop() is called only while playing; reset() runs every time.
     */
    public static void resetVideoPlayer(AliVideoView videoView) {
        if (videoView.isPlaying()) {
            videoView.stop();
        }

        videoView.reset();
    }

    public static void resetAudioPlayer(AliVoiceView voiceView) {
        if (voiceView.isPlaying()) {
            voiceView.stop();
        }
        voiceView.reset();
        // Only the audio reset sets this flag after reset; the video reset does not.
        voiceView.setRestart(true);
    }

    /**
     * entity.data is dereferenced without a null check, so it must be present. QUESTION_VIDEO
     * reads the title video list and ANSWER_VIDEO reads the resolution video fields; any other
     * type shows a toast and returns false.
     */
    public static boolean configVideoPlayer(MediaPlayerInfoResponseEntity entity, AliVideoView videoView, ExercisesMediaType type) {
        switch (type) {
            case QUESTION_VIDEO:
                // A null or empty list fails with a toast; otherwise only the first element is
                // used and any later ones are ignored.
                if (null != entity.data.titleVideoInfoVOList && entity.data.titleVideoInfoVOList.size() > 0) {
                    String playAuth = entity.data.titleVideoInfoVOList.get(0).titleVideoPlayAuth;
                    String coverUrl = entity.data.titleVideoInfoVOList.get(0).titleVideoCoverUrl;
                    if (TextUtils.isEmpty(playAuth) && TextUtils.isEmpty(entity.data.titleVideoInfoVOList.get(0).titleVideoPlayUrl)) {
                        ToastUtils.show("初始化题干视频出错");
                        return false;
                    }

                    if (TextUtils.isEmpty(playAuth)) {
                        videoView.setDataSource(entity.data.titleVideoInfoVOList.get(0).titleVideoPlayUrl);
                    } else {
                        videoView.setDataSource(entity.data.titleVideoInfoVOList.get(0).titleVideoId, playAuth);
                    }

                    if (!TextUtils.isEmpty(coverUrl)) {
                        videoView.setCover(coverUrl);
                    }
                } else {
                    ToastUtils.show("初始化题干视频出错");
                    return false;
                }
                break;
            case ANSWER_VIDEO:
                // Answer video takes its token, cover and URL from flat resolution fields on
                // entity.data rather than from a list.
                String playAuth = entity.data.resolutionVideoPlayAuth;
                String coverUrl = entity.data.resolutionVideoCoverUrl;
                String playUrl = entity.data.resolutionVideoPlayUrl;
                if (TextUtils.isEmpty(playAuth) && TextUtils.isEmpty(playUrl)) {
                    ToastUtils.show("初始化解析视频出错");
                    return false;
                }

                if (TextUtils.isEmpty(playAuth)) {
                    videoView.setDataSource(playUrl);
                } else {
                    videoView.setDataSource(entity.data.resolutionVideoId, playAuth);
                }

                if (!TextUtils.isEmpty(coverUrl)) {
                    videoView.setCover(coverUrl);
                }
                break;
            default:
                ToastUtils.show("初始化视频出错");
                return false;
        }
        return true;
    }

    /**
     * Audio source comes from the resolution audio fields, with the same token-over-URL
     * precedence; when both are empty it shows a toast and returns false.
     */
    public static boolean configAudioPlayer(MediaPlayerInfoResponseEntity entity, AliVoiceView voiceView) {
        String playAuth = entity.data.resolutionAudioPlayAuth;
        String playUrl = entity.data.resolutionAudioPlayUrl;
        if (TextUtils.isEmpty(playAuth) && TextUtils.isEmpty(playUrl)) {
            ToastUtils.show("初始化解析音频出错");
            return false;
        }

        if (TextUtils.isEmpty(playAuth)) {
            voiceView.setDataSource(playUrl);
        } else {
            voiceView.setDataSource(entity.data.resolutionAudioId, playAuth);
        }

        return true;
    }
}
