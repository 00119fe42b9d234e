/*
 * Bottom sheet for picking coupons for an order. One RecyclerView switches between an adapter for
 * usable coupons and one for unusable coupons as the two tab labels are tapped. The adapters are
 * created in buildView; show then loads the caller's current selection into the usable adapter and
 * shows the dialog, so show needs the view built first. Submit hands the usable adapter's
 * selection to the listener and dismisses.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.DialogPaySelectCouponBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.entity.response.CreateOrderCouponResponseEntity;
import com.zalnoza.app.study.function.payment.adapter.SelectCouponAdapter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.ArrayList;
import java.util.List;

public class PaySelectCouponDialogBuilder extends BaseBottomSheetBuilder {

    private final CreateOrderCouponResponseEntity entity;
    /**
     * Created in buildView; until then show and the tab handlers have no adapter to use.
     */
    private SelectCouponAdapter enabledCouponAdapter;
    private SelectCouponAdapter banCouponAdapter;
    private SelectCouponListener listener;


    public PaySelectCouponDialogBuilder(Context context, CreateOrderCouponResponseEntity entity) {
        super(context);

        this.entity = entity;
    }

    @Override
    protected View buildView() {

        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_540));

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_select_coupon,null);
        DialogPaySelectCouponBinding binding = DialogPaySelectCouponBinding.bind(view);

        // The labels carry the list sizes, so three usable coupons read 可用优惠券  (3).
        binding.tvCanUse.setText("可用优惠券  ("+entity.getAvailableList().size()+")");
        binding.tvBanUse.setText("不可用优惠券  ("+entity.getUnavailableList().size()+")");
        binding.tvBanUse.setOnClickListener(v->{

            // Moves the tab together with the adapter swap so the highlighted tab matches the
            // shown list; index 1 is the unusable tab.
            binding.tabLayout.setCurrentItem(1,true,true);
            binding.rvCoupon.setAdapter(banCouponAdapter);
        });
        binding.tvCanUse.setOnClickListener(v->{
            binding.tabLayout.setCurrentItem(0,true,true);
            binding.rvCoupon.setAdapter(enabledCouponAdapter);
        });
        binding.ivClose.setOnClickListener(v->{
            mDialog.dismiss();
        });

        // The usable adapter starts with an empty selection list and the unusable one gets null.
        // Only the usable adapter's selection is read, at submit.
        enabledCouponAdapter = new SelectCouponAdapter(entity.getAvailableList(),new ArrayList<>());
        banCouponAdapter = new SelectCouponAdapter(entity.getUnavailableList(),null);

        // An empty list gets a placeholder with a message and icon instead of a blank area.
        if (entity.getAvailableList().size() == 0){
            EmptyListDataHelper.setEmptyAdapter(enabledCouponAdapter,mContext,"暂无优惠券",R.drawable.ic_empty_coupon,null);
        }

        if (entity.getUnavailableList().size() == 0){
            EmptyListDataHelper.setEmptyAdapter(banCouponAdapter,mContext,"暂无优惠券",R.drawable.ic_empty_coupon,null);
        }

        binding.rvCoupon.setAdapter(enabledCouponAdapter);

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // With no listener set, the submit tap does nothing and the sheet stays open.
                if (listener != null){
                    listener.select(enabledCouponAdapter.getSelectList());
                    mDialog.dismiss();
                }
            }
        });


        return view;
    }

    public interface SelectCouponListener{
        void select(List<CreateOrderCouponResponseEntity.AvailableListBean> list);
    }

    public void setListener(SelectCouponListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the adapter's selection with the caller's list and refreshes every row, so earlier
     * picks are reflected before the dialog shows.
     */
    public void show(List<CreateOrderCouponResponseEntity.AvailableListBean> selectList) {

        enabledCouponAdapter.setSelectList(selectList);
        enabledCouponAdapter.notifyDataSetChanged();
        mDialog.show();
    }
}
