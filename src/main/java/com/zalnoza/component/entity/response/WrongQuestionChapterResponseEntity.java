/*
 * Holds the chapter-level wrong-question response: each chapter is an expandable node in the
 * imported node tree, with wrong and collected counts and its sections.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class WrongQuestionChapterResponseEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean extends BaseExpandNode {

        public int wrongNum;
        public int collectNum;
        public String chapterName;
        public int chapterId;
        public List<BaseNode> childNodeList;
        public List<SectionListBean> sectionList;

        /**
         * The tree only sees childNodeList; sectionList isn't returned here, so the chapter has no
         * children unless childNodeList is filled.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return childNodeList;
        }

        public static class SectionListBean extends BaseNode {

            public int sectionId;
            public int wrongNum;
            public int collectNum;
            public String sectionName;
            public int currentPosition;
            public int totalCount;

            /**
             * Returns null, so a section node has no children to expand.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
