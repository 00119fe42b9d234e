/*
 * Draws the video rows of DownLoadClassVideoAdapter for TYPE_LEVEL_1, reading the ResourceBean of
 * each Level1Item. It shows the name, lecturer, size, duration and progress, and picks one state
 * view from the status. Rows that are downloading also get a hint chosen from netStatus and the
 * mobile-data preference.
 */
package com.zalnoza.app.study.function.download.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.ConvertUtils;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.SPHelper;

class SecondNodeProvider extends BaseNodeProvider {

    /**
     * Pushed in by DownLoadClassVideoAdapter.setNetStatus; the default of 0 shows no hint.
     */
    private int netStatus = 0;

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    @Override
    public int getItemViewType() {
        return DownLoadClassVideoAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_down_course_res;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        DownLoadClassVideoAdapter.Level1Item item = (DownLoadClassVideoAdapter.Level1Item) baseNode;
        ResourceBean resourceBean = item.getResourceBean();
        baseViewHolder.setText(R.id.tv_res_name, resourceBean.resourceName)
                .setText(R.id.tv_teacher_name, resourceBean.lecturerName)
                .setText(R.id.tv_res_size, ConvertUtils.formatVolume(resourceBean.resourceSize))
                .setText(R.id.tv_down_progress, resourceBean.downProgress + "%")
                .setText(R.id.tv_down_hint, "")
                .setText(R.id.tv_res_time, "共" + DateUtil.getFormatTime(resourceBean.resourceDuration));


        int status = resourceBean.status;
        // Exactly one of the three state views is visible for status 1, 2 or 3, and any other
        // status hides all three.
        baseViewHolder.setVisible(R.id.iv_download, status == 1)
                .setVisible(R.id.tv_down_state, status == 3)
                .setVisible(R.id.tv_down_progress, status == 2);

        boolean downIsNetType = SPHelper.getBoolean("video_use_isp_download", false);

        // net status: 0 unknown, 1 wifi, 2 mobile network, 3 no network
        String netWorkTip = "";
        // Example: netStatus 2 gives the WiFi-only hint when the preference is false and no hint
        // when it is true. netStatus 3 always gives the no-network hint, and any other value
        // leaves the hint empty.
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

        // Other states keep the empty hint set above, which clears any text left in a reused view.
        if (status == 2) {
            baseViewHolder.setText(R.id.tv_down_hint, netWorkTip);
        }

    }
}
