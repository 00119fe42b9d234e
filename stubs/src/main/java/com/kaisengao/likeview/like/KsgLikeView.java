// Stand-in for KsgLikeView: each addFavor() floats one of the given like images up from the bottom and fades it.
package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends RelativeLayout {
    private final List<Integer> mLikeImages = new ArrayList<>();
    private final Random mRandom = new Random();

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(int... resIds) {
        for (int id : resIds) mLikeImages.add(id);
    }

    public void addFavor() {
        if (mLikeImages.isEmpty()) return;
        ImageView image = new ImageView(getContext());
        image.setImageResource(mLikeImages.get(mRandom.nextInt(mLikeImages.size())));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(image, lp);
        image.animate().translationY(-getHeight() * 0.8f).translationX((mRandom.nextFloat() - 0.5f) * getWidth() / 2)
                .alpha(0f).setDuration(2000).withEndAction(() -> removeView(image)).start();
    }
}
