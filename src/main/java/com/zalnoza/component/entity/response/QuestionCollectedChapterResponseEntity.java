/*
 * JSON response holding a success flag, code, message and a list of chapters; each chapter is an
 * expandable tree node, and each section is a leaf under it, both carrying collect and wrong
 * counts.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class QuestionCollectedChapterResponseEntity {

    public boolean success;
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {

        public int chapterId;
        public String chapterName;
        public int collectNum;
        public int wrongNum;
        public boolean isEnd;
        public List<BaseNode> childNodeList;

        /**
         * Returns childNodeList as it is; sectionList is not copied into it here, so it stays null
         * until it is assigned.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return childNodeList;
        }

        public List<SectionListBean> sectionList;

        public static class SectionListBean extends BaseNode {

            public int sectionId;
            public String sectionName;
            public int wrongNum;
            public int collectNum;
            public int totalCount;
            public int currentPosition;

            /**
             * Returns null, so every section is a leaf.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
