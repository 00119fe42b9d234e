/*
 * Node adapter for choosing videos and handouts to download from a course catalog. One provider
 * renders root nodes and another renders video item nodes; each video row embeds a nested list of
 * its handouts. A click toggles selectedFlag on the node data. The adapter then recounts
 * selections across all data and passes the total to a listener. The course attribute type given
 * to the constructor decides how that count walks the data.
 */
package com.zalnoza.component.function.download.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;

import java.util.List;

/**
 * 课程下载选择列表：录播+直播课程（类型 3）按章节分组，其余类型直接列出视频
 */
public class CourseDownloadAdapter extends BaseNodeAdapter {

    /**
     * Type ids returned by getItemType must equal the matching provider's getItemViewType, or a
     * row finds no provider.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    private final int mCourseAttributeType;
    private final CourseDownloadRootNodeProvider mRootNodeProvider;
    private final ItemNodeProvider mItemNodeProvider;

    public CourseDownloadAdapter(int courseAttributeType) {
        super();
        mCourseAttributeType = courseAttributeType;
        mRootNodeProvider = new CourseDownloadRootNodeProvider();
        addNodeProvider(mRootNodeProvider);
        mItemNodeProvider = new ItemNodeProvider();
        addNodeProvider(mItemNodeProvider);
    }

    /**
     * Chooses the type by node class. Any other node yields -1, which matches neither constant.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CatalogRootNode) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof CatalogItemNode) {
            return ITEM_TYPE_ITEM;
        }
        return -1;
    }

    public void setRootProviderSelectedListener(CourseDownloadRootNodeProvider.SelectedAllListener listener) {
        mRootNodeProvider.setSelectedAllListener(listener);
    }

    /**
     * Item clicks reuse the listener interface declared on the root provider. The listener
     * receives the new total count.
     */
    public void setItemProviderSelectedListener(CourseDownloadRootNodeProvider.SelectedAllListener listener) {
        mItemNodeProvider.mListener = listener;
    }

    /**
     * 已选中数量：选中的根目录 + 选中且未下载的视频和讲义
     */
    private int getSelectedCount() {
        int count = 0;
        for (BaseNode node : getData()) {
            // For type 3, only root nodes count at the top level, and their children are reached
            // through rootNode.list; a top-level item node is skipped. Example: a selected root
            // whose child is a selected status-0 video with one selected status-0 handout counts 1
            // + 1 + 1 = 3.
            if (mCourseAttributeType == 3) {
                if (!(node instanceof CatalogRootNode)) continue;
                CatalogRootNode rootNode = (CatalogRootNode) node;
                if (rootNode.selectedFlag) count++;
                if (rootNode.list == null) continue;
                for (BaseNode child : rootNode.list) {
                    count += getSelectedCount((CatalogItemNode) child);
                }
            } else if (node instanceof CatalogItemNode) {
                count += getSelectedCount((CatalogItemNode) node);
            }
        }
        return count;
    }

    /**
     * Adds one for the video if it has a video id, status 0 and the flag set. Adds one more for
     * each handout with status 0 and the flag set. A null handout list adds nothing.
     */
    private static int getSelectedCount(CatalogItemNode itemNode) {
        int count = 0;
        if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.downloadStatus == 0 && itemNode.selectedFlag) count++;
        if (itemNode.handoutList == null) return count;
        for (CatalogItemNode.CourseHandoutListBean bean : itemNode.handoutList) {
            if (bean.downloadStatus == 0 && bean.selectedFlag) count++;
        }
        return count;
    }

    /**
     * 视频行：点击切换选中状态（连同讲义），已在下载或已下载的不可取消
     */
    private class ItemNodeProvider extends BaseNodeProvider {

        /**
         * Set through setItemProviderSelectedListener. While it is null, clicks still toggle flags
         * but no count is reported.
         */
        private CourseDownloadRootNodeProvider.SelectedAllListener mListener;

        @Override
        public int getItemViewType() {
            return ITEM_TYPE_ITEM;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_download_item_node_provider;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode item, @NonNull List<?> payloads) {
            // Payload updates rebind the whole row just as a full bind does.
            convert(helper, item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
            CatalogItemNode node = (CatalogItemNode) item;
            // Duration is divided by 60 as an int, so 150 shows "2分钟" and anything under 60 shows
            // 0. The dot is hidden when videoId is empty, matching onClick, which ignores such
            // rows.
            helper.setText(R.id.tv_resource_name, node.resourceTitle)
                    .setText(R.id.tv_teacher, node.lecturerName)
                    .setText(R.id.tv_video_duration, node.duration / 60 + "分钟")
                    .setText(R.id.tv_progress, getStatusText(node.downloadStatus, node.downloadProgress))
                    .setGone(R.id.iv_selected, TextUtils.isEmpty(node.videoId))
                    .setImageResource(R.id.iv_selected, node.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18);
            RecyclerView rvOther = helper.getView(R.id.rv_other);
            // A new layout manager and handout adapter are made on each bind, so the nested list
            // shows the current node's handoutList.
            rvOther.setLayoutManager(new LinearLayoutManager(getContext()));
            HandoutAdapter handoutAdapter = new HandoutAdapter(node.handoutList);
            rvOther.setAdapter(handoutAdapter);
            // Toggles only the tapped handout, and only while its status is 0. It then redraws
            // that nested row and reports the new total.
            handoutAdapter.setOnItemClickListener((adapter, view, position) -> {
                CatalogItemNode.CourseHandoutListBean bean = node.handoutList.get(position);
                if (bean.downloadStatus != 0) return;
                bean.selectedFlag = !bean.selectedFlag;
                adapter.notifyItemChanged(position);
                if (mListener != null) mListener.selected(getSelectedCount());
            });
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            CatalogItemNode node = (CatalogItemNode) data;
            // Rows with no video or a nonzero status ignore clicks, so their flags stay unchanged
            // here.
            if (TextUtils.isEmpty(node.videoId) || node.downloadStatus != 0) return;
            node.selectedFlag = !node.selectedFlag;
            // The video's new flag is copied to each handout still at status 0; the others keep
            // theirs. Example: tapping a selected video with two status-0 handouts clears all
            // three, and the count falls by 3.
            if (node.handoutList != null) {
                for (CatalogItemNode.CourseHandoutListBean bean : node.handoutList) {
                    if (bean.downloadStatus == 0) bean.selectedFlag = node.selectedFlag;
                }
            }
            // Rebinding the row also rebuilds its nested handout list, so the handout dots match.
            notifyItemChanged(position);
            if (mListener != null) mListener.selected(getSelectedCount());
        }

    }

    /**
     * Progress is shown only for status 2. Status 0 and unknown values give an empty label.
     */
    private static String getStatusText(int status, int progress) {
        switch (status) {
            case 1:
                return "等待下载";
            case 2:
                return "下载中 " + progress + "%";
            case 3:
                return "已下载";
            case 4:
                return "下载失败";
            case 5:
                return "已暂停";
            default:
                return "";
        }
    }

    /**
     * 视频下的讲义：点击切换选中状态，已在下载或已下载的不可取消
     */
    private static class HandoutAdapter extends BaseQuickAdapter<CatalogItemNode.CourseHandoutListBean, BaseViewHolder> {

        HandoutAdapter(List<CatalogItemNode.CourseHandoutListBean> data) {
            super(R.layout.item_download_course_item_handout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CatalogItemNode.CourseHandoutListBean bean) {
            helper.setText(R.id.tv_type_and_size, bean.fileName + "  " + bean.fileFormat)
                    .setText(R.id.tv_progress, getStatusText(bean.downloadStatus, bean.downloadProgress))
                    .setImageResource(R.id.iv_selected, bean.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18);
        }
    }
}
