/*
 * Shows the user's account balance. initData requests /app/user/balance and writes the returned
 * amount into tvPrice. The back view closes the screen, and the record view opens
 * MyAccountDetailActivity and logs an analytics event. The pending request is held in mDisposable
 * so that onStop can cancel it once the activity is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.MyAccountRequestEntity;
import com.zalnoza.app.study.entity.response.UserBalanceResponseEntity;
import com.zalnoza.app.study.event.PayResultEvent;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends MyActivity {

  @BindView(R.id.tv_price)
  TextView tvPrice;

  /**
   * 价格排列
   */
  private List<MyAccountRequestEntity> mPriceList;
  /**
   * 上一次的选中状态
   */
  private int lastPosition;

  private Disposable mDisposable;

  @Override
  protected int getLayoutId() {
    // The layout must contain tv_price, iv_back and tv_record, because
    // MyAccountActivity_ViewBinding looks them up as required views.
    return R.layout.activity_my_account;
  }

  @Override
  protected void initView() {
    // Switches the status bar icons and text to the dark style.
    ImmersionBar.with(this).statusBarDarkFont(true).init();
  }

  @Override
  protected void initData() {
    queryUserBalance();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Cancellation happens only when finishing, so a stop caused by opening another screen, such
    // as the record screen, leaves the request running.
    if (isFinishing()) {
      RxHttpConfig.cancel(mDisposable);
    }
  }

  /**
   * Both ids are wired by the binding class with debounced listeners; any other id falls through
   * the switch without effect.
   */
  @OnClick({R.id.iv_back, R.id.tv_record})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_record:
        startActivity(MyAccountDetailActivity.class);
        // The event is sent after the record screen is started.
        UmengEventHelper.Builder(getActivity(), "Mine_AccountBalance_RechargeRecord", true, false).sendEvent();
        break;
    }
  }


  /**
   * 查询用户余额
   */
  private void queryUserBalance() {
    // Each call replaces mDisposable, so onStop can cancel only the latest request.
    mDisposable = RxHttpConfig.get("/app/user/balance", new RxHttpListener() {
      @Override
      public void onSuccess(String data) {
        // An empty body or a null parse result leaves tvPrice showing its previous text.
        if (!TextUtils.isEmpty(data)) {
          UserBalanceResponseEntity entity = GsonHelper.toBean(data, UserBalanceResponseEntity.class);
          if (entity != null) {
            // Code 1 shows data.balanceAmount through String.valueOf, code 14004 hands off to
            // goToLogin, and any other code shows the response's msg as a toast.
            switch (entity.code) {
              case 1:
                tvPrice.setText(String.valueOf(entity.data.balanceAmount));
                break;
              case 14004:
                goToLogin();
                break;
              default:
                toast(entity.msg);
                break;
            }
          }
        }
      }

      @Override
      public void onError(Throwable e) {
      }
    });
  }

  private void configData() {
    mPriceList = new ArrayList<>();
    mPriceList.add(new MyAccountRequestEntity("288元", true, 288));
    mPriceList.add(new MyAccountRequestEntity("388元", false, 388));
    mPriceList.add(new MyAccountRequestEntity("488元", false, 488));
    mPriceList.add(new MyAccountRequestEntity("588元", false, 588));
    mPriceList.add(new MyAccountRequestEntity("698元", false, 698));
    mPriceList.add(new MyAccountRequestEntity("798元", false, 798));
    mPriceList.add(new MyAccountRequestEntity("898元", false, 898));
    mPriceList.add(new MyAccountRequestEntity("998元", false, 998));
    mPriceList.add(new MyAccountRequestEntity("1298元", false, 1298));
    mPriceList.add(new MyAccountRequestEntity("1498元", false, 1498));
    mPriceList.add(new MyAccountRequestEntity("1598元", false, 1598));
    mPriceList.add(new MyAccountRequestEntity("1998元", false, 1998));
    mPriceList.add(new MyAccountRequestEntity("2998元", false, 2998));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void paymentResult(PayResultEvent event) {
    boolean success = event.isSuccess;

  }
}
