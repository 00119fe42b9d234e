/*
 * Bottom sheet that lists course entries. buildView inflates the layout, fixes the sheet height to
 * a pixel dimension, attaches a vertical FaceCourseListAdapter and hands it the list given to the
 * constructor. It also wires the close icon to dismiss the dialog.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.function.home.adapter.FaceCourseListAdapter;

import java.util.List;

public class FaceToFaceDialog extends BaseBottomSheetBuilder {

    /**
     * Kept as given and passed to a new adapter each time buildView runs.
     */
    private List<FaceCourseListRespEntity.DataEntity> mList;

    public FaceToFaceDialog(Context context, List<FaceCourseListRespEntity.DataEntity> list) {
        super(context);
        this.mList = list;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_face_course_list, null);
        int height = (int) mContext.getResources().getDimension(R.dimen.dp_px_400);
        setHeight(height);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        FaceCourseListAdapter adapter = new FaceCourseListAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The constructor's list goes straight to the adapter, with no filtering or copying here.
        adapter.setList(mList);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            // mDialog is read at click time and dismissed only if set.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        return view;
    }
}
