package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 课程详情页的同学笔记
 */
public class QueryNote4ClassInfoRespEntity {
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
            private int userId;
            private String nickName;
            private String avatarKey;
            private String content;
            private String sourceName;
            private int likesNumber;
            private boolean likeFlag;

            public int getNotesId() {
                return notesId;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarKey() {
                return avatarKey;
            }

            public String getContent() {
                return content;
            }

            public String getSourceName() {
                return sourceName;
            }

            public int getLikesNumber() {
                return likesNumber;
            }

            public void setLikesNumber(int likesNumber) {
                this.likesNumber = likesNumber;
            }

            public boolean isLikeFlag() {
                return likeFlag;
            }

            public void setLikeFlag(boolean likeFlag) {
                this.likeFlag = likeFlag;
            }
        }
    }
}
