/*
 * Holds a general wrong-question list: top-level entries are expandable tree nodes, each with a
 * name, id and wrong count over its child entries.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class WrongQuestionListResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode{

        public int wrongCount;
        public String name;
        public int id;
        public List<BaseNode> childNodeList;
        public List<ChildListBean> childList;

        /**
         * Expansion uses childNodeList, not childList, so childList entries appear in the tree
         * only once copied into childNodeList.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return childNodeList;
        }

        public static class ChildListBean extends BaseNode {

            public int wrongCount;
            public String name;
            public int id;
            public int currentPosition;;
            /**
             * Children can nest further through their own childList, but getChildNode below
             * returns null, so the tree never expands past this level.
             */
            public List<ChildListBean> childList;
            public int totalCount;;

            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
