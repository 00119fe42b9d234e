/*
 * JSON response holding a list of libraries as expandable tree nodes, each with unit leaves below
 * it. Libraries carry collect and wrong counts; units carry collect, question and total counts
 * plus a current position.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class QuestionCollectedLibraryResponseEntity {

    public boolean success;
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {

        public int libraryId;
        public String libraryName;
        public int collectNum;
        public int wrongNum;
        public boolean isEnd;
        public List<BaseNode> childNodeList;

        /**
         * Children are whatever childNodeList holds; unitList is a separate field that this method
         * does not read.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return childNodeList;
        }

        public List<UnitListBean> unitList;

        public static class UnitListBean extends BaseNode {

            public int unitId;
            public String unitName;
            public int collectNum;
            public int questionNum;
            public int totalCount;
            public int currentPosition;

            /**
             * Returns a null child list, so units are always leaves.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
