/*
 * Plain holder for a question submission: text content, course, played position, source, question
 * type and a list of picture strings.
 */
package com.zalnoza.app.study.entity.request;

import java.util.List;

public class AddQuestionRequestEntity {

    /**
     * content : string
     * courseId : 0
     * playedPosition : 0
     * questionPictureList : ["string"]
     * sourceId : 0
     * userQuestionType : 0
     */

    public String content;
    public int courseId;
    public int playedPosition;
    public int sourceId;
    public int userQuestionType;
    public List<String> questionPictureList;
}
