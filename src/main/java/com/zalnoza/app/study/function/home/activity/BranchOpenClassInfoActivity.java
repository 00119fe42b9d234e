/*
 * Shows a list of class info rows and a sign-up flow in popup windows. initData fills the list
 * adapter with three integers. The sign-up button toggles a choice popup through a PopWindowUtil
 * created in initView. In that popup, three option rows are highlighted one at a time by
 * switchLayout. Its sign button closes it and opens a second popup through the same PopWindowUtil.
 * The rl_ fields hold the option rows of the most recently built choice popup.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.function.home.adapter.BranchOpenClazzInfoAdapter;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class BranchOpenClassInfoActivity extends MyActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BranchOpenClazzInfoAdapter adapter;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    /**
     * Shared by both popups, so isShowing and dismiss act through the same object; it is null
     * until initView runs.
     */
    PopWindowUtil popWindowUtil;

    @Override
    protected void initView() {
        ImmersionBar.with(this).reset().transparentBar().statusBarDarkFont(true).init();
        popWindowUtil = new PopWindowUtil();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_open_clazz;
    }

    @OnClick({R.id.iv_back, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_up:
                showSignUpPopWin();
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter gets three rows, holding the values 0, 1 and 2.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i);
        }
        // The null check keeps the existing adapter if initData runs again.
        if (adapter == null) {
            adapter = new BranchOpenClazzInfoAdapter(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Data is set after the adapter is attached, so the rows appear through the adapter.
        adapter.setDatas(list);

    }

    private void showSignUpPopWin() {
        // A second tap on the sign-up button while the popup is showing closes it instead of
        // opening another.
        if (popWindowUtil.isShowing()) {
            popWindowUtil.dismiss();
        } else {
            // The popup spans the full display width; its height is 475 passed through
            // DensityHelper.dip2px.
            int width = DensityHelper.getDisplayWidth(this);
            int height = DensityHelper.dip2px(this, 475);
            View popupView = popWindowUtil.initPop(this, rootView, width, height, R.layout.layout_high_face_choose_clazz);
            // These fields are reassigned each time the popup is built, and switchLayout relies on
            // them, so it only works after this branch has run once.
            rl_relearn = popupView.findViewById(R.id.rl_relearn);
            rl_relearn_two = popupView.findViewById(R.id.rl_relearn_two);
            rl_refund_class = popupView.findViewById(R.id.rl_refund_class);
            TextView tv_relearn_sign = popupView.findViewById(R.id.tv_relearn_sign);
            TextView tv_original_price_sign = popupView.findViewById(R.id.tv_original_price_sign);
            TextView tv_group_sign = popupView.findViewById(R.id.tv_group_sign);
            TextView tv_refund_class_sign = popupView.findViewById(R.id.tv_refund_class_sign);
            ImageView iv_btn_close = popupView.findViewById(R.id.iv_btn_close);
            iv_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindowUtil.dismiss();
                }
            });
            tv_relearn_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice popup is closed before the sign-up form is opened through the
                    // same PopWindowUtil.
                    popWindowUtil.dismiss();
                    submitPersonalInfo();

                }
            });
            rl_relearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLayout(1);

                }
            });
            rl_relearn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLayout(2);

                }
            });
            rl_refund_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchLayout(3);

                }
            });

        }

    }

    /**
     * Null until the first choice popup is built.
     */
    RelativeLayout rl_relearn;
    RelativeLayout rl_relearn_two;
    RelativeLayout rl_refund_class;

    /**
     * All three rows are reset to grey, then at most one turns orange, so at most one row looks
     * selected. For example, switchLayout(2) greys all three and then outlines rl_relearn_two; any
     * value other than 1 to 3 leaves all three grey.
     */
    private void switchLayout(int i) {
        rl_relearn.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3));
        rl_relearn_two.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3));
        rl_refund_class.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg_rectangle_radius12_grey_f3f3f3));
        switch (i) {
            case 1:
                rl_relearn.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_border_rectangle_radius12_orange));
                break;
            case 2:
                rl_relearn_two.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_border_rectangle_radius12_orange));
                break;
            case 3:
                rl_refund_class.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_border_rectangle_radius12_orange));
                break;
        }

    }

    /**
     * Second popup with a height of 300 through dip2px; only its cancel icon gets a listener here.
     */
    private void submitPersonalInfo() {
        int width = DensityHelper.getDisplayWidth(this);
        int height = DensityHelper.dip2px(this, 300);
        View popupView = popWindowUtil.initPop(this, rootView, width, height, R.layout.layout_sign_up);
        ImageView iv_cancel = popupView.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowUtil.dismiss();
            }
        });


    }
}
