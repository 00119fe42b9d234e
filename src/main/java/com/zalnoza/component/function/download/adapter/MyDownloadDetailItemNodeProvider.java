/*
 * Binds one downloadable lesson row and its nested list of handout files, and turns taps into
 * selection changes, video playback, file opening, or pausing and resuming downloads. Item rows
 * can sit under a MyDownloadDetailRootNode or directly in the adapter data. A payload bind redraws
 * only the progress text or one handout row. A full bind draws every field and builds a new
 * handout adapter. Every selection toggle follows one order: flip the flag, redraw the row,
 * recompute the parent root's flag in configSelected, then report getSelectedCount to the
 * SelectedAllListener. Pause and resume go through a confirm dialog and run 500 ms after
 * confirmation, sending a ResourceBean for the video or a HandoutBean for a handout.
 */
package com.zalnoza.component.function.download.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.AliDownloadManager;
import com.zalnoza.app.study.download.FileDownloadManager;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.helper.OpenFileHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyDownloadDetailItemNodeProvider extends BaseNodeProvider {
    /**
     * The view type this provider reports from getItemViewType, so the node adapter sends item
     * nodes of type 2 here.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * Read only in getSelectedCount. When it is 3, the adapter data is walked as root nodes with
     * children; any other value walks top-level item nodes.
     */
    private int mCourseAttributeType;
    /**
     * May stay null, and then selection changes are not reported anywhere.
     */
    private SelectedAllListener mListener;

    public MyDownloadDetailItemNodeProvider(int courseAttributeType) {
        mCourseAttributeType = courseAttributeType;
        // Registers the selection dot as a child view, so taps on it go to onChildClick and taps
        // elsewhere on the row go to onClick.
        addChildClickViewIds(R.id.iv_selected);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode, @NotNull List<?> list) {
        // An empty payload list means a full rebind.
        if (list.isEmpty()) {
            convert(baseViewHolder, baseNode);
            return;
        }
        MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
        // Only the first payload is read. The string "resource" redraws just the video's progress
        // text, and any other string does nothing. An Integer is a handout position, passed on
        // with payload 1, which HandoutAdapter's payload convert treats as a progress-only
        // refresh.
        if (list.get(0) instanceof String) {
            if (list.get(0).equals("resource")) {
                initResourceProgressTextView(baseViewHolder, itemNode);
            }
        } else if (list.get(0) instanceof Integer) {
            RecyclerView rvOther = baseViewHolder.getView(R.id.rv_other);
            // The nested adapter exists only after a full bind, so a partial update that arrives
            // first has nothing to refresh.
            if (rvOther.getAdapter() == null) {
                return;
            }
            rvOther.getAdapter().notifyItemChanged((Integer) list.get(0), 1);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
        initResourceProgressTextView(baseViewHolder, itemNode);

        // Bytes to megabytes, raised to 1 when between 0 and 1 so a tiny file shows "1M". For
        // example, 3670016 bytes gives 3.5 and shows "3.5M"; a size of 0 stays "0M".
        double fileSizeMB = itemNode.fileSize / 1024.0 / 1024.0;
        if (fileSizeMB < 1 && fileSizeMB > 0) {
            fileSizeMB = 1;
        }

        // The dot is hidden when videoId is empty, which matches onClick and onChildClick refusing
        // such items. The duration uses integer division by 60, so 150 shows 2.
        baseViewHolder.setText(R.id.tv_resource_name, itemNode.resourceName)
                .setImageResource(R.id.iv_selected, itemNode.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18)
                .setVisible(R.id.iv_selected, !TextUtils.isEmpty(itemNode.videoId))
                .setText(R.id.tv_teacher, itemNode.teacherName)
                .setText(R.id.tv_live_time, itemNode.duration / 60 + "分钟")
                .setText(R.id.tv_video_duration, new DecimalFormat("#.##").format(fileSizeMB) + "M");
        //讲义
        RecyclerView rvOther = baseViewHolder.getView(R.id.rv_other);
        // A new layout manager and HandoutAdapter are made on every full bind, so a recycled row
        // never shows the previous item's handouts. The adapter is given itemNode.handoutBeanList
        // itself, so flags flipped through it are the ones configSelected and getSelectedCount
        // read.
        rvOther.setLayoutManager(new LinearLayoutManager(getContext()));
        HandoutAdapter handoutAdapter = new HandoutAdapter(R.layout.item_download_course_item_handout, itemNode.handoutBeanList);
        rvOther.setAdapter(handoutAdapter);
        handoutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                MyDownloadDetailItemNode.HandoutListBean bean = (MyDownloadDetailItemNode.HandoutListBean) adapter.getData().get(position);
                int superParentId = 0;
                // Same rule as the video path and getResourceBean: the top course id is used when
                // parentCourseAttributeType is 3, and the item's own courseId otherwise.
                if (itemNode.parentCourseAttributeType == 3) {
                    superParentId = itemNode.topCourseId;
                } else {
                    superParentId = itemNode.courseId;
                }

                // A downloaded handout is opened only if its path is non-empty and the file still
                // exists. Otherwise a toast asks the user to delete and download it again.
                if (bean.downloadStatus == 3) {//已下载
                    if (TextUtils.isEmpty(bean.fileLocalPath)) {
                        ToastUtils.show("讲义资源已被删除，请删除该讲义重新下载");
                        return;
                    }
                    File handoutFile = new File(bean.fileLocalPath);
                    if (handoutFile.exists()) {
                        try {
                            // Any exception while building or starting the open-file intent falls
                            // back to a toast that shows the local path.
                            getContext().startActivity(OpenFileHelper.openFile(getContext(), bean.fileLocalPath));
                        } catch (Exception e) {
                            ToastUtils.show("文件已下载：" + bean.fileLocalPath);
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show("讲义资源已被删除，请删除该讲义重新下载");
                    }
                } else {
                    String message;
                    // Statuses 1 and 2 ask whether to pause. Every other status reaches here only
                    // because 3 was handled above, so 0, 4 and 5 all ask whether to continue.
                    if (bean.downloadStatus == 1 || bean.downloadStatus == 2) {//等待下载，正在下载
                        message = "是否暂停下载?";
                    } else {
                        message = "是否继续下载?";
                    }
                    // A final copy is needed because the anonymous runnable captures it.
                    int finalSuperParentId = superParentId;
                    BaseDialog dialog = new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage(message)
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The runnable reads downloadStatus again when it runs, not
                                    // when the dialog opened. If the status changed in the
                                    // meantime, that later value decides whether to stop or add.
                                    // The pause branch also logs an analytics event with
                                    // topCourseId, or with courseId when topCourseId is 0.
                                    view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bean.downloadStatus == 1 || bean.downloadStatus == 2) {
                                                //这里停止下载
                                                FileDownloadManager.getInstance(getContext()).stopDownload(getHandoutBean(bean, finalSuperParentId, itemNode.courseId, itemNode.resourceId));
                                                UmengEventHelper.Builder(getContext(), "Mine_Download_Pause", true, false)
                                                        .flowPutData("courseid", (itemNode.topCourseId == 0 ? itemNode.courseId : itemNode.topCourseId) + "")
                                                        .sendEvent();
                                            } else {
                                                //这里开始下载
                                                FileDownloadManager.getInstance(MyDownloadDetailItemNodeProvider.this.getContext()).addDownload(getHandoutBean(bean, finalSuperParentId, itemNode.courseId, itemNode.resourceId));
                                            }
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            }).create();
                    // The context must be an Activity here, or the cast throws. The dialog is
                    // dropped if the activity is already finishing.
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    dialog.show();
                }
            }
        });
        // Toggles a handout's own selection. The order of steps is the same as the item dot in
        // onChildClick, so the root flag and the total stay in step.
        handoutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                if (view.getId() == R.id.iv_selected) {
                    MyDownloadDetailItemNode.HandoutListBean bean = (MyDownloadDetailItemNode.HandoutListBean) adapter.getData().get(position);
                    bean.selectedFlag = !bean.selectedFlag;
                    adapter.notifyItemChanged(position);
                    configSelected(itemNode);
                    if (mListener != null) {
                        // The second argument is true only when the handout has just become
                        // selected and its status is not 1, 2 or 3. For example, selecting a
                        // status 0 handout reports true, while selecting a downloaded one reports
                        // false.
                        boolean queuedOrDownloaded = bean.downloadStatus == 2 || bean.downloadStatus == 1 || bean.downloadStatus == 3;
                        mListener.selected(getSelectedCount(), !queuedOrDownloaded && bean.selectedFlag);
                    }
                }
            }
        });
    }

    /**
     * Used by both the full bind and the "resource" payload. The view is made visible first
     * because a recycled row may have hidden it, and it is hidden again only for statuses with no
     * label, such as 0.
     */
    private void initResourceProgressTextView(BaseViewHolder holder, MyDownloadDetailItemNode itemNode) {
        TextView tvProgress = holder.getView(R.id.tv_progress);
        if (tvProgress.getVisibility() == View.GONE) {
            tvProgress.setVisibility(View.VISIBLE);
        }
        // Status 2 shows the progress as a percentage, for example "45%". Statuses 1, 4 and 5 show
        // waiting or paused labels in the accent color, and 3 shows a completion label in grey.
        if (itemNode.downloadStatus == 2) {//下载中
            tvProgress.setText(itemNode.downloadProgress + "%");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else if (itemNode.downloadStatus == 1) {
            tvProgress.setText("等待下载");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else if (itemNode.downloadStatus == 5) {
            tvProgress.setText("暂停下载");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else if (itemNode.downloadStatus == 3) {
            tvProgress.setText("下载完成");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.text_color_999));
        } else if (itemNode.downloadStatus == 4) {
            tvProgress.setText("下载暂停");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else {
            tvProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, @NotNull BaseNode baseNode, int i) {
        if (getAdapter() == null) {
            return;
        }

        MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;

        // Items without a videoId can't be selected, played or downloaded from a row tap; they
        // only get a toast.
        if (TextUtils.isEmpty(itemNode.videoId)) {
            ToastUtils.show("该资源暂不支持下载");
            return;
        }

        // Status 0 only toggles the selection. Like the dot click, this updates the root flag and
        // calls the listener.
        if (itemNode.downloadStatus == 0) {//未下载
            itemNode.selectedFlag = !itemNode.selectedFlag;
            getAdapter().notifyItemChanged(i);
            configSelected(itemNode);
            if (mListener != null) {
                // Here the second argument is just the new flag, because a status 0 item is never
                // queued or downloaded; this gives the same result as the rule used for dot taps.
                mListener.selected(getSelectedCount(), itemNode.selectedFlag);
            }
        } else if (itemNode.downloadStatus == 3) {//下载完成
            //播放视频
            if (TextUtils.isEmpty(itemNode.resourceLocalPath)) {
                ToastUtils.show("视频资源已被删除，请删除该视频重新下载");
                return;
            }
            File videoFile = new File(itemNode.resourceLocalPath);
            if (videoFile.exists()) {
                // The course id follows the same parentCourseAttributeType rule used for handouts.
                // Playback uses the local file path only after checking that the file exists.
                int courseId = 0;
                if (itemNode.parentCourseAttributeType == 3) {
                    courseId = itemNode.topCourseId;
                } else {
                    courseId = itemNode.courseId;
                }
                VideoPlayerActivity.toThis(getContext(), courseId, itemNode.resourceId, itemNode.parentCourseAttributeType, itemNode.resourceSelfType, itemNode.resourceLocalPath, itemNode.resourceName, true);
            } else {
                ToastUtils.show("视频资源已被删除，请删除该视频重新下载");
            }
        } else {
            String message;
            if (itemNode.downloadStatus == 1 || itemNode.downloadStatus == 2) {//等待下载，正在下载
                message = "是否暂停下载?";
            } else {
                message = "是否继续下载?";
            }
            BaseDialog dialog = new MessageDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(message)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // As with handouts, the status is read again when the delayed
                                    // runnable runs. Videos go through AliDownloadManager with a
                                    // ResourceBean that is built fresh each time.
                                    if (itemNode.downloadStatus == 1 || itemNode.downloadStatus == 2) {
                                        //这里停止下载
                                        AliDownloadManager.getInstance(getContext()).stopDownload(getResourceBean(itemNode));
                                        UmengEventHelper.Builder(getContext(), "Mine_Download_Pause", true, false)
                                                .flowPutData("courseid", (itemNode.topCourseId == 0 ? itemNode.courseId : itemNode.topCourseId) + "")
                                                .sendEvent();
                                    } else {
                                        //这里开始下载
                                        AliDownloadManager.getInstance(getContext()).addDownload(getResourceBean(itemNode));
                                    }
                                }
                            }, 500);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).create();
            // Same Activity precondition and finishing check as the handout dialog.
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, @NotNull BaseNode baseNode, int i) {
        if (getAdapter() == null) {
            return;
        }
        if (view.getId() == R.id.iv_selected) {
            MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
            // The dot is hidden for such items, so this only guards against a stray tap.
            if (TextUtils.isEmpty(itemNode.videoId)) {
                return;
            }
            // Unlike onClick, which toggles only at status 0, the dot toggles selection at any
            // status. For that reason the listener is told whether the item counts as a new
            // selection.
            itemNode.selectedFlag = !itemNode.selectedFlag;
            getAdapter().notifyItemChanged(i);
            configSelected(itemNode);
            if (mListener != null) {
                boolean queuedOrDownloaded = itemNode.downloadStatus == 2 || itemNode.downloadStatus == 1 || itemNode.downloadStatus == 3;
                mListener.selected(getSelectedCount(), !queuedOrDownloaded && itemNode.selectedFlag);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_item_node_provider;
    }

    /**
     * Sets the parent root's flag to true only when no entry under it is unselected. An entry is
     * an item that has a videoId, or any handout; an item without a videoId counts only through
     * its handouts. For example, two selected items where one has an unselected handout give a
     * count of 1, so the root is cleared. The root row is then redrawn.
     */
    private void configSelected(MyDownloadDetailItemNode itemNode) {
        if (getAdapter() == null) {
            return;
        }
        MyDownloadDetailRootNode rootNode;
        int parentNodePosition = getAdapter().findParentNode(itemNode);
        // An item with no parent, as in a flat list, has no root flag to update.
        if (parentNodePosition == -1) return;
        rootNode = (MyDownloadDetailRootNode) getAdapter().getData().get(parentNodePosition);
        if (rootNode.getChildNode() == null || rootNode.getChildNode().size() == 0) {
            return;
        }
        int unSelectCount = 0;
        for (int i = 0; i < rootNode.getChildNode().size(); i++) {
            MyDownloadDetailItemNode childrenNode = (MyDownloadDetailItemNode) rootNode.getChildNode().get(i);
            if (!TextUtils.isEmpty(childrenNode.videoId) && !childrenNode.selectedFlag) {
                unSelectCount++;
            }
            if (childrenNode.handoutBeanList == null || childrenNode.handoutBeanList.size() == 0) {
                continue;
            }
            for (MyDownloadDetailItemNode.HandoutListBean handoutBean : childrenNode.handoutBeanList) {
                if (!handoutBean.selectedFlag) {
                    unSelectCount++;
                }
            }
        }
        if (unSelectCount == 0) {
            rootNode.selectedFlag = true;
        } else {
            rootNode.selectedFlag = false;
        }
        getAdapter().notifyItemChanged(parentNodePosition);
    }

    /**
     * Counts every selected entry in the adapter, for the listener. In mode 3, each selected root
     * counts once, plus its selected items that have a videoId and all its selected handouts. For
     * example, a selected root with two selected items, each with one selected handout, gives 1 +
     * 2 + 2 = 5.
     */
    private int getSelectedCount() {
        if (getAdapter() == null) {
            return 0;
        }
        if (getAdapter().getData().size() == 0) {
            return 0;
        }
        int selectedCount = 0;
        if (mCourseAttributeType == 3) {
            for (BaseNode baseNode : getAdapter().getData()) {
                // Item nodes at the top level of the data are skipped in this branch, so each item
                // is counted only through its root's list.
                if (!(baseNode instanceof MyDownloadDetailRootNode)) continue;
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                if (rootNode.selectedFlag) {
                    selectedCount++;
                }
                for (BaseNode childrenBaseNode : rootNode.list) {
                    if (!(childrenBaseNode instanceof MyDownloadDetailItemNode)) continue;
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) childrenBaseNode;
                    if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag) {
                        selectedCount++;
                    }
                    if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
                        continue;
                    }
                    for (MyDownloadDetailItemNode.HandoutListBean handoutBean : itemNode.handoutBeanList) {
                        if (handoutBean.selectedFlag) {
                            selectedCount++;
                        }
                    }
                }
            }
        } else {
            // In the flat mode only item nodes count; any root nodes in the data are skipped.
            for (BaseNode baseNode : getAdapter().getData()) {
                if (!(baseNode instanceof MyDownloadDetailItemNode)) continue;
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag) {
                    selectedCount++;
                }
                if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
                    continue;
                }
                for (MyDownloadDetailItemNode.HandoutListBean handoutBean : itemNode.handoutBeanList) {
                    if (handoutBean.selectedFlag) {
                        selectedCount++;
                    }
                }
            }
        }
        return selectedCount;
    }

    /**
     * Built fresh for every pause or resume. userId comes from shared preferences and defaults to
     * 0. currentTopId follows the same parentCourseAttributeType rule as playback, and createTime
     * is the current time in "yyyy-MM-dd HH:mm:ss" form.
     */
    private ResourceBean getResourceBean(MyDownloadDetailItemNode itemNode) {
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        resourceBean.currentTopId = itemNode.parentCourseAttributeType == 3 ? itemNode.topCourseId : itemNode.courseId;
        resourceBean.resourceType = itemNode.parentCourseAttributeType;
        resourceBean.courseId = itemNode.courseId;
        resourceBean.resourceId = itemNode.resourceId;
        resourceBean.videoId = itemNode.videoId;
        resourceBean.resourceName = itemNode.resourceName;
        resourceBean.resourceLocalPath = itemNode.resourceLocalPath;
        resourceBean.lecturerName = itemNode.teacherName;
        resourceBean.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return resourceBean;
    }

    /**
     * The caller supplies the ids. The handout's handoutId is stored as resourceFileId, and its
     * path, URL and name are copied from the list bean.
     */
    private HandoutBean getHandoutBean(MyDownloadDetailItemNode.HandoutListBean handoutListBean, int finalSuperParentId, int finalCourseId, int finalResourceId) {
        HandoutBean handoutBean = new HandoutBean();
        handoutBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        handoutBean.superParentId = finalSuperParentId;
        handoutBean.courseId = finalCourseId;
        handoutBean.resourceId = finalResourceId;
        handoutBean.fileLocalPath = handoutListBean.fileLocalPath;
        handoutBean.resourceFileId = handoutListBean.handoutId;
        handoutBean.fileUrl = handoutListBean.fileUrl;
        handoutBean.fileName = handoutListBean.fileName;
        return handoutBean;
    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    public void setSelectedAllListener(SelectedAllListener listener) {
        mListener = listener;
    }

    public interface SelectedAllListener {
        /**
         * currentSelected is getSelectedCount after the toggle. hasAll is the flag that callers
         * compute from the new selection and the download status.
         */
        void selected(int currentSelected, boolean hasAll);
    }

    /**
     * Draws one item's handouts and registers the dot as a child view. Its click listeners are
     * attached anew in the outer convert on every full bind.
     */
    private class HandoutAdapter extends BaseQuickAdapter<MyDownloadDetailItemNode.HandoutListBean, BaseViewHolder> {
        public HandoutAdapter(int layoutResId, @Nullable List<MyDownloadDetailItemNode.HandoutListBean> data) {
            super(layoutResId, data);
            addChildClickViewIds(R.id.iv_selected);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, MyDownloadDetailItemNode.HandoutListBean handoutListBean, @NotNull List<?> list) {
            // The only payload this adapter receives is the Integer sent by the outer payload
            // convert. It redraws just the progress text and leaves the dot and size text as they
            // are.
            if (list.isEmpty()) {
                convert(baseViewHolder, handoutListBean);
                return;
            }
            initProgressTextView(baseViewHolder, handoutListBean);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, MyDownloadDetailItemNode.HandoutListBean handoutListBean) {
            // Unlike the video size, this value is not raised to 1. For example, 512000 bytes
            // formats as "0.49M", shown after the file format and two spaces.
            double fileSizeMB = handoutListBean.fileSize / 1024.0 / 1024.0;

            baseViewHolder.setImageResource(R.id.iv_selected, handoutListBean.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18)
                    .setText(R.id.tv_type_and_size, handoutListBean.fileFormat + "  " + new DecimalFormat("#.##").format(fileSizeMB) + "M");

            initProgressTextView(baseViewHolder, handoutListBean);
        }

        /**
         * Same status-to-label mapping as initResourceProgressTextView, applied to a handout row.
         */
        private void initProgressTextView(@NonNull BaseViewHolder baseViewHolder, MyDownloadDetailItemNode.HandoutListBean handoutListBean) {
            TextView tvProgress = baseViewHolder.getView(R.id.tv_progress);
            if (tvProgress.getVisibility() == View.GONE) {
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (handoutListBean.downloadStatus == 2) {//下载中
                tvProgress.setText(handoutListBean.downloadProgress + "%");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else if (handoutListBean.downloadStatus == 1) {
                tvProgress.setText("等待下载");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else if (handoutListBean.downloadStatus == 5) {
                tvProgress.setText("暂停下载");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else if (handoutListBean.downloadStatus == 3) {
                tvProgress.setText("下载完成");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.text_color_999));
            } else if (handoutListBean.downloadStatus == 4) {
                tvProgress.setText("下载暂停");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else {
                tvProgress.setVisibility(View.GONE);
            }
        }
    }
}
