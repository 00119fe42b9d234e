/*
 * Shows one category of home-page news as a vertical list of titles with a clickable footer. The
 * entity given to getNewInstance is stored in the fragment arguments under "data" and read back in
 * initView when the view is created. The list rows, item clicks and footer all take their data
 * from that entity. Tapping an item or the footer opens a web page in HtmlActivity and then
 * reports the tap through addUserAction.
 */
package com.zalnoza.component.function.festival.new_year.fragment;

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
import com.zalnoza.app.study.databinding.ItemNewsNewYearBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.HashMap;

public class NewYearHomeNewsFragment extends Fragment {
    /**
     * Filled in initView from the arguments, so it is null until the view has been created.
     */
    HomeNewsResponseEntity entity;

    /**
     * The entity goes in as a Serializable argument, so the framework restores it with the
     * arguments if the fragment is re-created.
     */
    public static NewYearHomeNewsFragment getNewInstance(HomeNewsResponseEntity entity){
        NewYearHomeNewsFragment homeNewsFragment = new NewYearHomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",entity);
        homeNewsFragment.setArguments(bundle);
        return homeNewsFragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_news,container,false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        // Assumes the fragment was made through getNewInstance; without arguments, getArguments()
        // returns null and this line throws.
        entity = (HomeNewsResponseEntity) getArguments().getSerializable("data");
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter adapter = new NewsAdapter();
        adapter.setList(entity.getNewsList());
        // Inflated with no parent and set as the adapter's footer, so it sits below the last news
        // row.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news,null,false);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the selected major's parent id from preferences as the parent query
                // parameter, using 0 when the preference is unset.
                String url = "https://h5.study.example/h5-news?parent=" + SPHelper.getInt("pref_selectmajor_parentid",0);
                HtmlActivity.toThis(getActivity(),url,"",true);
                if (entity==null){
                    return;
                }
                // -1 means the tap was not on a specific news item, so the report carries no
                // extData.
                addUserAction(entity.getNewsTypeName(),"更多",-1);
            }
        });
        adapter.setFooterView(footView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the same news list that was given to the adapter. The news id
                // taken from it is used for both the detail URL and the report.
                String url = Urls.queryNewsDetailUrl(SPHelper.getInt("pref_selectmajor_parentid",0),entity.getNewsTypeId()
                        ,entity.getNewsList().get(position).getNewsId());
                Logger.e(url);
                HtmlActivity.toThis(getActivity(),url,"",true);
                if (entity==null){
                    return;
                }
                addUserAction(entity.getNewsTypeName(),"资讯标题",entity.getNewsList().get(position).getNewsId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

/**
 * desc joins behavior and typeName with a colon: behavior "更多" and type name "Exams" give
 * "更多:Exams". Any newId other than -1 is sent in extData under the key "newId".
 */
public void addUserAction(String typeName,String behavior,int newId){
    UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity();
    userActionRequestEntity.setTitle("首页-资讯");
    userActionRequestEntity.setDesc(behavior+":"+typeName);
    if (newId!=-1){
        HashMap hashMap = new HashMap();
        hashMap.put("newId",newId);
        userActionRequestEntity.setExtData(hashMap);
    }
    RxHttpConfig.postActionReport(userActionRequestEntity);
}
    /**
     * Each NewsListBean becomes one item_news_new_year row that shows only its title, set through
     * data binding.
     */
    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseDataBindingHolder<ItemNewsNewYearBinding>>{

        public NewsAdapter() {
            super(R.layout.item_news_new_year);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<ItemNewsNewYearBinding> holder, HomeNewsResponseEntity.NewsListBean newsListBean) {
            ItemNewsNewYearBinding binding = holder.getDataBinding();
            binding.title.setText(newsListBean.getNewsTitle());
        }
    }
}
