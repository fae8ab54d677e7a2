/*
 * Holds the app's shared settings as static fields: server addresses, preference and intent-extra
 * key names, activity request codes, timing and length limits, and push and chat type codes. The
 * server addresses go through onServer while the class loads, so one system property can move them
 * all to another host together. The H5 page addresses are built from H5_BASE_URL after it has been
 * rewritten, so they follow the same override. Fields that are not final, such as
 * MARK_CART_CHANGED and MARK_WX_LOGIN_BY_CLASS, are app-wide mutable state that any code can read
 * or set.
 */
package com.belrivel.qzzj.base;

/**
 * Constant
 * 全局包含内容
 */
public class Constant {

    /**
     * The setting "qzzj.server" (a system property such as http://127.0.0.1:8080/), read when this
     * class loads, points the addresses below at that server in place of their host.
     */
    public static String onServer(String url) {
        // The property is read again on every call, but each call here runs only once, during
        // static initialisation, so setting it after this class has loaded changes nothing.
        String server = System.getProperty("qzzj.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+/", server);
    }

    public static String BASE_URL = onServer("https://app.campus-portal.example/index.php/api/");
    public static String H5_BASE_URL = onServer("https://m.campus-portal.example/#");

    public static String XY_URL = onServer("https://app.campus-portal.example/index.php/home/about/index?id=5");
    public static String YS_URL = onServer("https://app.campus-portal.example/index.php/home/about/index?id=4");
    public static String JU_BAO_URL = onServer("https://app.campus-portal.example/index.php/home/about/index?id=8");
    public static String RANK_RULE_URL = H5_BASE_URL + "/pages/dormitory/index";//宿舍排名规则（H5）
    public static String ADVANCE_STUDY= H5_BASE_URL + "/pages/guidance/index";//提前学习（H5）
    public static String SCHOOL_NOTICE= H5_BASE_URL + "/pages/inform/release";//学校公告（H5）
    public static String GROUP_SOLITAIRE= H5_BASE_URL + "/pages/questionnaire/index";//放假意愿 接龙（H5）
    public static String WXappid = "";
    public static int PUBLIC_NUM_PICTURE = 9;
    /**
     * This address is final and does not go through onServer, so the server property does not
     * redirect it.
     */
    public static final String BASE_URL_FIRST = "http://203.0.113.10:6385/";

    //判断是否是测试环境
    public static final Boolean ENVIRONMENT_IN_DEBUG = true;
    /**
     * Starts as null until some code sets it, so readers must handle the unset case.
     */
    public static String MARK_WX_LOGIN_BY_CLASS = null;//学生通过班级登录还是通过二维码登录
    /**
     * Also bypasses onServer, so downloads keep this host under any override.
     */
    public static final String REQUEST_BASE_URL = "http://download-host.example/";//retrofit下载通用地址
    public static  String SPXQ_INFO = onServer("http://203.0.113.10:6385/hz/info.html?id=");//视频学习 H5
    public static  String CJDY_INFO = onServer("http://203.0.113.10:6385/hz/askedQuestions.html");//常见答疑 H5

    public static boolean MARK_CART_CHANGED = false;//用户从购物车列表返回时，监听是否有改变，

    /**
     * A reply counts as successful only on the mark "Y"; the failure mark "0" is a separate value,
     * not its opposite.
     */
    public static final String REQUEST_SUCCESS_MARK = "Y";
    public static final String REQUEST_FAILED_MARK = "0";
    public static final long REQUEST_TIME_OUT = 10;//网络请求等待时长


    /**
     * 全局互导Tag
     */

    public static final String HTTP_QUERY_SCOPE = "10";

    /**
     * 全局互导 StarActivity
     */
    public static final String SP_STARTUP_TIME = "application_startup_time";
    public static final String SP_FILE_NAME = "RNote";
    public static final String SP_PUSH_ID = "push_registration_id";
    public static final String SP_APPOINTMENT_SUCCESS = "SP_APPOINTMENT_SUCCESS";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final int confirmTime = 2000;
    public static final int DURATION_SPLASH = 1000;//广告时长
    public static final String CAN_PUSH_RECOMMEND = "CAN_PUSH_RECOMMEND";

    /**
     * 设置 时间
     */
    public final static int DURATION_BUFFER = 100;//缓冲
    public final static int DURATION_TIMER_STEP = 1000;//时间步长
    /**
     * Sixty steps of DURATION_TIMER_STEP: 1000 * 60 = 60000, in the same unit as the step.
     */
    public final static int DURATION_VERIFICATION = DURATION_TIMER_STEP * 60;//倒计时总长
    public final static int LENGTH_MIN_PASSWORD = 6;//密码最小长度
    public final static int LENGTH_MAX_PASSWORD = 18;//密码最大长度
    public final static int LENGTH_MAX_USERNAME = 11;//用户名最大长度


    //学生分类
    public static final int APP_TYPE_STUDENT = 1;//学生端
    public static final int APP_TYPE_TEACHER = 2;//班级老师端
    public static final int APP_TYPE_PARENTS = 3;//家长端

    /**
     * 0x900 is 2304; the request codes below continue upward from 0x901.
     */
    public static final int ADD_INTEGRAL = 0x900;//返回更新积分


    /**
     * （Intent 请求码）
     */
    public static final int REQUEST_SETTING_SCORE = 0x901;

    public static final String PARAM = "PARAM";


    public static final String CACHE_MSG_NOTICE = "cache_msg_notice";
    public static final String CACHE_MSG_SYSTEM = "cache_msg_system";


    public static final String USER_ID = "USER_ID";//userId
    public static final String CLASS_ID = "CLASS_ID";//班级Id
    public static final String WEEK_ID = "WEEK_ID";//周Id
    public static final String IS_TEACHER = "IS_TEACHER";//是否是老师
    public static final String SHOW_STUDENT = "SHOW_STUDENT";//首页勾选班级后，查看的哪个分页的大列表
    public static final String OFFICE_MANAGER_BRANCH_ID = "OFFICE_MANAGER_BRANCH_ID";//分公司id
    public static final String OFFICE_MANAGER_TYPE = "OFFICE_MANAGER_TYPE";//公寓经理 List<StudentBean> /副经理 List<TutorBean> 0:主任/1:副主任/2:公寓经理/-1:副经理
    public static final String OFFICE_MANAGER_DETAIL = "OFFICE_MANAGER_DETAIL";//公寓经理或学管师id

    public static final String GRADE = "GRADE";//年级
    public static final String MATERIAL_STUDY_ID = "MATERIAL_STUDY_ID";//资料学习(info==0,list!=0)
    public static final String STATUS = "STATUS";

    public static final String SCORE_TYPE = "SCORE_TYPE";
    public static final String BUILDING_NAME = "BUILDING_NAME";//寝室长点击宿舍楼显示的学生名称

    public static final String FLOOR_LIST = "FLOOR_LIST";//楼栋所有楼层列表
    public static final String DORMITORY_LIST = "DORMITORY_LIST";//楼栋所有宿舍列表
    public static final String DORMITORY_ID = "DORMITORY_ID";//宿舍id


    /**
     * Shares 0x902 with REQUEST_STUDENT_SCORE, so a result handler receives the same code for both
     * and must tell them apart some other way.
     */
    public static final int REQUEST_ADD_EDIT_OFFICE_MANAGER = 0x902;//添加编辑公寓经理、当前值/下一个值
    public static final int REQUEST_STUDENT_SCORE = 0x902;//学生权限分配/跳转到学生管理/请求码
    public static final int REQUEST_CODE_DORMITORY_MANAGER = 0x904;//请求码--宿舍管理
    /**
     * The two photo codes, 0x3f3 (1011) and 0x3f4 (1012), sit outside the 0x9xx range used by the
     * other codes.
     */
    public static final int REQUEST_CODE_IMAGE = 0x3f3;//上传头像
    public static final int REQUEST_TAKE_PHOTO = 0x3f4;//拍照
    public static final int REQUEST_CODE_SCAN_ONE = 0x903;//扫码
    public static final int REQUEST_CODE_SCAN_TWO = 0x910;//扫码
    /**
     * REQUEST_CODE_TASK_ADD and REQUEST_CODE_TASK_DETAIL are both 0x905, and REQUEST_DORM_DETAIL
     * and REQUEST_CODE_TASK_RELEASE are both 0x906, so each pair arrives in a result as one code.
     */
    public static final int REQUEST_CODE_TASK_ADD = 0x905;//添加任务
    public static final int REQUEST_CODE_TASK_DETAIL = 0x905;//任务详情
    public static final int REQUEST_DORM_DETAIL = 0x906;//宿舍详情
    public static final int REQUEST_CODE_TASK_RELEASE = 0x906;//任务发布
    public static final int REQUEST_DELETE_GROUP_MEMBER = 0x907;//删除群成员
    public static final int REQUEST_ADD_GROUP_MEMBER = 0x908;//添加群成员
    public static final int REQUEST_SETTING_DORMITORY = 0x909;//设置宿舍
    public static final int REQUEST_CODE_FEEDBACK = 0x911;//反馈问题

    /**
     * FLAG
     */
    public final static String MSG_ATTR_EXTENSION = "msg_extension";//透传消息扩展字段
    public final static String MESSAGE_TYPE = "message_type";
    public final static String MESSAGE_TYPE_RECALL = "message_recall";
    public final static String MSG_ATTR_CONF_ID = "conferenceId";//环信聊天会议群组id
    /**
     * Same key string as EXTRA_CONFERENCE_PASS, so both read and write the same "password" entry.
     */
    public final static String MSG_ATTR_CONF_PASS = "password";
    public final static String MESSAGE_ID = "message_id";//消息撤回id
    public final static String EVENT_DELETE_GROUP_CHAT ="EVENT_DELETE_GROUP_CHAT" ;
    public final static String EVENT_USER_TO_ADD_GROUP ="EVENT_USER_TO_ADD_GROUP";

    public final static String LOCAL_LAT = "lat";//地址
    public final static String LOCAL_LNG = "lng";
    public final static String LOCAL_NAME = "loc_name";
    /*推送类型 1消息 2广场评论 3系统消息  4广场赞 5签到*/
    public final static String PUSH_TYPE_MSG = "1";
    public final static String PUSH_TYPE_SQUARE = "2";
    public final static String PUSH_TYPE_SYS = "3";
    public final static String PUSH_TYPE_ZAN = "4";
    public final static String PUSH_TYPE_SIGN = "5";

    public final static String EXTRA_USER_ID = "userId";
    public final static String EXTRA_PRODUCT_ID = "extra_product_id";
    public final static String EXTRA_CONFERENCE_PASS = "password";
    public final static String EXTRA_CHAT_TYPE = "chatType";
    /**
     * Chat types are ints 1 to 3, unlike the string push types above.
     */
    public final static int CHATTYPE_SINGLE = 1;
    public final static int CHATTYPE_GROUP = 2;
    public final static int CHATTYPE_CHATROOM = 3;

    public final static String EVENT_COLLECT_VIDEO="EVENT_COLLECT_VIDEO";//收藏视频后的事件处理，返回首页判断是否显示首页视频，
    public final static int IMAGE_NUM_FEEDBACK = 9;

    public final static String EVENT_BACK_SIGN = "event_back_sign";//回校签到
    public final static String EVENT_FEEDBACK_REFRESH = "event_feedback_refresh";//反馈刷新
    public final static String EVENT_LEAVE_REFRESH = "event_leave_refresh";//请假刷新
    public final static String EVENT_LEAVE_CANCEL = "event_leave_operate";//请假操作


    public final static int HOME_MENU_COLUMN = 5;//首页菜单列数

    /**
     * Paging starts at 1, not 0, so the first request sends page 1.
     */
    public final static int FIRST_PAGE = 1;//首页page


}
