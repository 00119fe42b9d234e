/*
 * Binds downloaded-course rows: cover image, size in megabytes, name, major, resource count, a
 * status label hidden when endFlag is set, and a selection dot. A partial update with payloads
 * redraws only the dot, so a selection change doesn't reload the cover.
 */
package com.zalnoza.component.function.download.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.helper.glide.GlideHelper;

import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public MyDownloadAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_selected);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean bean, @NonNull List<?> payloads) {
        // Without payloads this does nothing; the full bind is the two-argument convert.
        if (payloads.isEmpty()) return;
        helper.setImageResource(R.id.iv_selected, bean.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean bean) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideHelper.loadInsideImage(getContext(), iv_cover, bean.cover);

        // totalSize is divided by 1024 twice, and anything up to 1 shows as 1M; for example,
        // 3670016 gives 3.5, which is cut down to "3M".
        double fileSize = (bean.totalSize / 1024.0 / 1024.0);
        if (fileSize <= 1) fileSize = 1.0;
        helper.setImageResource(R.id.iv_selected, bean.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18)
                .setText(R.id.tv_size, (int) fileSize + "M")
                .setText(R.id.tv_name, bean.courseName)
                .setText(R.id.tv_major_name, bean.majorName)
                .setText(R.id.tv_download_count, "已下载" + bean.count + "个资源")
                .setGone(R.id.tv_status,bean.endFlag);
    }
}
