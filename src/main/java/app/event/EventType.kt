package app.event

/**
 * MessageEvent equality and hashing depend on this type alone.
 */
enum class EventType {
    // 显示 Toast
    ShowToast,
    // 显示 log
    ShowLog,

    // 教师刷新班级信息
    RefreshTeacherClassInfo,

    // 刷新
    Refresh,

    // 相册刷新
    AlbumRefresh,

    // 切换页面到：TogglePage
    TogglePage
}
