/*
 * Shows a confirmation screen for a redeemed product, reading its name, expiry text, id and type
 * from the launching intent in initData. The study button picks a main-screen tab from the product
 * type, then announces it on the default EventBus twice: once to switch tabs and once to refresh
 * the study content. It then opens MainActivity. The back icon simply finishes the screen.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.ProductTypeConst;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.component.function.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换成功界面
 */

@Deprecated
public class ExchangeSuccessActivity extends MyActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_study)
    TextView tvStudy;

    /**
     * Filled from the intent; absent extras leave both values at 0, which matches neither of the
     * two types that select tab 2.
     */
    private int productType;
    private int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        if(getIntent() != null){
            productId = getIntent().getIntExtra("productId",0);
            productType = getIntent().getIntExtra("productType",0);
            String expireDate = getIntent().getStringExtra("expireDate");
            String productName = getIntent().getStringExtra("productName");
            // If the expireDate extra is absent, string concatenation renders the word null after
            // the prefix.
            tvTime.setText("有效期至："+expireDate);
            tvName.setText(productName);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_study:
                // The tab defaults to 1 and becomes 2 only for the two listed types. For example,
                // productType equal to ProductTypeConst.EXAMINATION posts position 2 in both
                // events, and any other value posts 1.
                int position = 1;
                if (productType == ProductTypeConst.QUESTION || productType == ProductTypeConst.EXAMINATION) {
                    position = 2;
                }
                // Both events are posted before MainActivity starts, so their subscribers must
                // already be registered to receive them.
                EventBus.getDefault().post(new MainSwitchEvent(position));
                EventBus.getDefault().post(new StudyRefreshEvent(position));
                startActivity(MainActivity.class);
                break;
        }
    }
}
