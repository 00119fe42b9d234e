/*
 * Holds the aliased SUM size and row count from the aggregate DAO queries.
 */
package com.zalnoza.app.study.download.db;

public class CalculateResultBean {
    public double size;
    public int count;

}
