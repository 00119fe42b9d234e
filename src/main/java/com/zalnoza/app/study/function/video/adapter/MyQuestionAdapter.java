/*
 * Shows question items with their optional replies and lets a tap on the like counter toggle a
 * like through a network call. convert fills each row and installs the tap handler. greatAnswer
 * posts the toggle; on a success code it flips the item's like flag, moves its count by one and
 * redraws the list. pendingIds is shared by the tap handler and both callbacks, and holds question
 * ids with a request in flight. A stored user id of 0 counts as signed out and leads to
 * LoginActivity.
 */
package com.zalnoza.app.study.function.video.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.entity.request.GreatReqEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import java.util.HashSet;
import java.util.Set;

public class MyQuestionAdapter extends BaseQuickAdapter<QueryAnswerRespEntity.DataEntity.ListEntity, BaseViewHolder> {

    private MessageDialog.Builder loginDialog;
    private String cancelTag = "VideoInfoAnswerAdapter";
    /**
     * Ids with a like request in flight. An id is added by the tap handler and removed in both
     * onSuccess and onError, so a failed call does not block later taps.
     */
    private final Set<Integer> pendingIds = new HashSet<>();

    public MyQuestionAdapter() {
        super(R.layout.item_video_my_question);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryAnswerRespEntity.DataEntity.ListEntity entity) {
        // Read once per bind, so the comparison uses the user id stored when the row was bound,
        // not at tap time.
        boolean isMine = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == entity.getUserId();
        // Row number is layout position plus one, e.g. position 0 shows "1.".
        holder.setText(R.id.tv_q_content, entity.getContent())
                .setText(R.id.tv_great_num, "好问题(" + entity.getLikesNumber() + ")")
                .setText(R.id.tv_q_times, (holder.getLayoutPosition() + 1) + ".")
                .setText(R.id.tv_time, entity.getCreateTime())
                .setText(R.id.tv_answer, entity.getReplyContent());

        // With no reply text, the answer block, counter and icon are hidden, so only replied
        // questions can be liked from the row.
        if (TextUtils.isEmpty(entity.getReplyContent())) {
            holder.getView(R.id.ll_answer).setVisibility(View.GONE);
            holder.getView(R.id.tv_great_num).setVisibility(View.GONE);
            holder.getView(R.id.ic_good_like).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_answer).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_great_num).setVisibility(View.VISIBLE);
            holder.getView(R.id.ic_good_like).setVisibility(View.VISIBLE);
        }

        // Captured at bind time as the pre-tap state. After a successful toggle,
        // notifyDataSetChanged rebinds the row with the new flag.
        boolean likeFlag = entity.isLikeFlag();
        holder.setImageResource(R.id.ic_good_like, likeFlag ? R.drawable.ic_good_like : R.drawable.ic_good);

        holder.getView(R.id.tv_great_num).setOnClickListener(view -> {
            // Taps on the current user's own question do nothing.
            if (isMine) {
                return;
            }
            // 0 is the default and the value clearCache writes, so it is treated as signed out.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                toLogin();
                return;
            }
            // Set.add returns false when the id is already pending, which drops a second tap
            // before the first reply arrives.
            if (!pendingIds.add(entity.getUserQuestionId())) {
                return;
            }
            // Position is read at tap time and later used as an index into getData().
            greatAnswer(entity.getUserQuestionId(), holder.getLayoutPosition(), likeFlag);
        });
    }



    /**
     * Sends like type 2 with the question id as source. The local item changes only when the reply
     * carries code 1.
     */
    private void greatAnswer(int sourceId, int position, boolean greatFlag) {
        GreatReqEntity param = new GreatReqEntity();
        param.setLikeType(2);
        param.setSourceId(sourceId);
        RxHttpConfig.post(param, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Released first, so every early return below still frees the id.
                pendingIds.remove(sourceId);
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity respEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (respEntity == null) {
                    return;
                }
                // Code 14004 wipes the stored user data and opens login instead of touching the
                // item.
                if (respEntity.getCode() == 14004) {
                    goToLogin();
                } else if (respEntity.getCode() == 1) {
                    //更新
                    getData().get(position).setLikeFlag(!greatFlag);
                    // greatFlag is the state before the tap. True means the like was removed, so
                    // the count drops by one, e.g. 5 becomes 4; false adds one.
                    if (greatFlag) {
                        ToastUtils.show("取消成功！");
                        getData().get(position).setLikesNumber(getData().get(position).getLikesNumber() - 1);
                    } else {
                        ToastUtils.show("点赞成功！");
                        getData().get(position).setLikesNumber(getData().get(position).getLikesNumber() + 1);
                    }
                    notifyDataSetChanged();
                } else {

                    // Any other code just shows the server's message.
                    ToastUtils.show(respEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                pendingIds.remove(sourceId);
                ToastUtils.show("点赞失败");
            }
        });
    }



    /**
     * Opens login without changing stored data; used when the stored user id is 0.
     */
    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }


    public void goToLogin() {
        clearCache();
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Resets each stored profile value to empty or 0 and the token to null. Later taps check the
     * id reset to 0.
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
    }
}
