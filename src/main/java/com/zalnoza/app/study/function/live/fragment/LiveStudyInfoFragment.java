/*
 * Shows the study panel next to a live player: handout page images, the exercise count, and the
 * user's own notes and questions for the current resource. A sticky LiveRoomEvent supplies
 * dataEntity and resourceId, requests the first batch of handout pages, and posts HANDLER_REFRESH
 * so that refreshUI fills the exercise text and, once a user id is stored, requests notes and
 * (only for course live type -1) questions. Handout pages arrive in batches of 10 through
 * loadMorePdfUrl. pdfPageNum tracks the next batch and isLoad keeps to one request at a time.
 * Arrow clicks, thumbnail clicks and scrolling to the end of the strip share currentPageNum and
 * pageCountNum to pick the large image or request more pages.
 */
package com.zalnoza.app.study.function.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.PdfReqEntity;
import com.zalnoza.app.study.entity.request.QueryAnswerReqEntity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.entity.response.PdfNewResponseEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.entity.response.QueryNoteRespEntity;
import com.zalnoza.app.study.event.CoursePracticePositionEvent;
import com.zalnoza.app.study.event.LiveRoomEvent;
import com.zalnoza.app.study.event.RefreshEvent;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeActivity;
import com.zalnoza.app.study.function.exam.activity.CoursePracticeResultActivity;
import com.zalnoza.app.study.function.live.LivePlayerActivity;
import com.zalnoza.app.study.function.live.adapter.GalleryAdapter;
import com.zalnoza.app.study.function.video.activity.AllQuestionForThisActivity;
import com.zalnoza.app.study.function.video.adapter.MyQuestionAdapter;
import com.zalnoza.app.study.function.video.adapter.VideoMineNoteAdapter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStudyInfoFragment extends MyLazyFragment<LivePlayerActivity, BasePresenter> {
    /**
     * Message code that mHandler turns into a refreshUI call; getLiveInfo posts it and onStop
     * removes any pending copy.
     */
    public static final int HANDLER_REFRESH = 1;

    @BindView(R.id.tv_pdf_page_num)
    TextView tv_pdf_page_num;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_current_show)
    ImageView iv_current_show;
    @BindView(R.id.tv_all_note)
    TextView tv_all_note;
    @BindView(R.id.tv_all_question)
    TextView tv_all_question;
    @BindView(R.id.iv_ppt_left)
    ImageView iv_ppt_left;
    @BindView(R.id.iv_ppt_right)
    ImageView iv_ppt_right;
    @BindView(R.id.ll_gallery)
    RecyclerView ll_gallery;
    @BindView(R.id.rv_mine_note)
    RecyclerView rv_mine_note;
    @BindView(R.id.rv_mine_question)
    RecyclerView rvMineQuestion;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_exercises_num)
    TextView tvExercisesNum;//练习题数量
    @BindView(R.id.tv_note_num)
    TextView tvNoteNum;//我的笔记数量
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;//我的提问数量
    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.nestedScrollView1)
    NestedScrollView nestedScrollview;

    VideoMineNoteAdapter notesAdapter;
    MyQuestionAdapter myQuestionAdapter;
    GalleryAdapter adapter;
    /**
     * Set only by getLiveInfo and null until the first LiveRoomEvent; refreshUI, setCurrentData
     * and loadMorePdfUrl return early while it is null.
     */
    LiveResourceRespEntity.DataEntity dataEntity;
    /**
     * Last parsed handout batch; refreshPdf reads this field, so onSuccess assigns it before
     * calling refreshPdf.
     */
    PdfNewResponseEntity pdfEntity;

    /**
     * Page number for the note and question requests; it is reset to 1 only after the notes screen
     * returns RESULT_OK.
     */
    private int pageNum = 1;
    /**
     * Items per note/question request, and also the count at which showNoteEmptyView and
     * showAnswerEmptyView reveal the "all" links.
     */
    private int pageSize = 3;
    /**
     * Taken from LiveRoomEvent.resId and sent as the source id of every note and question request,
     * including the empty-view retries.
     */
    private int resourceId = 0;
    /**
     * Kept so onStop can cancel the pending note request; requestAnswerData is kept for the same
     * reason.
     */
    Disposable requestNoteData;
    Disposable requestAnswerData;
    private RequestOptions options;
    /**
     * Index into the gallery adapter's data of the page in the large image; starts at 0, which
     * matches the first image shown by refreshPdf.
     */
    private int currentPageNum; //记录点击页数下标，为了点完下标可以直接向上拿数据
    /**
     * Total page count reported by the handout response; 0 means nothing is loaded yet, and the
     * arrow buttons do nothing.
     */
    private int pageCountNum; //总页数
    /**
     * Next handout batch to request; batch 1 replaces the gallery, and later batches append to it.
     */
    private int pdfPageNum = 1;//pdf的分页第一页

    /**
     * The callback returns false, so the message still reaches the Handler's own handleMessage
     * after refreshUI runs.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == HANDLER_REFRESH) {
            refreshUI();
        }
        return false;
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_study_info;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Shared by every large page image: center-crop first, then round the corners with a
        // 25-pixel radius.
        options = RequestOptions.bitmapTransform(
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(25)));

        rv_mine_note.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        notesAdapter = new VideoMineNoteAdapter(getAttachActivity(), nestedScrollview);
        rv_mine_note.setAdapter(notesAdapter);

        rvMineQuestion.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        myQuestionAdapter = new MyQuestionAdapter();
        rvMineQuestion.setAdapter(myQuestionAdapter);

        // The adapters are still empty here, so both lists get their empty views and both "all"
        // links start hidden.
        showNoteEmptyView();
        showAnswerEmptyView();

        //初始化讲义图片列表
        adapter = new GalleryAdapter(getAttachActivity());
        // The load-more listener is empty. More pages are loaded by the scroll listener below and
        // by the right arrow, both through loadMorePdf.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
        });
        // Horizontal thumbnail strip of the handout pages.
        ll_gallery.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        ll_gallery.setAdapter(adapter);
        ll_gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Acts only when scrolling stops. Example: with 10 thumbnails, a last completely
                // visible position of 9 equals 10 - 1, so the next batch is requested if the last
                // scroll moved toward the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager == null) return;
                    int lastVisivleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();//屏幕中最后一个完全可见子项的position
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisivleItemPosition == totalItemCount - 1) {
                        if (isSlidingToLast) {
                            //加载更多的时候，先关闭加载更多
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                            loadMorePdf();
                        }
                    }
                }
            }

            // Rewritten on every onScrolled call; a zero or negative dx clears it, so coming to
            // rest at the end after scrolling back does not load.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {//dx表示水平方向滑动，大于0表示向末尾滑动
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    @OnClick({R.id.iv_ppt_left, R.id.iv_ppt_right,
            R.id.tv_do_exercises, R.id.tv_all_question, R.id.tv_all_note})
    void onViewClick(View view) {
        // A stored user id of 0 counts as not logged in: every button here opens login and closes
        // the host activity instead of acting.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            toLogin();
            getAttachActivity().finish();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_ppt_left:
                // With no handout total, the arrows do nothing.
                if (pageCountNum == 0) return;
                if (currentPageNum == 0) {
                    ToastUtils.show("已经是第一张！");
                    return;
                }

                // The index is decremented before the lookup. Example: with currentPageNum 3, item
                // 2 is highlighted and shown, and currentPageNum becomes 2.
                if (adapter != null && adapter.getData() != null && currentPageNum - 1 <= adapter.getData().size() - 1) {
                    String url = adapter.getData().get(--currentPageNum);
                    adapter.setChoosePosition(currentPageNum);
                    adapter.notifyDataSetChanged();
                    if (url == null) return;
                    Glide.with(getAttachActivity()).load(url).apply(options).into(iv_current_show);
                }

                break;
            case R.id.iv_ppt_right:
                if (pageCountNum == 0) return;
                // The last page is judged by the server total. Example: with a total of 25, index
                // 24 is the end.
                if (currentPageNum == pageCountNum - 1) {
                    ToastUtils.show("已经是最后一张！");
                    return;
                }
                // If the shown page is the last one loaded but the total is larger, the next batch
                // is fetched and the index stays put. Example: 10 loaded, total 25, index 9 leads
                // to loadMorePdf, and the next click moves to index 10.
                if (currentPageNum == adapter.getData().size() - 1) {
                    loadMorePdf();
                    return;
                }
                if (adapter != null && adapter.getData() != null && currentPageNum + 1 <= adapter.getData().size() - 1) {
                    String url = adapter.getData().get(++currentPageNum);
                    adapter.setChoosePosition(currentPageNum);

                    adapter.notifyDataSetChanged();
                    if (url == null) return;
                    Glide.with(getAttachActivity()).load(url).apply(options).into(iv_current_show);
                }
                break;
            case R.id.tv_do_exercises://做练习
                //判断已无练习题
                if (dataEntity.getTotalExerciseNum() == 0) {
                    ToastUtils.show("暂无随堂考~");
                    return;
                }
                //判断已完成
                if (dataEntity.getFinishExerciseNum() >= dataEntity.getTotalExerciseNum()) {
                    CoursePracticeResultActivity.toThis(getAttachActivity(), 2, dataEntity.getCourseId(), resourceId, true);

                } else {
                    CoursePracticeActivity.toThis(getAttachActivity(), 2, dataEntity.getCourseId(), resourceId);
                }
                // Applies a slide-from-bottom transition to whichever screen was just started.
                getAttachActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                break;
            case R.id.tv_all_question://所有答疑
                AllQuestionForThisActivity.toThis(getAttachActivity(), resourceId);
                break;
            case R.id.tv_all_note://所有笔记
                // Opens the notes list with type 1. On RESULT_OK, the note list is cleared and
                // page 1 is fetched again, so changes made there show here.
                Intent intent2 = new Intent(getAttachActivity(), MineQuestionActivity.class);
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            notesAdapter.getData().clear();
                            pageNum = 1;
                            requestNoteData(resourceId);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because the data comes from EventBus events rather than from loading at start.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops a queued refresh so that refreshUI does not run after the fragment stops.
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_REFRESH);
        }
        // Note and question requests are cancelled only when the activity is finishing, so a
        // request pending when the fragment merely stops can still fill its list.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(requestNoteData);
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; the handout request is cancelled only here,
        // not in onStop.
        EventBus.getDefault().unregister(this);
        RxHttpConfig.cancel(loadMorePdfUrl);
    }

    /**
     * Because the subscription is sticky, an event posted before register in initView is delivered
     * during registration, after the views are bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLiveInfo(LiveRoomEvent event) {
        if (event.getDataEntity() == null) return;
        dataEntity = event.getDataEntity();
        // With a handout URL, the first batch is requested directly, which skips the login check
        // and the isLoad guard in loadMorePdf. Without one, the loader image and both arrows are
        // hidden.
        if (!TextUtils.isEmpty(dataEntity.getResourceFileUrl())) {
            loadMorePdfUrl();
            iv_load.setVisibility(View.VISIBLE);
        } else {
            iv_load.setVisibility(View.GONE);
            iv_ppt_left.setVisibility(View.GONE);
            iv_ppt_right.setVisibility(View.GONE);
        }
        // resourceId is set before the refresh message is sent, so the requests made in refreshUI
        // use this event's resource.
        resourceId = event.resId;
        mHandler.sendEmptyMessage(HANDLER_REFRESH);
    }

    //    接收练习提交成功的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentDoExercisesPosition(CoursePracticePositionEvent event) {
        // position is treated as a zero-based index of the submitted exercise. Example: position 4
        // gives 5 finished.
        dataEntity.setFinishExerciseNum(event.position + 1);
        // refreshUI also reloads the notes and questions, not just the exercise text.
        refreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentData(RefreshEvent event) {
        if (dataEntity == null) return;
        requestNoteData(resourceId);
        // Only course live type -1 shows the question header, count and list; any other value
        // hides them and skips the question request.
        if (dataEntity.getCourseLiveType() != -1) {
            tv_question.setVisibility(View.GONE);
            tvQuestionNum.setVisibility(View.GONE);
            rvMineQuestion.setVisibility(View.GONE);
        } else {
            tv_question.setVisibility(View.VISIBLE);
            tvQuestionNum.setVisibility(View.VISIBLE);
            rvMineQuestion.setVisibility(View.VISIBLE);
            requestAnswerData(resourceId);
        }
    }

    private void refreshUI() {
        if (dataEntity == null) return;
        String exercisesContent = "";
        if (dataEntity != null) {
            // Html.fromHtml renders the total, then the finished count. Example: total 10 and
            // finished 3 read as "10 道练习题,已完成 3".
            exercisesContent =
                    "<font color='#FF4E00'size='18'>" + (dataEntity.getTotalExerciseNum())
                            + "</font><font color='#000000' size='13'> 道练习题,已完成 </font><font color='#FF4E00' size='18'>"
                            + dataEntity.getFinishExerciseNum() + "</font>";

        }
        if (tvExercisesNum != null) {//练习题数量
            tvExercisesNum.setText(Html.fromHtml(exercisesContent));
        }
        // Old items are cleared before the new requests; the success handlers clear again before
        // adding.
        if (notesAdapter != null && notesAdapter.getData() != null && notesAdapter.getData().size() > 0) {
            notesAdapter.getData().clear();
        }
        if (myQuestionAdapter != null && myQuestionAdapter.getData() != null && myQuestionAdapter.getData().size() > 0) {
            myQuestionAdapter.getData().clear();
        }

        // Without a stored user id, the lists stay empty and no note or question request is made.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            return;
        }
        requestNoteData(resourceId);
        if (dataEntity.getCourseLiveType() != -1) {
            tv_question.setVisibility(View.GONE);
            tvQuestionNum.setVisibility(View.GONE);
            rvMineQuestion.setVisibility(View.GONE);
        } else {
            tv_question.setVisibility(View.VISIBLE);
            tvQuestionNum.setVisibility(View.VISIBLE);
            rvMineQuestion.setVisibility(View.VISIBLE);
            requestAnswerData(resourceId);
        }
    }

    private void refreshPdf() {
        if (pdfEntity == null) return;
        if (pdfEntity.getData() == null) return;
        // The total covers the whole handout, not just this batch; it is stored and shown as "(n)"
        // even when the list is empty.
        pageCountNum = pdfEntity.getData().getTotal();
        List<String> data = pdfEntity.getData().getList();
        tv_pdf_page_num.setText("(" + pageCountNum + ")");
        if (data == null || data.size() <= 0) return;
        // The first page of the first batch becomes the large image.
        String url = data.get(0);
        if (url != null) {
            iv_current_show.setVisibility(View.VISIBLE);
            Glide.with(getAttachActivity()).load(url).apply(options).into(iv_current_show);
        }
        // On a thumbnail click, a logged-in user gets that thumbnail highlighted and shown, and
        // currentPageNum moves to it so the arrows continue from there. currentPageNum changes
        // only when the item's URL is not null.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                //如果用户未登录 提示登录
                ToastUtils.show("请先登录~");
                toLogin();
                getAttachActivity().finish();
                return;
            }
            this.adapter.setChoosePosition(position);
            this.adapter.notifyDataSetChanged();
            String url1 = this.adapter.getItem(position);
            if (url1 != null) {
                Glide.with(getAttachActivity()).load(url1).apply(options).into(iv_current_show);
                currentPageNum = position;
            }
        });
        // Replaces the gallery contents with the first batch.
        adapter.getData().clear();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Kept so that onDestroy can cancel an in-flight handout request.
     */
    Disposable loadMorePdfUrl;//PDF分页查询
    /**
     * Set by loadMorePdf before a request and cleared by every response or error.
     */
    boolean isLoad = false;//是否正在加载页数

    private void loadMorePdfUrl() {
        if (dataEntity == null) {
            return;
        }
        // Requests batch pdfPageNum with 10 pages; both URL fields carry the resource file URL.
        PdfReqEntity pdfReqEntity = new PdfReqEntity();
        pdfReqEntity.setPageNum(pdfPageNum);
        pdfReqEntity.setPageSize(10);
        pdfReqEntity.setUrl(dataEntity.getResourceFileUrl());
        pdfReqEntity.setFileUrl(dataEntity.getResourceFileUrl());
        loadMorePdfUrl = RxHttpConfig.requestForPdf(pdfReqEntity, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Cleared first so that whichever branch returns, a later load can start.
                isLoad = false;
                // An empty body or one that GsonHelper cannot turn into an entity ends the load
                // with a "no more" toast.
                if (TextUtils.isEmpty(response)) {
                    getAttachActivity().dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                pdfEntity = GsonHelper.toBean(response, PdfNewResponseEntity.class);
                if (pdfEntity == null) {
                    getAttachActivity().dismissLoadingDialog();
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                switch (pdfEntity.getCode()) {
                    case 1:
                        if (pdfEntity.getData() == null || pdfEntity.getData() == null) {
                            getAttachActivity().dismissLoadingDialog();
                            return;
                        }
                        // An empty page list gives a "no handout" toast for batch 1 and "no more"
                        // after that. pdfPageNum is not advanced, so the next attempt asks for the
                        // same batch.
                        if (pdfEntity.getData().getList() == null || pdfEntity.getData().getList().size() == 0) {
                            if (pdfPageNum == 1) {
                                ToastUtils.show("没有讲义资料~");
                            } else {
                                ToastUtils.show("没有更多啦~");
                            }
                            getAttachActivity().dismissLoadingDialog();
                            return;
                        }
                        // Batch 1 goes through refreshPdf, which also sets pageCountNum; later
                        // batches are appended after the existing thumbnails.
                        if (pdfPageNum == 1) {
                            refreshPdf();
                        } else if (pdfEntity.getData().getList() != null) {
                            adapter.addData(adapter.getData().size(), pdfEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        getAttachActivity().dismissLoadingDialog();
                        // Advanced only after a non-empty successful batch. Example: after batches
                        // 1 and 2 have loaded, the next request asks for 3.
                        pdfPageNum = pdfPageNum + 1;
                        break;
                    // Code 14004 closes the dialog and goes to login.
                    case 14004:
                        getAttachActivity().dismissLoadingDialog();
                        goToLogin();
                        break;
                    // Any other code shows the server's message.
                    default:
                        getAttachActivity().dismissLoadingDialog();
                        ToastUtils.show(pdfEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoad = false;
                getAttachActivity().dismissLoadingDialog();
            }
        });
    }


    private void loadMorePdf() {
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            toLogin();
            getAttachActivity().finish();
            return;
        }
        // Stops once every page is loaded. Example: a total of 25 with 25 thumbnails gives "no
        // more" and no request. Before any batch arrives, 0 equals 0 and the same stop applies.
        if (adapter != null && adapter.getData() != null && pageCountNum == adapter.getData().size()) {
            isLoad = false;
            getAttachActivity().dismissLoadingDialog();
            ToastUtils.show("没有更多啦~~");
            return;
        }
        // Allows only one batch request in flight; any response or error clears isLoad again.
        if (!isLoad) {
            getAttachActivity().showLoadingDialog();
            isLoad = true;
            loadMorePdfUrl();
        } else {
            // A request is already pending, so only a wait toast is shown.
            ToastUtils.show("正在加载请稍等");
        }
    }


    private void requestNoteData(int resourceId) {
        // The major id is read from preferences under "pref_select_major_id", with 0 as the
        // fallback.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        QueryNoteReqEntity reqEntity = new QueryNoteReqEntity();
        reqEntity.setMajorId(majorId);
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        reqEntity.setSourceId(resourceId);
        // Asks for page pageNum with pageSize items, so only the first few notes are listed; the
        // header shows the server total.
        requestNoteData = RxHttpConfig.post(reqEntity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                QueryNoteRespEntity noteRespEntity = new Gson().fromJson(response, QueryNoteRespEntity.class);
                switch (noteRespEntity.getCode()) {
                    case 1:
                        // Null data returns without touching the list or its empty view.
                        if (noteRespEntity.getData() == null) {
                            return;
                        }
                        List<QueryNoteRespEntity.DataEntity.ListEntity> listEntities = noteRespEntity.getData().getList();
                        if (listEntities == null) {
                            showNoteEmptyView();
                            return;
                        }
                        // Replaces the list with this page rather than appending to it.
                        notesAdapter.getData().clear();
                        notesAdapter.addData(notesAdapter.getData().size(), listEntities);
                        tvNoteNum.setText("(" + noteRespEntity.getData().getTotal() + ")");
                        // Decides the "all notes" link from the new count. Example: 3 notes (equal
                        // to pageSize) show it, and 2 hide it.
                        showNoteEmptyView();
                        break;
                    case 14004:
                        showNoteEmptyView();
                        goToLogin();
                        break;
                    default:
                        showNoteEmptyView();
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                showNoteEmptyView();
            }
        });
    }

    private void requestAnswerData(int resourceId) {
        // Uses the same pageNum and pageSize as the note request, and sets myOwn to true.
        QueryAnswerReqEntity reqEntity = new QueryAnswerReqEntity();
        reqEntity.setSourceId(resourceId);
        reqEntity.setMyOwn(true);
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(reqEntity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                QueryAnswerRespEntity answerRespEntity = new Gson().fromJson(response, QueryAnswerRespEntity.class);
                switch (answerRespEntity.getCode()) {
                    case 1:
                        if (answerRespEntity.getData() == null) {
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> listEntities = answerRespEntity.getData().getList();
                        if (listEntities == null) {
                            showAnswerEmptyView();
                            return;
                        }
                        myQuestionAdapter.getData().clear();
                        myQuestionAdapter.addData(myQuestionAdapter.getData().size(), listEntities);
                        tvQuestionNum.setText("(" + answerRespEntity.getData().getTotal() + ")");
                        showAnswerEmptyView();
                        break;
                    case 14004:
                        showAnswerEmptyView();
                        goToLogin();
                        break;
                    default:
                        showAnswerEmptyView();
                        // Unlike the note request, a non-1 code other than 14004 also shows the
                        // server message here.
                        ToastUtils.show(answerRespEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                showAnswerEmptyView();
            }
        });
    }

    /**
     * No adapter or no notes: the empty view is shown with a retry that re-requests notes for
     * resourceId, and the link is hidden. From pageSize items upward, the "all notes" link shows;
     * fewer hide it.
     */
    private void showNoteEmptyView() {
        if (notesAdapter == null || notesAdapter.getData().size() == 0) {
            setAdapterEmptyView(notesAdapter, "好的学习习惯，从做笔记开始~", R.drawable.ic_empty_my_note, false, v -> {
                requestNoteData(resourceId);
            });
            tv_all_note.setVisibility(View.GONE);
        } else if (notesAdapter.getData().size() >= pageSize) {
            tv_all_note.setVisibility(View.VISIBLE);
        } else {
            tv_all_note.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for questions: when empty, the retry re-requests questions, and the "all
     * questions" link appears only at pageSize items or more.
     */
    private void showAnswerEmptyView() {
        if (myQuestionAdapter == null || myQuestionAdapter.getData().size() == 0) {
            setAdapterEmptyView(myQuestionAdapter, "勇于发问，才会有所进步呢~", R.drawable.ic_empty_my_question, false, v -> {
                requestAnswerData(resourceId);
            });
            tv_all_question.setVisibility(View.GONE);
        } else if (myQuestionAdapter.getData().size() >= pageSize) {
            tv_all_question.setVisibility(View.VISIBLE);
        } else {
            tv_all_question.setVisibility(View.GONE);
        }
    }
}
