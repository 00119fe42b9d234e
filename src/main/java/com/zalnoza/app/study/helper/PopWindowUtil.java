package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.zalnoza.app.study.R;

/**
 * 底部弹出菜单帮助类
 *
 */
public class PopWindowUtil {

	private PopupWindow popupWindow;
	/**
	 * This is the activity window's own attributes object. Its alpha is changed and pushed back
	 * with setAttributes to dim the screen while the popup shows, and to restore it on dismiss.
	 */
	private WindowManager.LayoutParams params;
	private Activity activity;
	private ViewGroup viewGroup;
	/**
	 * Holds the instance that most recently called initPop or initPopRightAnimStyle. The
	 * right-side popup's dismiss listener calls dismiss on this field, not on its own instance.
	 * destory clears it.
	 */
	private static PopWindowUtil instance = null;

	/**
	 * 从底部弹出菜单
	 * @param activity
	 * @param viewGroup 父容器
	 * @param width 宽度 0表示继承父容器
	 * @param height 高度 0表示继承父容器
	 * @param layoutId 资源文件
	 * @return
	 */
	public View initPop(Activity activity, ViewGroup viewGroup, int width, int height, int layoutId) {

		return initPop(activity, viewGroup, width, height, layoutId, Gravity.BOTTOM);
	}

	/**
	 * @param activity
	 * @param viewGroup
	 * @param width width 0表示继承父容器
	 * @param height height 0表示继承父容器
	 * @param layoutId
	 * @param gravity
	 * @return
	 */
	public View initPop(Activity activity, ViewGroup viewGroup, int width, int height, int layoutId, int gravity) {

		PopWindowUtil.instance = this;

		this.viewGroup = viewGroup;
		this.activity = activity;
		this.params = activity.getWindow().getAttributes();

		View view = View.inflate(activity, layoutId, null);

		// A non-zero width or height is used as given. A value of 0 fills the parent container in
		// that dimension.
		if (width != 0 && height != 0) {
			popupWindow = new PopupWindow(view, width, height);
		} else {
			popupWindow = new PopupWindow(view, width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width,
					height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
		}
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Returning true consumes an outside touch only while the keyboard is up, so that tap does
		// not dismiss the popup. Otherwise the touch falls through and the outside tap dismisses
		// it.
		popupWindow.setTouchInterceptor((v, event) -> {
            //软键盘已弹出的触摸事件处理
            return event.getAction() == MotionEvent.ACTION_OUTSIDE && isSoftShowing();
        });
		popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
		// 此处popupwindow获取软键盘的顶部，然后底部跟随键盘移动（触发重绘）
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// A BitmapDrawable with a null bitmap draws nothing but still gives the window a non-null
		// background.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
		popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Every dismissal, including an outside tap or the back key, ends here, so window alpha,
		// keyboard and system UI are reset.
		popupWindow.setOnDismissListener(() -> {
            dismiss();
        });
		params.alpha = 0.3f;
		params.dimAmount = 1.0f;
		activity.getWindow().setAttributes(params);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(params);
		popupWindow.showAtLocation(viewGroup, gravity, 0, 0);
		return view;
	}

	/**
	 * 从右边弹出菜单
	 * @param activity
	 * @param viewGroup
	 * @param width
	 * @param height
	 * @param layoutId
	 * @param gravity
	 * @return
	 */
	public View initPopRightAnimStyle(Activity activity, ViewGroup viewGroup, int width, int height, int layoutId, int gravity) {
		PopWindowUtil.instance = this;

		this.viewGroup = viewGroup;
		this.activity = activity;
		this.params = activity.getWindow().getAttributes();

		View view = View.inflate(activity, layoutId, null);

		if (width != 0 && height != 0) {
			popupWindow = new PopupWindow(view, width, height);
		} else {
			popupWindow = new PopupWindow(view, width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width,
					height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
		}
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.RightAnimStyle);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setTouchInterceptor((v, event) -> {
            //软键盘已弹出的触摸事件处理
            return event.getAction() == MotionEvent.ACTION_OUTSIDE && isSoftShowing();
        });
		popupWindow.setOnDismissListener(() -> dismiss());
		params.alpha = 0.3f;
		params.dimAmount = 1.0f;
		activity.getWindow().setAttributes(params);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(params);
		popupWindow.showAtLocation(viewGroup, gravity, 0, 0);
		return view;
	}

	public void dismiss() {
		// Does nothing until one of the init methods has run, since both fields are set only
		// there.
		if (popupWindow != null && params != null) {
			popupWindow.dismiss();
			params.alpha = 1f;
			params.dimAmount = 1.0f;
			activity.getWindow().setAttributes(params);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			hideSoftKeyboard();
			hideBottomUIMenu();
		}

	}

	/**
	 * 关闭弹窗并隐藏底部虚拟按键
	 */
	public void dismissAndHideBottomUI() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			params.alpha = 1f;
			params.dimAmount = 1.0f;
			activity.getWindow().setAttributes(params);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			hideSoftKeyboard();
			hideBottomUIMenu();
		}

	}
	/**
	 * Reopens the popup built by the last init call, always at the bottom whatever gravity was
	 * used then. It needs an init call first, because params, activity and popupWindow are set
	 * there.
	 */
	public void show() {
		params.alpha = 0.3f;
		params.dimAmount = 1.0f;
		activity.getWindow().setAttributes(params);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(params);
		popupWindow.showAtLocation(viewGroup, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 是否处于显示状态
	 * @return
	 */
	public boolean isShowing() {
		if (popupWindow != null && popupWindow.isShowing()) {
			return true;
		} else {
			return false;
		}
	}

	public PopupWindow getPopWindow() {
		return popupWindow;
	}

	/**
	 * 隐藏虚拟按键，并且全屏
	 */
	public void hideBottomUIMenu() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
			View v = activity.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			// for new api versions.

			View decorView = activity.getWindow().getDecorView();

			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

			// Sticky immersive keeps the navigation bar hidden, and a swipe shows it only briefly.
			// Layout-hide-navigation lays content out as if the bar were absent.
			int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // hide nav bar

			| View.SYSTEM_UI_FLAG_IMMERSIVE

            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

			decorView.setSystemUiVisibility(uiOptions);
		}
	}


	/**
	 * 隐藏软键盘
	 */
	private void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}
		// Without a focused view that holds a window token there is nothing to hide from, so the
		// method returns.
		if (activity.getCurrentFocus() == null || activity.getCurrentFocus().getWindowToken() == null) {
			return;
		}
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Call this from teardown. Afterwards isShowing is false and dismiss does nothing.
	 */
	public void destory() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		if (PopWindowUtil.instance != null) {
			PopWindowUtil.instance = null;
		}
	}

	/**
	 * 软键盘已显示
	 * @return
	 */
	private boolean isSoftShowing() {
		//Screen height
		int screenHeight = activity.getWindow().getDecorView().getHeight();
		//CurrentScreen visible height
		Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		//The available screen height of each devices is different
		int softButtonsBarHeight = getSoftButtonsBarHeight();
		// Subtracting the navigation bar height leaves 0 when nothing but the bar covers the
		// bottom, and any positive gap counts as the keyboard. Example: decor height 2340, visible
		// bottom 1500 and bar 0 give 840, so the keyboard is taken as shown.
		return screenHeight - rect.bottom - softButtonsBarHeight > 0;
	}

	/**
	 * 获取底部虚拟导航栏高度
	 * @return
	 */
	private int getSoftButtonsBarHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		// Gets the metrics size of usable display information and
		// includes height with virtual navigation bars
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int usableHeight = metrics.heightPixels;
		// Get the real output size of display information
		// (does not include horizontal or vertical decorations such as the status bar)
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		int realHeight = metrics.heightPixels;
		// Example: real height 2400 and usable height 2270 give a 130 px bar. When the usable
		// height is not smaller, the result is 0.
		if (realHeight > usableHeight) {
			return realHeight - usableHeight;
		} else {
			return 0;
		}
	}


}
