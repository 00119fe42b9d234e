/*
 * Shows one news category as a vertical list whose rows open a detail page and whose footer opens
 * the full news page, both in HtmlActivity. A caller builds the fragment with getNewInstance,
 * which stores the HomeNewsResponseEntity in the arguments under "data". onCreateView inflates the
 * layout and hands it to initView, which reads that entity back into the entity field and wires up
 * the adapter. Both click paths read the selected major's parent id from SPHelper, with 0 as the
 * default, and after navigating report a user action through addUserAction.
 */
package com.zalnoza.component.function.festival.new_year_2022.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.databinding.ItemNewsNewYear22Binding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.HashMap;
import java.util.Map;

public class NewYear22HomeNewsFragment extends Fragment {

    /**
     * Set in initView from the arguments and read later by the click listeners, after the view has
     * been built.
     */
    HomeNewsResponseEntity entity;
    public static NewYear22HomeNewsFragment getNewInstance(HomeNewsResponseEntity entity){
        NewYear22HomeNewsFragment fragment=new NewYear22HomeNewsFragment();
        Bundle bundle=new Bundle();
        // The entity must be Serializable, and initView reads it back under the same "data" key,
        // so the two keys must stay equal.
        bundle.putSerializable("data",entity);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_home_news,container,false);
        initView(view);
        return view;
    }

    protected void initView(View view){

         // getArguments() returns null unless the fragment was created through getNewInstance, so
         // any other way of creating it fails here.
         entity = (HomeNewsResponseEntity)getArguments().getSerializable("data");
        RecyclerView rvList = view.findViewById(R.id.list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsAdapter adapter = new NewsAdapter();
        // Item positions in the click handler index into entity.getNewsList(), so the adapter's
        // rows and that list must stay in the same order.
        adapter.setList(entity.getNewsList());
        View footview = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news, null, false);
        footview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://h5.study.example/h5-news?parent=" + SPHelper.getInt("pref_selectmajor_parentid",0);
                HtmlActivity.toThis(getActivity(),url,"",true);
                if (null==entity){
                    return;
                }
                // Passing -1 tells addUserAction to send no news id, because the footer is not
                // tied to a single article.
                addUserAction(entity.getNewsTypeName(),"更多",-1);
            }
        });
        adapter.setFooterView(footview);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail URL combines the parent id, this category's type id and the id of the
                // article at the tapped position.
                String url = Urls.queryNewsDetailUrl(SPHelper.getInt("pref_selectmajor_parentid", 0),
                        entity.getNewsTypeId(), entity.getNewsList().get(position).getNewsId());
                Logger.e(url);
                HtmlActivity.toThis(getActivity(), url, "", true);

                if (null==entity){
                    return;
                }
                addUserAction(entity.getNewsTypeName(),"资讯标题",entity.getNewsList().get(position).getNewsId());
            }
        });
        rvList.setAdapter(adapter);
    }
    public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean,
            BaseDataBindingHolder<ItemNewsNewYear22Binding>>{

        public NewsAdapter() {
            super(R.layout.item_news_new_year22);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<ItemNewsNewYear22Binding> holder, HomeNewsResponseEntity.NewsListBean item) {
            holder.getDataBinding().title.setText(item.getNewsTitle());
        }
    }



    /**
     * Reports the action with desc and title joined as "desc:title", for example "更多:" plus the
     * type name. A newId of -1 sends no extData map, so a news id of -1 can never be reported.
     */
    public void addUserAction(String title, String desc, int newId) {
        // This local variable shadows the fragment's entity field, so only the request object is
        // built here.
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle("首页-资讯");
        entity.setDesc(desc + ":" + title);
        if (-1 != newId) {
            Map<String, Integer> map = new HashMap<>();
            map.put("newId", newId);
            entity.setExtData(map);
        }
        RxHttpConfig.postActionReport(entity);
    }
}
