package com.zalnoza.component.function.festival.dragon_boat;

import com.zalnoza.app.study.helper.SPHelper;

import java.util.Calendar;

/**
 * <pre>
 * desc   : 节日样式
 * </pre>
 */
public class FestivalUtils {

    /**
     * Created lazily by getInstance. There is no locking, so concurrent first calls could each
     * build an instance.
     */
    private static FestivalUtils instance;
    public int limitOfTimes = 1;            //每天限制次数 弹窗 每天最多弹出的次数
    public int minHour = 1;                   //时间间隔限制 弹窗 每次超过1小时才出现弹窗
    FestivalTime beginDay = new FestivalTime(2021, Calendar.JUNE, 9);           //设置节假日开始时间
    FestivalTime endDay = new FestivalTime(2021, Calendar.JUNE, 15);            //设置节假日结束时间

    public static FestivalUtils getInstance() {
        if (instance == null) {
            instance = new FestivalUtils();
        }
        return instance;
    }

    private FestivalUtils() {

    }

    /*
     * 现在是否是节假日
     * */
    public boolean isFestival() {
        long now = Calendar.getInstance().getTime().getTime();
        // Both bounds are exclusive. Each bound is at the start (00:00) of its day.
        return now > beginDay.time && now < endDay.time;
    }

    //--------------------------------- dialog 弹框 相关start -------------------------------------
    /**
     * 判断是否显示节日弹窗
     */
    public boolean showDialog() {
        Calendar now = Calendar.getInstance();
        int day = SPHelper.getInt("showFestivalDialogDay", 0);
        int times = SPHelper.getInt("showFestivalDialogCount", 0);
        long lastTime = SPHelper.getLong("showFestivalDialogTime", 0L);
        // The first call on a new day shows the dialog, resets the daily count to 1 and skips the
        // interval check.
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);
        if (day != now.get(Calendar.DAY_OF_MONTH) || last.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {  //如果跟sp里保存的不是同一个天
            setShowTime(1);
            return true;
        } else {      //如果跟sp里保存的是同一个天
            // Computed in int: 1 hour gives 3,600,000 ms. The result stays in range only while
            // minHour is below 597.
            if (System.currentTimeMillis() - lastTime > minHour * 60 * 60 * 1000) {   //今天弹出间隔超过1小时
                // With limitOfTimes = 1, the first show of the day already uses up the limit, so
                // later calls that day return false.
                if (times < limitOfTimes) {     //当天限制次数
                    setShowTime(times + 1);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 记录弹窗显示时间、日期和当天次数
     */
    public static void setShowTime(int count) {
        Calendar now = Calendar.getInstance();
        SPHelper.putLong("showFestivalDialogTime", System.currentTimeMillis());
        SPHelper.putInt("showFestivalDialogDay", now.get(Calendar.DAY_OF_MONTH));
        SPHelper.putInt("showFestivalDialogCount", count);
    }
    //--------------------------------- dialog 弹框 相关end  -------------------------------------


    /*
     *自定义时间
     */
    static class FestivalTime {
        private long time;

        public FestivalTime(int year, int month, int dayOfMonth) {
            Calendar beginDay = Calendar.getInstance();
            // clear() resets all fields, so hour, minute, second and millisecond are zero after
            // set() replaces year, month and day.
            beginDay.clear();
            beginDay.set(year, month, dayOfMonth);
            time = beginDay.getTime().getTime();
        }
    }
}
