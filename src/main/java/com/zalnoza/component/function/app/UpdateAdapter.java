/*
 * RecyclerView adapter that shows each string of an array as its own text row. Each row is a plain
 * TextView built in code with no layout file, so styling changes go in onCreateViewHolder.
 */
package com.zalnoza.component.function.app;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

/**
 * 版本更新说明列表，每行一条
 */
public class UpdateAdapter extends RecyclerView.Adapter<UpdateAdapter.ViewHolder> {
    /**
     * May be null. getItemCount then reports zero, so onBindViewHolder is never called with a null
     * array.
     */
    private final String[] mData;
    private final Context mContext;

    public UpdateAdapter(String[] data, Context context) {
        mData = data;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding comes from a dimension resource in pixels and is applied only above and below,
        // which spaces the rows vertically.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_px_5);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position stays within the array because getItemCount returns its length.
        holder.tvContent.setText(mData[position]);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.length;
    }

    /**
     * The holder keeps the row TextView itself as its content view; there is no child lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvContent = itemView;
        }
    }
}
