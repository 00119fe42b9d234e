/*
 * Plays one trial lesson passed in through the intent, and shows its details and a list of
 * recommended courses. initData reads the serialized item and asks the presenter for details and
 * play info. It asks for Unity practice data only after the storage permission callback.
 * configCommendData, setPlayerData and parseData take the loaded results and fill the views and
 * fields. Playback starts only when the learn button is tapped, which hands the stored play info
 * to the video view. Orientation changes switch the player between small and full-screen modes,
 * and back in landscape returns to portrait instead of closing.
 */
package com.zalnoza.component.function.home.audition;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.cicada.player.utils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseDataBindingActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.databinding.ActivityPlayerAuditionBinding;
import com.zalnoza.app.study.entity.request.AliVideoPlayLogRequestEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.helper.AliVideoActionHelper;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.ClassShareDialogBuilder;
import com.zalnoza.component.dialog.UnityVideoPositionDialog;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.audition.adapter.AuditionPlayerCommendAdapter;
import com.zalnoza.component.function.home.audition.prsenter.AuditionPlayerPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.FileLogHelper;
import com.zalnoza.component.helper.NumberHelper;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.component.widget.video.AliVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 试听页面
 **/
public class AuditionPlayerActivity extends BaseDataBindingActivity<ActivityPlayerAuditionBinding, AuditionPlayerPresenter> {

    private AuditionPlayerCommendAdapter adapter;
    /**
     * Read from the intent in initData. When it is null, initData returns early, so no data is
     * requested and no click handlers or list adapter are set up.
     */
    AuditionEntity.ListBean data;

    UnityVideoPositionDialog.Builder dialog;

    UnitySkillPracticeEntity unitySkillPracticeEntity;

    /**
     * Copied from the intent item so that parseData can pick the practice entry with the same
     * resource id.
     */
    int resourceId;

    private Handler mHandler = new Handler();
    /**
     * Clears the loading placeholders. initViewClick posts it one second later, so the
     * placeholders go away even if setPlayerData has not run yet.
     */
    private Runnable task = () -> {
        BroccoliUtil.clearAllPlaceholders();
    };

    public static void toThis(Context context, AuditionEntity.ListBean data) {
        Intent intent = new Intent(context, AuditionPlayerActivity.class);
        // The item travels as a Serializable extra, and initData reads it back with
        // getSerializableExtra under the same "data" key.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public void setBackGround() {
        // Applies placeholder backgrounds to the detail views until play info arrives and
        // BroccoliUtil.clearAllPlaceholders runs.
        BroccoliUtil.setBackground(binding.title, binding.tvTeacherName, binding.v, binding.playCount, binding.videoTime, binding.tv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_audition;
    }

    @Override
    public String getTitleString() {
        return "试听详情";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected AuditionPlayerPresenter bindPresenter() {
        return new AuditionPlayerPresenter();
    }

    @Override
    protected void initView() {
        // Black status bar with fitsSystemWindows, the same setup updatePlayerViewMode applies
        // when returning to portrait.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        setBackGround();
    }

    @Override
    protected void initData() {
        data = (AuditionEntity.ListBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        resourceId = data.getResourceId();
        mPresenter.getData(data.getResourceId(), data.getResourceTitle(),data.getCourseId());
        mPresenter.requestPlayData(data);
        binding.title.setText(data.getResourceTitle());
        binding.playCount.setText("播放：" + NumberHelper.getCountString(data.getViewNum()));
        Glide.with(this).load(data.getCoverUrl()).into(binding.ivPlayerBackground);
        // The Unity course JSON is requested on any hasPermission callback, whatever isAllGranted
        // says. Denial and cancel do nothing.
        PermissionHelper.checkMyPermission(this, new HasStoragePermissionListener() {
            @Override
            public void hasPermission(boolean isAllGranted) {
                mPresenter.getU3dCourseJson();
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void cancel() {

            }
        }, Permission.Group.STORAGE);
        initViewClick();
    }

    private void initViewClick() {
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuditionPlayerCommendAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are cast to AuditionRoomCommendBean. Plan-type courses open the plan detail
            // page, and any other attribute type opens the video course page with that type.
            AuditionRoomCommendBean recommendBean = (AuditionRoomCommendBean) adapter.getData().get(position);
            if (recommendBean.getCourseAttributeType() == CourseAttributeTypeConst.PLAN) {
                CoursePlanDetailActivity.toThis(getActivity(), recommendBean.getCourseId());
            } else{
                VideoCourseInfoActivity.toThis(getActivity(), recommendBean.getCourseId(), recommendBean.getCourseAttributeType());
            }
        });
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> onBack());
        // Hides the cover image, the learn button and the back icon. It then gives the player the
        // play info stored by setPlayerData and starts authorized preparation.
        binding.tvLearn.setOnClickListener(v -> {
            binding.tvLearn.setVisibility(View.GONE);
            binding.ivPlayerBackground.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.GONE);
            binding.vodPlayerView.setPlaySource(this, videoPlayerInfoEntity);
            binding.vodPlayerView.prepareAuth();
        });

        binding.vodPlayerView.setShareListener(new AliVideoView.ShareListener() {
            @Override
            public void share() {
                // The share action is logged before any checks, so every tap is recorded even when
                // no play info has loaded.
                mPresenter.addUserAction("分享-试听课", data.getResourceTitle(), "分享", data.getCourseId());
                // In landscape the player drops back to small mode first. The dialog is then
                // posted 500 ms later on the player view.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    binding.vodPlayerView.changeScreenModeSmall();
                }
                if (videoPlayerInfoEntity == null) {
                    return;
                }
                binding.vodPlayerView.postDelayed(() -> {
                    ClassShareDialogBuilder builder = new ClassShareDialogBuilder(getActivity(), data.getResourceTitle(),
                            data.getResourceId(),
                            data.getOutlineYear() == null ? 0 : Integer.valueOf(data.getOutlineYear()),
                            videoPlayerInfoEntity.getLecturerName(), videoPlayerInfoEntity.getLecturerPhotoUrl());
                    builder.build().show();
                }, 500);
            }

            @Override
            public void onClickBack() {
                onBack();
            }

            @Override
            public void onChangeMajor() {

            }

            @Override
            public void onError(String msg) {
                // Player errors are passed on to the play-log upload together with the message.
                saveVideoPlayLog(msg);
            }


        });
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000);
        // When the flag is on, the player logger prints error-level messages to the console and
        // writes each one to a file as LEVEL::message. onDestroy removes the callback.
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(this).enableConsoleLog(Constants.enableAliVideoLog);
            Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_ERROR);
            Logger.getInstance(this).setLogCallback(new Logger.OnLogCallback() {
                @Override
                public void onLog(Logger.LogLevel level, String message) {
                    FileLogHelper.saveContentToFile("", level.name() + "::" + message + "\r\n");
                }
            });
        }
    }

    /**
     * 阿里视频播放失败日志保存
     *
     * @param msg
     */
    public void saveVideoPlayLog(String msg) {
        // Nothing is sent until play info exists, because the course, resource and video ids come
        // from it.
        if (videoPlayerInfoEntity == null) {
            return;
        }
        AliVideoPlayLogRequestEntity requestEntity = new AliVideoPlayLogRequestEntity();
        requestEntity.setAppVersion(ApiHelper.getVersionName(getActivity()));
        requestEntity.setDeviceInfo("手机: " + Build.BRAND + Build.MODEL + "  Android版本: " + Build.VERSION.RELEASE);
        requestEntity.setLog(msg);
        requestEntity.setNetwork(NetUtil.getCurrentNetworkStatus(getActivity()));
        requestEntity.setPlayerVersion("5.4.6.0-full");
        requestEntity.setCourseId(videoPlayerInfoEntity.getCourseId());
        requestEntity.setResourceId(videoPlayerInfoEntity.getResourceId());
        requestEntity.setVideoId(videoPlayerInfoEntity.getVideoId());
        AliVideoActionHelper.saveVideoPlayLog(requestEntity);
    }


    public void configCommendData(ArrayList<AuditionRoomCommendBean> recommends) {
        // A null or empty list leaves the recommendation group and the adapter unchanged.
        if (recommends != null && recommends.size() > 0) {
            binding.groupList.setVisibility(View.VISIBLE);
            adapter.setList(recommends);
        }
    }

    private VideoPlayerInfoEntity videoPlayerInfoEntity;

    /**
     * Stores the play info used by the learn button, sharing and error logs. It sets up the player
     * view, fills in the lecturer and the formatted duration, and clears the placeholders right
     * away.
     */
    public void setPlayerData(VideoPlayerInfoEntity videoPlayerInfoEntity) {
        this.videoPlayerInfoEntity = videoPlayerInfoEntity;
        binding.vodPlayerView.initParam(this, false, 1, false);
        binding.tvTeacherName.setText("讲师：" + videoPlayerInfoEntity.getLecturerName());
        String time = DateUtil.getTime(videoPlayerInfoEntity.getResourceDuration());
        com.orhanobut.logger.Logger.e("time" + time);
        binding.videoTime.setText("时长：" + time);
        BroccoliUtil.clearAllPlaceholders();
    }

    public void parseData(List<UnitySkillPracticeEntity> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        // The first entry whose resourceId matches wins, and its title is replaced by the trial
        // title. If none match, the field keeps its previous value, which starts as null, and that
        // value is still passed to the player.
        for (UnitySkillPracticeEntity entity : result) {
            if (entity.getResourceId() == resourceId) {
                unitySkillPracticeEntity = entity;
                unitySkillPracticeEntity.setTitle(data.getResourceTitle());
                break;
            }
        }
        binding.vodPlayerView.setUnitySkillPracticeEntity(unitySkillPracticeEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        binding.vodPlayerView.mAliVodPlayerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.vodPlayerView.onPause();
        // The adapter's onDestroy is called on each pause, not when the activity is destroyed.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the log callback registered in initViewClick, under the same flag that
        // registered it.
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(this).setLogCallback(null);
        }
        super.onDestroy();
    }

    private void onBack() {
        // Shared by the back key, the back icon and the player's back button. In landscape it only
        // switches the player to small mode, and in portrait it closes the page.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            binding.vodPlayerView.changeScreenModeSmall();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Reads the current orientation. Portrait restores the black status bar, puts the player in
     * small mode and shows the content group. Landscape resets the bar, moves the player into the
     * fullScreen container and hides the group. Any exception is sent to Sentry and printed
     * instead of crashing.
     */
    private void updatePlayerViewMode() {
        try {
            //如果是竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.black)
                        .init();
                binding.vodPlayerView.changeScreen(this, null, AliyunScreenMode.Small);
                binding.group.setVisibility(View.VISIBLE);
            } else {
                //如果是全屏
                ImmersionBar.with(this).reset().init();
                binding.vodPlayerView.changeScreen(this, binding.fullScreen, AliyunScreenMode.Full);
                binding.group.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }
}
