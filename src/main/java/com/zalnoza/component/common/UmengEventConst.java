/*
 * Holds string constants for analytics tracking, and has no state or methods, so no call order
 * applies. Names starting with EVENT_KEY_ hold parameter keys, such as a course, user or paper ID.
 * The other names hold event identifiers, which are mostly three parts joined by underscores:
 * area, screen and action. Each field is a static final String set from a literal, so Java treats
 * it as a compile-time constant and copies its value into every class that reads it. A changed
 * value therefore reaches only classes that are recompiled.
 */
package com.zalnoza.component.common;

/**
 * Several names share one identifier, so the identifier alone cannot tell their events apart. The
 * six home-page "more" links all equal HomePage_Home_MoreClick. Six names, including the timetable
 * entry and the course-type cards, equal HomePage_Home_CardClick. The five course-type tabs equal
 * HomePage_New_ClassTypeClick. Editing one of these values splits that name from its group, while
 * the rest keep reporting under the old identifier.
 */
public class UmengEventConst {


    /**
     * 设置搜索内容
     */
    public static final String EVENT_KEY_SEARCH_TEXT = "searchText";

    /**
     * 课程ID
     */
    public static final String EVENT_KEY_COURSE_ID = "courseid";

    /**
     * 课程大类id
     */
    public static final String EVENT_KEY_MAJOR_ID = "majorid";

    /**
     * 课程购买方式
     */
    public static final String EVENT_KEY_BUY_TYPE = "buyType";

    /**
     * 课程类型名称
     */
    public static final String EVENT_KEY_COURSE_TYPE_NAME = "courseTypeName";

    /**
     * 资源id
     */
    public static final String EVENT_KEY_RESOURCE_ID = "resourceId";

    /**
     * 直播回看时长
     */
    public static final String EVENT_KEY_LIVE_TIME = "time";

    /**
     * 用户id
     */
    public static final String EVENT_KEY_USER_ID = "userid";

    /**
     * 首页-切换校区
     */
    public static final String HOMEPAGE_HOME_BRANCHSCHOOLCLICK = "HomePage_Home_BranchSchoolClick";

    /**
     * 首页-搜索按钮点击
     */
    public static final String HOMEPAGE_HOME_SEARCHCLICK = "HomePage_Home_SearchClick";

    /**
     * 首页-免费课更多点击
     */
    public static final String HOMEPAGE_HOME_MOREFREECLICK = "HomePage_Home_MoreClick";

    /**
     * 首页底bar-课表点击
     */
    public static final String HOMEPAGE_HOME_PLANCLIK = "HomePage_Home_CardClick";

    /**
     * 首页-更多直播点击
     */
    public static final String HOMEPAGE_HOME_MORELIVECLICK = "HomePage_Home_MoreClick";

    /**
     * 首页-课程直播
     */
    public static final String HOMEPAGE_HOME_LIVEPREVIEWCLICK = "HomePage_Home_CardClick";

    /**
     * 首页-直播提醒
     */
    public static final String HOMEPAGE_HOME_LIVEREMINDCLICK = "HomePage_Home_LiveRemindClick";

    /**
     * 首页-更多专业选择
     */
    public static final String HOMEPAGE_HOME_MORESPECAILCLICK = "HomePage_Home_MoreClick";

    /**
     * 首页-专业选择点击
     */
    public static final String HOMEPAGE_HOME_PROFESSIONCLICK = "HomePage_Home_ProfessionClick";


    /**
     * 首页-更多线下
     */
    public static final String HOMEPAGE_HOME_MOREOFFLINECLICK = "HomePage_Home_MoreClick";


    /**
     * 首页-更多体系课
     */
    public static final String HOMEPAGE_HOME_MORESYSTEMCLICK = "HomePage_Home_MoreClick";

    /**
     * 首页-更多课程班
     */
    public static final String HOMEPAGE_HOME_MORECOURSECLASSCLICK = "HomePage_Home_MoreClick";


    /**
     * 首页-校区服务点击
     */
    public static final String HOMEPAGE_HOME_CUSTOMERSERVICE = "HomePage_Home_CustomerService";




    /**
     * 课表-直播日历
     */
    public static final String STUDY_MY_LIVE_CALENDAR = "Learn_Learn_LiveCalendar";

    /**
     * 直播日历-直播提醒
     */
    public static final String HOMEPAGE_LIVELIST_LIVEREMIND = "HomePage_LiveList_LiveRemind";

    /**
     * 直播日历-直播时间点击
     */
    public static final String HOMEPAGE_LIVELIST_TIMECLICK = "HomePage_LiveList_TimeClick";

    /**
     * 直播日历-点击资料
     */
    public static final String LIVE_CALENDAR_CLICK_RESOURCES = "Learn_LiveCalendar_ClickResources";

    /**
     * 直播日历-点击推荐资料
     */
    public static final String LIVE_CALENDAR_CLICK_RECOMMENDED_RESOURCES = "Learn_LiveCalendar_ClickRecommendedResource";


    /**
     * 直播日历-回到今日
     */
    public static final String LIVE_CALENDAR_TO_TODAY = "Learn_LiveCalendar_ToToday";

    /**
     * 直播日历 - 某日期数据查询
     */
    public static final String LIVE_CALENDAR_TO_DATE = "Learn_LiveCalendar_Date";

    /**
     * 课表-我的课程
     */
    public static final String STUDY_MY_COURSE = "Learn_Learn_MyCourse";

    /**
     * 我的课程-课程分类
     */
    public static final String STUDY_MY_COURSE_COURSE_CLASSIFICATION = "Learn_MyCourse_CourseClassification";


    /**
     * 我的课程 - 点击课程切换效果
     */
    public static final String STUDY_MY_COURSE_COURSE_SWITCH_EFFECT = "Learn_MyCourse_SwitchEffect";

    /**
     * 详情-加入学习点击
     */
    public static final String HOMEPAGE_DETAIL_JOINSTUDY = "HomePage_Detail_JoinStudy";

    /**
     * 详情-分享点击
     */
    public static final String HOMEPAGE_DETAIL_SHARECLICK = "HomePage_Detail_ShareClick";

    /**
     * 详情-客服点击
     */
    public static final String HOMEPAGE_DETAIL_CUSTOMERSERVICECLICK = "HomePage_Detail_CustomerServiceClick";

    /**
     * 首页-体系课类型点击
     */
    public static final String HOMEPAGE_HOME_SYSTEMCATEGORYCLICK = "HomePage_New_ClassTypeClick";

    /**
     * 首页-课程班类型点击
     */
    public static final String HOMEPAGE_HOME_COURSECLASSCATEGORYCLICK = "HomePage_New_ClassTypeClick";

    /**
     * 首页-专项课类型点击
     */
    public static final String HOMEPAGE_HOME_SPECAILCATEGORYCLICK = "HomePage_New_ClassTypeClick";

    /**
     * 首页-线下类型点击
     */
    public static final String HOMEPAGE_HOME_OFFLINECATEGORYCLICK = "HomePage_New_ClassTypeClick";

    /**
     * 首页-免费课类型点击
     */
    public static final String HOMEPAGE_HOME_FREECATEGORYCLICK = "HomePage_New_ClassTypeClick";

    /**
     * 课程班
     */
    public static final String HOMEPAGE_HOME_COURSECLASSCLICK = "HomePage_Home_CardClick";

    /**
     * 专项课
     */
    public static final String HOMEPAGE_HOME_SPECAILCLICK = "HomePage_Home_CardClick";


    /**
     * 线下班
     */
    public static final String HOMEPAGE_HOME_OFFLINECLICK = "HomePage_Home_CardClick";


    /**
     * 免费课
     */
    public static final String HOMEPAGE_HOME_FREECLICK = "HomePage_Home_CardClick";

    /**
     * 开始学习/继续学习
     */
    public static final String COURSE_DETAIL_START_AND_CONTINUE = "Learn_CourseDetail_StartAndContinue";

    /**
     * 只看我的
     */
    public static final String COURSE_DETAIL_ONLY_MY = "Learn_CourseDetail_OnlyMe";

    /**
     * 提问
     */
    public static final String COURSE_DETAIL_CLASS_ASK_QUESTIONS = "Learn_CourseDetail_AskQuestions";

    /**
     * 提交提问
     */
    public static final String COURSE_DETAIL_CLASS_SUBMIT_ASK_QUESTIONS = "Learn_CourseDetail_SubmitAskQuestions";

    /**
     * 记笔记
     */
    public static final String COURSE_DETAIL_NOTE = "Learn_CourseDetail_Note";

    /**
     * 只记给自己看
     */
    public static final String COURSE_DETAIL_NOTE_ONLY_ME = "Learn_CourseDetail_NoteOnlyMe";

    /**
     * 提交笔记
     */
    public static final String COURSE_DETAIL_SUBMIT_NOTE = "Learn_CourseDetail_SubmitNote";

    /**
     * 章节课堂练习
     */
    public static final String COURSE_DETAIL_CLASS_EXERCISES = "Learn_CourseDetail_ClassExercises";

    /**
     * 下一节
     */
    public static final String COURSE_DETAIL_NEXT_SECTION = "Learn_CourseDetail_NextSection";

    /**
     * 课堂讲义
     */
    public static final String COURSE_DETAIL_HANDOUTS = "Learn_CourseDetail_Handouts";

    /**
     * 分享
     */
    public static final String COURSE_DETAIL_SHARE = "Learn_CourseDetail_Share";

    /**
     * 下载
     */
    public static final String COURSE_DETAIL_CLASS_DOWNLOAD = "Learn_CourseDetail_Download";

    /**
     * 倍速
     */
    public static final String COURSE_DETAIL_SPEED = "Learn_CourseDetail_speed";

    /**
     * 选集
     */
    public static final String COURSE_DETAIL_FOLD_SWITCH = "Learn_CourseDetail_FoldSwitch_New";

    /**
     * 课题全屏
     */
    public static final String COURSE_DETAIL_FULL_SCREEN = "Learn_CourseDetail_FullScreen";

    /**
     * 我的-账户余额
     */
    public static final String MINE_MINE_ACCOUNT_BALANCE = "Mine_Mine_AccountBalance";

    /**
     * 我的-优惠券
     */
    public static final String MINE_MINE_COUPONS = "Mine_Mine_Coupons";

    /**
     * 我的-兑换课程
     */
    public static final String MINE_MINE_EXCHANGE_COURSE = "Mine_Mine_ExchangeCourse";

    /**
     * 我的-我的笔记
     */
    public static final String MINE_MINE_NOTE = "Mine_Mine_Note";

    /**
     * 我的-问题答疑
     */
    public static final String MINE_MINE_QUESTION_ANSWER = "Mine_Mine_QuestionAnswer";

    /**
     * 我的-下载中心
     */
    public static final String MINE_MINE_DOWNLOAD = "Mine_Mine_DownLoad";

    /**
     * 我的-观看记录
     */
    public static final String MINE_MINE_WATCH_RECORD = "Mine_Mine_WatchRecord";

    /**
     * 我的-入学测试
     */
    public static final String MINE_MINE_ADMISSION_TEST = "Mine_Mine_AdmissionTest";

    /**
     * 我的-商城订单
     */
    public static final String MINE_MINE_ORDER = "Mine_Mine_Order";

    /**
     * 我的-学子服务
     */
    public static final String MINE_MINE_STUDENT_SERVICES = "Mine_Mine_StudentServices";

    /**
     * 我的-学习提醒
     */
    public static final String MINE_MINE_LEARNING_REMINDER = "Mine_Mine_LearningReminder";

    /**
     * 我的-意见反馈
     */
    public static final String MINE_MINE_FEEDBACK = "Mine_Mine_FeedBack";

    /**
     * 我的-设置
     */
    public static final String MINE_MINE_SET = "Mine_Mine_Set";

    /**
     * 我的-微信
     */
    public static final String MINE_WECHAT_LEARNING_REMINDER = "Mine_WeChat_LearningReminder";

    /**
     * 我的-消息
     */
    public static final String MINE_MINE_MESSAGE = "Mine_Mine_Message";

    /**
     * 我的-编辑
     */
    public static final String MINE_MINE_PERSON_INFO = "Mine_Mine_PersonInfo";

    /**
     * 我的-编辑-保存
     */
    public static final String MINE_PERSON_INFO_SAVE = "Mine_PersonInfo_Save";

    /**
     * 我的-编辑-专业选择
     */
    public static final String MINE_PERSON_INFO_MAJOR = "Mine_PersonInfo_Major";

    /**
     * 我的-账户余额-充值记录
     */
    public static final String MINE_ACCOUNT_BALANCE_RECHARGE_RECORD = "Mine_AccountBalance_RechargeRecord";

    /**
     * 我的-账户余额-充值
     */
    public static final String MINE_ACCOUNT_BALANCE_CONFIRM_PAYMENT = "Mine_AccountBalance_ConfirmPayment";

    /**
     * 我的-优惠券-立即使用
     */
    public static final String MINE_COUPONS_IMMEDIATE_USE = "Mine_Coupons_ImmediateUse";

    /**
     * 我的-优惠券-去考研
     */
    public static final String MINE_COUPONS_MAJOR = "Mine_Coupons_Major";

    /**
     * 我的-优惠券-全部课程
     */
    public static final String MINE_COUPONS_ALL_COURSE = "Mine_Coupons_AllCourse";

    /**
     * 我的-优惠券-全部班型
     */
    public static final String MINE_COUPONS_ALL_CLASS = "Mine_Coupons_AllClass";

    /**
     * 我的-优惠券-免费听
     */
    public static final String MINE_COUPONS_FREE = "Mine_Coupons_Free";

    /**
     * 我的-优惠券-搜索
     */
    public static final String MINE_COUPONS_SEARCH = "Mine_Coupons_Search";

    /**
     * 我的-优惠券-结算页-优惠券选择 【使用优惠劵】
     */
    public static final String MINE_COUPONS_SETTLEMENT = "Mine_Coupons_Settlement";

    /**
     * 我的-优惠券-结算页-优惠券选择 【使用优惠劵历史记录】
     */
    public static final String MINE_COUPONS_RECORD = "Mine_Coupons_Record";

    /**
     * 我的-优惠券-试听
     */
    public static final String MINE_COUPONS_HAVE_AUDITION = "Mine_Coupons_HaveAudition";

    /**
     * 我的-下载中心-编辑-全选
     */
    public static final String MINE_DOWNLOAD_ALL_SELECTED = "Mine_Download_AllSelected";

    /**
     * 我的-下载中心-编辑-取消全选
     */
    public static final String MINE_DOWNLOAD_CANCEL_ALL_SELECTED = "Mine_Download_CancelAllSelected";

    /**
     * 我的-下载中心-编辑-删除
     */
    public static final String MINE_DOWNLOAD_DELETE = "Mine_Download_Delete";

    /**
     * 我的-下载中心-全部下载
     */
    public static final String MINE_DOWNLOAD_DOWNLOAD = "Mine_Download_Download";

    /**
     * 我的-下载中心-全部暂停
     */
    public static final String MINE_DOWNLOAD_PAUSE = "Mine_Download_Pause";

    /**
     * 我的-兑换课程-立即兑换
     */
    public static final String MINE_EXCHANGE_COURSE_EXCHANGE = "Mine_ExchangeCourse_Exchange";

    /**
     * 我的-兑换课程-兑换规则
     */
    public static final String MINE_EXCHANGE_COURSE_RULES = "Mine_ExchangeCourse_Rules";

    /**
     * 我的-兑换课程-确认兑换
     */
    public static final String MINE_EXCHANGE_COURSE_CONFIRM = "Mine_ExchangeCourse_Confirm";

    /**
     * 我的-观看记录-记录清空
     */
    public static final String MINE_WATCH_RECORD_RECORD_CLEAR = "Mine_WatchRecord_RecordClear";

    /**
     * 我的-我的笔记-搜索
     */
    public static final String MINE_NOTE_SEARCH = "Mine_Note_Search";

    /**
     * 我的-我的笔记-编辑
     */
    public static final String MINE_NOTE_EDITOR = "Mine_Note_Editor";

    /**
     * 我的-我的笔记-删除
     */
    public static final String MINE_NOTE_DELETE = "Mine_Note_Delete";

    /**
     * 我的-我的笔记-分享
     */
    public static final String MINE_NOTE_SHARE = "Mine_Note_Share";

    /**
     * 我的-我的笔记-取消分享
     */
    public static final String MINE_NOTE_CANCEL_SHARE = "Mine_Note_CancelShare";

    /**
     * 我的-问题答疑-删除
     */
    public static final String MINE_QA_DELETE = "Mine_QA_Delete";

    /**
     * 我的-问题答疑-搜索
     */
    public static final String MINE_QA_SEARCH = "Mine_QA_Search";

    /**
     * 我的-商品订单-申请退款
     */
    public static final String MINE_ORDER_APPLY_REFUND = "Mine_Order_ApplyRefund";

    /**
     * 我的-商品订单-取消订单
     */
    public static final String MINE_ORDER_CANCEL = "Mine_Order_Cancel";

    /**
     * 我的-商品订单-取消申请退款
     */
    public static final String MINE_ORDER_CANCEL_REFUND = "Mine_Order_CancelRefund";

    /**
     * 我的-商品订单-去支付
     */
    public static final String MINE_ORDER_PAY = "Mine_Order_Pay";

    /**
     * 我的-商品订单-分类
     */
    public static final String MINE_ORDER_CLASSIFY = "Mine_Order_Classify";

    /**
     * 我的-商品订单-搜索
     */
    public static final String MINE_ORDER_SEARCH = "Mine_Order_Search";

    /**
     * 我的-设置-播放和下载
     */
    public static final String MINE_SET_PLAY_AND_DOWNLOAD = "Mine_Set_PlayAndDownload";

    /**
     * 我的-设置-通知
     */
    public static final String MINE_SET_NOTICE = "Mine_Set_Notice";

    /**
     * 我的-设置-账号管理
     */
    public static final String MINE_SET_ACCOUNT_MANAGEMENT = "Mine_Set_AccountManagement";

    /**
     * 我的-设置-隐私政策
     */
    public static final String MINE_SET_PRIVACY_POLICY = "Mine_Set_PrivacyPolicy";

    /**
     * 我的-设置-字体
     */
    public static final String MINE_SET_FONT = "Mine_Set_Font";

    /**
     * 我的-设置-当前版本
     */
    public static final String MINE_SET_CURRENT_VERSION = "Mine_Set_CurrentVersion";

    /**
     * 我的-设置-清空缓存
     */
    public static final String MINE_SET_CLEAR_CACHE = "Mine_Set_ClearCache";

    /**
     * 我的-设置-退出
     */
    public static final String MINE_SET_EXIT = "Mine_Set_Exit";

    /**
     * 我的-意见反馈-分类标签
     */
    public static final String MINE_FEEDBACK_CLASSIFY_TAG = "Mine_FeedBack_ClassifyTag";

    /**
     * 我的-意见反馈-提交
     */
    public static final String MINE_FEEDBACK_SUBMIT = "Mine_FeedBack_Submit";

    /**
     * 真题
     */
    public static final String EXAMINATION_LIBRARY_TYPE = "ExaminationLibrary_ExaminationLibrary_Type";

    /**
     * 专业
     */
    public static final String EXAMINATION_LIBRARY_MAJOR = "ExaminationLibrary_ExaminationLibrary_Major";

    /**
     * 精品练习——限免——取名字
     */
    public static final String EXAMINATION_LIBRARY_BOUTIQUE_QUESTION_NAME = "ExaminationLibrary_Boutique_QuestionName";

    /**
     * 精品练习——限免——结算
     */
    public static final String EXAMINATION_LIBRARY_BOUTIQUE_SETTLEMENT = "ExaminationLibrary_Boutique_Settlement";

    /**
     * 精品练习——卡片——立即购买
     */
    public static final String EXAMINATION_LIBRARY_BOUTIQUE_BUY_NOW = "ExaminationLibrary_Boutique_BuyNow";

    /**
     * 继续做题
     */
    public static final String EXAMINATION_LIBRARY_DO_PROBLEM_RECORD_CONTINUE = "ExaminationLibrary_DoProblemRecord_Continue";

    /**
     * 章节练习——章节名称
     */
    public static final String EXAMINATION_LIBRARY_CHAPTER_PRACTICE_CHAPTER_NAME = "ExaminationLibrary_ChapterPractice_ChapterName";

    /**
     * 章节练习——节名称
     */
    public static final String EXAMINATION_LIBRARY_CHAPTER_PRACTICE_SECTION_NAME = "ExaminationLibrary_ChapterPractice_SectionName";

    /**
     * 章节练习——下一题
     */
    public static final String EXAMINATION_LIBRARY_CHAPTER_PRACTICE_NEXT_QUESTION = "ExaminationLibrary_ChapterPractice_NextQuestion";

    /**
     * 我的错题——错题
     */
    public static final String EXAMINATION_LIBRARY_MY_WRONG_WRONG = "ExaminationLibrary_MyWrong_Wrong";

    /**
     * 我的错题——已掌握错题
     */
    public static final String EXAMINATION_LIBRARY_MY_WRONG_DESTROYED_WRONG = "ExaminationLibrary_MyWrong_DestroyedWrong";

    /**
     * 我的错题——全部已掌握错题
     */
    public static final String EXAMINATION_LIBRARY_MY_WRONG_ALL_DESTROYED_WRONG = "ExaminationLibrary_MyWrong_AllDestroyedWrong";

    /**
     * 模拟考试-开始考试
     */
    public static final String EXAMINATION_LIBRARY_SIMULATION_TEST_START_TEST = "ExaminationLibrary_SimulationTest_StartTest";

    /**
     * 模拟考试-考试科目
     */
    public static final String EXAMINATION_LIBRARY_SIMULATION_TEST_SUBJECTS = "ExaminationLibrary_SimulationTest_Subjects";

    /**
     * 模拟考试-试卷名称
     */
    public static final String EXAMINATION_LIBRARY_SIMULATION_TEST_EXAMINATION_PAPER = "ExaminationLibrary_SimulationTest_ExaminationPaper";

    /**
     * 模拟考试-生成
     */
    public static final String EXAMINATION_LIBRARY_SIMULATION_TEST_GENERATE = "ExaminationLibrary_SimulationTest_Generate";

    /**
     * 真题、模拟测试结果页-查看解析
     */
    public static final String EXAMINATION_LIBRARY_TEST_SIMULATION_SETTLEMENT = "ExaminationLibrary_TestSimulation_Settlement";

    /**
     * 真题、模拟测试结果页-试卷名称
     */
    public static final String EXAMINATION_LIBRARY_TEST_SIMULATION_PAPER_NAME = "ExaminationLibrary_TestSimulation_PaperName";

    /**
     * 高频题——节名称
     */
    public static final String EXAMINATION_LIBRARY_HIGH_TEST_SHARE_SECTION = "ExaminationLibrary_HighTest_SetionName";

    /**
     * 高频题——分享图片，分享知识
     */
    public static final String EXAMINATION_LIBRARY_HIGH_TEST_SHARE_KNOWLEDGE = "ExaminationLibrary_HighTest_ShareKnowledge";

    /**
     * 高频题——图片
     */
    public static final String EXAMINATION_LIBRARY_HIGH_TEST_SAVE_IMAGE = "ExaminationLibrary_HighTest_SaveImage";

    /**
     * 真题类型id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_TYPE = "examinationLibraryType";

    /**
     * 真题考试级别id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_SUBJECT_ID = "subjectId";

    /**
     * 真题专业id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_TOPIC_ID = "topicId";

    /**
     * 真题试卷Id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_EXAMINATION_LIBRARY_ID = "examinationLibraryId";

    /**
     * 真题id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_EXAMINATION_ID = "examinationPaperId";

    /**
     * 大题id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_SECTION_ID = "sectionId";

    /**
     * 小题id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_KNOWLEDGE_ID = "knowledgeId";

    /**
     * 题库id
     */
    public static final String EVENT_KEY_EXAMINATION_LIBRARY_CHAPTER_ID = "chapterId";

}
