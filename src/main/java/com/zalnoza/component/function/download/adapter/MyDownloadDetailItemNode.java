/*
 * Data node for one downloadable resource, with its download status, progress, local path and
 * selection flag. Its handouts are a plain list of beans, each with its own status and selection,
 * not child nodes. Returning null from getChildNode makes it a leaf for BaseNodeAdapter, so it
 * never expands.
 */
package com.zalnoza.component.function.download.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class MyDownloadDetailItemNode extends BaseNode {

    public int resourceId;
    public String resourceName;
    public int topCourseId;
    public int courseId;
    public int resourceSelfType;
    public String videoId;
    public int duration;
    public double fileSize;
    public int downloadStatus;
    public long downloadProgress;
    public String teacherName;
    public int parentCourseAttributeType;
    public String resourceLocalPath;
    public boolean selectedFlag;//选中key

    public List<HandoutListBean> handoutBeanList;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public static class HandoutListBean{
        public int handoutId;
        public String fileFormat;
        public String fileName;
        public double fileSize;
        public String fileUrl;
        public int downloadStatus;
        public long downloadProgress;
        public String fileLocalPath;
        public boolean selectedFlag;//选中key
    }
}
