/*
 * Holds a list of major IDs, null until a list is assigned.
 */
package com.zalnoza.app.study.entity.request;

import java.util.List;

public class UpdateUserMajorsRequestEntity {

    /**
     * majorIdList : [0]
     */
    public List<Integer> majorIdList;
}
