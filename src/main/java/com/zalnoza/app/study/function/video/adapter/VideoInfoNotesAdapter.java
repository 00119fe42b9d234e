/*
 * Binds each row of a class's shared notes (content, source, author, avatar and like count) and
 * sends a like or unlike request when the like label is tapped. Taps on the viewer's own note do
 * nothing. With no stored user id the tap opens the login screen; otherwise the note is posted to
 * the likes endpoint, and a success code flips the row's flag and count locally before redrawing.
 * A 14004 code wipes the stored user fields, posts a logged-out event and a major-choice event
 * built from stored major data, then opens login.
 */
package com.zalnoza.app.study.function.video.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.zalnoza.app.study.entity.response.QueryNote4ClassInfoRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程笔记点赞
 */
public class VideoInfoNotesAdapter extends BaseQuickAdapter<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    private MessageDialog.Builder loginDialog;
    private String cancelTag = "VideoInfoNotesAdapter";

    public VideoInfoNotesAdapter() {
        super(R.layout.item_video_student_note);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryNote4ClassInfoRespEntity.DataEntity.ListEntity item) {
        // The stored id defaults to 0, so with nobody logged in a note whose user id is 0 would
        // also be marked as the viewer's.
        boolean isMe = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == item.getUserId();
        holder.setText(R.id.tv_note, item.getContent())
                .setText(R.id.tv_source_name, item.getSourceName())
                .setText(R.id.tv_great_num, "真棒(" + item.getLikesNumber() + ")")
                .setText(R.id.tv_name, item.getNickName())
                .setVisible(R.id.tv_mine, isMe);
        // Captured at bind time and passed by the click handler; the local update on success
        // follows the row's current flag.
        final boolean isGreat = item.isLikeFlag();
        TextView tvGreat = holder.getView(R.id.tv_great_num);
        // The filled icon marks a note the viewer has already liked; the flag comes from the item
        // at bind time.
        tvGreat.setCompoundDrawablesWithIntrinsicBounds(
                isGreat ? getContext().getResources().getDrawable(R.drawable.ic_good_like) : getContext().getResources().getDrawable(R.drawable.ic_good), null, null, null);
        Glide.with(getContext()).load(item.getAvatarKey()).circleCrop().into((ImageView) holder.getView(R.id.iv_header));
        // A recycled view gets a new listener on every bind, so the click always acts on the item
        // bound last.
        holder.getView(R.id.tv_great_num).setOnClickListener(v -> {
            if (isMe) {
                return;
            }
            int id = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // An id of 0 means logged out, which is the value clearCache writes.
            if (id == 0) {
                toLogin();
            } else {
                // The layout position is read at click time, not bind time, so it matches the
                // row's current place in the list.
                greatNote(item.getNotesId(), holder.getLayoutPosition(), isGreat);
            }
        });
    }
    /**
     * The same endpoint serves both like and unlike. The row's flag at response time decides which
     * way the local flag and count move on success.
     */
    private void greatNote(int notesId, int position, boolean isGreat) {
        GreatReqEntity req = new GreatReqEntity();
        req.setLikeType(1);
        req.setSourceId(notesId);
        RxHttpConfig.post(req, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity resp = GsonHelper.toBean(response, ResponseEntity.class);
                if (resp == null) {
                    return;
                }
                // 14004 is handled as a lost session: cached user data is cleared before login
                // opens.
                if (resp.getCode() == 14004) {
                    goToLogin();
                } else if (resp.getCode() == 1) {
                    // The flag is read again when the response arrives; e.g. liked with 5 likes
                    // becomes unliked with 4 and shows the cancel toast, while unliked with 5
                    // becomes liked with 6.
                    boolean liked = getData().get(position).isLikeFlag();
                    getData().get(position).setLikeFlag(!liked);
                    if (liked) {
                        ToastUtils.show("取消成功！");
                        getData().get(position).setLikesNumber(getData().get(position).getLikesNumber() - 1);
                    } else {
                        ToastUtils.show("点赞成功！");
                        getData().get(position).setLikesNumber(getData().get(position).getLikesNumber() + 1);
                    }
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(resp.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("点赞失败");
            }
        });
    }
    /**
     * Opens login without touching stored user data, unlike goToLogin.
     */
    protected void toLogin() {
        Intent toLogin = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(toLogin);
    }

    public void goToLogin() {
        clearCache();
        Intent toLogin = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(toLogin);
    }


    /**
     * Resets each stored user field to an empty string or 0 and the token to null, so later
     * user-id checks read as logged out. It then broadcasts a logged-out LoginSuccessEvent and a
     * major refresh.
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
        EventBus.getDefault().post(new
                LoginSuccessEvent(false));
        refreshMainByUserState();

    }

    /**
     * Listeners receive the stored major name and id again so they can rebuild for the new user
     * state.
     */
    public void refreshMainByUserState() {
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getMajorName();
        majorChooseEvent.majorId = SPHelper.getMajorId();
        EventBus.getDefault().post(majorChooseEvent);
    }
}
