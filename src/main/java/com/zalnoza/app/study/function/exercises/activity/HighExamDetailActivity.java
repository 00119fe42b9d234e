/*
 * Shows a chapter's high-frequency exam points as swipeable cards and lets the user save or share
 * the visible card as an image. initData records a user action and, when a chapter id is present,
 * fetches the points; the success callback parses them into bean and hands the list to initBanner.
 * Each bound card is stored in mSparseArray under its position, and onPageSelected keeps
 * currentPosition in step, so save and share both find the visible card through that pair. Saving
 * first needs the storage permission group and runs through mSavePhotoListener, which each card
 * bind replaces. Share renders the card view to a bitmap for the share dialog.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.HighExamDetailResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.ScreenShotHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HighExamDetailActivity extends MyActivity<BasePresenter> {

    @BindView(R.id.tv_position)
    RTextView tvPosition;

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;

    @BindView(R.id.tv_save)
    RTextView tvSave;

    @BindView(R.id.tv_share)
    RTextView tvShare;

    /**
     * Comes from the "chapterId" extra; 0 means no chapter was passed, and then no detail request
     * is made.
     */
    private int mChapterId;

    /**
     * Thirteen background drawables in a fixed order; cards cycle through them by position in
     * BannerViewHolder.onBind.
     */
    private List<Integer> mImageList;

    /**
     * Holds the running detail request so onStop and onDestroy can cancel it.
     */
    private Disposable mDisposable;
    /**
     * Stays null until the first card is bound, so a save tap or a permission grant before the
     * data arrives does nothing.
     */
    private OnSavePhotoListener mSavePhotoListener;
    /**
     * The last parsed response; share and save both index bean.data by currentPosition, so they
     * rely on initBanner having been built from this same list.
     */
    private HighExamDetailResponseEntity bean;

    /**
     * Maps a bound page position to its card view; it is null before initBanner runs and after
     * onDestroy, which is why share checks it first.
     */
    private SparseArray<View> mSparseArray;

    /**
     * Updated only by onPageSelected; it starts at 0, matching the "1/n" label set when data first
     * loads.
     */
    private int currentPosition;

    private interface OnSavePhotoListener {
        void onSave();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_exam_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        mImageList = new ArrayList<>();
        mImageList.add(R.drawable.ic_high_exam_bg1);
        mImageList.add(R.drawable.ic_high_exam_bg2);
        mImageList.add(R.drawable.ic_high_exam_bg3);
        mImageList.add(R.drawable.ic_high_exam_bg4);
        mImageList.add(R.drawable.ic_high_exam_bg5);
        mImageList.add(R.drawable.ic_high_exam_bg6);
        mImageList.add(R.drawable.ic_high_exam_bg7);
        mImageList.add(R.drawable.ic_high_exam_bg8);
        mImageList.add(R.drawable.ic_high_exam_bg9);
        mImageList.add(R.drawable.ic_high_exam_bg10);
        mImageList.add(R.drawable.ic_high_exam_bg11);
        mImageList.add(R.drawable.ic_high_exam_bg12);
        mImageList.add(R.drawable.ic_high_exam_bg13);
        // The request is only started for a nonzero chapter id, so a missing extra leaves the
        // pager empty.
        if (getIntent() != null) {
            mChapterId = getIntent().getIntExtra("chapterId", 0);
            if (mChapterId != 0) {
                getExamListDetail();
            }
        }

        // The user action is posted whether or not the request ran, carrying chapterId 0 when the
        // extra was missing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", mChapterId);
        UserActionRequestEntity action = new UserActionRequestEntity("高频考点", "点击：" + getIntent().getStringExtra("chapterName"), params);
        action.setExercisesMajor();
        mPresenter.postUserAction(action);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here when finishing stops the request before onDestroy, so its callback does
        // not touch views of a closing screen.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpConfig.cancel(mDisposable);
        // Dropping the map releases the card views it holds and makes any later share tap return
        // early.
        mSparseArray = null;
    }

    @OnClick({R.id.tv_save, R.id.tv_share, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // With the permission already held, save runs at once; otherwise the grant
                // callback in requestPermission runs the same listener.
                if (hasPermission()) {
                    if (mSavePhotoListener != null) {
                        mSavePhotoListener.onSave();
                    }
                } else {
                    requestPermission();
                }
                break;
            case R.id.tv_share:
                // Before the banner is built there are no cards to capture, so the tap is ignored.
                if (mSparseArray == null) return;
                View currentView = mSparseArray.get(currentPosition);
                Bitmap bitmap = convertViewToBitmap(currentView);
                if (bitmap == null) return;
                // Uses the same currentPosition as the view lookup, so the reported point id
                // belongs to the card shown in the bitmap.
                HighExamDetailResponseEntity.DataBean dataBean = bean.data.get(currentPosition);

                UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_HighTest_ShareKnowledge")
                        .flowPutData("knowledgeId", String.valueOf(dataBean.questionPointId))
                        .sendEvent(true, false);

                new ShareDialogBuilder(this, bitmap).build().show();

                HashMap<String, Object> params = new HashMap<>();
                params.put("knowledgeId", dataBean.questionPointId);
                UserActionRequestEntity action = new UserActionRequestEntity("分享知识卡片", dataBean.pointTitle, params);
                action.setExercisesMajor();
                mPresenter.postUserAction(action);
                break;
            default:
                break;
        }
    }

    private void getExamListDetail() {
        // The chapter id is appended to the path, e.g. chapter 42 requests
        // "/app/question/point/query/42".
        mDisposable = RxHttpConfig.get("/app/question/point/query/" + mChapterId, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {

                // An empty body leaves the screen as laid out, with no cards and the label
                // unchanged.
                if (TextUtils.isEmpty(data)) return;
                bean = GsonHelper.toBean(data, HighExamDetailResponseEntity.class);
                if (bean != null) {
                    switch (bean.code) {
                        case 1:
                            // An empty list hides save and share and shows "0/0", so neither
                            // button can index an empty bean.data.
                            if (bean.data == null || bean.data.size() == 0) {
                                tvSave.setVisibility(View.GONE);
                                tvShare.setVisibility(View.GONE);
                                tvPosition.setText("0/0");
                            } else {
                                tvPosition.setText(1 + "/" + bean.data.size());
                                initBanner(bean);
                            }
                            break;
                        // Code 14004 sends the user to login; every other code apart from 1 shows
                        // the server message as a toast.
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(bean.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable th) {

            }
        });
    }

    private void initBanner(HighExamDetailResponseEntity bean) {
        // A new map per build, so views from an earlier list are not looked up against the new
        // data.
        mSparseArray = new SparseArray<>();
        // All options are set before create(bean.data), which builds the pages from the list.
        bannerView.setHolderCreator(() -> new BannerViewHolder())
                .setPageStyle(8)
                .setIndicatorVisibility(View.INVISIBLE)
                .setPageMargin((int) getResources().getDimension(R.dimen.dp_15))
                .setRevealWidth((int) getResources().getDimension(R.dimen.dp_20))
                .setCanLoop(true)
                .setAutoPlay(false)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {

                    }
                })
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are zero-based, so selecting position 2 of 5 cards shows
                        // "3/5".
                        tvPosition.setText((position + 1) + "/" + bean.data.size());
                        currentPosition = position;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).create(bean.data);
    }

    private void setOnSavePhotoListener(OnSavePhotoListener onSavePhotoListener) {
        mSavePhotoListener = onSavePhotoListener;
    }

    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Runs the pending save right after a grant, so the user need not tap
                        // again.
                        if (mSavePhotoListener != null) {
                            mSavePhotoListener.onSave();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent the request can no longer prompt, so the
                        // dialog offers the settings screen instead.
                        if (never) {
                            showWaningDialog();
                        } else {
                            // 被拒绝授权，但没有勾选“不再询问”
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Opens the permission settings through goSetting; the dialog is dismissed
                        // only on cancel.
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private class BannerViewHolder implements ViewHolder<HighExamDetailResponseEntity.DataBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_high_exam_detail;
        }

        @Override
        public void onBind(View itemView, HighExamDetailResponseEntity.DataBean data, int position, int size) {
            // Registers the view under its bind position so share and save can find the visible
            // card by currentPosition.
            mSparseArray.put(position, itemView);
            ImageView ivBackground = itemView.findViewById(R.id.iv_background);
            TextView tvPosition = itemView.findViewById(R.id.tv_position);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            ConstraintLayout clContainer = itemView.findViewById(R.id.cl_container);
            // The point id is kept on the container so onSave can read it back from whichever card
            // is current.
            clContainer.setTag(data.questionPointId);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            int pos = position + 1;
            tvPosition.setText(String.valueOf(pos));
            tvTitle.setText(data.pointTitle);
            tvContent.setText(data.pointContent);
            // Lets long point text scroll inside the card rather than being cut off.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // pos is one-based, so the background index works out to position modulo 13: position
            // 0 gives pos 1 and image 0, position 12 gives pos 13, remainder 0 and image 12, and
            // position 13 wraps back to image 0.
            switch (pos % mImageList.size()) {
                case 1:
                    Glide.with(itemView).load(mImageList.get(0)).into(ivBackground);
                    break;
                case 2:
                    Glide.with(itemView).load(mImageList.get(1)).into(ivBackground);
                    break;
                case 3:
                    Glide.with(itemView).load(mImageList.get(2)).into(ivBackground);
                    break;
                case 4:
                    Glide.with(itemView).load(mImageList.get(3)).into(ivBackground);
                    break;
                case 5:
                    Glide.with(itemView).load(mImageList.get(4)).into(ivBackground);
                    break;
                case 6:
                    Glide.with(itemView).load(mImageList.get(5)).into(ivBackground);
                    break;
                case 7:
                    Glide.with(itemView).load(mImageList.get(6)).into(ivBackground);
                    break;
                case 8:
                    Glide.with(itemView).load(mImageList.get(7)).into(ivBackground);
                    break;
                case 9:
                    Glide.with(itemView).load(mImageList.get(8)).into(ivBackground);
                    break;
                case 10:
                    Glide.with(itemView).load(mImageList.get(9)).into(ivBackground);
                    break;
                case 11:
                    Glide.with(itemView).load(mImageList.get(10)).into(ivBackground);
                    break;
                case 12:
                    Glide.with(itemView).load(mImageList.get(11)).into(ivBackground);
                    break;
                case 0:
                    Glide.with(itemView).load(mImageList.get(12)).into(ivBackground);
                    break;
            }
            // Replaced on every bind, but save looks up the container of the visible card by the
            // current position.
            setOnSavePhotoListener(new OnSavePhotoListener() {
                @Override
                public void onSave() {
                    // Looks up the card at save time rather than using the bound itemView, so the
                    // currently visible card is saved whichever bind set the listener.
                    View currentView = mSparseArray == null ? null : mSparseArray.get(currentPosition);
                    if (currentView == null) return;
                    ConstraintLayout currentContainer = currentView.findViewById(R.id.cl_container);
                    // Reads back the id stored in onBind; the events are sent only when it is
                    // present, while the capture below runs either way.
                    Integer questionPointId = (Integer) currentContainer.getTag();
                    if (questionPointId != null) {

                        UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_HighTest_SaveImage")
                                .flowPutData("knowledgeId", String.valueOf(questionPointId))
                                .sendEvent(true, false);

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("knowledgeId", questionPointId);
                        UserActionRequestEntity action = new UserActionRequestEntity("保存知识卡片", bean.data.get(currentPosition).pointTitle, params);
                        action.setExercisesMajor();
                        mPresenter.postUserAction(action);
                    }
                    // Only the container is captured, not the whole card view that share renders.
                    ScreenShotHelper.takeScreenShotOfView(HighExamDetailActivity.this, currentContainer);
                }
            });
        }
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    @Override
    public boolean hasPermission() {
        // Below Android 6.0 permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }

    /**
     * view 转换成bitmap
     */
    private Bitmap convertViewToBitmap(View v) {
        if (v == null) {
            return null;
        }
        // The cache must be on for getDrawingCache to return a rendering, and the bitmap is made
        // from it before the cache is turned off again.
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
