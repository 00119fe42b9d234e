/*
 * Registers app-wide default header and footer factories for SmartRefreshLayout, so it has to run
 * before the layouts it should affect are created, typically at application start.
 */
package com.zalnoza.app.study.helper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zalnoza.app.study.widget.refresh.ZRRefreshHeadView;

public class SmartRefreshInit {

    public static void init() {
        //设置默认 Header 为自定义刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context,layout)->new ZRRefreshHeadView(context));
        //设置默认 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context,layout)->new ClassicsFooter(context).setDrawableSize(20f));
    }
}
