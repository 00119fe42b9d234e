/*
 * Fetches a course plan's detail through CourseDetailModel, parses the JSON reply and acts on its
 * code. Code 1 builds the banner list and then hands the entity to the view. Code 14004 sends the
 * view to login, and any other code toasts the server message. Banner entries combine class items
 * (courseType 1) and course items (courseType 2) into one list, and bannerItemClick later reads
 * those types to pick the class, video or live screen. Only the last request's Disposable is kept,
 * for cancelGetData.
 */
package com.zalnoza.app.study.function.study.presenter;

import android.text.TextUtils;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CourseDetailBannerEntity;
import com.zalnoza.app.study.entity.response.CourseDetailResponseEntity;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.study.activity.CourseDetailActivity;
import com.zalnoza.app.study.function.study.model.CourseDetailModel;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailPresenter extends BasePresenter<CourseDetailActivity> {
	private final CourseDetailModel model = new CourseDetailModel();
	/**
	 * Each call to getCoursePlanDetail overwrites this, so cancelGetData reaches only the most
	 * recent request.
	 */
	private Disposable mDisposable;

	public void getCoursePlanDetail(int planId){
		mDisposable = model.getCoursePlanDetail(planId,new RxHttpListener() {
			@Override
			public void onSuccess(String data) {
				// An empty body returns before parsing, so the view is not touched.
				if (TextUtils.isEmpty(data)) {
					return;
				}

				CourseDetailResponseEntity entity = GsonHelper.toBean(data, CourseDetailResponseEntity.class);

				// A null parse result stops here before code or data is read.
				if (entity == null) {
					return;
				}

				switch (entity.code) {
					// 1-成功 14004-用户未登录
					case 1:
						// The banner is built first, so the view's initBanner runs before its
						// getCoursePlanDetail.
						configBannerData(entity);
						mView.getCoursePlanDetail(entity);
						break;
					case 14004:
						mView.goToLogin();
						break;
					default:
						mView.toast(entity.msg);
						break;
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		});
	}

	/**
	 * Flattens both server lists into one banner list: class items come first in server order,
	 * then course items. For example, 2 classes and 3 courses give 5 entries, with positions 0 to
	 * 1 of type 1 and 2 to 4 of type 2. entity.data must be non-null, because it is read without a
	 * check.
	 */
	private void configBannerData(CourseDetailResponseEntity entity) {
		List<CourseDetailBannerEntity> bannerList = new ArrayList<>();

		if (entity.data.courseClassList != null && entity.data.courseClassList.size() != 0){
			for (int i = 0; i < entity.data.courseClassList.size(); i++) {
				CourseDetailResponseEntity.DataBean.CourseClassListBean classListBean = entity.data.courseClassList.get(i);
				CourseDetailBannerEntity bannerEntity = new CourseDetailBannerEntity();
				bannerEntity.beginTime = classListBean.beginTime;
				bannerEntity.classCourseType = classListBean.classCourseType;
				bannerEntity.classIntro = classListBean.classIntro;
				bannerEntity.className = classListBean.className;
				bannerEntity.completedFlag = classListBean.completedFlag;
				bannerEntity.courseClassId = classListBean.courseClassId;
				bannerEntity.courseHours = classListBean.courseHours;
				// Each class gets a fresh lecturer list, so it stays empty rather than null when
				// the server sends no lecturers.
				bannerEntity.lecturerList = new ArrayList<>();
				if (classListBean.lecturerList != null){
					for (int j = 0; j < classListBean.lecturerList.size(); j++) {
						CourseDetailResponseEntity.DataBean.CourseClassListBean.LecturerListBean infoBean = classListBean.lecturerList.get(j);
						CourseDetailBannerEntity.LecturerListBean lecturerListBean = new CourseDetailBannerEntity.LecturerListBean();
						lecturerListBean.fullName = infoBean.fullName;
						lecturerListBean.headPicUrl = infoBean.headPicUrl;
						lecturerListBean.lecturerId = infoBean.lecturerId;
						lecturerListBean.stageName = infoBean.stageName;
						bannerEntity.lecturerList.add(lecturerListBean);
					}
				}

				// bannerItemClick reads courseType 1 to open the class info screen with
				// courseClassId.
				bannerEntity.courseType = 1; // 班课
				bannerList.add(bannerEntity);
			}
		}

		if (entity.data.courseList != null && entity.data.courseList.size() != 0){
			for (int i = 0; i < entity.data.courseList.size(); i++) {
				CourseDetailResponseEntity.DataBean.CourseListBean classListBean = entity.data.courseList.get(i);
				CourseDetailBannerEntity bannerEntity = new CourseDetailBannerEntity();
				bannerEntity.beginTime = classListBean.beginTime;
				bannerEntity.completedFlag = classListBean.completedFlag;
				bannerEntity.courseAttributeType = classListBean.courseAttributeType;
				bannerEntity.courseCount = classListBean.courseCount;
				bannerEntity.courseId = classListBean.courseId;
				bannerEntity.courseIntro = classListBean.courseIntro;
				bannerEntity.courseName = classListBean.courseName;
				bannerEntity.headPicKey = classListBean.headPicKey;
				bannerEntity.lecturerId = classListBean.lecturerId;
				bannerEntity.outlineYear = classListBean.outlineYear;
				bannerEntity.stageName = classListBean.stageName;

				// courseType 2 marks a course item, and its courseAttributeType then chooses
				// between video and live.
				bannerEntity.courseType = 2;
				bannerList.add(bannerEntity);
			}
		}

		// If both lists are null or empty, initBanner is not called at all.
		if (bannerList.size()>0){
			mView.initBanner(bannerList);
		}
	}

	/**
	 * Routes by courseType, then by courseAttributeType, passing the fixed value 5 and the banner
	 * position. A course whose attribute type is neither 1 nor 2, or an entry of any other
	 * courseType, does nothing.
	 */
	public void bannerItemClick(CourseDetailBannerEntity data,int position){
		if (data.courseType == 1){
			CourseClassInfoActivity.toThis(mView,data.courseClassId,5,position,3);
		} else if (data.courseType == 2){
			if (data.courseAttributeType == 1){
				VideoInfoActivity.toThis(mView,data.courseId,5,position,data.courseAttributeType);
			} else if (data.courseAttributeType == 2){
				LiveInfoActivity.toThis(mView,data.courseId,5,position,data.courseAttributeType);
			}
		}
	}

	/**
	 * Cancels only the request stored in mDisposable.
	 */
	public void cancelGetData(){
		RxHttpConfig.cancel(mDisposable);
	}
}
