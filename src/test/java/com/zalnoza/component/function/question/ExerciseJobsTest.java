package com.zalnoza.component.function.question;

import static com.zalnoza.component.function.question.QuestionTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.TestServer;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.exam.activity.PreviewPictureActivity;
import com.zalnoza.app.study.function.exam.fragment.PracticeFragment;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeAnalysisActivity;
import com.zalnoza.component.function.question.activity.CoursePracticeFullScreenActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.activity.ExercisesSkillActivity;
import com.zalnoza.component.function.question.activity.PracticeQuestionsListActivity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.activity.SkillExamActivity;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The exercise engine: answering, exams, results, practice one by one, the skill exam. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseJobsTest {

    @Before
    public void setUp() {
        login();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static Intent exercises(int dataId, int belongType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class);
        i.putExtra("DATA_ID", dataId);
        i.putExtra("BELONG_TYPE", belongType);
        return i;
    }

    /** J60: section 11 (single, single, multiple, judgement): one right, one wrong, a full multiple choice, one left out, then submit. */
    @Test
    public void answerAPracticeSetAndSubmit() {
        ExercisesActivity a = start(exercises(11, 1));
        assertTrue(texts(a), texts(a).contains("成人正常腋温的范围是"));
        answer(a, 0);
        assertEquals("a right answer moves on", 1, a.vpContent.getCurrentItem());
        answer(a, 0);
        assertTrue(texts(page(a)).contains("回答错误"));
        click(a.tvNext);
        answer(a, 0, 1);
        assertEquals(3, a.vpContent.getCurrentItem());
        assertEquals("提交", a.tvNext.getText().toString());
        click(a.tvNext);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否确认提交？"));
        confirm();
        Intent result = next();
        assertEquals(ExercisesResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(11, result.getIntExtra("DATA_ID", 0));
        ExercisesResultActivity r = start(result);
        String shown = texts(r);
        assertTrue(shown, shown.contains("答对2道") && shown.contains("答错1道") && shown.contains("未答1道") && shown.contains("正确率50%"));
    }

    /** J60 on a device whose locale writes decimals with a comma: one of four right reads 25%. */
    @Test
    public void practiceReportOnACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ExercisesActivity a = start(exercises(11, 1));
            answer(a, 0);
            click(a.tvNext);
            click(a.tvNext);
            click(a.tvNext);
            confirm();
            ExercisesResultActivity r = open();
            assertTrue(texts(r), texts(r).contains("正确率25%"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** J61: an exam's report, its ranking against another taker who did better, and the review of the wrong answer. */
    @Test
    public void examReportRankingAndReview() {
        String other = otherUserPosts("/app/question/record/add", "{\"belongType\":2,\"dataId\":1,\"recordSubAddDTOList\":["
                        + "{\"questionId\":1,\"answerFlag\":true,\"userAnswer\":\"0\"},{\"questionId\":2,\"answerFlag\":true,\"userAnswer\":\"1\"}]}",
                "/app/question/add/result", "{\"belongType\":2,\"dataId\":1,\"examUseTime\":300}");
        ExercisesActivity exam = start(exercises(1, 2));
        answer(exam, 0);
        answer(exam, 0);
        click(exam.findViewById(R.id.tv_submit));
        confirm();
        ExercisesResultActivity r = open();
        String shown = texts(r);
        assertTrue(shown, shown.contains("答对1道") && shown.contains("答错1道") && shown.contains("未答6道") && shown.contains("总分8分"));
        assertEquals("1", ((TextView) r.findViewById(R.id.tv_score)).getText().toString());
        click(r.findViewById(R.id.ll_ranking));
        Activity rank = open();
        assertEquals("first", other, ((TextView) rank.findViewById(R.id.tv_middle)).getText().toString());
        assertEquals("second", user.nickName + "|1分", texts(rank.findViewById(R.id.tv_left)).substring(1) + texts(rank.findViewById(R.id.tv_left_score)));
        click(r.binding.tvErr);
        ExercisesActivity review = open();
        assertEquals(1, review.mPageAdapter.getItemCount());
        assertTrue(texts(review), texts(review).contains("测量脉搏首选的部位是") && texts(review).contains("回答错误"));
    }

    /** J62: a free course's lesson practice answered in part shows in the records, continues full screen, and its report reviews the answer. */
    @Test
    public void coursePracticeContinuesFullScreenToTheReport() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CoursePracticeActivity.class);
        i.putExtra("COURSE_ATTRIBUTE_TYPE", 1);
        i.putExtra("COURSE_ID", 1002);
        i.putExtra("RESOURCE_ID", 10021);
        CoursePracticeActivity p = start(i);
        assertTrue(texts(p), texts(p).contains("无菌持物钳浸泡时"));
        clickItem(p.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_option), 0);
        p.finish();
        QuestionRecordNewActivity records = start(QuestionRecordNewActivity.class);
        clickItem(records.findViewById(R.id.rv_list), "课后练习");
        CoursePracticeFullScreenActivity full = open();
        click(full.findViewById(R.id.tv_next));
        confirm();
        ExercisesResultActivity r = open();
        assertTrue(texts(r), texts(r).contains("答错1道"));
        click(r.binding.tvErr);
        Activity review = open();
        assertEquals(CoursePracticeAnalysisActivity.class, review.getClass());
        assertTrue(texts(review), texts(review).contains("回答错误") && texts(review).contains("正确答案"));
    }

    /** J63: the wrong questions of a section one by one, with their answers; one is removed from the wrong set. */
    @Test
    public void practiseWrongQuestionsAndRemoveOne() {
        ExercisesActivity a = start(exercises(11, 1));
        answer(a, 1);
        click(a.tvNext);
        answer(a, 0);
        ToQuestionsHelper.toThisActivityForErr(a, 11, 1, null);
        PracticeQuestionsListActivity p = open();
        assertEquals(2, p.binding.page.getAdapter().getItemCount());
        assertTrue(texts(p), texts(p).contains("成人正常腋温的范围是"));
        click(p.binding.tvDelete);
        confirm();
        assertEquals(1, p.binding.page.getAdapter().getItemCount());
        ToQuestionsHelper.toThisActivityForErr(a, 11, 1, null);
        PracticeQuestionsListActivity again = open();
        assertEquals(1, again.binding.page.getAdapter().getItemCount());
        assertTrue(texts(again), texts(again).contains("测量脉搏首选的部位是"));
    }

    /** The answer review: the all-answers mode pages through every question, the wrong-answers mode through the wrong one alone. */
    @Test
    public void answerReviewShowsAllOrWrongOnly() {
        ExercisesActivity a = start(exercises(11, 1));
        String options = ",optionList:[{optionId:1,optionName:'A',rightFlag:true},{optionId:2,optionName:'B'}]}";
        List<ExercisesResponseEntity> list = new Gson().fromJson("[{questionId:1,questionType:1,singleFlag:true,userHistoryAnswer:'1'" + options
                + ",{questionId:2,questionType:1,singleFlag:true,userHistoryAnswer:'0'" + options + "]", new TypeToken<List<ExercisesResponseEntity>>() {}.getType());
        ToQuestionsHelper.toThisForShowAnswer(a, list, PracticeQuestionsConst.FromType.TYPE_LOOK_ANSWER_ALL);
        assertEquals(2, ((PracticeQuestionsListActivity) open()).binding.page.getAdapter().getItemCount());
        ToQuestionsHelper.toThisForShowAnswer(a, list, PracticeQuestionsConst.FromType.TYPE_LOOK_ANSWER_ERR);
        assertEquals(1, ((PracticeQuestionsListActivity) open()).binding.page.getAdapter().getItemCount());
    }

    /** The sub-questions of a case question carry their parent's title audio and title video, each in its own list. */
    @Test
    public void caseSubQuestionsKeepParentAudioAndVideo() {
        ExercisesResponseEntity parent = new Gson().fromJson("{questionType:3,titleAudioList:[{playUrl:'a.mp3'}],titleVideoList:[{playUrl:'v.mp4'}],questionList:[{optionList:[]}]}", ExercisesResponseEntity.class);
        ExercisesResponseEntityHelper.ResultBean[] result = new ExercisesResponseEntityHelper.ResultBean[1];
        ExercisesResponseEntityHelper.configData(new ArrayList<>(List.of(parent)), bean -> result[0] = bean);
        TestServer.idleUntil(() -> result[0] != null);
        ExercisesResponseEntity sub = result[0].dataList.get(0);
        assertEquals("a.mp3", sub.parentTitleAudioList.get(0).playUrl);
        assertEquals("v.mp4", sub.parentTitleVideoList.get(0).playUrl);
    }

    /** J64: the skill exam runs stage by stage; finishing a stage moves on, and submitting early asks first and then for the share. */
    @Test
    public void skillExamRunsByStages() {
        SkillExamActivity rules = start(SkillExamActivity.class);
        click(rules.findViewById(R.id.tv_begin_exam));
        ExercisesSkillActivity exam = open();
        assertTrue(texts(exam), texts(exam).contains("无菌持物钳浸泡时") && exam.tvTitle.getText().toString().startsWith("倒计时"));
        answer(exam, 1);
        answer(exam, 1);
        answer(exam, 0);
        assertTrue(texts(exam), texts(exam).contains("该患者休息时宜采取的体位是"));
        click(exam.findViewById(R.id.tv_submit));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您还有未作答的试题，是否确认交卷？"));
        confirm();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("分享完成才能交卷哦~"));
    }

    /** J65: the picture in a question opens full screen; a tap closes it. */
    @Test
    public void questionPictureOpensFullScreen() {
        ExercisesActivity a = start(exercises(22, 1));
        click(a.tvNext);
        TextView title = page(a).findViewById(R.id.tv_title);
        ClickableSpan[] pictures = ((Spanned) title.getText()).getSpans(0, title.getText().length(), ClickableSpan.class);
        pictures[0].onClick(title);
        Activity picture = open();
        assertEquals(PreviewPictureActivity.class, picture.getClass());
        assertNull(ShadowToast.getTextOfLatestToast());
        View image = picture.findViewById(R.id.iv_image);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        TestServer.idle(600);
        assertTrue(picture.isFinishing());
    }

    /** A multiple choice with only some of the right options is wrong, and shows the full answer. */
    @Test
    public void partOfAMultipleChoiceIsWrong() {
        ExercisesActivity a = start(exercises(21, 1));
        answer(a, 0, 1);
        String shown = texts(page(a));
        assertTrue(shown, shown.contains("回答错误") && shown.contains("ABD") && shown.contains("AB|"));
    }

    /** An error report needs a type or some words; a described error is sent and the form closes. */
    @Test
    public void errorReportNeedsATypeOrWords() {
        ExercisesActivity a = start(exercises(11, 1));
        answer(a, 1);
        click(page(a).findViewById(R.id.tv_put_right));
        android.app.Dialog form = dialog();
        View submit = form.findViewById(R.id.tv_submit);
        clickText(form.getWindow().getDecorView(), "题干或选项错误");
        assertFalse(submit.isEnabled());
        ((TextView) form.findViewById(R.id.et_input)).setText("选项B的温度写错了");
        click(submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isShowing());
    }

    /** Handing in an exam asks first; cancelling keeps the exam open and sends nothing. */
    @Test
    public void cancelledHandInKeepsTheExam() {
        ExercisesActivity exam = start(exercises(1, 2));
        click(exam.findViewById(R.id.tv_submit));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否确认提交？"));
        click(dialog().findViewById(R.id.tv_cancel));
        assertFalse(exam.isFinishing());
        assertNull(next());
    }

    /** A restarted exam shows its questions afresh, and an answer given after the restart counts in the report. */
    @Test
    public void restartedExamCountsTheNewAnswers() {
        ExercisesActivity exam = start(exercises(3, 2));
        answer(exam, 0);
        TestServer.idle(300);
        click(exam.tvTitle);
        click(dialog().findViewById(R.id.tv_restart));
        assertEquals(0, exam.vpContent.getCurrentItem());
        answer(exam, 1);
        click(exam.findViewById(R.id.tv_submit));
        confirm();
        ExercisesResultActivity r = open();
        assertTrue(texts(r), texts(r).contains("答对1道") && texts(r).contains("答错0道"));
    }

    /** An exam hands in its result when its time runs out (the answers are not sent first, as a confirmed submit sends them). */
    @Test
    public void examHandsInWhenTimeRunsOut() {
        ExercisesActivity exam = start(exercises(1, 2));
        answer(exam, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        idle();
        ExercisesResultActivity r = open();
        assertTrue(texts(r), texts(r).contains("答题报告") && texts(r).contains("答对0道"));
    }

    /** J60's old practice screen: section 51's first question has a title video and a title audio, and both show at once. */
    @Test
    public void oldPracticeShowsTitleVideoAndAudioTogether() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class).putExtra("belongType", 1).putExtra("unitId", 51);
        PracticeActivity a = start(i);
        ViewGroup media = find(a.getSupportFragmentManager(), PracticeFragment.class).getView().findViewById(R.id.fl_media);
        assertEquals(2, media.getChildCount());
    }

    /** A paid paper stays locked: the server refuses its questions. */
    @Test
    public void paidPaperStaysLocked() {
        ExercisesActivity exam = start(exercises(2, 2));
        assertEquals("请先购买后再做题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, exam.mPageAdapter.getItemCount());
    }

    /** An expired login (14004) sends the user to log in. */
    @Test
    public void expiredLoginGoesToLogin() {
        SPHelper.putString(UserInfoEnum.TOKEN.name(), "expired");
        start(exercises(11, 1));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
