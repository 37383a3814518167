/*
 * Declares the school web service as a Retrofit interface. Each method maps one endpoint path to
 * an HTTP GET or POST and returns a Call that does nothing until the caller runs execute() or
 * enqueue(). GET methods send every argument as a named query parameter. The wire name comes from
 * the @Query annotation, not from the Java parameter name or its position. POST methods send one
 * object or list as the request body, encoded by whichever converter the Retrofit instance is
 * built with. Most endpoints decode a JSON array into a List, while some decode a single object.
 */
package support;

import java.util.List;

import models.AbsenteeBean;
import models.AccountNotificationCount;
import models.AttendanceBean;
import models.CommentsReplyBean;
import models.DocBean;
import models.ElibrarySubjectBean;
import models.EventBean;
import models.FeedbackBean;
import models.FeesBean;
import models.FeesScheduleBean;
import models.GalleryListBean;
import models.GcmBean;
import models.GroupDetailBean;
import models.GroupMessageBean;
import models.LoanDetailsBean;
import models.LoanDocumentBean;
import models.LoanListBean;
import models.MealBean;
import models.NotificationCountBean;
import models.ParentStatusBean;
import models.PostStudentId;
import models.ResponseBean;
import models.StudentAlertBean;
import models.StudentProfileBean;
import models.SubjectWiseReportBean;
import models.TeacherCommentBean;
import models.TestMarkBean;
import models.TimeLineParent;
import models.TimeTableBean;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school web service. Paths are relative to CommunicationManager.finalUrl.
 */
public interface WebApi {

    /**
     * Argument order varies between methods: school, branch, year, student here, and school,
     * student, branch, year elsewhere. Callers must follow each signature rather than a common
     * pattern. The query string itself is built from the annotation names.
     */
    @GET("mobile_GetStudentProfileInformations")
    Call<List<StudentProfileBean>> mobileGetStudentProfileInfo(@Query("schoolid") String schoolid, @Query("branchid") String branchid,
                                                               @Query("yearid") String yearid, @Query("studentid") String studentid);

    @POST("RegisterDeviceForNotification")
    Call<List<GcmBean>> mobileRegisterDeviceForNotification(@Body GcmBean gcmBean);

    /**
     * Sends the whole list of student ids in one body, so counts for several linked accounts come
     * back from one request rather than one call per student.
     */
    @POST("NotificationCountForSwitchAccount")
    Call<List<AccountNotificationCount>> notificationCountForSwitchAccount(@Body List<PostStudentId> studentIds);

    @POST("mobile_GetParentStatusPass")
    Call<List<ParentStatusBean>> mobileGetParentStatusPass(@Body ParentStatusBean parentStatusBean);

    /**
     * Arguments are declared as school, branch, student, year, unlike the clear call below, which
     * takes school, student, branch, year.
     */
    @GET("mobile_GetNotificationCount")
    Call<List<NotificationCountBean>> mobileGetNotificationCount(@Query("schoolid") String schoolid, @Query("branchid") String branchid,
                                                                 @Query("studentid") String studentid, @Query("yearid") String yearid);

    /**
     * modulename chooses which counter the request names. The value is passed through unchanged as
     * a string.
     */
    @GET("mobile_ClearNotificationCount")
    Call<List<ResponseBean>> mobileClearNotificationCount(@Query("schoolid") String schoolid, @Query("studentid") String studentid,
                                                          @Query("branchid") String branchid, @Query("yearid") String yearid,
                                                          @Query("modulename") String moduleName);

    /**
     * Returns a single StudentAlertBean rather than a list, so the response body must decode as
     * one JSON object, not an array.
     */
    @GET("mobile_GetStudentAlerts")
    Call<StudentAlertBean> mobileGetStudentAlerts(@Query("schoolid") String schoolid, @Query("studentid") String studentid,
                                                  @Query("branchid") String branchid, @Query("yearid") String yearid);

    /**
     * Query names are case-sensitive on the wire. This endpoint uses yearId and parentid where
     * most others use yearid, so editing an annotation value changes the request the server
     * receives. pagenumber is a String, so the caller formats the page number.
     */
    @GET("Mobile_getTimelinedatebyParentId")
    Call<List<TimeLineParent>> mobileGetTimelineDateByParentId(@Query("schoolid") String schoolId, @Query("yearId") String yearId,
                                                               @Query("parentid") String parentid, @Query("pagenumber") String pageNumber);

    /**
     * Activityid keeps its capital A exactly as written, and the year parameter is again yearId
     * rather than yearid.
     */
    @GET("Mobile_SeenTimelineByActivityIdForParent")
    Call<List<ResponseBean>> mobileSeenTimelineByActivityIdForParent(@Query("schoolid") String schoolId, @Query("yearId") String yearId,
                                                                    @Query("parentid") String parentid, @Query("Activityid") String activityId);

    /**
     * flag travels as a plain string. Which values it accepts is settled between the caller and
     * the server, not by this interface.
     */
    @GET("Mobile_LikeUnlikeTimeline")
    Call<List<ResponseBean>> mobileLikeUnlikeTimeline(@Query("schoolid") String schoolid, @Query("Activityid") String activityId,
                                                      @Query("flag") String flag);

    /**
     * The user name and password are sent as query parameters of a GET request. The answer is
     * decoded as a list of ResponseBean.
     */
    @GET("mobile_AddAccount")
    Call<List<ResponseBean>> addAccount(@Query("schoolid") String schoolId, @Query("branchid") String branchId,
                                        @Query("username") String userName, @Query("password") String password);

    @GET("mobile_FeesListParent")
    Call<List<FeesBean>> mobileFeesListParent(@Query("schoolid") String schoolId, @Query("studentid") String studentId);

    /**
     * Takes the same school and student as mobileFeesListParent and also needs classid.
     */
    @GET("mobile_FeeSchedule")
    Call<List<FeesScheduleBean>> mobileFeeSchedule(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                                   @Query("classid") String classId);

    @GET("mobile_GetAllGroupDetails")
    Call<List<GroupDetailBean>> mobileGetAllGroupDetails(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                                         @Query("branchid") String branchId, @Query("yearid") String yearId);

    /**
     * The only group call that needs the group id as well as the student, school, branch and year,
     * five parameters in all.
     */
    @GET("mobile_GetAllMessageByGroupId")
    Call<List<GroupMessageBean>> mobileGetAllMessageByGroupId(@Query("schoolid") String schoolId, @Query("yearid") String yearId,
                                                              @Query("groupid") String groupId, @Query("studentid") String studentId,
                                                              @Query("branchid") String branchId);

    @GET("mobile_GetTestMarksForStudents")
    Call<List<TestMarkBean>> mobileGetTestMarksForStudents(@Query("schoolid") String schoolId, @Query("yearid") String yearId,
                                                           @Query("studentid") String studentId, @Query("branchid") String branchId);

    /**
     * Takes the widest set of parameters in this interface. currentDate and lastDate are plain
     * strings, so their format is fixed by the caller, not by Retrofit.
     */
    @GET("mobile_GetStudentAttendanceInfoForSubject")
    Call<SubjectWiseReportBean> mobileGetStudentAttendanceInfoForSubject(@Query("schoolid") String schoolid, @Query("branchid") String branchid,
                                                                         @Query("classid") String classid, @Query("divisionid") String divisionid,
                                                                         @Query("yearid") String yearid, @Query("studentid") String studentid,
                                                                         @Query("currentDate") String currentDate, @Query("lastDate") String lastDate);

    /**
     * subjectid is an int, which Retrofit writes as decimal text, e.g. 7 becomes subjectid=7. The
     * answer is one DocBean, not a list.
     */
    @GET("mobile_GetAllElibraryDocumentBySubjectId")
    Call<DocBean> mobileGetAllElibraryDocumentBySubjectId(@Query("schoolid") String schoolId, @Query("branchid") String branchId,
                                                          @Query("subjectid") int subjectId);

    @GET("mobile_LoanListByStudentId")
    Call<List<LoanListBean>> mobileLoanListByStudentId(@Query("studentid") String studentId);

    /**
     * Needs both the student id and an int loan id, while mobileLoanDocsByLoanid below needs only
     * the loan id.
     */
    @GET("mobile_GetLoanByLoanId")
    Call<List<LoanDetailsBean>> mobileGetLoanByLoanId(@Query("studentid") String studentId, @Query("loanid") int loanid);

    @GET("mobile_LoanDocsByLoanid")
    Call<List<LoanDocumentBean>> mobileLoanDocsByLoanid(@Query("loanid") int loanid);

    @GET("mobile_GetElibrarySubjects")
    Call<List<ElibrarySubjectBean>> mobileGetElibrarySubjects(@Query("schoolid") String schoolId, @Query("branchid") String branchId);

    @GET("mobile_GetGallery")
    Call<GalleryListBean> mobileGetGallery(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                           @Query("branchid") String branchId, @Query("yearid") String yearId);

    /**
     * Saving a loan and saving a loan document are separate POST requests, each carrying its own
     * bean as the body.
     */
    @POST("mobile_SaveLoan")
    Call<List<ResponseBean>> mobileSaveLoan(@Body LoanDetailsBean loanDetailsBean);

    @POST("mobile_SaveLoanDocument")
    Call<List<ResponseBean>> mobileSaveLoanDocument(@Body LoanDocumentBean loanDocumentBean);

    /**
     * Like the gallery, teacher-comment and comment-reply calls, this one decodes a single object
     * rather than a list.
     */
    @GET("mobile_GetAttendance")
    Call<AttendanceBean> mobileGetAttendance(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                             @Query("branchid") String branchId, @Query("yearid") String yearId);

    @GET("mobile_GetTeacherComments")
    Call<TeacherCommentBean> mobileGetTeacherComments(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                                      @Query("branchid") String branchId, @Query("yearid") String yearId);

    /**
     * commentid is an int, converted to decimal text in the query string.
     */
    @GET("mobile_GetCommentsReply")
    Call<CommentsReplyBean> mobileGetCommentsReply(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                                   @Query("commentid") int commentId);

    @GET("mobile_GetEvents")
    Call<List<EventBean>> mobileGetEvents(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                          @Query("branchid") String branchId, @Query("yearid") String yearId);

    @GET("mobile_GetTimeTable")
    Call<List<TimeTableBean>> mobileGetTimeTable(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                                 @Query("branchid") String branchId, @Query("yearid") String yearId);

    /**
     * Only school and branch are sent, so this request carries no student or year.
     */
    @GET("mobile_GetMealCalendar")
    Call<List<MealBean>> mobileGetMealCalendar(@Query("schoolid") String schoolId, @Query("branchid") String branchId);

    @GET("mobile_GetFeedback")
    Call<List<FeedbackBean>> mobileGetFeedback(@Query("schoolid") String schoolId, @Query("studentid") String studentId,
                                               @Query("branchid") String branchId, @Query("yearid") String yearId);

    /**
     * The same FeedbackBean type serves as the body here and as each element returned by
     * mobileGetFeedback.
     */
    @POST("mobile_SendFeedback")
    Call<List<ResponseBean>> mobileSendFeedback(@Body FeedbackBean feedbackBean);

    @POST("mobile_SaveAbsentee")
    Call<List<ResponseBean>> mobileSaveAbsentee(@Body AbsenteeBean absenteeBean);
}
