package com.zalnoza.app.study.helper;

import android.os.SystemClock;

/**
 * 双击事件辅助操作类
 */
public final class DoubleClickHelper {
    /**
     * 默认双击间隔
     */
    public static final int TIME_DEFAULT = 500;
    /**
     * 普通双击间隔
     */
    public static final int TIME_NORMAL = 300;
    /**
     * 短时间双击间隔
     */
    public static final int TIME_SHORT = 200;
    /**
     * 最近两次点击的时间
     */
    private static final long[] TIME_ARRAY = new long[2];

    /**
     * 是否在双击
     * 使用示例:
     *      public void onButtonClick(View view) {
     *         if (DoubleClickHelper.isOnDoubleClick()) {
     *             return;
     *         }
     *
     *         switch (view.getId()) {
     *             case R.id.btn_test_01:
     *                 toast("点击了一个按钮");
     *                 break;
     *             case R.id.btn_test_02:
     *                 toast("点击了另外一个按钮");
     *                 break;
     *             case R.id.btn_test_03:
     *                 toast("又点击了一个按钮");
     *                 break;
     *             default:
     *                 break;
     *         }
     *   }
     */
    public static boolean isOnDoubleClick() {
        // Uses the default 500 ms window.
        return isOnDoubleClick(TIME_DEFAULT);
    }

    /**
     * 是否在双击
     *
     * @param timeInterval  双击间隔
     *
     * @return
     */
    public static boolean isOnDoubleClick(int timeInterval) {
        // 把从第二位至最后一位之间的数字复制到第一位至倒数第二位
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        // 获得当前系统已经启动的时间（ms）
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        // After the shift, slot 0 holds the previous call's time. Example: previous call at 1000
        // ms, now 1300 ms, window 500 ms gives 1000 >= 800, so true. The array is static, so
        // clicks on different views all count against each other.
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - timeInterval);
    }
}
