/*
 * Loads the current user's downloaded course resources from the local download database into a
 * list of nodes for the detail screen, then handles select-all, download, delete and live status
 * updates on that list. When the course attribute type is 3 the list is two levels, root nodes
 * each holding item nodes; otherwise it is a flat list of item nodes, and every walk below
 * branches the same way. getData must run first, because it records the attribute type and the
 * counts that the compare methods, the bean builders and the status callbacks read. Selection is
 * kept in selectedFlag on the nodes the view holds. Download and delete turn selected nodes into
 * fresh ResourceBean and HandoutBean objects and pass them to AliDownloadManager.
 */
package com.zalnoza.component.function.download.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.AliDownloadManager;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.function.download.MyDownloadDetailActivity;
import com.zalnoza.component.function.download.adapter.MyDownloadDetailItemNode;
import com.zalnoza.component.function.download.adapter.MyDownloadDetailRootNode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyDownloadDetailPresenter extends BasePresenter<MyDownloadDetailActivity> {

    /**
     * Count of selectable entries found by the last getData: one for each item with a non-empty
     * videoId, plus one for each handout whether or not its item has a video.
     */
    private int mCanBeChooseCount;

    /**
     * Subscription for the getData load, kept so cancelNetwork can cancel it.
     */
    private Disposable mCourseClassDisposable;

    private Disposable mDeleteDisposable;

    //课程属性类型 大资料。大视频，普通单课
    private int mCourseAttributeType;

    /**
     * Number of root nodes built by the last type 3 load. The flat branch does not assign it.
     */
    private int mRootCount;

    /**
     * Builds the node list on the io scheduler and hands it to the view on the main thread. For
     * type 3 the query is by topCourseId and each course becomes a root; otherwise the query is by
     * courseId and topCourseId and each resource becomes an item. The user id is read from
     * SPHelper, falling back to 0. The counter fields are written as nodes are built, so
     * compareTotalCount only matches after the load has emitted.
     */
    public void getData(int courseAttributeType, int courseId, int topCourseId) {
        if (mView == null) {
            return;
        }
        // Reset before the rebuild so that a repeat load does not add to the previous total.
        mCanBeChooseCount = 0;
        mCourseAttributeType = courseAttributeType;
        mCourseClassDisposable = Observable.create(new ObservableOnSubscribe<List<BaseNode>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<BaseNode>> emitter) throws Throwable {
                List<BaseNode> data = new ArrayList<>();
                //大视频或者大资料
                if (courseAttributeType == 3) {
                    List<CourseBean> courseBeans = DownloadDBHelper
                            .getInstance(mView)
                            .queryCourseDetailList(topCourseId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
                    List<MyDownloadDetailRootNode> rootList = new ArrayList<>();
                    for (CourseBean courseBean : courseBeans) {
                        MyDownloadDetailRootNode rootNode = new MyDownloadDetailRootNode();
                        // Roots start collapsed; only the first one is expanded further down.
                        rootNode.setExpanded(false);
                        rootNode.courseId = courseBean.courseId;
                        rootNode.courseName = courseBean.courseName;
                        List<MyDownloadDetailItemNode> children = new ArrayList<>();
                        for (ResourceBean resourceBean : courseBean.resourceBeanList) {
                            MyDownloadDetailItemNode itemNode = new MyDownloadDetailItemNode();
                            itemNode.downloadProgress = resourceBean.downProgress;
                            itemNode.downloadStatus = resourceBean.status;
                            //绑定本地路径
                            itemNode.resourceLocalPath = resourceBean.resourceLocalPath;
                            itemNode.resourceSelfType = resourceBean.resourceSelfType;
                            itemNode.parentCourseAttributeType = courseAttributeType;
                            itemNode.topCourseId = topCourseId;
                            itemNode.courseId = courseBean.courseId;
                            itemNode.duration = resourceBean.resourceDuration;
                            itemNode.fileSize = resourceBean.resourceSize;
                            itemNode.resourceId = resourceBean.resourceId;
                            itemNode.resourceName = resourceBean.resourceName;
                            itemNode.teacherName = resourceBean.lecturerName;
                            itemNode.videoId = resourceBean.videoId;
                            // A fresh list each time, so the handout loop below has a list to
                            // append to even when the resource has no handouts.
                            itemNode.handoutBeanList = new ArrayList<>();
                            //判断是否绑定视频
                            if (!TextUtils.isEmpty(itemNode.videoId)) {
                                //可选中个数+1
                                mCanBeChooseCount++;
                            }
                            for (HandoutBean handoutBean : resourceBean.handoutBeans) {
                                MyDownloadDetailItemNode.HandoutListBean listBean = new MyDownloadDetailItemNode.HandoutListBean();
                                listBean.downloadProgress = handoutBean.downloadProgress;
                                listBean.downloadStatus = handoutBean.downloadStatus;
                                listBean.fileFormat = handoutBean.fileFormat;
                                listBean.fileName = handoutBean.fileName;
                                listBean.fileSize = handoutBean.fileTotalSize;
                                listBean.fileUrl = handoutBean.fileUrl;
                                listBean.handoutId = handoutBean.resourceFileId;
                                listBean.fileLocalPath = handoutBean.fileLocalPath;
                                itemNode.handoutBeanList.add(listBean);
                                //可选中个数+1
                                mCanBeChooseCount++;
                            }
                            children.add(itemNode);
                        }
                        // Children are copied into a new list on the root, and the walks below
                        // read this list.
                        rootNode.list = new ArrayList<>();
                        rootNode.list.addAll(children);
                        //绑定列表元素
                        rootList.add(rootNode);
                    }
                    //绑定总数
                    mRootCount = rootList.size();
                    // On an empty result there is nothing to expand, and mRootCount stays at 0.
                    if (rootList.size() > 0) {
                        //对第一个子目录进行展开
                        MyDownloadDetailRootNode node = rootList.get(0);
                        node.setExpanded(true);
                    }
                    data.addAll(rootList);

                } else {
                    // Flat case: no root nodes are built, and each resource becomes a top-level
                    // item node.
                    List<ResourceBean> resourceBeans = DownloadDBHelper.getInstance(mView)
                            .queryResListWithHandouts(courseId, topCourseId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
                    List<MyDownloadDetailItemNode> itemNodes = new ArrayList<>();
                    for (ResourceBean resourceBean : resourceBeans) {
                        MyDownloadDetailItemNode itemNode = new MyDownloadDetailItemNode();
                        itemNode.downloadProgress = resourceBean.downProgress;
                        itemNode.downloadStatus = resourceBean.status;
                        itemNode.resourceLocalPath = resourceBean.resourceLocalPath;
                        itemNode.resourceSelfType = resourceBean.resourceSelfType;
                        itemNode.parentCourseAttributeType = courseAttributeType;
                        // Flat items carry topCourseId 0. getResourceBean and getHandoutBean then
                        // take courseId as the parent id, because mCourseAttributeType is not 3.
                        itemNode.topCourseId = 0;
                        itemNode.courseId = courseId;
                        itemNode.duration = resourceBean.resourceDuration;
                        itemNode.fileSize = resourceBean.resourceSize;
                        itemNode.resourceId = resourceBean.resourceId;
                        itemNode.resourceName = resourceBean.resourceName;
                        itemNode.teacherName = resourceBean.lecturerName;
                        itemNode.videoId = resourceBean.videoId;
                        itemNode.handoutBeanList = new ArrayList<>();
                        //判断是否绑定视频
                        if (!TextUtils.isEmpty(itemNode.videoId)) {
                            //可选中个数+1
                            mCanBeChooseCount++;
                        }
                        for (HandoutBean handoutBean : resourceBean.handoutBeans) {
                            MyDownloadDetailItemNode.HandoutListBean listBean = new MyDownloadDetailItemNode.HandoutListBean();
                            listBean.downloadProgress = handoutBean.downloadProgress;
                            listBean.downloadStatus = handoutBean.downloadStatus;
                            listBean.fileFormat = handoutBean.fileFormat;
                            listBean.fileName = handoutBean.fileName;
                            listBean.fileSize = handoutBean.fileTotalSize;
                            listBean.fileUrl = handoutBean.fileUrl;
                            listBean.handoutId = handoutBean.resourceFileId;
                            listBean.fileLocalPath = handoutBean.fileLocalPath;
                            itemNode.handoutBeanList.add(listBean);
                            //可选中个数+1
                            mCanBeChooseCount++;
                        }
                        itemNodes.add(itemNode);
                    }
                    data.addAll(itemNodes);
                }
                // The whole list is emitted once, and the view replaces its data in a single
                // setDataList call.
                emitter.onNext(data);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNodes -> mView.setDataList(baseNodes), throwable -> ToastUtils.show("加载数据失败"));
    }

    /**
     * True when the caller's count equals the number of roots from the last type 3 load.
     */
    public boolean compareTotalRootCount(int count) {
        return mRootCount == count;
    }

    /**
     * Compares against roots plus selectable entries. Example: 2 roots whose courses hold 3
     * resources with a videoId and 4 handouts in total give 2 + 3 + 4 = 9, so only a count of 9
     * returns true.
     */
    public boolean compareTotalCount(int count) {
        return mRootCount + mCanBeChooseCount == count;
    }

    //进行全选或者取消全选操作
    public boolean configSelectedAll(List<BaseNode> list, boolean flag, int courseAttributeType) {
        int currentCount = 0;
        for (BaseNode baseNode : list) {
            //大资料或者大视频
            if (courseAttributeType == 3) {
                //是父目录
                if (baseNode instanceof MyDownloadDetailRootNode) {
                    MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                    //对复选框进行选择
                    rootNode.selectedFlag = flag;
                    for (BaseNode child : rootNode.list) {
                        if (child instanceof MyDownloadDetailItemNode) {
                            MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                            //判断是否绑定了视频
                            if (!TextUtils.isEmpty(itemNode.videoId)) {
                                //设置选择状态
                                itemNode.selectedFlag = flag;
                                //当前状态要求不为下载过以及正在下载
                                if (flag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                                    currentCount++;
                                }
                            }
                            //判断讲义是否为空
                            if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                                for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                                    //进行设置
                                    handoutListBean.selectedFlag = flag;
                                    //当前状态要求不为下载过以及正在下载
                                    if (flag && (handoutListBean.downloadStatus != 2 && handoutListBean.downloadStatus != 1 && handoutListBean.downloadStatus != 3)) {
                                        currentCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //非大资料/视频 根节点直接是资料或者视频
            else {
                if (baseNode instanceof MyDownloadDetailItemNode) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                    //判断是否绑定了视频
                    if (!TextUtils.isEmpty(itemNode.videoId)) {
                        //设置选择状态
                        itemNode.selectedFlag = flag;
                        //当前状态要求不为下载过以及正在下载
                        if (flag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                            currentCount++;
                        }
                    }
                    //判断讲义是否为空
                    if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                        for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                            //进行设置
                            handoutListBean.selectedFlag = flag;
                            //当前状态要求不为下载过以及正在下载
                            if (flag && (handoutListBean.downloadStatus != 2 && handoutListBean.downloadStatus != 1 && handoutListBean.downloadStatus != 3)) {
                                currentCount++;
                            }
                        }
                    }
                }
            }
        }
        //刷新ui
        mView.notifyDataSetChanged();
        //配置视图
        mView.configDeleteTextView();
        return currentCount > 0;
    }

    //获取选择的可下载元素的个数
    public int getSelectedCanDownload(List<BaseNode> list, int courseAttributeType) {
        int currentCount = 0;
        for (BaseNode baseNode : list) {
            if (courseAttributeType == 3) {
                //是父目录
                if (baseNode instanceof MyDownloadDetailRootNode) {
                    MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                    for (BaseNode child : rootNode.list) {
                        if (child instanceof MyDownloadDetailItemNode) {
                            MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                            //判断是否绑定了视频
                            if (!TextUtils.isEmpty(itemNode.videoId)) {
                                //当前状态要求不为下载过以及正在下载
                                if (itemNode.selectedFlag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                                    currentCount++;
                                }
                            }
                            //判断讲义是否为空
                            if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                                for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                                    if (handoutListBean.selectedFlag && (handoutListBean.downloadStatus != 2 && handoutListBean.downloadStatus != 1 && handoutListBean.downloadStatus != 3)) {
                                        currentCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (baseNode instanceof MyDownloadDetailItemNode) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                    //判断是否绑定了视频
                    if (!TextUtils.isEmpty(itemNode.videoId)) {
                        //当前状态要求不为下载过以及正在下载
                        if (itemNode.selectedFlag && (itemNode.downloadStatus != 2 && itemNode.downloadStatus != 1 && itemNode.downloadStatus != 3)) {
                            currentCount++;
                        }
                    }
                    //判断讲义是否为空
                    if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                        for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                            if (handoutListBean.selectedFlag && (handoutListBean.downloadStatus != 2 && handoutListBean.downloadStatus != 1 && handoutListBean.downloadStatus != 3)) {
                                currentCount++;
                            }
                        }
                    }
                }
            }
        }
        return currentCount;
    }

    //开始下载方法
    public void startDownload(List<BaseNode> list, int courseAttributeType) {
        if (list.size() == 0) {
            return;
        }
        ArrayList<ResourceBean> allResourceBeans = new ArrayList<>();
        ArrayList<HandoutBean> handoutBeans = new ArrayList<>();
        for (BaseNode baseNode : list) {
            if (courseAttributeType == 3) {
                //是父目录
                if (baseNode instanceof MyDownloadDetailRootNode) {
                    MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                    for (BaseNode child : rootNode.list) {
                        if (child instanceof MyDownloadDetailItemNode) {
                            MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                           configDownloadCourse(itemNode,allResourceBeans,handoutBeans);
                        }
                    }
                }
            } else {
                if (baseNode instanceof MyDownloadDetailItemNode) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                    configDownloadCourse(itemNode,allResourceBeans,handoutBeans);
                }
            }
        }
        // Both lists may be empty when nothing qualifies. They are still passed, and the first
        // argument is null.
        AliDownloadManager.getInstance(mView).addDownloads(null, allResourceBeans, handoutBeans);
    }

    /**
     * Queues an item with a videoId when it is selected and its status is neither 1 nor 2.
     * Handouts are queued by the same rule. Status 3 is not excluded here, unlike the counting
     * methods, so an entry with status 3 is queued even though getSelectedCanDownload does not
     * count it.
     */
    private void configDownloadCourse(MyDownloadDetailItemNode itemNode,List<ResourceBean> allResourceBeans,List<HandoutBean> handoutBeans){
        //判断是否绑定了视频
        if (!TextUtils.isEmpty(itemNode.videoId)) {
            //当前状态要求不为下载过以及正在下载
            if (itemNode.selectedFlag && (itemNode.downloadStatus != 1 && itemNode.downloadStatus != 2)) {
                //可下载
                allResourceBeans.add(getResourceBean(itemNode));
            }
        }
        //判断讲义是否为空
        if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
            for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                if (handoutListBean.selectedFlag && (handoutListBean.downloadStatus != 1 && handoutListBean.downloadStatus != 2)) {
                    //可下载
                    handoutBeans.add(getHandoutBean(itemNode,handoutListBean));
                }
            }
        }
    }

    /**
     * Builds a new bean from the node for the download manager. The parent id is topCourseId for
     * type 3 and courseId otherwise. createTime is the current time, formatted as year-month-day
     * hour:minute:second in the default locale. Progress and status are not copied from the node.
     */
    private ResourceBean getResourceBean(MyDownloadDetailItemNode itemNode){
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        resourceBean.currentTopId = mCourseAttributeType == 3 ?itemNode.topCourseId:itemNode.courseId;
        resourceBean.resourceType = itemNode.parentCourseAttributeType;
        resourceBean.courseId = itemNode.courseId;
        resourceBean.resourceLocalPath = itemNode.resourceLocalPath;
        resourceBean.resourceId = itemNode.resourceId;
        resourceBean.videoId = itemNode.videoId;
        resourceBean.resourceName = itemNode.resourceName;
        resourceBean.lecturerName = itemNode.teacherName;
        resourceBean.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return resourceBean;
    }

    /**
     * Handout counterpart of getResourceBean. It takes the course and resource ids from the owning
     * item and the file fields from the handout, with the same rule for choosing the parent id.
     */
    private HandoutBean getHandoutBean(MyDownloadDetailItemNode itemNode,MyDownloadDetailItemNode.HandoutListBean handoutListBean){
        HandoutBean handoutBean = new HandoutBean();
        handoutBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        handoutBean.superParentId = mCourseAttributeType == 3?itemNode.topCourseId:itemNode.courseId;
        handoutBean.courseId = itemNode.courseId;
        handoutBean.resourceId = itemNode.resourceId;
        handoutBean.fileLocalPath = handoutListBean.fileLocalPath;
        handoutBean.resourceFileId = handoutListBean.handoutId;
        handoutBean.fileUrl = handoutListBean.fileUrl;
        handoutBean.fileName = handoutListBean.fileName;
        return handoutBean;
    }

    /**
     * Gathers the selected entries through deleteSingleResource and sends them in a single
     * deleteDownloads call. Any exception on the way is caught, printed and reported through
     * SentryHelper, so the caller never sees it.
     */
    public void deleteResource(List<BaseNode> list, int courseAttributeType) {
        if (mView == null) {
            return;
        }
        try {
            if (list.size() == 0) {
                return;
            }
            ArrayList<ResourceBean> allResourceBeans = new ArrayList<>();
            ArrayList<HandoutBean> allHandoutBeans = new ArrayList<>();
            for (BaseNode baseNode : list) {
                //是父目录 或者 直接是视频/资料
                if (courseAttributeType == 3) {
                    if (baseNode instanceof MyDownloadDetailRootNode) {
                        MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                        for (BaseNode child : rootNode.list) {
                            if (child instanceof MyDownloadDetailItemNode) {
                                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                                deleteSingleResource(itemNode,allResourceBeans,allHandoutBeans);
                            }
                        }
                    }
                } else {
                    if (baseNode instanceof MyDownloadDetailItemNode) {
                        MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                        deleteSingleResource(itemNode,allResourceBeans,allHandoutBeans);
                    }
                }
            }
            AliDownloadManager.getInstance(mView).deleteDownloads(allResourceBeans, allHandoutBeans);

        } catch (Exception e) {
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * Unlike the download path, this checks only selectedFlag. An item is added whatever its
     * videoId or status, and its handouts are checked independently of it.
     */
    private void deleteSingleResource(MyDownloadDetailItemNode itemNode,List<ResourceBean> allResourceBeans,List<HandoutBean> allHandoutBeans){
        //资源被选中
        if (itemNode.selectedFlag) {
            allResourceBeans.add(getResourceBean(itemNode));
        }
        //判断讲义是否为空
        if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
            for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                if (handoutListBean.selectedFlag) {
                    allHandoutBeans.add(getHandoutBean(itemNode,handoutListBean));
                }
            }
        }
    }

    /**
     * Counts the same entries that deleteSingleResource would add, so the number shown matches
     * what deleteResource sends.
     */
    public int getDeleteCount(List<BaseNode> list, int courseAttributeType) {
        int currentCount = 0;
        if (list.size() == 0) {
            return currentCount;
        }
        for (BaseNode baseNode : list) {
            if (courseAttributeType == 3) {
                //是父目录
                if (baseNode instanceof MyDownloadDetailRootNode) {
                    MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                    for (BaseNode child : rootNode.list) {
                        if (child instanceof MyDownloadDetailItemNode) {
                            MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                            //资源被选中
                            if (itemNode.selectedFlag) {
                                currentCount++;
                            }
                            //判断讲义是否为空
                            if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                                for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                                    if (handoutListBean.selectedFlag) {
                                        currentCount++;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (baseNode instanceof MyDownloadDetailItemNode) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                    //资源被选中
                    if (itemNode.selectedFlag) {
                        currentCount++;
                    }
                    //判断讲义是否为空
                    if (itemNode.handoutBeanList != null && itemNode.handoutBeanList.size() != 0) {
                        for (MyDownloadDetailItemNode.HandoutListBean handoutListBean : itemNode.handoutBeanList) {
                            if (handoutListBean.selectedFlag) {
                                currentCount++;
                            }
                        }
                    }
                }
            }
        }
        return currentCount;
    }


    /**
     * Runs when the download manager reports progress for a resource. It walks the view's current
     * list and checks every item, nested or flat, against the bean's resourceId. Children of a
     * root are cast straight to item nodes, so root lists must hold only item nodes.
     */
    public void updateResourceDownloadStatus(ResourceBean resourceBean, int status, int progress) {
        if (mView == null || mView.getListData().size() == 0) {
            return;
        }
        for (int i = 0; i < mView.getListData().size(); i++) {
            BaseNode baseNode = mView.getListData().get(i);
            if (baseNode instanceof MyDownloadDetailRootNode) {
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                for (BaseNode child: rootNode.list) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                    // i is the root's position, so a change to a nested item is notified on its
                    // root's row.
                    updateResource(resourceBean,status,progress,i,itemNode);
                }
            } else if (baseNode instanceof MyDownloadDetailItemNode) {
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                updateResource(resourceBean,status,progress,i,itemNode);
            }
        }

    }

    /**
     * A match is by resourceId. The status is always stored, but progress only when status is 2.
     * The "resource" payload lets the row do a partial refresh. For a selected item, status 1 or 5
     * triggers a recount of downloadable selections, which updates the download button.
     */
    private void updateResource(ResourceBean resourceBean, int status, int progress,int index,MyDownloadDetailItemNode itemNode){
        if (itemNode.resourceId == resourceBean.resourceId) {
            itemNode.downloadStatus = status;
            if (status == 2) {
                itemNode.downloadProgress = progress;
            }
            mView.notifyItemChanged(index,"resource");

            //如果当前选择了，就需要看是否有可下载条件
            if (itemNode.selectedFlag) {
                //刷新按钮状态
                if (status == 1 || status == 5) {
                    mView.setCanBeDownloadFlag(getSelectedCanDownload(mView.getListData(), mCourseAttributeType)>0);
                    mView.configDownloadTextView();
                }
            }
        }
    }

    public void updateHandoutDownloadStatus(HandoutBean handoutBean, int status, int progress) {
        if (mView == null || mView.getListData().size() == 0) {
            return;
        }
        for (int i = 0; i < mView.getListData().size(); i++) {
            BaseNode baseNode = mView.getListData().get(i);
            if (baseNode instanceof MyDownloadDetailRootNode) {
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) baseNode;
                for (BaseNode child: rootNode.list) {
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) child;
                    updateHandout(handoutBean,status,progress,i,itemNode);
                }
            } else if (baseNode instanceof MyDownloadDetailItemNode) {
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) baseNode;
                updateHandout(handoutBean,status,progress,i,itemNode);
            }
        }
    }

    /**
     * Matches by handout id against the bean's resourceFileId. The payload j is the handout's
     * position inside its item, so the row can redraw just that handout. Progress and the button
     * refresh follow the same rules as updateResource.
     */
    private void updateHandout(HandoutBean handoutBean,int status,int progress,int index,MyDownloadDetailItemNode itemNode){
        if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
            return;
        }
        for (int j = 0; j < itemNode.handoutBeanList.size(); j++) {
            MyDownloadDetailItemNode.HandoutListBean handoutListBean = itemNode.handoutBeanList.get(j);
            if (handoutListBean.handoutId == handoutBean.resourceFileId) {
                handoutListBean.downloadStatus = status;
                if (status == 2) {
                    handoutListBean.downloadProgress = progress;
                }
                mView.notifyItemChanged(index,j);

                //如果当前选择了，就需要看是否有可下载条件
                if (handoutListBean.selectedFlag) {
                    //刷新按钮状态
                    if (status == 1 || status == 5) {
                        mView.setCanBeDownloadFlag(getSelectedCanDownload(mView.getListData(), mCourseAttributeType)>0);
                        mView.configDownloadTextView();
                    }
                }
            }
        }
    }

    /**
     * Cancels only the getData load.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mCourseClassDisposable);
    }
}
