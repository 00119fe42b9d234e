/*
 * Shows and edits the signed-in user's profile: getUserInfo loads it from the server into the form
 * and into the cached address, education and avatar fields, and the save button sends the form
 * plus those cached fields back through updateUserInfo. Picking an avatar uploads the image at
 * once but keeps only its returned key and URL in memory, so the new avatar reaches the profile
 * only when the user saves. Majors take a separate path: a non-empty result from the major screen
 * is posted straight away by updateUserMajors and is shown in the list only after the server
 * accepts it. The two updates and the avatar upload share one loading dialog that is built when
 * first needed, and the stored request handles are cancelled once the screen is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.EducationConst;
import com.zalnoza.app.study.common.GenderConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.GenderSelectorDialog;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.UpdateUserMajorsRequestEntity;
import com.zalnoza.app.study.entity.request.UserCenterRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.UploadFileRespEntity;
import com.zalnoza.app.study.entity.response.UserCenterResponseEntity;
import com.zalnoza.app.study.function.mine.adapter.MajorAdapter;
import com.zalnoza.app.study.helper.GlideEngine;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.helper.RvSpaceItemDecoration;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.listener.OnRecyclerClickListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserCenterActivity extends MyActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rv_major)
    RecyclerView rvMajor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_major)
    LinearLayout llMajor;

    /**
     * Created on first use by whichever of the profile save, the major save or the avatar upload
     * runs first, then reused; each of those flows shows it and dismisses it again.
     */
    private BaseDialog mLoadingDialog;

    /**  学历类型 */
    private int educationType = 8;

    /**
     * Adapter for the horizontal major row; its data is cleared and refilled from selectMajors
     * when the profile loads and when a major update succeeds.
     */
    private MajorAdapter majorAdapter;
    /** 已选专业 */
    private ArrayList<MajorItemEntity> selectMajors = new ArrayList<>();

    /** 详细地址 */
    private String detailAddress;
    /** 省份 */
    private String province;
    /** city */
    private int cityId;
    /** city */
    private String city;
    /**
     * The province, city and district ids and names, together with detailAddress, are copied from
     * the profile response and sent back as they are by updateUserInfo; in the code here only
     * getUserInfo assigns them.
     */
    private int provinceId;
    /** 区 */
    private String area;
    private int areaId;


    // 缓存用户头像的Key
    private String mHeaderKey;

    // 缓存用户头像地址（用户修改成功后同步至本地存储）
    private String mHeaderUrl;

    /**
     * Handles of the running requests, kept so that onStop can cancel them. updateUserMajors also
     * stores its request in mUpdateUserInfoDisposable, so that field holds whichever of the two
     * updates was started last.
     */
    private Disposable mGetUserInfoDisposable;
    private Disposable mUpdateUserInfoDisposable;
    private Disposable mUploadHeaderDisposable;

    /**
     * Rebuilt on every birthday tap by initCustomTimePicker; the confirm and cancel buttons in its
     * custom layout act on this field.
     */
    private TimePickerView timePickerDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        inivRvMajor();
    }

    @Override
    protected void initData() {

        getUserInfo();

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling only when the activity is finishing keeps requests running while the screen
        // is merely hidden, for example behind the major or education screen, so their callbacks
        // still run when the user comes back.
        if (isFinishing()) {

            RxHttpConfig.cancel(mGetUserInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserInfoDisposable);
            RxHttpConfig.cancel(mUploadHeaderDisposable);
        }

    }

    private void inivRvMajor() {
        // The third argument turns on reverse layout, so in a left-to-right layout adapter
        // position 0 sits at the right-hand end of the row and later positions extend to the left.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        rvMajor.setLayoutManager(layoutManager);
        int spaceW = getResources().getDimensionPixelOffset(R.dimen.dp_px_10);
        RvSpaceItemDecoration spaceItemDecoration = new RvSpaceItemDecoration(spaceW, 0,0,0);
        // Spacing is added only while the list has no decoration yet, so running this setup a
        // second time would not add a second gap between items.
        if (rvMajor.getItemDecorationCount() == 0) {
            rvMajor.addItemDecoration(spaceItemDecoration);
        }

        majorAdapter = new MajorAdapter();
        rvMajor.setAdapter(majorAdapter);

        // The RecyclerView takes the touches on its area, so a tap on the major list is forwarded
        // as a click on ll_major and opens the same major picker as tapping the row. Long presses
        // do nothing.
        rvMajor.setOnTouchListener(new OnRecyclerClickListener(rvMajor) {
            @Override
            public void onLongClick(RecyclerView recyclerView) {

            }

            @Override
            public void onClick(RecyclerView recyclerView) {

                llMajor.performClick();

            }
        });

    }

    /**
     * One handler serves every clickable row. ll_major is also reached from taps on the major list
     * through performClick.
     */
    @OnClick({R.id.iv_back, R.id.fl_header, R.id.fl_gender, R.id.fl_address, R.id.tv_save, R.id.ll_major, R.id.fl_birthday, R.id.fl_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_header:
                // hasPermission checks only the camera permission. When it is granted, the gallery
                // opens at once; otherwise the request covers the camera and both storage
                // permissions.
                if (hasPermission()) {
                    selectHeader();
                } else {
                    requestPermission();
                }
                break;
            case R.id.fl_gender:

                // The gender value chosen in the dialog is turned into display text here; when
                // saving, updateUserInfo maps that text back to a value with
                // GenderConst.getGenderValue.
                new GenderSelectorDialog(this).setOnItemClickListener(gender -> tvGender.setText(GenderConst.getGenderDesc(gender)))
                        .build()
                        .show();
                break;
            case R.id.ll_major:
                // The current selection is passed in so the picker can start from it. The result
                // comes back under the select_majors extra. A non-OK result, a missing intent, a
                // missing list or an empty list leaves the current majors unchanged; any other
                // list is posted to the server before it is shown.
                SelectMajorDataActivity.toThis(this, 3, selectMajors, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {

                        if (resultCode != RESULT_OK) return;

                        if (data == null) return;

                        ArrayList<MajorItemEntity> selectMajorList = data.getParcelableArrayListExtra("select_majors");
                        if (selectMajorList == null) {
                            return;
                        }

                        if (selectMajorList.size() > 0) {

                            updateUserMajors(selectMajorList);

                        }

                    }
                });
                break;
            case R.id.fl_address:
                // The address screen is opened without a result callback, so nothing in this flow
                // refreshes the cached address fields after it closes.
                startActivity(UserAddressActivity.class);
                break;
            case R.id.tv_save:
                // Only a failed name or nickname check stops the save. The analytics event below
                // is sent in either case.
                if (checkText()) {

                    updateUserInfo();
                }
                UmengEventHelper.Builder(getActivity(), "Mine_PersonInfo_Save", true, false).sendEvent();
                break;
            case R.id.fl_birthday:
                // The picker is rebuilt on each tap, so it always opens on today's date rather
                // than on the last date chosen.
                initCustomTimePicker();
                timePickerDialog.show();
                break;
            case R.id.fl_education:
                startActivityForResult(EducationActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {

                        // The result code itself is taken as the education type. A code of 0 (the
                        // value of RESULT_CANCELED) keeps the current value.
                        if (resultCode == RESULT_CANCELED) return;
                        // Example: if EducationActivity finishes with result code 3, educationType
                        // becomes 3 and the label shows EducationConst.getEduDesc(3). The save
                        // then sends that value.
                        educationType = resultCode;
                        tvEducation.setText(EducationConst.getEduDesc(resultCode));

                    }
                });

                break;
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {

        // An empty CommonResponseEntity is posted as the request body, and the reply is parsed as
        // UserCenterResponseEntity. An empty or unparseable reply leaves the form untouched.
        mGetUserInfoDisposable = RxHttpConfig.post(new CommonResponseEntity(), "/app/user/detail",
                new RxHttpListener() {

                    public void onSuccess(String result) {

                        if (TextUtils.isEmpty(result)) return;

                        UserCenterResponseEntity responseEntity = GsonHelper.toBean(result, UserCenterResponseEntity.class);
                        if (responseEntity == null) return;
                        // A code of 1 is success and 14004 sends the user to log in. Any other
                        // code shows the server message, and a network error shows a message and
                        // closes the screen.
                        if (responseEntity.code == 1) {

                            // The default header image is shown while the avatar loads and if
                            // loading fails. The result is cropped to a circle.
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.ic_default_header)
                                    .placeholder(R.drawable.ic_default_header)
                                    .centerCrop()
                                    .circleCrop();

                            Glide.with(getActivity())
                                    .load(responseEntity.data.avatarUrl)
                                    .apply(options)
                                    .into(ivHeader);

                            // These are kept so that a save without a new avatar sends the
                            // existing key, and so that a failed upload can restore this image.
                            mHeaderUrl = responseEntity.data.avatarUrl;
                            mHeaderKey = responseEntity.data.avatarKey;

                            tvName.setText(responseEntity.data.fullName);
                            tvNickname.setText(responseEntity.data.nickName);
                            tvBirthday.setText(responseEntity.data.birthday);
                            tvGender.setText(GenderConst.getGenderDesc(responseEntity.data.gender));
                            tvSchool.setText(responseEntity.data.schoolName);
                            // The server value replaces the initial value of 8. If the server
                            // returns 0, updateUserInfo later sends it as null.
                            educationType = responseEntity.data.educationType;
                            tvEducation.setText(EducationConst.getEduDesc(educationType));
                            etIdCard.setText(TextUtils.isEmpty(responseEntity.data.idCardNumber) ? "" : responseEntity.data.idCardNumber);

                            detailAddress = responseEntity.data.address;
                            province = responseEntity.data.provinceName;
                            provinceId = responseEntity.data.province;
                            city = responseEntity.data.cityName;
                            cityId = responseEntity.data.city;
                            area = responseEntity.data.districtName;
                            areaId = responseEntity.data.district;

                            // selectMajors is replaced, not merged. It then mirrors the server
                            // list and is what the major picker receives next time.
                            selectMajors.clear();
                            if ((responseEntity.data != null) && (responseEntity.data.userMajor != null)) {
                                selectMajors.addAll(responseEntity.data.userMajor);
                            }
                            majorAdapter.getData().clear();
                            for (MajorItemEntity selectMajor : selectMajors) {

                                majorAdapter.addData(0, selectMajor);

                            }
                            majorAdapter.notifyDataSetChanged();
                            // Scrolls to the last adapter position, which with the reversed layout
                            // is the left-hand end of the row. The size check avoids scrolling to
                            // -1 when the list is empty.
                            if (majorAdapter.getData().size() > 0) {
                                rvMajor.scrollToPosition(majorAdapter.getData().size() - 1);
                            }

                        } else if (responseEntity.code == 14004) {
                            goToLogin();
                        } else {
                            toast(responseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any request error closes the screen rather than leaving an unfilled form
                        // on display.
                        finish();
                    }
                });
    }

    private void updateUserInfo() {

        // The body is built from the form fields plus the cached avatar key, education type and
        // address values. Values the user cannot edit here are sent back exactly as they were
        // loaded.
        UserCenterRequestEntity userCenterRequestEntity = new UserCenterRequestEntity();
        userCenterRequestEntity.address = detailAddress;
        userCenterRequestEntity.avatarKey = mHeaderKey;
        userCenterRequestEntity.birthday = tvBirthday.getText().toString().trim();
        userCenterRequestEntity.province = provinceId;
        userCenterRequestEntity.provinceName = province;
        userCenterRequestEntity.city = cityId;
        userCenterRequestEntity.cityName = city;
        userCenterRequestEntity.district = areaId;
        userCenterRequestEntity.districtName = area;
        // An educationType of 0 becomes null in the request. Any other value, such as the initial
        // 8 or a picker result, is sent unchanged.
        userCenterRequestEntity.educationType = educationType == 0 ? null : educationType;
        userCenterRequestEntity.fullName = tvName.getText().toString().trim();
        // Gender is turned back into a value by looking up the displayed text. The text set by the
        // dialog or by the profile load must therefore be text that GenderConst.getGenderValue
        // recognises.
        userCenterRequestEntity.gender = GenderConst.getGenderValue(tvGender.getText().toString().trim());
        userCenterRequestEntity.nickName = tvNickname.getText().toString().trim();
        userCenterRequestEntity.idCardNumber = etIdCard.getText().toString().trim();

        mUpdateUserInfoDisposable = RxHttpConfig.post(userCenterRequestEntity, "/app/user/update/profile", new RxHttpListener() {

                    public void onSuccess(String result) {

                        if (TextUtils.isEmpty(result)) return;

                        CommonResponseEntity commonResponseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (commonResponseEntity == null) return;
                        if (commonResponseEntity.code == 1) {
                            toast("修改成功");
                            // After a successful save, the nickname, the avatar key and URL and
                            // the gender are written to SPHelper, so the stored user info matches
                            // what the server accepted. Result code 10002 is then returned to the
                            // caller and the screen closes.
                            SPHelper.putString(UserInfoEnum.NICK_NAME.name(), tvNickname.getText().toString().trim());
                            SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), mHeaderKey);
                            SPHelper.putString(UserInfoEnum.USER_HEADER.name(), mHeaderUrl);
                            SPHelper.putInt(UserInfoEnum.GENDER.name(), GenderConst.getGenderValue(tvGender.getText().toString().trim()));
                            setResult(10002);
                            finish();

                        } else if (commonResponseEntity.code == 14004) {
                            goToLogin();
                        } else {
                            toast(commonResponseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {

                        // The shared dialog is created on first use. show is skipped while the
                        // activity is finishing, since showing a dialog on a closing window can
                        // fail.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }

                    }

                    @Override
                    public void onEnd() {

                        // Only a dialog that is actually showing is dismissed, so onEnd does
                        // nothing when onStart skipped the show.
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }

                    }
                }
        );

    }

    /**
     * 上传已选专业
     * @param tmpSelectMajor
     */
    private void updateUserMajors(ArrayList<MajorItemEntity> tmpSelectMajor) {

        // The server takes only major ids. For example, majors with ids 12 and 7 become
        // majorIdList [12, 7], in the same order as the picker returned them.
        List<Integer> majorIds = new ArrayList<>();
        for (MajorItemEntity majorItemEntity : tmpSelectMajor) {
            majorIds.add(majorItemEntity.getMajorId());
        }
        UpdateUserMajorsRequestEntity entity = new UpdateUserMajorsRequestEntity();
        entity.majorIdList = majorIds;


        // This request is stored in the same field as the profile update, so onStop cancels it
        // through mUpdateUserInfoDisposable.
        mUpdateUserInfoDisposable = RxHttpConfig.post(entity, "/app/user/major/update", new RxHttpListener() {

                    public void onSuccess(String result) {

                        if (TextUtils.isEmpty(result)) return;

                        CommonResponseEntity commonResponseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (commonResponseEntity == null) return;
                        if (commonResponseEntity.code == 1) {
                            toast("保存成功");

                            // The local list changes only after the server accepts the update. On
                            // any other code the row keeps showing the previous majors.
                            selectMajors.clear();
                            selectMajors.addAll(tmpSelectMajor);
                            majorAdapter.getData().clear();
                            String majorText = "";
                            for (MajorItemEntity majorItemEntity : selectMajors) {

                                majorAdapter.addData(0, majorItemEntity);
                                // Builds an analytics string of id-name pairs. For example, majors
                                // (12, Law) and (7, Art) give 12-Law,7-Art, with a trailing comma
                                // that the substring below removes.
                                majorText += (majorItemEntity.getMajorId() +"-"+ majorItemEntity.getMajorName()) + ",";
                            }
                            majorAdapter.notifyDataSetChanged();


                            // 数据统计
                            if (!TextUtils.isEmpty(majorText)) {
                                // The emptiness check above matters: with no majors, lastIndexOf
                                // returns -1 and substring(0, -1) would throw.
                                majorText = majorText.substring(0, majorText.lastIndexOf(","));
                            }
                            UmengEventHelper.Builder(getActivity(), "Mine_PersonInfo_Major", true, false)
                                    .flowPutData("majorId", majorText)
                                    .sendEvent();

                        } else if (commonResponseEntity.code == 14004) {
                            goToLogin();
                        } else {
                            toast(commonResponseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                },
                new RxHttpDialogListener() {
                    @Override
                    public void onStart() {

                        // The loading dialog is handled here the same way as in the profile save.
                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                        }
                        if (!isFinishing()) {
                            mLoadingDialog.show();
                        }

                    }

                    @Override
                    public void onEnd() {

                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }

                    }
                }
        );

    }

    /**
     * Only the name and the nickname are required. An empty birthday, gender, education or id
     * number still passes the check.
     */
    private boolean checkText() {

        String name = tvName.getText().toString().trim();
        String nickName = tvNickname.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        String gender = tvGender.getText().toString().trim();
        String education = tvEducation.getText().toString().trim();
        String idCardNumber = etIdCard.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(nickName)) {
            toast("请输入昵称");
            return false;
        }

        return true;

    }

    /**
     * 选择日期
     */
    private void initCustomTimePicker() {

        // Calendar months are zero-based, so month 0 is January and month 11 is December. Both
        // bounds therefore cover whole years, and the picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030,11,31);

        //时间选择器 ，自定义布局
        timePickerDialog = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen date is written with a four-digit year and two-digit month and day.
                // updateUserInfo sends this text unchanged as the birthday.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvBirthday.setText(format.format(date));

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.dialog_time_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        //控件交互
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to onTimeSelect,
                                // which fills tvBirthday. The cancel button only dismisses, so the
                                // field keeps its old text.
                                timePickerDialog.returnData();
                                timePickerDialog.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerDialog.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .setDecorView(getContentView())
                .build();

    }

    /**
     * Opens the gallery for a single image with cropping and compression turned on. The result
     * arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST, where the compressed path of
     * the first image is used.
     */
    private void selectHeader() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(false)
                .isPreviewEggs(true)
                .isEnableCrop(true)
                .isCompress(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and only for the gallery request; any other request
        // code falls through the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:

                    //  获取已选中的图片结果
                    List<LocalMedia> selectResultList = PictureSelector.obtainMultipleResult(data);
                    // If no image comes back, nothing changes and no upload starts.
                    if (selectResultList.size() == 0) {
                        return;
                    } else {
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.ic_default_header)
                                .placeholder(R.drawable.ic_default_header)
                                .centerCrop()
                                .circleCrop();

                        // The new picture is previewed from the local file before the upload
                        // finishes. The onError callback below puts back the previous avatar if
                        // the upload fails.
                        Glide.with(this)
                                .load(selectResultList.get(0).getCompressPath())
                                .apply(options)
                                .into(ivHeader);

                    }

                    // The upload call takes no dialog listener, so the loading dialog is shown
                    // here and dismissed at the start of both callbacks.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                    }
                    if (!isFinishing()) {
                        mLoadingDialog.show();
                    }

                    mUploadHeaderDisposable = RxHttpConfig.upload("/common/file/upload/4", new File(selectResultList.get(0).getCompressPath()), new RxHttpListener() {

                        @Override
                        public void onSuccess(String result) {

                            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }

                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            //  上传文件请求返回
                            ResponseEntity<UploadFileRespEntity> responseEntity = (ResponseEntity<UploadFileRespEntity>) GsonHelper.toBean(result, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {}.getType());
                            if (responseEntity != null) {
                                if (responseEntity.getCode() == 14004) {
                                    goToLogin();
                                } else if (responseEntity.getCode() == 1) {

                                    // Only the in-memory key and URL change here. The new avatar
                                    // is sent to the profile when the user saves, and reaches
                                    // SPHelper only after that save succeeds.
                                    mHeaderKey = responseEntity.getData().getFileKey();
                                    mHeaderUrl = responseEntity.getData().getFileUrl();

                                } else {

                                    ToastUtils.show(responseEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }

                            // Reloads the last accepted avatar URL over the local preview.
                            Glide.with(getActivity())
                                    .load(mHeaderUrl)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.ic_default_header)
                                            .placeholder(R.drawable.ic_default_header)
                                            .centerCrop()
                                            .circleCrop())
                                    .into(ivHeader);

                        }

                    });

                    break;
            }
        }

    }

    /**
     * 获取权限
     */
    private void requestPermission() {
        // The camera and both storage permissions are requested together, and the grant callback
        // opens the gallery.
        XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        selectHeader();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission has been denied permanently. Only the
                        // system settings page can then grant it, so the dialog offers to go
                        // there; otherwise a toast is shown and the user can tap the avatar again.
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("拍照权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        UserCenterActivity.this.goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 跳转到系统权限管理页面
     */
    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    @Override
    public boolean hasPermission() {

        // Below Android 6.0, permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Only the camera permission is checked here, although requestPermission also asks for
        // both storage permissions.
        return XXPermissions.isGranted(this, Permission.CAMERA);

    }

}
