package api

import model.IdentityResponse
import model.LoginResponse
import model.RefreshTokenEntity
import model.UserIdentityEntity
import model.UserIdentityListEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.obvario.mrzy.common_ui.entity.Classes
import com.obvario.mrzy.common_ui.entity.SplashConfig
import com.obvario.mrzy.common_ui.entity.VerificationPhone
import com.obvario.mrzy.common_ui.homo.entity.CardInfoEntity
import com.obvario.mrzy.common_ui.homo.entity.TemplateInfoEntity
import com.obvario.mrzy.common_ui.login.entity.AdminsEntity
import com.obvario.mrzy.common_ui.login.entity.TokenEntity
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.message.entity.ConversationList
import com.obvario.mrzy.common_ui.message.entity.MessageList
import com.obvario.mrzy.common_ui.message.entity.SendMessageResponse
import com.obvario.mrzy.ui.teacher.classes.entity.Admin
import com.obvario.mrzy.ui.teacher.classes.entity.GradeEntity
import com.obvario.mrzy.ui.teacher.home.entity.CardsEntity
import com.obvario.mrzy.ui.teacher.home.entity.ExamEntity
import com.obvario.mrzy.ui.teacher.home.entity.ExamScanAnalyzerRequestEntity
import com.obvario.mrzy.ui.teacher.home.entity.Template
import com.obvario.mrzy.ui.teacher.home.entity.TemplateId

import response.ApiResult

interface MrzyService {

    @FormUrlEncoded
    @POST("/api/v1/auth/smslogin")
    suspend fun smsLogin(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("onlyTeacher") onlyTeacher: Boolean = true
    ): ApiResult<LoginResponse>

    /**
     * Posts the given code with the same onlyTeacher default as smsLogin, but decodes a
     * TokenEntity rather than a LoginResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/mrzyapp/wxlogin")
    suspend fun getWxCode(
        @Field("code") code: String,
        @Field("onlyTeacher") onlyTeacher: Boolean = true,
    ): ApiResult<TokenEntity>

    @FormUrlEncoded
    @POST("/mrzy/v1/user/confirmQrcode")
    suspend fun confirmQrcode(
        @Field("openId") openId: String,
        @Field("code") code: String
    ): ApiResult<IdentityResponse>


    @FormUrlEncoded
    @POST("/api/v1/auth/sendsms")
    suspend fun sendSms(
        @Field("phone") phone: String
    ): ApiResult<IdentityResponse>

    @FormUrlEncoded
    @POST("/api/v1/auth/login")
    suspend fun login(
        @Field("phone") phone: String,
        @Field("pwd") pwd: String
    ): ApiResult<LoginResponse>

    @GET("/mrzy/v1/user/profile")
    suspend fun getUserProfile(): ApiResult<UserEntity>

    @FormUrlEncoded
    @POST("/mrzy/v1/user/updateProfile")
    suspend fun updateUserProfile(
        @Field("openId") openId: String,
        @Field("userRealName") userRealName: String,
        @Field("userSubject") userSubject: Int
    ): ApiResult<IdentityResponse>

    @GET("/mrzy/v1/config/mrzyapp/settings")
    suspend fun getSplashSettings(): ApiResult<SplashConfig>

    /**
     * Has no body parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("/mrzy/v1/user/new")
    suspend fun createUser(): ApiResult<UserIdentityEntity>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root; with the default base both resolve to the same address.
     */
    @GET("mrzy/v1/admin/me?")
    suspend fun getCurrentAdmin(): ApiResult<AdminsEntity>

    @FormUrlEncoded
    @POST("/mrzy/v1/user/bindPhone")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResult<VerificationPhone>

    @GET("/mrzy/v1/chat/getMySessions")
    suspend fun getMySessions(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<ConversationList>


    /**
     * The request entity goes out as the raw body, serialized by the converter that ServiceFactory
     * installs, not as form fields.
     */
    @POST("/mrzy/v1/answer_sheet2/exam/scan/uploadImages")
    suspend fun uploadScanImages(
        @Body request: ExamScanAnalyzerRequestEntity
    ): ApiResult<IdentityResponse>

    /**
     * Retrofit repeats the imgUrls[] field once per array element, so two URLs give
     * imgUrls[]=a&imgUrls[]=b. A null brand is left out of the form, and platform defaults to
     * android.
     */
    @FormUrlEncoded
    @POST("/mrzy/v1/answer_sheet/template/{template}/cards?")
    suspend fun postAnalysisResult(
        @Path("template") template: String,
        @Field("imgUrls[]") imgUrls: Array<String>,
        @Field("openId") openId: String,
        @Field("schoolId") schoolId: String,
        @Field("brand") brand: String? = null,
        @Field("platform") platform: String = "android"
    ): ApiResult<IdentityResponse>

    /**
     * Without page or pageSize the first page of ten cards is requested.
     */
    @GET("/mrzy/v1/answer_sheet/template/{template}/cards?")
    suspend fun getScanResult(
        @Path("template") template: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<CardsEntity>

    /**
     * creator follows two defaulted parameters and has none itself, so Kotlin callers that skip
     * page or pageSize must pass creator by name.
     */
    @GET("/mrzy/v1/answer_sheet2/exam/scan/getScanResult?")
    suspend fun getExmScanResult(
        @Query("examTemplateId") examTemplateId: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("creator") creator: String
    ): ApiResult<ExamEntity>

    /**
     * A null kind, classIds, subject or endAt drops that parameter from the query string entirely
     * rather than sending an empty value; the same holds for the two calls below.
     */
    @GET("/mrzy/v1/answer_sheet2/exam/getAllTemplates")
    suspend fun getAllTemplates(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("kind") kind: String?,
        @Query("classIds") classIds: String?,
        @Query("subject") subject: Int?,
        @Query("endAt") endAt: Long?
    ): ApiResult<Template<TemplateId>>

    /**
     * Same query as getAllTemplates minus kind, so there is no way to filter by kind here.
     */
    @GET("/mrzy/v1/answer_sheet2/exam/getPigaiTemplates")
    suspend fun getPigaiTemplates(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("classIds") classIds: String?,
        @Query("subject") subject: Int?,
        @Query("endAt") endAt: Long?
    ): ApiResult<Template<TemplateId>>

    @GET("/mrzy/v1/answer_sheet2/exam/getAllAssistantTemplates")
    suspend fun getAllAssistantTemplates(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("classIds") classIds: String?,
        @Query("subject") subject: Int?,
        @Query("endAt") endAt: Long?
    ): ApiResult<Template<TemplateId>>



    @GET("/mrzy/v1/answer_sheet2/exam/getExamTemplateInfo")
    suspend fun getExamTemplateInfo(
        @Query("examTemplateId") examTemplateId: String
    ): ApiResult<TemplateInfoEntity>

    @POST("/mrzy/v1/user/refreshToken")
    suspend fun refreshToken(): ApiResult<RefreshTokenEntity>

    @GET("/mrzy/v1/answer_sheet/template/{template}")
    suspend fun getCardInfo(
        @Path("template") template: String
    ): ApiResult<CardInfoEntity>

    /**
     * Hits the same endpoint as getClassMembersById; only the Kotlin type of classId differs, and
     * both are written into the path as text.
     */
    @GET("/mrzy/v1/class/{classId}/members")
    suspend fun getClassMembers(
        @Path("classId") classId: Int
    ): ApiResult<Classes>

    /**
     * All five with-flags are required and each is sent as true or false; like getCurrentAdmin the
     * path is relative to the base URL.
     */
    @GET("mrzy/v1/class/getMembers?")
    suspend fun queryClassMembers(
        @Query("classId")classId: String,
        @Query("withAdminInfo")withAdminInfo: Boolean,
        @Query("withFwhInfo")withFwhInfo: Boolean,
        @Query("withTeachers")withTeachers: Boolean,
        @Query("withGroupInfo")withGroupInfo: Boolean,
    ): ApiResult<GradeEntity>

    @GET("/mrzy/v1/class/{classId}/members")
    suspend fun getClassMembersById(
        @Path("classId") classId: String,
    ): ApiResult<Classes>

    @GET("/mrzy/v1/user/alluser")
    suspend fun getUserIdentityList(
        @Query("exist") exist: Int = 1,
        @Query("onlyTeacher") onlyTeacher: Boolean = false
    ): ApiResult<UserIdentityListEntity>

    @GET("/mrzy/v1/user/searchPhone")
    suspend fun searchUserByPhone(
        @Query("phone") phone: String
    ): ApiResult<UserIdentityListEntity>

    @POST("/mrzy/v1/admin")
    suspend fun addAdmin(
        @Body admin: Admin
    ): ApiResult<IdentityResponse>

    @HTTP(method = "DELETE", path = "/mrzy/v1/admin", hasBody = true)
    suspend fun deleteAdmin(
        @Body admin: Admin
    ): ApiResult<IdentityResponse>

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit passes it through
     * unconverted; the ApiResult payload is left untyped as Any.
     */
    @POST("/mrzy/v1/chat/updateSessionReadKey")
    suspend fun updateSessionReadKey(
        @Body body: RequestBody
    ): ApiResult<Any>

    @POST("/mrzy/v1/chat/removeSession")
    suspend fun removeSession(
        @Body body: RequestBody
    ): ApiResult<Any>

    @POST("/mrzy/v1/chat/sendMessage")
    suspend fun sendMessage(
        @Body body: RequestBody
    ): ApiResult<SendMessageResponse>

    /**
     * Both query values are required; an empty lastMessageCode is still sent as an empty
     * parameter.
     */
    @GET("/mrzy/v1/chat/getRecentMessage")
    suspend fun getRecentMessages(
        @Query("targetOpenId") targetOpenId: String,
        @Query("lastMessageCode") lastMessageCode: String
    ): ApiResult<MessageList>

    /**
     * A null beforeMessageCode drops that parameter, leaving only targetOpenId and pageSize in the
     * query.
     */
    @GET("/mrzy/v1/chat/getMessageHistory")
    suspend fun getMessageHistory(
        @Query("targetOpenId") targetOpenId: String,
        @Query("pageSize") pageSize: Int,
        @Query("beforeMessageCode") beforeMessageCode: String?
    ): ApiResult<MessageList>

    /**
     * Returns a TokenEntity, as getWxCode does, for the identity named by openId.
     */
    @FormUrlEncoded
    @POST("/mrzy/v1/user/switch_user")
    suspend fun switchUser(
        @Field("openId") openId: String
    ): ApiResult<TokenEntity>

    /**
     * Posts to the same updateProfile endpoint as updateUserProfile but sends only openId and
     * userAvatar, leaving out userRealName and userSubject.
     */
    @FormUrlEncoded
    @POST("/mrzy/v1/user/updateProfile")
    suspend fun updateUserAvatar(
        @Field("openId") openId: String,
        @Field("userAvatar") userAvatar: String
    ): ApiResult<IdentityResponse>

    @FormUrlEncoded
    @POST("/mrzy/v1/user/recoverUser")
    suspend fun recoverUser(
        @Field("openId") openId: String
    ): ApiResult<IdentityResponse>

    /**
     * Like recoverUser it sends just the openId as a form field and decodes an IdentityResponse.
     */
    @FormUrlEncoded
    @POST("/mrzy/v1/user/deleteUser")
    suspend fun deleteUser(
        @Field("openId") openId: String
    ): ApiResult<IdentityResponse>


}
