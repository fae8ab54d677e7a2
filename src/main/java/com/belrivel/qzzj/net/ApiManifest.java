/*
 * Declares the app's server API as a Retrofit service interface: each method names one endpoint
 * path, relative to the base URL of the Retrofit instance that creates the implementation, and the
 * type its reply is parsed into. Almost every call is a form-encoded POST whose fields come from a
 * caller-built map, so the exact field names live in the calling code rather than here. Every
 * result is an RxJava 2 Observable, which needs the RxJava 2 call adapter registered on that
 * Retrofit instance; the Observable is cold, so no request goes out until it is subscribed, and
 * each subscription sends a fresh request. Uploads use multipart methods that take prebuilt parts,
 * and downloads or exported sheets come back as raw ResponseBody values that skip the converter.
 */
package com.belrivel.qzzj.net;

import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.bean.AppInfoBean;
import com.belrivel.qzzj.bean.AvatarBean;
import com.belrivel.qzzj.bean.BackSignResult;
import com.belrivel.qzzj.bean.BlueBean;
import com.belrivel.qzzj.bean.BuildingDormitoryListResultBean;
import com.belrivel.qzzj.bean.CampusBoxFeedbackBeanResult;
import com.belrivel.qzzj.bean.CampusBoxFeedbackDetailBeanResult;
import com.belrivel.qzzj.bean.CampusFeedbackTypeResult;
import com.belrivel.qzzj.bean.CashRecordBean;
import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult;
import com.belrivel.qzzj.bean.CheckOpenStatusBeanResult;
import com.belrivel.qzzj.bean.CheckSignResult;
import com.belrivel.qzzj.bean.ClassDetailBean;
import com.belrivel.qzzj.bean.ClassListBean;
import com.belrivel.qzzj.bean.ClassListResultBean;
import com.belrivel.qzzj.bean.ClassScoreRankBean;
import com.belrivel.qzzj.bean.CollectStudyBean;
import com.belrivel.qzzj.bean.CurrentDayTaskListResultBean;
import com.belrivel.qzzj.bean.DeYuWuWeiTuBean;
import com.belrivel.qzzj.bean.DiningStatisticsResultBean;
import com.belrivel.qzzj.bean.DinningResultBean;
import com.belrivel.qzzj.bean.DormDetailResultBean;
import com.belrivel.qzzj.bean.DormIntegralBgResultBean;
import com.belrivel.qzzj.bean.DormIntegralCategoryResultBean;
import com.belrivel.qzzj.bean.DormIntegralDetailResultBean;
import com.belrivel.qzzj.bean.DormitoryBuildingListResultBean;
import com.belrivel.qzzj.bean.DormitoryBuildingTotalResultBean;
import com.belrivel.qzzj.bean.DormitoryDeviceListResultBean;
import com.belrivel.qzzj.bean.DormitoryListBean;
import com.belrivel.qzzj.bean.DormitoryListBeanV2;
import com.belrivel.qzzj.bean.DormitoryListResultBean;
import com.belrivel.qzzj.bean.DormitorySearchResultBean;
import com.belrivel.qzzj.bean.DormitoryStudentListResultBean;
import com.belrivel.qzzj.bean.DormitoryTeacherListResultBean;
import com.belrivel.qzzj.bean.DownCollectBean;
import com.belrivel.qzzj.bean.DownLoadHomeBean;
import com.belrivel.qzzj.bean.FileImgUploadResultBean;
import com.belrivel.qzzj.bean.FindHomeBean;
import com.belrivel.qzzj.bean.FindSearchBean;
import com.belrivel.qzzj.bean.FleaBean;
import com.belrivel.qzzj.bean.FriendListBean;
import com.belrivel.qzzj.bean.GoodsListBean;
import com.belrivel.qzzj.bean.GradesClassResponseListBean;
import com.belrivel.qzzj.bean.GradesClassStudentResponseListBean;
import com.belrivel.qzzj.bean.GradesResponseListBean;
import com.belrivel.qzzj.bean.GroupMemberListBean;
import com.belrivel.qzzj.bean.GroupUserChoosedListBean;
import com.belrivel.qzzj.bean.HXUserInfoBean;
import com.belrivel.qzzj.bean.HXUserListBean;
import com.belrivel.qzzj.bean.HomeInfoBean;
import com.belrivel.qzzj.bean.HomeNewsBean;
import com.belrivel.qzzj.bean.HomeTelBean;
import com.belrivel.qzzj.bean.InteractiveMessageBean;
import com.belrivel.qzzj.bean.JopListBean;
import com.belrivel.qzzj.bean.JopTitleBean;
import com.belrivel.qzzj.bean.KaoQinDeviceInfoResultBean;
import com.belrivel.qzzj.bean.LastVersionBean;
import com.belrivel.qzzj.bean.LeaveDetailsResult;
import com.belrivel.qzzj.bean.LeaveResult;
import com.belrivel.qzzj.bean.LoginStudentBean;
import com.belrivel.qzzj.bean.LoginTeacherBean;
import com.belrivel.qzzj.bean.MarketDetailBean;
import com.belrivel.qzzj.bean.MemberDetailBean;
import com.belrivel.qzzj.bean.MenuIndexBean;
import com.belrivel.qzzj.bean.MessageGroupListResultBean;
import com.belrivel.qzzj.bean.MessageOrganizationListResultBean;
import com.belrivel.qzzj.bean.MessagePersonalInfoResultBean;
import com.belrivel.qzzj.bean.MineAllMenuItemsResultBean;
import com.belrivel.qzzj.bean.MinePHBean;
import com.belrivel.qzzj.bean.MineScoreBean;
import com.belrivel.qzzj.bean.MonthReulstListBean;
import com.belrivel.qzzj.bean.MorePicUpBean;
import com.belrivel.qzzj.bean.MyBrowseBean;
import com.belrivel.qzzj.bean.MyCommentBean;
import com.belrivel.qzzj.bean.MyDraftBean;
import com.belrivel.qzzj.bean.MyFabulousBean;
import com.belrivel.qzzj.bean.MyLostBean;
import com.belrivel.qzzj.bean.NewsCategoryListBean;
import com.belrivel.qzzj.bean.NewsIndexBean;
import com.belrivel.qzzj.bean.NoticeIntegralInfoBean;
import com.belrivel.qzzj.bean.NoticeListResultBean;
import com.belrivel.qzzj.bean.NoticeNewestResultBean;
import com.belrivel.qzzj.bean.PatriarNewBean;
import com.belrivel.qzzj.bean.PerfectUserInfoBean;
import com.belrivel.qzzj.bean.PickUpBean;
import com.belrivel.qzzj.bean.PostBarBean;
import com.belrivel.qzzj.bean.PostbarListBean;
import com.belrivel.qzzj.bean.QJBean;
import com.belrivel.qzzj.bean.QRCodePayResultBean;
import com.belrivel.qzzj.bean.QrCodeResultBean;
import com.belrivel.qzzj.bean.QrCodeScanResultBean;
import com.belrivel.qzzj.bean.SchoolDetailBean;
import com.belrivel.qzzj.bean.SchoolListBean;
import com.belrivel.qzzj.bean.ScoreHistoryListBean;
import com.belrivel.qzzj.bean.ScoreLevelResultBean;
import com.belrivel.qzzj.bean.ScoreTeamBean;
import com.belrivel.qzzj.bean.SearchAddResultBean;
import com.belrivel.qzzj.bean.SearchStudentResponseListBean;
import com.belrivel.qzzj.bean.ShareImageResultBean;
import com.belrivel.qzzj.bean.SheduleTaskDetailResultBean;
import com.belrivel.qzzj.bean.ShiWuBean;
import com.belrivel.qzzj.bean.SignResult;
import com.belrivel.qzzj.bean.SignUpStudentBean;
import com.belrivel.qzzj.bean.SignUpTeacherBean;
import com.belrivel.qzzj.bean.SocialBean;
import com.belrivel.qzzj.bean.StudentListBean;
import com.belrivel.qzzj.bean.StudentListForSchoolBean;
import com.belrivel.qzzj.bean.StudentMoralEducationListResponseBean;
import com.belrivel.qzzj.bean.StudentOfficeMangerDetailResultBean;
import com.belrivel.qzzj.bean.StudentOfficeMangerListResultBean;
import com.belrivel.qzzj.bean.StudentOfficeOrgResultBean;
import com.belrivel.qzzj.bean.StudentScoreBean;
import com.belrivel.qzzj.bean.StudentSubDeatilBean;
import com.belrivel.qzzj.bean.StudentSubHisListBean;
import com.belrivel.qzzj.bean.StudyHomeBean;
import com.belrivel.qzzj.bean.SubjectAvgListBean;
import com.belrivel.qzzj.bean.SubjectBean;
import com.belrivel.qzzj.bean.SubjectExamDeatilBean;
import com.belrivel.qzzj.bean.SubjectExamStudentListBean;
import com.belrivel.qzzj.bean.SystemInformationBean;
import com.belrivel.qzzj.bean.TaskDepartmentListResultBean;
import com.belrivel.qzzj.bean.TaskListResultBean;
import com.belrivel.qzzj.bean.TaskSearchResultBean;
import com.belrivel.qzzj.bean.TaskUserListResultBean;
import com.belrivel.qzzj.bean.TeacherClassListBean;
import com.belrivel.qzzj.bean.TeacherExamListBean;
import com.belrivel.qzzj.bean.TeacherSignDetailBean;
import com.belrivel.qzzj.bean.TeacherSignInfoBean;
import com.belrivel.qzzj.bean.TeacherSignListBean;
import com.belrivel.qzzj.bean.TeacherSubStuHisListBean;
import com.belrivel.qzzj.bean.TeacherSubStuSBean;
import com.belrivel.qzzj.bean.TeacherSubjectListBean;
import com.belrivel.qzzj.bean.TeacherToBeDoneBean;
import com.belrivel.qzzj.bean.TeacherTotalAllDetailBean;
import com.belrivel.qzzj.bean.TeacherTotalAllDetailListBean;
import com.belrivel.qzzj.bean.TeacherTotalAllListBean;
import com.belrivel.qzzj.bean.TeacherTotalBean;
import com.belrivel.qzzj.bean.TeamWeekListBean;
import com.belrivel.qzzj.bean.TiWenDetailBean;
import com.belrivel.qzzj.bean.TiWenDetailListBean;
import com.belrivel.qzzj.bean.TieBaBean;
import com.belrivel.qzzj.bean.TimeTableBean;
import com.belrivel.qzzj.bean.ToBeDoneClassListBean;
import com.belrivel.qzzj.bean.ToBeDoneListBean;
import com.belrivel.qzzj.bean.ToolsHomeBean;
import com.belrivel.qzzj.bean.TransactionRecordBean;
import com.belrivel.qzzj.bean.UpHomeBean;
import com.belrivel.qzzj.bean.UserInfoBean;
import com.belrivel.qzzj.bean.UserRankBean;
import com.belrivel.qzzj.bean.VerificationCodeBean;
import com.belrivel.qzzj.bean.VeritListBean;
import com.belrivel.qzzj.bean.VideoCollectBean;
import com.belrivel.qzzj.bean.VideoDetailBean;
import com.belrivel.qzzj.bean.VideoListBean;
import com.belrivel.qzzj.bean.VideoListSearchBean;
import com.belrivel.qzzj.bean.VideoTalkListBean;
import com.belrivel.qzzj.bean.WJListBean;
import com.belrivel.qzzj.bean.WJPHListBean;
import com.belrivel.qzzj.bean.WJPICBean;
import com.belrivel.qzzj.bean.WJTitleBean;
import com.belrivel.qzzj.bean.getGroupBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口API清单
 */

public interface ApiManifest {

    /**
     * A bodiless GET, one of only two GET methods; getYX posts form fields to the same path and
     * parses into the same AppInfoBean, so both feed one model and differ only in whether the
     * caller can send parameters.
     */
    @GET("index/app_info")
    Observable<AppInfoBean> app_info();

    /**
     * 角标
     * @param params
     * @return
     */
    @POST("Advanced/promotion")
    @FormUrlEncoded
    Observable<UpHomeBean> UpHome(@FieldMap HashMap<String, Object> params);

    /**
     * 首页
     * @param params
     * @return
     */
    @POST("index/index")
    @FormUrlEncoded
    Observable<HomeInfoBean> HomeInfo(@FieldMap HashMap<String, Object> params);

    /**
     * 获取运营信息
     * @param params
     * @return
     */
    @POST("index/app_info")
    @FormUrlEncoded
    Observable<AppInfoBean> getYX(@FieldMap HashMap<String, Object> params);

    /**
     * 首页-新闻接口
     * @param params
     * @return
     */
    @POST("news/index")
    @FormUrlEncoded
    Observable<HomeNewsBean> HomeNews(@FieldMap HashMap<String, Object> params);

    /**
     * 首页-通讯录
     * @return
     * @param params
     */
    @POST("Urgent/index")
    @FormUrlEncoded
    Observable<HomeTelBean> HomeTel(@FieldMap HashMap<String, Object> params);

    /**
     * 模块权限校验
     * @param params
     * @return
     */
    @POST("User/check_Module_Permission")
    @FormUrlEncoded
    Observable<CheckModulePermissionBeanResult> checkModulePermission(@FieldMap Map<String, Object> params);

    /**
     * 新闻资讯类别
     * @param params
     * @return
     */
    @POST("newsclass/index")
    @FormUrlEncoded
    Observable<NewsIndexBean> newsclass(@FieldMap HashMap<String, Object> params);

    /**
     * 跳蚤市场列表
     * @return
     * @param params
     */
    @POST("flea/index")
    @FormUrlEncoded
    Observable<FleaBean> marketList(@FieldMap HashMap<String, Object> params);

    /**
     * 上传多图
     * @return
     * @param params
     */
    @Multipart
    @POST("index/upload_more_pics")
    Observable<MorePicUpBean> morePicUp(@Part List<MultipartBody.Part> params);

    /**
     * 互动消息
     * @param params
     * @return
     */
    @POST("Social/interact_list")
    @FormUrlEncoded
    Observable<InteractiveMessageBean> interact_list(@FieldMap HashMap<String, Object> params);
    /**
     * 获取好友（通讯录列表）
     * @param params
     * @return
     */
    @POST("Social/friend_list")
    @FormUrlEncoded
    Observable<FriendListBean> friend_list(@FieldMap HashMap<String, Object> params);

    /**
     * 获取学生（家长）列表
     * @param params
     * @return
     */
    @POST("Social/student_list")
    @FormUrlEncoded
    Observable<StudentListBean> student_list(@FieldMap HashMap<String, Object> params);
    /**
     * 添加好友
     * @param params
     * @return
     */
    @POST("Social/add_friend")
    @FormUrlEncoded
    Observable<BaseBean> add_friend(@FieldMap HashMap<String, Object> params);

    /**
     * 系统消息
     * @param params
     * @return
     */
    @POST("social/system_list")
    @FormUrlEncoded
    Observable<SystemInformationBean> system_list(@FieldMap HashMap<String, Object> params);

    /**
     * 系统消息已读
     * @param params
     * @return
     */
    @POST("Social/system_read")
    @FormUrlEncoded
    Observable<BaseBean> system_read(@FieldMap HashMap<String, Object> params);

    /**
     * 验证消息
     * @param params
     * @return
     */
    @POST("Social/verif_list")
    @FormUrlEncoded
    Observable<VeritListBean> verif_list(@FieldMap HashMap<String, Object> params);

    /**
     * 同意/忽略
     * @param params
     * @return
     */
    @POST("Social/agree_ignore")
    @FormUrlEncoded
    Observable<BaseBean> agree_ignore(@FieldMap HashMap<String, Object> params);

    /**
     * 跳蚤市场详情
     * @param params
     * @return
     */
    @POST("Flea/show")
    @FormUrlEncoded
    Observable<MarketDetailBean> MarketDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 跳蚤市场评论列表
     * @return
     * @param params
     */
    @POST("Flea/comment_show")
    @FormUrlEncoded
    Observable<VideoTalkListBean> MarketTalkList(@FieldMap HashMap<String, Object> params);

    /**
     * 发布评论
     * @param params
     * @return
     */
    @POST("index/reply_all")
    @FormUrlEncoded
    Observable<BaseBean> talk(@FieldMap HashMap<String, Object> params);

    /**
     * 帖吧列表
     * @param params
     * @return
     */
    @POST("Postbar/index")
    @FormUrlEncoded
    Observable<PostbarListBean> postbar_index(@FieldMap HashMap<String, Object> params);
    /**
     * 点赞
     * @param params
     * @return
     */
    @POST("index/fabulous_all")
    @FormUrlEncoded
    Observable<BaseBean> zan(@FieldMap HashMap<String, Object> params);
    /**
     * 查询帖子
     * @param params
     * @return
     */
    @POST("postbar/show")
    @FormUrlEncoded
    Observable<TieBaBean> TieBaDetail(@FieldMap HashMap<String, Object> params);
    /**
     * 帖吧评论列表
     * @return
     * @param params
     */
    @POST("postbar/comment_show")
    @FormUrlEncoded
    Observable<VideoTalkListBean> TiebaTalkList(@FieldMap HashMap<String, Object> params);
    /**
     * 通讯录
     * @param params
     * @return
     */
    @POST("Advanced/find_list")
    @FormUrlEncoded
    Observable<FindHomeBean> FindHome(@FieldMap HashMap<String, Object> params);
    /**
     * 通讯录搜索
     * @param params
     * @return
     */
    @POST("Advanced/find_search")
    @FormUrlEncoded
    Observable<FindSearchBean> FindHomeSearch(@FieldMap HashMap<String, Object> params);

    /**
     * 资讯
     * @param params
     * @return
     */
    @POST("Advanced/resource_download")
    @FormUrlEncoded
    Observable<DownLoadHomeBean> DownLoadHome(@FieldMap HashMap<String, Object> params);
    /**
     * 资讯详情
     * @return
     * @param params
     */
    @POST("Advanced/chapters_show")
    @FormUrlEncoded
    Observable<VideoDetailBean> VideoChapterDetail(@FieldMap HashMap<String, Object> params);
    /**
     *个人基本资料修改
     * @param params
     * @return
     */
    @POST("user/update_additional")
    @FormUrlEncoded
    Observable<BaseResult> update_additional(@FieldMap HashMap<String, Object> params);
    /**
     * 通知
     * @param params
     * @return
     */
    @POST("notice/index")
    @FormUrlEncoded
    Observable<WJListBean> WJList(@FieldMap HashMap<String, Object> params);

    /**
     * 宿舍检测开关
     * @param params
     * @return
     */
    @POST("dormitory/check_open_status")
    @FormUrlEncoded
    Observable<CheckOpenStatusBeanResult> checkOpenStatus(@FieldMap HashMap<String, Object> params);
    /**
     * 通知类别
     * @param params
     * @return
     */
    @POST("notice/type_List")
    @FormUrlEncoded
    Observable<WJTitleBean> WJTitle(@FieldMap HashMap<String, Object> params);
    /**
     * 红黑榜
     * @param params
     * @return
     */
    @POST("notice/notice_rank")
    @FormUrlEncoded
    Observable<WJPHListBean> WJPHList(@FieldMap HashMap<String, Object> params);

    /**
     * 根据不同类别获取图片
     * @param params
     * @return
     */
    @POST("notice/type_list")
    @FormUrlEncoded
    Observable<WJPICBean> getWJPic(@FieldMap HashMap<String, Object> params);
    /**
     * 教师留言中心
     * @param params
     * @return
     */
    @POST("index/release_mailbox")
    @FormUrlEncoded
    Observable<BaseBean> upTeacher(@FieldMap HashMap<String, Object> params);

    /**
     * 我的浏览
     * @param params
     * @return
     */
    @POST("User/my_browse")
    @FormUrlEncoded
    Observable<MyBrowseBean> my_browse(@FieldMap HashMap<String, Object> params);
    /**
     * 发布跳蚤市场商品
     * @return
     * @param token
     * @param content
     * @param type
     * @param price
     * @param picarr
     */
    @POST("flea/release_flea")
    @FormUrlEncoded
    Observable<BaseBean> upTiaoSao(@Field("token") String token,
                                   @Field("content") String content,
                                   @Field("type") String type,
                                   @Field("price") String price,
                                   @Field("picarr[]") String[] picarr);

    /**
     * 我的跳蚤
     * @param params
     * @return
     */
    @POST("User/my_flea")
    @FormUrlEncoded
    Observable<FleaBean> my_flea(@FieldMap HashMap<String, Object> params);
    /**
     * 帖吧
     * @param params
     * @return
     */
    @POST("Postbar/postbar_type")
    @FormUrlEncoded
    Observable<PostBarBean> postbar_type(@FieldMap HashMap<String, Object> params);

    /**
     * 发布帖子
     * @return
     * @param token
     * @param type_id
     * @param content
     * @param picarr
     * @param lc_file
     */
    @POST("Postbar/release_postbar")
    @FormUrlEncoded
    Observable<BaseBean> upTieba(@Field("token") String token,
                                   @Field("type_id") String type_id,
                                   @Field("content") String content,
                                   @Field("picarr[]") String[] picarr,
                                   @Field("lc_file") String lc_file);

    /**
     * 我的帖子
     * @param params
     * @return
     */
    @POST("User/my_postbar")
    @FormUrlEncoded
    Observable<PostbarListBean> my_postbar(@FieldMap HashMap<String, Object> params);

    /**
     * 发布失物招领
     * @return
     * @param token
     * @param content
     * @param picarr
     */
    @POST("Lost/release_lost")
    @FormUrlEncoded
    Observable<BaseBean> upShiwu(@Field("token") String token,
                                 @Field("content") String content,
                                 @Field("picarr[]") String[] picarr);

    /**
     * 我的失物
     * @param params
     * @return
     */
    @POST("User/my_lost")
    @FormUrlEncoded
    Observable<MyLostBean> my_lost(@FieldMap HashMap<String, Object> params);

    /**
     * 失物招领详情
     * @param params
     * @return
     */
    @POST("Lost/show")
    @FormUrlEncoded
    Observable<ShiWuBean> ShiWuDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 失物招领评论列表
     * @return
     * @param params
     */
    @POST("Lost/comment_show")
    @FormUrlEncoded
    Observable<VideoTalkListBean> ShiWuList(@FieldMap HashMap<String, Object> params);
    /**
     * 我的点赞
     * @param params
     * @return
     */
    @POST("User/my_fabulous")
    @FormUrlEncoded
    Observable<MyFabulousBean> my_fabulous(@FieldMap HashMap<String, Object> params);
    /**
     * 我的评论
     * @param params
     * @return
     */
    @POST("User/my_comment")
    @FormUrlEncoded
    Observable<MyCommentBean> my_comment(@FieldMap HashMap<String, Object> params);
    /**
     * 删除帖子
     * @param params
     * @return
     */
    @POST("User/delete_postbar")
    @FormUrlEncoded
    Observable<BaseBean> delete_postbar(@FieldMap HashMap<String, Object> params);
    /**
     * 删除草稿
     * @param params
     * @return
     */
    @POST("User/delete_draft")
    @FormUrlEncoded
    Observable<BaseBean> delete_draft(@FieldMap HashMap<String, Object> params);
    /**
     * 我的草稿
     * @param params
     * @return
     */
    @POST("User/my_draft")
    @FormUrlEncoded
    Observable<MyDraftBean> my_draft(@FieldMap HashMap<String, Object> params);

    /**
     *  发稿件
     *
     * @return
     * @param token
     * @param draft_id
     * @param title
     * @param content
     * @param picarr
     */
    @POST("draft/release_draft")
    @FormUrlEncoded
    Observable<BaseBean> upGaojian(@Field("token") String token,
                                   @Field("draft_id") String draft_id,
                                   @Field("title") String title,
                                   @Field("content") String content,
                                   @Field("picarr[]") String[] picarr);
    /**
     * Reads one item from the Draft group, alongside SchoolList on Draft/index and upGaojian on
     * draft/release_draft; each path is appended to the base URL exactly as written, capital
     * letter included.
     */
    @POST("Draft/draft_show")
    @FormUrlEncoded
    Observable<SchoolDetailBean> SchoolDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 意见反馈
     * @param params
     * @return
     */
    @POST("user/feedback_apply")
    @FormUrlEncoded
    Observable<BaseBean> upYJ(@FieldMap HashMap<String, Object> params);
    /**
     * 经验列表
     * @param params
     * @return
     */
    @POST("hatch/index")
    @FormUrlEncoded
    Observable<JopListBean> JopList(@FieldMap HashMap<String, Object> params);

    /**
     * 经验类别
     * @param params
     * @return
     */
    @POST("hatch/type_list")
    @FormUrlEncoded
    Observable<JopTitleBean> JopTitle(@FieldMap HashMap<String, Object> params);
    /**
     * 稿件列表
     * @param params
     * @return
     */
    @POST("Draft/index")
    @FormUrlEncoded
    Observable<SchoolListBean> SchoolList(@FieldMap HashMap<String, Object> params);
    /**
     * 网络教学
     * @param params
     * @return
     */
    @POST("Advanced/index")
    @FormUrlEncoded
    Observable<StudyHomeBean> StudyHome(@FieldMap HashMap<String, Object> params);

    /**
     * 教学视频列表
     * @param params
     * @return
     */
    @POST("Advanced/video_list")
    @FormUrlEncoded
    Observable<VideoListBean> VideoList(@FieldMap HashMap<String, Object> params);
    /**
     * 搜索视频
     * @param params
     * @return
     */
    @POST("Advanced/search_video_list")
    @FormUrlEncoded
    Observable<VideoListSearchBean> VideoListSearch(@FieldMap HashMap<String, Object> params);

    /**
     * 视频详情
     * @param params
     * @return
     */
    @POST("Advanced/video_show")
    @FormUrlEncoded
    Observable<VideoDetailBean> VideoDetail(@FieldMap HashMap<String, Object> params);
    /**
     * 教辅工具
     * @param params
     * @return
     */
    @POST("Advanced/tools_list")
    @FormUrlEncoded
    Observable<ToolsHomeBean> ToolsHome(@FieldMap HashMap<String, Object> params);

    /**
     * 请假申请
     * @param params
     * @return
     */
    @POST("User/apply_leave")
    @FormUrlEncoded
    Observable<BaseBean> upQJ(@FieldMap Map<String, Object> params);

    /**
     * 查询审批
     * @param params
     * @return
     */
    @POST("User/my_leave")
    @FormUrlEncoded
    Observable<LeaveResult> queryLeaveData(@FieldMap HashMap<String, Object> params);

    /**
     * 审核人员
     * @param params
     * @return
     */
    @POST("User/leave_info")
    @FormUrlEncoded
    Observable<QJBean> QJtype(@FieldMap Map<String, Object> params);

    /**
     * 审核操作
     * @param params
     * @return
     */
    @POST("User/examine_leave")
    @FormUrlEncoded
    Observable<BaseResult> getQJNext(@FieldMap HashMap<String, Object> params);

    /**
     * 请假审批详情
     * @param params
     * @return
     */
    @POST("User/leave_show")
    @FormUrlEncoded
    Observable<LeaveDetailsResult> getLeaveDetails(@FieldMap HashMap<String, Object> params);
    /**
     * 我的信息
     * @param params
     * @return
     */
    @POST("user/user_info")
    @FormUrlEncoded
    Observable<UserInfoBean> getUserInfo(@FieldMap HashMap<String, Object> params);

    /**
     * 当前年级和班级
     * @param params
     * @return
     */
    @POST("Index/get_class_list")
    @FormUrlEncoded
    Observable<ClassListResultBean> onGetClassList(@FieldMap HashMap<String, Object> params);

    /**
     * 我的群聊
     * @param params
     * @return
     */
    @POST("Groupchat/group_list")
    @FormUrlEncoded
    Observable<PatriarNewBean> getGroupList(@FieldMap HashMap<String, Object> params);

    /**
     * 创建群聊
     * */
    @POST("Chatgroup/group_add")
    @FormUrlEncoded
    Observable<BaseResult> onCreateGroupChat(@FieldMap HashMap<String, Object> params);
    /**
     * 群聊详情
     * @param params
     * @return
     */
    @POST("Groupchat/group_member_list")
    @FormUrlEncoded
    Observable<GroupMemberListBean> getGroupMemberList(@FieldMap HashMap<String, Object> params);

    /**
     * 查询成员信息
     * @param params
     * @return
     */
    @POST("Groupchat/group_member_detail")
    @FormUrlEncoded
    Observable<MemberDetailBean> getMemberDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 成员禁言
     * @param params
     * @return
     */
    @POST("Groupchat/update_silence_status")
    @FormUrlEncoded
    Observable<Object> getMemberSilenceStatus(@FieldMap HashMap<String, Object> params);

    /**
     * 全员禁言
     * @param params
     * @return
     */
    @POST("Groupchat/update_group_silence")
    @FormUrlEncoded
    Observable<Object> getGroupSilenceStatus(@FieldMap HashMap<String, Object> params);

    /**
     * 学生列表
     * @param params
     * @return
     */
    @POST("Apply/get_user_list")
    @FormUrlEncoded
    Observable<StudentListForSchoolBean> getStudentList(@FieldMap HashMap<String, Object> params);

    /**
     * 学生历史学科成绩
     * @param params
     * @return
     */
    @POST("Score/student_history_subject_list")
    @FormUrlEncoded
    Observable<StudentSubHisListBean> getStuHisSubScoreList(@FieldMap HashMap<String, Object> params);

    /**
     *老师查组员总分
     * @param params
     * @return
     */
    @POST("Score/student_lately_score_list")
    @FormUrlEncoded
    Observable<StudentScoreBean> getStudentLateLytList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查学业成绩
     * @param params
     * @return
     */
    @POST("Score/subject_history_Avg_list")
    @FormUrlEncoded
    Observable<SubjectAvgListBean> getStudentAvgList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查某一科成绩
     * @param params
     * @return
     */
    @POST("Score/subject_exam_detail")
    @FormUrlEncoded
    Observable<SubjectExamDeatilBean> getStudentExamList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查某一科成绩 具体
     * @param params
     * @return
     */
    @POST("Score/subject_exam_student_list")
    @FormUrlEncoded
    Observable<SubjectExamStudentListBean> getStudentExamSubList(@FieldMap HashMap<String, Object> params);

    /**
     * 获取小组列表
     * @param params
     * @return
     */
    @POST("Score/team_list")
    @FormUrlEncoded
    Observable<BaseResult> getTeamList(@FieldMap HashMap<String, Object> params);


    /**
     * 学生老师获取课表
     * @param params
     * @return
     */
    @POST("User/timetable")
    @FormUrlEncoded
    Observable<TimeTableBean> getTimetable(@FieldMap HashMap<String, Object> params);
    /**
     * 老师学业成绩
     * @param params
     * @return
     */
    @POST("Score/teacher_subject_list")
    @FormUrlEncoded
    Observable<TeacherSubjectListBean> getTeacherSubList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查班级
     * @param params
     * @return
     */
    @POST("Score/teacher_class_list")
    @FormUrlEncoded
    Observable<TeacherClassListBean> getTeacherClassList(@FieldMap HashMap<String, Object> params);

    /**
     *老师查某次考试
     * @param params
     * @return
     */
    @POST("Score/teacher_exam_list")
    @FormUrlEncoded
    Observable<TeacherExamListBean> getTeacherExamList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查总分
     * @return
     * @param params
     */
    @POST("score/teacher_all_exam_student_list")
    @FormUrlEncoded
    Observable<TeacherTotalAllListBean> getTeacherAllExamList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查学业成绩 某次总考试
     * @return
     * @param params
     */
    @POST("score/teacher_total_exam_statistics")
    @FormUrlEncoded
    Observable<TeacherTotalBean> getTeacherToatlExam(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查学业成绩 详情
     * @return
     * @param params
     */
    @POST("score/teacher_student_total_score_detail")
    @FormUrlEncoded
    Observable<TeacherTotalAllDetailBean> getTeacherTotalStudentDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查学生历史总分
     * @param params
     * @return
     */
    @POST("score/teacher_student_history_total_list")
    @FormUrlEncoded
    Observable<TeacherTotalAllDetailListBean> getTeacherTotalStudentHisList(@FieldMap HashMap<String, Object> params);

    /**
     * 老师查某同学
     * @param params
     * @return
     */
    @POST("Score/teacher_student_subject_history")
    @FormUrlEncoded
    Observable<TeacherSubStuHisListBean> getTeacherStuSubHisDetail(@FieldMap HashMap<String, Object> params);

    /**
     *老师查学业成绩 某个同学 某门某次考试
     * @param params
     * @return
     */
    @POST("Score/teacher_student_subject_detail")
    @FormUrlEncoded
    Observable<TeacherSubStuSBean> getTeacherStuSubDetail(@FieldMap HashMap<String, Object> params);


    /**
     * 小组周列表
     * @return
     * @param params
     */
    @POST("dormitory/team_week_list")
    @FormUrlEncoded
    Observable<TeamWeekListBean> teamWeekList(@FieldMap Map<String, Object> params);
    /**
     * 签到
     * @param params
     * @return
     */
    @POST("User/sign_mac")
    @FormUrlEncoded
    Observable<CheckSignResult> checkSign(@FieldMap HashMap<String, Object> params);
    /**
     * 补签
     * @param params
     * @return
     */
    @POST("User/add_sign")
    @FormUrlEncoded
    Observable<BaseResult> onBuKa(@FieldMap HashMap<String, Object> params);
    /**
     * 获取补签时限
     * @param params
     * @return
     */
    @POST("User/sign_info")
    @FormUrlEncoded
    Observable<SignResult> getSignInfo(@FieldMap HashMap<String, Object> params);
    /**
     * 学生跳蚤市场收藏列表
     * @param params
     * @return
     */
    @POST("User/flea_collect")
    @FormUrlEncoded
    Observable<FleaBean> marketCollectList(@FieldMap HashMap<String, Object> params);
    /**
     * 学生帖吧收藏列表
     * @param params
     * @return
     */
    @POST("User/postbar_collect")
    @FormUrlEncoded
    Observable<PostbarListBean> tiebaCollectList(@FieldMap HashMap<String, Object> params);

    /**
     * 学生视频收藏列表
     * @param params
     * @return
     */
    @POST("User/video_collect")
    @FormUrlEncoded
    Observable<VideoCollectBean> videoCollect(@FieldMap HashMap<String, Object> params);

    /**
     * 学生失物招领收藏列表
     * @param params
     * @return
     */
    @POST("User/lost_collect")
    @FormUrlEncoded
    Observable<GoodsListBean> swzlList(@FieldMap HashMap<String, Object> params);

    /**
     * 学生资讯收藏列表
     * @param params
     * @return
     */
    @POST("User/learn_collect")
    @FormUrlEncoded
    Observable<CollectStudyBean> studyNewsList(@FieldMap HashMap<String, Object> params);

    /**
     * 问卷详情
     * @param params
     * @return
     */
    @POST("Epidemic/detail")
    @FormUrlEncoded
    Observable<TiWenDetailBean> getTiWenDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 我的问卷列表
     * @param params
     * @return
     */
    @POST("Epidemic/my_epidemic_list")
    @FormUrlEncoded
    Observable<TiWenDetailListBean> getTiWenDetailList(@FieldMap HashMap<String, Object> params);

    /**
     * 查询视频点评
     * @return
     * @param params
     */
    @POST("Advanced/comment_show")
    @FormUrlEncoded
    Observable<VideoTalkListBean> VideoTalkList(@FieldMap HashMap<String, Object> params);

    /**
     * 问卷添加信息
     * @return
     * @param params
     */
    @POST("Epidemic/add")
    @FormUrlEncoded
    Observable<BaseResult> uploadTiWenDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 学生管理联系人
     * @param params
     * @return
     */
    @POST("Branch/get_branch_list")
    @FormUrlEncoded
    Observable<StudentOfficeOrgResultBean> getStudentOfficeOrgList(@FieldMap HashMap<String, Object> params);

    /**
     * 学生管理联系人列表
     * @return
     * @param params
     */
    @POST("Branch/search_branch_users")
    @FormUrlEncoded
    Observable<StudentOfficeMangerListResultBean> searchOfficeAssiterList(@FieldMap HashMap<String, Object> params);
    /**
     * 取消离校
     * @param params
     * @return
     */
    @POST("User/cancel_leave")
    @FormUrlEncoded
    Observable<BaseResult> leaveCancel(@FieldMap HashMap<String, Object> params);

    /**
     * 取消归队
     * @param params
     * @return
     */
    @POST("User/cancel_sign")
    @FormUrlEncoded
    Observable<BaseResult> undoAttendance(@FieldMap HashMap<String, Object> params);

    /*
     * 获取归队信息
     */
    @POST("User/back_info")
    @FormUrlEncoded
    Observable<BackSignResult> getBackInfo(@FieldMap HashMap<String, Object> params);

    /**
     * 归队推送
     * @param params
     * @return
     */
    @POST("User/back_sign")
    @FormUrlEncoded
    Observable<BaseResult> backSign(@FieldMap HashMap<String, Object> params);

    /**
     * 新增用户
     * @param params
     * @return
     */
    @POST("Branch/add_branch_user")
    @FormUrlEncoded
    Observable<BaseResult> addEditOfficeManger(@FieldMap HashMap<String, Object> params);
    /**
     * 学生管理用户列表
     * @param params
     * @return
     */
    @POST("Branch/search_all_users")
    @FormUrlEncoded
    Observable<StudentOfficeMangerListResultBean> searchOfficeMangerList(@FieldMap HashMap<String, Object> params);

    /**
     * 删除基层
     * @param params
     * @return
     */
    @POST("Branch/del_branch_user")
    @FormUrlEncoded
    Observable<BaseResult> deleteOfficeManger(@FieldMap HashMap<String, Object> params);

    /**
     * 管理详情
     * @param params
     * @return
     */
    @POST("Branch/get_users_detail")
    @FormUrlEncoded
    Observable<StudentOfficeMangerDetailResultBean> showOfficeMangerDetail(@FieldMap HashMap<String, Object> params);

    /**
     * 个人中心-更改用户名
     * @param params
     * @return
     */
    @POST("user/update_name")
    @FormUrlEncoded
    Observable<BaseResult> changeUserName(@FieldMap HashMap<String, Object> params);

    /**
     * 个人中心-绑定手机号
     * @param params
     * @return
     */
    @POST("user/update_mobile")
    @FormUrlEncoded
    Observable<BaseResult> changeMobile(@FieldMap HashMap<String, Object> params);

    /**
     * 修改签名
     * @param params
     * @return
     */
    @POST("User/update_sign")
    @FormUrlEncoded
    Observable<BaseBean> update_sign(@FieldMap HashMap<String, Object> params);

    /**
     * 修改UID
     * @param params
     * @return
     */
    @POST("User/update_uid")
    @FormUrlEncoded
    Observable<BaseBean> update_uid(@FieldMap HashMap<String, Object> params);

    /**
     * 修改信息
     * @param params
     * @return
     */
    @POST("User/update_course")
    @FormUrlEncoded
    Observable<BaseBean> update_course(@FieldMap HashMap<String, Object> params);

    /**
     * 修改密码
     * @param params
     * @return
     */
    @POST("user/update_password")
    @FormUrlEncoded
    Observable<BaseBean> update_password(@FieldMap HashMap<String, Object> params);

    /**
     * 修改密码验证码
     * @param params
     * @return
     */
    @POST("user/update_passyzm")
    @FormUrlEncoded
    Observable<VerificationCodeBean> update_passyzm(@FieldMap HashMap<String, String> params);

    /**
     * 校验
     * @param params
     * @return
     */
    @POST("user/update_receive")
    @FormUrlEncoded
    Observable<BaseBean> update_receive(@FieldMap HashMap<String, Object> params);

    /**
     * 新的验证码
     * @param params
     * @return
     */
    @POST("user/update_yzm")
    @FormUrlEncoded
    Observable<BaseResult> sendVCODE(@FieldMap HashMap<String, Object> params);

    /**
     * 查询历史成绩
     * @param params
     * @return
     */
    @POST("Score/student_history_total_list")
    @FormUrlEncoded
    Observable<ScoreHistoryListBean> getHistroryScoreList(@FieldMap HashMap<String, Object> params);

    /**
     * 家长注册
     * @param params
     * @return
     */
    @POST("Login/student_parents_register")
    @FormUrlEncoded
    Observable<Object> studentParentsRegister(@FieldMap HashMap<String, Object> params);

    /**
     * 获取班级列表
     * @param params
     * @return
     */
    @POST("user/class_list")
    @FormUrlEncoded
    Observable<ClassListBean> getClassList(@FieldMap HashMap<String, Object> params);

    /**
     * GoodsListBean is also what swzlList returns from User/lost_collect, so the public list and
     * the collected list of the Lost group can be rendered by one model; ShiWuDetail reads a
     * single entry from Lost/show.
     */
    @POST("Lost/index")
    @FormUrlEncoded
    Observable<GoodsListBean> GoodsList(@FieldMap HashMap<String, Object> params);

    @POST("Notice/user_rank")
    @FormUrlEncoded
    Observable<MinePHBean> MinePH(@FieldMap HashMap<String, Object> params);

    /**
     * Parses the Advanced/photo_list reply into PickUpBean, a type no other method in this
     * interface returns.
     */
    @POST("Advanced/photo_list")
    @FormUrlEncoded
    Observable<PickUpBean> PickUpList(@FieldMap HashMap<String, Object> params);

    /**
     * Takes a plain Map instead of HashMap, so a caller may pass a LinkedHashMap to keep the form
     * fields in insertion order; with a HashMap the encoded field order follows hash iteration
     * order, which a server reading named fields does not depend on.
     */
    @POST("Apply/add_apply")
    @FormUrlEncoded
    Observable<BaseBean> addSchoolApply(@FieldMap Map<String, Object> params);

    /**
     * Posts to the delete path of the Apply group; the reply is the generic BaseResult, so only
     * status information shared by all BaseResult replies is available.
     */
    @POST("Apply/del_apply")
    @FormUrlEncoded
    Observable<BaseResult> applyCancel(@FieldMap HashMap<String, Object> params);

    /**
     * Result is the generic BaseBean, so callers can only check the outcome status, not read a
     * returned record.
     */
    @POST("user/apply_cask")
    @FormUrlEncoded
    Observable<BaseBean> apply_cask(@FieldMap HashMap<String, Object> params);

    /**
     * Audit call of the Apply group, sharing the Apply prefix with addSchoolApply, applyCancel,
     * the two apply_detail readers and the two my_apply readers.
     */
    @POST("Apply/audit_apply")
    @FormUrlEncoded
    Observable<BaseResult> auditSchoolApply(@FieldMap HashMap<String, Object> params);

    /**
     * The reply is only a BaseResult status; since the Observable is cold, the play record is
     * saved only if some caller subscribes to it.
     */
    @POST("Advanced/save_play_record")
    @FormUrlEncoded
    Observable<BaseResult> browserVideo(@FieldMap HashMap<String, Object> params);

    /**
     * Sits with delete_draft and my_draft in the User draft calls, each answered with a status
     * bean except my_draft.
     */
    @POST("User/cancel_draft")
    @FormUrlEncoded
    Observable<BaseBean> cancel_draft(@FieldMap HashMap<String, Object> params);

    /**
     * Part of the Qrcode group with getPayQrcode, getPayOrderList, getTodayExcel and the two
     * statistics calls; this one parses into QrCodeScanResultBean.
     */
    @POST("Qrcode/checkScanningResult")
    @FormUrlEncoded
    Observable<QrCodeScanResultBean> checkScanningResult(@FieldMap HashMap<String, Object> params);

    /**
     * One shared endpoint for collecting any kind of item, like zan on index/fabulous_all and talk
     * on index/reply_all; which item and item kind are meant is decided only by the fields the
     * caller puts in the map.
     */
    @POST("index/collect_all")
    @FormUrlEncoded
    Observable<BaseBean> collect(@FieldMap HashMap<String, Object> params);

    /**
     * Reads through the User course path; release_course and update_course write through the same
     * User prefix and answer only with BaseBean status.
     */
    @POST("User/course_show")
    @FormUrlEncoded
    Observable<ClassDetailBean> course_show(@FieldMap HashMap<String, Object> params);

    /**
     * Parses the Dormitory/dormitory_score_list reply into DormIntegralDetailResultBean; the
     * entries it lists are added and removed through dormitoryIntegralAdd and
     * dormitoryIntegralDel.
     */
    @POST("Dormitory/dormitory_score_list")
    @FormUrlEncoded
    Observable<DormIntegralDetailResultBean> dormitoryCompareDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Detail reader of the Dormitory group, parsed into DormDetailResultBean.
     */
    @POST("Dormitory/dormitory_detail")
    @FormUrlEncoded
    Observable<DormDetailResultBean> dormitoryDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Write call with BaseResult status only; its counterpart on the del path has the same shape,
     * so an add followed by a delete needs two separate subscriptions.
     */
    @POST("Dormitory/add_dormitory_score")
    @FormUrlEncoded
    Observable<BaseResult> dormitoryIntegralAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Returns DormIntegralCategoryResultBean, the same type as dormitoryIntegralList on
     * Dormitory/dormitory_standard_list, so both category and standard replies must fit one model.
     */
    @POST("Dormitory/standard_class_list")
    @FormUrlEncoded
    Observable<DormIntegralCategoryResultBean> dormitoryIntegralCategoryList(@FieldMap HashMap<String, Object> params);

    /**
     * Delete path paired with dormitoryIntegralAdd; both answer with BaseResult only.
     */
    @POST("Dormitory/del_dormitory_score")
    @FormUrlEncoded
    Observable<BaseResult> dormitoryIntegralDel(@FieldMap HashMap<String, Object> params);

    /**
     * Shares DormIntegralCategoryResultBean with dormitoryIntegralCategoryList although it posts
     * to a different path.
     */
    @POST("Dormitory/dormitory_standard_list")
    @FormUrlEncoded
    Observable<DormIntegralCategoryResultBean> dormitoryIntegralList(@FieldMap HashMap<String, Object> params);

    /**
     * Takes Map rather than HashMap and parses into DormitoryListBeanV2; dormitoryListSimple on
     * Sign/dormitory_list and onGetDormitoryList on Dormitory/get_dormitory_list return two other
     * dormitory list types.
     */
    @POST("Dormitory/get_floor_dormitory_list")
    @FormUrlEncoded
    Observable<DormitoryListBeanV2> dormitoryList(@FieldMap Map<String, Object> params);

    /**
     * Lives under the Sign prefix, unlike the other dormitory lists, and parses into the older
     * DormitoryListBean.
     */
    @POST("Sign/dormitory_list")
    @FormUrlEncoded
    Observable<DormitoryListBean> dormitoryListSimple(@FieldMap HashMap<String, Object> params);

    /**
     * Parses a monthly point list into BuildingDormitoryListResultBean; onGetMonthResultList on
     * Dormitory/get_month_list returns a separate month list type.
     */
    @POST("Dormitory/dormitory_month_point_list")
    @FormUrlEncoded
    Observable<BuildingDormitoryListResultBean> dormitoryMonthPointList(@FieldMap HashMap<String, Object> params);

    /**
     * Shares ClassScoreRankBean with getClassScoreRank on Notice/class_score_rank, so dormitory
     * and class rankings are read through one model.
     */
    @POST("dormitory/dormitory_score_rank")
    @FormUrlEncoded
    Observable<ClassScoreRankBean> dormitoryScoreRank(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into DownCollectBean, which no other method returns.
     */
    @POST("User/down_collect")
    @FormUrlEncoded
    Observable<DownCollectBean> downCollect(@FieldMap HashMap<String, Object> params);

    /**
     * 下载文件
     * @param url
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Multipart upload whose list items are prebuilt MultipartBody.Part values, each carrying its
     * own name and content type; Retrofit adds them in list order, and an empty list produces a
     * request with no file parts.
     */
    @Multipart
    @POST("Feedback/upload_file")
    Observable<FileImgUploadResultBean> feedbackUpload(@Part List<MultipartBody.Part> params);

    /**
     * Binding call under the user prefix; onDomitoryUnbindPhone posts to the matching unbind path
     * under Dormitory and returns only BaseResult, while this one parses into BlueBean.
     */
    @POST("user/bind_mobile_imei")
    @FormUrlEncoded
    Observable<BlueBean> getBindMobile(@FieldMap HashMap<String, Object> params);

    /**
     * Money history reader; getTransactionRecord reads a second history from
     * user/transaction_record and accepts any Map.
     */
    @POST("user/cash_record")
    @FormUrlEncoded
    Observable<CashRecordBean> getCashRecord(@FieldMap HashMap<String, Object> params);

    /**
     * Reads class integral information from the Notice group into NoticeIntegralInfoBean.
     */
    @POST("Notice/class_integral_list")
    @FormUrlEncoded
    Observable<NoticeIntegralInfoBean> getClassIntegralInfo(@FieldMap HashMap<String, Object> params);

    @POST("Apply/get_class_list")
    @FormUrlEncoded
    Observable<ToBeDoneClassListBean> getClassListForSchool(@FieldMap HashMap<String, Object> params);

    /**
     * Same ClassScoreRankBean as dormitoryScoreRank, read from the Notice prefix instead of
     * Dormitory.
     */
    @POST("Notice/class_score_rank")
    @FormUrlEncoded
    Observable<ClassScoreRankBean> getClassScoreRank(@FieldMap HashMap<String, Object> params);

    /**
     * Map values are declared as String, so callers cannot put numbers in directly and must
     * convert them first; the reply type is shared with getVerCode, getVerCodeTeacher,
     * loginVerCode and update_passyzm.
     */
    @POST("login/teacher_forget_yzm")
    @FormUrlEncoded
    Observable<VerificationCodeBean> getForgetYzm(@FieldMap HashMap<String, String> params);

    /**
     * Middle step of the notice_class lists, between getGradeList on grade_list and
     * getGradeClassStudentList on classuser_list; each level has its own response type.
     */
    @POST("notice_class/gradeclass_list")
    @FormUrlEncoded
    Observable<GradesClassResponseListBean> getGradeClassList(@FieldMap HashMap<String, Object> params);

    /**
     * Lowest of the notice_class list levels, parsed into GradesClassStudentResponseListBean;
     * onSearchStudent searches the same notice_class group.
     */
    @POST("notice_class/classuser_list")
    @FormUrlEncoded
    Observable<GradesClassStudentResponseListBean> getGradeClassStudentList(@FieldMap HashMap<String, Object> params);

    /**
     * Top of the notice_class list levels; which grade, class or student a later call narrows to
     * depends entirely on the fields callers put in the next map.
     */
    @POST("notice_class/grade_list")
    @FormUrlEncoded
    Observable<GradesResponseListBean> getGradeList(@FieldMap HashMap<String, Object> params);

    /**
     * Read side of group silence under the lowercase groupchat prefix; the writes
     * getMemberSilenceStatus and getGroupSilenceStatus are declared as Object, so they give the
     * caller no typed fields.
     */
    @POST("groupchat/get_group_silence")
    @FormUrlEncoded
    Observable<getGroupBean> getGroupSlience(@FieldMap HashMap<String, Object> params);

    /**
     * Posts to the same path as onGetMessagePersonaleInfo but parses into HXUserInfoBean; each
     * method is a separate call, so subscribing to both sends two identical-path requests.
     */
    @POST("user/hx_info")
    @FormUrlEncoded
    Observable<HXUserInfoBean> getHXUserInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into LastVersionBean; any comparison with the installed version happens in the
     * caller.
     */
    @POST("Version/get_lastest_version")
    @FormUrlEncoded
    Observable<LastVersionBean> getLatestVersion(@FieldMap HashMap<String, Object> params);

    /**
     * Returns VideoListBean, the same type as VideoList on Advanced/video_list, so the category
     * list must fit the video list model.
     */
    @POST("Advanced/study_class_list")
    @FormUrlEncoded
    Observable<VideoListBean> getMaterialCategoryList(@FieldMap HashMap<String, Object> params);

    /**
     * Shares MineAllMenuItemsResultBean with getUtilsList, which posts to Menu/tools_all_menu and
     * accepts only String values; this one accepts Object values.
     */
    @POST("Menu/user_all_menu")
    @FormUrlEncoded
    Observable<MineAllMenuItemsResultBean> getMenuList(@FieldMap HashMap<String, Object> params);

    /**
     * Reads the user's own score record from the Notice group into MineScoreBean.
     */
    @POST("Notice/my_score")
    @FormUrlEncoded
    Observable<MineScoreBean> getMineScoreDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Lists entries from the notice_class group into StudentMoralEducationListResponseBean;
     * entries are added by setMoralEducationScroe and withdrawn by onUndoScroeSetting.
     */
    @POST("notice_class/user_noticelist")
    @FormUrlEncoded
    Observable<StudentMoralEducationListResponseBean> getMoralEducationList(@FieldMap HashMap<String, Object> params);

    /**
     * First of three level readers that differ only by path; topclass_list, subclass_list and
     * standard_list all parse into ScoreLevelResultBean, so one model handles every level.
     */
    @POST("notice_class/topclass_list")
    @FormUrlEncoded
    Observable<ScoreLevelResultBean> getMoralEducationScroeLevel1(@FieldMap HashMap<String, Object> params);

    /**
     * Second level reader, same ScoreLevelResultBean as the first and third levels.
     */
    @POST("notice_class/subclass_list")
    @FormUrlEncoded
    Observable<ScoreLevelResultBean> getMoralEducationScroeLevel2(@FieldMap HashMap<String, Object> params);

    /**
     * Third level reader, ending the topclass, subclass and standard sequence with the same
     * ScoreLevelResultBean.
     */
    @POST("notice_class/standard_list")
    @FormUrlEncoded
    Observable<ScoreLevelResultBean> getMoralEducationScroeLevel3(@FieldMap HashMap<String, Object> params);

    /**
     * Separate from newsclass, which posts to newsclass/index and parses into NewsIndexBean; this
     * one parses into NewsCategoryListBean.
     */
    @POST("News/getNewsClass")
    @FormUrlEncoded
    Observable<NewsCategoryListBean> getNewsClass(@FieldMap HashMap<String, Object> params);

    /**
     * Order list reader of the Qrcode group, parsed into QRCodePayResultBean.
     */
    @POST("Qrcode/getPayOrderList")
    @FormUrlEncoded
    Observable<QRCodePayResultBean> getPayOrderList(@FieldMap HashMap<String, Object> params);

    /**
     * Qrcode call parsed into QrCodeResultBean, separate from the scan check on
     * Qrcode/checkScanningResult.
     */
    @POST("Qrcode/getPayQrcode")
    @FormUrlEncoded
    Observable<QrCodeResultBean> getPayQrcode(@FieldMap HashMap<String, Object> params);

    /**
     * Same path as getSchoolApplyDetailForTeacher but parsed into LeaveDetailsResult, the type
     * getLeaveDetails also returns; the caller picks the method, and so the model, for the reply.
     */
    @POST("Apply/apply_detail")
    @FormUrlEncoded
    Observable<LeaveDetailsResult> getSchoolApplyDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Same Apply/apply_detail request as getSchoolApplyDetail, parsed instead into
     * TeacherSignDetailBean, the type getTeacherSignDetail also returns.
     */
    @POST("Apply/apply_detail")
    @FormUrlEncoded
    Observable<TeacherSignDetailBean> getSchoolApplyDetailForTeacher(@FieldMap HashMap<String, Object> params);

    @POST("Dormitory/score_excel")
    @FormUrlEncoded
    Observable<ResponseBody> getScoreExcel(@FieldMap HashMap<String, Object> params);

    /**
     * Same Score/team_list path as getTeamList; this one parses into ScoreTeamBean while
     * getTeamList keeps only BaseResult status.
     */
    @POST("Score/team_list")
    @FormUrlEncoded
    Observable<ScoreTeamBean> getScoreTeamList(@FieldMap HashMap<String, Object> params);

    /**
     * Score reader parsed into StudentSubDeatilBean; getStuHisSubScoreList reads the history side
     * from Score/student_history_subject_list.
     */
    @POST("Score/student_subject_detail")
    @FormUrlEncoded
    Observable<StudentSubDeatilBean> getStuSubScoreDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into SubjectBean; the teacher counterpart is getTeacherSubList on
     * Score/teacher_subject_list.
     */
    @POST("Score/student_subject_list")
    @FormUrlEncoded
    Observable<SubjectBean> getSubjectList(@FieldMap HashMap<String, Object> params);

    /**
     * Returns TaskDepartmentListResultBean, the same type as onSearchTaskUserListToRelease, so
     * browsing and searching recipients share one model.
     */
    @POST("Task/get_sub_branch_list")
    @FormUrlEncoded
    Observable<TaskDepartmentListResultBean> getTaskDepartmentList(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into TaskUserListResultBean, a type returned only here.
     */
    @POST("Task/get_branch_teacher_list")
    @FormUrlEncoded
    Observable<TaskUserListResultBean> getTaskDepartmentUserList(@FieldMap HashMap<String, Object> params);

    /**
     * Shares TeacherSignDetailBean with getSchoolApplyDetailForTeacher, which reads
     * Apply/apply_detail instead of this User path.
     */
    @POST("User/teacher_leave_show")
    @FormUrlEncoded
    Observable<TeacherSignDetailBean> getTeacherSignDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Shares TeacherSignInfoBean with getTeacherSignInfoAll on user/all_sign_user.
     */
    @POST("User/sign_statistics")
    @FormUrlEncoded
    Observable<TeacherSignInfoBean> getTeacherSignInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Lowercase user prefix, unlike getTeacherSignInfo on User; both parse into
     * TeacherSignInfoBean.
     */
    @POST("user/all_sign_user")
    @FormUrlEncoded
    Observable<TeacherSignInfoBean> getTeacherSignInfoAll(@FieldMap HashMap<String, Object> params);

    /**
     * TeacherSignListBean is also what queryApplyDataTeacher returns from Apply/my_apply.
     */
    @POST("User/leave_list")
    @FormUrlEncoded
    Observable<TeacherSignListBean> getTeacherSignList(@FieldMap HashMap<String, Object> params);

    /**
     * Differs from getClassListForSchool only by prefix; both return ToBeDoneClassListBean.
     */
    @POST("ToDo/get_class_list")
    @FormUrlEncoded
    Observable<ToBeDoneClassListBean> getToDoClassList(@FieldMap HashMap<String, Object> params);

    @POST("ToDo/my_list")
    @FormUrlEncoded
    Observable<ToBeDoneListBean> getToDoList(@FieldMap HashMap<String, Object> params);

    @POST("Qrcode/today_excel")
    @FormUrlEncoded
    Observable<ResponseBody> getTodayExcel(@FieldMap HashMap<String, Object> params);

    /**
     * Accepts any Map, unlike getCashRecord which requires a HashMap.
     */
    @POST("user/transaction_record")
    @FormUrlEncoded
    Observable<TransactionRecordBean> getTransactionRecord(@FieldMap Map<String, Object> params);

    /**
     * Parsed into UserRankBean; MinePH reads a rank from Notice/user_rank into MinePHBean.
     */
    @POST("User/getUserRank")
    @FormUrlEncoded
    Observable<UserRankBean> getUserRank(@FieldMap HashMap<String, Object> params);

    /**
     * Values must be Strings, so numeric fields need converting before they go into the map.
     */
    @POST("Menu/tools_all_menu")
    @FormUrlEncoded
    Observable<MineAllMenuItemsResultBean> getUtilsList(@FieldMap HashMap<String, String> params);

    /**
     * String-valued map like the other code requests; getVerCodeTeacher targets the teacher path
     * with the same types.
     */
    @POST("login/student_yzm")
    @FormUrlEncoded
    Observable<VerificationCodeBean> getVerCode(@FieldMap HashMap<String, String> params);

    /**
     * Teacher counterpart of getVerCode; same String map and VerificationCodeBean.
     */
    @POST("login/teacher_yzm")
    @FormUrlEncoded
    Observable<VerificationCodeBean> getVerCodeTeacher(@FieldMap HashMap<String, String> params);

    /**
     * Follow call under the Postbar prefix, answered with BaseBean status only.
     */
    @POST("Postbar/follow_user")
    @FormUrlEncoded
    Observable<BaseBean> guanzhu(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into HXUserListBean; single-user lookups go through user/hx_info.
     */
    @POST("User/hx_user_list")
    @FormUrlEncoded
    Observable<HXUserListBean> hx_user_list(@FieldMap HashMap<String, Object> params);

    /**
     * Batch change under the Sign prefix, answered only with BaseResult status.
     */
    @POST("Sign/batch_change_sign")
    @FormUrlEncoded
    Observable<BaseResult> leaveModeChange(@FieldMap HashMap<String, Object> params);

    /**
     * Takes an Object map, unlike getForgetYzm whose map holds only Strings.
     */
    @POST("login/teacher_forget")
    @FormUrlEncoded
    Observable<BaseBean> loginForgetTeacher(@FieldMap HashMap<String, Object> params);

    /**
     * Answered only with BaseResult status; the reply carries no data for the caller.
     */
    @POST("User/clean_reg")
    @FormUrlEncoded
    Observable<BaseResult> loginOutClean(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into LoginStudentBean; loginTeacher posts to the teacher path and returns
     * LoginTeacherBean.
     */
    @POST("login/student_login")
    @FormUrlEncoded
    Observable<LoginStudentBean> loginStudent(@FieldMap HashMap<String, Object> params);

    /**
     * Teacher login, parsed into LoginTeacherBean and separate from the student login type.
     */
    @POST("login/teacher_login")
    @FormUrlEncoded
    Observable<LoginTeacherBean> loginTeacher(@FieldMap HashMap<String, Object> params);

    /**
     * Code request for the login path; String-only map like the other code requests.
     */
    @POST("login/student_login_yzm")
    @FormUrlEncoded
    Observable<VerificationCodeBean> loginVerCode(@FieldMap HashMap<String, String> params);

    /**
     * Parsed into MenuIndexBean; the full menu lists come from Menu/user_all_menu and
     * Menu/tools_all_menu.
     */
    @POST("menu/index")
    @FormUrlEncoded
    Observable<MenuIndexBean> menuIndex(@FieldMap HashMap<String, Object> params);

    /**
     * Adds feedback in the Feedback group; files for it are uploaded separately through
     * feedbackUpload on Feedback/upload_file.
     */
    @POST("Feedback/add")
    @FormUrlEncoded
    Observable<BaseResult> onAddFeedback(@FieldMap HashMap<String, Object> params);

    /**
     * Membership change under Chatgroup; onDelGroupUser removes through the matching delete path
     * and both answer with BaseResult.
     */
    @POST("Chatgroup/group_user_add")
    @FormUrlEncoded
    Observable<BaseResult> onAddGroupUser(@FieldMap HashMap<String, Object> params);

    /**
     * Creates a task in the Task group; later steps use onCancelTask, onSubmitTask and the two
     * remind calls, all answered with BaseResult.
     */
    @POST("Task/add_task")
    @FormUrlEncoded
    Observable<BaseResult> onAddTask(@FieldMap HashMap<String, Object> params);

    /**
     * Adds a teacher to a dormitory; onDomitoryTeacherdel removes one and
     * onSaveTeacherDormtorySetting saves settings, with the same BaseResult reply.
     */
    @POST("Dormitory/dormitory_teacher_add")
    @FormUrlEncoded
    Observable<BaseResult> onBuildingTeacherAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Task cancel, answered only with status.
     */
    @POST("Task/cancel_task")
    @FormUrlEncoded
    Observable<BaseResult> onCancelTask(@FieldMap HashMap<String, Object> params);

    /**
     * Changes a type in the Apply group with a BaseResult reply.
     */
    @POST("Apply/change_type")
    @FormUrlEncoded
    Observable<BaseResult> onChangeLeaveType(@FieldMap HashMap<String, Object> params);

    @POST("Chatgroup/group_user_delete")
    @FormUrlEncoded
    Observable<BaseResult> onDelGroupUser(@FieldMap HashMap<String, Object> params);

    @POST("Chatgroup/group_delete")
    @FormUrlEncoded
    Observable<BaseResult> onDeleteGroupChat(@FieldMap HashMap<String, Object> params);

    /**
     * Dormitory user change; onDomitoryUserAdd and onDomitorySwitchLeave post to the add and del
     * paths of the same user resource.
     */
    @POST("Dormitory/dormitory_user_change")
    @FormUrlEncoded
    Observable<BaseResult> onDomitoryChange(@FieldMap HashMap<String, Object> params);

    /**
     * Device add in the Dormitory group; onDomitoryDevicedel deletes and
     * onSaveDormitoryDeviceSetting saves settings.
     */
    @POST("Dormitory/dormitory_equipment_add")
    @FormUrlEncoded
    Observable<BaseResult> onDomitoryDeviceAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Device delete, the counterpart of onDomitoryDeviceAdd.
     */
    @POST("Dormitory/dormitory_equipment_del")
    @FormUrlEncoded
    Observable<BaseResult> onDomitoryDevicedel(@FieldMap HashMap<String, Object> params);

    /**
     * Despite its method name, this posts to Dormitory/dormitory_user_del.
     */
    @POST("Dormitory/dormitory_user_del")
    @FormUrlEncoded
    Observable<BaseResult> onDomitorySwitchLeave(@FieldMap HashMap<String, Object> params);

    /**
     * Teacher removal, counterpart of onBuildingTeacherAdd.
     */
    @POST("Dormitory/dormitory_teacher_del")
    @FormUrlEncoded
    Observable<BaseResult> onDomitoryTeacherdel(@FieldMap HashMap<String, Object> params);

    /**
     * Unbind under the Dormitory prefix; the bind side, getBindMobile, lives under user.
     */
    @POST("Dormitory/unbind_mobile_imei")
    @FormUrlEncoded
    Observable<BaseResult> onDomitoryUnbindPhone(@FieldMap HashMap<String, Object> params);

    /**
     * User add in the Dormitory group; onSearchUserForAdd on Dormitory/checkUser returns
     * SearchAddResultBean.
     */
    @POST("Dormitory/dormitory_add_user")
    @FormUrlEncoded
    Observable<BaseResult> onDomitoryUserAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Shares CampusBoxFeedbackBeanResult with onGetStudentFeedbackList, so both feedback lists
     * render through one model.
     */
    @POST("Feedback/all_feedback_list")
    @FormUrlEncoded
    Observable<CampusBoxFeedbackBeanResult> onGetAllFeedbackList(@FieldMap HashMap<String, Object> params);

    /**
     * Building list reader, parsed into DormitoryBuildingListResultBean.
     */
    @POST("Dormitory/get_building_list")
    @FormUrlEncoded
    Observable<DormitoryBuildingListResultBean> onGetBuindingList(@FieldMap HashMap<String, Object> params);

    /**
     * Building totals reader, parsed into DormitoryBuildingTotalResultBean.
     */
    @POST("Dormitory/get_dormitory_total")
    @FormUrlEncoded
    Observable<DormitoryBuildingTotalResultBean> onGetBuindingTotal(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into CurrentDayTaskListResultBean, separate from the full task list types.
     */
    @POST("Task/get_today_list")
    @FormUrlEncoded
    Observable<CurrentDayTaskListResultBean> onGetCurrentDayTaskList(@FieldMap HashMap<String, Object> params);

    /**
     * Reads a graph of the notice_class group into DeYuWuWeiTuBean.
     */
    @POST("notice_class/user_five_graph")
    @FormUrlEncoded
    Observable<DeYuWuWeiTuBean> onGetDeYuWuWeiTu(@FieldMap HashMap<String, Object> params);

    /**
     * Qrcode statistics reader, parsed into DiningStatisticsResultBean.
     */
    @POST("Qrcode/getPayUserList")
    @FormUrlEncoded
    Observable<DiningStatisticsResultBean> onGetDiningStatisticsResult(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into DinningResultBean; the raw sheet for the same group comes from getTodayExcel.
     */
    @POST("Qrcode/getTodayStatistics")
    @FormUrlEncoded
    Observable<DinningResultBean> onGetDinningResult(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into DormIntegralBgResultBean.
     */
    @POST("Dormitory/get_dormitory_point_info")
    @FormUrlEncoded
    Observable<DormIntegralBgResultBean> onGetDormIntegralBg(@FieldMap HashMap<String, Object> params);

    /**
     * Shares KaoQinDeviceInfoResultBean with onGetTeacherDormitoryList, so device detail and the
     * teacher dormitory list use one model.
     */
    @POST("Dormitory/dormitory_equipment_detail")
    @FormUrlEncoded
    Observable<KaoQinDeviceInfoResultBean> onGetDormitoryDeviceInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Device list reader; single devices are read through dormitory_equipment_detail.
     */
    @POST("Dormitory/dormitory_equipment_list")
    @FormUrlEncoded
    Observable<DormitoryDeviceListResultBean> onGetDormitoryDeviceList(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into DormitoryListResultBean; onSearchDormitoryList searches the same group into
     * DormitorySearchResultBean.
     */
    @POST("Dormitory/get_dormitory_list")
    @FormUrlEncoded
    Observable<DormitoryListResultBean> onGetDormitoryList(@FieldMap HashMap<String, Object> params);

    /**
     * Shares DormitoryStudentListResultBean with onSearchDormitoryStudentList, so listing and
     * searching dormitory users yield one model.
     */
    @POST("Dormitory/dormitory_user_list")
    @FormUrlEncoded
    Observable<DormitoryStudentListResultBean> onGetDormitoryStudentList(@FieldMap HashMap<String, Object> params);

    /**
     * Teacher list reader, parsed into DormitoryTeacherListResultBean.
     */
    @POST("Dormitory/dormitory_teacher_list")
    @FormUrlEncoded
    Observable<DormitoryTeacherListResultBean> onGetDormitoryTeacherList(@FieldMap HashMap<String, Object> params);

    /**
     * Single feedback reader, parsed into CampusBoxFeedbackDetailBeanResult; replies go through
     * onReplyFeedback.
     */
    @POST("Feedback/feedback_detail")
    @FormUrlEncoded
    Observable<CampusBoxFeedbackDetailBeanResult> onGetFeedbackDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Reads the feedback type list into CampusFeedbackTypeResult.
     */
    @POST("Feedback/get_type_list")
    @FormUrlEncoded
    Observable<CampusFeedbackTypeResult> onGetFeedbackType(@FieldMap HashMap<String, Object> params);

    /**
     * One of three Chatgroup candidate lists sharing GroupUserChoosedListBean, so a picker can
     * show any list through one model.
     */
    @POST("Chatgroup/parent_list")
    @FormUrlEncoded
    Observable<GroupUserChoosedListBean> onGetGroupParentListToAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Same GroupUserChoosedListBean as the parent and teacher candidate lists.
     */
    @POST("Chatgroup/student_list")
    @FormUrlEncoded
    Observable<GroupUserChoosedListBean> onGetGroupStudentListToAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Same GroupUserChoosedListBean as the parent and student candidate lists.
     */
    @POST("Chatgroup/teacher_list")
    @FormUrlEncoded
    Observable<GroupUserChoosedListBean> onGetGroupTeacherListToAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Same last path segment as getGroupList, but under Chatgroup instead of Groupchat, and parsed
     * into MessageGroupListResultBean.
     */
    @POST("Chatgroup/group_list")
    @FormUrlEncoded
    Observable<MessageGroupListResultBean> onGetMessageGroupList(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into MessageOrganizationListResultBean.
     */
    @POST("Chatgroup/group_depart_list")
    @FormUrlEncoded
    Observable<MessageOrganizationListResultBean> onGetMessageOrganizationList(@FieldMap HashMap<String, Object> params);

    /**
     * Same user/hx_info path as getHXUserInfo, parsed into MessagePersonalInfoResultBean instead.
     */
    @POST("user/hx_info")
    @FormUrlEncoded
    Observable<MessagePersonalInfoResultBean> onGetMessagePersonaleInfo(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into MonthReulstListBean.
     */
    @POST("Dormitory/get_month_list")
    @FormUrlEncoded
    Observable<MonthReulstListBean> onGetMonthResultList(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into TaskListResultBean, separate from onSearchTaskList's TaskSearchResultBean.
     */
    @POST("Task/get_new_my_task_list")
    @FormUrlEncoded
    Observable<TaskListResultBean> onGetMyTaskList(@FieldMap HashMap<String, Object> params);

    /**
     * Reads from school_notice into NoticeNewestResultBean, while the full list comes from
     * school_notice/index.
     */
    @POST("school_notice/notice")
    @FormUrlEncoded
    Observable<NoticeNewestResultBean> onGetNewestNotice(@FieldMap HashMap<String, Object> params);

    /**
     * School notice list, separate from the notice group read by WJList.
     */
    @POST("school_notice/index")
    @FormUrlEncoded
    Observable<NoticeListResultBean> onGetNoticeList(@FieldMap HashMap<String, Object> params);

    /**
     * Same CampusBoxFeedbackBeanResult as onGetAllFeedbackList; only the path differs.
     */
    @POST("Feedback/my_feedback_list")
    @FormUrlEncoded
    Observable<CampusBoxFeedbackBeanResult> onGetStudentFeedbackList(@FieldMap HashMap<String, Object> params);

    /**
     * Single task detail, parsed into SheduleTaskDetailResultBean.
     */
    @POST("Task/get_task_detail")
    @FormUrlEncoded
    Observable<SheduleTaskDetailResultBean> onGetTaskDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Returns KaoQinDeviceInfoResultBean, the type onGetDormitoryDeviceInfo also uses.
     */
    @POST("Dormitory/teacher_dormitory_list")
    @FormUrlEncoded
    Observable<KaoQinDeviceInfoResultBean> onGetTeacherDormitoryList(@FieldMap HashMap<String, Object> params);

    /**
     * Path differs from getToDoList only by letter case; parsed into TeacherToBeDoneBean.
     */
    @POST("Todo/my_list")
    @FormUrlEncoded
    Observable<TeacherToBeDoneBean> onGetTeacherToBeDone(@FieldMap HashMap<String, Object> params);

    /**
     * Remind call for a task with a status-only reply; onRemindOneUser is the single-user variant.
     */
    @POST("Task/remind_all_user")
    @FormUrlEncoded
    Observable<BaseResult> onRemindAllUser(@FieldMap HashMap<String, Object> params);

    /**
     * Single-user variant of onRemindAllUser.
     */
    @POST("Task/remind_one_user")
    @FormUrlEncoded
    Observable<BaseResult> onRemindOneUser(@FieldMap HashMap<String, Object> params);

    /**
     * Reply in the Feedback group, answered only with status.
     */
    @POST("Feedback/reply")
    @FormUrlEncoded
    Observable<BaseResult> onReplyFeedback(@FieldMap HashMap<String, Object> params);

    /**
     * Saves device settings; answered only with BaseResult status.
     */
    @POST("Dormitory/dormitory_equipment_setting")
    @FormUrlEncoded
    Observable<BaseResult> onSaveDormitoryDeviceSetting(@FieldMap HashMap<String, Object> params);

    /**
     * Saves teacher dormitory settings, status-only reply.
     */
    @POST("Dormitory/dormitory_teacher_setting")
    @FormUrlEncoded
    Observable<BaseResult> onSaveTeacherDormtorySetting(@FieldMap HashMap<String, Object> params);

    /**
     * Search reader, parsed into DormitorySearchResultBean.
     */
    @POST("Dormitory/dormitory_search")
    @FormUrlEncoded
    Observable<DormitorySearchResultBean> onSearchDormitoryList(@FieldMap HashMap<String, Object> params);

    /**
     * Search variant returning the same DormitoryStudentListResultBean as
     * onGetDormitoryStudentList.
     */
    @POST("Dormitory/dormitory_user_search")
    @FormUrlEncoded
    Observable<DormitoryStudentListResultBean> onSearchDormitoryStudentList(@FieldMap HashMap<String, Object> params);

    /**
     * Searches the notice_class group into SearchStudentResponseListBean.
     */
    @POST("notice_class/classuser_search")
    @FormUrlEncoded
    Observable<SearchStudentResponseListBean> onSearchStudent(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into TaskSearchResultBean.
     */
    @POST("Task/get_task_list")
    @FormUrlEncoded
    Observable<TaskSearchResultBean> onSearchTaskList(@FieldMap HashMap<String, Object> params);

    /**
     * Returns TaskDepartmentListResultBean, matching getTaskDepartmentList.
     */
    @POST("Task/get_search_user_list")
    @FormUrlEncoded
    Observable<TaskDepartmentListResultBean> onSearchTaskUserListToRelease(@FieldMap HashMap<String, Object> params);

    /**
     * Posts to a camelCase path, checkUser, under Dormitory and parses into SearchAddResultBean.
     */
    @POST("Dormitory/checkUser")
    @FormUrlEncoded
    Observable<SearchAddResultBean> onSearchUserForAdd(@FieldMap HashMap<String, Object> params);

    /**
     * Submits a task with a status-only reply.
     */
    @POST("Task/submit_task")
    @FormUrlEncoded
    Observable<BaseResult> onSubmitTask(@FieldMap HashMap<String, Object> params);

    /**
     * Posts to Chatgroup/group_admin with a status-only reply.
     */
    @POST("Chatgroup/group_admin")
    @FormUrlEncoded
    Observable<BaseResult> onTransferLeaveGroup(@FieldMap HashMap<String, Object> params);

    /**
     * Undo counterpart of setMoralEducationScroe; both answer with BaseResult.
     */
    @POST("notice_class/cancel_usernotice")
    @FormUrlEncoded
    Observable<BaseResult> onUndoScroeSetting(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into PerfectUserInfoBean.
     */
    @POST("user/user_perfect")
    @FormUrlEncoded
    Observable<PerfectUserInfoBean> perfectUserInfo(@FieldMap HashMap<String, Object> params);

    /**
     * PostbarListBean here matches postbar_index, my_postbar and tiebaCollectList, so all post
     * lists share one model.
     */
    @POST("Social/postbar_list")
    @FormUrlEncoded
    Observable<PostbarListBean> postbar_list(@FieldMap HashMap<String, Object> params);

    /**
     * Same Apply/my_apply path as queryApplyDataTeacher, parsed into LeaveResult, the type
     * queryLeaveData also returns.
     */
    @POST("Apply/my_apply")
    @FormUrlEncoded
    Observable<LeaveResult> queryApplyData(@FieldMap HashMap<String, Object> params);

    /**
     * Same request as queryApplyData, parsed into TeacherSignListBean instead.
     */
    @POST("Apply/my_apply")
    @FormUrlEncoded
    Observable<TeacherSignListBean> queryApplyDataTeacher(@FieldMap HashMap<String, Object> params);

    /**
     * Write counterpart of course_show, answered with BaseBean status.
     */
    @POST("User/release_course")
    @FormUrlEncoded
    Observable<BaseBean> release_course(@FieldMap HashMap<String, Object> params);

    /**
     * Sign list reader, parsed into ShareImageResultBean.
     */
    @POST("Sign/sign_list")
    @FormUrlEncoded
    Observable<ShareImageResultBean> saveDataPic(@FieldMap HashMap<String, Object> params);

    @POST("Sign/sign_excel")
    @FormUrlEncoded
    Observable<ResponseBody> saveExcel(@FieldMap HashMap<String, Object> params);

    /**
     * Accepts any Map; the reply is only BaseResult status.
     */
    @POST("Dormitory/set_culture")
    @FormUrlEncoded
    Observable<BaseResult> setDormCulture(@FieldMap Map<String, Object> params);

    /**
     * Accepts any Map, like setDormCulture, with a status-only reply.
     */
    @POST("Dormitory/set_red")
    @FormUrlEncoded
    Observable<BaseResult> setDormFlag(@FieldMap Map<String, Object> params);

    /**
     * Adds a notice_class entry; onUndoScroeSetting cancels one.
     */
    @POST("notice_class/addnotice")
    @FormUrlEncoded
    Observable<BaseResult> setMoralEducationScroe(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into SignUpStudentBean; the teacher and parent registrations use other types, and the
     * parent one is declared as Object.
     */
    @POST("login/student_register")
    @FormUrlEncoded
    Observable<SignUpStudentBean> signUpStudent(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into SignUpTeacherBean.
     */
    @POST("login/teacher_register")
    @FormUrlEncoded
    Observable<SignUpTeacherBean> signUpTeacher(@FieldMap HashMap<String, Object> params);

    /**
     * Parsed into SocialBean.
     */
    @POST("Social/index")
    @FormUrlEncoded
    Observable<SocialBean> social_index(@FieldMap HashMap<String, Object> params);

    /**
     * Distinct from checkSign on User/sign_mac and onBuKa on User/add_sign; this one returns only
     * status.
     */
    @POST("User/sign_in")
    @FormUrlEncoded
    Observable<BaseResult> startSignIn(@FieldMap HashMap<String, Object> params);

    /**
     * Multipart upload of prebuilt parts in list order, returning FileImgUploadResultBean like
     * feedbackUpload.
     */
    @Multipart
    @POST("Task/upload_file")
    Observable<FileImgUploadResultBean> taskUploadFile(@Part List<MultipartBody.Part> params);

    /**
     * 上传头像
     * @param file
     * @param params
     * @return
     */
    @Multipart
    @POST("user/upload_avatar")
    Observable<AvatarBean> updateAvatar(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * 上传群头像
     * @param file
     * @param params
     * @return
     */
    @Multipart
    @POST("user/upload_group")
    Observable<AvatarBean> upload_group(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * Binding call under user with a BaseBean status reply.
     */
    @POST("user/wx_bind")
    @FormUrlEncoded
    Observable<BaseBean> wx_bind(@FieldMap HashMap<String, Object> params);
}
