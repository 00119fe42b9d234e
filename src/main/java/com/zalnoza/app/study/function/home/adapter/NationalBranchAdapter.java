/*
 * Binds branch-school entries (name, address, contact, phone, distance) into rows and hides the
 * letter view. The call button stores the row's phone number in the shared phone field, then
 * checks the CALL_PHONE permission. If the permission is present, the dialer opens at once; if
 * not, a permission request starts and its callback dials the stored number. Because the field is
 * shared, the callback always uses the number from the last tap.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.BranchSchoolRespEntity;
import com.zalnoza.app.study.helper.ApiHelper;

import java.util.List;

public class NationalBranchAdapter extends BaseQuickAdapter<BranchSchoolRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    Activity activity;
    /**
     * Holds the last tapped number. It is needed because the permission request finishes
     * asynchronously and its callback cannot see the row.
     */
    String phone  = "";
    public NationalBranchAdapter(Activity activity) {
        super(R.layout.item_branch_school);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BranchSchoolRespEntity.DataEntity.ListEntity listEntity) {
        holder.setText(R.id.tv_name, listEntity.getSchoolName())
                .setText(R.id.tv_address, listEntity.getAddress())
                .setText(R.id.tv_teacher_name, listEntity.getContact())
                .setText(R.id.tv_school_num, listEntity.getPhone())
                .setText(R.id.tv_distance, listEntity.getDistanceText());
        holder.setGone(R.id.tv_letter, true);
        // The listener is set again on every bind, so a recycled view dials the phone number of
        // its current row.
        holder.getView(R.id.tv_call).setOnClickListener(view -> {
            phone  = listEntity.getPhone();
            if (checkMyPermission()){
                callPhone(phone);
            }
        });
    }

    /**
     * Returns false when it has started a permission request; in that case the dialing happens in
     * the request callback instead.
     */
    private boolean checkMyPermission(){
        if (!hasPermission()){
            this.requestPermission();
            return false;
        }
        return true;
    }

    private void requestPermission() {
        XXPermissions.with(activity)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        callPhone(phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        callPhone(phone);
                    }
                });
    }

    /**
     * Returns true without a runtime check when ApiHelper.preM() is true.
     */
    public boolean hasPermission() {
        if (ApiHelper.preM())
            return true;
        return XXPermissions.isGranted(activity, Permission.CALL_PHONE);
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        ActivityUtils.startActivity(intent);
    }
}
