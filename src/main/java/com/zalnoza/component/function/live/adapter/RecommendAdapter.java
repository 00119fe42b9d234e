/*
 * Binds recommended products into rows whose text, cover image and price depend on the product
 * type and the sale type. getInstance picks the portrait or landscape row layout and records the
 * orientation in static state. The constructor copies that state into the per-instance landScreen
 * flag, which convert reads. In landscape, convert leaves the type and duration views untouched.
 */
package com.zalnoza.component.function.live.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseClassTypeConst;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;

import java.math.BigDecimal;

/**
 * 推荐Adapter
 */
public class RecommendAdapter extends BaseQuickAdapter<SearchLivePushResponseEntity.DataEntity, BaseViewHolder> {
  /**
   * These fields are static, so the latest getInstance call sets isLandScreen, and each instance
   * keeps the value it had when that instance was constructed.
   */
  static boolean isLandScreen = false;
  /**
   * Holds the layout picked by the latest getInstance call; the constructor takes its layout from
   * its argument, not from this field.
   */
  static int layout = R.layout.item_recommend_course;
  private final boolean landScreen;

  public static RecommendAdapter getInstance(boolean isLandScreen) {
    RecommendAdapter.isLandScreen = isLandScreen;
    if (isLandScreen) {
      layout = R.layout.item_recommend_course_land;
    } else {
      layout = R.layout.item_recommend_course;
    }
    return new RecommendAdapter(layout);
  }

  public RecommendAdapter(int layoutResId) {
    super(layoutResId);
    landScreen = isLandScreen;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, SearchLivePushResponseEntity.DataEntity bean) {
    // Header rows are subtracted so the first data row, at 0, hides its divider.
    int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
    holder.setGone(R.id.view_divider, layoutPosition == 0);
    boolean buyFlag = bean.isBuyFlag();
    int saleType = bean.getSaleType();
    int productSubtype = bean.getProductType();
    String type = "";
    String duration = "";
    String tvNum = "";
    int imgResouce = 0;
    // Both flags act as hide switches: when true, the type label is gone and the duration view is
    // made invisible with its text cleared.
    boolean isVisibleType = false, isVisibleDuration = false;

    // Types 1 and 2 load the picture with the inside loader and label the row video or live. Types
    // 6 and 7 show a fixed file icon and hide type and duration. Type 3 hides the type label when
    // getClassCourseType is 0 and fills it only when that value is above 0. Any other type leaves
    // the strings empty and loads no image.
    switch (productSubtype) {
      case 1:
        bean.getOutlineYear();
        duration = bean.getLessonNum() + "课时";
        tvNum = bean.getBuyNum() + "人在学习";
        GlideHelper.loadInsideImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), bean.getPictureUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
        type = "视频";
        break;

      case 2://直播
        bean.getBeginTime();
        duration = bean.getLessonNum() + "课时";
        tvNum = bean.getBuyNum() + "人在学习";
        GlideHelper.loadInsideImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), bean.getPictureUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
        type = "直播";
        break;

      case 6:
      case 7:
        tvNum = bean.getBuyNum() + "人在做题";
        imgResouce = R.drawable.ic_file;
        GlideHelper.loadRoundRectImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), imgResouce, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
        isVisibleType = true;
        isVisibleDuration = true;
        break;

      case 3:
        isVisibleType = bean.getClassCourseType() == 0;
        type = bean.getClassCourseType() > 0 ? CourseClassTypeConst.getType(bean.getClassCourseType()) : "";
        bean.getBeginTime();
        // For 3 courses and 24 lessons this reads "共3个课程   24课时".
        duration = "共" + bean.getCourseNum() + "个课程   " + bean.getLessonNum() + "课时";
        tvNum = bean.getBuyNum() + "人在学习";
        GlideHelper.loadRoundRectImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), bean.getPictureUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
        break;
    }
    holder.setText(R.id.tv_course_title, bean.getProductName())
        .setText(R.id.tv_num, tvNum);

    if (!landScreen) {
      holder.setGone(R.id.tv_course_type, isVisibleType)
          .setText(R.id.tv_course_type, isVisibleType ? "" : type)
          .setVisible(R.id.tv_duration, !isVisibleDuration)
          .setText(R.id.tv_duration, isVisibleDuration ? "" : duration);
    }

    // Both price extras start hidden; only the paid branch below can show them again.
    holder.setGone(R.id.tv_cross_price, true);
    holder.setGone(R.id.tv_money_unit, true);

    // Sale type 1 is free and 3 is claimable. For type 2, an unbought item shows its price and,
    // when its cross price is not zero, the cross price beside it drawn with a strike-through.
    if (saleType == 1) {//免费
      holder.setText(R.id.tv_money, "免费");
    } else if (saleType == 2) {//付费
      holder.setGone(R.id.tv_money_unit, buyFlag);
      holder.setText(R.id.tv_money, buyFlag ? "已购买" : String.valueOf(bean.getPrice()));
      holder.setGone(R.id.tv_cross_price, buyFlag || bean.getCrossPrice().compareTo(new BigDecimal(0)) == 0);
      holder.setText(R.id.tv_cross_price, bean.getCrossPrice().toString());
      ((TextView) holder.getView(R.id.tv_cross_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    } else if (saleType == 3) {//为领取
      holder.setText(R.id.tv_money, buyFlag ? "已领取" : "免费领取");
    }
  }
}
