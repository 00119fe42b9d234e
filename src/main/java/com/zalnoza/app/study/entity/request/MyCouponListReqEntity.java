package com.zalnoza.app.study.entity.request;

/**
 * 我的优惠券查询，没有参数
 */
public class MyCouponListReqEntity {
}
