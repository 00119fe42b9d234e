/*
 * Loads a course's catalog tree from the network, marks up each chapter and lesson with purchase
 * state, title colour and expansion, and hands the tree to the fragment. getCourseInfo runs first
 * to learn the buy flag and sale type, then chains into getData with them. For each root node,
 * getData passes its live or video list to setParentRootExpand, which also updates the shared
 * hasLastWatchFlag field; getData then reads that field to decide whether the first root opens by
 * default. setCurrentItem recolours titles when playback moves to another resource, and
 * cancelNetwork only reaches the request held last in mDisposable.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.entity.response.VideoCatalogResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.fragment.VideoCatalogFragment;
import com.zalnoza.component.function.study.model.VideoCatalogModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCatalogPresenter extends BasePresenter<VideoCatalogFragment> {

    /**
     * Holds only the most recent request; getCourseInfo's success calls getData, which overwrites
     * this reference with the catalog request.
     */
    private Disposable mDisposable;
    private final VideoCatalogModel model = new VideoCatalogModel();

    public void getData(int courseId, int courseAttributeType, boolean buyFlag, int saleType) {
        mDisposable = model.getData(courseId, courseAttributeType, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                VideoCatalogResponseEntity entity = GsonHelper.toBean(result, VideoCatalogResponseEntity.class);
                if (entity == null) {
                    return;
                }

                if (entity.code == 1) {
                    if (entity.data == null || entity.data.size() == 0) {//没有课程
                        mView.setEmptyList(false);
                        return;
                    }

                    // The field outlives a single load, so it must be cleared here or a previous
                    // catalog's last-watch record would stop the first root from opening by
                    // default.
                    hasLastWatchFlag = false;
                    for (CatalogRootNode rootNode : entity.data) {
                        // Every root takes the same type from the request, so with type 3 all
                        // roots start collapsed and only open if one of their items has
                        // lastWatchFlag set.
                        rootNode.rootType = courseAttributeType;

                        if (rootNode.rootType != 3) {//类型不为3的目录默认展开
                            rootNode.setExpanded(true);
                        }
                        rootNode.list = new ArrayList<>();

                        // A non-empty live list takes precedence; the video list is used only when
                        // the live list is null or empty, and it may itself be null.
                        if (rootNode.liveDirectoryList != null && rootNode.liveDirectoryList.size() != 0) {
                            setParentRootExpand(rootNode, rootNode.liveDirectoryList, buyFlag, saleType);
                            rootNode.list.addAll(rootNode.liveDirectoryList);
                        } else {
                            setParentRootExpand(rootNode, rootNode.videoDirectoryList, buyFlag, saleType);
                            if (rootNode.videoDirectoryList != null) {
                                rootNode.list.addAll(rootNode.videoDirectoryList);
                            }
                        }
                    }

                    // Example: three roots of type 3, none with a last-watch item, so all stay
                    // collapsed and only the first is opened here.
                    if (!hasLastWatchFlag) {//如果没有lastWatchFlag = true选项, 即没有上次观看记录时默认展开第一个目录
                        if (entity.data != null && entity.data.size() > 0) {
                            entity.data.get(0).setExpanded(true);
                        }
                    }

                    mView.getData(entity.data);
                } else if (entity.code == 14004) {//需要重新登录
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @java.lang.Override
            public void onError(Throwable throwable) {
                // Passes true, while the successful response with no courses passes false.
                mView.setEmptyList(true);
            }
        });
    }

    /**
     * Set by setParentRootExpand across all roots of one getData call and reset at the start of
     * each successful load; once true it stays true for the rest of that load.
     */
    private boolean hasLastWatchFlag = false;

    /**
     * 设置子节点的状态和标题颜色, 并记录是否有lastWatchFlag == true的选项, 即上次观看记录
     *
     * @param list 课程目录列表
     */
    private void setParentRootExpand(CatalogRootNode rootNode, List<CatalogItemNode> list, boolean buyFlag, int saleType) {
        // A null or empty list leaves the root unchanged, so getData can pass the video list
        // without checking it.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                CatalogItemNode itemNode = list.get(i);
                itemNode.buyFlag = buyFlag;
                itemNode.saleType = saleType;

                if (!hasLastWatchFlag) {
                    hasLastWatchFlag = itemNode.lastWatchFlag;
                }

                // Expansion is only ever switched on here: with item flags false, true, false the
                // root opens at the second item and the third cannot close it again.
                if (!rootNode.isExpanded()) {//包含上次观看记录的目录展开
                    rootNode.setExpanded(itemNode.lastWatchFlag);
                }

                itemNode.courseId = rootNode.courseId;//在子节点赋值父节点的courseId

                // Example: buyFlag true and an item with a non-empty liveStartTime and
                // courseLiveType 0 skips the first branch and turns grey; the same item with
                // buyFlag false and saleType 2 is coloured by its public or audition flag instead.
                if (!buyFlag && saleType != 1) {//未购买且saleType不为1时, 公开或试听的标题为黑色, 其他为灰色
                    if (itemNode.publicFlag || itemNode.auditionFlag) {
                        itemNode.titleTextColor = mView.getResources().getColor(R.color.black);
                    } else {
                        itemNode.titleTextColor = mView.getResources().getColor(R.color.text_color_999);
                    }
                } else if (!TextUtils.isEmpty(itemNode.liveStartTime) && itemNode.courseLiveType == 0) {//有liveStartTime且courseLiveType为0时为灰色
                    itemNode.titleTextColor = mView.getResources().getColor(R.color.text_color_999);
                } else {
                    itemNode.titleTextColor = mView.getResources().getColor(R.color.black);
                }

                // A single-item list gets both flags on the same node.
                if (i == 0) itemNode.firstItemFlag = true;
                if (i == list.size() - 1) itemNode.lastItemFlag = true;

                if (itemNode.questionPaper != null) {//试卷沿用所属资源的属性类型
                    itemNode.questionPaper.resourceAttributeType = itemNode.resourceAttributeType;
                }
            }
        }
    }

    /**
     * 将当前资源的标题设为主题色, 其他资源恢复默认颜色
     *
     * @param resourceId 下一个资源的Id
     * @param list 课程目录列表
     */
    public void setCurrentItem(int resourceId, List<BaseNode> list, PlayNextResourceEvent event) {
        // Stays -1 when no item matches, which skips the adapter refresh below.
        int currentItemPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            // The flat list mixes root nodes and item nodes, so only items are compared by
            // resourceId.
            if (!(list.get(i) instanceof CatalogItemNode)) {//跳过非子节点
                continue;
            }

            CatalogItemNode childNode = (CatalogItemNode) list.get(i);

            // If several items share the id, each is highlighted and posts an event, and the
            // position of the last one is the one refreshed.
            if (childNode.resourceId == resourceId) {
                childNode.titleTextColor = mView.getResources().getColor(R.color.main_color);

                if (event.isClickTvLearn) {//通知切换到所选资源
                    EventBus.getDefault().post(new CourseChooseEvent(childNode.resourceId, childNode.courseId, childNode.resourceTitle, childNode.resourceAttributeType, childNode.playbackType,
                            childNode.lecturerName, childNode.lecturerDefaultPhoto, childNode.liveStartTime, childNode.liveEndTime));
                }
                currentItemPosition = i;
            } else {
                // Every other item falls back to the same grey or black rule as the purchased
                // branch of setParentRootExpand.
                if (!TextUtils.isEmpty(childNode.liveStartTime) && childNode.courseLiveType == 0) {
                    childNode.titleTextColor = mView.getResources().getColor(R.color.text_color_999);
                } else {
                    childNode.titleTextColor = mView.getResources().getColor(R.color.black);
                }
            }
        }

        if (currentItemPosition == -1) return;

        // Only the matched position is passed, although the other items' colours were also reset
        // above.
        mView.notifyDataSetChanged(currentItemPosition);
    }

    /**
     * Fetches the purchase state first because getData needs buyFlag and saleType to colour
     * titles.
     */
    public void getCourseInfo(int courseId,int courseAttributeType) {
        mDisposable = model.getCourseInfo(courseId, courseAttributeType, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                CourseInfoResponseEntity entity = GsonHelper.toBean(result, CourseInfoResponseEntity.class);
                if (entity == null) {
                    return;
                }

                if (entity.code == 1) {
                    if (entity.data == null) return;
                    // On success a null data object stops here, so no catalog request is made.
                    getData(courseId, courseAttributeType, entity.data.buyFlag,entity.data.saleType);
                }  else if (entity.code == 14004) {//需要重新登录
                    // Unlike getData, the relogin call goes through the fragment's attached
                    // activity.
                    mView.getAttachActivity().goToLogin();
                } else {
                   ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Only the request currently in mDisposable is passed on; an earlier one replaced by getData
     * is not reached.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
