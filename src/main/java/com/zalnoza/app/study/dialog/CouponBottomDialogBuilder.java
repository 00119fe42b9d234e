/*
 * Shows a bottom sheet whose vertical RecyclerView lists mList through CouponBottomDialogAdapter.
 * The constructor fills the list, buildView wires the cancel icon to dismiss the sheet, and the
 * adapter receives the data.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.function.payment.CouponBottomDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 优惠券弹框
 */
public class CouponBottomDialogBuilder extends BaseBottomSheetBuilder {

    private List<String> mList = new ArrayList<>();

    public CouponBottomDialogBuilder(Context context) {
        super(context);

        // Fills mList with the five strings a0 to a4.
        for (int i = 0; i < 5; i++) {
            mList.add("a" + i);
        }
    }

    @Override
    protected View buildView() {
        View v = View.inflate(mContext, R.layout.dialog_coupon_bottom_sheet, null);
        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        RecyclerView rvCoupon = v.findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        CouponBottomDialogAdapter adapter = new CouponBottomDialogAdapter(R.layout.item_coupon_bottom_dialog);
        rvCoupon.setAdapter(adapter);
        // Data is set after the adapter is attached, and every buildView passes the same mList
        // instance.
        adapter.setNewData(mList);
        return v;
    }
}
