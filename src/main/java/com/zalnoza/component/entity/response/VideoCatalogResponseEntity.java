/*
 * Response envelope whose data field holds a list of CatalogRootNode entries; all fields are
 * public and set directly.
 */
package com.zalnoza.component.entity.response;

import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;

import java.util.List;

/**
 * 目录接口实体
 */

public class VideoCatalogResponseEntity {

    public int code;

    public String msg;

    public boolean success;

    public List<CatalogRootNode> data;
}
