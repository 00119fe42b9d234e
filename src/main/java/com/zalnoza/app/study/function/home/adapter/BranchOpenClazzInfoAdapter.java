/*
 * RecyclerView adapter that alternates two item layouts by position, using the course-class row
 * for even positions and the special-course row for odd ones. The row count comes from the list
 * handed to setDatas, and until a list is set the adapter reports zero rows. Only the list's size
 * is read, never its values.
 */
package com.zalnoza.app.study.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

import java.util.List;

public class BranchOpenClazzInfoAdapter extends RecyclerView.Adapter {

    Context context;

    List<Integer> dataList;

    /**
     * These are the two view-type codes returned by getItemViewType. onCreateViewHolder compares
     * only against courseClassType, so any other value inflates the special-course layout.
     */
    int courseClassType = 0;
    int courseType = 1;

    public BranchOpenClazzInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * This swaps the list reference without notifying observers, so callers must trigger a refresh
     * themselves for a shown list to change size.
     */
    public void setDatas(List<Integer> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions (0, 2, 4…) get courseClassType and odd positions get courseType. onCreateViewHolder
        // picks the layout from this value.
        return position%2==0?courseClassType:courseType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView, while
        // passing parent still lets the row's root layout params resolve.
        return viewType==courseClassType?
                new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_course_class,parent,false)):
                new MyViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_home_special_course,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is called, gives zero rows; otherwise there is one row
        // per element.
        return dataList==null?0: dataList.size();
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder{
        public MyViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
