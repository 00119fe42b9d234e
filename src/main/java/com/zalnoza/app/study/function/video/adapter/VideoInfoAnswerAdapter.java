/*
 * Shows question items with the author's avatar and nickname, a marker on the current user's own
 * items and an optional reply, and lets other users toggle a like. convert binds each row and
 * installs the tap handler. greatAnswer posts the toggle, and on a success code updates the item
 * and redraws the list. pendingLikes stops a second request for a question while one is in flight.
 * A stored user id of 0 counts as signed out. Reply code 14004 clears stored user data, posts a
 * signed-out event and a major-choice event over EventBus, then opens LoginActivity.
 */
package com.zalnoza.app.study.function.video.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.entity.request.GreatReqEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

public class VideoInfoAnswerAdapter extends BaseQuickAdapter<QueryAnswerRespEntity.DataEntity.ListEntity, BaseViewHolder> {

    private MessageDialog.Builder loginDialog;
    private String cancelTag = "VideoInfoAnswerAdapter";
    /**
     * Question ids with a request in flight. The check sits at the start of greatAnswer, and both
     * callbacks remove the id.
     */
    private final Set<Integer> pendingLikes = new HashSet<>();

    public VideoInfoAnswerAdapter() {
        super(R.layout.item_video_info_answer);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryAnswerRespEntity.DataEntity.ListEntity entity) {
        // Drives the tv_mine marker and blocks liking one's own item.
        boolean isMine = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == entity.getUserId();
        holder.setText(R.id.tv_note, entity.getContent())
                .setText(R.id.tv_great_num, "好问题(" + entity.getLikesNumber() + ")")
                .setText(R.id.tv_name, entity.getNickName())
                .setVisible(R.id.tv_mine, isMine)
                .setText(R.id.tv_answer, entity.getReplyContent());
        // Only the reply block depends on reply text; the like counter stays visible on every row.
        if (TextUtils.isEmpty(entity.getReplyContent())) {
            holder.getView(R.id.ll_answer).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_answer).setVisibility(View.VISIBLE);
        }

        // Bind-time state; it picks ic_good_like or ic_good as the drawable placed left of the
        // counter text.
        boolean likeFlag = entity.isLikeFlag();
        ((TextView) holder.getView(R.id.tv_great_num)).setCompoundDrawablesWithIntrinsicBounds(likeFlag ? getContext().getResources().getDrawable(R.drawable.ic_good_like) : getContext().getResources().getDrawable(R.drawable.ic_good), null, null, null);
        // Avatar is loaded from getAvatarKey and cropped to a circle by Glide.
        Glide.with(getContext())
                .load(entity.getAvatarKey())
                .circleCrop()
                .into((ImageView) holder.getView(R.id.iv_header));

        holder.getView(R.id.tv_great_num).setOnClickListener(view -> {
            if (isMine) {
                return;
            }
            // A stored id of 0, the default and the value clearCache writes, sends the user to
            // login.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                toLogin();
                return;
            }
            // Passes the tap-time position and bind-time flag; greatAnswer returns at once if this
            // question is already pending.
            greatAnswer(entity.getUserQuestionId(), holder.getLayoutPosition(), likeFlag);
        });
    }



    private void greatAnswer(int sourceId, int position, boolean greatFlag) {
        // Set.add is false for an id already pending, so rapid repeat taps send one request.
        if (!pendingLikes.add(sourceId)) {
            return;
        }
        GreatReqEntity param = new GreatReqEntity();
        param.setLikeType(2);
        param.setSourceId(sourceId);
        RxHttpConfig.post(param, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Released first, so every early return below still frees the id.
                pendingLikes.remove(sourceId);
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity respEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (respEntity == null) {
                    return;
                }
                // Code 14004 clears stored user data and opens login instead of changing the item.
                if (respEntity.getCode() == 14004) {
                    goToLogin();
                } else if (respEntity.getCode() == 1) {
                    //更新
                    getData().get(position).setLikeFlag(!greatFlag);
                    // greatFlag is the pre-tap state. True removes a like, so the count drops by
                    // one, e.g. 3 becomes 2; false adds one.
                    if (greatFlag) {
                        ToastUtils.show("取消成功！");
                        getData().get(position).setLikesNumber(getData().get(position).getLikesNumber() - 1);
                    } else {
                        ToastUtils.show("点赞成功！");
                        getData().get(position).setLikesNumber(getData().get(position).getLikesNumber() + 1);
                    }
                    notifyDataSetChanged();
                } else {

                    ToastUtils.show(respEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                pendingLikes.remove(sourceId);
                ToastUtils.show("点赞失败");
            }
        });
    }


    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }


    public void goToLogin() {
        clearCache();
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Rebroadcasts the stored major name and id as a MajorChooseEvent. clearCache calls it after
     * the reset, so subscribers receive the values stored at that point.
     */
    public void refreshMainByUserState() {
        MajorChooseEvent event = new MajorChooseEvent();
        event.courseName = SPHelper.getMajorName();
        event.majorId = SPHelper.getMajorId();
        EventBus.getDefault().post(event);
    }

    /**
     * Resets stored profile values to empty or 0 and the token to null, then posts two EventBus
     * events.
     */
    private void clearCache() {
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        // Posted only after every value is reset, so subscribers that read SPHelper see the
        // cleared state.
        EventBus.getDefault().post(new LoginSuccessEvent(false));
        refreshMainByUserState();
    }
}
