/*
 * Shows one news category: it reads a HomeNewsResponseEntity from its arguments and lists its
 * items' titles in a vertical RecyclerView, with a footer. Tapping a row opens the item's detail
 * page in HtmlActivity, using a URL from Urls.queryNewsDetailUrl built from the stored parent id
 * preference, the category id and the news id. Tapping the footer opens a fixed news page for the
 * same parent id. After either tap, addUserAction posts a report through
 * RxHttpConfig.postActionReport.
 */
package com.zalnoza.component.function.festival.mid_autumn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.databinding.ItemNewsSkinBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.HashMap;

public class SkinHomeNewsFragment extends Fragment {
    /**
     * Category shown on this page; it is set in initView, so it stays null until the view has been
     * created.
     */
    HomeNewsResponseEntity entity;

    /**
     * The entity is placed in the arguments bundle under key data, so a fragment recreated through
     * the no-arg constructor still gets it back.
     */
    public static SkinHomeNewsFragment getNewInstance(HomeNewsResponseEntity entity) {
        SkinHomeNewsFragment fragment = new SkinHomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_news, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        // Arguments and the entity are used directly, so the instance has to come from
        // getNewInstance.
        entity = (HomeNewsResponseEntity) getArguments().getSerializable("data");
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter adapter = new NewsAdapter();
        adapter.setList(entity.getNewsList());
        // Inflated without a parent; setFooterView places it after the item rows.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent id defaults to 0 when the preference has never been set.
                String url = "https://h5.news-portal.example/h5-news?parent=" + SPHelper.getInt("pref_selectmajor_parentid", 0);
                HtmlActivity.toThis(getActivity(), url, "", true);
                if(entity == null){
                    return;
                }
                addUserAction(entity.getNewsTypeName(),"更多",-1);
            }
        });
        adapter.setFooterView(footer);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int parent = SPHelper.getInt("pref_selectmajor_parentid", 0);
                // position indexes entity's news list, the same list that was given to the
                // adapter.
                String url = Urls.queryNewsDetailUrl(parent, entity.getNewsTypeId(), entity.getNewsList().get(position).getNewsId());
                Logger.e(url);
                HtmlActivity.toThis(getActivity(), url, "", true);
                if(entity == null){
                    return;
                }
                addUserAction(entity.getNewsTypeName(),"资讯标题",entity.getNewsList().get(position).getNewsId());
            }
        });
        list.setAdapter(adapter);
    }



    /**
     * Sends a report with a fixed title and a description of the form type:typeName. An id of -1
     * marks a footer tap, and no extra data is attached. Any other id is stored under key newId;
     * e.g. 57 gives {newId=57}.
     */
    public void addUserAction(String typeName,String type,int id){
        UserActionRequestEntity request = new UserActionRequestEntity();
        request.setTitle("首页-资讯");
        request.setDesc(type+":"+typeName);
        if(id!=-1){
            HashMap<String,Object> ext = new HashMap<>();
            ext.put("newId",id);
            request.setExtData(ext);
        }
        RxHttpConfig.postActionReport(request);
    }


    /**
     * Fills each item_news_skin row with the item's title only.
     */
    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseDataBindingHolder<ItemNewsSkinBinding>> {

        public NewsAdapter() {
            super(R.layout.item_news_skin);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemNewsSkinBinding> holder, HomeNewsResponseEntity.NewsListBean item) {
            holder.getDataBinding().title.setText(item.getNewsTitle());

        }
    }
}
