/*
 * Shows the screen after a successful payment. initData fetches an activity detail and shows a
 * promotion dialog only when the purchased goods are in its list and the current time falls
 * between its start and end. The course button posts a tab index to the main screen, chosen from
 * the goods type, and navigates there.
 */
package com.zalnoza.component.function.payment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.PaySuccessDialogBuilder;
import com.zalnoza.app.study.entity.response.ActionDetail;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.jzt.helper.JztMajorHelper;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_check_course)
    TextView tvCheckCourse;

    /**
     * Kept for the course button, which picks the tab from it.
     */
    private int goodsType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }


    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            return;
        }
        // Missing extras read as 0.
        goodsType = getIntent().getIntExtra("goodsType", 0);
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        RxHttpConfig.get(new EntityConsumer<ActionDetail>() {
            @Override
            public void success(ActionDetail detail) {
                // Left by back or the course button before the reply: no dialog on a finished screen.
                if (isFinishing()) {
                    return;
                }
                // Current time in milliseconds, compared with strict bounds, so a time exactly at
                // start or end shows nothing.
                long curTime = Calendar.getInstance().getTime().getTime();
                // The loop stops at the first goods entry that matches both id and type, whether
                // or not the time window holds.
                for (ActionDetail.GoodsItem good : detail.getGoodsList()) {
                    if (good.getGoodsId() == goodsId && good.getGoodsType() == goodsType) {
                        if (detail.getStart() < curTime && detail.getEnd() > curTime) {
                            new PaySuccessDialogBuilder.Builder(PaymentResultActivity.this, detail.getUrl(),
                                    "双11活动")
                                    .create()
                                    .show();
                        }
                        break;
                    }
                }
            }
        }, "/app/activity/singleDay/v202011111");
    }

    /**
     * The type comes before the id, the order PaymentPlatformActivity uses when calling it.
     */
    public static void toThis(MyActivity myActivity, int goodsType, int goodsId) {
        Intent intent = new Intent(myActivity, PaymentResultActivity.class);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("goodsId", goodsId);
        myActivity.startActivityFinish(intent);
    }

    @OnClick({R.id.tv_check_course})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_check_course) {
            // A major reported by JztMajorHelper always gets tab 0. Otherwise goods types 6 and 7
            // get 3 and every other type gets 1; the same index goes into both events.
            int index = 0;
            if (JztMajorHelper.isJztMajor()) {
                index = 0;
            } else {
                if (goodsType == 7 || goodsType == 6) {
                    index = 3;
                } else {
                    index = 1;
                }
            }
            EventBus.getDefault().post(new MainSwitchEvent(index));
            EventBus.getDefault().post(new StudyRefreshEvent(index));
            // Refreshes the main screen before leaving for it.
            refreshMainByUserState();
            JztMajorHelper.toMainPage(PaymentResultActivity.this);
        }
    }
}
