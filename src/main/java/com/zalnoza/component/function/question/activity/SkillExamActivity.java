/*
 * Shows the skill question-bank entry screen with a start button that asks the presenter for exam
 * data. The button is made unclickable while the request runs, and parseData, the result callback,
 * makes it clickable again. When data is present, parseData restyles the button and stores the
 * list in data. When there is none, it only shows a toast.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.function.question.presenter.SkillExamPresenter;

import java.util.List;

public class SkillExamActivity extends MyActivity<SkillExamPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_begin_exam)
    TextView tvBeginExam;

    /**
     * Set only by parseData, and only to a non-empty list. It stays null until then.
     */
    List<SkillExamResponseEntity> data;

    @Override
    protected SkillExamPresenter bindPresenter() {

        return new SkillExamPresenter();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_skill_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        tvTitle.setText("技能题库");
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing loads at start. Exam data is fetched only when the start button is tapped.
     */
    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_back, R.id.tv_begin_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_begin_exam:
                // Disabling the button first stops repeat taps from sending overlapping requests
                // until parseData re-enables it.
                tvBeginExam.setClickable(false);
                mPresenter.getSkillExamData();
                break;
            default:
        }
    }

    public void parseData(List<SkillExamResponseEntity> data) {
        // The button is re-enabled before the empty check, so an empty or null result leaves it
        // usable for another try.
        tvBeginExam.setClickable(true);
        // A null list and an empty list are handled the same way.
        if (data == null || data.size() <= 0) {
            ToastUtils.show("暂无试题~");
            return;
        }
        // The restyle happens only for non-empty data. Otherwise the button keeps the look and
        // label it already had.
        tvBeginExam.setBackground(getDrawable(R.drawable.bg_rectangle_radius28_main_gradient));
        tvBeginExam.setText("确认规则 开始考试");
        tvBeginExam.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvBeginExam.setClickable(true);
        this.data = data;
    }
}
