/*
 * Drives an expandable two-level list of downloaded videos. Root nodes carry a CourseBean and a
 * list of Level1Item children, each wrapping one ResourceBean. RootNodeProvider draws course
 * headers across the full span, and SecondNodeProvider draws the video rows. The public setters
 * find a video by videoId in the flat data list, change its status and progress in place, and
 * redraw only that row. Status 1 shows the download icon, 2 the progress text and 3 the finished
 * state.
 */
package com.zalnoza.app.study.function.download.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.ResourceBean;

import java.util.List;

public class DownLoadClassVideoAdapter extends BaseNodeAdapter {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * This field is only stored; the value that affects drawing is the copy that setNetStatus
     * pushes into secondNodeProvider.
     */
    private int netStatus = 0;

    public DownLoadClassVideoAdapter() {
        // Field initializers run before the constructor body, so both providers already exist when
        // they are registered here.
        addFullSpanNodeProvider(rootNodeProvider);
        addNodeProvider(secondNodeProvider);
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
        secondNodeProvider.setNetStatus(netStatus);
    }

    RootNodeProvider rootNodeProvider = new RootNodeProvider();
    SecondNodeProvider secondNodeProvider = new SecondNodeProvider();

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = getData().get(i);
        if (baseNode instanceof Root) {
            return TYPE_LEVEL_0;
        } else if (baseNode instanceof Level1Item) {
            return TYPE_LEVEL_1;
        }
        return -1;
    }

    public void refreshItemDownPercent(String videoId, int downProgress) {
        // index counts every node, Roots included, so it is the node's position in the flat list.
        // Example: for data [Root, Level1Item a, Level1Item b] and the videoId of b, index is 2.
        // Only the first match changes, and if nothing matches nothing happens.
        int index = -1;
        for (BaseNode baseNode : getData()) {
            index++;
            if (baseNode instanceof Level1Item) {
                ResourceBean bean = ((Level1Item) baseNode).getResourceBean();
                if (bean.videoId.equals(videoId)) {
                    bean.downProgress = downProgress;
                    notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    public void setItemDownSuccess(String videoId) {
        int index = -1;
        for (BaseNode baseNode : getData()) {
            index++;
            if (baseNode instanceof Level1Item) {
                ResourceBean bean = ((Level1Item) baseNode).getResourceBean();
                if (bean.videoId.equals(videoId)) {
                    bean.status = 3;
                    notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * Works like the one-argument form but also records where the finished file is stored.
     */
    public void setItemDownSuccess(String videoId, String filePath) {
        int index = -1;
        for (BaseNode baseNode : getData()) {
            index++;
            if (baseNode instanceof Level1Item) {
                ResourceBean bean = ((Level1Item) baseNode).getResourceBean();
                if (bean.videoId.equals(videoId)) {
                    bean.status = 3;
                    bean.resourceLocalPath = filePath;
                    notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * Resets the item to status 1 with zero progress and returns the changed bean, or returns null
     * when no Level1Item has that videoId.
     */
    public ResourceBean setItemNotDown(String videoId) {
        int index = -1;
        for (BaseNode baseNode : getData()) {
            index++;
            if (baseNode instanceof Level1Item) {
                ResourceBean bean = ((Level1Item) baseNode).getResourceBean();
                if (bean.videoId.equals(videoId)) {
                    bean.status = 1;
                    bean.downProgress = 0;
                    notifyItemChanged(index);
                    return bean;
                }
            }
        }
        return null;
    }

    public ResourceBean setItemNotDown(int position) {
        // The row type decides the result, so a Root position yields null and stays unchanged; a
        // position outside the data list throws from get before the switch.
        int viewType = getItemViewType(position);
        BaseNode baseNode = getData().get(position);
        switch (viewType) {
            case TYPE_LEVEL_0:
                return null;
            case TYPE_LEVEL_1:
                ResourceBean bean = ((Level1Item) baseNode).getResourceBean();
                bean.status = 1;
                bean.downProgress = 0;
                notifyItemChanged(position);
                return bean;
            default:
                return null;
        }
    }

    /**
     * Marks the item as downloading (status 2), restarts its progress at 0 and returns the bean,
     * or returns null when no item matches.
     */
    public ResourceBean setItemCurrentDown(String videoId) {
        int index = -1;
        for (BaseNode baseNode : getData()) {
            index++;
            if (baseNode instanceof Level1Item) {
                ResourceBean bean = ((Level1Item) baseNode).getResourceBean();
                if (bean.videoId.equals(videoId)) {
                    bean.status = 2;
                    bean.downProgress = 0;
                    notifyItemChanged(index);
                    return bean;
                }
            }

        }

        return null;
    }

    /**
     * Course header node. It starts collapsed, and parentPosition stays 0 unless the
     * three-argument constructor or the setter sets it.
     */
    public static class Root extends BaseExpandNode {
        private List<BaseNode> childNode;
        private CourseBean courseBean;
        private int parentPosition;

        public Root(List<BaseNode> childNode, CourseBean
                courseBean) {
            setExpanded(false);
            this.childNode = childNode;
            this.courseBean = courseBean;
        }

        public Root(int position, List<BaseNode> childNode, CourseBean
                courseBean) {
            setExpanded(false);
            this.childNode = childNode;
            this.courseBean = courseBean;
            this.parentPosition = position;
        }


        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public CourseBean getCourseBean() {
            return courseBean;
        }

        public void setCourseBean(CourseBean courseBean) {
            this.courseBean = courseBean;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }
    }

    /**
     * Leaf node for one video. getChildNode returns null because it has no children, and the two
     * positions are only stored for callers.
     */
    public static class Level1Item extends BaseNode {

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        private ResourceBean resourceBean;
        private int childPosition;
        private int parentPosition;

        public Level1Item(int parentPosition, int childPosition, ResourceBean resourceBean) {
            this.resourceBean = resourceBean;
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }

        public ResourceBean getResourceBean() {
            return resourceBean;
        }

        public void setResourceBean(ResourceBean resourceBean) {
            this.resourceBean = resourceBean;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }
    }

}
