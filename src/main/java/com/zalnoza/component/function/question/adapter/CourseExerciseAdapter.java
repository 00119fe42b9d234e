/*
 * Drives a collapsible tree list of course and question nodes on top of BaseNodeAdapter. The
 * constructor registers four node providers, and getItemType maps each flattened node to a view
 * type. Root nodes are mapped by their class, and an ItemBean is mapped by its itemType. ItemBean
 * is the tree node itself: it carries display data and divider flags and exposes its childList as
 * child nodes, so the base adapter can expand it. CourseExerciseBean groups the course items and
 * the question items as two ItemBean lists.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.app.study.common.CourseExerciseConst;
import com.zalnoza.component.function.question.adapter.exercise.CourseExerciseNode;
import com.zalnoza.component.function.question.adapter.exercise.provider.CourseExerciseRootNodeProvider;
import com.zalnoza.component.function.question.adapter.exercise.provider.CourseNameProvider;
import com.zalnoza.component.function.question.adapter.exercise.provider.CourseResourcesProvider;
import com.zalnoza.component.function.question.adapter.exercise.provider.QuestionProvider;

import java.util.ArrayList;
import java.util.List;

public class CourseExerciseAdapter extends BaseNodeAdapter {

    /**
     * These are the view type constants that getItemType returns; both root node classes share
     * TYPE_EXPAND.
     */
    public static final int TYPE_EXPAND = 1;
    public static final int TYPE_QUESTION_PAPER_ITEM = 2;
    public static final int TYPE_COURSE_ITEM = 3;
    public static final int TYPE_COURSE_ITEM_RESOURCES = 4;

    private final CourseExerciseConst.FragmentType  type;

    /**
     * 课程练习的类型
     */
    public CourseExerciseAdapter(List<BaseNode> nodeDataSource, CourseExerciseConst.FragmentType   type) {
        super(nodeDataSource);

        this.type   =   type;
        // Providers are added once, here; a view type that has no registered provider cannot be
        // bound by the base adapter.
        addNodeProvider(new CourseExerciseRootNodeProvider());
        addNodeProvider(new CourseNameProvider());
        addNodeProvider(new CourseResourcesProvider());
        addNodeProvider(new QuestionProvider());
    }



    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof CourseExerciseNode.CourseRootNode) {
            return TYPE_EXPAND;
        } else if(baseNode instanceof CourseExerciseNode.QuestionRootNode) {
            return TYPE_EXPAND;
        } else if(baseNode instanceof ItemBean) {
            ItemBean    itemBean    =   ((ItemBean)baseNode);
            if(itemBean.getItemType()   ==  ItemBean.ItemType.CourseName){
                return TYPE_COURSE_ITEM;
            } else if(itemBean.getItemType()   ==  ItemBean.ItemType.ResourcesName){
                return TYPE_COURSE_ITEM_RESOURCES;
            } else if(itemBean.getItemType()   ==  ItemBean.ItemType.QuestionName){
                return TYPE_QUESTION_PAPER_ITEM;
            }
        }
        return -1;
    }

    /**
     * Holds the course list and the question list as plain fields, with no copying and no null
     * handling.
     */
    public static class CourseExerciseBean {

        /**
         * 包含课程
         */
        private List<ItemBean>  courseList;
        /**
         * 包含作业
         */
        private List<ItemBean> questionList;


        public List<ItemBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<ItemBean> courseList) {
            this.courseList = courseList;
        }

        public List<ItemBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<ItemBean> questionList) {
            this.questionList = questionList;
        }
    }

    /**
     * A node of the tree; childList holds its children, and each child may have children of its
     * own.
     */
    public static class ItemBean extends BaseNode {

        public List<ItemBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ItemBean> childList) {
            this.childList = childList;
        }

        private List<ItemBean>  childList;

        private String name;
        private int id;
        private int wrongCount;
        private int belongType;

        public   enum ItemType{
            CourseName,ResourcesName,QuestionName
        }

        /**
         * Selects the view type in getItemType; if it is left null, the node maps to -1.
         */
        ItemType    itemType;

        /**
         * 是否展示上分隔线
         */
        boolean showTopLine  =   true;

        /**
         * 是否展示下分隔线
         */
        boolean showBottomLine  =   true;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
        }

        public int getBelongType() {
            return belongType;
        }

        public void setBelongType(int belongType) {
            this.belongType = belongType;
        }

        public ItemType getItemType() {
            return itemType;
        }

        public void setItemType(ItemType itemType) {
            this.itemType = itemType;
        }

        public boolean isShowTopLine() {
            return showTopLine;
        }

        public void setShowTopLine(boolean showTopLine) {
            this.showTopLine = showTopLine;
        }

        public boolean isShowBottomLine() {
            return showBottomLine;
        }

        public void setShowBottomLine(boolean showBottomLine) {
            this.showBottomLine = showBottomLine;
        }


        @Override
        public List<BaseNode> getChildNode() {
            // Returns null both when there is no child list and when it is empty, so either case
            // reads as a leaf.
            if(childList   ==  null   ||  childList.size() == 0){
                return  null;
            }
            // A new list is built because childList is typed List<ItemBean> and the override must
            // return List<BaseNode>; the nodes themselves are shared, not copied.
            List<BaseNode> baseNodeList =   new ArrayList<>();
            baseNodeList.addAll(childList);
            return baseNodeList;
        }
    }
}
