/*
 * Shows a list that mixes date heading rows (AddDate) and live-lesson rows (LiveEntity). The
 * constructor registers one layout for each item type. convert chooses the binding code by the
 * holder's view type and casts the entity to match. Lesson rows show a sale label, the start time,
 * lesson counts, the title and a rounded lecturer avatar. The divider is hidden on the last row.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.RecommendLiveRespEntity;
import com.zalnoza.app.study.helper.DateUtil;

import java.util.Objects;

public class PerLiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match the getItemType results of AddDate and LiveEntity, because each
     * value is mapped to its layout in the constructor.
     */
    private static final int itemType_date = 1;
    public static final int itemType_content = 2;

    public PerLiveAdapter() {
        addItemType(itemType_date, R.layout.item_per_live_date);
        addItemType(itemType_content, R.layout.item_per_live_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case itemType_date:
                AddDate addDate = (AddDate) multiItemEntity;
                holder.setText(R.id.tvDate, addDate.date);
                break;
            case itemType_content:
                LiveEntity liveEntity = (LiveEntity) multiItemEntity;
                RecommendLiveRespEntity.DataEntity.AppSimpleVOListEntity liveContent = liveEntity.liveContent;
                boolean buyFlag = liveContent.isBuyFlag();
                // This is also the label for any saleType other than 1 to 3. For example, saleType
                // 2 with buyFlag true gives "已购买", and saleType 3 with buyFlag false gives "领取课程".
                String buyType = "免费课程";
                switch (liveContent.getSaleType()) {
                    case 1:
                        buyType = "免费课程";
                        break;
                    case 2:
                        buyType = buyFlag ? "已购买" : "购买课程";
                        break;
                    case 3:
                        buyType = buyFlag ? "已领取" : "领取课程";
                        break;
                }
                // The "yyyy-MM-dd HH:mm" text splits on the space into a date part and a time
                // part, and only the HH:mm part is shown. If there are fewer than two parts, the
                // whole string is shown.
                String startTime = DateUtil.dataFormat(liveContent.getLiveStartTime(), "yyyy-MM-dd HH:mm");
                String[] split = startTime.split(" ");
                holder.setText(R.id.tv_teacher_name, liveContent.getLecturerName())
                        .setText(R.id.tv_live_start_time, split.length >= 2 ? split[1] : startTime)
                        .setText(R.id.tv_buy_type, buyType)
                        .setText(R.id.tv_total_class, "共" + liveContent.getResourceNum() + "节")
                        .setText(R.id.tv_now_sort, "当前第" + liveContent.getSort() + "节")
                        .setText(R.id.tv_live_type, liveContent.getCourseTypeText())
                        .setText(R.id.tv_course_name, liveContent.getLiveTitle());
                // The avatar gets 10-pixel rounded corners. requireNonNull throws if the layout
                // has no iv_teacher_header view.
                Glide.with(getContext())
                        .load(liveContent.getLecturerHeadPic())
                        .transform(new RoundedCorners(10))
                        .into(Objects.requireNonNull((ImageView) holder.findView(R.id.iv_teacher_header)));

                // With 5 items, position 4 gives 4 + 1 == 5, so only the last row hides the
                // divider. The else branch shows it again on recycled views.
                if (getItemCount() == holder.getLayoutPosition() + 1) {
                    holder.setVisible(R.id.image, false);
                } else {
                    holder.setVisible(R.id.image, true);
                }
                break;
        }
    }

    /**
     * Heading row; date is shown as-is in tvDate.
     */
    public static class AddDate implements MultiItemEntity {

        @Override
        public int getItemType() {
            return itemType_date;
        }

        public String date;
    }

    /**
     * Lesson row; liveContent must be set before binding, because convert reads it without a null
     * check.
     */
    public static class LiveEntity implements MultiItemEntity {

        @Override
        public int getItemType() {
            return itemType_content;
        }

        public RecommendLiveRespEntity.DataEntity.AppSimpleVOListEntity liveContent;
    }
}
