/*
 * Screen for adding or editing one delivery address. initData starts parsing the bundled area.json
 * on a background task, which stores the result in areaBean and sends SUCCESS or ERROR to
 * ParseDataHandler; on the main thread that handler builds the three-level province, city and
 * district picker, and until it exists a tap on the address field only shows a wait toast. Intent
 * extras choose the mode, and when editing they pre-fill the form and reveal the delete action.
 * Save runs checkEditText and then posts to addOrUpdate, and a confirmed delete issues a GET. Both
 * share one response handling: code 1 with success sets result 10002 and finishes, 14004 goes to
 * login, and any other code toasts the server message.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.AddUserAddressRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.UserAddressListResponseEntity;
import com.zalnoza.app.study.entity.third.AreaEntity;
import com.zalnoza.app.study.helper.AsyncHandler;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxLoadingDialogListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * describe : 收货地址详情页面
 */
public class UserAddressDetailActivity extends MyActivity {

    /**
     * Sent as moduleType in the request that saveAddress builds.
     */
    private static final int MODULE_TYPE = 1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.group_default)
    Group groupDefault;
    /**
     * Stays null until initAreaPicker runs after a successful parse, so every use first checks it
     * or runs inside the picker's own callbacks.
     */
    private OptionsPickerView areaPickerView;           // 地区选择滚轮

    /**
     * Null means a new address. When set, its receiveAddressId is used for delete and sent with
     * save.
     */
    private UserAddressListResponseEntity.DataBean mDataBean;
    private Disposable mDeleteAddressDisposable;
    private Disposable mSaveDisposable;
    /**
     * The area code sent on save. It is copied from the bean when editing and overwritten on each
     * confirmed picker choice, and it stays 0 for a new address until then.
     */
    private int mAreaId;

    private static final int SUCCESS = 1001;
    private static final int ERROR = 1002;

    /**
     * Created in initData before parsing starts and cleared in onDestroy, so a late parse result
     * is not delivered to a destroyed screen.
     */
    private ParseDataHandler mHandler;
    /**
     * Written by the background parse task and read on the main thread by the address click check
     * and initAreaPicker.
     */
    private AreaEntity areaBean = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)                    // 设置界面布局以系统窗口适应
                .statusBarColor(R.color.divider_light)      // 设置状态栏颜色
                .statusBarDarkFont(true)                    // 设置状态栏图标与字体的颜色模式(黑色/白色)
                .init();
    }

    @Override
    protected void initData() {
        // 初始化Handler
        mHandler = new ParseDataHandler(this);
        // Started before the intent check below, so the area data loads even when that check
        // returns early.
        parseAreaData();

        if (getIntent() == null) {
            return;
        }
        // With "default" true the switch group is hidden and any "bean" extra is not used to fill
        // the form, so the title always reads as a new address.
        boolean isDefault = getIntent().getBooleanExtra("default", false);
        mDataBean = getIntent().getParcelableExtra("bean");
        if (isDefault) {
            tvTitle.setText("新增收货地址");
            groupDefault.setVisibility(View.GONE);
        } else {
            // 详情bean没有值时为新增地址
            if (mDataBean == null) {
                tvTitle.setText("新增收货地址");
            } else {
                tvTitle.setText("修改收货地址");
                tvDelete.setVisibility(View.VISIBLE);
                // 初始化数据
                etName.setText(mDataBean.receiveName);
                etPhone.setText(mDataBean.receivePhone);
                tvAddress.setText(mDataBean.areaName);
                etAddressDetail.setText(mDataBean.addressDetail);
                switchButton.setChecked(mDataBean.defaultFlag);
                // Keeps the stored code so saving without reopening the picker sends the same area
                // again.
                mAreaId = mDataBean.areaCode;
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the screen is finishing, so a stop caused by going to
        // the background lets a pending save or delete still complete.
        if(isFinishing()){
            RxHttpConfig.cancel(mSaveDisposable);
            RxHttpConfig.cancel(mDeleteAddressDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        areaBean = null;
        // Removing queued messages stops a SUCCESS already posted from calling initAreaPicker
        // after destroy; clearing the field makes the parse task skip sending.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                // 因为数据是子线程中解析出来的，所以为空的话要提示稍候
                if (areaBean == null || areaPickerView == null) {
                    toast("正在解析地区数据, 请稍后");
                    return;
                }
                // 关闭软键盘
                hideSoftKeyboard(tvAddress);
                areaPickerView.show();
                break;
            case R.id.tv_delete:
                new MessageDialog.Builder(getActivity())
                        .setMessage("是否确认删除该地址？")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // tv_delete is made visible only in the edit branch of initData,
                                // where mDataBean is non-null.
                                deleteAddress(mDataBean.receiveAddressId);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).create().show();
                break;
            case R.id.tv_save:
                // saveAddress reads the fields again itself, so it is called only after every
                // check passes.
                if (checkEditText()) {
                    saveAddress();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 作用描述：创建地区选择滚轮
     */
    private void initAreaPicker() {
        if (areaBean == null) {
            return;
        }
        List<AreaEntity.DataBean> provinceData = areaBean.data;
        // Both lists are captured by the select listener but filled after build(). cityData[i]
        // holds the cities of province i, and areaData[i][j] holds the districts of city j in
        // province i.
        List<List<AreaEntity.DataBean.ChildrenBeanX>> cityData = new ArrayList<>();
        List<List<List<AreaEntity.DataBean.ChildrenBeanX.ChildrenBean>>> areaData = new ArrayList<>();
        areaPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to "" when its list at the chosen index is empty. For
                // example, a province with cities but no districts for the chosen city yields only
                // the province and city names.
                String province = provinceData.size() > 0 ? provinceData.get(options1).label : "";
                String city = cityData.size() > 0 && cityData.get(options1).size() > 0 ? cityData.get(options1).get(options2).label : "";
                String area = cityData.size() > 0 && areaData.get(options1).size() > 0 && areaData.get(options1).get(options2).size() > 0 ? areaData.get(options1).get(options2).get(options3).label : "";
                // The district's value is kept as the area code, or the city's when the chosen
                // city has no districts.
                mAreaId = cityData.size() > 0 && areaData.get(options1).size() > 0 && areaData.get(options1).get(options2).size() > 0 ? areaData.get(options1).get(options2).get(options3).value : cityData.size() > 0 && cityData.get(options1).size() > 0 ? cityData.get(options1).get(options2).value : 0;
                // Names are joined without a separator: province "X", city "Y" and district "Z"
                // display as "XYZ".
                String addressText = province + city + area;
                tvAddress.setText(addressText);
            }
        }).setLayoutRes(R.layout.dialog_area_picker, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel positions to the select listener
                        // above, so the text and mAreaId change only on confirm; cancel just
                        // dismisses.
                        areaPickerView.returnData();
                        areaPickerView.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        areaPickerView.dismiss();
                    }
                });
            }
        })
                .setDecorView(getContentView())
                .setSelectOptions(0, 0, 0)
                .build();

        // 依次添加省数据、市数据、区数据(详见AreaEntity实体类)
        for (int i = 0; i < provinceData.size(); i++) {

            // Fresh lists are built per province so each index in cityData and areaData lines up
            // with the same index in provinceData.
            List<AreaEntity.DataBean.ChildrenBeanX> cityList = new ArrayList<>();
            List<List<AreaEntity.DataBean.ChildrenBeanX.ChildrenBean>> areaList = new ArrayList<>();

            for (int j = 0; j < provinceData.get(i).children.size(); j++) {
                // 添加市数据
                cityList.add(provinceData.get(i).children.get(j));

                // Districts are copied into a new list per city, keeping the nesting parallel to
                // cityList.
                List<AreaEntity.DataBean.ChildrenBeanX.ChildrenBean> cityAreaList = new ArrayList<>();
                // 添加区数据
                cityAreaList.addAll(provinceData.get(i).children.get(j).children);
                areaList.add(cityAreaList);
            }
            cityData.add(cityList);
            areaData.add(areaList);
        }
        // The three lists must stay index-aligned, because onOptionsSelect reads all of them with
        // the same option indexes.
        areaPickerView.setPicker(provinceData, cityData, areaData);
    }

    /**
     * 验证输入数据
     */
    private boolean checkEditText() {
        // The checks run in a fixed order and stop at the first failure, so only one toast is
        // shown. The area check only requires non-empty picker text and never looks at mAreaId.
        String receiverName = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String detailAddress = etAddressDetail.getText().toString().trim();

        if (TextUtils.isEmpty(receiverName)) {
            toast("请填写收货人");
            return false;
        }
        if (!RegexHelper.checkUsername(receiverName)) {
            toast("收货人姓名格式不正确，请重新填写");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请填写手机号");
            return false;
        }
        if (!RegexHelper.isMobileNO(phone)) {
            toast("请输入11位有效数字");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请选择地区");
            return false;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            toast("请输入详细地址");
            return false;
        }
        if (!RegexHelper.checkText(detailAddress)) {
            toast("详细地址格式错误，请重新填写");
            return false;
        }

        return true;

    }

    private void deleteAddress(int receiveAddressId) {
        // Ids of zero or below return without a request or any message.
        if (receiveAddressId <= 0) {
            return;
        }
        // The id is appended to the path, and the request is sent as a GET.
        String url = "/app/receive/address/delete/" + receiveAddressId;
        mDeleteAddressDisposable = RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Empty or unparseable responses are ignored without a message.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 1 with success false does nothing, and the screen stays open.
                switch (entity.code) {
                    case 1:
                        if (entity.success) {
                            // Same result code as a successful save.
                            setResult(10002);
                            toast("删除地址成功");
                            finish();
                        }
                        break;
                    case 14004:    // 需要重新登录
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 保存收货地址
     */
    private void saveAddress() {
        String receiverName = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detailAddress = etAddressDetail.getText().toString().trim();

        // Only the trimmed name, phone and detail are sent. The area text itself is not sent, only
        // mAreaId.
        AddUserAddressRequestEntity requestEntity = new AddUserAddressRequestEntity();
        requestEntity.addressDetail = detailAddress;
        requestEntity.defaultFlag = switchButton.isChecked();
        requestEntity.moduleType = MODULE_TYPE;
        // Null for a new address and the edited id otherwise, so the one addOrUpdate call covers
        // both cases.
        requestEntity.receiveAddressId = mDataBean == null ? null : mDataBean.receiveAddressId;
        requestEntity.receiveName = receiverName;
        requestEntity.receivePhone = phone;
        requestEntity.areaCode = mAreaId;

        mSaveDisposable = RxHttpConfig.post(requestEntity, "/app/receive/address/addOrUpdate", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.code) {
                    case 1:
                        if (entity.success) {
                            setResult(10002);
                            toast("保存地址成功");
                            finish();
                        }
                        break;
                    case 14004:    // 需要重新登录
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }, new RxLoadingDialogListener(this));

    }

    /**
     * 自定义handler，避免内存泄漏
     */
    private static class ParseDataHandler extends Handler {
        // 持有Activity的弱引用，GC回收时会被回收掉
        private WeakReference<UserAddressDetailActivity> weakReference;

        /**
         * The no-argument Handler constructor binds to the creating thread's looper. initData
         * creates it on the main thread, so handleMessage may touch views.
         */
        public ParseDataHandler(UserAddressDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has been collected the message is dropped. Any value of what other
            // than SUCCESS is reported as a parse error.
            UserAddressDetailActivity activity = weakReference.get();
            if (activity != null) {
                if (msg.what == SUCCESS) {
                    activity.initAreaPicker();
                } else {
                    activity.toast("解析地区数据出错!");
                }
            }
        }
    }

    private void parseAreaData() {
        // The body runs on AsyncHandler, off the main thread, as the comment on the address click
        // notes.
        AsyncHandler.post(() -> {
            String areaData = getJson();
            // gson解析
            areaBean = GsonHelper.toBean(areaData, AreaEntity.class);
            // 给Handler发送数据
            Message message = Message.obtain();
            // A null areaBean means the picker is never built, and a tap on the address field
            // keeps showing the wait toast.
            if (areaBean == null) {
                message.what = ERROR;
            } else {
                message.what = SUCCESS;
            }
            // 页面销毁后Handler已被置空
            Handler handler = mHandler;
            // The field is read once into a local, so the null check and the send use the same
            // reference even if onDestroy clears the field in between.
            if (handler != null) {
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 从assets下读取area.json本地文件, 返回json格式的字符串
     */
    public String getJson() {
        BufferedReader bufferedReader = null;
        StringBuilder builder = new StringBuilder();
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("area.json")));
            String line;
            // readLine strips line breaks, so the lines are joined directly. For JSON that only
            // removes whitespace.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A read failure is only logged, and the text read so far, possibly empty, is returned
            // for parsing.
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, whether or not reading failed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
