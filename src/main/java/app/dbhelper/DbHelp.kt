/*
 * Stores one signed-in user with its school and classes, one login token and one device in LitePal
 * tables, and rebuilds them on read. saveUser wipes the three user tables and then writes the
 * school and class rows before the user row. getUser and getUserFlowInfo read the first user and
 * attach the school row whose mrid matches. saveToken and saveDevice also delete the other rows,
 * so the findFirst reads return the row just written. After a user is saved, UserSessionHolder is
 * told to update.
 */
package app.dbhelper

import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.common_ui.login.entity.TokenEntity
import com.obvario.mrzy.common_ui.login.entity.UserClassEntity
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.litepal.LitePal

object DbHelp {


    /**
     * 清除用户表
     */
    fun clearUsers() {
        // Clearing all three tables leaves only the next saved user's rows, which the findFirst
        // reads below rely on.
        LitePal.deleteAll(UserEntity::class.java)
        LitePal.deleteAll(UserSchoolEntity::class.java)
        LitePal.deleteAll(UserClassEntity::class.java)
    }


    /**
     * 保存当前用户的信息
     * @param user UserEntity
     */
    suspend fun saveUser(user: UserEntity) {
        // Runs before any insert, so no rows from an earlier user can match the new mrid lookups.
        clearUsers()
        var userEntity = UserEntity(
            user.openId,
            user.userRealName,
            user.userAvatar,
            user.userPhone,
            user.unionId,
            user.userSubject,
            user.familyType,
            user.userType,
            user.mrid,
            user.schoolEntity,
            operator = user.operator,
            appName = user.appName,
            platform = user.platform,
            brand = user.brand,
            model = user.model,
            system = user.system,
            wxVersion = user.wxVersion,
            userNum = user.userNum,
            userIdentity = user.userIdentity,
            pinCode = user.pinCode,
            visible = user.visible
        )
        // The school row carries user.mrid so the readers can find it by mrid; when schoolEntity
        // is null no school row is written.
        user.schoolEntity?.run {
            UserSchoolEntity(
                city,
                county,
                openId,
                password,
                place,
                province,
                remark,
                schoolCnt,
                schoolCode,
                schoolLevel,
                schoolId,
                schoolName,
                schoolUrl,
                schoolType,
                user.mrid
            ).save()
        }
        user.aClasses?.forEach {
            // Each class row takes the user's school id, or an empty string when there is no
            // school.
            UserClassEntity(
                user.schoolEntity?.schoolId ?: "",
                it.classNum,
                it.classGroup,
                it.classUserNum,
                it.classId,
                it.userType,
                it.classCnt,
                it.enrollmentYear,
                it.divClass,
                it.isRename,
                it.cardsCount,
                it.avgScore,
                it.maxScore,
                it.minScore,
                it.studentCount,
                it.mrId,
            ).save()
        }
        // The user row is written last, after its school and class rows.
        userEntity.save()
        // Called only once every row for the new user is written.
        UserSessionHolder.getInstance().updateUser()
    }

    /**
     * 获取用户流数据
     * @return Flow<UserEntity?>
     */
    suspend fun getUserFlowInfo(): Flow<UserEntity?> = flow {
        // The query runs each time the flow is collected and emits once; it emits null when no
        // user row exists.
        val userEntity = LitePal.findFirst(UserEntity::class.java)?.also {
            it.schoolEntity =
                LitePal.where("mrid = ?", it.mrid.toString()).findFirst(
                    UserSchoolEntity::class.java
                )
            // Classes are looked up by the school's schoolId, so the list stays empty when there
            // is no school or no schoolId.
            it.aClasses = arrayListOf()
            it.schoolEntity?.schoolId?.let { schoolId ->
                it.aClasses?.addAll(
                    LitePal.where("schoolId = ?", schoolId).find(
                        UserClassEntity::class.java
                    )
                )
            }
        }
        emit(userEntity)
    }

    /**
     * 获取用户数据
     * @return UserEntity?
     */
    fun getUser(): UserEntity? {
        // Blocking read that matches class rows on mrid rather than on schoolId; returns null when
        // no user is stored.
        var query = LitePal.findFirst(UserEntity::class.java)?.also {
            it.schoolEntity =
                LitePal.where("mrid = ?", it.mrid.toString()).findFirst(
                    UserSchoolEntity::class.java
                )
            val classes = LitePal.where("mrid = ?", it.mrid.toString()).find(
                UserClassEntity::class.java
            )
            it.aClasses = arrayListOf()
            it.aClasses?.addAll(classes)
        }

        return query
    }

    /**
     * 保存当前token信息，顶替数据对以前的token信息，当前全局过期时间为 7天
     * @param token String
     */
    fun saveToken(token: String, openID: String) {
        // Every old token is deleted, so getToken's findFirst returns only the new one.
        val findAll = LitePal.findAll(TokenEntity::class.java)
        for (tokenEntity in findAll) {
            tokenEntity.delete()
        }

        // 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, which fits in an Int, and is then added to the
        // current Long time to give the expiry seven days ahead.
        TokenEntity(token, openID, System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 7).save()
    }

    /**
     * 查询当前token信息
     * @return TokenEntity?
     */
    fun getToken(): TokenEntity? {
        // Returns null when nothing is saved; the expiry time is not checked here.
        return LitePal.findFirst(TokenEntity::class.java)
    }

    /**
     * 保存设备信息
     * @param newDevice DeviceInfo
     */
    fun saveDevice(newDevice: DeviceInfo) {
        // Devices are identified only by deviceName.
        val deviceInfo = LitePal.where("deviceName = ?", newDevice.deviceName)
            .findFirst(DeviceInfo::class.java)
        if (deviceInfo == null) {
            // A new device starts with print and scan enabled, isDefault false and isCanUse true,
            // whatever flags newDevice carries.
            DeviceInfo(
                newDevice.deviceName,
                newDevice.deviceUrl,
                newDevice.uuid,
                newDevice.deviceIcon,
                isCanPrint = true,
                isCanScan = true,
                isDefault = false,
                isCanUse = true,
                lastUseTime = System.currentTimeMillis(),
                fromWhere = newDevice.fromWhere,
                isSmart = newDevice.isSmart,
            ).save()
            // Deleting every other name leaves a single row, which getDeviceInfo then returns.
            LitePal.deleteAll(DeviceInfo::class.java, "deviceName != ?", newDevice.deviceName)
        } else {
            // For an existing row, deviceIcon, isSmart, isDefault and isCanUse keep their
            // stored values.
            with(deviceInfo) {
                this.uuid = newDevice.uuid
                this.deviceName = newDevice.deviceName
                this.deviceUrl = newDevice.deviceUrl
                this.isCanScan = newDevice.isCanScan
                this.isCanPrint = newDevice.isCanPrint
                this.fromWhere = newDevice.fromWhere
                this.lastUseTime = System.currentTimeMillis()
                // Updates the row whose deviceName matches, with the new uuid, URL, scan and print
                // flags, source and time.
                saveOrUpdate("deviceName = ?", newDevice.deviceName)
                LitePal.deleteAll(DeviceInfo::class.java, "deviceName != ?", newDevice.deviceName)
            }
        }

    }

    /**
     * 获取最新一个使用设备
     * @return DeviceInfo?
     */
    fun getDeviceInfo(): DeviceInfo? {
        // After saveDevice, this is the one device that remains; returns null when there is none.
        return LitePal.findFirst(DeviceInfo::class.java)
    }

    fun clearDevices() {
        LitePal.deleteAll(DeviceInfo::class.java)
    }

    fun clearTokens() {
        LitePal.deleteAll(TokenEntity::class.java)
    }
}
