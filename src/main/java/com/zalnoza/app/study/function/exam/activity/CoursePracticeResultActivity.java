/*
 * Shows the scored outcome of a course practice session. initData reads the course attribute type,
 * course id and resource id from the intent and posts them to the exercise endpoint. The returned
 * questions go to convertData, which on an io thread marks stored answers, splits each
 * SHARE_QUESTION or SHARE_OPTION group into one entry per child, and tallies right, wrong and
 * unanswered counts into fields that configResultData draws on the main thread. The flattened list
 * and the wrong list reach the review screen through sticky EventBus events, and restart clears
 * the server record and reopens practice. Long-pressing the container saves a screenshot once
 * storage permission is held.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.QuestionTypeConst;
import com.zalnoza.app.study.dialog.AnswerCardResultBottomDialogBuilder;
import com.zalnoza.app.study.dialog.LevelBottomDialogBuilder;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.CoursePracticeRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.CoursePracticeResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.event.CheckAllCourseQuestionEvent;
import com.zalnoza.app.study.event.CheckWrongCourseQuestionEvent;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.ScreenShotHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CoursePracticeResultActivity extends MyActivity {

  /**
   * Views below are injected by ButterKnife from activity_course_practice_result; configResultData
   * checks several of them for null before writing.
   */
  @BindView(R.id.tv_percent)
  TextView tvPercent;
  @BindView(R.id.tv_level)
  TextView tvLevel;
  @BindView(R.id.tv_check_rule)
  TextView tvCheckRule;
  @BindView(R.id.tv_answer_all)
  TextView tvAnswerAll;
  @BindView(R.id.tv_answer_wrong)
  TextView tvAnswerWrong;
  @BindView(R.id.tv_answer_all_without_wrong)
  TextView tvAnswerAllWithoutWrong;
  @BindView(R.id.tv_right_count)
  TextView tvRightCount;
  @BindView(R.id.tv_wrong_count)
  TextView tvWrongCount;
  @BindView(R.id.tv_do_not_count)
  TextView tvDoNotCount;
  @BindView(R.id.tv_answer_card)
  TextView tvAnswerCard;
  @BindView(R.id.iv_bottom_bg)
  ImageView ivBottomBg;
  @BindView(R.id.cl_container)
  ConstraintLayout clContainer;

  /**
   * 对/错/未做
   */
  private int rightCount, wrongCount, doNotCount;
  /**
   * Filled from the intent extras in initData, -1 when an extra is missing; restartPractice reuses
   * all three to build the clear path and to relaunch practice.
   */
  private int mCourseAttributeType, mCourseId, mResourceId;
  /**
   * Flattened question list, assigned on the main thread after convertData finishes; each shared
   * group appears as one entry per child, so its size can exceed the server's top-level count. It
   * stays null until then, which the review and answer-card clicks check.
   */
  private List<ExercisesResponseEntity> mList;
  /**
   * Wrongly answered questions: a single or multiple choice bean, or every child of a shared group
   * that has at least one wrong child. Rebuilt on the io thread on each convertData run.
   */
  private List<ExercisesResponseEntity> mWrongList;
  /**
   * Handles for the exercise request, the io-thread conversion and the clear request, kept so
   * onStop and onDestroy can cancel them through RxHttpConfig.cancel.
   */
  private Disposable mGetDataDisposable, mConfigDataDisposable, mRestartDisposable;
  /**
   * Raised when any child of the group being scanned is wrong; it is cleared once that group is
   * copied into mWrongList, so each group starts false.
   */
  private boolean isAddWrongBean = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_course_practice_result;
  }

  /**
   * Sets up the status bar, then attaches the long-press screenshot handler to clContainer.
   */
  @Override
  protected void initView() {
    /* 初始化状态栏的设置 */
    initStatusBarConfig();
    initListener();
  }

  /**
   * With no intent nothing is requested and no result is drawn; otherwise the extras are stored
   * before getExamData reads them.
   */
  @Override
  protected void initData() {
    if (getIntent() != null) {
      mCourseAttributeType =
          getIntent().getIntExtra("courseAttributeType", -1);
      mCourseId =
          getIntent().getIntExtra("courseId", -1);
      mResourceId =
          getIntent().getIntExtra("resourceId", -1);
      getExamData();
    }
  }

  /**
   * Applies the top-in/top-out transition after the base finish, for every call of finish in this
   * class, including the back icon and a successful restart.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_top_in, R.anim.activity_top_out);
  }

  /**
   * Cancels the two network requests once the activity is stopping because it is finishing; the
   * conversion keeps running until onDestroy.
   */
  @Override
  protected void onStop() {
    super.onStop();
    if (isFinishing()) {
      RxHttpConfig.cancel(mRestartDisposable);
      RxHttpConfig.cancel(mGetDataDisposable);
    }
  }

  /**
   * Cancels all three handles; disposing the conversion here keeps its main-thread result from
   * being delivered after destruction.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxHttpConfig.cancel(mConfigDataDisposable);
    RxHttpConfig.cancel(mRestartDisposable);
    RxHttpConfig.cancel(mGetDataDisposable);
  }

  /**
   * One handler for all eight bound click targets; the two all-answers buttons share a branch.
   */
  @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_check_rule, R.id.tv_answer_all, R.id.tv_answer_wrong,
      R.id.tv_answer_card, R.id.tv_answer_all_without_wrong, R.id.tv_restart_practice})
  public void onViewClicked(View view) {
    // Built before the switch and shared by the review branches, always with isShowAnswer true;
    // the back, share, rule and restart branches ignore it.
    Intent intent = new Intent(this, CoursePracticeFullScreenActivity.class);
    intent.putExtra("isShowAnswer", true);
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_share:
        new ShareDialogBuilder(this, false).build().show();
        break;
      case R.id.tv_check_rule:
        new LevelBottomDialogBuilder(this).build().show();
        break;
      case R.id.tv_answer_all_without_wrong:
      case R.id.tv_answer_all:
        // Nothing opens while the list is null or empty, which covers taps made before the
        // conversion delivers.
        if (mList == null || mList.size() == 0) {
          return;
        }
        // Posting sticky before startActivity keeps the list and start index 0 available to a
        // subscriber that registers later, in the opened screen.
        EventBus.getDefault().postSticky(new CheckAllCourseQuestionEvent(mList, 0));
        startActivity(intent);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
        break;
      case R.id.tv_answer_wrong:
        if (mWrongList == null || mWrongList.size() == 0) {
          return;
        }
        // Opens the same full-screen activity, but the sticky event carries only the wrong list.
        EventBus.getDefault().postSticky(new CheckWrongCourseQuestionEvent(mWrongList));
        startActivity(intent);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
        break;
      case R.id.tv_answer_card:
        // Guarded against null only; an empty list still builds the dialog.
        if (mList != null) {
          AnswerCardResultBottomDialogBuilder builder =
              new AnswerCardResultBottomDialogBuilder(this, mList);
          builder.setOnItemClickListener(
              new AnswerCardResultBottomDialogBuilder.ItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                  // The tapped position becomes the start index with the full list; the launch
                  // runs 200 ms later on tvAnswerCard's handler.
                  EventBus.getDefault().postSticky(new CheckAllCourseQuestionEvent(mList, pos));
                  tvAnswerCard.postDelayed(
                      () -> {
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                      },
                      200);
                }
              });
          builder.build().show();
        }
        break;
      case R.id.tv_restart_practice:
        // Only confirm calls restartPractice; cancel leaves the current results in place.
        new MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("再次练习将不保留当前练习记录，是否继续再次练习？")
            // 确定按钮文本
            .setConfirm("继续")
            .setCancel("取消")
            .setListener(
                new MessageDialog.OnListener() {
                  @Override
                  public void onConfirm(BaseDialog dialog) {
                    restartPractice();
                  }

                  @Override
                  public void onCancel(BaseDialog dialog) {
                  }
                })
            .show();
        break;
      default:
        break;
    }
  }

  private void initListener() {
    // Returning true consumes the long press, so no click follows it; without permission the
    // screenshot waits for requestPermission's grant callback.
    clContainer.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            if (hasPermission()) {
              ScreenShotHelper.takeScreenShotOfView(CoursePracticeResultActivity.this,
                  clContainer);
            } else {
              requestPermission();
            }
            return true;
          }
        });
  }

  /**
   * 获取试题
   */
  private void getExamData() {
    CoursePracticeRequestEntity coursePracticeRequestEntity =
        new CoursePracticeRequestEntity();
    coursePracticeRequestEntity.courseAttributeType = mCourseAttributeType;
    coursePracticeRequestEntity.courseId = mCourseId;
    coursePracticeRequestEntity.resourceId = mResourceId;
    // The request carries the three intent values; its disposable is the one onStop and onDestroy
    // cancel.
    mGetDataDisposable =
        RxHttpConfig.post(
            coursePracticeRequestEntity,
            "/app/question/study/course/exercise",
            new RxHttpListener() {
              @Override
              public void onSuccess(String result) {
                // Empty bodies and null parsed beans are dropped silently, as are network failures
                // in the empty onError.
                if (!TextUtils.isEmpty(result)) {
                  final CoursePracticeResponseEntity mData =
                      GsonHelper.toBean(
                          result, CoursePracticeResponseEntity.class);
                  if (mData != null) {
                    // Code 1 passes data.questionVOList on to convertData; 14004 sends the user to
                    // login; any other code shows the server message.
                    switch (mData.code) {
                      case 1:
                        convertData(mData.data.questionVOList);
                        break;
                      case 14004:
                        goToLogin();
                        break;
                      default:
                        toast(mData.msg);
                        break;
                    }
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
              }
            });
  }

  private void restartPractice() {
    // The clear path uses segment 5 when the attribute type is 1 and 6 otherwise, then the
    // resource id: type 1 with resource 42 gives /app/question/record/clear/5/42.
    mRestartDisposable =
        RxHttpConfig.get("/app/question/record/clear/" +
            (mCourseAttributeType == 1 ? "5" : "6") + "/" +
            mResourceId,
            new RxHttpListener() {
              @Override
              public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                  final CommonResponseEntity mData =
                      GsonHelper.toBean(
                          result, CommonResponseEntity.class);
                  if (mData != null) {
                    switch (mData.code) {
                      case 1:
                        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                        // On success the practice screen opens with the same three values and this
                        // screen finishes, removing it from the back stack.
                        CoursePracticeActivity.toThis(getActivity(),
                            mCourseAttributeType,
                            mCourseId,
                            mResourceId);
                        finish();
                        break;
                      case 14004:
                        goToLogin();
                        break;
                      default:
                        toast(mData.msg);
                        break;
                    }
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
              }
            });
  }

  private void convertData(List<ExercisesResponseEntity> list) {
    // For a null or empty list configResultData is never called, so the count views keep what the
    // layout shows and mList stays null.
    if (list == null || list.size() == 0) {
      return;
    }
    // The scan runs on an io thread and the flattened list is delivered on the main thread; an
    // exception thrown inside subscribe, such as a bad answer index, reaches the error consumer
    // and shows a toast.
    mConfigDataDisposable =
        Observable.<List<ExercisesResponseEntity>>create(
            new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
              @Override
              public void subscribe(
                  @io.reactivex.rxjava3.annotations.NonNull
                      ObservableEmitter<List<ExercisesResponseEntity>>
                          emitter)
                  throws Throwable {
                List<ExercisesResponseEntity> dataList = new ArrayList<>();
                // Counters and mWrongList are reset on the io thread; the main-thread callback
                // reads them only after onNext, when the scan is done.
                rightCount = 0;
                wrongCount = 0;
                doNotCount = 0;
                mWrongList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                  ExercisesResponseEntity bean = list.get(i);
                  // currentQuestionCount is the top-level size, not the flattened one: three
                  // entries where one holds four children give 3 here, though mList ends with six.
                  bean.currentQuestionCount = list.size();
                  switch (bean.questionType) {
                    case QuestionTypeConst.SINGLE:
                      configSingleSelected(bean);
                      // Positions are 1-based over the top-level list.
                      bean.currentQuestionPosition = i + 1;
                      dataList.add(bean);
                      List<Boolean> selectList = new ArrayList<>();
                      // Each selected right option adds to rightCount and each selected wrong one
                      // adds to wrongCount and to mWrongList, so with only the stored answer
                      // selected the question counts once; no selection counts as not done.
                      for (int j = 0; j < bean.optionList.size(); j++) {
                        if (bean.optionList.get(j).isSelected
                            && bean.optionList.get(j).rightFlag) {
                          rightCount++;
                        } else if (bean.optionList.get(j).isSelected) {
                          wrongCount++;
                          mWrongList.add(bean);
                        }
                        selectList.add(bean.optionList.get(j).isSelected);
                      }
                      if (!selectList.contains(true)) {
                        doNotCount++;
                      }
                      break;
                    case QuestionTypeConst.MULTIPLE:
                      configMultiSelected(bean);
                      bean.currentQuestionPosition = i + 1;
                      dataList.add(bean);
                      List<Boolean> selectList1 = new ArrayList<>();
                      List<Integer> rightIndexList = new ArrayList<>();
                      List<Integer> selectIndexList = new ArrayList<>();
                      // Indices are collected by scanning options in order, so answer order does
                      // not matter: right options 0 and 2 with stored answer "2,0" give [0, 2] on
                      // both sides and count as right, while "0" alone gives [0] and counts as
                      // wrong.
                      for (int j = 0; j < bean.optionList.size(); j++) {
                        if (bean.optionList.get(j).rightFlag) {
                          rightIndexList.add(j);
                        }
                        if (bean.optionList.get(j).isSelected) {
                          selectIndexList.add(j);
                        }
                        selectList1.add(bean.optionList.get(j).isSelected);
                      }
                      if (!selectList1.contains(true)) {
                        doNotCount++;
                      } else if (rightIndexList.equals(selectIndexList)) {
                        rightCount++;
                      } else {
                        wrongCount++;
                        mWrongList.add(bean);
                      }
                      break;
                    case QuestionTypeConst.SHARE_QUESTION:
                    case QuestionTypeConst.SHARE_OPTION:
                      // Each child becomes its own entry, carrying the parent's type and collect
                      // flag.
                      for (int j = 0; j < bean.questionList.size(); j++) {
                        ExercisesResponseEntity childBean = bean.questionList.get(j);
                        childBean.questionType = bean.questionType;
                        childBean.collectFlag = bean.collectFlag;
                        childBean.currentQuestionCount = list.size();
                        // Only a SHARE_QUESTION group with singleFlag false reads answers as a
                        // comma list; SHARE_OPTION groups and single-flag groups read one index.
                        if (!bean.singleFlag && bean.questionType == QuestionTypeConst.SHARE_QUESTION) {
                          configMultiSelected(childBean);
                        } else {
                          configSingleSelected(childBean);
                        }
                        // All children share the parent's position i + 1 and are numbered from 1
                        // within the group by currentChildQuestionPosition.
                        childBean.currentQuestionPosition = i + 1;
                        childBean.currentChildQuestionCount = bean.questionList.size();
                        childBean.currentChildQuestionPosition = j + 1;
                        // The child's own title moves to childQuestionHtmlTitle and
                        // questionHtmlTitle takes the group title, so each entry carries both.
                        childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                        childBean.questionHtmlTitle = bean.questionHtmlTitle;
                        dataList.add(childBean);
                        List<Boolean> selectList2 = new ArrayList<>();
                        List<Integer> rightIndexList2 = new ArrayList<>();
                        List<Integer> selectIndexList2 = new ArrayList<>();
                        // Children are scored like multiple choice whatever their option mode, by
                        // exact match of right and selected indices; each child counts on its own,
                        // so a four-child group adds four to the totals.
                        for (int k = 0; k < childBean.optionList.size(); k++) {
                          if (childBean.optionList.get(k).rightFlag) {
                            rightIndexList2.add(k);
                          }
                          if (childBean.optionList.get(k).isSelected) {
                            selectIndexList2.add(k);
                          }
                          selectList2.add(childBean.optionList.get(k).isSelected);
                        }
                        if (!selectList2.contains(true)) {
                          doNotCount++;
                        } else if (rightIndexList2.equals(selectIndexList2)) {
                          rightCount++;
                        } else {
                          wrongCount++;
                          isAddWrongBean = true;
                        }
                      }
                      // 任一小题答错则整组加入错题
                      if (isAddWrongBean) {
                        // Resetting before the next group keeps one wrong group from pulling later
                        // groups into mWrongList; the group's right children are added as well.
                        isAddWrongBean = false;
                        mWrongList.addAll(bean.questionList);
                      }
                      break;
                  }
                }
                // Emits once, with the whole flattened list, after every entry has been processed.
                emitter.onNext(dataList);
                emitter.onComplete();
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                new Consumer<List<ExercisesResponseEntity>>() {
                  @Override
                  public void accept(List<ExercisesResponseEntity> list) throws Throwable {
                    // mList is assigned only here, on the main thread, just before the counts are
                    // drawn.
                    mList = list;
                    configResultData();
                  }
                },
                e -> ToastUtils.show("初始化试题出错, 请返回重试"));
  }

  /**
   * 多选题配置
   */
  private void configMultiSelected(ExercisesResponseEntity bean) {
    // userHistoryAnswer holds zero-based option indices separated by commas, so "0,2" selects the
    // first and third options; an empty value leaves the question unanswered with answers hidden.
    if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
      String[] arr = bean.userHistoryAnswer.split(",");
      for (String s : arr) {
        // 标记被选中的选项
        bean.optionList.get(Integer.parseInt(s)).isSelected = true;
      }
      for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
        // 允许显示答案
        optionListBean.isShowAnswer = true;
      }
    }
  }

  /**
   * 单选题配置
   */
  private void configSingleSelected(ExercisesResponseEntity bean) {
    // 是否是已作答
    if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
      // 标记被选中的选项
      bean.optionList.get(Integer.parseInt(bean.userHistoryAnswer)).isSelected = true;
      // Here userHistoryAnswer is a single zero-based index, so "1" selects the second option;
      // answers are revealed only for answered questions, since this loop sits inside the
      // non-empty check.
      for (ExercisesResponseEntity.OptionListBean optionListBean : bean.optionList) {
        // 允许显示答案
        optionListBean.isShowAnswer = true;
      }
    }
  }

  private void configResultData() {
    // Returns with a toast if any listed view is unbound; tvAnswerAll and tvAnswerWrong are not
    // checked because this method never touches them.
    if (tvRightCount == null
        || tvWrongCount == null
        || tvDoNotCount == null
        || tvPercent == null
        || tvLevel == null
        || ivBottomBg == null
        || tvAnswerAllWithoutWrong == null) {
      toast("数据初始化失败");
      return;
    }

    // percent stays 0 when nothing is right, which also avoids dividing by a zero total.
    float percent = 0.0f;
    tvRightCount.setText(String.valueOf(rightCount));
    tvWrongCount.setText(String.valueOf(wrongCount));
    tvDoNotCount.setText(String.valueOf(doNotCount));
    if (rightCount != 0) {
      // Example: 7 right, 2 wrong and 1 not done give 7 / 10 * 100 = 70.0, shown as "70.0" and
      // graded 及格.
      percent = ((float) rightCount / (rightCount + wrongCount + doNotCount)) * 100;
      tvPercent.setText(String.format("%.1f", percent));
    } else {
      tvPercent.setText(String.valueOf(0));
    }
    // Thresholds are inclusive lower bounds at 90, 80 and 60; below 60, including the zero case,
    // gives 有待努力.
    if (percent >= 90) {
      tvLevel.setText("优秀");
    } else if (percent >= 80) {
      tvLevel.setText("良好");
    } else if (percent >= 60) {
      tvLevel.setText("及格");
    } else {
      tvLevel.setText("有待努力");
    }
    // With no wrong answers the bottom image is hidden and the combined review button shown;
    // otherwise both keep their layout visibility.
    if (wrongCount == 0) {
      ivBottomBg.setVisibility(View.GONE);
      tvAnswerAllWithoutWrong.setVisibility(View.VISIBLE);
    }
  }

  private void requestPermission() {
    // Asks for the storage group; a grant runs the same screenshot as an already-granted long
    // press, a permanent denial opens the settings dialog, and any other denial shows a toast.
    XXPermissions.with(this)
        .permission(Permission.Group.STORAGE)
        .request(
            new OnPermissionCallback() {
              @Override
              public void onGranted(List<String> permissions, boolean all) {
                ScreenShotHelper.takeScreenShotOfView(
                    CoursePracticeResultActivity.this, clContainer);
              }

              @Override
              public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                  showWaningDialog();
                } else {
                  ToastUtils.show("获取权限失败");
                }
              }
            });
  }

  /**
   * 显示警告dialog 由于用户选择了被永久拒绝, 请自己手动授予权限
   */
  protected void showWaningDialog() {
    // Confirm opens the app's permission settings page through XXPermissions; cancel only
    // dismisses.
    new MessageDialog.Builder(this)
        .setTitle("权限拒绝")
        .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
        .setListener(
            new MessageDialog.OnListener() {
              @Override
              public void onConfirm(BaseDialog dialog) {
                goSetting();
              }

              @Override
              public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
              }
            })
        .show();
  }

  private void goSetting() {
    XXPermissions.startPermissionActivity(this);
  }

  @Override
  public boolean hasPermission() {
    // Before Android 6.0 there are no runtime permissions, so storage counts as granted; from then
    // on XXPermissions checks the whole storage group.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }
    return XXPermissions.isGranted(CoursePracticeResultActivity.this, Permission.Group.STORAGE);
  }

  /**
   * All three launchers write the same four extras; initData reads courseAttributeType, courseId
   * and resourceId from them.
   */
  public static void toThis(BaseActivity context, int courseAttributeType, int courseId, int resourceId, boolean isResult) {
    Intent intent = new Intent(context, CoursePracticeResultActivity.class);
    intent.putExtra("courseAttributeType", courseAttributeType);
    intent.putExtra("courseId", courseId);
    intent.putExtra("resourceId", resourceId);
    intent.putExtra("isResult", isResult);
    context.startActivity(intent);
  }

  /**
   * Same extras, started from any Context.
   */
  public static void toThis(Context context, int courseAttributeType, int courseId, int resourceId, boolean isResult) {
    Intent intent = new Intent(context, CoursePracticeResultActivity.class);
    intent.putExtra("courseAttributeType", courseAttributeType);
    intent.putExtra("courseId", courseId);
    intent.putExtra("resourceId", resourceId);
    intent.putExtra("isResult", isResult);
    context.startActivity(intent);
  }

  /**
   * Starts through BaseActivity's startActivityForResult with the given callback rather than a
   * plain start.
   */
  public static void toThis(BaseActivity context, int courseAttributeType, int courseId, int resourceId, boolean isResult, BaseActivity.ActivityCallback callback) {
    Intent intent = new Intent(context, CoursePracticeResultActivity.class);
    intent.putExtra("courseAttributeType", courseAttributeType);
    intent.putExtra("courseId", courseId);
    intent.putExtra("resourceId", resourceId);
    intent.putExtra("isResult", isResult);
    context.startActivityForResult(intent, callback);
  }
}
