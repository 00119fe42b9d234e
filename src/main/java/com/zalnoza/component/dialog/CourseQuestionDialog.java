/*
 * Shows a bottom sheet where the user types a question about a course resource and attaches up to
 * six images, then hands the trimmed text and image paths to an OnSubmitClickListener. buildView
 * puts the EditText in a header above the image list, opens the keyboard and wires the close,
 * add-image, submit and delete actions. Picked images are appended to the adapter as file paths,
 * and its data is the only record of what is attached. A global layout listener can lift the
 * resource name above the keyboard when the host is VideoCourseInfoActivity.
 */
package com.zalnoza.component.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GlideEngine;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.CourseQuestionDialogImageAdapter;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.component.helper.SoftKeyBoardUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * desc   : 课程提问弹窗
 */
public class CourseQuestionDialog extends BaseBottomSheetBuilder {

    private RecyclerView rvList;
    private TextView tvSubmit;
    private TextView tvResourceName;
    private RTextView tvAddImage;
    private EditText etContent;

    /**
     * Holds the attached image paths; the header view takes adapter position 0, so data index i
     * sits at adapter position i + 1.
     */
    private CourseQuestionDialogImageAdapter mAdapter;
    private String mResourceName;

    public CourseQuestionDialog(Context context, String resourceName) {
        super(context);
        mResourceName = resourceName;
    }

    @Override
    protected View buildView() {
        // Gives the inflated root match-parent size, since inflating with a null parent leaves it
        // without layout params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_do_question, null);
        view.setLayoutParams(params);
        tvSubmit = view.findViewById(R.id.tv_submit);

        tvResourceName = view.findViewById(R.id.tv_resource_name);
        tvAddImage = view.findViewById(R.id.tv_add_image);

        rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseQuestionDialogImageAdapter(R.layout.item_course_choose_resource);
        rvList.setAdapter(mAdapter);

        // The text field lives in the adapter header, so it scrolls together with the attached
        // images.
        View header = View.inflate(mContext, R.layout.header_course_question, null);
        etContent = header.findViewById(R.id.et_content);
        mAdapter.setHeaderView(header);


        // Opens the keyboard after 300 ms; TimerTask runs on the timer's own thread, so the work
        // is posted back to the EditText's UI thread, and cancel ends the timer after its single
        // run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                etContent.post(() -> {
                    etContent.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(etContent, 0);
                });
                timer.cancel();
            }
        }, 300);

        // Focus is also requested at once, so the cursor is in place before the delayed keyboard
        // call.
        etContent.requestFocus();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit shows the gradient whenever the field has any text, spaces included, and
                // grey otherwise; the submit handler still rejects text that is blank after
                // trimming.
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_divider);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_main_gradient);
                }
            }
        });

        // Hides the keyboard before dismissing so it does not stay open after the sheet closes.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (mDialog == null) return;
            SoftKeyBoardUtil.hideSoftKeyboard(mContext, etContent);
            mDialog.dismiss();
        });

        // With a null or empty name, the layout's own text is kept.
        if (!TextUtils.isEmpty(mResourceName)) tvResourceName.setText(mResourceName);

        tvAddImage.setOnClickListener(v -> {
            // Six images is the limit; at six the tap does nothing.
            if (mAdapter.getData().size() == 6) return;

            // Only the hasPermission callback leads to the picker; cancel and noPermission leave
            // the sheet unchanged.
            PermissionHelper.checkMyPermission(mContext, new HasStoragePermissionListener() {
                @Override
                public void hasPermission(boolean granted) {
                    pickPicture();
                }

                @Override
                public void cancel() {

                }

                @Override
                public void noPermission() {

                }
            }, Manifest.permission.CAMERA);
        });

        tvSubmit.setOnClickListener(v -> {

            // Text is trimmed, so input of only spaces counts as empty and shows a toast instead
            // of submitting.
            String content = etContent.getText().toString().trim();

            if (TextUtils.isEmpty(content)){
                ToastUtils.show("请输入内容");
                return;
            }

            SoftKeyBoardUtil.hideSoftKeyboard(mContext,etContent);

            // The sheet is not dismissed here; closing it after a submit is left to the listener
            // or the close button.
            if (mListener != null) {
                mListener.onSubmit(content, mAdapter.getData());
            }

        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    adapter.getData().remove(position);
                    // 头部视图占第一个位置
                    adapter.notifyItemRemoved(position + 1);
                    // When the last image is removed and the trimmed text is empty, the submit
                    // button goes back to grey.
                    if (adapter.getData().size() == 0) {
                        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_divider);
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Returns this for chaining; the listener is read at tap time, so it may be set after
     * buildView.
     */
    public CourseQuestionDialog setOnSubmitClickListener(OnSubmitClickListener listener){
        this.mListener = listener;
        return this;
    }

    private OnSubmitClickListener mListener;

    /**
     * 提交的点击事件
     */
    public interface OnSubmitClickListener {
        /**
         * content is the trimmed text; list holds the attached image file paths, using the
         * compressed file where the picker made one.
         */
        void onSubmit(String content, List<String> list);
    }


    /**
     * 选取图片
     */
    final void pickPicture() {
        // The picker limit is the number of free slots: with 2 images attached, 6 - 2 = 4 more may
        // be picked.
        int maxSelectNum = 6 - mAdapter.getData().size();
        if (maxSelectNum == 0) return;

        // PictureSelector is started from a BaseActivity; with any other context this method does
        // nothing.
        if (!(mContext instanceof BaseActivity)) return;

        PictureSelector.create((BaseActivity) mContext)
                .themeStyle(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isPreviewImage(true)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Uses the compressed file when the picker produced one, otherwise the
                        // original path.
                        for (LocalMedia media : result) {
                            if (media.isCompressed()) {
                                mAdapter.addData(media.getCompressPath());
                            } else {
                                mAdapter.addData(media.getPath());
                            }
                        }
                        if (mAdapter.getData().size() > 0) {
                            if (rvList.getLayoutManager() != null) {
                                // The scroll waits 100 ms so the newly added rows are laid out
                                // first; the -200 offset sets how far from the top the target row
                                // lands.
                                rvList.postDelayed(() -> {
                                    LinearLayoutManager linearLayout = (LinearLayoutManager) rvList.getLayoutManager();
                                    linearLayout.scrollToPositionWithOffset(mAdapter.getData().size() - 1, -200);

                                }, 100);
                            }
                        }

                        // At six images the add button switches to the disabled text colour and
                        // icon.
                        if (mAdapter.getData().size() == 6) {
                            tvAddImage.setTextColor(mContext.getResources().getColor(R.color.text_color_ccc));
                            tvAddImage.setIconNormal(mContext.getResources().getDrawable(R.drawable.ic_add_image));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Acts only for a VideoCourseInfoActivity host: it registers the layout listener on the decor
     * view and removes it when the sheet is dismissed, so the margin stops being adjusted once the
     * sheet has closed.
     */
    private void configSoftInputMode(){

        if (!(mContext instanceof VideoCourseInfoActivity)) return;

        VideoCourseInfoActivity activity = (VideoCourseInfoActivity) mContext;

        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        setOnBottomDialogDismissListener(dialog -> activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener));

    }

    /**
     * Treats any gap between the usable height (decor height minus the status and navigation bars)
     * and the visible frame height as the keyboard height.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
        @Override
        public void onGlobalLayout() {

            if (!(mContext instanceof VideoCourseInfoActivity)) return;

            VideoCourseInfoActivity activity = (VideoCourseInfoActivity) mContext;

            int navigationBarHeight = DensityHelper.getNavigationBarHeight(mContext);
            int screenHeight = activity.getWindow().getDecorView().getHeight() - DensityHelper.getStatusBarHeight(mContext) - navigationBarHeight;
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int displayHeight = rect.height();
            //键盘弹起
            if (screenHeight != displayHeight) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvResourceName.getLayoutParams();
                // Lifts the resource name by the keyboard height plus dp_px_8; for example, a
                // usable height of 2000 px and a visible height of 1200 px give 800 px plus that
                // margin.
                layoutParams.bottomMargin = screenHeight - displayHeight + mContext.getResources().getDimensionPixelSize(R.dimen.dp_px_8);
                tvResourceName.setLayoutParams(layoutParams);
            }else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvResourceName.getLayoutParams();
                // Keyboard hidden: the margin returns to dp_px_8 alone.
                layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_px_8);
                tvResourceName.setLayoutParams(layoutParams);
            }

        }
    };
}
