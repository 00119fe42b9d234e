/*
 * Screen for choosing a major from a two-level list. On start it loads the previously chosen
 * parent and child ids from preferences, preferring exercise-specific keys when opened from
 * exercises, and shows a loading dialog. It then posts a major-list request and turns the response
 * into parent entries, each holding a flat list of header and plain child rows. Parents appear in
 * a vertical list. The sub-list of the remembered parent, or of the first parent, appears in a
 * two-column grid whose spacing is computed from the grid's measured width. The child adapter's
 * callback opens MainActivity, passing on any notification bundle.
 */
package com.zalnoza.app.study.function.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.SelectedMajorConst;
import com.zalnoza.app.study.entity.request.MajorReqEntity;
import com.zalnoza.app.study.entity.response.MajorRespEntity;
import com.zalnoza.app.study.function.home.adapter.MajorChildAdapter;
import com.zalnoza.app.study.function.home.adapter.MajorParentAdapter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SpaceItemDecoration;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Marked deprecated, but still reachable through the two toThis starters.
 */
@Deprecated
public class SelectMajorActivity extends MyActivity {


    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;

    MajorParentAdapter parentAdapter;
    MajorChildAdapter childAdapter;

    Disposable requestMajor;

    /**
     * Child id remembered from preferences; 0 when none was stored.
     */
    public int currentChildCourseId = 0;
    public int currentParentCourseId = 0;   // 只是上次选中的大类ID，默认不选中
    private static final String FROM_WHERE = "from_where";
    /**
     * Launch source read from the FROM_WHERE extra; 0 when the extra is absent.
     */
    int fromWhere;
    /**
     * Points at the most recently created screen; assigned in initView.
     */
    public static SelectMajorActivity instance;
    /**
     * Parent entries built by parseData. It is reused and cleared between parses, so repeated
     * parses do not duplicate entries.
     */
    ArrayList<MajorParentAdapter.Major> parentDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_major;
    }

    @Override
    protected void initView() {
        instance = SelectMajorActivity.this;
        initStatusBarConfig();

        fromWhere = getIntent().getIntExtra(FROM_WHERE, 0);
        if (fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) {
            // Each exercise-specific key falls back to the general key's value, and then to 0, so
            // a user who never chose a major for exercises starts from the general choice.
            currentParentCourseId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID", SPHelper.getInt("pref_selectmajor_parentid", 0));

            currentChildCourseId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        } else {
            currentParentCourseId = SPHelper.getInt("pref_selectmajor_parentid", 0);

            currentChildCourseId = SPHelper.getInt("pref_select_major_id", 0);
        }


        // Every outcome of requestMajor and parseData dismisses this dialog: empty body,
        // unparsable body, error code, empty data, network error, success and exception.
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        requestMajor();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The request is cancelled only when the screen is closing for good, not when it is just
        // stopped.
        if (isFinishing()) {
            //取消 requestMajor 请求
            RxHttpConfig.cancel(requestMajor);
        }
    }

    /**
     * Passes the launch source that initView compares with
     * SelectedMajorConst.FROM_WHERE_EXERCISES.
     */
    public static void toThis(Activity activity, int from_where) {
        Intent intent = new Intent(activity, SelectMajorActivity.class);
        intent.putExtra(FROM_WHERE, from_where);
        activity.startActivity(intent);
    }

    /**
     * Same as the other starter, but also carries a bundle that the child click later hands to
     * MainActivity unchanged.
     */
    public static void toThis(Activity activity, int from_where, Bundle extrasBundle) {
        Intent intent = new Intent(activity, SelectMajorActivity.class);
        intent.putExtra(FROM_WHERE, from_where);
        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE", extrasBundle);
        activity.startActivity(intent);
    }

    /**
     * 请求专业列表数据
     */
    private void requestMajor() {
        MajorReqEntity majorReqEntity = new MajorReqEntity();
        majorReqEntity.setMajorType(2);
        requestMajor = RxHttpConfig.post(majorReqEntity, "/app/resource/major/list", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    dismissLoadingDialog();
                    return;
                }
                MajorRespEntity entity = GsonHelper.toBean(result, MajorRespEntity.class);
                if (entity == null) {
                    dismissLoadingDialog();
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        // Only a non-empty list is parsed; an empty one ends with a "no data"
                        // toast.
                        if (entity.getData()!=null&&entity.getData().size()>0) {
                            parseData(entity.getData());
                        }else {
                            dismissLoadingDialog();
                            ToastUtils.show("暂无数据");
                        }
                        break;
                    default:
                        dismissLoadingDialog();
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    private void parseData(List<MajorRespEntity.DataEntity> dataEntityList) {
        try {
            // Reuses and clears the list so that a second response replaces the previous entries
            // instead of appending to them.
            if (parentDataList == null) {
                parentDataList = new ArrayList<>();
            } else {
                parentDataList.clear();
            }
            
            for (int i = 0; i < dataEntityList.size(); i++) {
                MajorRespEntity.DataEntity dataEntity = dataEntityList.get(i);
                // Null top-level entries are skipped, so they add no parent.
                if (dataEntity == null) continue;
                List<MajorRespEntity.DataEntity.MajorListEntity> majors = dataEntity.getMajorList();
                
                // One top-level entry can produce two parents with the same id and name: this one
                // from its plain major list, and a second one below from its group list.
                if (majors != null && majors.size() > 0) {
                    MajorParentAdapter.Major parentMajor = new MajorParentAdapter.Major(dataEntity.getMajorId(), dataEntity.getMajorName(), "");
                    
                    for (int j = 0; j < majors.size(); j++) {
                        MajorRespEntity.DataEntity.MajorListEntity majorEntity = majors.get(j);
                        
                        MajorParentAdapter.Major subMajor = new MajorParentAdapter.Major(majorEntity.getMajorId(), majorEntity.getMajorName(), "");
                        // The single-argument HeadMajor wraps a plain child row, with no header
                        // flag or group name.
                        MajorParentAdapter.HeadMajor headMajor = new MajorParentAdapter.HeadMajor(subMajor);
                        parentMajor.subList.add(headMajor);
                    }
                    
                    // 将专业组和其中的专业等信息添加到parentDataList里面
                    parentDataList.add(parentMajor);
                    
                }
                
                List<MajorRespEntity.DataEntity.MajorGroupListEntity> majorGroupListEntityList = dataEntity.getMajorGroupList();
                
                if (majorGroupListEntityList != null && majorGroupListEntityList.size() > 0) {
                    MajorParentAdapter.Major parentMajor = new MajorParentAdapter.Major(dataEntity.getMajorId(), dataEntity.getMajorName(), "");
                    
                    for (int j = 0; j < majorGroupListEntityList.size(); j++) {
                        MajorRespEntity.DataEntity.MajorGroupListEntity groupMajor = majorGroupListEntityList.get(j);
                        
                        // A group with no majors is treated as a subject in its own right. Its row
                        // takes the group's major id and is created with a false header flag.
                        if (groupMajor.getMajorList() == null || groupMajor.getMajorList().size() == 0) {
                            // 专业组就是科目
                            MajorParentAdapter.Major subMajor = new MajorParentAdapter.Major(groupMajor.getMajorId(), groupMajor.getGroupName(), "");
                            MajorParentAdapter.HeadMajor headMajor = new MajorParentAdapter.HeadMajor(false, groupMajor.getGroupName());
                            headMajor.setMajor(subMajor);
                            parentMajor.subList.add(headMajor);
                        } else {
                            // 其中的专业等信息
                            List<MajorRespEntity.DataEntity.MajorListEntity> majorListEntityList = groupMajor.getMajorList();
                            
                            // A group with majors becomes a header row identified by its group id,
                            // followed by one plain row per non-null major. For example, a group
                            // with three majors adds four rows to the parent's flat sub-list.
                            MajorParentAdapter.Major subMajor = new MajorParentAdapter.Major(groupMajor.getGroupId(), groupMajor.getGroupName(), "");
                            MajorParentAdapter.HeadMajor headMajor = new MajorParentAdapter.HeadMajor(true, groupMajor.getGroupName());
                            headMajor.setMajor(subMajor);
                            
                            parentMajor.subList.add(headMajor);
                            if (majorListEntityList != null && majorListEntityList.size() > 0) {
                                headMajor.isHasSub = true;
                                for (int k = 0; k < majorListEntityList.size(); k++) {
                                    MajorRespEntity.DataEntity.MajorListEntity majorListEntity = majorListEntityList.get(k);
                                    
                                    if (majorListEntity == null) continue;
                                    
                                    MajorParentAdapter.Major subMajor2 = new MajorParentAdapter.Major(majorListEntity.getMajorId(), majorListEntity.getMajorName(), "");
                                    MajorParentAdapter.HeadMajor headMajor2 = new MajorParentAdapter.HeadMajor(subMajor2);
                                    parentMajor.subList.add(headMajor2);
                                }
                            } else {
                                headMajor.isHasSub = false;
                            }
                        }
                        
                    }
                    
                    // 将专业组和其中的专业等信息添加到parentDataList里面
                    parentDataList.add(parentMajor);
                }
                
                
            }
            
            // 0 means there was no previous choice, so the first parent is selected. If no parent
            // was built, get(0) throws and the catch below closes the dialog and shows a message.
            if (currentParentCourseId == 0) {
                currentParentCourseId = parentDataList.get(0).courseId;
            }
            
            // The adapters are built only after parsing succeeds, so a failed parse leaves the
            // parent list without an adapter.
            rvParent.setLayoutManager(new LinearLayoutManager(this));
            parentAdapter = new MajorParentAdapter();

            rvParent.setAdapter(parentAdapter);

            parentAdapter.setNewData(parentDataList);
            
            List<MajorParentAdapter.HeadMajor> subList = null;
            // The first parent whose id matches wins. When two parents share an id, the one built
            // from the plain major list is chosen.
            for (int i = 0; i < parentDataList.size(); i++) {
                MajorParentAdapter.Major item = parentDataList.get(i);
                if (item != null && currentParentCourseId == item.courseId) {
                    subList = item.subList;
                    break;
                }
            }
            // Falls back to the first parent when the remembered id is not among the returned
            // parents.
            if (subList == null) {
                subList = parentDataList.get(0).subList;
            }
            setChildRv(subList);

            dismissLoadingDialog();
        } catch (Exception e) {
            dismissLoadingDialog();
            ToastUtils.show("暂无数据");

        }
        
    }

    /**
     * The first call creates the grid once the view has been laid out. Later calls, once the
     * adapter exists, only replace its data.
     */
    public void setChildRv(List<MajorParentAdapter.HeadMajor> subList) {
        if (childAdapter == null && rvChild != null) {
            // Posting to the view defers the setup until after layout, so getWidth() returns the
            // measured width instead of 0.
            rvChild.post(() -> {
                if (rvChild == null) {
                    return;
                }
                rvChild.setLayoutManager(new GridLayoutManager(SelectMajorActivity.this, 2));

                childAdapter = new MajorChildAdapter(subList, fromWhere);
                int width = rvChild.getWidth();
                int itemWidth = (int) getResources().getDimension(R.dimen.dp_111);
                // Two columns leave three gaps: left, middle and right. For example, a width of
                // 1080 px with 333 px items gives (1080 - 666) / 3 = 138 px for each gap.
                int space = (width - 2 * itemWidth) / 3;

                SpaceItemDecoration decoration = new SpaceItemDecoration(SelectMajorActivity.this, space, 2);

                rvChild.addItemDecoration(decoration);

                rvChild.setAdapter(childAdapter);

                childAdapter.setOnClickListener(() -> {
                    // 点击立即使用进入学习界面
                    Intent intent = new Intent(this, MainActivity.class);
                    // The notification bundle is forwarded only when the launching intent carried
                    // one.
                    if (getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") != null) {
                        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE", getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
                    }
                    startActivityFinish(intent);
                });
            });
        } else {

            childAdapter.setNewData(subList);
        }
    }
}
