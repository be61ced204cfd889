/*
 * Declares the app's server calls as a Retrofit interface: Retrofit builds the implementation, and
 * each method posts to one path and suspends until the reply is converted to ApiResult. Most
 * methods are form-encoded, so each @Field parameter becomes a name=value pair in the body, and a
 * null argument drops its pair entirely. Four methods take no arguments, and one posts a body the
 * caller builds. All paths begin with a slash, which Retrofit resolves against the host of the
 * base URL, replacing any path the base URL carries. Under Retrofit's handling of suspend methods,
 * a failed HTTP status or a network error is thrown rather than returned.
 */
package api

import android.os.Build

import com.obvario.mrzy.common_ui.entity.AlbumFold
import com.obvario.mrzy.common_ui.entity.AlbumPhoto
import com.obvario.mrzy.common_ui.entity.AliSinEntity
import com.obvario.mrzy.common_ui.entity.SchoolInfoEntity
import com.obvario.mrzy.common_ui.entity.TeacherClassFile
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity
import com.obvario.mrzy.ui.teacher.classes.entity.LabelUser

import model.ClassInfo
import model.GradeEntity2
import model.IdentityResponse
import model.InviteSchoolItem
import model.OccupationPlainTarget

import okhttp3.RequestBody

import model.FolderItem

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import response.ApiResult

interface MrzyApi {
    /**
     * All student ids travel in the single studentIds string. The caller therefore has to join
     * them into one value in whatever form the server parses.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/quitClassByStudentIds/")
    suspend fun quitClassByStudentIds(
        @Field("studentIds") studentIds: String,
        @Field("classId") classId: String,
    ): ApiResult<IdentityResponse>

    /**
     * All keys travel in the single keys field and come back as a list of signatures. When keys or
     * contentType is null the field is not sent. getOssSign below does the same for one key.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getMoreOssSign/")
    suspend fun getMoreOssSign(
        @Field("kind") kind: Int,
        @Field("keys") keys: String?,
        @Field("contentType") contentType: String?,
    ): ApiResult<ArrayList<AliSinEntity>>

    /**
     * This is the one-key counterpart of getMoreOssSign, so the result is a single AliSinEntity
     * rather than a list. A null key or contentType leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getOssSign/")
    suspend fun getOssSign(
        @Field("kind") kind: Int,
        @Field("key") key: String?,
        @Field("contentType") contentType: String?,
    ): ApiResult<AliSinEntity>

    /**
     * With no parameters and no form encoding, Retrofit sends this POST with an empty body.
     */
    @POST("/mrzy/mrzyapp/getMyClass")
    suspend fun getMyClass(): ApiResult<ArrayList<ClassInfo>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateDivClass")
    suspend fun updateDivClass(
        @Field("classId") classId: Int,
        @Field("divClass") divClass: String,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateClassPassword")
    suspend fun updateClassPassword(
        @Field("classId") classId: Int,
        @Field("password") password: String,
    ): ApiResult<String>

    /**
     * This differs from addClassUser by the extra classCnt field. All four fields are non-null, so
     * every one is always sent.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateClassUser/")
    suspend fun updateClassUser(
        @Field("openId") openId: String,
        @Field("classId") classId: Int,
        @Field("userType") userType: Int,
        @Field("classCnt") classCnt: Int,
    ): ApiResult<String>

    /**
     * classId is a String here but an Int in updateDivClass and addClassUser. Form encoding writes
     * both as text, so 42 and "42" each go out as classId=42.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/findClassById")
    suspend fun findClassById(@Field("classId") classId: String): ApiResult<GradeEntity2>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addClassUser")
    suspend fun addClassUser(
        @Field("openId") openId: String,
        @Field("classId") classId: Int,
        @Field("userType") userType: Int,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteClassUser")
    suspend fun deleteClassUser(
        @Field("openId") openId: String,
        @Field("classId") classId: String,
    ): ApiResult<String>

    /**
     * This posts to the same path with the same two fields as deleteClassUser, so the two methods
     * send identical requests.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteClassUser")
    suspend fun removeClassUser(
        @Field("openId") openId: String,
        @Field("classId") classId: String,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/quitClass")
    suspend fun quitClass(
        @Field("openId") openId: String,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateUserType")
    suspend fun updateUserType(
        @Field("userType") userType: Int,
        @Field("userIdentity") userIdentity: String,
        @Field("realName") realName: String,
        @Field("subject") subject: Int,      //科目
        @Field("familyType") familyType: Int,  //家长类型
        @Field("invOpenId") invOpenId: String?, //邀请人openId
        @Field("activeType") activeType: String,
    ): ApiResult<String>

    /**
     * This shares updateUserType's path but sends userIdentity as a Long. It also sends no
     * familyType, invOpenId or activeType fields.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateUserType")
    suspend fun updateUserTypeById(
        @Field("userType") userType: Int,
        @Field("userIdentity") userIdentity: Long,
        @Field("realName") realName: String,
        @Field("subject") subject: Int,      //科目
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateUserRealName")
    suspend fun updateUserRealName(
        @Field("openId") openId: String,
        @Field("userRealName") userRealName: String,
    ): ApiResult<String>

    /**
     * Only actionType must be given; any omitted argument takes its default at the call site.
     * Build.BRAND and Build.VERSION.RELEASE therefore describe the device making the call, and
     * version is always the fixed string unless overridden. Empty-string defaults are still sent
     * as empty fields, such as action=. Passing null instead drops action, content, device,
     * sub_action_type or platform from the form.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addAction/")
    suspend fun sendNotify(
        @Field("actionType") actionType: Int,
        @Field("action") action: String? = "", // //(为空就好),
        @Field("brand") brand: String = Build.BRAND, // //手机品牌,
        @Field("version") version: String = "1.5.20",
        @Field("system") system: String = Build.VERSION.RELEASE, // //系统版本,
        @Field("content") content: String? = "", // //为空,
        @Field("device") device: String? = "", // //为空,
        @Field("sub_action_type") sub_action_type: String? = "", // //为空
        @Field("platform") platform: Int? = 1,
    ): ApiResult<String>

    /**
     * schoolId and divClass are nullable, and divClass defaults to null. It is left out of the
     * body unless the caller supplies it.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addClassNewVersion")
    suspend fun addClass(
        @Field("classNum") classNum: Int,
        @Field("classGroup") classGroup: Int,
        @Field("teacherOpenId") teacherOpenId: String,
        @Field("flag") flag: Int,
        @Field("schoolId") schoolId: String?,
        @Field("classCnt") classCnt: Int,
        @Field("divClass") divClass: String? = null,
    ): ApiResult<String>

    /**
     * A null size removes the size field, while the other five fields are always sent.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addUserFile")
    suspend fun addUserFile(
        @Field("openId") openId: String,
        @Field("fileUrl") fileUrl: String,
        @Field("type") type: String,
        @Field("name") name: String,
        @Field("size") size: Long?,
        @Field("fileSpace") fileSpace: String,
    ): ApiResult<String>

    /**
     * A null subject omits that field, so the request carries only the six remaining fields. type1
     * and type2 are passed through as given.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getClassFile")
    suspend fun getClassFile(
        @Field("schoolId") schoolId: Int,
        @Field("start") start: Int,
        @Field("num") num: Int,
        @Field("classId") classId: Int,
        @Field("subject") subject: Int?,
        @Field("type1") type1: String,
        @Field("type2") type2: String,
    ): ApiResult<List<TeacherClassFile>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getMyBelreBexSpace")
    suspend fun getMyBelreBexSpace(
        @Field("openId") openId: String,
        @Field("classId") classId: Int,
    ): ApiResult<List<AlbumFold>>

    /**
     * spaceId is nullable, and null sends the request with no spaceId field. start and num are
     * sent as given for paging.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getMyBelreBex")
    suspend fun getMyBelreBex(
        @Field("openId") openId: String,
        @Field("classId") classId: Int,
        @Field("spaceId") spaceId: Int?,
        @Field("start") start: Int,            //开始位置
        @Field("num") num: Int,//加载的数量
    ): ApiResult<List<AlbumPhoto>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getAlbumLabelUser")
    suspend fun getAlbumLabelUser(
        @Field("coverLabelId") coverLabelId: Int,
    ): ApiResult<List<LabelUser>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addBelreBexSpace/")
    suspend fun addBelreBexSpace(
        @Field("openId") openId: String,
        @Field("spaceName") spaceName: String,
        @Field("classId") classId: Int,
    ): ApiResult<String>

    /**
     * The Kotlin parameter spaceId is sent under the form name id, so renaming the parameter does
     * not change the request.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateBelreBexSpace/")
    suspend fun updateBelreBexSpace(
        @Field("openId") openId: String,
        @Field("id") spaceId: Int,
        @Field("spaceName") spaceName: String,
        @Field("classId") classId: Int,
    ): ApiResult<String>

    /**
     * As in updateBelreBexSpace, spaceId goes out as the id field, alongside openId and classId.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteMyBelreBexSpace/")
    suspend fun deleteMyBelreBexSpace(
        @Field("openId") openId: String,
        @Field("id") spaceId: Int,
        @Field("classId") classId: Int,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getAllAlbum")
    suspend fun getAllAlbum(
        @Field("openId") openId: String,
        @Field("start") start: Int,            //开始位置
        @Field("num") num: Int,//加载的数量
    ): ApiResult<List<AlbumPhoto>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getMyAlbum")
    suspend fun getMyAlbum(
        @Field("openId") openId: String,
        @Field("start") start: Int,            //开始位置
        @Field("num") num: Int,//加载的数量
    ): ApiResult<List<AlbumPhoto>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteAlbum")
    suspend fun deleteAlbum(
        @Field("albumId") albumId: Int,
    ): ApiResult<String>

    /**
     * A null spaceId leaves the field out; the other three fields are always sent.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateBelreBex")
    suspend fun updateBelreBex(
        @Field("openId") openId: String,
        @Field("albumId") albumId: Int,
        @Field("classId") classId: Int,
        @Field("spaceId") spaceId: Int?,
    ): ApiResult<String>

    /**
     * Like getMyClass, this takes no parameters and is not form-encoded, so the POST body is
     * empty.
     */
    @POST("/mrzy/mrzyapp/getMyFileSpace")
    suspend fun getMyFileSpace(): ApiResult<ArrayList<FolderItem>>


    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addUserFileSpace")
    suspend fun addUserFileSpace(
        @Field("spaceName") spaceName: String,
        @Field("extraData") extraData: String,
    ): ApiResult<String>

    /**
     * id is a String here and in deleteMyFileSpace, while updateUserFile takes an Int id.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateFileSpace")
    suspend fun updateFileSpace(
        @Field("id") id: String,
        @Field("spaceName") spaceName: String,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteMyFileSpace")
    suspend fun deleteMyFileSpace(
        @Field("id") id: String,
    ): ApiResult<String>

    /**
     * This sets fileSpace for the file with this id, sending the same fileSpace value that
     * addUserFile records.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateUserFile")
    suspend fun updateUserFile(
        @Field("id") id: Int,
        @Field("fileSpace") fileSpace: String,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getRoll")
    suspend fun getRoll(
        @Field("type") type: Int,
    ):ApiResult<String>

    /**
     * start and num page the results in the same way as the album list calls.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/findDivClass")
    suspend fun findDivClass(
        @Field("openId") openId: String,
        @Field("start") start: Int,            //开始位置
        @Field("num") num: Int,            //加载的数量
    ): ApiResult<List<DivClassEntity>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteClassFile")
    suspend fun deleteClassFile(
        @Field("id") id: Int,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateStudentNum/")
    suspend fun updateStudentNum(
        @Field("studentId") studentId: String,
        @Field("userNum") userNum: Int,
    ): ApiResult<String>

    /**
     * This has the same shape as shareClassFile below. The only difference is that the target goes
     * in schoolId instead of classId.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/shareSchoolFile")
    suspend fun shareSchoolFile(
        @Field("fileId") fileId: Int,
        @Field("schoolId") schoolId: String,
        @Field("subject") subject: Int,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/shareClassFile")
    suspend fun shareClassFile(
        @Field("fileId") fileId: Int,
        @Field("classId") classId: String,
        @Field("subject") subject: Int,
    ): ApiResult<String>

    /**
     * This shares deleteClassFile's path, adds openId, and sends fileId under the form name id.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteClassFile")
    suspend fun deleteClassFileByOpenId(
        @Field("openId") openId: String,
        @Field("id") fileId: Int,
    ): ApiResult<String>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/updateFileName")
    suspend fun updateFileName(
        @Field("id") id: Int,
        @Field("name") name: String,
    ): ApiResult<String>

    /**
     * There is no form encoding here: Retrofit passes the RequestBody through unchanged. The
     * caller therefore decides both the content and its media type.
     */
    @POST("/mrzy/mrzyapp/addBelreBexJson")
    suspend fun addBelreBexJson(
        @Body body: RequestBody,
    ): ApiResult<String>

    /**
     * This takes no parameters, so the POST goes out with an empty body, like getMyClass.
     */
    @POST("/mrzy/mrzyapp/getYourSchool")
    suspend fun getYourSchool(): ApiResult<SchoolInfoEntity>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/findSchool")
    suspend fun findSchool(
        @Field("schoolId") schoolId: String,
    ): ApiResult<OccupationPlainTarget>

    /**
     * Unlike getClassFile, this carries no classId or subject. Its schoolId is a String rather
     * than an Int.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getSchoolFile")
    suspend fun getSchoolFile(
        @Field("schoolId") schoolId: String,
        @Field("start") start: Int,
        @Field("num") num: Int,
        @Field("type1") type1: String,
        @Field("type2") type2: String,
    ): ApiResult<List<TeacherClassFile>>

    /**
     * This adds a fileSpace filter to getSchoolFile's fields; all six are required and always
     * sent.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/findAllFile")
    suspend fun findAllFile(
        @Field("schoolId") schoolId: String,
        @Field("start") start: Int,
        @Field("num") num: Int,
        @Field("fileSpace") fileSpace: String,
        @Field("type1") type1: String,
        @Field("type2") type2: String,
    ): ApiResult<List<TeacherClassFile>>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteFile")
    suspend fun deleteFile(
        @Field("id") id: Int,
    ): ApiResult<String>

    /**
     * A null schoolLevel omits that field, and every other field is sent. The result is typed as
     * Long, unlike the String results of most calls here.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/createSchool")
    suspend fun createSchool(
        @Field("schoolName") schoolName: String,
        @Field("type") type: Int,
        @Field("schoolLevel") schoolLevel: Int?,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("county") county: String,
        @Field("place") place: String,
        @Field("remark") remark: String,
    ): ApiResult<Long>

    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/deleteSchoolFile")
    suspend fun deleteSchoolFile(
        @Field("id") id: Int,
    ): ApiResult<String>

    /**
     * All five fields are non-null, so each report request carries openId, reportOpenId, content,
     * cover and type.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addReport")
    suspend fun addReport(
        @Field("openId") openId: String,
        @Field("reportOpenId") reportOpenId: String,
        @Field("content") content: String,
        @Field("cover") cover: String,
        @Field("type") type: Int,
    ): ApiResult<String>

    /** The names of the user's private groups (isPrivate 1), or of the school's public ones (0). */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getGroups")
    suspend fun getGroups(@Field("isPrivate") isPrivate: Int): ApiResult<List<String>>

    /**
     * Both name and isPrivate are always sent as form fields.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/addGroup")
    suspend fun addGroup(@Field("name") name: String, @Field("isPrivate") isPrivate: Int): ApiResult<String>

    /** The user's timetable: its cells row by row, seven a period. */
    @POST("/mrzy/mrzyapp/getTimetable")
    suspend fun getTimetable(): ApiResult<List<String>>

    /** cells: the cells as a JSON array. */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/saveTimetable")
    suspend fun saveTimetable(@Field("cells") cells: String): ApiResult<String>

    /**
     * Only schoolName may be null, which drops it from the form. province, city and county are
     * always sent.
     */
    @FormUrlEncoded
    @POST("/mrzy/mrzyapp/getLikeSchool")
    suspend fun getLikeSchool(
        @Field("schoolName") schoolName: String?,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("county") county: String,
    ): ApiResult<ArrayList<InviteSchoolItem>>
}
