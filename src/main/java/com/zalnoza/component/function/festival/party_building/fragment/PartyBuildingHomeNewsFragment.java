/*
 * Shows one news category as a vertical list of titles with a footer, using a
 * HomeNewsResponseEntity handed in through the fragment arguments. getNewInstance stores the
 * entity under "data"; onCreateView inflates the layout, and initView reads the entity back, fills
 * a NewsAdapter and sets up clicks. Tapping an item or the footer opens an HtmlActivity page and
 * then reports the tap through addUserAction.
 */
package com.zalnoza.component.function.festival.party_building.fragment;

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
import com.zalnoza.app.study.databinding.ItemNewsPartyBuildingBinding;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.HashMap;

/**
 * 首页资讯列表
 */
public class PartyBuildingHomeNewsFragment extends Fragment {

  HomeNewsResponseEntity entity;

  /**
   * Create the fragment through this factory: initView reads the "data" argument, and a fragment
   * built without it fails there.
   */
  public static PartyBuildingHomeNewsFragment getNewInstance(HomeNewsResponseEntity data) {
    PartyBuildingHomeNewsFragment fragment = new PartyBuildingHomeNewsFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", data);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View convertView = inflater.inflate(R.layout.fragment_home_news, container, false);
    initView(convertView);
    return convertView;
  }

  protected void initView(View view) {
    // The entity must be present; its news list is used straight away, so a null entity fails in
    // this method.
    entity = (HomeNewsResponseEntity) getArguments().getSerializable("data");
    RecyclerView recyclerView = view.findViewById(R.id.list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    NewsAdapter adapter = new NewsAdapter();
    adapter.setList(entity.getNewsList());
    View viewFooter = LayoutInflater.from(getContext()).inflate(R.layout.footer_home_news, null, false);
    viewFooter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The "more" page is keyed by the selected major's parent id from preferences, with 0
        // passed as the fallback when none is stored.
        String moreUrl = "https://h5.study-portal.example/h5-news?parent=" + SPHelper.getInt("pref_selectmajor_parentid", 0);
        HtmlActivity.toThis(getActivity(), moreUrl, "", true);
        // In the footer path the page still opens when entity is null; only the report is skipped.
        if (entity == null) return;
        addUserAction(entity.getNewsTypeName(), "更多", -1);
      }
    });
    adapter.setFooterView(viewFooter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position is used directly as an index into the entity's news list, the same list given
        // to setList, so the footer never maps to a news item.
        String url = Urls.queryNewsDetailUrl(SPHelper.getInt("pref_selectmajor_parentid", 0), entity.getNewsTypeId(), entity.getNewsList().get(position).getNewsId());
        Logger.e(url);
        HtmlActivity.toThis(getActivity(), url, "", true);
        if (entity == null) return;
        addUserAction(entity.getNewsTypeName(), "资讯标题", entity.getNewsList().get(position).getNewsId());
      }
    });
    recyclerView.setAdapter(adapter);
  }

  /**
   * Builds and posts one action report for the home news section. The description is desc and tag
   * joined by a colon, for example desc "more" and tag "Policy" give "more:Policy".
   */
  public void addUserAction(String tag, String desc, int newId) {
    UserActionRequestEntity userAction = new UserActionRequestEntity();
    userAction.setTitle("首页-资讯");
    //desc  资讯标签，更多
    //extData 资讯标题id  newId int
    userAction.setDesc(desc + ":" + tag);
    // -1 means no news id: the footer passes it, so no extData is sent, while an item with id 42
    // sends a map holding newId=42.
    if (newId != -1) {
      HashMap hashMap = new HashMap();
      hashMap.put("newId", newId);
      userAction.setExtData(hashMap);
    }
    RxHttpConfig.postActionReport(userAction);
  }

  /**
   * Binds each news entry to one row through data binding; only the title is shown.
   */
  public static class NewsAdapter extends BaseQuickAdapter<HomeNewsResponseEntity.NewsListBean, BaseDataBindingHolder<ItemNewsPartyBuildingBinding>> {

    public NewsAdapter() {
      super(R.layout.item_news_party_building);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNewsPartyBuildingBinding> holder, HomeNewsResponseEntity.NewsListBean item) {
      holder.getDataBinding().title.setText(item.getNewsTitle());
    }
  }

}
