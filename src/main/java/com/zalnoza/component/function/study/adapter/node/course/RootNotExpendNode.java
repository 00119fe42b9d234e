/*
 * Expandable top-level node with a display name, two stored position values and a child list
 * supplied after construction; RootNodeProvider reads its name and expanded state when binding.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 根节点 - 可收缩展开
 */
public class RootNotExpendNode extends BaseExpandNode {

    /**
     * Null until setBaseNodes is called, and getChildNode returns it as is, so children must be
     * set before the adapter reads them.
     */
    List<BaseNode> baseNodes;

    private int rootPosition;

    private int position;

    private String rootCourseName;

    /**
     *
     * @param rootCourseName 根节点名称
     */
    public RootNotExpendNode(String rootCourseName, int rootPosition, int position, boolean isChild) {
        this.rootCourseName = rootCourseName;
        this.rootPosition = rootPosition;
        this.position = position;
        // The isChild flag sets the starting state: true starts expanded, false starts collapsed.
        setExpanded(isChild);
    }

    public void setBaseNodes(List<BaseNode> baseNodes) {
        this.baseNodes = baseNodes;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return baseNodes;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRootPosition() {
        return rootPosition;
    }

    public void setRootPosition(int rootPosition) {
        this.rootPosition = rootPosition;
    }

    public String getRootCourseName() {
        return rootCourseName;
    }

    public void setRootCourseName(String rootCourseName) {
        this.rootCourseName = rootCourseName;
    }
}
