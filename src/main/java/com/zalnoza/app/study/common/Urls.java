/*
 * Holds the client's network endpoints as string constants. Most are server paths that begin with
 * a slash and carry no host; the rest are complete web addresses for pages, news and an outside
 * host's channel API. Many paths end in a slash or an open query parameter such as ?courseId=, so
 * an identifier can be concatenated straight after them. Two static helpers do that concatenation
 * for private prefixes, and the nested FileUpload class groups integer codes. The only mutable
 * state is the non-final fields BASE_URL and APP_MEDICAL_CIRCLE, and no call order is needed.
 */
package com.zalnoza.app.study.common;

/**
 * Each static final String here is initialised with a literal, which makes it a compile-time
 * constant that the compiler copies into every class that reads it; after changing a public one,
 * recompile its users or they keep the old text.
 */
public class Urls {

    /**
     * Not final, so any code can reassign it at run time, and readers see whatever was last
     * stored. QUERY_NEWS and QUERY_NEWS_SMART spell out the same host and /core prefix as literal
     * text, so reassigning this field leaves them unchanged.
     */
    public static String BASE_URL ="https://api.learning-site.example/core";
    /**
     * A complete path with no trailing slash, like most entries below; a path that ends in a slash
     * instead expects a segment concatenated after it.
     */
    public static final String GREAT_NOTE_OR_ANSWER = "/app/user/notes/likes";

    /**
     * Integer codes under upload-related names, kept apart from the string paths. The four values
     * are distinct, so a switch over them has no overlapping case.
     */
    public static class FileUpload {
        /**
         * The values 4, 99, 16 and 18 form no sequence, so none can be derived from another;
         * compare against these constants rather than recomputing them.
         */
        public final static int UPLOAD_USER_AVATAR = 4;
        public final static int UPLOAD_FEEDBACK = 99;
        public final static int USER_QUESTION = 16;
        public final static int REDRESS_QUESTIONS = 18;

    }

    /**
     * Ends in a slash: concatenating a segment such as 42 gives
     * /app/user/notes/update/shareFlag/42.
     */
    public static final String UPDATE_COURSE_NOTE_SHARE_FLAG = "/app/user/notes/update/shareFlag/";

    /**
     * One of the few paths under /common rather than /app; the two prefixes are separate trees, so
     * moving an entry from one to the other changes the address it reaches.
     */
    public static final String BANNER = "/common/pic";
    /**
     * These two sit under /new/collect and have no trailing slash, unlike FAVORITE and
     * FAVORITE_CANCEL further down, which are a different pair of paths that end in a slash.
     */
    public static final String COLLECT_ADD = "/app/question/new/collect/add";
    public static final String COLLECT_DELETE = "/app/question/new/collect/delete";
    public static final String QUESTION_RECORD_NEW = "/app/user/learn/question/record/new/query";
    /**
     * Trailing slash: the path is finished by whatever segment is appended, for example
     * /app/user/learn/question/record/clear/7.
     */
    public static final String QUESTION_RECORD_CLEAR = "/app/user/learn/question/record/clear/";

    public static final String STUDY_REPORT = "/app/user/learn/report";
    /**
     * This prefix also begins STUDY_REPORT and the two question-record paths, so appending report
     * to it yields exactly the STUDY_REPORT string.
     */
    public static final String STUDY_TAKE_CLASS_LIST = "/app/user/learn/";
    public static final String DO_EXERCISES_CHAPTER_LIST = "/app/question/study/chapter/query";
    public static final String DO_EXERCISES_LIBRARY_LIST = "/app/question/study/library/query";
    /**
     * The two children paths differ in their middle segments: this one goes under library/unit,
     * the next under chapter/section.
     */
    public static final String DO_EXERCISES_LIBRARY_LIST_CHILDREN = "/app/question/study/library/unit/query";
    public static final String DO_EXERCISES_LIBRARY_LIST_CHILDREN1 = "/app/question/study/chapter/section/query";
    public static final String DO_EXERCISES_EXAMINATION_LIST = "/app/question/study/examination/query";
    //    拉取考场练习题
    public static final String EXAM = "/app/question/study/query/question";
    //    练习提交
    public static final String SUBMIT_PRACTICE_RESULT = "/app/question/record/add";
    public static final String SUBMIT_QUESTION_ERR = "/app/question/error/add";

    /**
     * FAVORITE and FAVORITE_CANCEL end in a slash, so each needs a segment appended; they are not
     * the same strings as COLLECT_ADD and COLLECT_DELETE.
     */
    public static final String FAVORITE = "/app/question/collect/add/";
    public static final String FAVORITE_CANCEL = "/app/question/collect/delete/";
    public static final String QUERY_SPECIAL_COURSE = "/app/index/course/more/";
    public static final String QUERY_RECOMMEND_SPECIAL_COURSE = "/app/index/course/";
    public static final String LOGOUT = "/app/user/logout";
    public static final String ADD_QUESTION = "/app/user/question/add";
    public static final String QUERY_ANSWER = "/app/user/question/query";
    public static final String QUESTION_RECORD = "/app/user/learn/question/record/query";
    public static final String GET_QUESTION_LIST = "/app/question/center/query/";
    /**
     * Ends with an open query parameter, so the course id is concatenated directly: appending 15
     * gives /app/course/user/fetch/free?courseId=15.
     */
    public static final String GET_FREE_COURSES = "/app/course/user/fetch/free?courseId=";
    public static final String EXAM_SIMULATION_GET_MAJOR_LIST = "/app/exam/simulation/getMajorList";
    public static final String EXAM_RANDOM = "/app/examination/query/question";
    public static final String MACHINE_MOCK_EXAM_RANDOM = "/app/examination/query/examination/random";
    /**
     * INFO_RANDOM, RANKING and RANKING_RANDOM are three distinct rank paths; only RANKING_RANDOM
     * sits under /app/examination/random.
     */
    public static final String INFO_RANDOM = "/app/examination/user/record/rank";
    public static final String RANKING = "/app/examination/query/rank";
    public static final String RANKING_RANDOM = "/app/examination/random/query/rank";
    public static final String EXCHANGE_RECORD_LIST = "/app/exchange/record/query";
    public static final String EXCHANGE_RECORD_LIST_NEW = "/app/exchange/record/new/query";
    public static final String EXCHANGE_COURSE = "/app/exchange/fetch/";
    public static final String GET_TEST_PAPER_LIST = "/app/examination/query/type/notBuy";
    public static final String GET_HIGH_EXAM_LIST = "/app/question/point/queryChapter/";
    public static final String GET_HIGH_EXAM_LIST_DETAIL = "/app/question/point/query/";
    public static final String ERROR_PRONE_LIST = "/app/question/difficult/query/";
    public static final String ERROR_PRONE_LIST_DETAIL = "/app/question/query/detail/";
    public static final String GET_RANDOM_EXAM_LIST = "/app/question/examination/subject/query/";
    public static final String SUBMIT_RANDOM_EXAM_RESULT = "/app/examination/add/record";
    public static final String EXAM_WRONG_QUESTIONS = "/app/question/study/wrong/examination/query/";
    public static final String DELETE_WRONG = "/app/question/user/wrong/del/";
    public static final String SUBMIT_EXAM_RESULT = "/app/question/add/result";
    /**
     * Under /common and ending in a slash, so a segment appended by the caller completes it.
     */
    public static final String CHECK_ALI_PAY_RESULT = "/common/pay/ali/result/";
    public static final String COURSE_PRACTICE = "/app/question/study/course/exercise";
    public static final String WRONG_QUESTIONS = "/app/question/user/wrong/catalog/";
    public static final String NOTIFY_QUERY = "/app/notify/query";
    public static final String NOTIFY_QUERY_UNREAD_COUNT = "/app/notify/queryUnreadCount";
    public static final String NOTIFY_READ_ALL = "/app/notify/readAll";
    public static final String STAGETESTPAPER_NOTIFY_QUERY = "/app/course/stageTestPaper/notify/query";
    public static final String STAGETESTPAPER_NOTIFY_READ = "/app/course/stageTestPaper/notify/read";
    public static final String GET_WRONG = "/app/question/user/wrong/query";
    public static final String GET_WRONG_COURSE = "/app/question/study/course/wrong/exercise";
    public static final String GET_COURSE_QUESTION_LIST = "/app/study/course/new/question/query";

    /**
     * This path and the next end in a slash and differ only in chapter/new versus library before
     * query.
     */
    public static final String CHAPTER_WRONG_QUESTIONS = "/app/question/study/wrong/chapter/new/query/";    //查询章错题列表接口
    public static final String LIBRARY_WRONG_QUESTIONS = "/app/question/study/wrong/library/query/";   //查询题库错题列表接口

    public static final String EXAM_DAILY = "/app/daily/test/fetch/question/";   //日常测试获取试题
    /**
     * Three coupon list paths with a common /app/coupon/user/ prefix and no trailing slash; they
     * differ only in enabled, used and expired.
     */
    public static final String GET_ENABLED_COUPON_LIST = "/app/coupon/user/enabled/query";  // 可用卡券列表
    public static final String GET_USED_COUPON = "/app/coupon/user/used/query";
    public static final String GET_EXPIRED_COUPON = "/app/coupon/user/expired/query";
    public static final String QUERY_GET_PROFIT_RATIO = "/app/distribution/query/goodsProfitRatio";
    public static final String QUERY_USER_PROFIT_AMOUNT = "/app/distribution/user/total/info";
    public static final String QUERY_BUY_USE_COUPON_LIST = "/app/coupon/user/goods/query";
    public static final String CANCEL_REFUND_ORDER = "/app/order/refund/cancel";
    // 旧的课程列表接口
    public static final String COURSE_SYSTEM = "/app/course/plan/subject/";
    //    课程体系接口
    public static final String COURSE_SYSTEM_NEW = "/app/course/plan/new/subject/";
    /**
     * Both of these live-course paths end in a slash and need a segment appended.
     */
    public static final String COURSE_LIVE_REMIND = "/app/course/live/resource/remind/";
    public static final String COURSE_LIVE_MORE_PREVIEW = "/app/course/live/resource/prepare/";
    /**
     * Of the five collected-question paths, the list and homework ones are complete, while
     * chapter, library and examination end in a slash.
     */
    public static final String QUESTIONS_COLLECTED_LIST = "/app/question/new/collect/question";
    public static final String QUESTIONS_COLLECTED_CHAPTER = "/app/question/new/collect/chapter/";
    public static final String QUESTIONS_COLLECTED_LIBRARY = "/app/question/new/collect/library/";
    public static final String QUESTIONS_COLLECTED_EXAMINATION = "/app/question/new/collect/examination/";
    public static final String QUESTIONS_COLLECTED_HOMEWORK = "/app/question/new/collect/homework";

    public static final String GET_AUDITION_RECOMMEND_LIST = "/app/course/resource/audition/recommend/";
    public static final String COURSE_CLASS_INFO = "/app/index/classes/detail/";
    //    直播的精选课程接口
    public static final String QUERY_COMMEND_LIVE = "/app/index/recommend/course/live/prepare/";
    /**
     * Equals the QUERY_COMMEND_LIVE path with more/ added; both end in a slash.
     */
    public static final String QUERY_MORE_COMMEND_LIVE = "/app/index/recommend/course/live/prepare/more/";
    public static final String QUERY_COURSE_CLASS = "/app/index/recommend/classes/";
    public static final String QUERY_COURSE_CLASS_LIST = "/app/index/classes/";
    public static final String QUERY_LIVE = "/app/index/living/query/";

    /**
     * The two pay-query paths are complete, but BALANCE_PAY ends in a slash and expects a segment
     * after it.
     */
    public static final String WX_PAY = "/app/order/pay/query/wx";
    public static final String ALI_PAY = "/app/order/pay/query/aliPay";
    public static final String BALANCE_PAY = "/app/order/pay/balance/";
    public static final String FEEDBACK = "/app/operate/feedback/add";

    /**
     * A complete address on a separate web host, not a path; it does not start with BASE_URL and
     * does not change if BASE_URL is reassigned.
     */
    public static final String HTML_DISTRIBUTION = "https://h5.learning-site.example/pages/activity/share-make/index";

    /**
     * LOGIN, LOGIN_PHONE and LOGIN_SMS share the /app/user/login prefix, while LOGIN_THIRD and
     * REGISTER_THIRD put third before the action.
     */
    public static final String LOGIN = "/app/user/login";

    public static final String LOGIN_PHONE = "/app/user/login/phone";

    public static final String LOGIN_SMS = "/app/user/login/sms";

    public static final String LOGIN_THIRD = "/app/user/third/login";

    public static final String REGISTER = "/app/user/register";

    public static final String REGISTER_THIRD = "/app/user/third/register";

    public static final String VERIFY_PASSWORD = "/app/user/checkPassword";

    public static final String UPDATE_PHONE = "/app/user/update/phone";

    public static final String FORGET_PASSWORD = "/app/user/reset/password";

    /**
     * Lives under /common, the same tree as BANNER and FILE_UPLOAD.
     */
    public static final String GET_SMS_VERIFICATION = "/common/sms/send/verify";
    public static final String GET_USER_INFO = "/app/user/detail";
    public static final String GET_COURSE_PLAN_DETAIL = "/app/course/plan/detail/";
    public static final String GET_COURSE_ORDER_LIST = "/app/order/query";
    /**
     * The bare order prefix; appending a segment such as 1001 gives /app/order/1001, while the
     * sibling order paths carry fixed words in that position instead.
     */
    public static final String GET_COURSE_ORDER_LIST_DETAIL = "/app/order/";
    /**
     * Holds the same text as QUERY_COURSE_NOTE_LIST; they are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String GET_NOTE_LIST = "/app/user/notes/course/new/query";

    public static final String GET_ALI_STS_TOKEN = "/app/course/query/vod/sts";
    public static final String SET_USER_INFO = "/app/user/update/profile";
    public static final String COURSE_PLAN_DETAIL = "/app/course/plan/new/details/";
    public static final String LIVE_INFO = "/app/live/course/detail/";
    public static final String LIVE_RESOURCE = "/app/live/course/resource/query/detail/";
    public static final String LIVE_RECOMMEND_COURSE = "/app/index/live/recommend/";
    public static final String LIVE_SAVE_AUDITION = "/app/live/course/audition/save/";
    public static final String VIDEO_INFO = "/app/study/course/detail/";
    public static final String GET_COURSE_CATALOG = "/app/study/course/new/directory/query";
    public static final String GET_COURSE_CATALOG_WITH_DOWNLOAD = "/app/study/course/new/download/directory/query";
    public static final String STUDY_RECORD = "/app/course/record/log/add";

    public static final String GET_COURSE_LIVE_QUESTION = "/app/study/course/resource/new/question/";
    public static final String GET_STAGE_EXAM_LIST = "/app/study/course/resource/question";
    public static final String HOME_MORE_COURSE_LIST = "/app/course/common/query";
    public static final String HOME_MORE_COURSE_CLASS_LIST = "/app/course/class/more/query";
    public static final String HOME_MORE_FACE_TO_FACE_LIST = "/app/course/offline/new/query";
    public static final String FACE_COURSE_LIST = "/app/course/offline/teach/";
    public static final String FACE_INFO = "/app/course/offline/detail/";

    /**
     * All four play-auth paths end in a slash and take a segment after it; the two under
     * /app/study are distinct from the two under /app/course.
     */
    public static final String LIVE_GET_PLAYAUTH = "/app/study/course/live/watch/";
    public static final String VIDEO_GET_PLAYAUTH = "/app/study/course/watch/";
    public static final String GET_PLAY_AUTH_PLAYBACK = "/app/course/live/playAuth/";
    public static final String GET_PLAY_AUTH = "/app/course/playAuth/";
    public static final String GET_H5_PLAYBACK_URL = "/app/course/live/play/url";

    /**
     * The first two of these paths sit under /common and the third under /app, despite the shared
     * URL_ name prefix.
     */
    public static final String URL_SHORTURL_GENERATE = "/common/shortUrl/generate";
    public static final String URL_VIDEO_PLAY_LOG_SAVE = "/common/log/video/play/save";
    public static final String URL_COURSE_WATCH_STATUS = "/app/user/watch/verify";

    public static final String QUERY_FACE_LIST = "/app/course/offline/query";
    public static final String GET_OFFLINE_AREA = "/app/course/offline/query/area";
    /**
     * Under /common and ending in a slash, so it is incomplete until a segment is appended.
     */
    public static final String LIVE_RECOMMEND_SEARCH = "/common/liveMsg/";
    public static final String QUERY_STUDY_COURSE_LIST = "/app/study/course/new/query";

    /**
     * Duplicate text of GET_NOTE_LIST; if the server path changes, both constants must be edited.
     */
    public static final String QUERY_COURSE_NOTE_LIST = "/app/user/notes/course/new/query";

    public static final String QUERY_STUDY_NOTE = "/app/user/notes/query";
    public static final String ADD_NOTE = "/app/user/notes/add";
    public static final String UPDATE_NOTE = "/app/user/notes/update";
    public static final String DELETE_NOTE = "/app/user/notes/delete/";
    public static final String QUERY_USER_QUESTION_LIST = "/app/user/question/new/query";
    public static final String DELETE_USER_QUESTION = "/app/user/question/new/delete/";
    public static final String UPDATE_USER_MAJORS = "/app/user/major/update";
    public static final String GET_EXERCISES_NEXT_SETTING = "/app/appSetting/getByType/";
    /**
     * Same path as SETTING; the two are independent constants, so a change must be made to both.
     */
    public static final String SET_EXERCISES_NEXT_SETTING = "/app/appSetting/setting";
    public static final String SEARCH_SUGGEST = "/app/index/new/search/";
    public static final String SEARCH_RESULT = "/app/index/new/search/result";
    public static final String CREATE_PAY_ORDER = "/app/order/create";
    public static final String REFUND_ORDER = "/app/order/refund/apply";
    public static final String CANCEL_ORDER = "/app/order/cancel";

    /**
     * The three WRONG_COMPLETED paths add a perish or removed segment that the matching
     * WRONG_INCOMPLETE paths lack; all six end in a slash.
     */
    public static final String WRONG_COMPLETED_CHAPTER = "/app/question/study/wrong/chapter/perish/query/";  // 错题已删除章
    //    错题已删除章 下面的小节
    public static final String WRONG_COMPLETED_SECTION = "/app/question/study/wrong/chapter/section/perish/query/";
    //    错题已删除的节下面的试题
    public static final String WRONG_COMPLETED_QUESTION = "/app/question/study/wrong/question/removed/";

    /**
     * Only the delete path ends in a slash; addOrUpdate and list are complete.
     */
    public static final String DELETE_USER_ADDRESS = "/app/receive/address/delete/";
    public static final String ADD_USER_ADDRESS = "/app/receive/address/addOrUpdate";
    public static final String GET_USER_ADDRESS = "/app/receive/address/list";

    public static final String BALANCE_GOODS_DETAIL = "/app/course/goods/detail";

    public static final String QUERY_COURSE_FREE = "/app/course/free/list";

    public static final String GET_EXAM_RECORD_LIST = "/app/examination/query/record";

    public static final String WRONG_INCOMPLETE_CHAPTER = "/app/question/study/wrong/chapter/query/"; //章
    public static final String WRONG_INCOMPLETE_SECTION = "/app/question/study/wrong/chapter/section/query/";  //节 根据章id获取node id
    public static final String WRONG_INCOMPLETE_QUESTION = "/app/question/study/wrong/question/";//查询试题，根据章id

    public static final String QUERY_BOUGHT = "/app/course/queryBought";
    public static final String QUERY_COURSE_USER_STATISTICS = "/app/course/user/statistics";
    public static final String EXERCISES_INFORMATION_CHAPTER_LIST = "/app/question/query/chapter/notBuy";
    public static final String EXERCISES_INFORMATION_EXAM_REMEMBER_LIST = "/app/point/select/";

    public static final String QUERY_ENABLED_COUPON_NUM = "/app/coupon/user/number/query";
    public static final String ALi_PLAYER_AUTH = "/app/question/file/query/";
    /**
     * The final segment is already fixed and there is no trailing slash, so the string is used
     * whole.
     */
    public static final String QUERY_APP_UPDATE = "/app/app/version/newest/1";
    public static final String THIRD_BIND = "/app/user/third/bind";
    public static final String THIRD_UNBIND = "/app/user/third/unbind/";
    public static final String THIRD_WX_GET_TOKEN = "/app/user/third/weChat/userInfo/";
    public static final String QUERY_USER_INFO_IS_COMPLETE = "/app/user/profile/perfect";
    public static final String URL_UPDATE_MAJOR_SELECT = "/app/user/major/update/select/";
    public static final String QUERY_THIRD_BIND = "/app/user/third/bind/status";
    /**
     * Extends the QUERY_USER_BALANCE path, /app/user/balance, with a /query segment.
     */
    public static final String RECHARGE_RECORD = "/app/user/balance/query";

    public static final String QUERY_TEACHER_WX = "/app/exchange/product/query";
    public static final String QUERY_SELECTABLE_BRANCH_SCHOOL = "/app/resource/school/drainage";
    public static final String QUERY_BRANCH_SCHOOL = "/app/resource/school/query";
    public static final String UPDATE_SELECTABLE_BRANCH_SCHOOL = "/app/user/update/school/";
    public static final String QUERY_STUDY_COLLECTED = "/app/question/study/collect/chapter/query";
    public static final String QUERY_STUDY_COLLECTED_DETAIL = "/app/question/study/collect/chapter/section/query";
    public static final String QUERY_STUDY_COLLECTED_PRACTICE = "/app/question/study/collect/question/";
    public static final String LEARNING_RECORD = "/app/user/learn/record/query";

    public static final String QUERY_USER_ACTION_REPROT = "/app/bury/point/report";
    public static final String SEND_ALI_ACTION = "/common/monitoring/video";

    public static final String QUERY_AUDITION_LIST = "/app/course/resource/audition/query";
    public static final String QUERY_CLASS_NOTE = "/app/user/notes/share/query";
    public static final String SHARE_NOTE = "/app/user/notes/share/";
    public static final String QUERY_COURSE_INFO = "/app/study/course/new/detail/query";   // 根据课程获取试题库列表
    public static final String GET_CALENDAR_DATA = "/app/course/live/calendar/query";
    //    全局弹窗活动接口
    public static final String QUERY_BUY_ACTION = "/app/activity/singleDay/v202011111";
    /**
     * Unlike QUERY_COURSE_MORE_RECORD and CLEAR_COURSE_MORE_RECORD, this record path ends in a
     * slash and needs a segment appended.
     */
    public static final String QUERY_COURSE_RECORD = "/app/course/record/query/";
    public static final String QUERY_COURSE_MORE_RECORD = "/app/course/record/all/query";

    public static final String CLEAR_COURSE_MORE_RECORD = "/app/course/record/clear";
    /**
     * Ends in a slash, unlike CLEAR_COURSE_MORE_RECORD above.
     */
    public static final String CLEAR_PRACTICE_RECORD = "/app/question/record/clear/";

    // 获取新闻列表数据
    public static final String QUERY_NEWS = "https://api.learning-site.example/core/app/news/type/query";
    /**
     * A complete address written with the same prefix text as BASE_URL, so reassigning BASE_URL
     * does not affect it.
     */
    public static final String QUERY_NEWS_SMART = "https://api.learning-site.example/core/app/news/query";

    public static final String URL_QUERY_LECTURER = "/app/lecturer/page/query";

    /**
     * These four are complete http addresses on an outside host, not paths; the like endpoints sit
     * under live/v2 and the donate endpoints under live/v3.
     */
    public static final String GET_LIVE_LIKES = "http://api.polyv.net/live/v2/channels/live-likes";
    /**
     * Private and incomplete; within this class getSendLikeUrl is its only use, and it adds the
     * channel id and /like.
     */
    private static final String SEND_LIVE_LIKE = "http://api.polyv.net/live/v2/channels/";
    public static final String GET_LIVE_DONATE = "http://api.polyv.net/live/v3/channel/donate/update-good";
    public static final String SEND_LIVE_DONATE = "http://api.polyv.net/live/v3/channel/chat/send-reward-msg";

    // h5页面地址
    public static final String APP_COURSE_DETAIL = "https://h5.learning-site.example/pages-sub-course/course/course-detail"; // 通过id查看课程详情
    /**
     * Like the other page addresses nearby, this one carries no query string, so a parameter added
     * after it must begin with a question mark.
     */
    public static final String APP_PLAN_DETAIL = "https://h5.learning-site.example/pages-sub-course/course/plan-detail"; // 通过id查看课程详情
    public static final String APP_FACE_TO_FACE = "https://h5.learning-site.example/pages-sub-course/course/offline-detail"; // 面授课程code
    public static final String APP_USER_DISTRIBUTION = "https://h5.learning-site.example/pages-sub-center/distribution/index"; // 分销
    public static final String APP_USER_SERVICE = "https://h5.learning-site.example/pages-sub-center/center/service/index"; // 在线客服
    /**
     * This address already carries a query string with several parameters, so anything appended
     * must start with an ampersand; its values are percent-encoded and must stay that way.
     */
    public static final String APP_CONTACT_SERVICE = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.medical-site.example&urlTitle=%E7%A4%BA%E4%BE%8B%E7%AB%99%E7%82%B9-%E5%AE%89%E5%8D%93"; // 在线客服
    public static final String APP_PRIVACY_CLAUSE = "https://h5.learning-site.example/pages-sub-other/phone/privacy-policy"; // 隐私条款 code
    public static final String APP_USER_AGREEMENT = "https://h5.learning-site.example/pages-sub-other/phone/user-agreement"; // 用户协议 code
    /**
     * Not final, so it can be reassigned at run time, unlike the page addresses around it.
     */
    public static String APP_MEDICAL_CIRCLE = "https://h5.medical-site.example/mix/"; // 医学圈
    public static final String HTML_JOIN_US = "https://h5.learning-site.example/pages-sub-other/school-list/join"; // 校区加盟服务协议
    public static final String HTML_SCHOOL_LIST = "https://h5.learning-site.example/pages-sub-other/school-list/index"; // 校区列表

    public static final String APP_SHARE_COURSE_PLAN = "https://h5.learning-site.example/pages-sub-course/course/invite-card";//  领取课程Code
    public static final String APP_SHARE_LIVE = "https://h5.learning-site.example/pages-sub-other/receive/receive-free";//  领取直播

    public static final String HTML_NEW_USER_GIFT = "https://h5.learning-site.example/pages-sub-home/action/new-student-gift";// 新人有礼
    public static final String H5_CLOSE_ACCOUNT = "https://h5.learning-site.example/pages-sub-center/close-account/index";// 注销

    /**
     * Ends in ?courseId=, so concatenating 88 gives the page address with courseId=88.
     */
    public static final String H5_STAGE_EXAM = "https://h5.learning-site.example/pages-sub-question/course-stage-exam/index?courseId=";//分期考试
    public static final String APP_DOWNLOAD = "https://h5.learning-site.example/pages-sub-other/phone/app-download";//下载App
    public static final String APP_USER_ENTRANCE_TEST = "https://h5.learning-site.example/pages/activity/entrance-test/index";//入学测试(分期)

    public static final String GET_PATH = "/app/version/patch/query";  //查询热更版本信息

    public static final String SETTING = "/app/appSetting/setting";//设置更多设置项
    /**
     * Ends in a slash and expects a segment, unlike SETTING.
     */
    public static final String SETTING_SEARCH = "/app/appSetting/query/";


    public static final String APP_ACTIVITY_PAGE = "https://h5.learning-site.example/pages/activity/national-day/index";//活动页

    /**
     * Ends in a slash and expects a segment appended after upload/.
     */
    public static final String FILE_UPLOAD = "/common/file/upload/";

    public static final String GET_ALI_ACTION_FLAG = "/common/monitoring/getSetting";

    public static final String QUERY_NEW_VERSION = "/app/version/record/query";

    /**
     * Private; reached only through queryNewsDetailUrl, which appends the three-part identifier.
     */
    private static final String QUERY_NEWS_DETAIL = "https://h5.learning-site.example/h5-news/news-detail/";
    /**
     * Ends in ?parent=, so the parent value is concatenated straight after it.
     */
    public static final String QUERY_NEWS_LIST = "https://h5.learning-site.example/h5-news?parent=";

    /**
     * Joins the three ints with hyphens after the private detail prefix: (3, 12, 450) gives the
     * prefix followed by 3-12-450. A negative argument keeps its minus sign, so (3, -1, 5) gives
     * 3--1-5.
     */
    public static String queryNewsDetailUrl(int parent, int child, int id) {
        return QUERY_NEWS_DETAIL + parent + "-" + child + "-" + id;
    }

    /**
     * A complete address of a JSON file on a different host from BASE_URL.
     */
    public static final String GET_U3D_JSON = "https://h5.medical-site-cn.example/prod-3d-skill-practice-contents.json";

    /**
     * Puts channelId between the private prefix and /like, so abc gives .../channels/abc/like. A
     * null channelId is concatenated as the text null, giving .../channels/null/like.
     */
    public static String getSendLikeUrl(String channelId) {
        return SEND_LIVE_LIKE + channelId + "/like";
    }

    public static final String QUERY_USER_BALANCE = "/app/user/balance";

    public static final String QUERY_SYSTEMCONFIG_DISTRIBUTION = "/app/systemConfig/distribution/entrance";

    public static final String EXERCISES_INFORMATION_LIBRARY_LIST = "/app/examination/library/query";

    public static final String EXERCISES_LIBRARY_DETAIL = "/app/question/library/detail/";

    public static final String SELECT_MAJOR = "/app/resource/major/list";
    /**
     * Sits under /app/coupon, not /app/resource like SELECT_MAJOR, and ends in a slash.
     */
    public static final String SELECT_MAJOR_USABLE = "/app/coupon/course/major/";

    /**
     * GET_HOME_LIST_DATA and SELECT_MAJOR_V3 share the /app/home/v3/major/ prefix and differ only
     * in home versus query.
     */
    public static final String GET_HOME_LIST_DATA = "/app/home/v3/major/home";
    public static final String EXERCISES_INFORMATION_EXAMINATION_LIST = "/app/examination/query";
    /**
     * This is the QUERY_USER_INFO_IS_COMPLETE path with /new/ added.
     */
    public static final String QUERY_BRANCH_SCHOOL_BIND = "/app/user/profile/perfect/new/";
    public static final String SELECT_MAJOR_V3 = "/app/home/v3/major/query";

    /**
     * Ends in a slash, as does EXAM_SKILL below.
     */
    public static final String GET_COMPANY_BY_MAJOR = "/app/external/company/byMajor/";

    public static final String EXAM_SKILL = "/app/question/skill/query/";
}
