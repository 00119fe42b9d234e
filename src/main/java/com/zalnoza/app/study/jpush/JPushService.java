/*
 * Empty JCommonService subclass; all behaviour comes from the JPush base class.
 */
package com.zalnoza.app.study.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
