/*
 * A read-only variant of the search title that inflates a back icon, a plain title text, a cancel
 * label and a divider, then binds them with ButterKnife. It stores no callbacks of its own: each
 * setter hands its text, image, visibility or click listener straight to the matching child view.
 * Callers respond to taps through the title, back and cancel click listeners.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoza.app.study.R;

/**
 * 搜索框，带取消按钮
 * 搜索页面的标题
 */
public class TitleViewSearchTextView extends LinearLayout {

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * The constructor's context, used only to inflate the layout.
     */
    private Context mContext;

    public TitleViewSearchTextView(Context context) {
        this(context, null);
    }

    public TitleViewSearchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewSearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor funnels here, and the layout is inflated once super has set up
     * this LinearLayout.
     */
    public TitleViewSearchTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_title_search_textview, this);
        // Has to run after inflate, since the children it binds only exist once the layout is
        // attached.
        ButterKnife.bind(this);
    }


    public void setTitleText(String title) {
        // The title only shows text; any tap handling comes from setOnTitleClickListener.
        tvTitle.setText(title);
    }

    public void setOnTitleClickListener(OnClickListener onClickListener) {
        tvTitle.setOnClickListener(onClickListener);
    }

    public void setBackVisibility(boolean visibility) {
        ivBack.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Makes the icon visible even if setBackVisibility(false) was called earlier.
     */
    public void setOnBackListener(OnClickListener onBackListener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(onBackListener);
    }

    public void setOnBackListener(int imgSrc, OnClickListener onBackListener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setImageResource(imgSrc);
        ivBack.setOnClickListener(onBackListener);
    }

    public void setOnCancleListener(OnClickListener onCancleListener) {
        tvCancle.setOnClickListener(onCancleListener);
    }

    /**
     * Replaces the cancel label's text along with its click handler.
     */
    public void setOnCancleListener(String text, OnClickListener onCancleListener) {
        tvCancle.setText(text);
        tvCancle.setOnClickListener(onCancleListener);
    }

    public void showDivider(boolean isShow) {
        vDivider.setVisibility(isShow ? VISIBLE : GONE);
    }


    public interface OnInputListener {
        void onInput(CharSequence text);
    }
}
