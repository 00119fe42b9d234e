/*
 * Shows one category of home-page news items in a list and sends the user to web pages for them.
 * getNewInstance puts the category entity into the fragment's arguments. onCreateView inflates the
 * layout and calls initView, which reads the entity back, fills a NewsAdapter with its items and
 * wires two click handlers. The more link and each item open an HtmlActivity page whose address
 * depends on the stored major parent id, then report a user action through addUserAction.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public class HomeNewsFragment extends Fragment {
    /**
     * Passing the entity in the arguments Bundle rather than a field lets it survive the system
     * recreating the fragment. It is stored as Serializable under the key data, which initView
     * reads back.
     */
    public static HomeNewsFragment getNewInstance(HomeNewsResponseEntity entity) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_news, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Set in initView from the arguments; both click handlers read it.
     */
    HomeNewsResponseEntity entity;

    protected void initView(View rootView) {
        entity = (HomeNewsResponseEntity) getArguments().getSerializable("data");
        TextView tvMore = rootView.findViewById(R.id.tv_more);
        RecyclerView list = rootView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter adapter = new NewsAdapter();
        adapter.setList(entity.getNewsList());

        // The more link is shown only when the category has at least one news item.
        tvMore.setVisibility(entity.getNewsList().size() > 0 ? View.VISIBLE : View.GONE);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parent id comes from preferences and defaults to 0 when unset.
                String url = "https://h5.study-portal.example/h5-news?parent=" + SPHelper.getInt("pref_selectmajor_parentid", 0);
                HtmlActivity.toThis(getActivity(), url, "", true);

                if (entity == null) {
                    return;
                }

                // Passing -1 tells addUserAction that this action is not tied to a single news
                // item.
                addUserAction(entity.getNewsTypeName(), "更多", -1);

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The detail address combines the saved parent id, this category's type id and the
                // tapped item's news id. position indexes the same list that was given to the
                // adapter.
                String url = Urls.queryNewsDetailUrl(SPHelper.getInt("pref_selectmajor_parentid", 0), entity.getNewsTypeId(), entity.getNewsList().get(position).getNewsId());

                Logger.e(url);
                HtmlActivity.toThis(getActivity(), url, "", true);

                if (entity == null) {
                    return;
                }

                addUserAction(entity.getNewsTypeName(), "资讯标题", entity.getNewsList().get(position).getNewsId());
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Reports a click under the home news title. The description is the action name, a colon, then
     * the category name, so actionName A on a category named Exams gives A:Exams. Any newId other
     * than -1 is attached as extra data under the key newId.
     */
    public void addUserAction(String newTypeName, String actionName, int newId) {
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity();
        userActionRequestEntity.setTitle("首页-资讯");
        userActionRequestEntity.setDesc(actionName + ":" + newTypeName);

        if (newId != -1) {
            HashMap hashMap = new HashMap();
            hashMap.put("newId", newId);
            userActionRequestEntity.setExtData(hashMap);
        }

        RxHttpConfig.postActionReport(userActionRequestEntity);
    }

    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseViewHolder> {
        public NewsAdapter() {
            super(R.layout.layout_item_new_news);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, HomeNewsResponseEntity.NewsListBean item) {

            // Publish time is cut to its first 10 characters when it is longer, so a 19-character
            // value keeps characters 0 to 9. Null, empty or shorter values are shown unchanged.
            holder.setText(R.id.tv_title, item.getNewsTitle())
                    .setText(R.id.tv_create_time, !TextUtils.isEmpty(item.getPublishTime()) && item.getPublishTime().length() > 10 ? item.getPublishTime().substring(0, 10) : item.getPublishTime())
                    .setText(R.id.tv_read_num, "浏览量：" + item.getClickCount());
        }
    }
}
