package com.zalnoza.component.function.question;

import static com.zalnoza.component.function.question.QuestionTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.function.exercises.activity.HighExamActivity;
import com.zalnoza.app.study.function.exercises.activity.MachineMockExamActivity;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.HomeworkActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.activity.SkillExamActivity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.fragment.QuestionChapterFragment;
import com.zalnoza.component.function.question.fragment.QuestionExamFragment;
import com.zalnoza.component.function.question.fragment.QuestionFragment;
import com.zalnoza.component.function.question.fragment.QuestionLibraryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question bank: the question tab and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest {

    @Before
    public void setUp() {
        login();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static String screen(Intent i) {
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static View tab(MainActivity main) {
        return find(main.getSupportFragmentManager(), QuestionFragment.class).getView();
    }

    /** The screen the question tab's menu item opens. */
    private static <T extends Activity> T menu(String item) {
        clickItem(tab(questionTab()).findViewById(R.id.rv_list), item);
        return open();
    }

    private static RecyclerView list(MainActivity main, Class<? extends androidx.fragment.app.Fragment> tab) {
        return find(main.getSupportFragmentManager(), tab).getView().findViewById(R.id.rv_list);
    }

    private static ExercisesActivity practise(int dataId, int belongType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class);
        i.putExtra("DATA_ID", dataId);
        i.putExtra("BELONG_TYPE", belongType);
        return start(i);
    }

    /** J50: the major, the menu and the bottom tabs; the major name opens the major choice, and another major reloads the tab. */
    @Test
    public void questionTabShowsMajorMenuAndTabs() {
        MainActivity main = questionTab();
        String shown = texts(tab(main));
        for (String s : new String[]{"护士执业资格", "我的错题", "我的收藏", "做题记录", "每日一测", "课后练习", "高频考点", "技能题库",
                "章节练习", "精品题库", "试卷模拟", "基础护理学", "护士资格 历年真题", "护士资格 模拟试卷一"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        click(tab(main).findViewById(R.id.tv_selected_major));
        Activity majors = open();
        clickText(majors.getWindow().getDecorView(), "药学");
        clickText(majors.getWindow().getDecorView(), "执业西药师");
        assertTrue(majors.isFinishing());
        shown = texts(tab(main));
        assertTrue(shown, shown.contains("执业西药师") && shown.contains("药学基础") && shown.contains("执业药师 历年真题") && !shown.contains("基础护理学"));
    }

    /** J51: a chapter lists its sections; a section opens its practice. */
    @Test
    public void chapterOpensSectionPractice() {
        MainActivity main = questionTab();
        clickItem(list(main, QuestionChapterFragment.class), 0);
        Activity detail = open();
        assertTrue(texts(detail), texts(detail).contains("生命体征") && texts(detail).contains("医院感染的预防与控制"));
        clickItem(detail.findViewById(R.id.rv_list), 1);
        Intent i = next();
        assertEquals("ExercisesActivity", screen(i));
        assertEquals(12, i.getIntExtra("DATA_ID", 0));
        assertEquals(1, i.getIntExtra("BELONG_TYPE", 0));
    }

    /** J52: a free library opens its units and a unit its practice; a paid one opens its sale page, a claimable one the claim page. */
    @Test
    public void librariesOpenByTheirSale() {
        MainActivity main = questionTab();
        RecyclerView libraries = list(main, QuestionLibraryFragment.class);
        clickItem(libraries, 1);
        assertEquals("ExercisesLibraryActivity", screen(next()));
        clickItem(libraries, 2);
        assertEquals("GetFreeCourseActivity", screen(next()));
        clickItem(libraries, 0);
        Activity units = open();
        assertTrue(texts(units), texts(units).contains("2020年真题") && texts(units).contains("2019年真题"));
        clickItem(units.findViewById(R.id.rv_list), 0);
        Intent i = next();
        assertEquals("ExercisesActivity", screen(i));
        assertEquals(101, i.getIntExtra("DATA_ID", 0));
        assertEquals(3, i.getIntExtra("BELONG_TYPE", 0));
    }

    /** J53: a free paper starts its timed exam; a paid paper stays locked and opens the checkout. */
    @Test
    public void examPapersStartOrStayLocked() {
        MainActivity main = questionTab();
        RecyclerView papers = list(main, QuestionExamFragment.class);
        clickItem(papers, 1);
        Intent pay = next();
        assertEquals("PaymentPlatformActivity", screen(pay));
        clickItem(papers, 0);
        Intent i = next();
        assertEquals("ExercisesActivity", screen(i));
        assertEquals(2, i.getIntExtra("BELONG_TYPE", 0));
        ExercisesActivity exam = start(i);
        assertTrue(texts(exam), exam.tvTitle.getText().toString().startsWith("倒计时"));
    }

    /** J54: the menu's daily test opens today's questions. */
    @Test
    public void dailyTestOpensTodaysQuestions() {
        MainActivity main = questionTab();
        clickItem(tab(main).findViewById(R.id.rv_list), "每日一测");
        Intent i = next();
        assertEquals("ExercisesActivity", screen(i));
        assertEquals(9, i.getIntExtra("BELONG_TYPE", 0));
        ExercisesActivity daily = start(i);
        assertEquals(3, daily.mPageAdapter.getItemCount());
    }

    /** J55 (its menu item shows only through the deprecated major-list call, so it starts here): a subject from the drawer shows the exam's rules; starting it opens a timed exam of drawn questions. */
    @Test
    public void machineMockExamDrawsATimedExam() {
        MachineMockExamActivity mock = start(MachineMockExamActivity.class);
        assertTrue(texts(mock), texts(mock).contains("护士资格 模拟试卷一"));
        click(mock.findViewById(R.id.tv_create));
        clickItem(dialog().findViewById(R.id.rv_list), 1);
        Activity detail = open();
        assertTrue(texts(detail), texts(detail).contains("10分钟  5题") && texts(detail).contains("30分及格（满分50分）"));
        click(detail.findViewById(R.id.iv_start));
        Intent i = next();
        assertEquals(4, i.getIntExtra("BELONG_TYPE", 0));
        ExercisesActivity exam = start(i);
        assertEquals(5, exam.mPageAdapter.getItemCount());
    }

    /** J56: the chapters with points, then the chapter's knowledge cards. */
    @Test
    public void highFrequencyPointsByChapter() {
        HighExamActivity high = menu("高频考点");
        clickItem(high.findViewById(R.id.rv_list), 1);
        Activity cards = open();
        assertTrue(texts(cards), texts(cards).contains("急性肺水肿取端坐位两腿下垂"));
        // The card's title and content show inside the card, under its background image.
        assertTrue(cards.findViewById(R.id.tv_title).getGlobalVisibleRect(new Rect()) && cards.findViewById(R.id.tv_content).getGlobalVisibleRect(new Rect()));
    }

    /** J57: the rules page starts the staged skill exam. */
    @Test
    public void skillBankStartsTheSkillExam() {
        SkillExamActivity skill = menu("技能题库");
        click(skill.findViewById(R.id.tv_begin_exam));
        assertEquals("ExercisesSkillActivity", screen(next()));
    }

    /** J58: a section answered in part shows in the records and continues; clearing empties them. */
    @Test
    public void practiceRecordsContinueAndClear() {
        ExercisesActivity a = practise(11, 1);
        answer(a, 1);
        a.finish();
        QuestionRecordNewActivity records = menu("做题记录");
        assertTrue(texts(records), texts(records).contains("生命体征") && texts(records).contains("继续做题"));
        clickItem(records.findViewById(R.id.rv_list), 0);
        Intent i = next();
        assertEquals(11, i.getIntExtra("DATA_ID", 0));
        click(records.findViewById(R.id.tv_clear));
        confirm();
        assertTrue(texts(records), texts(records).contains("暂无做题记录"));
    }

    /** J59: a question marked as favourite shows under its chapter and opens for practice. */
    @Test
    public void favouriteQuestionShowsInFavourites() {
        ExercisesActivity a = practise(11, 1);
        click(a.tvFavorite);
        a.finish();
        QuestionCollectedActivity fav = menu("我的收藏");
        assertTrue(texts(fav), texts(fav).contains("基础护理学") && texts(fav).contains("生命体征"));
        clickItem(find(fav.getSupportFragmentManager(), com.zalnoza.component.function.question.fragment.QuestionCollectedChapterFragment.class).getView().findViewById(R.id.rv_list), "生命体征");
        Activity practice = open();
        assertTrue(texts(practice), texts(practice).contains("成人正常腋温的范围是"));
    }

    /** Wrong-question sets: a wrong answer shows under its section and opens for practice. */
    @Test
    public void wrongAnswerShowsInWrongSet() {
        ExercisesActivity a = practise(11, 1);
        answer(a, 1);
        a.finish();
        WrongQuestionSetActivity wrong = menu("我的错题");
        assertTrue(texts(wrong), texts(wrong).contains("基础护理学"));
        clickItem(find(wrong.getSupportFragmentManager(), com.zalnoza.component.function.question.fragment.WrongQuestionChapterFragment.class).getView().findViewById(R.id.rv_list), "生命体征");
        Activity practice = open();
        assertTrue(texts(practice), texts(practice).contains("成人正常腋温的范围是"));
    }

    /** A chapter header of the favourites and of the wrong set folds on a tap and unfolds on the next, its arrow turning to match. */
    @Test
    public void chapterHeaderArrowFollowsFolding() {
        ExercisesActivity a = practise(11, 1);
        click(a.tvFavorite);
        answer(a, 1);
        a.finish();
        ExercisesActivity unit = practise(101, 3);
        answer(unit, 1);
        click(unit.tvNext);
        click(unit.tvFavorite);
        unit.finish();
        QuestionCollectedActivity fav = menu("我的收藏");
        turnsArrow(find(fav.getSupportFragmentManager(), com.zalnoza.component.function.question.fragment.QuestionCollectedChapterFragment.class).getView());
        ((ViewPager2) fav.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        idle();
        turnsArrow(find(fav.getSupportFragmentManager(), com.zalnoza.component.function.question.fragment.QuestionCollectedLibraryFragment.class).getView());
        WrongQuestionSetActivity wrong = menu("我的错题");
        turnsArrow(find(wrong.getSupportFragmentManager(), com.zalnoza.component.function.question.fragment.WrongQuestionChapterFragment.class).getView());
        ((ViewPager2) wrong.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        idle();
        turnsArrow(find(wrong.getSupportFragmentManager(), com.zalnoza.component.function.question.fragment.WrongQuestionLibraryFragment.class).getView());
    }

    /** Taps the first chapter twice: the tapped arrow turns to the folded angle, then back to the open one. */
    private static void turnsArrow(View tab) {
        RecyclerView chapters = tab.findViewById(R.id.rv_list);
        int rows = chapters.getAdapter().getItemCount();
        for (float angle : new float[]{-90, 0}) {
            View arrow = layout(chapters).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_arrow);
            clickItem(chapters, 0);
            assertEquals(angle, arrow.getRotation(), 0);
        }
        assertEquals(rows, chapters.getAdapter().getItemCount());
    }

    /** After-class homework: the papers of free or owned courses; a paper opens its practice. */
    @Test
    public void homeworkListsCoursePapers() {
        HomeworkActivity hw = menu("课后练习");
        assertTrue(texts(hw), texts(hw).contains("考点2 静脉输液反应 小测"));
        assertFalse(texts(hw), texts(hw).contains("给药护理 阶段测试"));
        click(hw.findViewById(R.id.tv_begin_question));
        Intent i = next();
        assertEquals(504, i.getIntExtra("DATA_ID", 0));
        assertEquals(7, i.getIntExtra("BELONG_TYPE", 0));
    }
}
