/*
 * Holds the question-library wrong-question response: each library is an expandable tree node with
 * a wrong count and its units.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class WrongQuestionLibraryResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {

        public int wrongNum;
        public int libraryId;
        public String libraryName;
        public List<BaseNode> childNodeList;
        public List<UnitListBean> unitList;

        /**
         * Only childNodeList feeds the tree; unitList stays separate, so a library expands to
         * nothing unless childNodeList is filled.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return childNodeList;
        }

        public static class UnitListBean extends BaseNode {

            public String unitName;
            public int unitId;
            public int questionNum;
            public int currentPosition;
            public int totalCount;

            /**
             * Returns null, leaving a unit node with no children.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
