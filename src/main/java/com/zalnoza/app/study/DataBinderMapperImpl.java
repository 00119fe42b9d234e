/*
 * Maps Android layout resource ids and root-view tag strings to binding classes, so that a view
 * inflated from one of 89 layouts can be wrapped in its matching binding object. A resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local id from 1 to 89. That
 * local id selects a switch case, which checks the root view's tag before constructing the
 * binding. The reverse direction, from tag string to resource id, goes through
 * InnerLayoutIdLookup, and binding-variable ids are turned back into names through InnerBrLookup.
 * All tables are static and filled once in static initializers, so instances of the mapper carry
 * no state of their own.
 */
package com.zalnoza.app.study;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.databinding.ActivityAuditionBindingImpl;
import com.zalnoza.app.study.databinding.ActivityBalanceNewBindingImpl;
import com.zalnoza.app.study.databinding.ActivityCoursePracticeAnalysisBindingImpl;
import com.zalnoza.app.study.databinding.ActivityCoursePracticeNewBindingImpl;
import com.zalnoza.app.study.databinding.ActivityDragonBoatBindingImpl;
import com.zalnoza.app.study.databinding.ActivityExercisesResultBindingImpl;
import com.zalnoza.app.study.databinding.ActivityFaceToFaceDetailBindingImpl;
import com.zalnoza.app.study.databinding.ActivityFaceToFaceDetailScrollBindingImpl;
import com.zalnoza.app.study.databinding.ActivityHomeworkBindingImpl;
import com.zalnoza.app.study.databinding.ActivityMyDiscountCouponBindingImpl;
import com.zalnoza.app.study.databinding.ActivityMyHistoryDiscountCouponBindingImpl;
import com.zalnoza.app.study.databinding.ActivityNewSkinBindingImpl;
import com.zalnoza.app.study.databinding.ActivityPlayerAuditionBindingImpl;
import com.zalnoza.app.study.databinding.ActivityPracticeQuestionsBindingImpl;
import com.zalnoza.app.study.databinding.ActivitySetBaseUrlBindingImpl;
import com.zalnoza.app.study.databinding.DialogOpenMapBindingImpl;
import com.zalnoza.app.study.databinding.DialogPaySelectCouponBindingImpl;
import com.zalnoza.app.study.databinding.DialogPaySuccessBindingImpl;
import com.zalnoza.app.study.databinding.DialogRedressQuestionBindingImpl;
import com.zalnoza.app.study.databinding.DialogSelectPayTypeBindingImpl;
import com.zalnoza.app.study.databinding.DialogShareCopyBindingImpl;
import com.zalnoza.app.study.databinding.DialogShareInviteBindingImpl;
import com.zalnoza.app.study.databinding.DialogShareNoPlayBindingImpl;
import com.zalnoza.app.study.databinding.DialogShareNoPlayPosterEnableBindingImpl;
import com.zalnoza.app.study.databinding.FragmentAnswerBindingImpl;
import com.zalnoza.app.study.databinding.FragmentCategoryCourseFaceToFaceItemBindingImpl;
import com.zalnoza.app.study.databinding.FragmentCategoryCourseFaceToFaceItemListBindingImpl;
import com.zalnoza.app.study.databinding.FragmentCategoryCourseFaceToFaceNewBindingImpl;
import com.zalnoza.app.study.databinding.FragmentExercisesBindingImpl;
import com.zalnoza.app.study.databinding.FragmentFaceToFaceCourseCatalogBindingImpl;
import com.zalnoza.app.study.databinding.FragmentFaceToFaceCourseInfoBindingImpl;
import com.zalnoza.app.study.databinding.FragmentFaceToFaceItemBindingImpl;
import com.zalnoza.app.study.databinding.FragmentHomeNewsBindingImpl;
import com.zalnoza.app.study.databinding.FragmentHomeWorkBindingImpl;
import com.zalnoza.app.study.databinding.FragmentHomeworkCollectedBindingImpl;
import com.zalnoza.app.study.databinding.FragmentPracticeQuestionsBindingImpl;
import com.zalnoza.app.study.databinding.HeaderStudyResultBindingImpl;
import com.zalnoza.app.study.databinding.ItemAddErrImageBindingImpl;
import com.zalnoza.app.study.databinding.ItemAnswerCourseBindingImpl;
import com.zalnoza.app.study.databinding.ItemAnswerCourseItemBindingImpl;
import com.zalnoza.app.study.databinding.ItemAnswerCourseResourceExerciseBindingImpl;
import com.zalnoza.app.study.databinding.ItemAnswerCourseRootNodeProviderBindingImpl;
import com.zalnoza.app.study.databinding.ItemAnswerQuestionPaperBindingImpl;
import com.zalnoza.app.study.databinding.ItemAuditionCommendBindingImpl;
import com.zalnoza.app.study.databinding.ItemBaseUrlBindingImpl;
import com.zalnoza.app.study.databinding.ItemCourseQuestionCollectedCourseNodeBindingImpl;
import com.zalnoza.app.study.databinding.ItemCourseQuestionCollectedExerciseNodeBindingImpl;
import com.zalnoza.app.study.databinding.ItemCourseQuestionCollectedPaperNodeBindingImpl;
import com.zalnoza.app.study.databinding.ItemCourseQuestionCollectedResourceNodeBindingImpl;
import com.zalnoza.app.study.databinding.ItemCourseQuestionCollectedRootNodeProviderBindingImpl;
import com.zalnoza.app.study.databinding.ItemExercisesAnswerCardBindingImpl;
import com.zalnoza.app.study.databinding.ItemExercisesOptionBindingImpl;
import com.zalnoza.app.study.databinding.ItemFaceToFaceAreaBindingImpl;
import com.zalnoza.app.study.databinding.ItemFaceToFaceBindingImpl;
import com.zalnoza.app.study.databinding.ItemFaceToFaceCatalogBindingImpl;
import com.zalnoza.app.study.databinding.ItemFaceToFaceTeacherBindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewBindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewDragonBoatBindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewPartyBuildingBindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeLiveListNewYear22BindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeworkCourseResourceExerciseBindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeworkQuestionPaperBindingImpl;
import com.zalnoza.app.study.databinding.ItemHomeworkResourcesBindingImpl;
import com.zalnoza.app.study.databinding.ItemMyCouponBindingImpl;
import com.zalnoza.app.study.databinding.ItemNewsBindingImpl;
import com.zalnoza.app.study.databinding.ItemNewsDragonBoatBindingImpl;
import com.zalnoza.app.study.databinding.ItemNewsNewYear22BindingImpl;
import com.zalnoza.app.study.databinding.ItemNewsNewYearBindingImpl;
import com.zalnoza.app.study.databinding.ItemNewsPartyBuildingBindingImpl;
import com.zalnoza.app.study.databinding.ItemNewsSkinBindingImpl;
import com.zalnoza.app.study.databinding.ItemPayCouponBindingImpl;
import com.zalnoza.app.study.databinding.LayoutCountDownBindingImpl;
import com.zalnoza.app.study.databinding.LayoutCourseInfoAddressBindingImpl;
import com.zalnoza.app.study.databinding.LayoutCourseInfoServerBindingImpl;
import com.zalnoza.app.study.databinding.LayoutEmptyListDataBindingImpl;
import com.zalnoza.app.study.databinding.LayoutEmptyListDataWarpContentBindingImpl;
import com.zalnoza.app.study.databinding.LayoutEmptyListDataWhiteBgBindingImpl;
import com.zalnoza.app.study.databinding.LayoutExercisesAnswerBindingImpl;
import com.zalnoza.app.study.databinding.LayoutExercisesAnswerNewBindingImpl;
import com.zalnoza.app.study.databinding.LayoutHomeNewsBindingImpl;
import com.zalnoza.app.study.databinding.LayoutHomeNewsDragonBoatBindingImpl;
import com.zalnoza.app.study.databinding.LayoutHomeNewsNewYear22BindingImpl;
import com.zalnoza.app.study.databinding.LayoutHomeNewsNewYearBindingImpl;
import com.zalnoza.app.study.databinding.LayoutHomeNewsPartyBuildingBindingImpl;
import com.zalnoza.app.study.databinding.LayoutHomeNewsSkinBindingImpl;
import com.zalnoza.app.study.databinding.LayoutItemHomeLiveListBindingImpl;
import com.zalnoza.app.study.databinding.LayoutItemHomeLiveListNewBindingImpl;
import com.zalnoza.app.study.databinding.UpgradeDialogBindingImpl;
import com.zalnoza.app.study.databinding.ViewLiveToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so all instances share the same lookup tables. The local constants below
 * are used only as values in INTERNAL_LAYOUT_ID_LOOKUP and as case labels in the single-view
 * getDataBinder. They must stay positive and distinct, with 0 kept free to mean an unknown layout.
 * Adding a layout takes four matching edits: a new constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
 * put in InnerLayoutIdLookup.sKeys with its tag string, and a switch case that checks the same tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 89 and follow the alphabetical order of the layout file
   * names. The value 0 is never assigned because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats anything not above 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYAUDITION = 1;

  private static final int LAYOUT_ACTIVITYBALANCENEW = 2;

  private static final int LAYOUT_ACTIVITYCOURSEPRACTICEANALYSIS = 3;

  private static final int LAYOUT_ACTIVITYCOURSEPRACTICENEW = 4;

  private static final int LAYOUT_ACTIVITYDRAGONBOAT = 5;

  private static final int LAYOUT_ACTIVITYEXERCISESRESULT = 6;

  private static final int LAYOUT_ACTIVITYFACETOFACEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYFACETOFACEDETAILSCROLL = 8;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 9;

  private static final int LAYOUT_ACTIVITYMYDISCOUNTCOUPON = 10;

  private static final int LAYOUT_ACTIVITYMYHISTORYDISCOUNTCOUPON = 11;

  private static final int LAYOUT_ACTIVITYNEWSKIN = 12;

  private static final int LAYOUT_ACTIVITYPLAYERAUDITION = 13;

  private static final int LAYOUT_ACTIVITYPRACTICEQUESTIONS = 14;

  private static final int LAYOUT_ACTIVITYSETBASEURL = 15;

  /**
   * Dialog layouts take local ids 16 through 24, directly after the activity layouts that end at
   * 15. The numbers carry no meaning beyond being unique keys for the switch.
   */
  private static final int LAYOUT_DIALOGOPENMAP = 16;

  private static final int LAYOUT_DIALOGPAYSELECTCOUPON = 17;

  private static final int LAYOUT_DIALOGPAYSUCCESS = 18;

  private static final int LAYOUT_DIALOGREDRESSQUESTION = 19;

  private static final int LAYOUT_DIALOGSELECTPAYTYPE = 20;

  private static final int LAYOUT_DIALOGSHARECOPY = 21;

  private static final int LAYOUT_DIALOGSHAREINVITE = 22;

  private static final int LAYOUT_DIALOGSHARENOPLAY = 23;

  private static final int LAYOUT_DIALOGSHARENOPLAYPOSTERENABLE = 24;

  /**
   * Fragment layouts take 25 through 36. FRAGMENTHOMEWORK (34) sorts before
   * FRAGMENTHOMEWORKCOLLECTED (35) because the file name "fragment_home_work" has an underscore
   * where the other has "w", and the underscore sorts first.
   */
  private static final int LAYOUT_FRAGMENTANSWER = 25;

  private static final int LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEM = 26;

  private static final int LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEMLIST = 27;

  private static final int LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACENEW = 28;

  private static final int LAYOUT_FRAGMENTEXERCISES = 29;

  private static final int LAYOUT_FRAGMENTFACETOFACECOURSECATALOG = 30;

  private static final int LAYOUT_FRAGMENTFACETOFACECOURSEINFO = 31;

  private static final int LAYOUT_FRAGMENTFACETOFACEITEM = 32;

  private static final int LAYOUT_FRAGMENTHOMENEWS = 33;

  private static final int LAYOUT_FRAGMENTHOMEWORK = 34;

  private static final int LAYOUT_FRAGMENTHOMEWORKCOLLECTED = 35;

  private static final int LAYOUT_FRAGMENTPRACTICEQUESTIONS = 36;

  private static final int LAYOUT_HEADERSTUDYRESULT = 37;

  /**
   * Item layouts span 38 through 71, the largest block. For example, ITEMNEWS is 65 and its
   * variants follow it at 66 to 70 in file-name order.
   */
  private static final int LAYOUT_ITEMADDERRIMAGE = 38;

  private static final int LAYOUT_ITEMANSWERCOURSE = 39;

  private static final int LAYOUT_ITEMANSWERCOURSEITEM = 40;

  private static final int LAYOUT_ITEMANSWERCOURSERESOURCEEXERCISE = 41;

  private static final int LAYOUT_ITEMANSWERCOURSEROOTNODEPROVIDER = 42;

  private static final int LAYOUT_ITEMANSWERQUESTIONPAPER = 43;

  private static final int LAYOUT_ITEMAUDITIONCOMMEND = 44;

  private static final int LAYOUT_ITEMBASEURL = 45;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDCOURSENODE = 46;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDEXERCISENODE = 47;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDPAPERNODE = 48;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDRESOURCENODE = 49;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDROOTNODEPROVIDER = 50;

  private static final int LAYOUT_ITEMEXERCISESANSWERCARD = 51;

  private static final int LAYOUT_ITEMEXERCISESOPTION = 52;

  /**
   * ITEMFACETOFACE (53) precedes ITEMFACETOFACEAREA (54) because "item_face_to_face" is a prefix
   * of "item_face_to_face_area", so it sorts first even though the constant names suggest
   * otherwise.
   */
  private static final int LAYOUT_ITEMFACETOFACE = 53;

  private static final int LAYOUT_ITEMFACETOFACEAREA = 54;

  private static final int LAYOUT_ITEMFACETOFACECATALOG = 55;

  private static final int LAYOUT_ITEMFACETOFACETEACHER = 56;

  private static final int LAYOUT_ITEMHOMELIVELISTNEW = 57;

  private static final int LAYOUT_ITEMHOMELIVELISTNEWDRAGONBOAT = 58;

  private static final int LAYOUT_ITEMHOMELIVELISTNEWPARTYBUILDING = 59;

  private static final int LAYOUT_ITEMHOMELIVELISTNEWYEAR22 = 60;

  private static final int LAYOUT_ITEMHOMEWORKCOURSERESOURCEEXERCISE = 61;

  private static final int LAYOUT_ITEMHOMEWORKQUESTIONPAPER = 62;

  private static final int LAYOUT_ITEMHOMEWORKRESOURCES = 63;

  private static final int LAYOUT_ITEMMYCOUPON = 64;

  private static final int LAYOUT_ITEMNEWS = 65;

  private static final int LAYOUT_ITEMNEWSDRAGONBOAT = 66;

  /**
   * ITEMNEWSNEWYEAR (67) and ITEMNEWSNEWYEAR22 (68) are separate layouts. The shorter file name is
   * a prefix of the longer one, so it sorts and numbers first.
   */
  private static final int LAYOUT_ITEMNEWSNEWYEAR = 67;

  private static final int LAYOUT_ITEMNEWSNEWYEAR22 = 68;

  private static final int LAYOUT_ITEMNEWSPARTYBUILDING = 69;

  private static final int LAYOUT_ITEMNEWSSKIN = 70;

  private static final int LAYOUT_ITEMPAYCOUPON = 71;

  /**
   * Layouts whose file names start with "layout_" occupy 72 through 87.
   */
  private static final int LAYOUT_LAYOUTCOUNTDOWN = 72;

  private static final int LAYOUT_LAYOUTCOURSEINFOADDRESS = 73;

  private static final int LAYOUT_LAYOUTCOURSEINFOSERVER = 74;

  private static final int LAYOUT_LAYOUTEMPTYLISTDATA = 75;

  private static final int LAYOUT_LAYOUTEMPTYLISTDATAWARPCONTENT = 76;

  private static final int LAYOUT_LAYOUTEMPTYLISTDATAWHITEBG = 77;

  private static final int LAYOUT_LAYOUTEXERCISESANSWER = 78;

  private static final int LAYOUT_LAYOUTEXERCISESANSWERNEW = 79;

  private static final int LAYOUT_LAYOUTHOMENEWS = 80;

  private static final int LAYOUT_LAYOUTHOMENEWSDRAGONBOAT = 81;

  private static final int LAYOUT_LAYOUTHOMENEWSNEWYEAR = 82;

  private static final int LAYOUT_LAYOUTHOMENEWSNEWYEAR22 = 83;

  private static final int LAYOUT_LAYOUTHOMENEWSPARTYBUILDING = 84;

  private static final int LAYOUT_LAYOUTHOMENEWSSKIN = 85;

  private static final int LAYOUT_LAYOUTITEMHOMELIVELIST = 86;

  private static final int LAYOUT_LAYOUTITEMHOMELIVELISTNEW = 87;

  private static final int LAYOUT_UPGRADEDIALOG = 88;

  /**
   * The highest local id, 89, equals the number of layouts handled and the initial capacity given
   * to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would become 90
   * unless the list is renumbered, and the capacities should grow with it.
   */
  private static final int LAYOUT_VIEWLIVETOOLS = 89;

  /**
   * Keys are R.layout resource ids, which are large and scattered integers, and values are the
   * dense local ids above. A SparseIntArray keeps its keys sorted and finds them by binary search,
   * so a lookup costs about log2(89), roughly 7 comparisons. The capacity of 89 lets the static
   * block insert every entry without the arrays having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the table. Each R.layout id must appear only once, because a second put with the same
    // key replaces the earlier value and would leave one layout's switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audition, LAYOUT_ACTIVITYAUDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_new, LAYOUT_ACTIVITYBALANCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_practice_analysis, LAYOUT_ACTIVITYCOURSEPRACTICEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_practice_new, LAYOUT_ACTIVITYCOURSEPRACTICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dragon_boat, LAYOUT_ACTIVITYDRAGONBOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercises_result, LAYOUT_ACTIVITYEXERCISESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_to_face_detail, LAYOUT_ACTIVITYFACETOFACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_to_face_detail_scroll, LAYOUT_ACTIVITYFACETOFACEDETAILSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_discount_coupon, LAYOUT_ACTIVITYMYDISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_history_discount_coupon, LAYOUT_ACTIVITYMYHISTORYDISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_skin, LAYOUT_ACTIVITYNEWSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_audition, LAYOUT_ACTIVITYPLAYERAUDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_questions, LAYOUT_ACTIVITYPRACTICEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_base_url, LAYOUT_ACTIVITYSETBASEURL);
    // From this put on, a dialog_open_map resource id resolves to 16, and getDataBinder then
    // expects the tag "layout/dialog_open_map_0" on the root view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_map, LAYOUT_DIALOGOPENMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_select_coupon, LAYOUT_DIALOGPAYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success, LAYOUT_DIALOGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redress_question, LAYOUT_DIALOGREDRESSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pay_type, LAYOUT_DIALOGSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_copy, LAYOUT_DIALOGSHARECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_invite, LAYOUT_DIALOGSHAREINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_no_play, LAYOUT_DIALOGSHARENOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_no_play_poster_enable, LAYOUT_DIALOGSHARENOPLAYPOSTERENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_course_face_to_face_item, LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_course_face_to_face_item_list, LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_course_face_to_face_new, LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercises, LAYOUT_FRAGMENTEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_to_face_course_catalog, LAYOUT_FRAGMENTFACETOFACECOURSECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_to_face_course_info, LAYOUT_FRAGMENTFACETOFACECOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_to_face_item, LAYOUT_FRAGMENTFACETOFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news, LAYOUT_FRAGMENTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_work, LAYOUT_FRAGMENTHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_collected, LAYOUT_FRAGMENTHOMEWORKCOLLECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_questions, LAYOUT_FRAGMENTPRACTICEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_study_result, LAYOUT_HEADERSTUDYRESULT);
    // The local id sequence keeps climbing across prefix groups. The item block starts here at 38,
    // right after header_study_result at 37.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_err_image, LAYOUT_ITEMADDERRIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course, LAYOUT_ITEMANSWERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course_item, LAYOUT_ITEMANSWERCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course_resource_exercise, LAYOUT_ITEMANSWERCOURSERESOURCEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course_root_node_provider, LAYOUT_ITEMANSWERCOURSEROOTNODEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_question_paper, LAYOUT_ITEMANSWERQUESTIONPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audition_commend, LAYOUT_ITEMAUDITIONCOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_url, LAYOUT_ITEMBASEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_course_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDCOURSENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_exercise_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDEXERCISENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_paper_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDPAPERNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_resource_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDRESOURCENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_root_node_provider, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDROOTNODEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercises_answer_card, LAYOUT_ITEMEXERCISESANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercises_option, LAYOUT_ITEMEXERCISESOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face, LAYOUT_ITEMFACETOFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face_area, LAYOUT_ITEMFACETOFACEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face_catalog, LAYOUT_ITEMFACETOFACECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face_teacher, LAYOUT_ITEMFACETOFACETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live_list_new, LAYOUT_ITEMHOMELIVELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live_list_new_dragon_boat, LAYOUT_ITEMHOMELIVELISTNEWDRAGONBOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live_list_new_party_building, LAYOUT_ITEMHOMELIVELISTNEWPARTYBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live_list_new_year22, LAYOUT_ITEMHOMELIVELISTNEWYEAR22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_course_resource_exercise, LAYOUT_ITEMHOMEWORKCOURSERESOURCEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_question_paper, LAYOUT_ITEMHOMEWORKQUESTIONPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_resources, LAYOUT_ITEMHOMEWORKRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_coupon, LAYOUT_ITEMMYCOUPON);
    // Worked example: R.layout.item_news maps to 65. getDataBinder(component, view,
    // R.layout.item_news) therefore lands in case LAYOUT_ITEMNEWS and succeeds only if the view's
    // tag is the string "layout/item_news_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_dragon_boat, LAYOUT_ITEMNEWSDRAGONBOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_new_year, LAYOUT_ITEMNEWSNEWYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_new_year22, LAYOUT_ITEMNEWSNEWYEAR22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_party_building, LAYOUT_ITEMNEWSPARTYBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_skin, LAYOUT_ITEMNEWSSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_coupon, LAYOUT_ITEMPAYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_count_down, LAYOUT_LAYOUTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_info_address, LAYOUT_LAYOUTCOURSEINFOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_info_server, LAYOUT_LAYOUTCOURSEINFOSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_data, LAYOUT_LAYOUTEMPTYLISTDATA);
    // The file name is spelled "warp_content", and that exact spelling must match the R.layout
    // field and both tag strings used for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_data_warp_content, LAYOUT_LAYOUTEMPTYLISTDATAWARPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_data_white_bg, LAYOUT_LAYOUTEMPTYLISTDATAWHITEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercises_answer, LAYOUT_LAYOUTEXERCISESANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercises_answer_new, LAYOUT_LAYOUTEXERCISESANSWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news, LAYOUT_LAYOUTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news_dragon_boat, LAYOUT_LAYOUTHOMENEWSDRAGONBOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news_new_year, LAYOUT_LAYOUTHOMENEWSNEWYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news_new_year22, LAYOUT_LAYOUTHOMENEWSNEWYEAR22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news_party_building, LAYOUT_LAYOUTHOMENEWSPARTYBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news_skin, LAYOUT_LAYOUTHOMENEWSSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_live_list, LAYOUT_LAYOUTITEMHOMELIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_live_list_new, LAYOUT_LAYOUTITEMHOMELIVELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_dialog, LAYOUT_UPGRADEDIALOG);
    // This is the last of the 89 entries. Any layout id not registered here gets 0 from get, and
    // both getDataBinder overloads then return null without looking at the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_tools, LAYOUT_VIEWLIVETOOLS);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The resource id is mapped to
   * a local id, and an unknown id returns null. The root view must carry a non-null tag, and for a
   * known layout that tag must equal the layout's expected string or an exception is thrown. The
   * view itself must not be null, since getTag is called on it once the layout is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, which the next check relies on to
    // separate foreign layouts from known ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the layout is unknown, control skips to the final return null, so a caller gets null
    // instead of an exception for a layout id this mapper does not hold.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognized, so views from unknown layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException, which is distinct from the
      // IllegalArgumentException used further down for a tag that is present but wrong. This lets
      // the two failures be told apart from their type and message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next.
      // Since every local id from 1 to 89 has a case, a positive localizedLayoutId never reaches
      // the return null below through this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDITION: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // any other characters, compares false and leads to the throw below rather than a
          // ClassCastException.
          if ("layout/activity_audition_0".equals(tag)) {
            return new ActivityAuditionBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found. For a view that has another layout's tag, it reads, for example, "Received:
          // layout/item_news_0".
          throw new IllegalArgumentException("The tag for activity_audition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCENEW: {
          // Every case follows the same two-step pattern: an exact string match on the tag, then
          // construction with the same component and view that were passed in. Only the tag
          // literal and the binding class change from case to case.
          if ("layout/activity_balance_new_0".equals(tag)) {
            return new ActivityBalanceNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEPRACTICEANALYSIS: {
          if ("layout/activity_course_practice_analysis_0".equals(tag)) {
            return new ActivityCoursePracticeAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_practice_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEPRACTICENEW: {
          if ("layout/activity_course_practice_new_0".equals(tag)) {
            return new ActivityCoursePracticeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_practice_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAGONBOAT: {
          if ("layout/activity_dragon_boat_0".equals(tag)) {
            return new ActivityDragonBoatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dragon_boat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISESRESULT: {
          if ("layout/activity_exercises_result_0".equals(tag)) {
            return new ActivityExercisesResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercises_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETOFACEDETAIL: {
          if ("layout/activity_face_to_face_detail_0".equals(tag)) {
            return new ActivityFaceToFaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_to_face_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACETOFACEDETAILSCROLL: {
          // The tag check is exact, so a view tagged "layout/activity_face_to_face_detail_0" fails
          // here even though that string is a prefix of the expected one. It belongs to the case
          // just above.
          if ("layout/activity_face_to_face_detail_scroll_0".equals(tag)) {
            return new ActivityFaceToFaceDetailScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_to_face_detail_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORK: {
          if ("layout/activity_homework_0".equals(tag)) {
            return new ActivityHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDISCOUNTCOUPON: {
          if ("layout/activity_my_discount_coupon_0".equals(tag)) {
            return new ActivityMyDiscountCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_discount_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYHISTORYDISCOUNTCOUPON: {
          if ("layout/activity_my_history_discount_coupon_0".equals(tag)) {
            return new ActivityMyHistoryDiscountCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_history_discount_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSKIN: {
          if ("layout/activity_new_skin_0".equals(tag)) {
            return new ActivityNewSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERAUDITION: {
          if ("layout/activity_player_audition_0".equals(tag)) {
            return new ActivityPlayerAuditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_audition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEQUESTIONS: {
          if ("layout/activity_practice_questions_0".equals(tag)) {
            return new ActivityPracticeQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETBASEURL: {
          if ("layout/activity_set_base_url_0".equals(tag)) {
            return new ActivitySetBaseUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_base_url is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENMAP: {
          // The dialog cases behave exactly like the activity cases. Nothing in this mapper tells
          // a dialog's root view apart from any other root, so only the tag string decides
          // acceptance.
          if ("layout/dialog_open_map_0".equals(tag)) {
            return new DialogOpenMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_map is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSELECTCOUPON: {
          if ("layout/dialog_pay_select_coupon_0".equals(tag)) {
            return new DialogPaySelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESS: {
          if ("layout/dialog_pay_success_0".equals(tag)) {
            return new DialogPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDRESSQUESTION: {
          if ("layout/dialog_redress_question_0".equals(tag)) {
            return new DialogRedressQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redress_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPAYTYPE: {
          if ("layout/dialog_select_pay_type_0".equals(tag)) {
            return new DialogSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARECOPY: {
          if ("layout/dialog_share_copy_0".equals(tag)) {
            return new DialogShareCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREINVITE: {
          if ("layout/dialog_share_invite_0".equals(tag)) {
            return new DialogShareInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARENOPLAY: {
          if ("layout/dialog_share_no_play_0".equals(tag)) {
            return new DialogShareNoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_no_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARENOPLAYPOSTERENABLE: {
          if ("layout/dialog_share_no_play_poster_enable_0".equals(tag)) {
            return new DialogShareNoPlayPosterEnableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_no_play_poster_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWER: {
          if ("layout/fragment_answer_0".equals(tag)) {
            return new FragmentAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEM: {
          if ("layout/fragment_category_course_face_to_face_item_0".equals(tag)) {
            return new FragmentCategoryCourseFaceToFaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_course_face_to_face_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEMLIST: {
          if ("layout/fragment_category_course_face_to_face_item_list_0".equals(tag)) {
            return new FragmentCategoryCourseFaceToFaceItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_course_face_to_face_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACENEW: {
          if ("layout/fragment_category_course_face_to_face_new_0".equals(tag)) {
            return new FragmentCategoryCourseFaceToFaceNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_course_face_to_face_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISES: {
          if ("layout/fragment_exercises_0".equals(tag)) {
            return new FragmentExercisesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACETOFACECOURSECATALOG: {
          if ("layout/fragment_face_to_face_course_catalog_0".equals(tag)) {
            return new FragmentFaceToFaceCourseCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_to_face_course_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACETOFACECOURSEINFO: {
          if ("layout/fragment_face_to_face_course_info_0".equals(tag)) {
            return new FragmentFaceToFaceCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_to_face_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACETOFACEITEM: {
          if ("layout/fragment_face_to_face_item_0".equals(tag)) {
            return new FragmentFaceToFaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_to_face_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEWS: {
          if ("layout/fragment_home_news_0".equals(tag)) {
            return new FragmentHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORK: {
          // The tag uses the file name "fragment_home_work" with an underscore, while the next
          // case expects "fragment_homework_collected" without one. The two cannot match each
          // other's tag.
          if ("layout/fragment_home_work_0".equals(tag)) {
            return new FragmentHomeWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORKCOLLECTED: {
          if ("layout/fragment_homework_collected_0".equals(tag)) {
            return new FragmentHomeworkCollectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_collected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRACTICEQUESTIONS: {
          if ("layout/fragment_practice_questions_0".equals(tag)) {
            return new FragmentPracticeQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_practice_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSTUDYRESULT: {
          if ("layout/header_study_result_0".equals(tag)) {
            // The header layout uses the same tag rule. It is constructed from the view alone plus
            // the component, with no extra arguments.
            return new HeaderStudyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_study_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDERRIMAGE: {
          if ("layout/item_add_err_image_0".equals(tag)) {
            return new ItemAddErrImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_err_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERCOURSE: {
          if ("layout/item_answer_course_0".equals(tag)) {
            return new ItemAnswerCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERCOURSEITEM: {
          if ("layout/item_answer_course_item_0".equals(tag)) {
            return new ItemAnswerCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERCOURSERESOURCEEXERCISE: {
          if ("layout/item_answer_course_resource_exercise_0".equals(tag)) {
            return new ItemAnswerCourseResourceExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_course_resource_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERCOURSEROOTNODEPROVIDER: {
          if ("layout/item_answer_course_root_node_provider_0".equals(tag)) {
            return new ItemAnswerCourseRootNodeProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_course_root_node_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERQUESTIONPAPER: {
          if ("layout/item_answer_question_paper_0".equals(tag)) {
            return new ItemAnswerQuestionPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_question_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDITIONCOMMEND: {
          if ("layout/item_audition_commend_0".equals(tag)) {
            return new ItemAuditionCommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audition_commend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASEURL: {
          if ("layout/item_base_url_0".equals(tag)) {
            return new ItemBaseUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDCOURSENODE: {
          if ("layout/item_course_question_collected_course_node_0".equals(tag)) {
            return new ItemCourseQuestionCollectedCourseNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_question_collected_course_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDEXERCISENODE: {
          if ("layout/item_course_question_collected_exercise_node_0".equals(tag)) {
            return new ItemCourseQuestionCollectedExerciseNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_question_collected_exercise_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDPAPERNODE: {
          if ("layout/item_course_question_collected_paper_node_0".equals(tag)) {
            return new ItemCourseQuestionCollectedPaperNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_question_collected_paper_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDRESOURCENODE: {
          if ("layout/item_course_question_collected_resource_node_0".equals(tag)) {
            return new ItemCourseQuestionCollectedResourceNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_question_collected_resource_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDROOTNODEPROVIDER: {
          if ("layout/item_course_question_collected_root_node_provider_0".equals(tag)) {
            return new ItemCourseQuestionCollectedRootNodeProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_question_collected_root_node_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISESANSWERCARD: {
          if ("layout/item_exercises_answer_card_0".equals(tag)) {
            return new ItemExercisesAnswerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercises_answer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISESOPTION: {
          if ("layout/item_exercises_option_0".equals(tag)) {
            return new ItemExercisesOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercises_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETOFACE: {
          if ("layout/item_face_to_face_0".equals(tag)) {
            return new ItemFaceToFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_to_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETOFACEAREA: {
          if ("layout/item_face_to_face_area_0".equals(tag)) {
            return new ItemFaceToFaceAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_to_face_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETOFACECATALOG: {
          if ("layout/item_face_to_face_catalog_0".equals(tag)) {
            return new ItemFaceToFaceCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_to_face_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACETOFACETEACHER: {
          if ("layout/item_face_to_face_teacher_0".equals(tag)) {
            return new ItemFaceToFaceTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_to_face_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVELISTNEW: {
          // This case expects "layout/item_home_live_list_new_0". A view from
          // layout_item_home_live_list_new carries "layout/layout_item_home_live_list_new_0" and
          // is handled by case 87 instead, so the two similar names never share a binding.
          if ("layout/item_home_live_list_new_0".equals(tag)) {
            return new ItemHomeLiveListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVELISTNEWDRAGONBOAT: {
          if ("layout/item_home_live_list_new_dragon_boat_0".equals(tag)) {
            return new ItemHomeLiveListNewDragonBoatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live_list_new_dragon_boat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVELISTNEWPARTYBUILDING: {
          if ("layout/item_home_live_list_new_party_building_0".equals(tag)) {
            return new ItemHomeLiveListNewPartyBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live_list_new_party_building is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVELISTNEWYEAR22: {
          if ("layout/item_home_live_list_new_year22_0".equals(tag)) {
            // The year22 variant has its own local id, 60, and its own tag, so passing
            // R.layout.item_home_live_list_new with a view tagged for year22 throws here rather
            // than building either binding.
            return new ItemHomeLiveListNewYear22BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live_list_new_year22 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKCOURSERESOURCEEXERCISE: {
          if ("layout/item_homework_course_resource_exercise_0".equals(tag)) {
            return new ItemHomeworkCourseResourceExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_course_resource_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKQUESTIONPAPER: {
          if ("layout/item_homework_question_paper_0".equals(tag)) {
            return new ItemHomeworkQuestionPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_question_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORKRESOURCES: {
          if ("layout/item_homework_resources_0".equals(tag)) {
            return new ItemHomeworkResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homework_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOUPON: {
          if ("layout/item_my_coupon_0".equals(tag)) {
            return new ItemMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSDRAGONBOAT: {
          if ("layout/item_news_dragon_boat_0".equals(tag)) {
            return new ItemNewsDragonBoatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_dragon_boat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSNEWYEAR: {
          // Equality is exact, so "layout/item_news_new_year22_0" does not satisfy this case. That
          // tag is accepted only under LAYOUT_ITEMNEWSNEWYEAR22 with the matching resource id.
          if ("layout/item_news_new_year_0".equals(tag)) {
            return new ItemNewsNewYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_new_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSNEWYEAR22: {
          if ("layout/item_news_new_year22_0".equals(tag)) {
            return new ItemNewsNewYear22BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_new_year22 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSPARTYBUILDING: {
          if ("layout/item_news_party_building_0".equals(tag)) {
            return new ItemNewsPartyBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_party_building is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSSKIN: {
          if ("layout/item_news_skin_0".equals(tag)) {
            return new ItemNewsSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYCOUPON: {
          if ("layout/item_pay_coupon_0".equals(tag)) {
            return new ItemPayCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUNTDOWN: {
          if ("layout/layout_count_down_0".equals(tag)) {
            return new LayoutCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSEINFOADDRESS: {
          if ("layout/layout_course_info_address_0".equals(tag)) {
            return new LayoutCourseInfoAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_info_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSEINFOSERVER: {
          if ("layout/layout_course_info_server_0".equals(tag)) {
            return new LayoutCourseInfoServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_info_server is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYLISTDATA: {
          // The empty-list layouts are three separate entries: plain, warp_content and white_bg.
          // Each one needs its own resource id and tag, and none of them falls back to another.
          if ("layout/layout_empty_list_data_0".equals(tag)) {
            return new LayoutEmptyListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYLISTDATAWARPCONTENT: {
          if ("layout/layout_empty_list_data_warp_content_0".equals(tag)) {
            return new LayoutEmptyListDataWarpContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_data_warp_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYLISTDATAWHITEBG: {
          if ("layout/layout_empty_list_data_white_bg_0".equals(tag)) {
            return new LayoutEmptyListDataWhiteBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_data_white_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXERCISESANSWER: {
          if ("layout/layout_exercises_answer_0".equals(tag)) {
            return new LayoutExercisesAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exercises_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXERCISESANSWERNEW: {
          if ("layout/layout_exercises_answer_new_0".equals(tag)) {
            return new LayoutExercisesAnswerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exercises_answer_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWS: {
          if ("layout/layout_home_news_0".equals(tag)) {
            // The home-news layouts come in six separate files, each with its own case. The
            // resource id passed in decides which tag is demanded; for example,
            // R.layout.layout_home_news_skin requires "layout/layout_home_news_skin_0".
            return new LayoutHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWSDRAGONBOAT: {
          if ("layout/layout_home_news_dragon_boat_0".equals(tag)) {
            return new LayoutHomeNewsDragonBoatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news_dragon_boat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWSNEWYEAR: {
          if ("layout/layout_home_news_new_year_0".equals(tag)) {
            return new LayoutHomeNewsNewYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news_new_year is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWSNEWYEAR22: {
          if ("layout/layout_home_news_new_year22_0".equals(tag)) {
            return new LayoutHomeNewsNewYear22BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news_new_year22 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWSPARTYBUILDING: {
          if ("layout/layout_home_news_party_building_0".equals(tag)) {
            return new LayoutHomeNewsPartyBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news_party_building is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWSSKIN: {
          if ("layout/layout_home_news_skin_0".equals(tag)) {
            return new LayoutHomeNewsSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_news_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOMELIVELIST: {
          if ("layout/layout_item_home_live_list_0".equals(tag)) {
            return new LayoutItemHomeLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOMELIVELISTNEW: {
          if ("layout/layout_item_home_live_list_new_0".equals(tag)) {
            return new LayoutItemHomeLiveListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_live_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADEDIALOG: {
          // Same pattern as above. The resource id resolves to 88 and the tag must be
          // "layout/upgrade_dialog_0".
          if ("layout/upgrade_dialog_0".equals(tag)) {
            return new UpgradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVETOOLS: {
          if ("layout/view_live_tools_0".equals(tag)) {
            // This is the last case, for local id 89. After the switch, control reaches return
            // null only for ids that failed the positive check.
            return new ViewLiveToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_tools is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // recognized id either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It looks up the layout the same way and
   * checks the tag on the first view, but its switch has no cases. So for any layout it either
   * returns null or throws for a null tag on views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-local-id translation as the single-view overload, with 0 again
    // meaning the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not read
      // anywhere in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every recognized layout passes through here without producing a
      // binding. Layouts handled above through a single root still get null when asked for through
      // this overload.
      switch(localizedLayoutId) {
      }
    }
    // This point is reached for unknown layouts and for every known layout whose first view has a
    // non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id, for example
   * "layout/item_news_0" to R.layout.item_news. The result is 0 for a null tag or any string not
   * registered in InnerLayoutIdLookup, which is the same "unknown" value used by
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would also accept a null key, but returning first gives 0 without ever touching
    // InnerLayoutIdLookup, so its static table is not built just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer, so
    // the 89 tag entries are built only when a tag is first looked up. A near miss such as
    // "layout/item_news_1" finds nothing and yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. The null check must come first, because unboxing a
    // null Integer would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Id 0 gives "_all" and id 1
   * gives "data". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, separately from the layout tables, so looking
    // up names never builds the 89-entry maps.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns other mappers that sit alongside this one. The list is rebuilt with fresh instances on
   * every call, so callers may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper belongs to the data binding library's base adapters package and is named by its
    // full path because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is also written out with its full path, for the same name clash with
    // this class's own simple name.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding-variable names. Because a nested class is initialized only on first
   * use, its table is built the first time convertBrIdToString runs, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the two entries below. The ids are dense, starting at 0, and any other id
     * reads back as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all", which is kept apart from the single named variable at id 1.
      sKeys.put(0, "_all");
      // "data" is the only named binding variable listed, so id 1 is the highest id
      // convertBrIdToString can resolve.
      sKeys.put(1, "data");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. It is built lazily on first access,
   * like InnerBrLookup. It contains the same 89 layouts as INTERNAL_LAYOUT_ID_LOOKUP, and each key
   * must be character-for-character the literal that the matching switch case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a requested capacity of 89 up to 128 buckets, and with the default load
     * factor of 0.75 it resizes only after 96 entries, so all 89 puts complete without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Keys follow the pattern "layout/" plus file name plus "_0", and values are the R.layout
      // ids, not the local ids. So getLayoutId returns a resource id that can be passed straight
      // back into getDataBinder.
      sKeys.put("layout/activity_audition_0", R.layout.activity_audition);
      sKeys.put("layout/activity_balance_new_0", R.layout.activity_balance_new);
      sKeys.put("layout/activity_course_practice_analysis_0", R.layout.activity_course_practice_analysis);
      sKeys.put("layout/activity_course_practice_new_0", R.layout.activity_course_practice_new);
      sKeys.put("layout/activity_dragon_boat_0", R.layout.activity_dragon_boat);
      sKeys.put("layout/activity_exercises_result_0", R.layout.activity_exercises_result);
      sKeys.put("layout/activity_face_to_face_detail_0", R.layout.activity_face_to_face_detail);
      sKeys.put("layout/activity_face_to_face_detail_scroll_0", R.layout.activity_face_to_face_detail_scroll);
      sKeys.put("layout/activity_homework_0", R.layout.activity_homework);
      sKeys.put("layout/activity_my_discount_coupon_0", R.layout.activity_my_discount_coupon);
      sKeys.put("layout/activity_my_history_discount_coupon_0", R.layout.activity_my_history_discount_coupon);
      sKeys.put("layout/activity_new_skin_0", R.layout.activity_new_skin);
      sKeys.put("layout/activity_player_audition_0", R.layout.activity_player_audition);
      sKeys.put("layout/activity_practice_questions_0", R.layout.activity_practice_questions);
      sKeys.put("layout/activity_set_base_url_0", R.layout.activity_set_base_url);
      sKeys.put("layout/dialog_open_map_0", R.layout.dialog_open_map);
      sKeys.put("layout/dialog_pay_select_coupon_0", R.layout.dialog_pay_select_coupon);
      sKeys.put("layout/dialog_pay_success_0", R.layout.dialog_pay_success);
      sKeys.put("layout/dialog_redress_question_0", R.layout.dialog_redress_question);
      sKeys.put("layout/dialog_select_pay_type_0", R.layout.dialog_select_pay_type);
      sKeys.put("layout/dialog_share_copy_0", R.layout.dialog_share_copy);
      sKeys.put("layout/dialog_share_invite_0", R.layout.dialog_share_invite);
      sKeys.put("layout/dialog_share_no_play_0", R.layout.dialog_share_no_play);
      sKeys.put("layout/dialog_share_no_play_poster_enable_0", R.layout.dialog_share_no_play_poster_enable);
      sKeys.put("layout/fragment_answer_0", R.layout.fragment_answer);
      sKeys.put("layout/fragment_category_course_face_to_face_item_0", R.layout.fragment_category_course_face_to_face_item);
      sKeys.put("layout/fragment_category_course_face_to_face_item_list_0", R.layout.fragment_category_course_face_to_face_item_list);
      sKeys.put("layout/fragment_category_course_face_to_face_new_0", R.layout.fragment_category_course_face_to_face_new);
      sKeys.put("layout/fragment_exercises_0", R.layout.fragment_exercises);
      sKeys.put("layout/fragment_face_to_face_course_catalog_0", R.layout.fragment_face_to_face_course_catalog);
      sKeys.put("layout/fragment_face_to_face_course_info_0", R.layout.fragment_face_to_face_course_info);
      sKeys.put("layout/fragment_face_to_face_item_0", R.layout.fragment_face_to_face_item);
      sKeys.put("layout/fragment_home_news_0", R.layout.fragment_home_news);
      // The underscore in "fragment_home_work" is significant. "layout/fragment_homework_0" is not
      // a key and would return 0 from getLayoutId.
      sKeys.put("layout/fragment_home_work_0", R.layout.fragment_home_work);
      sKeys.put("layout/fragment_homework_collected_0", R.layout.fragment_homework_collected);
      sKeys.put("layout/fragment_practice_questions_0", R.layout.fragment_practice_questions);
      sKeys.put("layout/header_study_result_0", R.layout.header_study_result);
      sKeys.put("layout/item_add_err_image_0", R.layout.item_add_err_image);
      sKeys.put("layout/item_answer_course_0", R.layout.item_answer_course);
      sKeys.put("layout/item_answer_course_item_0", R.layout.item_answer_course_item);
      sKeys.put("layout/item_answer_course_resource_exercise_0", R.layout.item_answer_course_resource_exercise);
      sKeys.put("layout/item_answer_course_root_node_provider_0", R.layout.item_answer_course_root_node_provider);
      sKeys.put("layout/item_answer_question_paper_0", R.layout.item_answer_question_paper);
      sKeys.put("layout/item_audition_commend_0", R.layout.item_audition_commend);
      sKeys.put("layout/item_base_url_0", R.layout.item_base_url);
      sKeys.put("layout/item_course_question_collected_course_node_0", R.layout.item_course_question_collected_course_node);
      sKeys.put("layout/item_course_question_collected_exercise_node_0", R.layout.item_course_question_collected_exercise_node);
      sKeys.put("layout/item_course_question_collected_paper_node_0", R.layout.item_course_question_collected_paper_node);
      sKeys.put("layout/item_course_question_collected_resource_node_0", R.layout.item_course_question_collected_resource_node);
      sKeys.put("layout/item_course_question_collected_root_node_provider_0", R.layout.item_course_question_collected_root_node_provider);
      sKeys.put("layout/item_exercises_answer_card_0", R.layout.item_exercises_answer_card);
      sKeys.put("layout/item_exercises_option_0", R.layout.item_exercises_option);
      sKeys.put("layout/item_face_to_face_0", R.layout.item_face_to_face);
      sKeys.put("layout/item_face_to_face_area_0", R.layout.item_face_to_face_area);
      sKeys.put("layout/item_face_to_face_catalog_0", R.layout.item_face_to_face_catalog);
      sKeys.put("layout/item_face_to_face_teacher_0", R.layout.item_face_to_face_teacher);
      // The entries for item_home_live_list_new and layout_item_home_live_list_new (further down)
      // are separate keys that lead to separate resource ids, even though one file name contains
      // the other.
      sKeys.put("layout/item_home_live_list_new_0", R.layout.item_home_live_list_new);
      sKeys.put("layout/item_home_live_list_new_dragon_boat_0", R.layout.item_home_live_list_new_dragon_boat);
      sKeys.put("layout/item_home_live_list_new_party_building_0", R.layout.item_home_live_list_new_party_building);
      sKeys.put("layout/item_home_live_list_new_year22_0", R.layout.item_home_live_list_new_year22);
      sKeys.put("layout/item_homework_course_resource_exercise_0", R.layout.item_homework_course_resource_exercise);
      sKeys.put("layout/item_homework_question_paper_0", R.layout.item_homework_question_paper);
      sKeys.put("layout/item_homework_resources_0", R.layout.item_homework_resources);
      sKeys.put("layout/item_my_coupon_0", R.layout.item_my_coupon);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_news_dragon_boat_0", R.layout.item_news_dragon_boat);
      sKeys.put("layout/item_news_new_year_0", R.layout.item_news_new_year);
      // The new_year and new_year22 keys are distinct strings, so each returns its own resource id
      // and neither shadows the other in the map.
      sKeys.put("layout/item_news_new_year22_0", R.layout.item_news_new_year22);
      sKeys.put("layout/item_news_party_building_0", R.layout.item_news_party_building);
      sKeys.put("layout/item_news_skin_0", R.layout.item_news_skin);
      sKeys.put("layout/item_pay_coupon_0", R.layout.item_pay_coupon);
      sKeys.put("layout/layout_count_down_0", R.layout.layout_count_down);
      sKeys.put("layout/layout_course_info_address_0", R.layout.layout_course_info_address);
      sKeys.put("layout/layout_course_info_server_0", R.layout.layout_course_info_server);
      sKeys.put("layout/layout_empty_list_data_0", R.layout.layout_empty_list_data);
      sKeys.put("layout/layout_empty_list_data_warp_content_0", R.layout.layout_empty_list_data_warp_content);
      sKeys.put("layout/layout_empty_list_data_white_bg_0", R.layout.layout_empty_list_data_white_bg);
      sKeys.put("layout/layout_exercises_answer_0", R.layout.layout_exercises_answer);
      sKeys.put("layout/layout_exercises_answer_new_0", R.layout.layout_exercises_answer_new);
      sKeys.put("layout/layout_home_news_0", R.layout.layout_home_news);
      sKeys.put("layout/layout_home_news_dragon_boat_0", R.layout.layout_home_news_dragon_boat);
      sKeys.put("layout/layout_home_news_new_year_0", R.layout.layout_home_news_new_year);
      sKeys.put("layout/layout_home_news_new_year22_0", R.layout.layout_home_news_new_year22);
      sKeys.put("layout/layout_home_news_party_building_0", R.layout.layout_home_news_party_building);
      sKeys.put("layout/layout_home_news_skin_0", R.layout.layout_home_news_skin);
      sKeys.put("layout/layout_item_home_live_list_0", R.layout.layout_item_home_live_list);
      sKeys.put("layout/layout_item_home_live_list_new_0", R.layout.layout_item_home_live_list_new);
      sKeys.put("layout/upgrade_dialog_0", R.layout.upgrade_dialog);
      // This is the final entry. With 89 keys in a table of 128 buckets, the map stays below its
      // resize threshold, and any later addition should keep this list, the SparseIntArray puts
      // and the switch literals in step.
      sKeys.put("layout/view_live_tools_0", R.layout.view_live_tools);
    }
  }
}
