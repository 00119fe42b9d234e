/*
 * Presenter for JztMainActivity that sends four kinds of HTTP GET request through RxHttpConfig and
 * hands the results to the view held in mView. Each request keeps its Disposable in its own field,
 * and cancelDisposable cancels all four. Every response is parsed with GsonHelper into an entity
 * whose code 1 means success. The app-update and live requests clear the cache on code 14004 and
 * show the server message for other codes. getCourseData stores the full course list in mList and
 * then calls setData, which filters that list by a tab type; setData can be called again later to
 * re-filter the stored list without a new request.
 */
package com.zalnoza.jzt.course;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.AppUpdateRespEntity;
import com.zalnoza.app.study.entity.response.QueryLiveRespEntity;
import com.zalnoza.app.study.entity.response.SettingSearchRespEntity;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.BuglyInit;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity.DataBean;
import com.zalnoza.component.function.main.presenter.MainPresenter;
import com.zalnoza.jzt.JztMainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JztMainPresenter extends BasePresenter<JztMainActivity> {
  /**
   * Only the latest update request is held, because a new call overwrites this field; the same
   * holds for the other three Disposable fields.
   */
  private Disposable mDisposable;
  private Disposable mDisposableGetCourse;
  Disposable getNowLive;
  Disposable settingSearch;

  private JztCourseModel courseModel = new JztCourseModel();
  /**
   * Unfiltered course list from the last successful getCourseData; setData reads it.
   */
  List<DataBean> mList;

  /**
   * 升级接口
   *
   * @param context
   **/
  public void queryAppUpdate(Context context) {
    // An empty or unparsable response is ignored, and onError does nothing, so a failed check
    // shows nothing to the user.
    mDisposable = RxHttpConfig.get("/app/app/version/newest/1", new RxHttpListener() {
      @Override
      public void onSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
          return;
        }
        AppUpdateRespEntity responseEntity = GsonHelper.toBean(response, AppUpdateRespEntity.class);
        if (responseEntity == null) {
          return;
        }
        int code = responseEntity.getCode();
        // Code 1 may open the update dialog, 14004 asks the view to clear its cache, and any other
        // code shows the server's message as a toast.
        switch (code) {
          case 1:
            AppUpdateRespEntity.DataEntity data = responseEntity.getData();
            String versionName = ApiHelper.getVersionName(context);
            if (data != null) {
              if (TextUtils.isEmpty(data.getVersion())) {
                return;
              }
              // Every "v" is removed, so "v2.3.0" becomes "2.3.0". The result is compared number
              // by number, dot-separated part by part, against the installed versionName. The
              // update dialog opens only when it is strictly newer; an equal version does nothing.
              String versionStr = data.getVersion().replace("v", "");
              if (MainPresenter.compareVersion(versionStr, versionName) > 0) {
                // Passes the version with "v" removed and the server's force-update flag to
                // BuglyInit.update.
                BuglyInit.update(context, versionStr, data.isForceUpdateFlag());
              }
            }
            break;
          case 14004:
            mView.clearCache();
            break;
          default:
            ToastUtils.show(responseEntity.getMsg());
            break;
        }
      }

      @Override
      public void onError(Throwable e) {
      }
    });
  }

  /**
   * 获取顶部悬浮球
   * @param majorId
   */
  public void getNowLive(int majorId) {
    // majorId is appended to the path, so 2 requests "/app/index/living/query/2".
    getNowLive = RxHttpConfig.get("/app/index/living/query/" + majorId, new RxHttpListener() {
      @Override
      public void onSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
          return;
        }
        QueryLiveRespEntity responseEntity = GsonHelper.toBean(response, QueryLiveRespEntity.class);
        if (responseEntity == null) {
          return;
        }
        int code = responseEntity.getCode();
        switch (code) {
          case 1:
            // Only the first live entry is shown: for a list of three entries, index 0 goes to
            // initMainFloat and the rest are dropped.
            if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
              if (mView != null) {
                mView.initMainFloat(responseEntity.getData().get(0));
              }
            }
            break;
          case 14004:
            mView.clearCache();
            break;
          default:
            ToastUtils.show(responseEntity.getMsg());
            break;
        }
      }

      @Override
      public void onError(Throwable e) {
      }
    });
  }

  /**
   * 搜索设置
   */
  public void settingSearchRequest(int appType) {
    // appType is appended to the path, so 1 requests "/app/appSetting/query/1".
    settingSearch = RxHttpConfig.get("/app/appSetting/query/" + appType, new RxHttpListener() {
      @Override
      public void onSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
          return;
        }
        SettingSearchRespEntity responseEntity = GsonHelper.toBean(response, SettingSearchRespEntity.class);
        if (responseEntity == null) {
          return;
        }
        int code = responseEntity.getCode();
        switch (code) {
          case 1:
            List<SettingSearchRespEntity.DataEntity> data = responseEntity.getData();
            if (data != null && data.size() != 0) {
              SettingSearchRespEntity.DataEntity dataEntity;
              for (int i = 0; i < data.size(); i++) {
                dataEntity = data.get(i);
                // Each known type writes one boolean preference: 10 for auto-play of the next
                // video, 11 and 12 for the two isp keys. Other types are skipped, and if a type
                // repeats, the later entry wins.
                switch (dataEntity.getType()) {
                  case 10:
                    SPHelper.putBoolean("video_auto_play_next", dataEntity.isSwitchFlag());
                    break;
                  case 11:
                    SPHelper.putBoolean("video_use_isp_view", dataEntity.isSwitchFlag());
                    break;
                  case 12:
                    SPHelper.putBoolean("video_use_isp_download", dataEntity.isSwitchFlag());
                    break;
                }
              }
            }
            break;
          // Unlike the other requests, a code other than 1 here shows no toast and changes
          // nothing.
          default:
            break;
        }
      }

      @Override
      public void onError(Throwable e) {
      }
    });
  }

  /**
   * type is not sent with the request; it is used only after the response arrives, to pick the
   * filter in setData.
   */
  public void getCourseData(int type) {
    mDisposableGetCourse = courseModel.getCourseData(new RxHttpListener() {
      @Override
      public void onSuccess(String response) {
        // Empty, unparsable, error and 14004 responses all report null to the view; an unknown
        // code reports nothing.
        if (TextUtils.isEmpty(response)) {
          mView.refreshCourseData(null);
          return;
        }
        CategoryCourseClassResponseEntity responseEntity = GsonHelper.toBean(response, CategoryCourseClassResponseEntity.class);
        if (responseEntity == null) {
          mView.refreshCourseData(null);
          return;
        }
        int code = responseEntity.code;
        switch (code) {
          case 1:
            if (responseEntity.data == null || responseEntity.data.size() == 0) {
              mView.refreshCourseData(null);
              return;
            }
            // The full list is stored before filtering so that a later setData call with another
            // type can reuse it.
            mList = responseEntity.data;
            setData(type);
            break;
          case 14004:
            mView.refreshCourseData(null);
            break;
          default:
            break;
        }
      }

      @Override
      public void onError(Throwable e) {
        mView.refreshCourseData(null);
      }
    });
  }

  /**
   * Filters mList by tab type. 1 keeps all; 2 keeps classCourseType 1 or 3; 3 keeps
   * classCourseType 1 or 2; 5 keeps saleType 1 or 3; 4 keeps audition courses. For example,
   * entries of class types [1, 2, 3] with type 2 give [1, 3]. Any other type sends an empty list
   * rather than null.
   */
  public void setData(int type) {
    if (mList == null || mList.size() == 0) {
      mView.refreshCourseData(null);
      return;
    }
    List<DataBean> listCourse = new ArrayList<>();
    switch (type) {
      case 1:
        // Type 1 passes the stored list itself, not a copy, so the view receives the same object
        // that mList holds.
        listCourse = mList;
        break;
      case 2:
        for (DataBean dataBean : mList) {
          if (dataBean.classCourseType == 1 || dataBean.classCourseType == 3) {
            listCourse.add(dataBean);
          }
        }
        break;
      case 3:
        for (DataBean dataBean : mList) {
          if (dataBean.classCourseType == 1 || dataBean.classCourseType == 2) {
            listCourse.add(dataBean);
          }
        }
        break;
      case 5:
        for (DataBean dataBean : mList) {
          if (dataBean.saleType == 1 || dataBean.saleType == 3) {
            listCourse.add(dataBean);
          }
        }
        break;
      case 4:
        for (DataBean dataBean : mList) {
          if (dataBean.auditionFlag) {
            listCourse.add(dataBean);
          }
        }
        break;
    }
    mView.refreshCourseData(listCourse);
  }

  /**
   * Passes each of the four stored request handles to RxHttpConfig.cancel, so only the most recent
   * request of each kind is covered.
   */
  public void cancelDisposable() {
    RxHttpConfig.cancel(mDisposable);
    RxHttpConfig.cancel(mDisposableGetCourse);
    RxHttpConfig.cancel(getNowLive);
    RxHttpConfig.cancel(settingSearch);
  }
}
