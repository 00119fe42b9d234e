/*
 * Binds each face-to-face class entry into a row showing its title, start time, reserved seats,
 * day count, distance, price or bought state, a struck-through original price and up to four
 * lecturer avatars. Each row's root view carries its entry as a tag and uses the adapter itself as
 * its click listener. onClick reads that tag back and opens the detail screen for the entry. Every
 * view, including the lecturer strip, is set again on each bind, so no state is kept between
 * binds.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemFaceToFaceBinding;
import com.zalnoza.app.study.databinding.ItemFaceToFaceTeacherBinding;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;

public class FaceToFaceAdapter extends BaseQuickAdapter<FaceToFaceListItemEntity.ListBean, BaseDataBindingHolder<ItemFaceToFaceBinding>> implements View.OnClickListener {

    public FaceToFaceAdapter() {
        super(R.layout.item_face_to_face);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFaceToFaceBinding> holder, FaceToFaceListItemEntity.ListBean item) {
        ItemFaceToFaceBinding binding = holder.getDataBinding();
        binding.title.setText(item.getOfflineName());
        binding.getRoot().setTag(item);
        // The tag set just above is what onClick casts back, so it must stay the same type as the
        // list item.
        binding.getRoot().setOnClickListener(this);
        binding.tvTime.setText("开课时间：" + item.getOfflineStartTime());
        binding.tvCount.setText("预留" + item.getSeatNum() + "位");
        binding.tvDay.setText("面授时间：" + item.getOfflineDay() + "天");
        binding.tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original price appears only when it is present and the class is not yet bought;
        // otherwise the view is removed from the layout.
        if (item.getCrossPrice() != null && !item.isBuyFlag()) {
            binding.tvCrossPrice.setText(getContext().getString(R.string.rmb) + item.getCrossPrice());
            binding.tvCrossPrice.setVisibility(View.VISIBLE);
        } else {
            binding.tvCrossPrice.setVisibility(View.GONE);
        }
        SpannableString spannableString = new SpannableString(item.getBuyNum() + "人在学习");
        // The span runs from 0 to the digit count plus one. For buyNum 25 the text "25人在学习" gets
        // the main colour on indices 0 to 2, which are the two digits and the character after
        // them.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), 0, String.valueOf(item.getBuyNum()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(item.getDistanceText())) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            binding.tvDistance.setText("距我" + item.getDistanceText());
        } else {
            binding.tvDistance.setVisibility(View.GONE);
        }
        binding.tvCount.setBorderColorNormal(Color.parseColor("#FFD478"));
        binding.tvCount.setBorderWidthNormal(DensityHelper.dip2px(getContext(), 0.5f));
        binding.tvBuyCount.setText(spannableString);
        // Bought rows replace the price with a label and hide the unit as INVISIBLE. That keeps
        // its space, so the row does not shift.
        if (!item.isBuyFlag()) {
            binding.tvPriceUnit.setVisibility(View.VISIBLE);

            binding.tvPrice.setText(item.getClassPrice() + "");
        } else {
            binding.tvPriceUnit.setVisibility(View.INVISIBLE);
            binding.tvPrice.setText("已购买");
        }
        // Holders are recycled, so old lecturer views must be cleared first; without this, each
        // rebind would add another set.
        binding.llTeacher.removeAllViews();
        if (item.getLecturerList() != null) {
            for (int i = 0; i < item.getLecturerList().size(); i++) {
                // At most four lecturers are shown; entries past index 3 are skipped.
                if (i >= 4) {
                    break;
                }
                FaceToFaceListItemEntity.TeacherBean teacherBean = item.getLecturerList().get(i);
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_face_to_face_teacher, null);
                ItemFaceToFaceTeacherBinding faceToFaceTeacherItemBinding = ItemFaceToFaceTeacherBinding.bind(itemView);
                GlideHelper.loadCircleImage(getContext(), faceToFaceTeacherItemBinding.ivAvatar, teacherBean.getHeadPicKey());
                String name = teacherBean.getStageName();
                // Names longer than four characters keep their first three characters plus "...",
                // so a five-character name becomes three characters and the dots.
                if (name.length() > 4) {
                    name = name.substring(0, 3) + "...";
                }
                faceToFaceTeacherItemBinding.name.setText(name);
                binding.llTeacher.addView(itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cast relies on convert having tagged the root with a ListBean.
        FaceToFaceListItemEntity.ListBean item = (FaceToFaceListItemEntity.ListBean) v.getTag();
        FaceToFaceDetailActivity.toThis(getContext(), item);
    }
}
