package com.zalnoza.app.study.entity.response;

import java.util.List;

public class QueryAnswerRespEntity {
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
            private int userQuestionId;
            private int userId;
            private String nickName;
            private String avatarKey;
            private String content;
            private String createTime;
            private String replyContent;
            private int likesNumber;
            private boolean likeFlag;

            public int getUserQuestionId() {
                return userQuestionId;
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

            public String getCreateTime() {
                return createTime;
            }

            public String getReplyContent() {
                return replyContent;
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
