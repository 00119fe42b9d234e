/*
 * Binds in-app notification items to list rows and, on tap, opens the page that matches each
 * item's module type. moduleParams is read as a numeric course or plan id for some types and
 * passed as given to HtmlActivity for activity messages. Paging support comes from the implemented
 * load-more module, and every page is started from the activity passed in.
 */
package com.zalnoza.app.study.function.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.NotificationMessageTypeConst;
import com.zalnoza.app.study.entity.response.NotificationMessageResponseEntity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;

/**
 * 站内消息，点击按消息类型打开对应页面（与推送消息的 moduleType 一致）
 */
public class NotificationMessageAdapter extends BaseQuickAdapter<NotificationMessageResponseEntity.ListBean, BaseViewHolder> implements LoadMoreModule {

    private final Activity mActivity;

    public NotificationMessageAdapter(Activity activity) {
        super(R.layout.item_notification_message);
        mActivity = activity;
        // The item is looked up by position at click time, so the current data list decides what
        // opens.
        setOnItemClickListener((adapter, view, position) -> jump(getItem(position)));
    }

    @Override
    protected void convert(BaseViewHolder holder, NotificationMessageResponseEntity.ListBean item) {
        // The type label comes from the module type code; time, title and content are shown as
        // received.
        holder.setText(R.id.tv_type, NotificationMessageTypeConst.getType(item.moduleType))
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);
    }

    private void jump(NotificationMessageResponseEntity.ListBean item) {
        // Empty or non-digit params become 0, which the id branches below treat as no target:
        // "123" gives 123, while "12a", "-5" or "" give 0.
        int id = TextUtils.isEmpty(item.moduleParams) || !TextUtils.isDigitsOnly(item.moduleParams) ? 0 : Integer.parseInt(item.moduleParams);
        switch (item.moduleType) {
            case NotificationMessageTypeConst.ORDER:
                mActivity.startActivity(new Intent(mActivity, CourseOrderActivity.class));
                break;
            case NotificationMessageTypeConst.COURSE_VIDEO:
            case NotificationMessageTypeConst.COURSE_LIVE:
            case NotificationMessageTypeConst.COURSE_CLASS:
            case NotificationMessageTypeConst.COURSE_OFFLINE:
                // 20~23 对应课程类型 1~4
                if (id > 0) {
                    // Relies on the four course constants being consecutive in this order; with an
                    // id of 0 nothing opens.
                    VideoCourseInfoActivity.toThis(mActivity, id, item.moduleType - NotificationMessageTypeConst.COURSE_VIDEO + 1);
                }
                break;
            case NotificationMessageTypeConst.COURSE_PLAN:
                if (id > 0) {
                    CoursePlanDetailActivity.toThis(mActivity, id);
                }
                break;
            case NotificationMessageTypeConst.ACTIVE:
                // Any non-empty params go to HtmlActivity as given, digits or not; empty params
                // open nothing.
                if (!TextUtils.isEmpty(item.moduleParams)) {
                    HtmlActivity.toThis(mActivity, item.moduleParams, "活动");
                }
                break;
            case NotificationMessageTypeConst.ANSWER:
                // Answer and notes messages open the same question page, with argument 2 for
                // answers and 1 for notes.
                MineQuestionActivity.toThis(mActivity, 2);
                break;
            case NotificationMessageTypeConst.NOTEs:
                MineQuestionActivity.toThis(mActivity, 1);
                break;
            // Unknown module types are ignored without feedback.
            default:
                break;
        }
    }
}
