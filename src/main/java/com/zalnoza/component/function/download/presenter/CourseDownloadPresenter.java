/*
 * Runs the course download screen. It fetches the download directory, reshapes it into the nodes
 * the view lists, and overlays the download state stored on the device. It keeps item and root
 * selection flags consistent for select-all. It then turns the selected entries into course,
 * resource and handout records for AliDownloadManager. For course types 1 and 2 the list holds
 * item nodes directly; for type 3 it holds root nodes whose items sit in their list field. The
 * counters used by the compare methods are filled only while a directory reply is parsed, and the
 * update methods patch matching nodes as download progress arrives.
 */
package com.zalnoza.component.function.download.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.AliDownloadManager;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.VideoCatalogResponseEntity;
import com.zalnoza.component.function.download.CourseDownloadActivity;
import com.zalnoza.component.function.download.model.CourseDownloadModel;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseDownloadPresenter extends BasePresenter<CourseDownloadActivity> {

    /**
     * Builds and posts the network requests; one per presenter.
     */
    private final CourseDownloadModel model;

    /**
     * Set only for course type 3, from the reply's root count; stays 0 for types 1 and 2.
     */
    private int mRootCount;//根目录数量
    /**
     * Added to for each parsed item and handout with status 0; never reset, so each later
     * directory load adds to the earlier total.
     */
    private int mCanBeChooseCount;//可以被选中的二级目录数量（排除正在下载的视频和已下载完成的视频）
    /**
     * Working flag shared by configSelectedAllData and configSelectedItemData; once
     * configSelectedAllData returns it tells whether any entry was still at status 0.
     */
    private boolean canBeSelected = false;//是否可以被选择

    /**
     * Holds the latest request so cancelNetwork can stop it.
     */
    private Disposable mDisposable;//网络请求

    public CourseDownloadPresenter() {
        model = new CourseDownloadModel();
    }

    /**
     * 获取数据
     *
     * @param courseId   课程id
     * @param courseType 课程类型：1：录播、2：直播 、3：录播 + 直播
     */
    public void getData(int courseId, int courseType) {
        // Stored so cancelNetwork can dispose this request if the screen leaves before the reply.
        mDisposable = model.getData(courseId, courseType, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or a reply Gson cannot map leaves the view as it was.
                if (TextUtils.isEmpty(result)) return;
                VideoCatalogResponseEntity responseEntity = GsonHelper.toBean(result, VideoCatalogResponseEntity.class);
                if (null == responseEntity) return;
                // Code 1 is handled as success, 14004 sends the user to login, and any other code
                // shows the server's msg as a toast.
                if (responseEntity.code == 1) {
                    // Called with false here, while onError passes true, so the view can tell an
                    // empty reply from a failed request.
                    if (responseEntity.data == null || responseEntity.data.size() == 0) {
                        //空视图
                        mView.setEmptyList(false);
                        return;
                    }
                    List<BaseNode> baseNodeList = new ArrayList<>();

                    // Types 1 and 2 use only the first root in the reply and lift its items to the
                    // top level. A non-empty video list wins over the live list.
                    if (courseType == 2 || courseType == 1) {//录播或直播不需要根目录
                        CatalogRootNode node = responseEntity.data.get(0);
                        if (node.videoDirectoryList != null && node.videoDirectoryList.size() != 0) {
                            //录播
                            setParentRootExpand(node, node.videoDirectoryList, courseId, courseType);
                            for (CatalogItemNode itemNode : node.videoDirectoryList) {//视频资源
                                // Tags each entry's own kind (1 video, 2 live); startDownload
                                // copies the tag into the ResourceBean.
                                itemNode.resourceSelfType = 1;
                            }
                            baseNodeList.addAll(node.videoDirectoryList);
                        } else if (node.liveDirectoryList != null) {
                            //直播
                            setParentRootExpand(node, node.liveDirectoryList, courseId, courseType);
                            for (CatalogItemNode itemNode : node.liveDirectoryList) {//视频资源
                                itemNode.resourceSelfType = 2;
                            }
                            baseNodeList.addAll(node.liveDirectoryList);
                        }

                    } else {//录播 + 直播需要根目录
                        // Total number of roots, used by both compare methods.
                        mRootCount = responseEntity.data.size();
                        for (CatalogRootNode node : responseEntity.data) {
                            node.rootType = courseType;//根目录类型
                            // A root is marked expanded here only when courseType is not 3; for
                            // type 3 the first root is opened after the loop.
                            if (node.rootType != 3){//录播 + 直播的根目录列表默认不展开
                                node.setExpanded(true);
                            }
                            // The root's children for the adapter; configListDataDownloadStatus
                            // and the update methods also walk this list.
                            node.list = new ArrayList<>();
                            // A root without a live list is treated as video, so its
                            // videoDirectoryList has to be present.
                            if (node.liveDirectoryList == null) {
                                //录播
                                setParentRootExpand(node, node.videoDirectoryList, courseId, courseType);
                                for (CatalogItemNode itemNode : node.videoDirectoryList) {//视频资源
                                    itemNode.resourceSelfType = 1;
                                }
                                node.list.addAll(node.videoDirectoryList);
                            } else {
                                //直播
                                setParentRootExpand(node, node.liveDirectoryList, courseId, courseType);
                                for (CatalogItemNode itemNode : node.liveDirectoryList) {//视频资源
                                    itemNode.resourceSelfType = 2;
                                }
                                node.list.addAll(node.liveDirectoryList);
                            }
                        }
                        if (responseEntity.data != null && responseEntity.data.size() > 0) {
                            // Opens the first root so its items show when the list first appears.
                            responseEntity.data.get(0).setExpanded(true);
                        }
                        baseNodeList.addAll(responseEntity.data);
                    }

                    // This can happen for types 1 and 2, e.g. when the video list is empty and the
                    // live list is null, so nothing was added.
                    if (baseNodeList.size() == 0){
                        //空视图
                        mView.setEmptyList(false);
                        return;
                    }

                    //设置视图数据
                    mView.setData(baseNodeList);

                    //配置list数据的下载状态
                    configListDataDownloadStatus(courseId, courseType, baseNodeList);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            // Any failure shows the empty view.
            @Override
            public void onError(Throwable e) {
                //空视图
                mView.setEmptyList(true);
            }
        });
    }

    /**
     * 设置父目录展开
     *
     * @param rootNode         根目录
     * @param resourceBeanList 二级目录数据
     * @param courseId         课程id
     * @param courseType       课程类型
     */
    private void setParentRootExpand(CatalogRootNode rootNode, List<CatalogItemNode> resourceBeanList, int courseId, int courseType) {
        // Stamps each item with course ids and first/last markers, and counts entries still at
        // status 0. E.g. with 3 items, index 0 gets firstItemFlag and index 2 gets lastItemFlag; a
        // single item gets both.
        for (int i = 0; i < resourceBeanList.size(); i++) {
            CatalogItemNode itemNode = resourceBeanList.get(i);
            // courseId is the root's own course, while topCourseId and its type are the course the
            // screen was opened for.
            itemNode.courseId = rootNode.courseId;
            itemNode.topCourseId = courseId;
            itemNode.topCourseAttributeType = courseType;

            if (i == 0) itemNode.firstItemFlag = true;
            if (i == resourceBeanList.size() - 1) itemNode.lastItemFlag = true;

            // Only items with a videoId count for the video itself; their handouts are counted
            // below either way.
            if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.downloadStatus == 0) {
                mCanBeChooseCount++;//未下载视频
            }

            if (itemNode.handoutList == null || itemNode.handoutList.size() == 0) continue;
            for (CatalogItemNode.CourseHandoutListBean handoutBean : itemNode.handoutList) {
                if (handoutBean.downloadStatus == 0) mCanBeChooseCount++;//未下载讲义
            }
        }
    }

    /**
     * 比较一级目录数量
     *
     * @param selectSize 已选一级目录数量
     * @return
     */
    public boolean compareTotalRootCount(int selectSize) {
        // For types 1 and 2 mRootCount is 0, so only a selection size of 0 matches.
        return mRootCount == selectSize;
    }

    /**
     * 比较一级二级目录总数量（只有二级目录才是可被选中状态）
     *
     * @param selectSize
     * @return
     */
    public boolean compareTotalCount(int selectSize) {
        // E.g. 2 roots with 5 entries at status 0 match only a selection size of 7.
        return mRootCount + mCanBeChooseCount == selectSize;
    }

    public boolean isCanBeSelected() {
        return canBeSelected;
    }

    public void setCanBeSelected(boolean canBeSelected) {
        this.canBeSelected = canBeSelected;
    }

    /**
     * 配置全选的所有数据
     *
     * @param data         全选中的所有数据，根目录和二级目录
     * @param selectFlag   选中状态: true：选中、false：非选中
     * @param courseType   课程类型：1：录播、2：直播 、3：录播 + 直播
     */
    public void configSelectedAllData(List<BaseNode> data, boolean selectFlag, int courseType) {
        // This is reset per root for the root flag, and afterwards reports whether any entry
        // was not yet downloaded.
        canBeSelected = false;
        // Course type decides which nodes are handled: roots for type 3, top-level items
        // otherwise; any other node is skipped.
        for (BaseNode baseNode : data) {
            if (courseType == 3) {//录播 + 直播
                if (!(baseNode instanceof CatalogRootNode)) continue;
                CatalogRootNode rootNode = (CatalogRootNode) baseNode;
                // Keeps the result from earlier roots so the test below sees only this root's
                // entries.
                boolean anyBefore = canBeSelected;
                canBeSelected = false;

                // Both the video and the live lists of the root are walked, not the root's list
                // field.
                if (rootNode.videoDirectoryList != null && rootNode.videoDirectoryList.size() > 0) {
                    for (CatalogItemNode node : rootNode.videoDirectoryList) {
                        configSelectedItemData(selectFlag, node);
                    }
                }
                if (rootNode.liveDirectoryList != null && rootNode.liveDirectoryList.size() > 0) {
                    for (CatalogItemNode node : rootNode.liveDirectoryList) {
                        configSelectedItemData(selectFlag, node);
                    }
                }
                // A root whose entries are all past status 0 keeps its current flag, whatever
                // selectFlag is.
                if (canBeSelected){
                    //只有二级目录可以被选中，二级目录中所有数据都不可被选中，那么父级的根目录也不可以被选中
                    rootNode.selectedFlag = selectFlag;
                }
                // E.g. root A has an entry at status 0 and root B has none. After A the flag is
                // true; B resets it, finds nothing and leaves B's flag alone; this line then
                // restores true.
                canBeSelected |= anyBefore;
            } else {//录播 和 直播
                if (!(baseNode instanceof CatalogItemNode)) continue;
                configSelectedItemData(selectFlag, (CatalogItemNode) baseNode);
            }
        }
    }

    /**
     * 配置二级目录所有数据状态
     *
     * @param selectFlag   选中状态
     * @param itemNode     目录父级数据
     */
    private void configSelectedItemData(boolean selectFlag, CatalogItemNode itemNode) {
        // Items without a videoId skip the video part; their handouts are still handled.
        if (!TextUtils.isEmpty(itemNode.videoId)) {
            //非直播
            if (itemNode.downloadStatus != 0) {
                // So a deselect-all still leaves entries that are downloading or downloaded marked
                // as selected.
                itemNode.selectedFlag = true;//所有非未下载状态，都默认选中
            } else {
                //未下载视频
                itemNode.selectedFlag = selectFlag;//未下载视频根据二级目录选中状态同步
                // Marks that at least one entry could still be chosen.
                canBeSelected = true;
            }
        }
        //讲义
        if (itemNode.handoutList == null || itemNode.handoutList.size() == 0) return;

        // Handouts follow the same rule: status 0 follows selectFlag, anything else stays
        // selected.
        for (CatalogItemNode.CourseHandoutListBean handoutBean : itemNode.handoutList) {
            if (handoutBean.downloadStatus != 0) {
                handoutBean.selectedFlag = true;//所有非未下载状态，都默认选中
            } else {
                //未下载讲义
                handoutBean.selectedFlag = selectFlag;//未下载讲义根据二级目录选中状态同步
                canBeSelected = true;
            }
        }
    }

    /**
     * 配置list数据的下载状态
     *
     * @param courseId
     * @param courseType
     * @param baseNodeList
     */
    public void configListDataDownloadStatus(int courseId, int courseType, List<BaseNode> baseNodeList) {
        // The view is needed as the context for the download manager and for the refresh.
        if (mView == null) return;

        // Local download records are looked up by the top course id.
        List<ResourceBean> downloadList = AliDownloadManager.getInstance(mView).getResourcesByParentId(courseId);
        // With no stored records, flags stay as the server sent them and no refresh or select-all
        // happens here.
        if (downloadList == null || downloadList.size() == 0) return;

        // Stays true only if every item, and every handout of matched items, ends up selected.
        boolean allSelected = true;//目录全选标识
        for (BaseNode baseNode : baseNodeList) {
            if (courseType == 3) {//录播 + 直播
                if (!(baseNode instanceof CatalogRootNode)) continue;
                CatalogRootNode rootNode = (CatalogRootNode) baseNode;
                boolean rootAllSelected = true;//根目录全选标识
                // Walks the list field that getData filled for type 3 roots.
                for (BaseNode node : rootNode.list) {
                    if (!(node instanceof CatalogItemNode)) continue;
                    CatalogItemNode itemNode = (CatalogItemNode) node;

                    for (ResourceBean resourceBean : downloadList) {
                        // Items are matched to stored records by resourceId; this compares every
                        // item with every record.
                        if (itemNode.resourceId != resourceBean.resourceId) continue;
                        // A stored record with status 0 leaves the item unselected; any other
                        // status selects it.
                        itemNode.selectedFlag = resourceBean.status != 0;
                        itemNode.downloadStatus = resourceBean.status;
                        itemNode.downloadProgress = resourceBean.downProgress;

                        // handoutFlag gates the handout loop, which needs handoutList to be
                        // non-null when the flag is set.
                        if (!itemNode.handoutFlag) continue;

                        //讲义下载状态
                        for (CatalogItemNode.CourseHandoutListBean handoutBean : itemNode.handoutList) {

                            for (HandoutBean bean : resourceBean.getHandoutBeansList()) {//讲义列表
                                // A matching stored handout marks it selected; a handout with no
                                // record keeps its current flag.
                                if (bean.resourceFileId == handoutBean.resourceFileId){
                                    handoutBean.selectedFlag = true;
                                    handoutBean.downloadStatus = bean.downloadStatus;
                                    handoutBean.downloadProgress = bean.downloadProgress;
                                }
                            }
                            // Handouts are checked only for items that matched a stored record.
                            if (!handoutBean.selectedFlag){
                                rootAllSelected = false;
                            }
                        }
                    }

                    // An item with no stored record stays unselected unless it already was, which
                    // clears the root's all-selected mark.
                    if (!itemNode.selectedFlag){
                        rootAllSelected = false;
                    }
                }
                // A root is only ever set selected here, never cleared; any root not fully
                // selected blocks the list-wide mark.
                if (rootAllSelected){
                    rootNode.selectedFlag = true;
                } else {
                    allSelected = false;
                }
            } else {//录播 和 直播
                // Types 1 and 2 run the same matching on top-level items, with no root level.
                if (!(baseNode instanceof CatalogItemNode)) continue;
                CatalogItemNode itemNode = (CatalogItemNode) baseNode;

                for (ResourceBean resourceBean : downloadList) {
                    if (itemNode.resourceId != resourceBean.resourceId) continue;
                    // Same rule as for type 3: status 0 leaves the item unselected.
                    itemNode.selectedFlag = resourceBean.status != 0;
                    itemNode.downloadStatus = resourceBean.status;
                    itemNode.downloadProgress = resourceBean.downProgress;

                    if (!itemNode.handoutFlag) continue;
                    //讲义下载状态
                    for (CatalogItemNode.CourseHandoutListBean handoutBean : itemNode.handoutList) {

                        for (HandoutBean bean : resourceBean.getHandoutBeansList()) {//讲义列表
                            if (bean.resourceFileId == handoutBean.resourceFileId){
                                handoutBean.selectedFlag = true;
                                handoutBean.downloadStatus = bean.downloadStatus;
                                handoutBean.downloadProgress = bean.downloadProgress;
                            }
                        }
                        if (!handoutBean.selectedFlag){
                            allSelected = false;
                        }
                    }
                }
                if (!itemNode.selectedFlag){
                    allSelected = false;
                }
            }
        }

        // The view is told only about the all-selected case; it is never told false from here.
        if (allSelected) mView.setAllSelected(true);

        // Full refresh because flags, statuses and progress may have changed on many rows.
        mView.notifyDataSetChanged();
    }

    /**
     * 开始下载
     *
     * @param courseId    课程id
     * @param courseName  课程名称
     * @param courseType  课程类型
     * @param cover       课程封面
     * @param majorName   专业名称
     */
    public void startDownload(int courseId, String courseName, int courseType, String cover, String majorName) {
        // Nothing is queued when the view is gone or the list is empty.
        if (mView == null || mView.getListData().size() == 0) return;

        List<CourseBean> courseList = new ArrayList<>();//下载的课程列表
        List<ResourceBean> resourceList = new ArrayList<>();//下载的课程包含资源列表
        List<HandoutBean> handoutList = new ArrayList<>();//下载的课程包含的讲义列表

        // The first course record is the top course with sort 0 and parent 0; later records name
        // it as their parent.
        courseList.add(getCourseBean(courseId, courseName, courseType, cover, majorName, 0, 0));//第一条数据是顶级课程

        // The selection is read straight from the nodes' flags. Entries already downloading or
        // downloaded have their flag set, so they are sent again with the rest.
        for (BaseNode node : mView.getListData()) {
            if (courseType == 3) {
                //录播 + 直播处理方式
                if (!(node instanceof CatalogRootNode)) continue;
                CatalogRootNode rootNode = (CatalogRootNode) node;

                // A root with a non-empty live list contributes only live items; otherwise its
                // video list is used.
                List<CatalogItemNode> dataList = rootNode.liveDirectoryList != null && rootNode.liveDirectoryList.size() > 0 ? rootNode.liveDirectoryList : rootNode.videoDirectoryList;
                for (CatalogItemNode itemNode : dataList) {
                    if (!TextUtils.isEmpty(itemNode.videoId)) {
                        //非直播
                        if (itemNode.selectedFlag) {
                            // One course record is added per selected entry, so a root with two
                            // selected videos adds two equal records.
                            courseList.add(getCourseBean(rootNode.courseId, rootNode.courseName, courseType, "", "", rootNode.courseSort, courseId));
                            resourceList.add(getResourceBean(courseId, courseType, itemNode, itemNode.resourceSelfType));
                        }
                    }
                    if (!itemNode.handoutFlag) continue;

                    for (CatalogItemNode.CourseHandoutListBean handoutBean : itemNode.handoutList) {
                        if (handoutBean.selectedFlag) {
                            courseList.add(getCourseBean(rootNode.courseId, rootNode.courseName, courseType, "", "", rootNode.courseSort, courseId));
                            ResourceBean resourceBean = getResourceBean(courseId, courseType, itemNode, itemNode.resourceSelfType);
                            // The handout goes in through a resource record flagged to be saved
                            // but not queued.
                            resourceBean.onlySave = true;//只保存数据不加入下载队列
                            resourceList.add(resourceBean);
                            handoutList.add(getHandoutBean(courseId, itemNode, handoutBean));
                        }
                    }
                }
            } else {
                //录播 和 直播处理方式
                if (!(node instanceof CatalogItemNode)) continue;
                // Types 1 and 2 add no child course records, only the top course record.
                CatalogItemNode itemNode = (CatalogItemNode) node;

                if (!TextUtils.isEmpty(itemNode.videoId)) {
                    //非直播
                    if (itemNode.selectedFlag) {
                        // Only items with a videoId are queued as videos.
                        resourceList.add(getResourceBean(courseId, courseType, itemNode, itemNode.resourceSelfType));
                    }
                }

                if (!itemNode.handoutFlag) continue;
                for (CatalogItemNode.CourseHandoutListBean handoutBean : itemNode.handoutList) {
                    if (handoutBean.selectedFlag) {
                        // Each selected handout brings its own save-only resource record, so an
                        // item with two selected handouts adds two.
                        ResourceBean resourceBean = getResourceBean(courseId, courseType, itemNode, itemNode.resourceSelfType);
                        resourceBean.onlySave = true;//只保存数据不加入下载队列
                        resourceList.add(resourceBean);
                        handoutList.add(getHandoutBean(courseId, itemNode, handoutBean));
                    }
                }
            }
        }
        // All three lists are handed over in one call.
        AliDownloadManager.getInstance(mView).addDownloads(courseList, resourceList, handoutList);
    }

    /**
     * 更新二级目录数据状态
     *
     * @param resourceBean     数据对象
     * @param downloadStatus   下载状态
     * @param downProgress     下载进度
     */
    public void updateResourceDownloadStatus(ResourceBean resourceBean, int downloadStatus, int downProgress) {
        // Entries are matched by resourceId across the whole list.
        if (mView == null || mView.getListData().size() == 0) return;

        // position is the index of the top-level node, so for type 3 a child's change redraws its
        // root's row.
        for (int position = 0; position < mView.getListData().size(); position++) {
            BaseNode baseNode = mView.getListData().get(position);
            if (baseNode instanceof CatalogRootNode) {//根目录
                CatalogRootNode rootNode = (CatalogRootNode) baseNode;
                // Every child of a root is cast to CatalogItemNode.
                for (BaseNode childNode : rootNode.list) {
                    CatalogItemNode itemNode = (CatalogItemNode) childNode;
                    updateResource(resourceBean, downloadStatus, downProgress, position, itemNode);
                }
            } else if (baseNode instanceof CatalogItemNode) {//录播 + 直播和直播录播附属二级目录
                CatalogItemNode itemNode = (CatalogItemNode) baseNode;
                updateResource(resourceBean, downloadStatus, downProgress, position, itemNode);
            }
        }

        // Status 1 triggers one full refresh after the loop, because updateResource skips per-row
        // updates for it.
        if (downloadStatus == 1) {//下载完成刷新列表，执行其他的status只改变item View状态
            mView.notifyDataSetChanged();
        }
    }

    /**
     * 更新二级目录数据及状态
     *
     * @param resourceBean    数据对象
     * @param downloadStatus  下载状态
     * @param downProgress    下载进度
     * @param position        列表下标
     * @param itemNode        二级目录资源数据
     */
    private void updateResource(ResourceBean resourceBean, int downloadStatus, int downProgress, int position, CatalogItemNode itemNode) {
        // Only the entry with the same resourceId is changed.
        if (itemNode.resourceId != resourceBean.resourceId) return;

        itemNode.downloadStatus = downloadStatus;
        // Progress is updated only in status 2; other statuses keep the last progress value.
        if (downloadStatus == 2) {//正在下载
            itemNode.downloadProgress = downProgress;
        }
        // Status 1 is left to the caller's full refresh.
        if (downloadStatus == 1) return;
        // The "resource" payload lets the row rebind just its download state.
        mView.notifyItemChanged(position, "resource");//只更新item View状态
    }

    /**
     * 更新讲义状态
     *
     * @param handoutBean     数据对象
     * @param downloadStatus  下载状态
     * @param downProgress    下载进度
     */
    public void updateHandoutDownloadStatus(HandoutBean handoutBean, int downloadStatus, int downProgress) {
        // Unlike resource updates, handout updates never refresh the whole list.
        if (mView == null || mView.getListData().size() == 0) return;

        for (int position = 0; position < mView.getListData().size(); position++) {
            BaseNode baseNode = mView.getListData().get(position);
            if (baseNode instanceof CatalogRootNode) {//根目录
                CatalogRootNode rootNode = (CatalogRootNode) baseNode;
                for (BaseNode childNode : rootNode.list) {
                    CatalogItemNode itemNode = (CatalogItemNode) childNode;
                    updateHandout(handoutBean, downloadStatus, downProgress, position, itemNode);
                }
            } else if (baseNode instanceof CatalogItemNode) {//录播 + 直播和直播录播附属二级目录
                CatalogItemNode itemNode = (CatalogItemNode) baseNode;
                updateHandout(handoutBean, downloadStatus, downProgress, position, itemNode);
            }
        }
    }

    /**
     * 更新讲义数据状态
     *
     * @param handoutBean     数据对象
     * @param downloadStatus  下载状态
     * @param downProgress    下载进度
     * @param position        列表下标
     * @param itemNode        二级目录资源数据
     */
    private void updateHandout(HandoutBean handoutBean, int downloadStatus, int downProgress, int position, CatalogItemNode itemNode) {
        // Items without handouts are skipped, which keeps handoutList from being read when
        // handoutFlag is off.
        if (!itemNode.handoutFlag) return;

        for (int i = 0; i < itemNode.handoutList.size(); i++) {
            CatalogItemNode.CourseHandoutListBean handoutListBean = itemNode.handoutList.get(i);
            // Matched by resourceFileId; each handout is checked in turn.
            if (handoutListBean.resourceFileId != handoutBean.resourceFileId) continue;

            handoutListBean.downloadStatus = downloadStatus;
            // As for resources, progress is stored only while status is 2.
            if (downloadStatus == 2) {//正在下载
                handoutListBean.downloadProgress = downProgress;
            }
            // The payload is the handout's index in the item; e.g. the second handout sends 1, so
            // the row can rebind that handout alone.
            mView.notifyItemChanged(position, i);//只更新讲义item View状态
        }
    }

    /**
     * 获取二级目录参数
     *
     * @param courseId          当前课程id
     * @param courseType        当前课程类型
     * @param itemNode          二级目录资源数据
     * @param resourceSelfType  资源自身类型：1：录播、2：直播
     */
    private ResourceBean getResourceBean(int courseId, int courseType, CatalogItemNode itemNode, int resourceSelfType) {
        // Builds one resource record for the download manager from an item and the current top
        // course.
        ResourceBean resource = new ResourceBean();
        // The user id comes from shared preferences; 0 when it is missing.
        resource.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);//用户id
        resource.currentTopId = courseId;//当前的顶级课程id
        resource.resourceType = courseType;//当前课程类型：1：录播、2：直播 、3：录播 + 直播
        resource.courseId = itemNode.courseId;//课程id
        resource.resourceId = itemNode.resourceId;//资源id
        resource.videoId = itemNode.videoId;//视频id(直播的时候为null)
        resource.sort = itemNode.sort;
        resource.resourceSelfType = resourceSelfType;//资源自身类型：1：录播、2：直播
        resource.resourceDuration = itemNode.duration;//时长
        resource.resourceName = itemNode.resourceTitle;//二级目录标题名
        resource.lecturerName = itemNode.lecturerName;//老师名称
        // Stamped with the device's local time in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        resource.createTime = format.format(new Date());//创建时间
        return resource;
    }

    /**
     * 获取基层目录参数
     *
     * @param courseId          当前课程id
     * @param courseName        当前二级目录资源名称
     * @param courseType        当前课程类型
     * @param cover             课程图片
     * @param majorName         课程专业名称
     * @param sort              当前二级目录资源顺序（直播为当前直播课程的顺序）
     * @param parentId          上一级id
     */
    private CourseBean getCourseBean(int courseId, String courseName, int courseType, String cover, String majorName, int sort, int parentId) {
        // The parameters fill the record field for field; sort and parentId are 0 for the top
        // course.
        CourseBean course = new CourseBean();
        course.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);//用户id
        course.courseId = courseId;//课程id
        course.courseName = courseName;//课程名称
        course.courseType = courseType;//课程类型：1：录播、2：直播 、3：录播 + 直播
        course.cover = cover;//课程图片
        course.sort = sort;//当前二级目录资源顺序
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        course.createTime = format.format(new Date());//创建时间
        course.majorName = majorName;//课程专业名称
        course.parentId = parentId;  //上一级id
        return course;
    }

    /**
     * 获取讲义的参数
     *
     * @param courseId                              当前课程id
     * @param itemNode                              二级目录资源数据
     * @param handoutListBean                       二级目录资源包含的讲义数据
     */
    private HandoutBean getHandoutBean(int courseId, CatalogItemNode itemNode, CatalogItemNode.CourseHandoutListBean handoutListBean) {
        HandoutBean handout = new HandoutBean();
        handout.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);//用户id
        handout.superParentId = courseId;//当前课程id（最顶层的父级）
        handout.courseId = itemNode.courseId;//课程id
        handout.resourceId = itemNode.resourceId;//资源id
        handout.resourceFileId = handoutListBean.resourceFileId;//资源文件id
        // The handout's fileSize is scaled by 1024×1024 and truncated; e.g. 2.5 gives 2621440.
        handout.fileTotalSize = (long) (handoutListBean.fileSize * 1024 * 1024);//文件大小
        handout.fileUrl = handoutListBean.fileUrl;//讲义地址
        handout.fileName = handoutListBean.fileName;//讲义标题
        handout.fileFormat = handoutListBean.fileFormat;//讲义文件格式
        return handout;
    }

    /**
     * Stops only the last getData request this presenter stored.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
