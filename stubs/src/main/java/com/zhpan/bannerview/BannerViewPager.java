// Stand-in for zhpan BannerViewPager 2.x: a ViewPager2 whose pages are inflated and bound by ViewHolders, with
// page margin, neighbours revealed at the sides, page clicks, page-change callbacks and optional auto play.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {
    private static final int INTERVAL = 3000;
    private final ViewPager2 mViewPager;
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private final List<T> mData = new ArrayList<>();
    private boolean mAutoPlay;
    /**
     * Unlike the library, which pauses auto play while a finger is down, this task keeps stepping
     * every INTERVAL ms whatever the user does. Only a new create call or detaching from the
     * window stops it.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    /** Kept for the callers; pages are always laid out side by side. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        return this;
    }

    /** There is no indicator to show. */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        mViewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setPadding(revealWidth, 0, revealWidth, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    /** Pages run from the first to the last; auto play starts over at the first. */
    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
        return this;
    }

    public void create(List<T> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        mViewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                VH holder = mHolderCreator.createViewHolder();
                View view = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setTag(holder);
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((VH) holder.itemView.getTag()).onBind(holder.itemView, mData.get(position), position, mData.size());
                holder.itemView.setOnClickListener(v -> {
                    if (mOnPageClickListener != null) mOnPageClickListener.onPageClick(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mData.size() > 1) postDelayed(mAutoPlayTask, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoPlayTask);
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
