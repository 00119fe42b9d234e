/*
 * Groups study records under one title as a parent node of the record tree. The title becomes the
 * header text, and the list supplies the child rows.
 */
package com.zalnoza.component.function.mine.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class TimeNode extends BaseNode {

    String title;

    List<BaseNode> dataList;

    public TimeNode(String title, List<BaseNode> dataList) {
        this.title = title;
        this.dataList = dataList;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the same list held in dataList, so setDataList replaces the children the tree
        // sees.
        return dataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BaseNode> getDataList() {
        return dataList;
    }

    public void setDataList(List<BaseNode> dataList) {
        this.dataList = dataList;
    }
}
