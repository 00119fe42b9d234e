/*
 * Shows a bottom sheet for picking one payment method among balance, WX and ALI, and reports the
 * choice through onClickListener.onConfirm. Tapping a method's row checks its CheckBox and clears
 * the other two. A negative balance hides the balance option and preselects WX; otherwise the
 * balance amount is shown and its row joins the selection. The confirm button reports the checked
 * method, preferring BALANCE, then WX, then ALI.
 */
package com.zalnoza.app.study.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;

public class ChoosePaymentMethodDialogBuilder extends BaseBottomSheetBuilder {

    private onClickListener mListener;
    /**
     * Negative values hide the balance option, while zero still shows it.
     */
    private double mBalance;

    public ChoosePaymentMethodDialogBuilder(Context context, double balance) {
        super(context);
        mBalance = balance;
    }

    @Override
    protected View buildView() {
        View v = View.inflate(mContext, R.layout.dialog_choose_payment_method, null);
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_325));

        v.findViewById(R.id.iv_cancel).setOnClickListener((btnView) -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        TextView tvBalance = v.findViewById(R.id.tv_balance);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
        CheckBox cbBalance = v.findViewById(R.id.cb_balance);
        CheckBox cbWx = v.findViewById(R.id.cb_wx);
        CheckBox cbAli = v.findViewById(R.id.cb_ali);

        Group group = v.findViewById(R.id.group);
        FrameLayout flBalance = v.findViewById(R.id.fl_balance);
        FrameLayout flWx = v.findViewById(R.id.fl_wx);
        FrameLayout flAli = v.findViewById(R.id.fl_ali);

        // Only a negative balance takes this branch, and in that case the balance row gets no
        // click handler.
        if (mBalance < 0) {
            group.setVisibility(View.GONE);
            cbWx.setChecked(true);
        } else {
            group.setVisibility(View.VISIBLE);
            // Concatenates the double directly, so 12.5 shows as ¥12.5 and 10 as ¥10.0.
            tvBalance.setText("¥" + mBalance);
            flBalance.setOnClickListener((view) -> {
                cbBalance.setChecked(true);
                cbWx.setChecked(false);
                cbAli.setChecked(false);
            });
        }

        flWx.setOnClickListener((view) -> {
            cbWx.setChecked(true);
            cbBalance.setChecked(false);
            cbAli.setChecked(false);
        });
        flAli.setOnClickListener((view) -> {
            cbAli.setChecked(true);
            cbWx.setChecked(false);
            cbBalance.setChecked(false);
        });


        // Does nothing when no box is checked or no listener is set. The listener is read at click
        // time, so setonClickListener can be called after buildView.
        tvConfirm.setOnClickListener((view) -> {
            if (cbBalance.isChecked() || cbAli.isChecked() || cbWx.isChecked()) {
                if (mListener != null) {
                    if (cbBalance.isChecked()) {
                        mListener.onConfirm(PaymentMethod.BALANCE);
                    } else if (cbWx.isChecked()) {
                        mListener.onConfirm(PaymentMethod.WX);
                    } else if (cbAli.isChecked()) {
                        mListener.onConfirm(PaymentMethod.ALI);
                    }
                }
            }
        });

        return v;
    }

    public void setonClickListener(onClickListener listener) {
        mListener = listener;
    }

    public interface onClickListener {
        void onConfirm(PaymentMethod method);
    }

    public enum PaymentMethod {
        WX, ALI, BALANCE
    }
}
