/*
 * A View.OnClickListener whose onClick does nothing with a click.
 */
package com.zalnoza.app.study.pdfrander.util;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {

    }
}
