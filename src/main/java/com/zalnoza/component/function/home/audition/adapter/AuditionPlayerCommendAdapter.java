/*
 * Binds course recommendation items into list rows in two stages. On each bind it covers eight
 * text and divider views with grey rounded-rectangle skeleton placeholders using Broccoli. It then
 * posts a task 1200 ms later on the row's view that removes the placeholders and fills in the
 * title, price, type tag, learner count and cover image. Two maps keyed by the row view hold one
 * Broccoli and one pending task per view, so a recycled row reuses its placeholder manager and
 * drops its earlier fill task. The host must call onDestroy when it ends, to cancel pending tasks
 * and clear the maps.
 */
package com.zalnoza.component.function.home.audition.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.CourseClassTypeConst;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.databinding.ItemAuditionCommendBinding;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.home.audition.AuditionRoomCommendBean;
import com.zalnoza.component.helper.DrawableUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class AuditionPlayerCommendAdapter extends BaseQuickAdapter<AuditionRoomCommendBean, BaseDataBindingHolder<ItemAuditionCommendBinding>> {


    public AuditionPlayerCommendAdapter() {
        super(R.layout.item_audition_commend);
    }
    /**
     * Keyed by the row's itemView, so a view that is recycled for another position keeps the same
     * Broccoli instance instead of gaining a new one on each bind.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();
    /**
     * Holds the last fill task posted on each row view, so the next bind of that view can remove
     * it before the earlier item's data is written over the new one.
     */
    private Map<View, Runnable> mTaskManager = new HashMap<>();
    String color = "#F7F7F7";
    /**
     * Parsed once per adapter; every placeholder rectangle below uses this colour with the value 5
     * passed to createRectangleDrawable.
     */
    int placeHolderColor = Color.parseColor(color);

    @Override
    protected void convert(BaseDataBindingHolder<ItemAuditionCommendBinding> holder, AuditionRoomCommendBean item) {
        ItemAuditionCommendBinding dataBinding = holder.getDataBinding();
        // Without a binding there are no views to cover or fill, so the bind is skipped.
        if(dataBinding == null)return;


        Logger.e("图片--"+item.getCoverKey());

        TextView tvCourseTitle = dataBinding.tvCourseTitle;
        TextView tvMoney = dataBinding.tvMoney;
        TextView tvMoneyUnit = dataBinding.tvMoneyUnit;
        View viewCenterDivider = dataBinding.viewCenterDivider;
        TextView tvDuration = dataBinding.tvDuration;
        TextView tvStartTime = dataBinding.tvStartTime;
        TextView tvCourseType = dataBinding.tvCourseType;
        TextView tvNum = dataBinding.tvNum;

        // The first bind of a view creates and stores its Broccoli; later binds of the same view
        // find it here.
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (null == broccoli){
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        // Clearing first keeps placeholders from piling up, because the same eight views are added
        // again on every bind of this view.
        broccoli.removeAllPlaceholders();
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvCourseTitle)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvMoney)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvMoneyUnit)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(viewCenterDivider)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvDuration)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvStartTime)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvCourseType)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvNum)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());

        // Placeholders stay visible until the posted task removes them.
        broccoli.show();
        // A new fill task is created on every bind so it uses the current item. Any pending task
        // for this itemView is cancelled first.
        Runnable runnable = mTaskManager.get(holder.itemView);
        if (null != runnable){
            holder.itemView.removeCallbacks(runnable);
            runnable = null;
        }
        if (null == runnable){
          // A separate local is needed because broccoli is reassigned above and so cannot be
          // captured by the anonymous class; the map returns the same instance.
          Broccoli  finalBroccoli = mViewPlaceholderManager.get(holder.itemView);
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Skeletons must come off before real text is set, or the placeholder
                    // drawables would stay over the content.
                    finalBroccoli.removeAllPlaceholders();
                    tvCourseTitle.setText(item.getCourseName());

                    // A null label from SaleTypeConst means a plain priced course: the number is
                    // shown with its unit. Otherwise the label takes the price's place and the
                    // unit is hidden.
                    if (SaleTypeConst.getTypeString(item.getSaleType()) == null) {
                        dataBinding.tvMoneyUnit.setVisibility(View.VISIBLE);
                        dataBinding.tvMoney.setText("" + item.getCoursePrice());
                    } else {
                        dataBinding.tvMoney.setText(SaleTypeConst.getTypeString(item.getSaleType()));
                        dataBinding.tvMoneyUnit.setVisibility(View.GONE);
                    }
                    // The divider and duration stay hidden even though tvDuration's text is still
                    // set below.
                    dataBinding.viewCenterDivider.setVisibility(View.GONE);
                    dataBinding.tvDuration.setVisibility(View.GONE);

                    // Example: courseNum 3 and lessonNum 12 give "共3个课程 12课时". courseNum 0 or null
                    // gives "12课时", and both null give an empty string.
                    String str = "";
                    if (item.getCourseNum() != null && item.getCourseNum() != 0) {
                        str = "共" + item.getCourseNum() + "个课程 ";
                    }
                    if (item.getLessonNum() != null) {
                        str = str + item.getLessonNum() + "课时";
                    }
                    dataBinding.tvDuration.setText(str);
                    String typeName = "";
                    // VIDEO and PLAN show the outline year in tvStartTime, LIVE and CLAZZ show the
                    // count text, and the default case leaves tvStartTime as it was. VIDEO and
                    // LIVE load the cover with loadInsideImage, and the other cases load it with
                    // rounded corners of 8.
                    switch (item.getCourseAttributeType()) {
                        case CourseAttributeTypeConst.VIDEO:
                            //录播课
                            typeName = "视频";
                            GlideHelper.loadInsideImage(getContext(), dataBinding.icon, item.getCoverKey());
                            dataBinding.tvStartTime.setText("课程大纲:" + item.getOutlineYear());
                            break;
                        case CourseAttributeTypeConst.LIVE:
                            //直播课
                            typeName = "直播";
                            GlideHelper.loadInsideImage(getContext(), dataBinding.icon, item.getCoverKey());
                            dataBinding.tvStartTime.setText(str);
                            break;
                        case CourseAttributeTypeConst.CLAZZ:
                            typeName = CourseClassTypeConst.getType(item.getClassCourseType());
                            GlideHelper.loadRoundRectImage(getContext(), dataBinding.icon, item.getCoverKey(), 8);
                            dataBinding.tvStartTime.setText(str);
                            break;
                        case CourseAttributeTypeConst.PLAN:
                            typeName = getTypeNames(item.teachingTypeList);
                            GlideHelper.loadRoundRectImage(getContext(), dataBinding.icon, item.getCoverKey(), 8);
                            dataBinding.tvStartTime.setText("课程大纲:" + item.getOutlineYear());
                            break;
                        default:
                            GlideHelper.loadRoundRectImage(getContext(), dataBinding.icon, item.getCoverKey(), 8);
                            typeName = CourseClassTypeConst.getType(item.getClassCourseType());
                            break;
                    }

                    // An empty type name hides the tag view entirely rather than showing an empty
                    // tag.
                    if (TextUtils.isEmpty(typeName)) {
                        dataBinding.tvCourseType.setVisibility(View.GONE);
                    } else {
                        dataBinding.tvCourseType.setText(typeName);
                        dataBinding.tvCourseType.setVisibility(View.VISIBLE);
                    }
                    dataBinding.tvNum.setText(item.getBuyNum() + "人在学习");

                }
            };
            mTaskManager.put(holder.itemView, runnable);
        } else {
            holder.itemView.removeCallbacks(runnable);
        }
        // The task goes onto the itemView's queue, which is why removeCallbacks on that same view,
        // here or in onDestroy, can cancel it.
        holder.itemView.postDelayed(runnable, 1200);
    }

    /**
     * Each entry is followed by "+", and then the last "+" is cut. Example: ["A","B"] builds
     * "A+B+" and returns "A+B". A null or empty list returns "".
     */
    private String getTypeNames(List<String> mTypeList) {
        String str = "";
        if(mTypeList == null)return str;
        for (String type : mTypeList) {
            str += type + "+";
        }
        return str.endsWith("+") ? str.substring(0, str.lastIndexOf("+")) : str;
    }

    /**
     * Cancelling every pending task first keeps a delayed fill from touching views after the host
     * has gone. The maps are then emptied so they no longer hold the row views.
     */
    public void onDestroy() {
        for (View view: mTaskManager.keySet()){
            view.removeCallbacks(mTaskManager.get(view));
        }

        for (Broccoli broccoli : mViewPlaceholderManager.values()){
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
        mTaskManager.clear();
    }
}
