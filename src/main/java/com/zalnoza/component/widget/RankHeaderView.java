/*
 * Header of an exercise ranking list that shows the top three entries as a podium. First place
 * goes in the middle slot, second on the left and third on the right. Each slot is one constraint
 * Group that is shown when filled and hidden otherwise, and all three start hidden. Each show call
 * sets the slot's name, round avatar, score and time text.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.glide.GlideHelper;

public class RankHeaderView extends LinearLayout {

    @BindView(R.id.group_left)
    Group groupLeft;
    @BindView(R.id.group_middle)
    Group groupMiddle;
    @BindView(R.id.group_right)
    Group groupRight;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.v_left_score)
    View vLeftScore;
    @BindView(R.id.v_middle_score)
    View vMiddleScore;
    @BindView(R.id.v_right_score)
    View vRightScore;

    @BindView(R.id.tv_left_score)
    TextView tvLeftScore;
    @BindView(R.id.tv_middle_score)
    TextView tvMiddleScore;
    @BindView(R.id.tv_right_score)
    TextView tvRightScore;

    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_middle_time)
    TextView tvMiddleTime;
    @BindView(R.id.tv_right_time)
    TextView tvRightTime;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv_left_flag)
    ImageView ivLeftFlag;
    @BindView(R.id.iv_middle_flag)
    ImageView ivMiddleFlag;
    @BindView(R.id.iv_right_flag)
    ImageView ivRightFlag;


    private Context mContext;

    public RankHeaderView(Context context) {
        // The shorter constructors pass nulls and zeros to the four-argument one, so init runs
        // exactly once on every path.
        this(context, null, 0, 0);
    }

    public RankHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    public RankHeaderView(Context context,AttributeSet attributeSet,int defStyleAttr){
        this(context,attributeSet,defStyleAttr,0);
    }

    public RankHeaderView(Context context,AttributeSet attributeSet,int defStyleAttr,int defStyleRes){
        // The four-argument LinearLayout constructor exists only from API 21 on.
        super(context,attributeSet,defStyleAttr,defStyleRes);
        mContext=context;

        init();
    }

    public void init(){
        // Inflated into this view, then bound, so the fields below exist before reset touches
        // them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_exercise_rank_list_header,this);
        ButterKnife.bind(this);
        // Starts with every slot hidden until the caller shows the entries it has.
        reset();
    }

    public void reset(){
        hiddenFirst();
        hiddenSecond();
        hiddenThird();
    }

    /**
     * First place is shown in the middle slot.
     */
    public void showFirst(String name,String url,int score,String time){
        groupMiddle.setVisibility(VISIBLE);
        tvMiddle.setText(name);
        GlideHelper.loadCircleImage(mContext,ivMiddle,url);
        // A score of 95 is shown as "95分".
        tvMiddleScore.setText(score+"分");
        tvMiddleTime.setText(time);
    }

    public void hiddenFirst(){
        // INVISIBLE keeps the slot's space, so the other two slots do not move when one is empty.
        groupMiddle.setVisibility(INVISIBLE);
    }

    /**
     * Second place is shown in the left slot.
     */
    public void showSecond(String name,String url,int score,String time){
        groupLeft.setVisibility(VISIBLE);
        tvLeft.setText(name);
        GlideHelper.loadCircleImage(mContext,ivLeft,url);
        tvLeftScore.setText(score+"分");
        tvLeftTime.setText(time);
    }

    public void hiddenSecond(){
        groupLeft.setVisibility(INVISIBLE);
    }

    /**
     * Third place is shown in the right slot.
     */
    public void showThird(String name,String url,int score,String time){
        groupRight.setVisibility(VISIBLE);
        tvRight.setText(name);
        GlideHelper.loadCircleImage(mContext,ivRight,url);
        tvRightScore.setText(score+"分");
        tvRightTime.setText(time);
    }

    public void hiddenThird(){
        groupRight.setVisibility(INVISIBLE);
    }
}
