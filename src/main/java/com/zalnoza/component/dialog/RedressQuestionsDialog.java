/*
 * Collects a question-error report in a bottom sheet and posts it to the server. The constructor
 * builds the request from the exam type, exam id and a major read from preferences. buildView then
 * binds that request to the layout and wires the error-type tags, the text box, image picking and
 * submit. On submit with no images the report is posted at once. Otherwise each picked image is
 * uploaded first, its returned file key is collected, and the report is posted only after the key
 * count matches the image count. A loading dialog stays up across that whole chain.
 */
package com.zalnoza.component.dialog;

import android.Manifest;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.databinding.DialogRedressQuestionBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.entity.response.UploadFileRespEntity;
import com.zalnoza.app.study.helper.GlideEngine;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity;
import com.zalnoza.component.helper.PermissionHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RedressQuestionsDialog extends BaseBottomSheetBuilder {

    DialogRedressQuestionBinding bind;
    /**
     * Caps how many images can be attached; picImage asks the picker only for the remaining slots
     * and hides the add button once this count is reached.
     */
    int maxImageLength = 3;
    /**
     * Request body bound to the layout; error types, image keys and text are gathered into it
     * before posting.
     */
    SubmitQuestionErrorRequestEntity requestEntity;
    /**
     * Local paths of attached images, newest first, kept in the same order as the child views of
     * llErrImage so an index in one matches the other.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Handle of the upload stream, disposed when any upload fails.
     */
    private Disposable disposable;

    /**
     * Course video and other course types read the course preference keys, and every other type
     * reads the exercise keys. Each key falls back to the shared selected-major key, then to an
     * empty name or id 0.
     */
    public RedressQuestionsDialog(Context context, int examsType, int examId) {
        super(context);
        int majorId;
        String majorName;
        if (examsType == BelongTypeConst.COURSE_VIDEO || examsType == BelongTypeConst.COURSE_OTHER) {

            majorName = SPHelper.getString("course_info_major_name", SPHelper.getString("pref_selectmajor_coursename", ""));
            majorId = SPHelper.getInt("course_info_major_id", SPHelper.getInt("pref_select_major_id", 0));

        } else {
            majorName = SPHelper.getString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME", SPHelper.getString("pref_selectmajor_coursename", ""));
            majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));

        }

        requestEntity = new SubmitQuestionErrorRequestEntity(examsType, majorId, majorName, examId);

    }

    @Override
    protected View buildView() {
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_540));
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_redress_question, null);
        bind = DialogRedressQuestionBinding.bind(contentView);
        bind.setData(requestEntity);

        bind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        bind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyActivity) mContext).showLoadingDialog(true);

                // Without images there is nothing to upload, so the report goes out directly.
                if (imageUrls.size() == 0) {
                    submit();
                } else {
                    // drop keys left over from an earlier, failed attempt
                    requestEntity.errorImageList.clear();
                    // Each path starts an asynchronous upload; the empty subscriber only drives
                    // the stream, and the final post is triggered from uploadImage once the last
                    // key arrives.
                    disposable = Observable.fromIterable(imageUrls).doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            uploadImage(s);
                        }
                    }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {

                        }
                    });


                }


            }
        });
        // List order is the tag display order; the first entry is selected automatically when
        // rendered.
        ArrayList<ErrorTypeList> errorTypes = new ArrayList<>();
        errorTypes.add(ErrorTypeList.STEM);
        errorTypes.add(ErrorTypeList.ANSWER);
        errorTypes.add(ErrorTypeList.PARSING);
        errorTypes.add(ErrorTypeList.CONTENT);
        errorTypes.add(ErrorTypeList.TYPO);
        errorTypes.add(ErrorTypeList.UNDERSTAND);
        errorTypes.add(ErrorTypeList.OTHER);

        // The tag holds a boxed Integer, so remove(tag) calls List.remove(Object) and removes that
        // value rather than the element at that index.
        View.OnClickListener tagClick = v -> {
            v.setSelected(!v.isSelected());

            Integer tag = (Integer) v.getTag();
            if (v.isSelected()) {
                requestEntity.errorTypeList.add(tag);
            } else {
                requestEntity.errorTypeList.remove(tag);

            }

            changeSubmitButtonEnabled();


        };
        bind.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSubmitButtonEnabled();
            }
        });


        bind.llTag.setAdapter(errorTypes, R.layout.item_redress_questions, new FlowLayout.ItemView<ErrorTypeList>() {
            @Override
            public void getCover(ErrorTypeList o, FlowLayout.ViewHolder holder, View v, int position) {
                TextView view = v.findViewById(com.lihang.R.id.text);
                view.setText(o.text);
                view.setTag(o.value);
                view.setOnClickListener(tagClick);
                // Simulates a click on the first tag so STEM (value 1) starts selected and the
                // submit button is evaluated.
                if (position == 0) {
                    tagClick.onClick(view);
                }
            }
        });

        // Checks camera permission through the helper; the picker opens from the hasPermission
        // callback.
        bind.ivAdd.setOnClickListener(v ->
                PermissionHelper.checkMyPermission(mContext,
                        new HasStoragePermissionListener() {
                            @Override
                            public void hasPermission(boolean result) {
                                picImage();
                            }

                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void noPermission() {
                            }
                        }, Manifest.permission.CAMERA));
        return contentView;

    }


    /**
     * Posts the built request; success shows a toast, closes the sheet and hides loading, while
     * failure keeps the sheet open for another try.
     */
    private void submit() {


        // An empty type list is sent as OTHER (7), so the server always receives at least one
        // type.
        if (requestEntity.errorTypeList.size() == 0)
            requestEntity.errorTypeList.add(ErrorTypeList.OTHER.value);
        RxHttpConfig.post("/app/question/error/add", new EntityConsumer<Integer>() {
            @Override
            public void success(Integer entity) {
                ToastUtils.show("提交成功");
                mDialog.dismiss();
                ((MyActivity) mContext).dismissLoadingDialog();
            }

            @Override
            public void fail(int errCode, String errInfo) {
                super.fail(errCode, errInfo);
                ((MyActivity) mContext).dismissLoadingDialog();

            }
        }, requestEntity);
    }


    public void changeSubmitButtonEnabled() {
        // Submit is allowed when any one of images, text or a selected type is present.
        bind.tvSubmit.setEnabled(imageUrls.size() != 0 || !TextUtils.isEmpty(requestEntity.errorContent)
                || requestEntity.errorTypeList.size() != 0);
    }


    /**
     * Index lookup works because addImage inserts at position 0 in both the list and the layout:
     * adding A then B gives [B, A] in each, so closing A finds index 1 and removes the second
     * view. The add button is shown again because the count is now below the cap.
     */
    public void removeImage(View view) {
        int indexOf = imageUrls.indexOf(view.getTag());
        Logger.e("index--" + indexOf);
        bind.llErrImage.removeViewAt(indexOf);
        imageUrls.remove(view.getTag());
        bind.ivAdd.setVisibility(View.VISIBLE);
        changeSubmitButtonEnabled();
    }

    public void addImage(String url) {

        // Inserting at the front keeps the list aligned with the view added at index 0 below; the
        // close view's tag carries the path for removal.
        imageUrls.add(0, url);
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_add_err_image, null);
        ImageView iv = root.findViewById(R.id.iv);
        View view = root.findViewById(R.id.iv_close);
        view.setOnClickListener(this::removeImage);
        view.setTag(url);
        Glide.with(mContext).load(url).into(iv);
        bind.llErrImage.addView(root, 0);
        changeSubmitButtonEnabled();
    }

    /**
     * Each constant pairs the label shown on a tag with the numeric value sent in errorTypeList.
     */
    enum ErrorTypeList {


        STEM("题干或选项错误", 1),
        ANSWER("答案错误", 2),
        PARSING("解析错误", 3),
        CONTENT("内容不全", 4),

        TYPO("有错别字", 5),

        UNDERSTAND("题干或解析看不懂", 6),

        OTHER("其他", 7);
        String text;
        Integer value;

        ErrorTypeList(String text, int value) {
            this.text = text;
            this.value = value;
        }


    }





    /**
     * Each successful upload appends its file key; when the key count equals the image count the
     * report is posted, e.g. with three images the third success makes the size 3 and calls
     * submit. A failure shows a toast, hides loading and disposes the stream so no more uploads
     * start.
     */
    public void uploadImage(String url) {
        RxHttpConfig.upload("/common/file/upload/18", new EntityConsumer<UploadFileRespEntity>() {
            @Override
            public void success(UploadFileRespEntity fileRespEntity) {
                requestEntity.errorImageList.add(fileRespEntity.getFileKey());
                if (requestEntity.errorImageList.size() == imageUrls.size()) {
                    submit();
                }
            }

            @Override
            public void fail(int errCode, String errInfo) {
                ToastUtils.show("图片上传失败");
                ((MyActivity) mContext).dismissLoadingDialog();
                disposable.dispose();
            }
        }, new File(url));
    }


    /**
     * Limits selection to the free slots, e.g. with one image attached the picker allows two more.
     */
    final void picImage() {


        PictureSelector.create(((MyActivity) mContext))
                .themeStyle(R.style.picture_default_style)
                .maxSelectNum(maxImageLength - imageUrls.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isPreviewImage(true)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {


                        for (LocalMedia media : result) {
                            // The compressed file is preferred when the picker produced one,
                            // otherwise the original path is used.
                            if (media.isCompressed()) {
                                addImage(media.getCompressPath());

                            } else {
                                addImage(media.getPath());
                            }

                        }


                        // Hides the add button when the cap is reached, otherwise shows it.
                        bind.ivAdd.setVisibility(imageUrls.size() == maxImageLength ? View.GONE : View.VISIBLE);


                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


}
