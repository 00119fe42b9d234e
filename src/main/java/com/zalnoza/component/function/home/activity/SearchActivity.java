/*
 * Lets the user type a search term, see suggestions for it, reuse recent terms, and then opens
 * SearchResultActivity with the chosen term. Typing asks SearchPresenter for suggestions, which
 * come back through showAutosuggest and show or hide the suggestion panel. Submitting from the
 * title bar, tapping a suggestion and tapping a history chip all end in toSearchAct. toSearchAct
 * logs an event, moves the term to the front of the stored history (one SPHelper key, at most 30
 * entries), redraws the chips and starts the result screen. searchText is the shared current term
 * these paths read and overwrite.
 */
package com.zalnoza.component.function.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageWithoutTitleDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.function.home.adapter.SearchAutosuggestAdapter;
import com.zalnoza.component.function.home.presenter.SearchPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.widget.TitleViewSearch;

import java.util.List;

public class SearchActivity extends MyActivity<SearchPresenter> {

    /**
     * The same key strings are used by MajorGroupCourseActivity, and toSearchAct forwards the two
     * flags under these keys.
     */
    private static String EXTRA_FROM_HOME="from_home";
    private static String EXTRA_SEARCH_TEXT="search_text";
    private static String EXTRA_USE_PARENT_MAJOR="use_parent_major";



    @BindView(R.id.title_view)
    TitleViewSearch titleView;

    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_history_clear)
    TextView tvHistoryClear;
    @BindView(R.id.flowlayout_history)
    FlowLayout flowlayoutHistory;


    @BindView(R.id.fl_autosuggest)
    FrameLayout flAutosuggest;
    @BindView(R.id.rv_autosuggest)
    RecyclerView rvAutosuggest;



    private SearchAutosuggestAdapter autosuggestAdapter;

    /**
     * onInput compares new text against this value, so unchanged text sends no suggestion request.
     */
    private String searchText="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        searchText=getIntent()!=null?getIntent().getStringExtra(EXTRA_SEARCH_TEXT):"";

        initStatusBarConfig();
        initTitle();
        initRvAutosuggest();
    }

    @Override
    protected void initData() {
        showHistory();
        titleView.setTitleText(searchText);
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter();
    }

    private void initTitle() {
        titleView.setOnCancleListener(view -> finish());
        titleView.setOnSearchListener(v -> {
            // The listener receives the edit field itself; surrounding spaces are trimmed before
            // the term is used.
            searchText=((EditText) v).getText().toString().trim();
            toSearchAct(searchText);
        });
        titleView.setOnInputListener(new TitleViewSearch.OnInputListener() {
            @Override
            public void onInput(CharSequence s) {
                // Clearing the field to empty goes through showAutosuggest(null), which hides the
                // panel instead of sending a request.
                if (!s.toString().equals(searchText)) {
                    searchText = s.toString();
                    if (searchText.length()>0){//大于0是才请求
                        mPresenter.searchSuggest(searchText);
                    }else {
                        showAutosuggest(null);
                    }
                }
            }
        });
    }






    private void initRvAutosuggest() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAutosuggest.setLayoutManager(manager);
        autosuggestAdapter = new SearchAutosuggestAdapter();
        rvAutosuggest.setAdapter(autosuggestAdapter);
        autosuggestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Guards against a tap arriving while the adapter holds no data.
                if (adapter.getData().size() == 0) {
                    return;
                }
                searchText = autosuggestAdapter.getItem(position);
                titleView.setTitleText(searchText);
                toSearchAct(searchText);
            }
        });
        // Returning false leaves fling handling to the list; the listener only hides the keyboard
        // when the list is flung.
        rvAutosuggest.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                hideSoftKeyboard();
                return false;
            }
        });

    }

    private void toSearchAct(String searchText) {
        UmengEventHelper.Builder(this, "HomePage_Home_SearchClick").flowPutData("searchText",searchText).sendEvent(true, true);
        updateHistoryData(searchText);
        showHistory();

        // Hiding the panel before leaving means the screen comes back showing history, not stale
        // suggestions.
        toggleAutosuggestion(false);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_TEXT, searchText);
        // When launched from MajorGroupCourseActivity these arrive as from_home false and
        // use_parent_major true; when launched through toThis both are absent, giving true and
        // false.
        intent.putExtra(EXTRA_FROM_HOME, getIntent()!=null?getIntent().getBooleanExtra(EXTRA_FROM_HOME,true):true);
        intent.putExtra(EXTRA_USE_PARENT_MAJOR, getIntent()!=null?getIntent().getBooleanExtra(EXTRA_USE_PARENT_MAJOR,false):false);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // searchText here is the method parameter, which shadows the field, so suggestions
                // are refreshed for the term that started this search, and only when that term is
                // non-empty and the result screen returned OK.
                if (resultCode==Activity.RESULT_OK&&searchText.length()>0){
                    mPresenter.searchSuggest(searchText);
                }
            }
        });
    }

    private void showHistory(){
        // Returns early when the layout is not bound yet or has been unbound.
        if (this.flowlayoutHistory==null){
            return;
        }

        List<String> historyList = SPHelper.getStrListValue("search_history");
        flowlayoutHistory.removeAllViews();//清楚所有子view，否则重复往容器添加数据
        flowlayoutHistory.setHorizontalSpacing(DensityHelper.dip2px(this, 12));
        flowlayoutHistory.setVerticalSpacing(DensityHelper.dip2px(this, 12));

        if (historyList!=null&&historyList.size()>0){
            // Chips are added in a posted runnable that runs later on the UI thread, while the
            // title and clear button below change visibility right away in this call.
            flowlayoutHistory.post(() -> {
                FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);

                for (int i = 0; i < historyList.size(); i++) {
                    View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history_itemview,null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_child_item);
                    view.setLayoutParams(flParams);
                    // Stops adding chips once the screen is finishing.
                    if (isFinishing()) break;
                    flowlayoutHistory.addView(view);
                    textView.setText(historyList.get(i));
                    // The chip's tag holds its term so the shared click logic reads it back from
                    // the tapped view.
                    textView.setTag(historyList.get(i));
                    textView.setOnClickListener(v -> {
                        searchText = v.getTag().toString();
                        titleView.setTitleText(searchText);
                        toSearchAct(searchText);
                    });}

                flowlayoutHistory.invalidate();
                flowlayoutHistory.requestLayout();
            });
            tvHistoryClear.setVisibility(View.VISIBLE);
            tvHistoryTitle.setVisibility(View.VISIBLE);
        }else {
            tvHistoryClear.setVisibility(View.GONE);
            tvHistoryTitle.setVisibility(View.GONE);
        }
    }

    private void updateHistoryData(String key) {
        List<String> historyList = SPHelper.getStrListValue("search_history");
        // Moves the key to the front without duplicates: history [b, a, c] with key a becomes [a,
        // b, c], and a new key d gives [d, b, a, c].
        if (historyList.contains(key)) {
            historyList.remove(key);
        }

        historyList.add(0, key);

        // Only the first 30 entries are stored, so a 31st term drops the oldest one.
        historyList = historyList.size() > 30 ? historyList.subList(0, 30) :historyList;
        SPHelper.putStrListValue("search_history", historyList);

    }

    public void showAutosuggest(List<String> list) {
        // Clearing the adapter's data and hiding the panel both happen for a null list and for an
        // empty one.
        if (list == null || list.size() == 0) {
            autosuggestAdapter.getData().clear();
            toggleAutosuggestion(false);
        }else {
            autosuggestAdapter.setNewInstance(list);
            toggleAutosuggestion(true);
        }


    }

    private void toggleAutosuggestion(boolean isShow) {
        flAutosuggest.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    private boolean isAutosuggestionVisib() {
        return flAutosuggest.getVisibility() == View.VISIBLE;
    }

    private void hideSoftKeyboard() {
        View localView = this.getCurrentFocus();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Tapping the panel outside any suggestion only hides the keyboard; the panel stays visible.
     */
    @OnClick({R.id.fl_autosuggest})
    void hiddenAutosuggestion(View v){
        hideSoftKeyboard();
    }

    @OnClick({R.id.tv_history_clear})
    void onClearHistory(View v){
        BaseDialog baseDialog = new MessageWithoutTitleDialog.Builder(this)
                .setMessage("是否要清空搜索历史？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageWithoutTitleDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Redrawing after removal finds no history, so the chips are cleared and
                        // the title and clear button are hidden.
                        SPHelper.removeStrList("search_history");
                        showHistory();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).create();
        // The dialog is created first but shown only while the screen is not finishing.
        if (isFinishing()){
            return;
        }
        baseDialog.show();
    }

    @Override
    public void onBackPressed() {
       // With suggestions open, the first back press only closes them and a second one leaves the
       // screen.
       if (isAutosuggestionVisib()){
           toggleAutosuggestion(false);
           return;
       }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its request each time the screen stops.
        mPresenter.cancleRequest();
    }
    /**
     * Only the initial text is passed, so toSearchAct later falls back to its default values for
     * both flags.
     */
    public static void toThis(Context context, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_TEXT, key);
        context.startActivity(intent);
    }

}
