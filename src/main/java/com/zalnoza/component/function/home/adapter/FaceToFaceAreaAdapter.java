/*
 * Shows area names as checkable rows. A row is checked when its entry is the same instance as
 * selectItem, compared by reference rather than equals, so the caller must pass the object held in
 * the data list. setSelectItem rebinds every row, which unchecks the previous choice.
 */
package com.zalnoza.component.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemFaceToFaceAreaBinding;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;

public class FaceToFaceAreaAdapter extends BaseQuickAdapter<CategoryFaceToFaceAreaResponseEntity, BaseDataBindingHolder<ItemFaceToFaceAreaBinding>> {
    private CategoryFaceToFaceAreaResponseEntity selectItem;

    public FaceToFaceAreaAdapter() {
        super(R.layout.item_face_to_face_area);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFaceToFaceAreaBinding> holder, CategoryFaceToFaceAreaResponseEntity item) {
        holder.getDataBinding().tv.setText(item.getAreaName());
        holder.getDataBinding().getRoot().setTag(item);
        holder.getDataBinding().tv.setChecked(selectItem == item);
    }

    public void setSelectItem(CategoryFaceToFaceAreaResponseEntity selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }
}
