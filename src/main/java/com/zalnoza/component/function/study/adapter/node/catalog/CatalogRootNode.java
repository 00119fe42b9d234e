/*
 * Top-level course entry in the catalog tree: it holds course summary fields and its child rows.
 * The children come only from list; the two directory lists are not read here. rootType is still 0
 * when the constructor runs, so every node starts collapsed.
 */
package com.zalnoza.component.function.study.adapter.node.catalog;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 目录 根节点
 */
public class CatalogRootNode extends BaseExpandNode {
    public String   courseName;
    public int      rootType;
    public boolean  selectedFlag;
    public String   lecturerName; //主讲老师
    public int      learnProgress;//学习进度
    public int      resourceNum;  //课时总数
    public int      completedResourceNum;//已学习课时
    public int      courseId;
    public int      courseSort;
    public int      courseAttributeType;
    public List<CatalogItemNode> videoDirectoryList;
    public List<CatalogItemNode> liveDirectoryList;

    public List<BaseNode> list;

    public CatalogRootNode() {
        setExpanded(rootType == 3);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }
}
