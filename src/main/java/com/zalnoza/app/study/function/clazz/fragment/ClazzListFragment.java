/*
 * Shows one tab of class items, either videos or live sessions, as a vertical list built from the
 * arguments that getInstance packs. initView creates the adapter from the class position argument.
 * On a tap it posts a ChooseCourseEvent with the index argument and the tapped row, then finishes
 * the host activity. initData reads the source type, parses the JSON list argument into video or
 * live entries, replaces the adapter rows and shows a placeholder when none result. The refresh
 * methods and initData rely on the adapter that initView creates.
 */
package com.zalnoza.app.study.function.clazz.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.event.ChooseCourseEvent;
import com.zalnoza.app.study.function.clazz.adapter.ClazzListAdapter;
import com.zalnoza.app.study.helper.GsonHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClazzListFragment extends MyLazyFragment{

    public static String INDEX="index";
    public static String CLASSPOSITION="classPosition";
    public static String SOURCETYPE="sourceType";
    public static String DATALIST="dataList";

    /**
     * Defaults to 1, the video list, and is overwritten from the arguments in initData.
     */
    int sourceType=1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ClazzListAdapter clazzListAdapter;

    /**
     * Packs the four values under the key constants above. dataList is JSON text that initData
     * parses according to sourceType: for example, 1 reads it as video entries and 2 as live
     * entries.
     */
    public static ClazzListFragment getInstance(int index,int classPosition,int sourceType,String dataList){
        ClazzListFragment f=new ClazzListFragment();
        Bundle b=new Bundle();
        b.putInt(INDEX,index);
        b.putInt(CLASSPOSITION,classPosition);
        b.putInt(SOURCETYPE,sourceType);
        b.putString(DATALIST,dataList);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_clazz;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // Without arguments no adapter is created or attached to the list.
        if (getArguments()!=null){
            clazzListAdapter = new ClazzListAdapter(getAttachActivity(),getArguments().getInt(CLASSPOSITION));
            recyclerView.setAdapter(clazzListAdapter);
            clazzListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The event pairs the tab index given to getInstance with the tapped row, so the
                // receiver can tell which list the row came from. The activity is finished right
                // after posting.
                EventBus.getDefault().post(new ChooseCourseEvent(getArguments().getInt(INDEX),position));
                getAttachActivity().finish();
            });
        }
    }

    @Override
    protected void initData() {
        if (getArguments()!=null){
            sourceType=getArguments().getInt(SOURCETYPE);
            if (sourceType==1){
                // The anonymous TypeToken subclass keeps the generic List element type at runtime,
                // so Gson can build typed entries.
                Type type = new TypeToken< List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity>>() {}.getType();
                refreshVideoList(GsonHelper.toBean(getArguments().getString(DATALIST),type));
            }else {
                Type type = new TypeToken< List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity>>() {}.getType();
                refreshLiveList(GsonHelper.toBean(getArguments().getString(DATALIST),type));
            }
        }
        // Runs after the list is filled, so the placeholder appears only when parsing produced no
        // rows.
        showVideoEmptyView(clazzListAdapter);
    }

    /**
     * Replaces rather than appends: existing rows are cleared, the new list is added and the whole
     * list is redrawn.
     */
    public void refreshVideoList (List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> videoListEntityList){
        clazzListAdapter.getData().clear();
        clazzListAdapter.addData(videoListEntityList);
        clazzListAdapter.notifyDataSetChanged();
    }

    public void refreshLiveList (List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity> liveListEntityList){
        clazzListAdapter.getData().clear();
        clazzListAdapter.addData(liveListEntityList);
        clazzListAdapter.notifyDataSetChanged();
    }


    /**
     * Does nothing when the adapter already holds rows, so a filled list keeps its content.
     */
    private void showVideoEmptyView(BaseQuickAdapter mAdapter){
        if (mAdapter.getData().size()==0){
            setAdapterEmptyView(mAdapter, "开课筹备中，敬请期待...", R.drawable.ic_empty_video_list,false, null);
        }
    }


}
