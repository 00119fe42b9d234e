/*
 * Inflates the control-bar layout into itself and keeps references to the top-bar and bottom-bar
 * widgets for the owning player to wire up. The share, screen-toggle and next buttons each keep
 * their wanted visibility in a flag as well as on the view. updateScreenMode works out the top bar
 * again for full or small screen, and it can reapply share and screen-toggle without losing what
 * callers set before.
 */
package com.zalnoza.app.study.widget.aliyun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnoza.app.study.R;

/**
 * 播放器的控制栏：顶部（返回、标题、切换专业、分享）和底部（播放暂停、进度、倍速、目录、下一节、全屏切换）。
 * 点击事件由所在的播放器处理，返回和分享可由 OnBackClickListener 接管
 */
public class ControlView extends FrameLayout {

    public interface OnBackClickListener {
        void onClick();

        void onShareClick();
    }

    /**
     * Package-private, so code in the same package, such as the owning player, can attach click
     * handlers and read the progress widgets directly.
     */
    final View topBar, bottomBar, changeMajor, catalog;
    final ImageView back, share, play;
    final TextView title, position, duration, speed, next, screen;
    final SeekBar seekBar;
    OnBackClickListener onBackClickListener;
    /**
     * Share and screen-toggle start out shown, while next starts hidden until
     * updatePlayerNextShowOrGone(true) is called.
     */
    private boolean mShareVisible = true, mScreenVisible = true, mNextVisible;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this view and the lookups
        // below can find them. Any id missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.alivod_control_view, this, true);
        topBar = findViewById(R.id.alivod_top_bar);
        bottomBar = findViewById(R.id.alivod_bottom_bar);
        back = findViewById(R.id.alivod_back);
        title = findViewById(R.id.alivod_title);
        changeMajor = findViewById(R.id.alivod_change_major);
        share = findViewById(R.id.alivod_share);
        play = findViewById(R.id.alivod_play);
        position = findViewById(R.id.alivod_position);
        seekBar = findViewById(R.id.alivod_seek);
        duration = findViewById(R.id.alivod_duration);
        speed = findViewById(R.id.alivod_speed_button);
        catalog = findViewById(R.id.alivod_catalog);
        next = findViewById(R.id.alivod_next);
        screen = findViewById(R.id.alivod_screen);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }

    public void setShareBtnVisibility(boolean visible) {
        mShareVisible = visible;
        share.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSwitchScreenBtnVisibility(boolean visible) {
        mScreenVisible = visible;
        screen.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 显示或隐藏“下一节”
     */
    public void updatePlayerNextShowOrGone(boolean show) {
        mNextVisible = show;
        next.setVisibility(show ? VISIBLE : GONE);
    }

    boolean isNextVisible() {
        return mNextVisible;
    }

    /**
     * 全屏时顶栏总是显示，小屏时按 showTopBarInSmall
     */
    void updateScreenMode(boolean full, boolean showTopBarInSmall) {
        // Example: on the small screen with showTopBarInSmall true, the top bar and change-major
        // button show, back is hidden, and the toggle shows the enter-full-screen label. In full
        // screen, back shows and change-major is hidden whatever the flag says.
        topBar.setVisibility(full || showTopBarInSmall ? VISIBLE : GONE);
        back.setVisibility(full ? VISIBLE : GONE);
        changeMajor.setVisibility(!full && showTopBarInSmall ? VISIBLE : GONE);
        // Reapplied from the stored flags so the caller's earlier choices carry over each mode
        // switch.
        share.setVisibility(mShareVisible ? VISIBLE : GONE);
        screen.setVisibility(mScreenVisible ? VISIBLE : GONE);
        screen.setText(full ? "退出全屏" : "全屏");
    }
}
