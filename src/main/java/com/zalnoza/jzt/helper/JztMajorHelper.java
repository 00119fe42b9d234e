/*
 * Stores the chosen major in SPHelper preferences and picks the home activity from its saved
 * company id: only MAJOR_EXTERNAL_JZT leads to JztMainActivity, any other value to MainActivity.
 * Every navigation here clears the task, leaving the new home page as the only activity.
 */
package com.zalnoza.jzt.helper;

import android.app.Activity;
import android.content.Intent;

import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.MajorExternalCompanyConst;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.jzt.JztMainActivity;

/**
 * 专业所属的外部公司为 jzt 时，首页是 JztMainActivity
 */
public class JztMajorHelper {

    private static final String KEY_MAJOR_COMPANY_ID = "pref_select_major_company_id";

    /**
     * 当前选择的专业是否属于 jzt
     */
    public static boolean isJztMajor() {
        // With no saved company, the default MAJOR_EXTERNAL_RMYX counts as not jzt.
        return isJztMajor(SPHelper.getInt(KEY_MAJOR_COMPANY_ID, MajorExternalCompanyConst.MAJOR_EXTERNAL_RMYX));
    }

    public static boolean isJztMajor(int companyId) {
        return companyId == MajorExternalCompanyConst.MAJOR_EXTERNAL_JZT;
    }

    /**
     * 保存选择的专业及其所属公司
     */
    public static void saveMajor(int parentMajorId, int majorId, String majorName, int companyId) {
        SPHelper.putInt("pref_selectmajor_parentid", parentMajorId);
        SPHelper.putInt("pref_select_major_id", majorId);
        SPHelper.putString("pref_selectmajor_coursename", majorName);
        // Read back by isJztMajor() through the same key.
        SPHelper.putInt(KEY_MAJOR_COMPANY_ID, companyId);
    }

    /**
     * 按当前专业进入对应的首页，并关闭其余页面
     */
    public static void toMainPage(Activity activity) {
        startMain(activity, isJztMajor() ? JztMainActivity.class : MainActivity.class);
    }

    public static void turnToJztPage(Activity activity) {
        // Goes to JztMainActivity whatever major is saved.
        startMain(activity, JztMainActivity.class);
    }

    private static void startMain(Activity activity, Class<? extends Activity> cls) {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair finishes every activity in
        // the task before starting cls.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
