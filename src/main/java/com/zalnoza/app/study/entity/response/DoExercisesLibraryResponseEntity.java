/*
 * Lists question libraries by id, name and unit count, inside the code, msg and success envelope.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class DoExercisesLibraryResponseEntity {

    public int code;
    public List<DataBean> data;
    public String msg;
    public boolean success;


    public static class DataBean {
        public int libraryId;
        public String libraryName;
        public int unitNum;
    }
}
