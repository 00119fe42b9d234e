/*
 * Parent node of the download list. It holds a course's id, name and all-selected flag, and
 * exposes its list field as children to the node adapter.
 */
package com.zalnoza.component.function.download.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class MyDownloadDetailRootNode extends BaseExpandNode {
    public int courseId;
    public String courseName;
    public boolean selectedFlag;
    public List<BaseNode> list;

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }
}
