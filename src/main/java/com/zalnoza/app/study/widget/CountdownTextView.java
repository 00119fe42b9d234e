/*
 * A text view that counts down to an end time given as "yyyy-MM-dd HH:mm:ss" and shows the
 * remainder as HH:MM:SS between a fixed prefix and suffix, refreshed each second by a
 * CountDownTimer. When the timer ends it sends message 1 to the handler, which calls the
 * registered listener. Each setTime call replaces any running timer, and cancel stops it.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownTextView extends AppCompatTextView {

    private OnTimerFinishListener mListener;
    private CountDownTimer mCountDownTimer;
    /**
     * Bound to the looper of the thread that builds the view. Only message 1 reaches the listener,
     * and nothing happens if no listener is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) if (mListener != null) mListener.onFinish();
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param endTime 结束时间
     */
    public void setTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) return;
        // A past end time, or a string that fails to parse (transformTime then returns 0), gives a
        // negative value, which parseTime shows as 00:00:00.
        long time = transformTime(endTime) - System.currentTimeMillis();
        setText("剩余" + parseTime(time) + "自动关闭");
        // Cancelling first keeps an older timer from overwriting the text or firing a second
        // finish.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(time, 1000l) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText("剩余" + parseTime(millisUntilFinished) + "自动关闭");
            }

            @Override
            public void onFinish() {
                handler.sendMessage(handler.obtainMessage(1));
            }
        }.start();
    }

    public void cancel() {
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    /**
     * Whole seconds are split into hours, minutes and seconds, each padded to two digits. For
     * example, 3725000 ms is 3725 s, giving 1 h with 125 s left, then 2 min with 5 s left, so
     * "01:02:05". Hours have no upper limit, so 100 hours prints as "100:...".
     */
    private String parseTime(long time) {
        int SECOND = (int) (time / 1000);
        int HOUR = 0;
        int MIN = 0;
        if (3600 <= SECOND) {
            HOUR = SECOND / 3600;
            SECOND = SECOND - HOUR * 3600;
        }
        if (60 <= SECOND) {
            MIN = SECOND / 60;
            SECOND = SECOND - MIN * 60;
        }
        if (SECOND < 0) {
            SECOND = 0;
        }
        StringBuilder formatted = new StringBuilder();
        if (HOUR < 10) {
            formatted.append("0").append(HOUR).append(":");
        } else {
            formatted.append(HOUR).append(":");
        }
        if (MIN < 10) {
            formatted.append("0").append(MIN).append(":");
        } else {
            formatted.append(MIN).append(":");
        }
        if (SECOND < 10) {
            formatted.append("0").append(SECOND);
        } else {
            formatted.append(SECOND);
        }
        return formatted.toString();
    }

    private long transformTime(String times) {
        try {
            // The pattern is read in the device's default time zone.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDate.parse(times);
            return date.getTime();//得到该时间的毫秒值
        } catch (Exception e) {
            e.printStackTrace();
            return 0l;
        }
    }

    public interface OnTimerFinishListener {
        void onFinish();
    }

    /**
     * The listener is read only when the timer finishes, so it may be set before or after setTime.
     */
    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        mListener = listener;
    }
}
