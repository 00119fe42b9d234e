package com.zalnoza.app.study.entity.request;

public class ThirdLoginSmsRequestEntity {

    /**
     * actionType : 0
     * checkData : {"thirdType":0}
     * phone : string
     * verifyType : 0
     * thirdType
     1 微信
     2qq
     3新浪微博
     actionType
     1: 绑定
     2: 注册
     3: 登录
     verifyType
     1: 手机号
     2：邮箱
     */
    public int actionType;
    /**
     * checkData stays null until assigned; its thirdType uses 1, 2 or 3 as listed.
     */
    public CheckDataBean checkData;
    public String phone;
    public int verifyType;

    public static class CheckDataBean {
        /**
         * thirdType : 0
         */

        public int thirdType;
    }
}
