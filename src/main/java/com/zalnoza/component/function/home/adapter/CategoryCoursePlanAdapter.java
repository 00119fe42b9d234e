/*
 * Binds course plan items into item_system_plan rows. Each row shows the name, the joined teaching
 * types, the buyer count and the price. It also shows promise tags in a FlowLayout and a
 * non-scrolling horizontal lecturer list. Price display depends on saleType and buyFlag. A
 * fallback branch handles any other sale type and shows coursePrice only when it is nonzero.
 * getTypeNames builds the type label. createTextViewTag builds each tag view inside a runnable
 * posted to the FlowLayout.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.SaleTypeConst;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;

import java.util.List;

public class CategoryCoursePlanAdapter extends BaseQuickAdapter<CategoryCoursePlanResponseEntity.CoursePlanBean, BaseViewHolder> {

    public CategoryCoursePlanAdapter() {
        super(R.layout.item_system_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCoursePlanResponseEntity.CoursePlanBean item) {
        TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The type label is hidden for a null or empty list. The buyer count gets a person suffix,
        // e.g. 25 becomes "25人".
        helper.setText(R.id.tv_plan_name, item.planName)
                .setText(R.id.tv_plan_type, getTypeNames(item.teachingTypeList))
                .setGone(R.id.tv_plan_type, item.teachingTypeList == null || item.teachingTypeList.size() == 0)
                .setText(R.id.tv_people_num, item.buyNum + "人");

        // Default rule: the unit shows only for a paid, unbought plan. The fallback branch below
        // overrides it.
        helper.setGone(R.id.tv_price_unit, !(SaleTypeConst.COURSE_CHARGE == item.saleType && !item.buyFlag));

        // Hidden first so a recycled row only shows a cross price from the paid or fallback
        // branch.
        helper.setGone(R.id.tv_cross_price, true);
        if(SaleTypeConst.COURSE_FRANCO == item.saleType) {
            //免费
            helper.setText(R.id.tv_price, "免费");
        }else {
            // Checked before the paid case. Any saleType not matched by the three constants falls
            // into the last else.
            if(SaleTypeConst.COURSE_RECEIVE == item.saleType) {
                //待免费领取
                helper.setText(R.id.tv_price, item.buyFlag ? "已领取" : "免费领取");
            }else {
                if(SaleTypeConst.COURSE_CHARGE == item.saleType) {
                    //付费
                    helper.setText(R.id.tv_price, item.buyFlag ? "已购买" : String.valueOf(item.coursePrice));
                    helper.setGone(R.id.tv_cross_price, item.buyFlag || 0d == item.crossPrice);
                    tvCrossPrice.setText("¥" + item.crossPrice);
                }else {
                    //未确定
                    String money = item.buyFlag ? "已购买" : (0d == item.coursePrice ? "" : String.valueOf(item.coursePrice));
                    helper.setText(R.id.tv_price, money);
                    // Hides the unit together with a blank or purchased price, so no lone currency
                    // sign shows.
                    helper.setGone(R.id.tv_price_unit, item.buyFlag || 0d == item.coursePrice);
                    helper.setGone(R.id.tv_cross_price, item.buyFlag || 0d == item.crossPrice);
                    tvCrossPrice.setText("¥" + item.crossPrice);
                }
            }

        }
        FlowLayout flTag = helper.getView(R.id.fl_tag);

        // Clears tags left from a recycled row before deciding visibility.
        flTag.removeAllViews();
        if (item.planPromiseTypeList != null && item.planPromiseTypeList.size() > 0) {
            flTag.setVisibility(View.VISIBLE);
            // Tags are added after the current layout pass. The runnable clears again, so if the
            // row is rebound before an earlier runnable runs, whichever runs last leaves only its
            // own tags.
            flTag.post(() -> {
                flTag.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pixel margins: 10 left and right, 5 top and bottom around each tag.
                layoutParams.setMargins(10, 5, 10, 5);
                for (int i = 0; i < item.planPromiseTypeList.size(); i++) {
                    flTag.addView(createTextViewTag(item.planPromiseTypeList.get(i), layoutParams, flTag), layoutParams);
                }
                // Forces a redraw and a new measure after children are added outside the normal
                // bind pass.
                flTag.invalidate();
                flTag.requestLayout();
            });
        } else {
            flTag.setVisibility(View.GONE);
        }

        RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
        // Scrolling is disabled both ways so the lecturer strip never takes a drag from the list.
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // On ACTION_UP, a touch on the lecturer list is passed on as a click on the whole row.
        // Returning false leaves the event unconsumed.
        rvTeacher.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            return false;
        });
        // A new adapter on every bind, so lecturers from a previously bound item never carry over.
        CoursePlanTeacherAdapter adapter = new CoursePlanTeacherAdapter();
        rvTeacher.setAdapter(adapter);
        if(item.lecturerList != null && item.lecturerList.size() != 0) {
            adapter.addData(item.lecturerList);
            rvTeacher.setVisibility(View.VISIBLE);
        }else {
            rvTeacher.setVisibility(View.GONE);
        }
    }


    private View createTextViewTag(String name, LinearLayout.LayoutParams params, ViewGroup container) {
        // Inflated with no parent, so the layout params passed in are set on the view directly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_tag, null);
        TextView textView = view.findViewById(R.id.tag);
        textView.setText(name);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Appends every type followed by "+" and then cuts at the last "+". For example ["A", "B"]
     * builds "A+B+" and returns "A+B". A null or empty list returns "".
     */
    private String getTypeNames(List<String> teachingTypeList) {
        String typeName = "";
        if (teachingTypeList == null) {
            return typeName;
        }

        for (String type : teachingTypeList) {
            typeName += type + "+";
        }
        // The check skips the cut when nothing was appended.
        if (typeName.endsWith("+")) {
            return typeName.substring(0, typeName.lastIndexOf("+"));
        }
        return typeName;
    }
}
