/*
 * A title bar that inflates a fixed layout into itself. ButterKnife binds the back button,
 * right-hand container, title and divider through TitleViewCommon_ViewBinding. The setters change
 * text, visibility and click handlers. The right-button methods create a new view on each call and
 * add it to the container. Every constructor leads to the four-argument one, which calls init, so
 * the fields are set before any setter can run.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoza.app.study.R;

public class TitleViewCommon extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in init; null before that.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * Kept for inflating the layout and for creating the right-hand buttons.
     */
    private Context mContext;
    public TitleViewCommon(Context context) {
        this(context,null);
    }

    public TitleViewCommon(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleViewCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        // The chained constructors pass null attrs and zero styles down, so every path reaches
        // init.
        this(context, attrs,defStyleAttr,0);
    }

    public TitleViewCommon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        init();
    }

    public void init() {
        // Inflate must come before bind, because the binding throws if a required id is not yet in
        // the hierarchy.
        LayoutInflater.from(mContext).inflate(R.layout.layout_title_common, this);
        ButterKnife.bind(this);
    }

    public void setTitleText(String title){
        tvTitle.setText(title);
    }

    public void setBackVisibility(boolean isShow){
        ivBack.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * Setting a listener also shows the button, overriding any earlier setBackVisibility(false).
     */
    public void setOnBackListener(OnClickListener clickListener){
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(clickListener);
    }

    public void setOnBackListener(int resId, OnClickListener clickListener){
        ivBack.setVisibility(VISIBLE);
        ivBack.setImageResource(resId);
        ivBack.setOnClickListener(clickListener);
    }

    public ImageView setRightIvBtn(@DrawableRes int iconRes, OnClickListener clickListener){
        // Each call adds another view. Two calls stack both icons at the container's end, one on
        // top of the other.
        ImageView ivIcon=new ImageView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.END | Gravity.CENTER_VERTICAL;
        ivIcon.setLayoutParams(layoutParams);
        flContainer.addView(ivIcon);
        // Padding is read from dimensions on each call; the right inset uses the larger dp_px_15.
        ivIcon.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_10),getResources().getDimensionPixelOffset(R.dimen.dp_px_5),getResources().getDimensionPixelOffset(R.dimen.dp_px_15),getResources().getDimensionPixelOffset(R.dimen.dp_px_5));
        ivIcon.setImageResource(iconRes);
        ivIcon.setOnClickListener(clickListener);
        // Returned so callers can change or remove the icon later.
        return ivIcon;
    }

    public TextView setRightTvBtn(String strName, OnClickListener clickListener){
        TextView tvName=new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity= Gravity.END | Gravity.CENTER_VERTICAL;
        tvName.setLayoutParams(layoutParams);
        flContainer.addView(tvName);
        // Horizontal padding is equal on both sides, unlike the icon button, and the background is
        // a selector drawable.
        tvName.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_10),getResources().getDimensionPixelOffset(R.dimen.dp_px_5),getResources().getDimensionPixelOffset(R.dimen.dp_px_10),getResources().getDimensionPixelOffset(R.dimen.dp_px_5));
        tvName.setBackgroundResource(R.drawable.selector_btn_radius4_transparent);
        tvName.setText(strName);
        tvName.setOnClickListener(clickListener);
        return tvName;
    }

    public void showDivider(boolean isShow){
        vDivider.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * True only while the back button is VISIBLE, so INVISIBLE and GONE both return false.
     */
    public boolean enabledBack(){
        return ivBack.getVisibility()==VISIBLE;
    }
}
