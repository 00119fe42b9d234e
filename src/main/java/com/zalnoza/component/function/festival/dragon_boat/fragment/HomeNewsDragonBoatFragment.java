/*
 * Shows one news category as a list of titles. getNewInstance puts the category into the fragment
 * arguments as a Serializable under "data", and initView reads it back to fill a NewsAdapter.
 * Tapping an item opens its detail page, and tapping the footer opens the full H5 news page for
 * the stored major parent id. Both actions open HtmlActivity and then report a user action through
 * RxHttpConfig.postActionReport.
 */
package com.zalnoza.component.function.festival.dragon_boat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.databinding.ItemNewsDragonBoatBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.HashMap;

public class HomeNewsDragonBoatFragment extends Fragment {
    /**
     * The "data" key must match the key initView reads, because the fragment cannot rebuild its
     * list without that argument.
     */
    public static HomeNewsDragonBoatFragment getNewInstance(HomeNewsResponseEntity data) {
        HomeNewsDragonBoatFragment fragment = new HomeNewsDragonBoatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    HomeNewsResponseEntity entity;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_news,container,false);
        initView(rootView);
        return rootView;
    }


    protected void initView(View rootView) {
        // Expects the arguments set by getNewInstance. Creating the fragment another way leaves
        // getArguments without this entry.
        entity = (HomeNewsResponseEntity) getArguments().getSerializable("data");
        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        NewsAdapter adapter = new NewsAdapter();
        // The adapter shows the category's own list as it is; nothing is sorted or filtered.
        adapter.setList(entity.getNewsList());

        View footer = LayoutInflater.from(getContext())
                .inflate(R.layout.footer_home_news,null,false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's parent parameter is the stored major parent id, or 0 when none is
                // stored.
                String url = "https://h5.newsportal.example/h5-news"
                        + "?parent="
                        + SPHelper.getInt("pref_selectmajor_parentid",0);

                HtmlActivity.toThis(getActivity(),url,"",true);

                if(entity == null){
                    return;
                }
                // Passes -1 as the news id, so the report has no "newId" field.
                addUserAction(entity.getNewsTypeName(),"更多",-1);
            }
        });
        adapter.setFooterView(footer);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The detail URL is built from the stored parent id, this category's type id, and
                // the news id at the tapped position.
                String url = Urls.queryNewsDetailUrl(SPHelper.getInt("pref_selectmajor_parentid",0),
                        entity.getNewsTypeId(),
                        entity.getNewsList().get(position).getNewsId());
                Logger.e(url);
                HtmlActivity.toThis(getActivity(),url,"",true);
                if(entity == null){
                    return;
                }
                addUserAction(entity.getNewsTypeName(),"资讯标题",entity.getNewsList().get(position).getNewsId());
            }
        });

        recyclerView.setAdapter(adapter);

    }

    public void addUserAction(String newsType, String action, int newId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle("首页-资讯");
        entity.setDesc(action + ":" + newsType);
        // -1 marks a report with no particular article, such as a footer tap, so no extra data is
        // attached.
        if (newId != -1) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("newId", newId);
            entity.setExtData(temp);
        }
        RxHttpConfig.postActionReport(entity);
    }

    /**
     * Binds each news item to item_news_dragon_boat through data binding and sets only the title
     * text.
     */
    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseDataBindingHolder<ItemNewsDragonBoatBinding>> {
        public NewsAdapter() {
            super(R.layout.item_news_dragon_boat);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemNewsDragonBoatBinding> holder, HomeNewsResponseEntity.NewsListBean item) {
            holder.getDataBinding().title.setText(item.getNewsTitle());
        }

    }
}
