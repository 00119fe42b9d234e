/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user add, edit or delete
 * them. getData loads the list on start, on each pull, and when the detail screen returns result
 * code 10002. Clicks on an item's children go either to showDeleteDialog or to goToEditAddress.
 * The add button refuses once 20 addresses are loaded. A delete goes to the server and, on
 * success, removes the matching row locally without reloading. onStop cancels the list and delete
 * requests only when the activity is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.UserAddressListResponseEntity;
import com.zalnoza.app.study.function.mine.adapter.UserAddressAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Desc 我的 - 我的地址
 */
public class UserAddressActivity extends MyActivity {

    /**
     * These strings equal AddressEnum's names, so the switch in goToEditAddress can match the
     * value of name() with compile-time constant labels.
     */
    private static final String ADD = "ADD";
    private static final String EDIT = "EDIT";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the loaded DataBean list; its size drives both the 20-address limit and the
     * first-address default.
     */
    private UserAddressAdapter mAdapter;
    private Disposable mGetDataDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.divider_light)
                .statusBarDarkFont(true)
                .init();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                // Counts only the rows loaded now; for example, with 20 rows shown the button just
                // shows a toast.
                if (mAdapter.getData().size() >= 20){
                    toast("地址已满, 最多添加20个地址");
                    return;
                }
                goToEditAddress(AddressEnum.ADD.name(), null);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when finishing, so a stop that is not final lets in-flight requests
        // complete.
        if (isFinishing()){
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mDeleteAddressDisposable);
        }
    }

    private void initRecyclerView() {
        // The list request sends no paging values, so load-more is off and pulling down calls
        // getData again.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> getData());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserAddressAdapter(R.layout.item_user_address);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which deleteAddress later changes
                // through removeAt.
                UserAddressListResponseEntity.DataBean dataBean = (UserAddressListResponseEntity.DataBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_delete:
                        showDeleteDialog(position, dataBean);
                        break;
                    case R.id.tv_edit:
                        goToEditAddress(AddressEnum.EDIT.name(), dataBean);
                        break;
                }
            }
        });
    }

    /**
     * Only its names are used, as the type strings passed to goToEditAddress.
     */
    private enum AddressEnum {ADD, EDIT}

    /**
     * 添加或者修改地址
     */
    private void goToEditAddress(String type, UserAddressListResponseEntity.DataBean bean){
        Intent intent = new Intent(this, UserAddressDetailActivity.class);
        switch (type){
            case ADD:
                // An empty list means this is the first address, so the detail screen gets
                // default=true.
                if (mAdapter.getData().size() == 0){
                    // 添加第一条时自动设置默认值
                    intent.putExtra("default", true);
                }
                break;
            case EDIT:
                // An edit without a bean returns before the detail screen opens.
                if (bean == null) return;
                intent.putExtra("bean", bean);
                break;
        }
        // Only result code 10002 reloads the list; any other result leaves it as it is.
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 10002){
                getData();
            }
        });
    }

    /**
     * 删除地址
     * @param position  索引
     * @param dataBean  当前地址
     */
    private void showDeleteDialog(int position, UserAddressListResponseEntity.DataBean dataBean){
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder
                .setMessage("是否确认删除该地址？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Only the id is sent; position is not used, and the row is found again by
                        // id after the server replies.
                        deleteAddress(dataBean.receiveAddressId);
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create()
                .show();
    }


    // 接口 = = = = = = = = = = = = = = = = = = = = = =
    private Disposable mDeleteAddressDisposable;
    /**
     * Each failure leaves a placeholder. An empty body, an unparsable body or null data gets the
     * common empty view (passed 17). A network error gets a retry view that calls getData again.
     * onEnd stops the pull-to-refresh indicator.
     */
    private void getData() {
        mGetDataDisposable = RxHttpConfig.get("/app/receive/address/list", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)){
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, UserAddressActivity.this, 17);
                    return;
                }
                UserAddressListResponseEntity entity = GsonHelper.toBean(response, UserAddressListResponseEntity.class);
                if (entity == null){
                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, UserAddressActivity.this, 17);
                    return;
                }
                switch (entity.code){
                    case 1:
                        if (entity.data != null){
                            // setList replaces the whole list; an empty but non-null list is set
                            // as it is rather than through the empty-view helper.
                            mAdapter.setList(entity.data);
                        } else {
                            EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, UserAddressActivity.this, 17);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, UserAddressActivity.this, view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onEnd() {
                smartRefresh.finishRefresh();
            }

            @Override
            public void onStart() {

            }
        });
    }

    private void deleteAddress(int addressId){
        // An id of zero or below returns without sending a request.
        if (addressId <= 0) return;
        mDeleteAddressDisposable = RxHttpConfig.get("/app/receive/address/delete/" + addressId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) return;
                switch (entity.code){
                    case 1:
                        // The list is changed only when both the code is 1 and success is true.
                        if (entity.success){
                            // Finds the row by id rather than by the dialog's position, so a
                            // reload in the meantime cannot remove the wrong row. For example,
                            // with ids [7, 9, 12], deleting 9 removes index 1, and an id that is
                            // not found removes nothing.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).receiveAddressId == addressId) {
                                    mAdapter.removeAt(i);
                                    break;
                                }
                            }
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
