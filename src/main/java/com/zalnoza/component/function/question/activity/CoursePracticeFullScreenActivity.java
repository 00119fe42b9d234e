/*
 * Runs the parent practice screen's setup, then adapts it to full screen: status bar config, no
 * top margin on rootView, a black back icon, and the large title shown instead of the small one.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalnoza.app.study.R;

public class CoursePracticeFullScreenActivity extends CoursePracticeActivity {

    @Override
    protected void initData() {
        super.initData();
        initStatusBarConfig();

        // The cast requires rootView's parent to be a ConstraintLayout; only the top margin
        // changes.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        rootView.setLayoutParams(layoutParams);

        ivBack.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_back_black));
        titleBig.setVisibility(View.VISIBLE);
        titleSmall.setVisibility(View.GONE);
    }
}
