/*
 * Binds each question library to a row of the caller's layout, showing the library name in tv_name
 * and, taken from unitNum, how many question sets the library holds in tv_desc.
 */
package com.zalnoza.app.study.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.entity.response.DoExercisesLibraryResponseEntity;

public class DoExercisesChildren2Adapter extends BaseQuickAdapter<DoExercisesLibraryResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesLibraryResponseEntity.DataBean itemData) {
        helper.setText(R.id.tv_name, itemData.libraryName)
                .setText(R.id.tv_desc, "共" + itemData.unitNum + "套题");
    }

}
