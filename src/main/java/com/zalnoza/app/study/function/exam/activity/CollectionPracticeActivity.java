/*
 * Shows the collected questions of one section as pages in a ViewPager. The user can step through
 * them, jump to one from an answer-card dialog, or remove the current question from the
 * collection. initData reads the section id from the intent and calls getData, whose successful
 * response goes to configData. configData flattens grouped questions on an IO thread and, back on
 * the main thread, stores the result in mList and installs a fresh pager adapter. Removing a
 * question goes through favoriteCancel, which shrinks mList, records the page in deletePosition
 * and reloads the section through getData. mList is shared by the click handlers, the network
 * callbacks and the adapter, which reads it directly.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.AnswerCardBottomDialogBuilder;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.CollectionAndWrongResponseEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.fragment.CollectionFragment;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionPracticeActivity extends MyActivity {

    @BindView(R.id.vp_exam)
    ViewPager vpExam;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.fl_answer_card)
    FrameLayout flAnswerCard;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;

    /**
     * Created lazily by the first favoriteCancel onStart and reused by later removals.
     */
    private BaseDialog mLoadingDialog;

    /**
     * The three disposables are kept so that onStop (when finishing) and onDestroy can cancel
     * in-flight requests and the flattening work.
     */
    private Disposable mFavoriteDisposable;

    private Disposable mGetDataDisposable;

    /**
     * Replaced by a new instance on every configData result.
     */
    private CollectionPracticePagerAdapter mPagerAdapter;

    /**
     * Flattened question list with one entry per pager page, so pager index and list index match;
     * assigned only from configData's result and shortened by one on a successful removal.
     */
    private List<ExercisesResponseEntity> mList;

    private Disposable mConfigDataDisposable;

    /**
     * Page index of the question just removed, or -1 when no post-removal reload is pending;
     * cleared either by configData after it reselects a page or by getData's onError.
     */
    private int deletePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_practice;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // With 5 pages, selecting index 4 shows the last-question label on the next button; any
        // other index shows the normal next label.
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (vpExam.getAdapter() != null && position == vpExam.getAdapter().getCount() - 1) {
                    tvNext.setText("最后一题");
                } else {
                    tvNext.setText("下一题");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // getIntExtra returns the default 0 when the extra is absent, so a missing sectionId and a
        // zero sectionId both show the no-data toast without a request.
        if (getIntent() != null && getIntent().getIntExtra("sectionId", 0) != 0) {
            getData(getIntent().getIntExtra("sectionId", 0));
        } else {
            toast("暂无数据");
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling only when the activity is finishing stops callbacks earlier than onDestroy
        // would; the stored TOAST_NETWORK_MOBILE_DISABLE flag is also reset to false at this
        // point.
        if (isFinishing()) {
            RxHttpConfig.cancel(mFavoriteDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mConfigDataDisposable);
            SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels again here to cover destruction that did not pass through the finishing branch
        // of onStop.
        RxHttpConfig.cancel(mFavoriteDisposable);
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
    }

    @OnClick({R.id.iv_back,R.id.iv_delete,R.id.fl_answer_card,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // A true result from DoubleClickHelper.isOnDoubleClick(500) ends the handler, so a
                // rapid repeat tap opens no second confirmation dialog.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (mList != null && mList.size() != 0) {
                    BaseDialog dialog = new MessageDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定取消收藏吗？")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The pager position is checked against mList before indexing
                                    // it; an out-of-range page makes the confirmation do nothing.
                                    if (vpExam.getCurrentItem() >= mList.size()) {
                                        return;
                                    }
                                    favoriteCancel(mList.get(vpExam.getCurrentItem()).questionId);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .create();
                    // A dialog is not shown on an activity that is already finishing.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    return;
                }

                break;
            case R.id.fl_answer_card:

                if (mList != null && mList.size() != 0) {
                    // The dialog gets the same mList that backs the pager, so a clicked position
                    // can be used directly as a page index.
                    AnswerCardBottomDialogBuilder builder = new AnswerCardBottomDialogBuilder(this, mList);
                    builder.setOnItemClickListener(new AnswerCardBottomDialogBuilder.ItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            if (vpExam != null && vpExam.getAdapter() != null && vpExam.getAdapter().getCount() > 0) {
                                vpExam.setCurrentItem(position);
                            }
                        }
                    });
                    builder.build().show();
                }

                break;
            case R.id.tv_next:

                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }

                // With no adapter, no pages, or the last page already showing, there is nowhere to
                // advance and the click is ignored.
                if(vpExam.getAdapter() != null && vpExam.getAdapter().getCount() != 0) {
                    if (vpExam.getCurrentItem() == vpExam.getAdapter().getCount() - 1) {
                        return;
                    }
                } else {
                    return;
                }

                vpExam.setCurrentItem(vpExam.getCurrentItem() + 1);

                break;
        }
    }

    /**
     * Requests the collected questions for sectionId. Code 14004 goes to login; code 1 with a
     * non-empty data list goes to configData; any other code toasts the server message. An empty
     * body or an unparsable one does nothing.
     */
    private void getData(int sectionId) {
        mGetDataDisposable = RxHttpConfig.get("/app/question/study/collect/question/" + sectionId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CollectionAndWrongResponseEntity entity = GsonHelper.toBean(result, CollectionAndWrongResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 14004:
                                goToLogin();

                                break;
                            case 1:
                                if(entity.data == null || entity.data.size() == 0) {
                                    toast("暂无数据");
                                    return;
                                }
                                configData(entity.data);
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed reload after a removal falls back to the old adapter: mList is already
                // shortened, so notifyDataSetChanged shows the remaining pages, and the pager
                // replaces the overlay again.
                if (deletePosition != -1 && mPagerAdapter != null) {
                    deletePosition = -1;
                    mPagerAdapter.notifyDataSetChanged();
                    flLottie.setVisibility(View.GONE);
                    vpExam.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Removes questionId from the collection. onStart disables the delete button and shows the
     * loading dialog; onEnd re-enables the button and dismisses the dialog.
     */
    private void favoriteCancel(int questionId) {
        mFavoriteDisposable = RxHttpConfig.get("/app/question/collect/delete/" + questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 14004:
                                goToLogin();

                                break;
                            case 1:

                                if (mPagerAdapter != null) {
                                    // The overlay hides the pager while the section is reloaded,
                                    // and result code 10002 is set for the calling activity.
                                    flLottie.setVisibility(View.VISIBLE);
                                    vpExam.setVisibility(View.GONE);
                                    setResult(10002);
                                    // Removal must happen before the empty check: removing the
                                    // only remaining page closes the screen instead of reloading.
                                    mList.remove(vpExam.getCurrentItem());
                                    if(mList != null && mList.size() == 0) {
                                        finish();
                                        return;
                                    }
                                    // With 3 pages and index 1 showing, mList drops to 2 and
                                    // deletePosition becomes 1, so after the reload configData
                                    // selects index 0.
                                    deletePosition = vpExam.getCurrentItem();
                                    getData(getIntent().getIntExtra("sectionId", 0));
                                }

                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                ivDelete.setEnabled(false);
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (ivDelete != null) {
                    ivDelete.setEnabled(true);
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Turns the server's top-level questions into one flat page list. Grouped questions expand
     * into their children, and types outside the four handled cases are left out.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {

                List<ExercisesResponseEntity> result = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {

                    ExercisesResponseEntity entity = list.get(i);
                    // currentQuestionCount is the number of top-level questions, not the number of
                    // flattened pages.
                    entity.currentQuestionCount = list.size();
                    // types 1 and 2 are single questions, types 3 and 4 carry child questions that are flattened
                    switch (entity.questionType) {
                        case QuestionTypeConst.SINGLE:
                        case QuestionTypeConst.MULTIPLE:
                            entity.currentQuestionPosition = i + 1;
                            result.add(entity);
                            break;
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION:
                            // Each child becomes its own page and inherits the parent's type,
                            // media lists and collect flag. With a raw list of [single, group with
                            // 3 children], the result has 4 pages, and each child gets position 2
                            // of 2 and child position 1 to 3 of 3.
                            for (int j = 0; j < entity.questionList.size(); j++) {
                                ExercisesResponseEntity childEntity = entity.questionList.get(j);
                                childEntity.questionType = entity.questionType;
                                childEntity.titleAudioList = entity.titleAudioList;
                                childEntity.titleVideoList = entity.titleVideoList;
                                childEntity.collectFlag = entity.collectFlag;
                                childEntity.currentQuestionCount = list.size();
                                childEntity.currentQuestionPosition = i + 1;
                                childEntity.currentChildQuestionCount = entity.questionList.size();
                                childEntity.currentChildQuestionPosition = j + 1;

                                // The child's own title must be copied into childQuestionHtmlTitle
                                // before questionHtmlTitle is overwritten with the parent's title,
                                // or it would be lost.
                                childEntity.childQuestionHtmlTitle = childEntity.questionHtmlTitle;
                                childEntity.questionHtmlTitle = entity.questionHtmlTitle;

                                result.add(childEntity);
                            }
                            break;
                    }
                }

                emitter.onNext(result);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(mList -> {
                    this.mList = mList;
                    // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown is
                    // moved to the resumed state.
                    mPagerAdapter = new CollectionPracticePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                    vpExam.setAdapter(mPagerAdapter);
                    // The overlay-to-pager switch is posted, so it runs on a later pass of the
                    // main thread after the new adapter has been set.
                    vpExam.post(() -> {
                        try {
                            flLottie.setVisibility(View.GONE);
                            vpExam.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    // Setting an adapter does not report page 0 to the page-change listener, so a
                    // single-page list gets its last-question label here.
                    if (vpExam.getAdapter() != null && vpExam.getAdapter().getCount() == 1) {
                        tvNext.setText("最后一题");
                    }
                    if(deletePosition != -1) {
                        // Shows the page before the removed one and then clears the marker; for
                        // example, deletePosition 2 selects index 1.
                        vpExam.setCurrentItem(deletePosition - 1);
                        deletePosition = -1;
                    }
                }, e -> {
                    ToastUtils.show("初始化试题出错, 请返回重试");
                });
    }

    /**
     * The adapter has no list of its own and reads the activity's mList on every call.
     */
    private class CollectionPracticePagerAdapter extends FragmentStatePagerAdapter {

        public CollectionPracticePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a blank fragment when no list has been loaded yet.
            if (mList == null) {
                return new Fragment();
            }

            return CollectionFragment.getInstance(mList.get(position), position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged recreate all pages, so no fragment stays
         * attached to a removed question.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * State saving is turned off: nothing is saved and any given state is ignored, so pages
         * are always rebuilt from mList.
         */
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
