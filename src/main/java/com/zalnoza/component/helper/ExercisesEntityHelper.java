/*
 * Turns server question entities into the ExercisesRootBean used for practice.
 * getExercisesRootBean first sorts the list in place by question type, dropping types other than 1
 * to 4. Choice questions (types 1, 2) each become one item, and composite or listening questions
 * (types 3, 4) become one child item per sub-question. For every item it records right-answer
 * indexes, restores earlier answers, passes points to the root bean through setData, and collects
 * wrongly answered items. parseData separately flattens a group, replacing each composite question
 * with its sub-questions, which carry the parent's data.
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.ArrayList;
import java.util.List;

public class ExercisesEntityHelper {

    /**
     * Only static methods are used; this class has no instances.
     */
    private ExercisesEntityHelper() {
    }

    public static ExercisesRootBean getExercisesRootBean(List<ExercisesResponseEntity> mEntityList) {

        // This changes the caller's list, so positions and tags in rootBean refer to the sorted
        // order, not the order received. A null list gives an empty root bean.
        if (mEntityList != null) sortList(mEntityList);//先按题型 1、2、3、4 排序，其他题型被移除

        /**
         * 创建数据转换实体
         */
        ExercisesRootBean rootBean = new ExercisesRootBean();

        int sumQuestion = mEntityList == null ? 0 : mEntityList.size();

        //需要遍历出来一下几个数据

        //1. 文字、音频、视频解析，需要
        //2. 题目包含选项数组
        //3. 选项 -----> 构造选项数组
        //4. 正确答案数组 -----> 通过 -----> 正确选项的 index 组成
        //5. 存放在 rightList 当中
        //6. 用户答案 ----> 用户选择的选项
        //7. 已经回答过的答案 -----> 新增用户提交
        //8. 分数相关的需要在构造中体现出来

        for (int i = 0, length = sumQuestion; i < length; i++) {
            ExercisesResponseEntity mExercisesResponseEntity = mEntityList.get(i);
            // indexList gets one entry per top-level question, composite ones included.
            rootBean.getIndexList().add(i);
            switch (mExercisesResponseEntity.questionType) {
                case 1://单选
                case 2://多选
                    ExercisesRootBean.ExercisesItemBean mItemBean = new ExercisesRootBean.ExercisesItemBean();
                    // For a top-level choice question, configData also fills options, right
                    // indexes and the earlier answer.
                    configData(mExercisesResponseEntity, mItemBean, i);
                    //判断对错   用户答案 和 正确答案数组对比
                    setData(rootBean, mItemBean,false);
                    break;
                case 3://复合选择和测试
                case 4://听力
                    ArrayList<ExercisesRootBean.ChildExercisesItemBean> childList = new ArrayList<>();
                    boolean is_all_right = true;//是否全是对的题目

                    // questionList is read without a null check, so types 3 and 4 need a
                    // sub-question list.
                    for (int j = 0, l = mExercisesResponseEntity.questionList.size(); j < l; j++) {
                        ExercisesRootBean.ChildExercisesItemBean mChildExercisesItemBean = new ExercisesRootBean.ChildExercisesItemBean();
                        ExercisesResponseEntity mChildEntity = mExercisesResponseEntity.questionList.get(j);
                        // The parent entity supplies score, title, type, ids and tag i. For a
                        // child bean, configData skips options, and configMultiSelected then takes
                        // them from the sub-question. Each child therefore carries the parent's
                        // point: a composite worth 2 with 3 sub-questions passes 2 to setData
                        // three times.
                        configData(mExercisesResponseEntity, mChildExercisesItemBean, i);
                        configMultiSelected(mChildEntity, mChildExercisesItemBean);

                        //题干html
                        mChildExercisesItemBean.setChildQuestionHtmlTitle(mChildEntity.questionHtmlTitle);
                        //子题目id
                        mChildExercisesItemBean.setChildQuestionId(mChildEntity.questionId);
                        //子题音频、视频
                        mChildExercisesItemBean.setChildTitleAudioList(mChildEntity.titleAudioList);
                        mChildExercisesItemBean.setChildTitleVideoList(mChildEntity.titleVideoList);
                        //是否收藏
                        mChildExercisesItemBean.setCollectFlag(mExercisesResponseEntity.collectFlag);
                        //任一子题答错，整组加入错题列表
                        if (!setChildData(rootBean, mChildExercisesItemBean, mExercisesResponseEntity.questionList.size(), j)) {
                            is_all_right = false;
                        }
                        childList.add(mChildExercisesItemBean);
                    }
                    if (!is_all_right) {
                        // If any one child is wrong, the whole group is added, right and
                        // unanswered children included. setData was called with child true, so no
                        // child is added twice.
                        rootBean.getWrongList().addAll(childList);
                    }
                    break;
            }
        }
        return rootBean;
    }

    private static boolean setData(ExercisesRootBean rootBean, ExercisesRootBean.ExercisesItemBean mItemBean, boolean child) {
        // Every item, right or wrong, including each child of a group, passes its point here and
        // is added to itemList.
        rootBean.setTotalPoints(mItemBean.getPoint());
        rootBean.getItemList().add(mItemBean);
        //用户答案 和 正确答案完全相同
        if (mItemBean.getUserAnswer().equals(mItemBean.getRightList())) {
            rootBean.setGetPoints(mItemBean.getPoint());
            return true;
        } else {
            //用户答案不为空说明做过且答错；为空说明没有作答
            if (mItemBean.getUserAnswer().size() > 0) {
                if (!child)
                    rootBean.getWrongList().add(mItemBean);
                return false;
            } else {
                return true;
            }
        }
    }

    private static boolean setChildData(ExercisesRootBean rootBean, ExercisesRootBean.ChildExercisesItemBean childBean,
                                        int childQuestionSize, int childQuestionPosition) {
        //子题个数
        childBean.setCurrentChildQuestionCount(childQuestionSize);
        //子题当前位置
        childBean.setCurrentChildQuestionPosition(childQuestionPosition + 1);
        // The position is stored 1-based: the first of three sub-questions is position 1 of count
        // 3.
        return setData(rootBean, childBean, true);
    }

    private static void configData(ExercisesResponseEntity mExercisesResponseEntity, ExercisesRootBean.ExercisesItemBean itemBean, int index) {
        itemBean.setTag(index);

        initQuestions(mExercisesResponseEntity, itemBean);

        //非子题时配置选项相关的数据
        if (!(itemBean instanceof ExercisesRootBean.ChildExercisesItemBean)) {
            // Child beans skip this because the caller configures them from the sub-question
            // entity, not the parent.
            configMultiSelected(mExercisesResponseEntity, itemBean);
        }
    }

    private static void initQuestions(ExercisesResponseEntity mExercisesResponseEntity, ExercisesRootBean.ExercisesItemBean itemBean) {
        //题目分数
        itemBean.setPoint(mExercisesResponseEntity.point);
        //标题 Html
        itemBean.setQuestionHtmlTitle(mExercisesResponseEntity.questionHtmlTitle);
        //题目id
        itemBean.setQuestionId(mExercisesResponseEntity.questionId);
        //题目类型
        itemBean.setQuestionType(mExercisesResponseEntity.questionType);
        //题干文字
        itemBean.setQuestionTitle(mExercisesResponseEntity.questionTitle);
        //是否收藏
        itemBean.setCollectFlag(mExercisesResponseEntity.collectFlag);

        //title 音频 视频
        itemBean.setTitleVideoList(mExercisesResponseEntity.titleVideoList);
        itemBean.setTitleAudioList(mExercisesResponseEntity.titleAudioList);
        itemBean.setWrongId(mExercisesResponseEntity.wrongId);
    }

    private static void configMultiSelected(ExercisesResponseEntity mExercisesResponseEntity, ExercisesRootBean.ExercisesItemBean itemBean) {
        // With no options, nothing below runs, and the bean keeps its existing option, right and
        // answer lists.
        if (mExercisesResponseEntity.optionList == null) return;
        ArrayList<ExercisesRootBean.OptionBean> mOptionBeans = new ArrayList<>();
        ArrayList<Integer> mRightIndexes = new ArrayList<>();
        itemBean.setOptionList(mOptionBeans);
        // The lists are attached while still empty; the loop fills them through the same
        // references.
        itemBean.setRightList(mRightIndexes);
        itemBean.setSingleFlag(mExercisesResponseEntity.singleFlag);
        itemBean.setQuestionHtmlResolution(mExercisesResponseEntity.questionHtmlResolution);
        itemBean.setQuestionResolution(mExercisesResponseEntity.questionResolution);
        itemBean.setResolutionAudioList(mExercisesResponseEntity.resolutionAudioList);
        itemBean.setResolutionVideoList(mExercisesResponseEntity.resolutionVideoList);
        itemBean.setThirdLevelResolutionList(mExercisesResponseEntity.thirdLevelResolutionList);

        for (int k = 0, l = mExercisesResponseEntity.optionList.size(); k < l; k++) {
            ExercisesResponseEntity.OptionListBean mOptionListBean = mExercisesResponseEntity.optionList.get(k);
            ExercisesRootBean.OptionBean mOptionBean = new ExercisesRootBean.OptionBean();
            mOptionBean.setOptionId(mOptionListBean.optionId);
            mOptionBean.setOptionName(mOptionListBean.optionName);
            mOptionBean.setRightFlag(mOptionListBean.rightFlag);
            mOptionBeans.add(mOptionBean);
            if (mOptionBean.isRightFlag()) {
                //记录正确的 index
                mRightIndexes.add(k);
            }
        }
        //用户之前回答过的内容
        if (!TextUtils.isEmpty(mExercisesResponseEntity.userHistoryAnswer)) {
            // The earlier answer is a comma-separated list of option indexes, so "0,2" adds [0,
            // 2]. Integer.parseInt throws NumberFormatException on a part with spaces or letters.
            String[] split = mExercisesResponseEntity.userHistoryAnswer.split(",");
            for (String s : split) {
                int selectedValue = Integer.parseInt(s);
                itemBean.getUserAnswer().add(selectedValue);
            }
            // Marks the item as already submitted.
            itemBean.setSubmitOptionList(true);
        }
    }

    public static void sortList(List<ExercisesResponseEntity> list) {
        ArrayList<ExercisesResponseEntity> listType1 = new ArrayList<>();
        ArrayList<ExercisesResponseEntity> listType2 = new ArrayList<>();
        ArrayList<ExercisesResponseEntity> listType3 = new ArrayList<>();
        ArrayList<ExercisesResponseEntity> listType4 = new ArrayList<>();

        // Bucketing keeps the relative order within each type. Entities of any other type, such as
        // 5, are left out.
        for (ExercisesResponseEntity entity : list) {
            switch (entity.questionType) {
                case 1:
                    listType1.add(entity);
                    break;
                case 2:
                    listType2.add(entity);
                    break;
                case 3:
                    listType3.add(entity);
                    break;
                case 4:
                    listType4.add(entity);
                    break;
            }
        }

        // The list is refilled in place, so it must be mutable, and the caller sees the new order.
        list.clear();
        list.addAll(listType1);
        list.addAll(listType2);
        list.addAll(listType3);
        list.addAll(listType4);
    }

    /**
     * 处理兼容问题。把子数组的放进去
     */
    public static List<ExercisesResponseEntity> parseData(List<ExercisesResponseEntity> mList, int groupNum, int questionCount, String groupName, int mCurrentQuestionCount) {
        // Builds a new list, but its elements are the same objects as in mList and its sub-lists,
        // changed in place.
        List<ExercisesResponseEntity> questionList = new ArrayList<>();
        for (int j = 0, l1 = mList.size(); j < l1; j++) {
            // With questionCount 10 and j 0, this gives 10 for group 0 and 11 for any other group.
            // Every sub-question of a composite shares its parent's position.
            int questionPosition = groupNum == 0 ? questionCount + j : questionCount + j + 1;
            ExercisesResponseEntity entity = mList.get(j);
            // Each entity in the group gets the caller's count and group data. Flattened children
            // get mList.size() as their count instead.
            entity.currentQuestionCount = mCurrentQuestionCount;
            entity.groupPosition = j;//记录当前组位置
            entity.groupName = groupName;
            entity.groupNum = groupNum;
            // Types other than 1 to 5 are left out of the result, but j still advances the
            // positions.
            switch (entity.questionType) {
                case 1:
                case 2:
                    entity.currentQuestionPosition = questionPosition;
                    questionList.add(entity);
                    break;
                case 3:
                case 4:
                    /**
                     * 由于子类并没有id、type、title、等数据，所以需要转换一下。
                     */
                    for (int i = 0; i < entity.questionList.size(); i++) {
                        ExercisesResponseEntity childEntity = entity.questionList.get(i);
                        childEntity.questionType = entity.questionType;//复合选择和测试、音频（听力包括）
                        childEntity.parentTitleAudioList = entity.titleAudioList;//父级的音频
                        childEntity.parentTitleVideoList = entity.titleVideoList;//父级的视频

                        childEntity.collectFlag = entity.collectFlag;//是否收藏
                        // This is the number of entities in the group, which can differ from
                        // mCurrentQuestionCount given to top-level entries.
                        childEntity.currentQuestionCount = mList.size();//当前题包有效题目总数
                        childEntity.currentQuestionPosition = questionPosition;//当前题目总位置
                        childEntity.currentChildQuestionCount = entity.questionList.size();//当前子题总数
                        childEntity.currentChildQuestionPosition = i + 1;//当前子题位置
                        // The child's own title must be saved before it is overwritten with the
                        // parent's title on the next line; a group flattened again keeps it.
                        if (childEntity.childQuestionHtmlTitle == null) childEntity.childQuestionHtmlTitle = childEntity.questionHtmlTitle;
                        childEntity.questionHtmlTitle = entity.questionHtmlTitle;
                        // Links each flattened child back to its composite, while the child keeps
                        // its own questionId.
                        childEntity.parentQuestionId = entity.questionId;
                        questionList.add(childEntity);
                    }
                    break;
                case 5:
                    // Type 5 is kept as a single entry, like a choice question.
                    entity.currentQuestionPosition = questionPosition;
                    questionList.add(entity);
                    break;
            }
        }
        return questionList;
    }
}
