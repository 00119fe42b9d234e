/*
 * Shows the recommended branch schools a user picks from after registering, then saves the choice
 * on the server. The list comes either from a parcelled response passed in the intent or from a
 * POST to the school endpoint. That POST is sent on location updates when started from the
 * launcher, or with city 0 on resume after location permission was denied. The first school is
 * preselected and a tap moves the selection, both keeping mSchoolId in step. Confirm sends the id
 * with the token, and on success stores the login data and moves on to major selection or the main
 * page.
 */
package com.zalnoza.app.study.function.register;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.RegisterInformationRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.RegisterInformationResponseEntity;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.LocationUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RegisterInformationActivity extends MyActivity  {

    /**
     * fromWhere value that makes location fixes trigger a school search and makes a successful
     * save go through selectMajor.
     */
    public static final int FROM_LAUNCHER = 1;
    /**
     * Taken from the intent, replaced from SPHelper when a location search runs, and written back
     * to SPHelper only after the server accepts the school.
     */
    private int userId;
    private String token;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_school_list)
    RecyclerView rvSchoolList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    LocationUtil locationUtil;
    /**
     * Kept so onDestroy can tell whether the shared LocationUtil still holds this screen's
     * listener.
     */
    private LocationUtil.LocationChangeListener changeListener;
    AMapLocation aMapLocation;
    private RegisterInformationAdapter adapter;
    /**
     * Id of the selected school as a string; while empty or null, confirm only shows a prompt.
     */
    private String mSchoolId;
    private final static String FROM_WHERE = "";
    /**
     * -1 unless the intent carries a source, so location fixes are ignored unless it is
     * FROM_LAUNCHER.
     */
    private int fromWhere = -1;
    private String city;
    private Disposable mGetUserSchoolInfoDisposable;
    private Disposable mDisposable;
    private BaseDialog mLoadingDialog;
    /**
     * Set when location permission is refused; onResume then loads schools without a location.
     */
    private boolean isShowPermissionDialog = false;
    /**
     * 0 means no major has been chosen yet, which sends selectMajor to the major picker.
     */
    private int majorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_information;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initRecyclerView();
        getLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once set, this runs on resume until a list is shown, so a shown selection is kept.
        if (isShowPermissionDialog && adapter.getData().isEmpty()) {
            getUserSchoolInfo(0,"");
        }
    }

    @Override
    protected void initData() {
        // Reads the saved major and the launch extras; the intent form of toThis supplies a ready
        // school list in "bean".
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        fromWhere = getIntent().getIntExtra(FROM_WHERE, -1);
        city = getIntent().getStringExtra("city");
        userId = getIntent().getIntExtra("userId", 0);
        token = getIntent().getStringExtra("token");
        RegisterInformationResponseEntity responseBean = getIntent().getParcelableExtra("bean");
        if (responseBean != null) {
            getUserSchool(responseBean);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the screen is really closing, so a pending request survives a stop
        // caused by another screen on top.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mDisposable);
        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // A dimmed button (alpha exactly 0.4) or no chosen school shows a toast instead of
            // sending the update.
            if (tvConfirm.getAlpha() == 0.4f || TextUtils.isEmpty(mSchoolId)) {
                toast("请选择推荐分校");
            } else {
                updateUserSchoolInfo();
            }
        }
    }

    private void initRecyclerView() {
        rvSchoolList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RegisterInformationAdapter(R.layout.item_register_information);
        rvSchoolList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every row first so only one school stays selected; notifyDataSetChanged
                // then redraws the old and new rows.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((RegisterInformationResponseEntity.DataBean) adapter.getData().get(i)).isSelected = false;
                }
                RegisterInformationResponseEntity.DataBean dataBean = (RegisterInformationResponseEntity.DataBean) adapter.getData().get(
                        position
                );
                dataBean.isSelected = true;
                adapter.notifyDataSetChanged();
                mSchoolId = String.valueOf(dataBean.schoolId);
            }
        });
    }


    public void searchUserSchool() {
        // Only a successful fix gives a city; any other result, or no fix, requests schools with a
        // null city.
        if (this.aMapLocation != null && this.aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            Logger.i(this.aMapLocation.getCity() + "==" + this.aMapLocation.getCityCode() + "====" + this.aMapLocation.getDistrict() + "======" + this.aMapLocation.getAdCode());
            Logger.i("==纬度==" + this.aMapLocation.getLatitude() + "==经度==" + this.aMapLocation.getLongitude());


            // The stored login replaces the intent values here, and that stored pair is what
            // updateUserSchoolInfo uses and saves.
            userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
            // The city name goes to the label, and the ad code is cut to city level by integer
            // division, e.g. 310115 / 100 * 100 = 310100; a non-numeric code makes parseInt throw
            // NumberFormatException.
            city = this.aMapLocation.getCity();
            // City-level code: the district part of the ad code is zeroed
            getUserSchoolInfo(Integer.parseInt(aMapLocation.getAdCode()) / 100 * 100 ,city);
        } else {
            getUserSchoolInfo(null,null);
        }

    }

    private void getUserSchoolInfo(Integer city,String cityName) {
        RegisterInformationRequestEntity requestEntity = new RegisterInformationRequestEntity();
        requestEntity.city = city;
        // The request takes no dialog listener, so each callback closes mLoadingDialog itself in
        // case the confirm request left it showing.
        mGetUserSchoolInfoDisposable = RxHttpConfig.post(requestEntity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (!TextUtils.isEmpty(response)) {
                    RegisterInformationResponseEntity mResponseEntity;
                    mResponseEntity = GsonHelper.toBean(response, RegisterInformationResponseEntity.class);
                    if (mResponseEntity != null) {
                        // Code 1 is success, 14004 sends the user to login, and any other code
                        // shows the server message.
                        switch (mResponseEntity.code) {
                            case 1:
                                // An empty or missing list returns early and leaves the current
                                // list and selection as they are.
                                if (mResponseEntity.data == null || mResponseEntity.data.size() <= 0) {
                                    return;
                                }
                                getUserSchool(mResponseEntity);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(mResponseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only closes the dialog; the list stays as it was and no message
                // appears.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Another screen may have set its own listener on the shared LocationUtil since.
        if (locationUtil != null && locationUtil.getChangeListener() == changeListener) {
            locationUtil.setChangeListener(null);
        }
        super.onDestroy();
    }

    private void getUserSchool(RegisterInformationResponseEntity responseEntity) {
        // The city label is set even when the list is empty, so a passed-in city still shows.
        tvLocation.setText(city);

        if (responseEntity == null || responseEntity.data == null || responseEntity.data.size() == 0) {
            return;
        }
        // The first school is preselected and its id stored, so confirm works without a tap.
        responseEntity.data.get(0).isSelected = true;
        adapter.setList(responseEntity.data);
        mSchoolId = String.valueOf(responseEntity.data.get(0).schoolId);
    }

    private void updateUserSchoolInfo() {
        // The token goes in the query string and the selected id in the path.
        mDisposable = RxHttpConfig.get(
                "/app/user/update/school/" + mSchoolId + "?x-access-token=" + token,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonResponseEntity mResponseEntity;
                            mResponseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                            if (mResponseEntity != null) {
                                switch (mResponseEntity.code) {
                                    case 1:
                                        // Login data is saved only after the server accepts the
                                        // school; then the push alias is set to the user id and
                                        // other screens are told that login succeeded.
                                        SPHelper.putString(UserInfoEnum.TOKEN.name(), token);
                                        SPHelper.putInt(UserInfoEnum.USER_ID.name(), userId);
                                        JPushInterface.setAlias(getActivity(), 0, String.valueOf(userId));
                                        EventBus.getDefault().post(new LoginSuccessEvent(true));
                                        refreshMainByUserState();
                                        if (fromWhere == FROM_LAUNCHER) {
                                            selectMajor();
                                        } else {
                                            JztMajorHelper.toMainPage(RegisterInformationActivity.this);
                                        }
                                        break;
                                    case 14004:
                                        goToLogin();
                                        break;
                                    default:
                                        toast(mResponseEntity.msg);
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
                        // The dialog is built once and reused by later requests; it is not shown
                        // while the activity is finishing.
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
     * 选择专业
     */
    private void selectMajor() {
        // With no saved major, the user picks one (any notification bundle is forwarded) and this
        // screen closes; otherwise the main page opens.
        if (majorId == 0) {
            if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
                SelectMajorDataActivity.toThis(this, 0, getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
            } else {
                SelectMajorDataActivity.toThis(this, 0);
            }
            finish();
        } else {
            JztMajorHelper.toMainPage(this);
        }
    }

    private void getLocation() {
        // On grant, the app-wide LocationUtil gets a listener that stores each fix and, only from
        // the launcher, runs a new school search for every fix delivered.
        PermissionHelper.checkMyPermission(this, new HasStoragePermissionListener() {
            @Override
            public void hasPermission(boolean hasPermission) {
                if (locationUtil == null) {
                    locationUtil = LocationUtil.getInstance(getApplicationContext());
                }

                locationUtil.setChangeListener(changeListener = aMapLocation -> {
                    RegisterInformationActivity.this.aMapLocation = aMapLocation;
                    switch (fromWhere) {
                        case FROM_LAUNCHER:
                            searchUserSchool();
                        default:
                            break;
                    }

                });
            }

            @Override
            public void noPermission() {
                // Only the flag is set here; the school list loads in onResume.
                isShowPermissionDialog = true;
            }

            @Override
            public void cancel() {
                // Cancelling the permission request closes the screen.
                finish();
            }
        }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Passes -1 as the source, so location fixes do nothing and the list comes only from the given
     * response.
     */
    public static void toThis(Context context, RegisterInformationResponseEntity responseBean, String city, int userId, String token) {
        Intent intent = new Intent(context, RegisterInformationActivity.class);
        intent.putExtra("bean", responseBean);
        intent.putExtra("city", city);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        intent.putExtra(FROM_WHERE, -1);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with no school list; with FROM_LAUNCHER the list waits for location or a
     * permission denial.
     */
    public static void toThis(Context context, int fromWhere) {
        Intent intent = new Intent(context, RegisterInformationActivity.class);
        intent.putExtra(FROM_WHERE, fromWhere);
        context.startActivity(intent);
    }


}
