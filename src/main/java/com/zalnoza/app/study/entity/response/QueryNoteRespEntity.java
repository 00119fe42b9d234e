package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 我的笔记
 */
public class QueryNoteRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ListEntity> list;
        private int total;

        public List<ListEntity> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListEntity {
            private int notesId;
            //1 视频 2 直播
            private int notesType;
            private String content;
            private String sourceName;
            private String createTime;
            private int likesNumber;
            private boolean shareFlag;

            public int getNotesId() {
                return notesId;
            }

            public int getNotesType() {
                return notesType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSourceName() {
                return sourceName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLikesNumber() {
                return likesNumber;
            }

            public boolean isShareFlag() {
                return shareFlag;
            }

            public void setShareFlag(boolean shareFlag) {
                this.shareFlag = shareFlag;
            }
        }
    }
}
