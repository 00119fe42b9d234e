/*
 * A search title bar: it inflates a layout with a back icon, an editable search field, a clear
 * icon, a cancel label and a divider, then binds them with ButterKnife. Each text change goes to
 * an optional input listener and shows the clear icon only while the field is non-empty. The
 * keyboard's search action shows the hint as a toast when the trimmed text is blank; otherwise it
 * hides the keyboard and calls the search listener with the field as the view. Back and cancel
 * handlers go straight onto their views, while the search and input callbacks sit in fields that
 * are read when each event fires.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;

/**
 * 搜索框，带取消按钮
 * 搜索页面的标题
 */
public class TitleViewSearch extends LinearLayout {

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * The constructor's context, used both to inflate the layout and to fetch the input method
     * service.
     */
    private Context mContext;
    /**
     * Held in a field rather than attached to a view because it fires from the editor action, not
     * a click; while null, a search only hides the keyboard.
     */
    private View.OnClickListener onSearchListener;
    private OnInputListener onInputListener;

    public TitleViewSearch(Context context) {
        this(context, null);
    }

    public TitleViewSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here, and init runs after super so the inflated children
     * attach to this layout.
     */
    public TitleViewSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_title_search, this);
        // Must follow inflate, because binding looks up the children by id and fails if any
        // required one is missing.
        ButterKnife.bind(this);
    }

    /**
     * Also fires for programmatic changes from setTitleText and onClearText, so the input listener
     * sees those as well.
     */
    @OnTextChanged(R.id.et_title)
    void onTextInput(CharSequence s) {
        if (onInputListener != null) onInputListener.onInput(s);
        // For example, typing "a" shows the clear icon, and clearing back to "" hides it with GONE
        // so it takes no space.
        if (s.length() > 0) {
            ivClear.setVisibility(VISIBLE);
        } else {
            ivClear.setVisibility(GONE);
        }
    }

    @OnEditorAction(R.id.et_title)
    boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for any other action leaves it to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Whitespace such as "  " trims to empty, so the toast shows, the keyboard stays open,
            // the listener is skipped and the action is still consumed.
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                ToastUtils.show(getContext().getString(R.string.search_hint));
                return true;
            }
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The EditText is passed as the clicked view, so the listener can read the query from
            // it.
            if (onSearchListener != null) onSearchListener.onClick(etTitle);
            return true;
        }
        return false;
    }

    @OnClick(R.id.iv_clear)
    void onClearText(View view) {
        // The change runs onTextInput with empty text, which hides this icon and notifies the
        // input listener.
        etTitle.setText("");
    }

    public void setTitleText(String title) {
        etTitle.setText(title);
        // Puts the cursor after the last character, so "abc" leaves it at position 3.
        etTitle.setSelection(etTitle.getText().length());
    }

    public void setBackVisibility(boolean visibility) {
        ivBack.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Also forces the icon visible, undoing an earlier setBackVisibility(false).
     */
    public void setOnBackListener(OnClickListener onBackListener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(onBackListener);
    }

    /**
     * imgSrc is a drawable resource id that replaces the back icon image.
     */
    public void setOnBackListener(int imgSrc, OnClickListener onBackListener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setImageResource(imgSrc);
        ivBack.setOnClickListener(onBackListener);
    }

    public void setOnCancleListener(OnClickListener onCancleListener) {
        tvCancle.setOnClickListener(onCancleListener);
    }

    public void setOnCancleListener(String text, OnClickListener onCancleListener) {
        tvCancle.setText(text);
        tvCancle.setOnClickListener(onCancleListener);
    }

    //搜索按钮回调方法
    public void setOnSearchListener(OnClickListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void showDivider(boolean isShow) {
        vDivider.setVisibility(isShow ? VISIBLE : GONE);
    }

    public OnInputListener getOnInputListener() {
        return onInputListener;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(CharSequence text);
    }
}
