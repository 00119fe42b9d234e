/*
 * Shows course posters next to a QR code and shares the poster area as an image. The data arrives
 * as a sticky JztSharePosterDataEvent: getMajorName splits the comma-separated poster string into
 * posterList, shows the first poster, and builds the QR bitmap on a background thread. A
 * horizontal gallery lists the posters, and tapping one shows it in the large view. The share
 * button draws rlPoster into a bitmap and opens a share dialog with it.
 */
package com.zalnoza.jzt.course;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.dialog.ClassShareDialogBuilder;
import com.zalnoza.component.event.JztSharePosterDataEvent;
import com.zalnoza.component.helper.ShareHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 课程分享
 */
public class JztShareCoursePosterActivity extends MyActivity {
  @BindView(R.id.gallery)
  RecyclerView gallery;
  @BindView(R.id.iv_qr_code)
  ImageView ivQrCode;
  @BindView(R.id.iv_poster)
  ImageView ivPoster;
  @BindView(R.id.rl_poster)
  RelativeLayout rlPoster;

  /**
   * Filled from the event's comma-separated string; gallery click positions index into this list.
   */
  List<String> posterList = new ArrayList<>();
  String posterStr;
  String codeUrl;
  GalleryAdapter galleryAdapter;
  int currentPosition;
  BaseBottomSheetBuilder shareBuilder;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_jzt_share_poster;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    initStatusBarConfig();
    // getMajorName is a sticky subscriber on the main thread, so a poster event that was already
    // posted is delivered during this call.
    EventBus.getDefault().register(this);
    galleryAdapter = new GalleryAdapter(this);
    gallery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    gallery.setAdapter(galleryAdapter);
    galleryAdapter.addData(posterList);
    // Tapping a thumbnail shows it large and marks it as chosen; for example, position 2 loads
    // posterList.get(2) into ivPoster and redraws the gallery.
    galleryAdapter.setOnItemClickListener((adapter, view, position) -> {
      currentPosition = position;
      GlideHelper.loadInsideImage(this, ivPoster, posterList.get(position));
      galleryAdapter.setChoosePosition(position);
      galleryAdapter.notifyDataSetChanged();
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters so that later events no longer reach this destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  @OnClick({R.id.iv_back, R.id.iv_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_share:
        // Captures rlPoster as it is currently drawn, so the poster selected in the gallery is the
        // one shared.
        Bitmap bitmap = ShareHelper.convertViewToBitmap(rlPoster);
        // If a dialog from an earlier tap is still showing, it is dismissed before the new one is
        // built.
        if (shareBuilder != null) {
          if (shareBuilder.build().isShowing()) {
            shareBuilder.build().dismiss();
            shareBuilder = null;
          }
        }
        shareBuilder = new ClassShareDialogBuilder(JztShareCoursePosterActivity.this, bitmap);
        shareBuilder.build().show();
        break;
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void getMajorName(JztSharePosterDataEvent event) {
    if (event != null) {
      posterStr = event.getPosterStr();
      codeUrl = event.getCodeUrl();
      // Without a poster string there is nothing to show, so the screen shows a toast and closes.
      if (TextUtils.isEmpty(posterStr)) {
        ToastUtils.show("暂无分享内容");
        finish();
        return;
      }
      // QR encoding runs on a new thread at the dp_72 size, in black, with the launcher icon as
      // its centre image; only setting the bitmap goes back to the UI thread.
      new Thread(() -> {
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(codeUrl, (int) getResources().getDimension(R.dimen.dp_72),
          getResources().getColor(R.color.black),
          BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ThreadUtils.runOnUiThread(() ->
          ivQrCode.setImageBitmap(bitmap)
        );
      }).start();
      // For example, "a.png,b.png" adds two posters, and the first is shown in the large view.
      String[] split = posterStr.split(",");
      if (split != null && split.length > 0) {
        // 生成海报
        Collections.addAll(posterList, split);
        GlideHelper.loadInsideImage(this, ivPoster, posterList.get(0));
      }
      // Null while register() in initView delivers the sticky event: initView then gives the new
      // adapter posterList.
      if (galleryAdapter != null) {
        galleryAdapter.notifyDataSetChanged();
      }
    }
  }

}
