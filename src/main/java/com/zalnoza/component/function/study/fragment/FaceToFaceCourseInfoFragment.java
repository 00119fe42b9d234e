/*
 * Fills a face-to-face course detail page from a serialized FaceToFaceDetailEntity passed in the
 * arguments. initView creates the binding and a horizontal teacher list, then marks the main views
 * as BroccoliUtil placeholders. initData hands the entity to configData, which sets text, price,
 * teachers, address, the map action and service tags. configData then schedules a task on the
 * shared Handler that clears the placeholders a second later. onDestroyView releases the teacher
 * adapter.
 */
package com.zalnoza.component.function.study.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentFaceToFaceCourseInfoBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.component.dialog.OpenMapDialog;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.function.study.adapter.FaceToFaceCourseTeacherListAdapter;
import com.zalnoza.component.function.study.presenter.FaceToFaceInfoPresenter;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.helper.NumberHelper;

public class FaceToFaceCourseInfoFragment extends MyLazyFragment<MyActivity, FaceToFaceInfoPresenter> {
    private static final String COURSE_BEAN = "COURSE_BEAN";
    private FragmentFaceToFaceCourseInfoBinding bind;
    /**
     * Handler built with no arguments, so it is bound to the Looper of the thread that creates the
     * fragment, and the delayed placeholder clearing runs there.
     */
    private Handler mHandler = new Handler();
    private Runnable task = () -> {
        BroccoliUtil.clearAllPlaceholders();
    };
    /**
     * Created in initView and released in onDestroyView; configData fills it only when lecturers
     * exist.
     */
    FaceToFaceCourseTeacherListAdapter adapter;

    @Override
    protected FaceToFaceInfoPresenter bindPresenter() {
        return new FaceToFaceInfoPresenter();
    }

    public static FaceToFaceCourseInfoFragment getInstance(FaceToFaceDetailEntity entity) {
        FaceToFaceCourseInfoFragment fragment = new FaceToFaceCourseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_BEAN, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        bind = FragmentFaceToFaceCourseInfoBinding.bind(getView());
        // Lecturers scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new FaceToFaceCourseTeacherListAdapter();
        bind.rvTeacherInfo.setLayoutManager(manager);
        bind.rvTeacherInfo.setAdapter(adapter);
        // Placeholders go on right after binding so the views show them until configData and the
        // delayed clear run.
        setBackGround();
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        // configData uses bind and adapter, so it depends on initView having run first.
        configData((FaceToFaceDetailEntity) getArguments().getSerializable(COURSE_BEAN));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_to_face_course_info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only if initView ran, hence the null check.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    public void configData(FaceToFaceDetailEntity data) {
        bind.tvCourseName.setText(data.getOfflineName());
        bind.tvOutline.setText("面授天数：" + data.getOfflineDay() + "天");
        bind.tvStartTime.setText("开课时间：" + data.getOfflineStartTime());
        bind.tvCount.setText("预留" + data.getSeatNum() + "个座位");
        // An empty intro hides its view; the text is still set, so the view stays blank if it is
        // shown again later.
        if (TextUtils.isEmpty(data.getOfflineIntro())){
            bind.tvCourseInfo.setVisibility(View.GONE);
        }
        bind.tvCourseInfo.setText(data.getOfflineIntro());
        // Unbought courses show the formatted price. Bought ones hide the currency unit and show a
        // purchased label in the price field instead.
        if (!data.isBuyFlag()) {
            bind.tvPrice.setText(NumberHelper.getPriceString(data.getClassPrice()));
        } else {
            bind.tvMoneyUnit.setVisibility(View.GONE);
            bind.tvPrice.setText("已购买");
        }
        HtmlDisplayHelper.loadHtml(bind.tvCourseDescription, data.getDescription());
        // The crossed-out price only appears when the entity has one. setFlags replaces the
        // paint's whole flag set with strike-through plus anti-aliasing.
        if (data.getCrossPrice() != null) {
            bind.tvCrossPrice.setVisibility(View.VISIBLE);
            bind.tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            bind.tvCrossPrice.setText(NumberHelper.getPriceString(data.getCrossPrice().doubleValue()));
        }
        // With a null or empty lecturer list, the list, its hint and the divider line2 are hidden
        // together.
        if (data.getLecturerList() == null || data.getLecturerList().size() <= 0) {
            bind.rvTeacherInfo.setVisibility(View.GONE);
            bind.tvTeacherHint.setVisibility(View.GONE);
            bind.line2.setVisibility(View.GONE);
        } else {
            adapter.setList(data.getLecturerList());
        }
        bind.address.tvAddressValue.setText(data.getOfflineAddress());
        // The map dialog gets the coordinates and address. It is shown only when emptyMap reports
        // at least one map app; otherwise a toast says none was detected.
        bind.address.ivToMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenMapDialog dialog = new OpenMapDialog(getActivity(), data.getLatitude(), data.getLongitude(),
                        data.getOfflineAddress());
                BaseBottomSheetDialog sheetDialog = dialog.build();
                if (!dialog.emptyMap()) {
                    sheetDialog.show();
                } else {
                    ToastUtils.show("未检测到手机中的地图软件");
                }
            }
        });
        // The empty layout appears only when both the intro and the description are empty. A
        // description of exactly "<p><br></p>" counts as empty too.
        if (TextUtils.isEmpty(data.getOfflineIntro())
                && (TextUtils.isEmpty(data.getDescription()) || "<p><br></p>".equals(data.getDescription()))) {
            bind.emptyLayout.constraintLayout.setVisibility(View.VISIBLE);
        } else {
            bind.emptyLayout.constraintLayout.setVisibility(View.GONE);
        }

        if (data.getServicePromiseTypeList() != null && data.getServicePromiseTypeList().size() > 0) {
            // The 12 dp tag spacing is converted to pixels for the current screen density.
            bind.server.serverValue.setHorizontalSpacing(DensityHelper.dip2px(getContext(), 12));
            bind.server.serverValue.setVerticalSpacing(DensityHelper.dip2px(getContext(), 12));
            // Work is posted to run after the view's pending layout pass. Inside, removeAllViews
            // runs first and the tags are added in a further post, so the invalidate and
            // requestLayout below run before the tags exist.
            bind.server.serverValue.post(new Runnable() {
                @Override
                public void run() {
                    bind.server.serverValue.removeAllViews();
                    bind.server.serverValue.post(() -> {
                        for (String e : data.getServicePromiseTypeList()) {
                            View view = LayoutInflater.from(getContext())
                                    .inflate(R.layout.item_face_to_face_server, null);
                            TextView textView = view.findViewById(R.id.tv_child_item);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            view.setLayoutParams(layoutParams);
                            textView.setText(e);
                            bind.server.serverValue.addView(view);
                        }
                    });
                    bind.server.serverValue.invalidate();
                    bind.server.serverValue.requestLayout();
                }
            });

        } else {
            bind.server.getRoot().setVisibility(View.GONE);
        }
        // Removing any pending task first means repeated calls leave one clear, running 1000 ms
        // after the latest call.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000L);
    }

    /**
     * Registers the listed views as BroccoliUtil placeholders; it needs bind, so it only works
     * after initView has bound the layout.
     */
    public void setBackGround() {
        BroccoliUtil.setBackground(
                bind.tvCourseName,
                bind.tvMoneyUnit,
                bind.tvPrice,
                bind.tvCrossPrice,
                bind.tvCount,
                bind.tvOutline,
                bind.ivTime,
                bind.tvStartTime,
                bind.address.tvAddress,
                bind.address.tvAddressValue,
                bind.address.ivToMap,
                bind.tvCourseInfo,
                bind.tvCourseDescription,
                bind.tvTeacherHint,
                bind.tvCourseHint
        );
    }
}
