/*
 * Turns a list of exercise entities into a flat question list plus score tallies, and hands both
 * to a ConfigDataListener in a ResultBean. configData is the practice path. On an IO thread it
 * restores each question's stored answer into its options, replaces case and Q&A parents with
 * their sub-questions, and counts right, wrong and unanswered questions. It then calls the
 * listener on the main thread. configExamData runs on the caller's thread, reads option selections
 * as they already are, and only grades them; the two media checks report whether an entity has
 * explanation audio or video.
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.helper.ConvertUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExercisesResponseEntityHelper {

    /**
     * The private constructor blocks instances, since every member is static.
     */
    private ExercisesResponseEntityHelper() {
    }


    /**
     * Returns without calling the listener when the list is null or empty. Entities are changed in
     * place: option flags, positions and, for sub-questions, titles and parent fields. The
     * ResultBean is filled inside the IO block and is read only after it completes, so the
     * listener sees the finished counts.
     */
    public static void configData(List<ExercisesResponseEntity> list, ConfigDataListener listener) {
        if (list == null || list.size() == 0) {
            return;
        }
        final ResultBean resultBean = new ResultBean();
        Observable.create(new ObservableOnSubscribe<ArrayList<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<ExercisesResponseEntity>> emitter) {
                // This is the flattened output: single and multiple choice entities go in as they
                // are, while case and Q&A parents are replaced by their sub-questions.
                ArrayList<ExercisesResponseEntity> dataList = resultBean.dataList;

                for (int i = 0; i < list.size(); i++) {
                    ExercisesResponseEntity entity = list.get(i);
                    // Uses the size of the input list, so the count covers top-level questions,
                    // not the expanded sub-questions.
                    entity.currentQuestionCount = list.size();
                    switch (entity.questionType) {
                        //单选
                        case 1:
                            // Restores the stored answer first, because the grading loop below
                            // reads isSelected.
                            configSingleSelected(entity);
                            entity.currentQuestionPosition = i + 1;
                            dataList.add(entity);

                            //判断这道题做对了没有
                            List<Boolean> isSelectedList = new ArrayList<>();
                            // Grades option by option: a selected right option adds one right, and
                            // a selected wrong option adds one wrong and puts the entity in the
                            // wrong list; with nothing selected the question counts as not done.
                            for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                                if (optionListBean.isSelected && optionListBean.rightFlag) {
                                    resultBean.rightCount++;
                                } else if (optionListBean.isSelected) {
                                    resultBean.wrongCount++;
                                    resultBean.mWrongList.add(entity);
                                }
                                isSelectedList.add(optionListBean.isSelected);
                            }
                            if (!isSelectedList.contains(true)) {
                                resultBean.doNotCount++;
                            }
                            break;

                        //多选
                        case 2:
                            configMultiSelected(entity);
                            entity.currentQuestionPosition = i + 1;
                            dataList.add(entity);

                            //判断这道题做对了没有
                            List<Boolean> isSelectedList2 = new ArrayList<>();
                            List<Integer> currentAnswerRightList2 = new ArrayList<>();
                            List<Integer> currentAnswerSelectedList2 = new ArrayList<>();
                            // Indices of right options and of selected options are both collected
                            // in ascending order, so the lists are equal only on an exact match.
                            // For example, with right options {0, 2}, selecting {0, 2} is right,
                            // while {0} or {0, 1, 2} is wrong.
                            for (int i1 = 0; i1 < entity.optionList.size(); i1++) {
                                ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i1);
                                if (optionListBean.rightFlag) {
                                    currentAnswerRightList2.add(i1);
                                }
                                if (optionListBean.isSelected) {
                                    currentAnswerSelectedList2.add(i1);
                                }
                                isSelectedList2.add(optionListBean.isSelected);
                            }
                            if (!isSelectedList2.contains(true)) {
                                //跳过未选
                                resultBean.doNotCount++;
                            } else {
                                if (currentAnswerRightList2.equals(currentAnswerSelectedList2)) {
                                    resultBean.rightCount++;
                                } else {
                                    resultBean.wrongCount++;
                                    resultBean.mWrongList.add(entity);
                                }
                            }
                            break;

                        //案例
                        case 3:

                            //问答
                        case 4:
                            // A parent without sub-questions adds nothing to the output or the
                            // counts; continue moves on to the next top-level entity.
                            if (entity.questionList == null) {
                                continue;
                            }
                            //是否添加到错题集
                            boolean isAddWrongBean = false;
                            for (int i1 = 0; i1 < entity.questionList.size(); i1++) {
                                // Each sub-question inherits the parent's type, media lists and
                                // collect flag, so it can be shown and graded on its own.
                                ExercisesResponseEntity subChildEntity = entity.questionList.get(i1);
                                subChildEntity.questionType = entity.questionType;
                                subChildEntity.parentTitleAudioList = entity.titleAudioList;
                                subChildEntity.parentTitleVideoList = entity.titleVideoList;
                                subChildEntity.collectFlag = entity.collectFlag;
                                subChildEntity.currentQuestionCount = list.size();

                                // Only case sub-questions whose parent is not flagged single are
                                // restored as multiple choice; Q&A sub-questions and
                                // single-flagged case sub-questions take the single-answer path.
                                if (!entity.singleFlag && entity.questionType == 3) {
                                    configMultiSelected(subChildEntity);
                                } else {
                                    configSingleSelected(subChildEntity);
                                }
                                //数据处理公共部分
                                subChildEntity.currentQuestionPosition = i + 1;
                                subChildEntity.currentChildQuestionCount = entity.questionList.size();
                                subChildEntity.currentChildQuestionPosition = i1 + 1;
                                // Swaps titles: the sub-question's own title moves to
                                // childQuestionHtmlTitle, and the parent's title takes its place
                                // in questionHtmlTitle.
                                subChildEntity.childQuestionHtmlTitle = subChildEntity.questionHtmlTitle;
                                subChildEntity.questionHtmlTitle = entity.questionHtmlTitle;
                                subChildEntity.parentQuestionId = entity.questionId;
                                dataList.add(subChildEntity);

                                //判断这道题做对了没有
                                List<Boolean> isSelectedList3 = new ArrayList<>();
                                List<Integer> currentAnswerRightList3 = new ArrayList<>();
                                List<Integer> currentAnswerSelectedList3 = new ArrayList<>();
                                // Every sub-question is graded with the exact-match rule,
                                // including those restored as single choice, and each one adds to
                                // the counts separately.
                                for (int i2 = 0; i2 < subChildEntity.optionList.size(); i2++) {
                                    ExercisesResponseEntity.OptionListBean optionListBean = subChildEntity.optionList.get(i2);
                                    if (optionListBean.rightFlag) {
                                        currentAnswerRightList3.add(i2);
                                    }
                                    if (optionListBean.isSelected) {
                                        currentAnswerSelectedList3.add(i2);
                                    }
                                    isSelectedList3.add(optionListBean.isSelected);
                                }
                                if (!isSelectedList3.contains(true)) {
                                    //跳过未选
                                    resultBean.doNotCount++;
                                } else {
                                    if (currentAnswerRightList3.equals(currentAnswerSelectedList3)) {
                                        resultBean.rightCount++;
                                    } else {
                                        resultBean.wrongCount++;
                                        //子题标记错误不直接添加进错题集 而是遍历完之后添加进去.防止重复添加
                                        isAddWrongBean = true;
                                    }
                                }
                            }

                            if (isAddWrongBean) {
                                //添加错误情况
                                isAddWrongBean = false;
                                // Adds every sub-question of the parent, not only the wrong ones.
                                // For example, three sub-questions with one wrong give wrongCount
                                // +1 but three entries in the wrong list.
                                resultBean.mWrongList.addAll(entity.questionList);
                            }
                            break;


                        default:
                            break;
                    }
                }
                // dataList is the list held in resultBean, so the emitted value and the bean given
                // to the listener carry the same data.
                emitter.onNext(dataList);
                emitter.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(excluseEntities -> {
                    // Runs on the main thread because of observeOn; the emitted list is ignored
                    // and the shared resultBean is passed instead.
                    if (listener != null) {
                        listener.configData(resultBean);
                    }
                }, throwable -> {
                    // Any exception thrown in the grading block ends up here: the user sees a
                    // toast and the listener is never called.
                    ToastUtils.show("初始化试题出错, 请返回重试");
                    throwable.printStackTrace();
                });
    }

    /**
     * 初始化多选
     *
     * @param entity
     */
    private static void configMultiSelected(ExercisesResponseEntity entity) {
        //用户是否选择
        if (!TextUtils.isEmpty(entity.userHistoryAnswer)) {
            // Each comma-separated part is converted to an option index through
            // ConvertUtils.letterToNum, and indices outside the option list are skipped. Answers
            // are shown on every option whenever the stored answer is non-empty.
            String[] userAnswerArray = entity.userHistoryAnswer.split(",");
            for (String s : userAnswerArray) {
                int selectedPosition = ConvertUtils.letterToNum(s, 1);
                if (selectedPosition >= 0 && selectedPosition < entity.optionList.size()) {
                    entity.optionList.get(selectedPosition).isSelected = true;
                }
            }
            //默认展示答案
            for (ExercisesResponseEntity.OptionListBean mOption : entity.optionList) {
                //当用户答题后才展示
                mOption.isShowAnswer = true;
            }
        }
    }

    /**
     * 初始化单选
     *
     * @param entity
     */
    private static void configSingleSelected(ExercisesResponseEntity entity) {

        // The whole stored answer is converted as one value, so at most one option is selected.
        // Answers are shown only when that index falls inside the option list.
        if (!TextUtils.isEmpty(entity.userHistoryAnswer) && entity.optionList != null) {
            int selectedPosition = ConvertUtils.letterToNum(entity.userHistoryAnswer, 1);
            if (selectedPosition >= 0 && selectedPosition < entity.optionList.size()) {
                entity.optionList.get(selectedPosition).isSelected = true;

                //默认展示答案
                for (ExercisesResponseEntity.OptionListBean mOption : entity.optionList) {
                    //当用户答题后才展示
                    mOption.isShowAnswer = true;
                }
            }
        }
    }

    /**
     * 初始化试题数据
     *
     * @param list
     * @param listener 回调
     */
    public static void configExamData(List<ExercisesResponseEntity> list, ConfigDataListener listener) {
        ArrayList<ExercisesResponseEntity> questionList;

        ResultBean resultBean = new ResultBean();

        // An ArrayList input is used as it is; any other list is copied into a new ArrayList.
        if (list instanceof ArrayList) {
            questionList = (ArrayList<ExercisesResponseEntity>) list;
        } else {
            questionList = new ArrayList<>();
            questionList.addAll(list);
        }

        ArrayList<ExercisesResponseEntity> mWrongList = resultBean.mWrongList;

        // Grades from the options' existing isSelected flags; unlike configData, no stored answer
        // is restored and nothing is flattened.
        for (int i = 0; i < questionList.size(); i++) {
            ExercisesResponseEntity entity = questionList.get(i);
            switch (entity.questionType) {
                //填空题, 答题客户端无法判断
                case 5:
                    List<Boolean> isSelectedList3 = new ArrayList<>();
                    // A type 5 question counts as right whatever was entered.
                    resultBean.rightCount++;
                    isSelectedList3.add(true);
                    break;

                default:
                    // Here singleFlag alone picks the grading rule, not questionType.
                    if (entity.singleFlag) {
                        //单选
                        List<Boolean> isSelectedList = new ArrayList<>();
                        for (int i1 = 0; i1 < entity.optionList.size(); i1++) {
                            ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i1);
                            if (optionListBean.isSelected && optionListBean.rightFlag) {
                                resultBean.rightCount++;
                            } else if (optionListBean.isSelected) {
                                resultBean.wrongCount++;
                                mWrongList.add(entity);
                            }
                            isSelectedList.add(optionListBean.isSelected);
                        }
                        if (!isSelectedList.contains(true)) {
                            resultBean.doNotCount++;
                        }
                    } else {
                        //多选
                        List<Boolean> isSelectedList2 = new ArrayList<>();
                        List<Integer> currentAnswerRightList2 = new ArrayList<>();
                        List<Integer> currentAnswerSelectedList2 = new ArrayList<>();
                        for (int i1 = 0; i1 < entity.optionList.size(); i1++) {
                            ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i1);
                            if (optionListBean.rightFlag) {
                                currentAnswerRightList2.add(i1);
                            }
                            if (optionListBean.isSelected) {
                                currentAnswerSelectedList2.add(i1);
                            }
                            isSelectedList2.add(optionListBean.isSelected);
                        }
                        if (!isSelectedList2.contains(true)) {
                            //跳过未选
                            resultBean.doNotCount++;
                        } else {
                            if (currentAnswerRightList2.equals(currentAnswerSelectedList2)) {
                                resultBean.rightCount++;
                            } else {
                                resultBean.wrongCount++;
                                mWrongList.add(entity);
                            }
                        }
                    }
                    break;
            }
        }

        // dataList receives the questions in input order and unchanged.
        resultBean.dataList.addAll(questionList);

        // Called on the caller's thread, including for an empty list, where every count stays
        // zero.
        if (listener != null) {
            listener.configData(resultBean);
        }
    }

    /**
     * 是否有 解析 语音
     *
     * @param entity
     * @return
     */
    public static boolean isHasAnswerAudio(ExercisesResponseEntity entity) {
        if (entity == null) {
            return false;
        }

        // True only when the entity and its resolutionAudioList both exist and the list has at
        // least one item.
        if (entity.resolutionAudioList != null && entity.resolutionAudioList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否有 解析 视频
     *
     * @param entity
     * @return
     */
    public static boolean isHasAnswerVideo(ExercisesResponseEntity entity) {
        if (entity == null) {
            return false;
        }

        // Same rule as the audio check, applied to resolutionVideoList.
        if (entity.resolutionVideoList != null && entity.resolutionVideoList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mutable holder filled by both config methods. doNotCount counts questions with no selection,
     * and rightCount and wrongCount come from grading. mWrongList holds the entities to show as
     * wrong and can hold several sub-questions for a single wrong count.
     */
    public static class ResultBean {
        public ArrayList<ExercisesResponseEntity> dataList = new ArrayList<>();
        public int doNotCount;
        public int rightCount;
        public int wrongCount;
        public ArrayList<ExercisesResponseEntity> mWrongList = new ArrayList<>();
    }

    /**
     * configData calls this on the main thread, and configExamData calls it on the caller's
     * thread.
     */
    public interface ConfigDataListener {
        void configData(ResultBean resultBean);
    }
}
