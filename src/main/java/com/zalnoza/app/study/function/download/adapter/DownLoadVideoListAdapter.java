/*
 * Shows the downloaded videos of one course as a flat list of ResourceBean rows, drawing each row
 * the same way SecondNodeProvider does in the tree adapter. Status 1 shows the download icon, 2
 * the progress percent with a network hint, and 3 the finished state. The public setters find a
 * row by videoId or by position, change the bean in place and redraw only that row.
 */
package com.zalnoza.app.study.function.download.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.SPHelper;

public class DownLoadVideoListAdapter extends BaseQuickAdapter<ResourceBean, BaseViewHolder> {

    /**
     * Read during convert, so rows already drawn pick up a new value only when they are redrawn.
     */
    private int netStatus = 0;

    public DownLoadVideoListAdapter() {
        super(R.layout.item_down_course_res);
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResourceBean resourceBean) {
        baseViewHolder.setText(R.id.tv_res_name, resourceBean.resourceName)
                .setText(R.id.tv_teacher_name, resourceBean.lecturerName)
                .setText(R.id.tv_res_size, ConvertUtils.formatVolume(resourceBean.resourceSize))
                .setText(R.id.tv_down_progress, resourceBean.downProgress + "%")
                .setText(R.id.tv_down_hint, "")
                .setText(R.id.tv_res_time, "共" + DateUtil.getFormatTime(resourceBean.resourceDuration));


        int status = resourceBean.status;
        baseViewHolder.setVisible(R.id.iv_download, status == 1)
                .setVisible(R.id.tv_down_state, status == 3)
                .setVisible(R.id.tv_down_progress, status == 2);

        // Saved preference for downloading over mobile data, false when unset; it matters only for
        // netStatus 2.
        boolean downIsNetType = SPHelper.getBoolean("video_use_isp_download", false);

        // net status: 0 unknown, 1 wifi, 2 mobile network, 3 no network
        String netWorkTip = "";
        switch (netStatus) {
            case 0:
            case 1:
                break;
            case 2:
                if (!downIsNetType) {
                    netWorkTip = "当前设置仅在WiFi网络下载";
                }
                break;
            case 3:
                netWorkTip = "无网络";
                break;
        }

        // The hint is written only for rows in progress. Other rows keep the empty text set above,
        // so a reused row never shows an old hint.
        if (resourceBean.status == 2) {
            baseViewHolder.setText(R.id.tv_down_hint, netWorkTip);
        }
    }

    public void refreshItemDownPercent(String videoId, int downProgress) {
        // After the loop, index is the match, or the last index when nothing matched, so the check
        // below must compare again. Example: with three beans and no match, index is left at 2 and
        // the equals test fails; an empty list leaves -1. With duplicate ids the first one wins.
        int index = -1;
        for (ResourceBean bean : getData()) {
            index++;
            if (bean.videoId.equals(videoId)) {
                break;
            }
        }
        if (index == -1 || !getData().get(index).videoId.equals(videoId)) {
            return;
        }
        getData().get(index).downProgress = downProgress;
        notifyItemChanged(index);
    }

    public void setItemDownSuccess(String videoId) {
        int index = -1;
        for (ResourceBean bean : getData()) {
            index++;
            if (bean.videoId.equals(videoId)) {
                break;
            }
        }
        if (index == -1 || !getData().get(index).videoId.equals(videoId)) {
            return;
        }
        getData().get(index).status = 3;
        notifyItemChanged(index);
    }

    public void setItemDownSuccess(String videoId, String filePath) {
        int index = -1;
        for (ResourceBean bean : getData()) {
            index++;
            if (bean.videoId.equals(videoId)) {
                break;
            }
        }
        if (index == -1 || !getData().get(index).videoId.equals(videoId)) {
            return;
        }
        ResourceBean bean = getData().get(index);
        bean.status = 3;
        bean.resourceLocalPath = filePath;
        notifyItemChanged(index);
    }

    /**
     * Returns the reset bean, or null when no row has that videoId.
     */
    public ResourceBean setItemNotDown(String videoId) {
        int index = -1;
        for (ResourceBean bean : getData()) {
            index++;
            if (bean.videoId.equals(videoId)) {
                break;
            }
        }
        if (index == -1 || !getData().get(index).videoId.equals(videoId)) {
            return null;
        }
        ResourceBean bean = getData().get(index);
        bean.status = 1;
        bean.downProgress = 0;
        notifyItemChanged(index);

        return bean;
    }

    /**
     * There is no lookup or bounds check, so a position outside the data list throws from get.
     */
    public ResourceBean setItemNotDown(int position) {
        ResourceBean bean = getData().get(position);
        bean.status = 1;
        bean.downProgress = 0;
        notifyItemChanged(position);

        return bean;
    }

    /**
     * Marks the row as downloading with progress restarted at 0 and returns it, or returns null
     * when it is absent.
     */
    public ResourceBean setItemCurrentDown(String videoId) {
        int index = -1;
        for (ResourceBean bean : getData()) {
            index++;
            if (bean.videoId.equals(videoId)) {
                break;
            }
        }
        if (index == -1 || !getData().get(index).videoId.equals(videoId)) {
            return null;
        }
        ResourceBean bean = getData().get(index);
        bean.status = 2;
        bean.downProgress = 0;
        notifyItemChanged(index);

        return bean;
    }

}
