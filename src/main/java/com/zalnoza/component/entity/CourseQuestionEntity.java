/*
 * Holds one course question with its author, text, pictures, reply and like state. Like count and
 * like flag are the only values with setters, so they can be changed on an existing object.
 */
package com.zalnoza.component.entity;

/**
 * 课程提问
 */
public class CourseQuestionEntity {
    private int userQuestionId;
    private int userId;
    private String nickName;
    private String avatarKey;
    private String content;
    //提问图片，多张以逗号分隔
    private String questionPictures;
    private String replyContent;
    private String replyPictures;
    private String sourceName;
    private String createTime;
    /**
     * likesNumber and likeFlag are separate fields, and changing one through its setter leaves the
     * other unchanged.
     */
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

    public String getQuestionPictures() {
        return questionPictures;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyPictures() {
        return replyPictures;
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
