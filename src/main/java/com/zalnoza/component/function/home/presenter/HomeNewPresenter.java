/*
 * Drives the home fragment. It loads majors, banners, course sections, lecturers, news, live-class
 * reminders and skill exam availability, pushes each result into HomeNewFragment, and records user
 * actions and Umeng events. String-based requests parse a JSON envelope in which code 1 means
 * success; in most handlers 14004 sends the user to login and other codes show the server message.
 * EntityConsumer requests receive typed data directly. Each stored request keeps its Disposable in
 * its own field so cancelNetwork can cancel them together. The selected major id is read from
 * shared preferences under pref_select_major_id, and 0 means none is saved.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.LecturerDataResponseEntity;
import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.entity.response.MajorResponseEntity;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.function.home.HomeNewFragment;
import com.zalnoza.component.function.home.model.CourseSystemNewModel;
import com.zalnoza.component.function.home.model.HomeModel;
import com.zalnoza.component.function.home.model.SelectMajorDataModel;
import com.zalnoza.component.function.question.activity.SkillExamActivity;
import com.zalnoza.component.function.question.model.SkillExamModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNewPresenter extends BasePresenter<HomeNewFragment> {

    private final HomeModel model = new HomeModel();
    /**
     * Each Disposable field holds the newest request of its kind. Calling the same loader again
     * overwrites it, so cancelNetwork stops only that newest one.
     */
    private Disposable mHomeListDisposable;
    private Disposable mBannerDisposable;
    private Disposable mHomeNewsListDisposable;
    private Disposable mRemindDisposable;
    private Disposable mGetMajorDataDisposable;
    private Disposable mCoursePlanDisposable;
    private Disposable mGetLecturerListDisposable;

    private SkillExamModel skillExamModel = new SkillExamModel();
    private SelectMajorDataModel selectMajorDataModel = new SelectMajorDataModel();

    private CourseSystemNewModel requestCoursePlanModel = new CourseSystemNewModel();

    /**
     * Returns 0 when no major has been saved; getCoursePlanData sends this value as the major id
     * unchanged.
     */
    public int getCurrentMajorId() {
        return SPHelper.getInt("pref_select_major_id", 0);
    }

    /**
     * @Description: 查询专业数据
     */
    public void requestMajor() {
        // The two leading arguments are passed as 0 and 0. The reply is reshaped so that each kept
        // item offers its majors through a non-empty group list.
        mGetMajorDataDisposable = selectMajorDataModel.requestMajorNew(0, 0, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                MajorResponseEntity responseEntity = GsonHelper.toBean(result, MajorResponseEntity.class);
                if (responseEntity == null) return;
                // Only code 1 is handled. Other codes and network errors are dropped silently,
                // with no login redirect or toast, and the view keeps its old data.
                if (responseEntity.getCode() == 1) {
                    List<MajorItemEntity> listData = responseEntity.getData();
                    List<MajorItemEntity> listItemData = new ArrayList<MajorItemEntity>();
                    // A null or empty list still reaches the view, as an empty list.
                    if (listData != null && listData.size() > 0) {
                        //一条专业数据
                        List<MajorItemEntity> listTemp = listItemData;
                        // listTemp, set just above, refers to the same list as listItemData, so
                        // items added through it are the ones passed to updateMajorData.
                        for (int i = 0; i < listData.size(); i++) {
                            MajorItemEntity majorItemEntity = listData.get(i);
                            // Null items are skipped and not passed to the view.
                            if (majorItemEntity != null) {
                                //存在分组
                                if (majorItemEntity.getGroupList() != null && majorItemEntity.getGroupList().size() > 0) {
                                    // Groups whose major list is null or empty are filtered out.
                                    // If at least one remains, the item gets the filtered group
                                    // list and is added. If none remain, the item is not added
                                    // here and its original groups are left in place.
                                    List<MajorGroupEntity> listGroupEntity = new ArrayList<MajorGroupEntity>();
                                    List<MajorGroupEntity> temp = majorItemEntity.getGroupList();
                                    for (MajorGroupEntity groupEntity : temp) {
                                        if (groupEntity.getMajorList() != null && groupEntity.getMajorList().size() > 0) {
                                            listGroupEntity.add(groupEntity);
                                        }
                                    }

                                    if (listGroupEntity.size() > 0) {
                                        majorItemEntity.setGroupList(listGroupEntity);
                                        listTemp.add(majorItemEntity);
                                    }
                                }
                                //存在专业列表，包装成一个分组
                                if (majorItemEntity.getMajorList() != null && majorItemEntity.getMajorList().size() > 0) {
                                    // added is true only when the group branch above has just
                                    // appended this same item, checked by identity with the last
                                    // element. In that case the wrapper is appended to the
                                    // filtered groups and the item is not added twice. Example:
                                    // groups [A with no majors, B with 2] plus 3 direct majors
                                    // give groupList [B, wrapper of 3], with the item added once.
                                    // An item with no usable groups but with direct majors gets a
                                    // fresh list [wrapper]. An item with neither is dropped.
                                    boolean added = listTemp.size() > 0 && listTemp.get(listTemp.size() - 1) == majorItemEntity;
                                    List<MajorGroupEntity> listGroupEntity = added ? majorItemEntity.getGroupList() : new ArrayList<MajorGroupEntity>();
                                    // The item's direct major list is wrapped in a new group that
                                    // has only its major list set.
                                    MajorGroupEntity temp = new MajorGroupEntity();
                                    temp.setMajorList(majorItemEntity.getMajorList());
                                    listGroupEntity.add(temp);
                                    majorItemEntity.setGroupList(listGroupEntity);
                                    if (!added) {
                                        listTemp.add(majorItemEntity);
                                    }
                                }
                            }
                        }
                    }
                    // The view receives only the items kept above, with their reshaped groups.
                    mView.updateMajorData(listItemData);

                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * 请求Banner
     */
    public void getBannerData() {
        if (mView == null) {
            return;
        }
        // The banner request passes 1 as the model's first argument. Replies follow the usual
        // envelope, and code 1 sets the banners.
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                BannerRespEntity responseEntity = GsonHelper.toBean(result, BannerRespEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 1) {
                    mView.setBannerData(responseEntity.getData());
                } else if (responseEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * 学习计划
     */
    public void getCoursePlanData() {
        // The loading dialog is opened through the fragment's host activity before the request.
        // Both callbacks close it, but only after confirming that the view is still attached.
        mView.getAttachActivity().showLoadingDialog();
        // Uses the saved major id, which is 0 when the user has not chosen one.
        mCoursePlanDisposable = requestCoursePlanModel.requestCourseSystemData(getCurrentMajorId(), new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (mView == null) {
                    return;
                }
                mView.getAttachActivity().dismissLoadingDialog();
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity<CategoryCoursePlanResponseEntity> responseEntity = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CategoryCoursePlanResponseEntity>>() {
                }.getType());
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 1) {
                    CategoryCoursePlanResponseEntity response = responseEntity.getData();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (mView == null) {
                    return;
                }
                mView.getAttachActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * 课程列表数据
     */
    public void getHomeListData() {
        if (mView == null) {
            return;
        }
        // Two listeners are passed. The first handles the reply, and the second's onEnd stops the
        // fragment's refresh. onSuccess and onError never touch the refresh state themselves.
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                HomeResponseEntity responseEntity = GsonHelper.toBean(result, HomeResponseEntity.class);
                if (responseEntity == null) return;
                // HomeResponseEntity exposes code, data and msg as fields rather than getters; on
                // code 1 the whole data block goes to configData.
                if (responseEntity.code == 1) {
                    configData(responseEntity.data);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable error) {
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * 讲师列表数据
     */
    public void getLecturerList(int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // pageNum and pageSize go into the request map under those exact keys. On success only the
        // list inside the reply is passed to the view's lecturer banner.
        mGetLecturerListDisposable = model.getLecturerList(params, new EntityConsumer<LecturerDataResponseEntity>() {
            @Override
            public void success(LecturerDataResponseEntity data) {
                mView.setBannerLecturerData(data.getList());
            }
        });
    }

    /**
     * 首页资讯列表数据
     */
    public void getHomeNewsList() {
        // The value stored under pref_selectmajor_parentid, a different key from the selected
        // major id, defaults to 0 and is passed as the model call's last argument.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>() {

            @Override
            public void success(ArrayList<HomeNewsResponseEntity> data) {
                mView.setNewsListData(data);
            }
        }, SPHelper.getInt("pref_selectmajor_parentid", 0));
    }


    /**
     * One home reply refreshes all three course sections at once. Nothing is set if the fragment
     * detached while the request was running.
     */
    private void configData(HomeResponseEntity.DataBean data) {
        if (mView == null) {
            return;
        }
        // 加入课程直播UI展示
        mView.setCourseLiveData(data.liveResourceList);
        // 加入课程面授UI展示
        mView.setCourseFaceData(data.offlineList);
        // 加入课程热品UI展示
        mView.setCourseHotData(data.planList);
    }

    /**
     * 课程直播提醒
     *
     * @param id
     * @param remindStatus
     */
    public void courseLiveRemind(int id, boolean remindStatus) {
        if (mView == null) {
            return;
        }
        // id and remindStatus are forwarded unchanged. On code 1 nothing from the reply is passed
        // back; the view is just asked to refresh its live-class item.
        mRemindDisposable = model.courseLiveRemind(id, remindStatus, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == 1) {
                    mView.notifyCourseLiveItemChanged();
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    public void getSkillExamData() {
        // The dialog is opened before the request and closed in both success and fail, unless the
        // view has been detached by then.
        mView.getAttachActivity().showLoadingDialog();
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        if (majorId == 0) {
            majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        }

        // A null or empty list shows the no-questions toast, while any non-empty list opens
        // SkillExamActivity without passing the list on. This request is not stored in a field, so
        // cancelNetwork cannot cancel it.
        skillExamModel.getExamData(new EntityConsumer<List<SkillExamResponseEntity>>() {
            @Override
            public void success(List<SkillExamResponseEntity> data) {
                if (mView == null) {
                    return;
                }
                mView.getAttachActivity().dismissLoadingDialog();
                if (data == null || data.size() == 0) {
                    ToastUtils.show("暂无试题~");
                } else {
                    mView.startActivity(SkillExamActivity.class);
                }
            }

            @Override
            public void fail(int code, String message) {
                // The base fail handling runs first. Then the dialog closes and the same toast as
                // for an empty list is shown, so users see one message for both cases.
                super.fail(code, message);
                if (mView == null) {
                    return;
                }
                mView.getAttachActivity().dismissLoadingDialog();
                ToastUtils.show("暂无试题~");
            }
        });
    }

    //记录用户操作
    public void addUserAction(String title, String action, int newId) {
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity();
        // The title is fixed. The title passed in goes into the description as "action:title", for
        // example "click:News", and newId is stored under "newId".
        userActionRequestEntity.setTitle("首页-资讯");
        userActionRequestEntity.setDesc(action + ":" + title);
        HashMap<String, Object> map = new HashMap<>();
        map.put("newId", newId);
        userActionRequestEntity.setExtData(map);
        postUserAction(userActionRequestEntity);
    }

    /**
     * 友盟统计事件  通用
     */
    public void umengEvent(String eventId, boolean needUserId, boolean needMajorId) {
        if (mView == null) {
            return;
        }
        // A new builder is made for each event from the fragment's host activity, and the two
        // flags are forwarded to sendEvent as given.
        UmengEventHelper.Builder(mView.getAttachActivity(), eventId).sendEvent(needUserId, needMajorId);
    }

    /**
     * 友盟统计事件  菜单栏统计
     */
    public void umengEventMenu(String eventId, String courseTypeName) {
        if (mView == null) {
            return;
        }
        // Menu, more and detail events all send the user id only, each with its own extra key.
        UmengEventHelper.Builder(mView.getAttachActivity(), eventId)
                .flowPutData("courseTypeName", courseTypeName)
                .sendEvent(true, false);
    }

    /**
     * 友盟统计事件  更多统计
     */
    public void umengEventMore(String eventId, String courseTypeName) {
        if (mView == null) {
            return;
        }
        UmengEventHelper.Builder(mView.getAttachActivity(), eventId)
                .flowPutData("courseTypeName", courseTypeName)
                .sendEvent(true, false);
    }

    /**
     * 友盟统计事件  课程详情统计
     */
    public void umengEventDetail(String eventId, String courseId) {
        if (mView == null) {
            return;
        }
        // The course id goes under the lowercase key courseid, unlike the courseTypeName key used
        // by the menu and more events.
        UmengEventHelper.Builder(mView.getAttachActivity(), eventId)
                .flowPutData("courseid", courseId)
                .sendEvent(true, false);
    }

    public void cancelNetwork() {
        // Cancels the seven stored requests in one call; this is the only place these fields are
        // read.
        RxHttpConfig.cancel(mBannerDisposable);
        RxHttpConfig.cancel(mHomeListDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
        RxHttpConfig.cancel(mHomeNewsListDisposable);
        RxHttpConfig.cancel(mGetMajorDataDisposable);
        RxHttpConfig.cancel(mCoursePlanDisposable);
        RxHttpConfig.cancel(mGetLecturerListDisposable);
    }
}
