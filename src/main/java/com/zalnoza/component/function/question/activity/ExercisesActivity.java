/*
 * Drives the question-practice screen: launch extras decide which question set the presenter
 * loads, which bottom bar is built, and whether answers are shown as results. A ViewPager2 pages
 * through the questions in mList, and its page callback refreshes the favorite state and the
 * next-button label. Sticky EventBus events carrying checked question lists are fed into
 * configData. Static launchers build the intents whose extras initData reads back, and any extra a
 * launcher omits falls back to the defaults in those reads.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.event.CheckAllQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongQuestionEvent;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.question.adapter.ExercisesPageAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 做题界面
 */

public class ExercisesActivity extends BaseExerciseActivity {

    @Override
    protected void initView() {

        // The status bar is configured before the pager is created, and the pager gets its adapter
        // and page callback here, before any question data can arrive.
        initStatusBarConfig();

        initViewPager2();
    }

    @Override
    protected void initData() {

        // With no intent the method returns after the toast, so no data is requested, no result
        // code is set and no EventBus subscription is made.
        if (getIntent() == null) {
            toast("初始化页面失败, 请关闭重试");
            return;
        }

        // Missing extras default to 0, false or null. A launcher that omits TITLE or
        // QUESTION_RESULT_FLAG therefore gets the generic title and the answering mode.
        mDataId = getIntent().getIntExtra("DATA_ID", 0);
        mBelongType = getIntent().getIntExtra("BELONG_TYPE", 0);
        String title = getIntent().getStringExtra("TITLE");
        mFromType = getIntent().getStringExtra("WRONG_QUESTION_FROM_TYPE");
        // This is read before the bottom bar is built because initExamBottomBar uses it to label
        // and wire the submit button.
        mShowQuestionResultFlag = getIntent().getBooleanExtra("QUESTION_RESULT_FLAG", false);

        // Both null and "" count as empty, so toThis(context, id, belongType) with title "" shows
        // BelongTypeConst.getTitle(mBelongType).
        tvTitle.setText(TextUtils.isEmpty(title) ? BelongTypeConst.getTitle(mBelongType) : title);

        // 根据归属实体做不同的事
        if (mBelongType == BelongTypeConst.EXAM || mBelongType == BelongTypeConst.RANDOM || mBelongType == BelongTypeConst.SKILL) {
            initExamBottomBar();
            configExamTitleView();
        } else {
            initChapterBottomBar();
        }

        // When results are shown, no loader below runs and the settings entry is hidden.
        if (mShowQuestionResultFlag) {
            tvSetting.setVisibility(View.GONE);
        } else {
            if (mBelongType == BelongTypeConst.RANDOM) {
                mPresenter.getRandomExercisesData(mDataId);
            } else if (mBelongType == BelongTypeConst.DAILY) {
                mPresenter.getDailyExercisesData();
            } else if (mBelongType == 102) {
                mShowQuestionResultFlag = true;
                tvSetting.setVisibility(View.GONE);
                mPresenter.getFavoriteExercisesData(mDataId);
            } else if (mBelongType == BelongTypeConst.CHAPTER && !TextUtils.isEmpty(mFromType)) {
                // Results are shown only for the from-types "INTENT_FROM_TYPE1" and
                // "INTENT_FROM_TYPE3". Any other non-empty from-type still loads wrong-question
                // data, but in answering mode.
                mShowQuestionResultFlag = mFromType.equals("INTENT_FROM_TYPE1") || mFromType.equals("INTENT_FROM_TYPE3");
                tvSetting.setVisibility(View.GONE);
                mPresenter.getWrongExercisesData(mDataId, mFromType);
            } else {
                mPresenter.getExercisesData(mBelongType,mDataId);
            }

            // Exam and random sets skip the page-turn setting, because their own bottom bar does
            // manual previous and next paging.
            if (mBelongType != BelongTypeConst.EXAM && mBelongType != BelongTypeConst.RANDOM) {
                // 获取翻页设置
                mPresenter.getPageNextSetting();
            }
        }

        // This check runs outside the result-flag branch, so the delete icon appears for type 102
        // even when results were requested.
        if (mBelongType == 102) {
            ivDelete.setVisibility(View.VISIBLE);
        }

        // 设置 Result-Code
        setResult(10002);

        // 注册 Event Bus
        EventBus.getDefault().register(this);

        // 上报用户行为
        HashMap<String, Object> actionInfo = new HashMap<>();
        actionInfo.put("belongType", mBelongType);
        actionInfo.put("dataId", mDataId);
        // The action name joins a fixed prefix with the belong-type string, and the info map
        // carries belongType and dataId.
        mPresenter.postUserAction(new UserActionRequestEntity("做题页："+ BelongTypeConst.getBelongString(mBelongType), null, actionInfo));
    }

    public void initViewPager2() {
        // Create an adapter that handles the page creation.
        mPageAdapter = new ExercisesPageAdapter(this);
        // The pager scrolls horizontally, one question per page, with pages created by
        // ExercisesPageAdapter.
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(mPageAdapter);
        // 页面切换监听回调
        mPageChangeCallback = new OnPageChangeCallback();
        // The callback instance is kept in mPageChangeCallback so the same object can be referred
        // to later.
        vpContent.registerOnPageChangeCallback(mPageChangeCallback);
    }

    private class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        /**
         * Fires for every page change, including programmatic jumps from the event handlers and
         * the bottom-bar buttons.
         */
        @Override
        public void onPageSelected(int position) {
            // Selection can fire before data arrives, so an empty or null list is ignored.
            if (mList != null && mList.size() != 0) {
                // 处理收藏状态
                setFavorite(mList.get(position).collectFlag, mList.get(position));
                // 处理下一题或者提交
                if (mBelongType != BelongTypeConst.EXAM && mBelongType != BelongTypeConst.RANDOM && tvNext != null) {
                    // Example with 5 questions: positions 0–3 show "下一题". Position 4 shows "查看报告"
                    // in result mode, "提交" when there is no wrong-question from-type, and "查看报告"
                    // otherwise. tvNext here is the activity field, not the local button in the
                    // exam bar.
                    if (position == mList.size() - 1) {
                        if (mShowQuestionResultFlag) {
                            tvNext.setText("查看报告");
                        } else {
                            tvNext.setText(TextUtils.isEmpty(mFromType) ? "提交" : "查看报告");
                        }
                    } else {
                        tvNext.setText("下一题");
                    }
                }
            }
        }
    }

    /**
     * 校验所有题目答案 Event Bus
     * @param event Event
     */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkAllQuestion(CheckAllQuestionEvent event) {
        // Registering in initData delivers any pending sticky event at once. A null list is
        // ignored and the sticky event is left in place.
        if (event.getList() != null) {
            // 移除 Sticky Event
            EventBus.getDefault().removeStickyEvent(event.getClass());

            configData(event.getList());

            // Position 0 needs no jump because the pager already starts there. A positive position
            // is applied without smooth scrolling, and only once configData has produced a
            // non-empty list.
            if (event.getPosition() > 0) {
                if (mList != null && mList.size() > 0 && vpContent != null) {
                    vpContent.setCurrentItem(event.getPosition(), false);
                }
            }
        }
    }

    /**
     * 校验我的错题的答案 Event Bus
     * @param event Event
     */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void checkWrongQuestion(CheckWrongQuestionEvent event) {
        // Same handling as checkAllQuestion, but it always stays on the current page.
        if (event.getList() != null) {
            // 移除 Sticky Event
            EventBus.getDefault().removeStickyEvent(event.getClass());

            configData(event.getList());
        }
    }

    /**
     * 初始化考试类型的底部栏目
     */

    @Override
    public void initExamBottomBar() {
        // initViewStub(false) inflates the bottom bar. The tvNext found here is a local that
        // shadows the activity field of the same name.
        View bottomBarView = initViewStub(false);
        TextView tvSubmit = bottomBarView.findViewById(R.id.tv_submit);
        RTextView tvPreview = bottomBarView.findViewById(R.id.tv_preview);
        RTextView tvNext = bottomBarView.findViewById(R.id.tv_next);

        if (mShowQuestionResultFlag) {
            tvSubmit.setText("查看报告");
        }

        tvSubmit.setOnClickListener(view -> {
            // Taps are ignored until questions exist. In result mode submit just closes the
            // screen, otherwise the commit-or-exit dialog is shown.
            if (mList == null || mList.size() == 0) {
                return;
            }
            if (mShowQuestionResultFlag) {
                finish();
            } else {
                showCommitOrExitDialog(true);
            }
        });
        tvPreview.setOnClickListener(view -> {
            // A tap that DoubleClickHelper reports for the 200 window is dropped, so quick
            // repeated taps cannot skip several questions.
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }
            if (vpContent != null && vpContent.getAdapter() != null) {
                if (vpContent.getAdapter().getItemCount() == 0) {
                    return;
                }
                // On the first question it toasts instead of moving. Otherwise it scrolls to index
                // current - 1.
                if (vpContent.getCurrentItem() == 0) {
                    toast("没有上一道题");
                    return;
                }
                vpContent.setCurrentItem(vpContent.getCurrentItem() - 1);
            }
        });
        tvNext.setOnClickListener(view -> {
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                return;
            }
            if (vpContent != null && vpContent.getAdapter() != null) {
                if (vpContent.getAdapter().getItemCount() == 0) {
                    return;
                }
                // With 10 items, the next button at index 9 toasts "没有下一道题". At index 3 it moves
                // to index 4.
                if (vpContent.getCurrentItem() == vpContent.getAdapter().getItemCount() - 1) {
                    toast("没有下一道题");
                    return;
                }
                vpContent.setCurrentItem(vpContent.getCurrentItem() + 1);
            }
        });
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     * @param title 标题
     * @param showResult 是否显示做题结果
     */

    public static void toThis(Context context, int id, int belongType, String title, boolean showResult) {
        // No TITLE is passed as null or empty, and QUESTION_RESULT_FLAG decides whether answers
        // open as results.
        Intent starter = new Intent(context, ExercisesActivity.class);
        starter.putExtra("DATA_ID", id);
        starter.putExtra("BELONG_TYPE", belongType);
        starter.putExtra("TITLE", title);
        starter.putExtra("QUESTION_RESULT_FLAG", showResult);
        context.startActivity(starter);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     */

    public static void toThis(Context context, int id, int belongType) {
        // The title is passed as "" so initData falls back to the belong-type title, and results
        // are not shown.
        toThis(context, id, belongType, "", false);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     * @param totalExamTime 考试总共限制耗费时间
     */

    public static void toThis(Context context, int id, int belongType, int totalExamTime) {
        // Only the id, belong type and TOTAL_EXAM_TIME are set, so the result flag is false and
        // the title falls back to the belong-type title.
        Intent starter = new Intent(context, ExercisesActivity.class);
        starter.putExtra("DATA_ID", id);
        starter.putExtra("BELONG_TYPE", belongType);
        starter.putExtra("TOTAL_EXAM_TIME", totalExamTime);
        context.startActivity(starter);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     * @param title 标题
     * @param fromType 用于区分错题来源
     */

    public static void wrongQuestionToThis(BaseActivity context, int id, int belongType, String title, String fromType, BaseActivity.ActivityCallback callback) {
        // Adds WRONG_QUESTION_FROM_TYPE. With a chapter belong type, that value selects the
        // wrong-question loader in initData.
        Intent starter = new Intent(context, ExercisesActivity.class);
        starter.putExtra("DATA_ID", id);
        starter.putExtra("BELONG_TYPE", belongType);
        starter.putExtra("TITLE", title);
        starter.putExtra("WRONG_QUESTION_FROM_TYPE", fromType);
        // The callback form is used so the caller can receive the result code that initData sets.
        context.startActivityForResult(starter, callback);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     * @param title 标题
     */

    public static void toThis(BaseActivity context, int id, int belongType, String title, BaseActivity.ActivityCallback callback) {
        // No result flag or from-type is set, so this opens in answering mode and the callback
        // receives the result.
        Intent starter = new Intent(context, ExercisesActivity.class);
        starter.putExtra("DATA_ID", id);
        starter.putExtra("BELONG_TYPE", belongType);
        starter.putExtra("TITLE", title);
        context.startActivityForResult(starter, callback);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     */

    public static void toThis(BaseActivity context, int id, int belongType, BaseActivity.ActivityCallback callback) {
        // The empty title makes initData fall back to the belong-type title.
        toThis(context, id, belongType, "", callback);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     * @param classId 课程 ID
     * @param classType 课程类型
     * @param resourceId 资源 ID
     * @param resourceType 资源类型
     */

    public static void questionPaperToThis(BaseActivity context, int id, int belongType, int classId, int classType, int resourceId, int resourceType, BaseActivity.ActivityCallback callback) {
        // Adds course and resource identifiers as extras alongside DATA_ID and BELONG_TYPE, and
        // starts with a result callback.
        Intent starter = new Intent(context, ExercisesActivity.class);
        starter.putExtra("DATA_ID", id);
        starter.putExtra("BELONG_TYPE", belongType);
        starter.putExtra("COURSE_ID", classId);
        starter.putExtra("COURSE_ATTRIBUTE_TYPE", classType);
        starter.putExtra("RESOURCE_ID", resourceId);
        starter.putExtra("RESOURCE_ATTRIBUTE_TYPE", resourceType);
        context.startActivityForResult(starter, callback);
    }

    /**
     * 跳转到这个页面
     * @param context 触发点页面环境
     * @param id 要查询的 ID
     * @param belongType 归属类型 - 用于区分各种实体
     * @param resourceId 资源 ID
     * @param resourceType 资源类型
     */

    public static void questionPaperToThis(BaseActivity context, int id, int belongType, int resourceId, int resourceType, BaseActivity.ActivityCallback callback) {
        // Same as the longer questionPaperToThis, but without the course id and course type
        // extras.
        Intent starter = new Intent(context, ExercisesActivity.class);
        starter.putExtra("DATA_ID", id);
        starter.putExtra("BELONG_TYPE", belongType);
        starter.putExtra("RESOURCE_ID", resourceId);
        starter.putExtra("RESOURCE_ATTRIBUTE_TYPE", resourceType);
        context.startActivityForResult(starter, callback);
    }

    @Override
    public int getLayoutResource() {
        // activity_exercises is the layout that holds the views used here, such as the pager,
        // title, settings and delete views.
        return R.layout.activity_exercises;
    }
}
