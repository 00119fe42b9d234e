/*
 * Binds face-to-face course entries through a data-binding row: the course name, the time, a
 * shortened lecturer name and the lecturer's head picture.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.ItemFaceToFaceCatalogBinding;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.helper.glide.GlideHelper;

public class FaceToFaceCatalogAdapter extends BaseQuickAdapter<FaceCourseListRespEntity.DataEntity, BaseDataBindingHolder<ItemFaceToFaceCatalogBinding>> {

    public FaceToFaceCatalogAdapter() {
        super(R.layout.item_face_to_face_catalog);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFaceToFaceCatalogBinding> holder, FaceCourseListRespEntity.DataEntity model) {
        // getDataBinding returns the row's generated binding, whose fields match the view ids in
        // item_face_to_face_catalog.
        holder.getDataBinding().name.setText(model.getCourseName());
        holder.getDataBinding().time.setText(model.getCourseTime());
        String lecturerName = model.getLecturerName();
        // A name longer than four characters keeps its first three plus "...", so "ABCDE" shows
        // "ABC...", while a four-character name is shown whole.
        if (lecturerName.length() > 4) {
            lecturerName = lecturerName.substring(0,3) + "...";
        }
        holder.getDataBinding().tvTeacherName.setText(lecturerName);
        GlideHelper.loadCircleImage(getContext(),holder.getDataBinding().ivTeacherIcon,model.getLecturerHeadPic());
    }
}
