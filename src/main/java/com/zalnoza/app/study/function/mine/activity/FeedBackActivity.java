/*
 * Collects a feedback entry and posts it to the server: a type from a radio group, free text, a
 * contact string and up to five pictures. Picking pictures passes through a permission check and
 * then the picture selector. The selector's result rebuilds the thumbnail strip and the
 * choosePicture list together. On confirm, each picked picture's compressed file is uploaded on
 * its own, and successful results pile up in upLoadList. Once its size equals choosePicture's
 * size, submitData posts the form with the returned file keys. tv_confirm stays disabled during an
 * attempt and is re-enabled on each failure path, and onStop cancels pending requests only when
 * the activity is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.FeedBackReqEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.UploadFileRespEntity;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.GlideEngine;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的 --》意见反馈 Activity
 */
public class FeedBackActivity extends MyActivity {


    @BindView(R.id.iv_pick_img)
    ImageView iv_pick_img; //选择图片按钮
    @BindView(R.id.tv_confirm)
    TextView tv_confirm; //提交反馈按钮
    @BindView(R.id.ll_upload_images)
    LinearLayout ll_upload_images;
    @BindView(R.id.et_contact)
    EditText et_contact; //联系方式
    @BindView(R.id.et_content)
    EditText et_content; //反馈内容
    @BindView(R.id.rg_type)
    RadioGroup rg_type; //选择问题类型
    @BindView(R.id.tv_text_num)
    TextView tv_text_num; //文本个数

    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Stays 1 until the radio group reports a change; only the three radio ids handled in initView
     * alter it.
     */
    int chooseType = 1; //1：产品建议 2:使用问题 3：其他问题
    String userContact; //反馈人联系方式
    String backContent; //反馈内容


    public final static String cancelTag = "FeedBackActivity";

    /**
     * Mirrors the thumbnails on screen. It is handed back to the picker as the preselected items,
     * and its size is the upload count that triggers submission.
     */
    List<LocalMedia> choosePicture;
    Disposable upLoadImages;
    /**
     * Holds every upload of every attempt, so onStop can cancel them all; upLoadImages only
     * references the latest one.
     */
    List<Disposable> upLoadDisposables=new ArrayList<>();
    UploadFileRespEntity uploadFileRespEntity;
    Disposable submitData;
    /**
     * Reused across submissions and cleared before each refill, so a retried submit does not
     * repeat keys.
     */
    List<String> pictureResultPath=new ArrayList<>();
    /**
     * Replaced by a fresh list on each confirm; upload callbacks compare their captured reference
     * against it to tell whether they belong to the current attempt.
     */
    List<UploadFileRespEntity> upLoadList=new ArrayList<>();

    private int maxChooseSize = 5;
    /**
     * Counted with calculateLength rather than String.length, so 200 ASCII characters use only 100
     * of it.
     */
    private int maxLen=200;
    /**
     * Cursor positions shared by both text watchers; each watcher overwrites them before use.
     */
    private int editStart;
    private int editEnd;

    @Override
    protected void initView() {
        choosePicture = new ArrayList<>();
        initStatusBarConfig();
        editTextMaxLengthListener();
        // Each checked radio updates chooseType and records the chosen category through
        // UmengEventHelper; unknown ids change nothing.
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.radio1:
                    chooseType=1;
                    UmengEventHelper.Builder(getActivity(),"Mine_FeedBack_ClassifyTag",true,false)
                                    .flowPutData("classifyTagType","产品建议")
                                    .sendEvent();
                    break;
                case R.id.radio2:
                    chooseType=2;
                    UmengEventHelper.Builder(getActivity(),"Mine_FeedBack_ClassifyTag",true,false)
                            .flowPutData("classifyTagType","使用问题")
                            .sendEvent();
                    break;
                case R.id.radio3:
                    chooseType=3;
                    UmengEventHelper.Builder(getActivity(),"Mine_FeedBack_ClassifyTag",true,false)
                            .flowPutData("classifyTagType","其他问题")
                            .sendEvent();
                    break;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @OnClick({R.id.iv_back, R.id.iv_pick_img,R.id.tv_confirm,R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pick_img://选择图片
                // Blocks a new pick once five pictures are shown; the pick button is also hidden
                // in that state.
                if(choosePicture.size()==maxChooseSize){
                    ToastUtils.show("最多选取"+maxChooseSize+"张图片");
                    return;
                }
                try{
                    // If permission is missing, the request is made here and the picker opens from
                    // the grant callback instead, so this returns without picking.
                    if(checkMyPermission()){
                        pickPicture();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                break;
            case R.id.tv_confirm:
                try{
                    // Both inputs are trimmed, so whitespace-only text counts as empty. Content is
                    // checked before contact.
                    backContent = et_content.getText().toString().trim();
                    userContact = et_contact.getText().toString().trim();
                    if(TextUtils.isEmpty(backContent)){
                        ToastUtils.show("请填写反馈内容！");
                        return;
                    }

                    if(TextUtils.isEmpty(userContact)){
                        ToastUtils.show("请填写联系方式！");
                        return;
                    }

                    // Disabled before any request so a second tap cannot start a parallel attempt;
                    // every failure path below turns it back on.
                    tv_confirm.setEnabled(false);

                    if(choosePicture.size()>0){
                        //重新提交时丢弃上次的上传结果
                        upLoadList=new ArrayList<>();
                        for (int i=0;i<choosePicture.size();i++){
                            LocalMedia localMedia = choosePicture.get(i);
                            // Uploads the compressed copy, which exists because the picker is
                            // configured with isCompress. All files upload concurrently, and
                            // submitData waits for the last success.
                            upLoadImages(new File(localMedia.getCompressPath()));
                        }
                    }else{
                        // With no pictures, the form is posted at once and upLoadList stays empty.
                        submitData();
                    }
                }catch (Exception e){
                    // Any exception while starting the attempt re-enables the button so the user
                    // can retry.
                    tv_confirm.setEnabled(true);
                    e.printStackTrace();
                }


                break;
            case R.id.tv_exchange://兑换
                ToastUtils.show("兑换");
                break;
        }
    }

    private void pickPicture(){
        // Passing choosePicture as selectionData reopens the picker with the current thumbnails
        // preselected. Its result then replaces the whole selection rather than adding to it.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .maxSelectNum(maxChooseSize)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isPreviewImage(true)
                .isCompress(true)
                .compressSavePath(Storage.getImageDir(this).getPath())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(choosePicture)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // onCancel leaves the current selection and strip as they are.
                        bindingImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 配置图片到ll_upload_images布局中
     * @param result 选中的图片集合
     */
    private void bindingImage(List<LocalMedia> result) {
        // An empty or null result keeps the existing strip untouched.
        if(result==null||result.size()==0){
            return;
        }
        // Rebuilds from scratch: the strip is emptied, choosePicture is emptied, and the pick
        // button is put back first.
        ll_upload_images.removeAllViews();
        choosePicture.removeAll(choosePicture);
        ll_upload_images.addView(iv_pick_img);
        for (int i=0;i<result.size();i++){
            LocalMedia localMedia = result.get(i);
            View imageItemView = View.inflate(this,R.layout.item_upload_img,null);
            ImageView ivToUploadImg = (ImageView) imageItemView.findViewById(R.id.iv_to_upload_img);
            RequestOptions initGlideImageConfig = RequestOptions.bitmapTransform(
                    new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
            // Thumbnails load from the compressed path with center-crop and 8px rounded corners.
            Glide.with(this).load(localMedia.getCompressPath()).apply(initGlideImageConfig).into(ivToUploadImg);

            ImageView ivClose = (ImageView) imageItemView.findViewById(R.id.iv_close);
            // Removing one item frees a slot, so the pick button is shown again whenever fewer
            // than five remain.
            ivClose.setOnClickListener(v -> {
                choosePicture.remove(localMedia);
                ll_upload_images.removeView(imageItemView);
                if(choosePicture.size()<maxChooseSize){
                    iv_pick_img.setVisibility(View.VISIBLE);
                }
            });
            int position = i;

            // Preview opens on the full picker result at this item's index.
            ivToUploadImg.setOnClickListener(v -> {
                List<LocalMedia> selectList=new ArrayList<>();
                selectList.add(localMedia);
                viewBigImage(result, position);
            });
            // Inserting at index i places each item before the pick button. For example, two
            // results yield the order img0, img1, pick button.
            ll_upload_images.addView(imageItemView,i);
            choosePicture.add(localMedia);
        }

        // Hides the pick button once the strip is full, matching the click guard's limit.
        if(choosePicture.size()==maxChooseSize) {
            iv_pick_img.setVisibility(View.GONE);
        }
    }

    /**
     * 预览图片
     */
    private void viewBigImage(List<LocalMedia> selectList, int position) {
        Intent intent = new Intent(getActivity(), PictureExternalPreviewActivity.class);
        // The picker's LocalMedia list is passed as a Parcelable ArrayList with the start index
        // for the external preview screen.
        intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) selectList);
        intent.putExtra("position", position);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
    }

    /**
     * 上传单张图片，全部上传完成后提交反馈
     */
    private void upLoadImages( File file){
        // Captures the list belonging to this attempt. If the user confirms again, upLoadList is
        // replaced and callbacks from older uploads hit the identity check and are ignored.
        List<UploadFileRespEntity> attemptList = upLoadList;
        upLoadImages = RxHttpConfig.upload("/common/file/upload/99",file, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(attemptList!=upLoadList){
                    return;
                }
                if(TextUtils.isEmpty(result)){
                    tv_confirm.setEnabled(true);
                    return;
                }

                ResponseEntity<UploadFileRespEntity> entity = GsonHelper.toBean(result,new TypeToken<ResponseEntity<UploadFileRespEntity>>(){}.getType());
                if(entity==null){
                    tv_confirm.setEnabled(true);
                    return;
                }

                if(entity.getCode() == 14004){//登录失效
                    goToLogin();
                }else if(entity.getCode()==1){//成功
                    uploadFileRespEntity = entity.getData();
                    upLoadList.add(uploadFileRespEntity);
                    // Submits only when every picked picture has a result. Keys are added in the
                    // order uploads finish, not the order the pictures were picked.
                    if(upLoadList.size()==choosePicture.size()){
                        submitData();
                    }
                }else{
                    tv_confirm.setEnabled(true);
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // One failed upload re-enables the button. The count for this attempt can then
                // never reach the target, so that attempt never submits.
                if(attemptList!=upLoadList){
                    return;
                }
                tv_confirm.setEnabled(true);
            }
        });
        // Tracked so a finishing activity can cancel every in-flight upload.
        upLoadDisposables.add(upLoadImages);
    }


    private void submitData(){
        FeedBackReqEntity reqEntity = new FeedBackReqEntity();
        reqEntity.setContactMode(userContact);
        reqEntity.setFeedbackContent(backContent);
        reqEntity.setFeedbackType(chooseType);
        // The image list is set only when uploads happened; otherwise the request carries none.
        if(upLoadList.size()>0){
            pictureResultPath.clear();
            for (int i=0;i<upLoadList.size();i++){
                pictureResultPath.add(upLoadList.get(i).getFileKey());
            }
            reqEntity.setImageList(pictureResultPath);
        }
        submitData = RxHttpConfig.post(reqEntity, "/app/operate/feedback/add", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)){
                    tv_confirm.setEnabled(true);
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result,CommonResponseEntity.class);
                if(entity==null){
                    tv_confirm.setEnabled(true);
                    return;
                }

                if(entity.code == 14004){//登录失效
                    goToLogin();
                }else if(entity.code==1){//成功
                    // The feedback id is recorded only when the response data arrives as a Long.
                    if (entity.data instanceof Long) {
                        long id = (long) entity.data;
                        UmengEventHelper.Builder(getActivity(), "Mine_FeedBack_Submit", true, false)
                                        .flowPutData("feedBackId",id+"")
                                        .sendEvent();
                    }

                    ToastUtils.show("提交成功！");
                    // Finishing closes the screen, and onStop then cancels any requests left over.
                    finish();
                }else{
                    tv_confirm.setEnabled(true);
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Guarded because the callback can arrive after the view fields have been cleared.
                if(tv_confirm!=null){
                    tv_confirm.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing, so going to the background keeps uploads
        // and the submit running.
        if(isFinishing()){
            for (Disposable d : upLoadDisposables){
                RxHttpConfig.cancel(d);
            }
            RxHttpConfig.cancel(upLoadImages);
            RxHttpConfig.cancel(submitData);
        }
    }


    /**
     * 监听editText输入框，超出字数限制后不让继续输入
     */
    private void editTextMaxLengthListener() {
        et_contact.addTextChangedListener(new TextWatcher() {//联系方式只能输入20个字符
            // Guards re-entry: the s.delete calls below fire this watcher again, and the flag
            // makes those nested calls return at once.
            private boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(deleting){
                    return;
                }
                editStart = 0;
                editEnd = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(deleting){
                    return;
                }
                deleting = true;
                editStart = et_contact.getSelectionStart();
                editEnd = et_contact.getSelectionEnd();
                // Trims the tail before the cursor until the trimmed length is at most 20. For
                // example, typing a 21st character at the end gives a cursor of 21; delete(20, 21)
                // drops it, the cursor moves to 20, and one toast is shown per removed character.
                while (et_contact.getText().toString().trim().length() > 20) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                    ToastUtils.show("最多输入20个字符~");
                }
                deleting = false;
                et_contact.setSelection(editStart);
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            private boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(deleting){
                    return;
                }
                editStart = 0;
                editEnd = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(deleting){
                    return;
                }
                deleting = true;
                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();
                // Same trimming loop as the contact field, but measured by calculateLength against
                // maxLen, so it can remove several characters after a paste.
                while (calculateLength(et_content.getText().toString()) > maxLen) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
                deleting = false;
                et_content.setSelection(editStart);
                // Updates the remaining-count label after any trimming.
                configCount();
            }
        });
    }


    /**
     * 计算内容长度：ASCII字符算半个，其他字符算一个，结果四舍五入
     *
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len += 1;
            }
        }
        return Math.round(len);
    }
    private void configCount() {
        long len = calculateLength(et_content.getText().toString());
        // Shows remaining over maximum. For example, 150 counted units display "50/200".
        String lenStr = String.valueOf(maxLen - len);
        tv_text_num.setText(lenStr + "/"+maxLen);
        // The toast appears only when the count lands exactly on the limit.
        if (maxLen == len) {
            ToastUtils.show("最多输入"+maxLen+"个字符");
        }
    }

    /**
     * Returns false whenever it has to request permission, so the caller never opens the picker
     * twice.
     */
    private boolean checkMyPermission(){
        if(!hasPermission()){
            requestPermission();
            return false;
        }

        return true;
    }

    private void requestPermission(){
        XXPermissions.with(this)
                .permission(
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_PHONE_STATE,
                        Permission.CAMERA
                ).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

                // Opens the picker straight from the grant callback, which continues the click
                // that triggered the request.
                pickPicture();
            }
        });
    }

    @Override
    public boolean hasPermission() {
        //低版本系统默认已授权
        if(ApiHelper.preM()){
            return true;
        }

        // Counts as granted only when the whole storage group and the camera are both granted.
        if(XXPermissions.isGranted(this, Permission.Group.STORAGE)&&XXPermissions.isGranted(this, Permission.CAMERA)){
            return true;
        }
        return  false;
    }



}
