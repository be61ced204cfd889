package com.obvario.mrzy.ui.teacher.home.scan.entity

/**
 * 类 {@link ScanQiNiuResultToJsEntity} uploadResult: 上传返回结果
 */
class ScanQiNiuResultToJsEntity (
    // 模板id
    val templateId: String,
    // 本地key和当前路径的 对应 map
    val localKeyAndPathMap: HashMap<String, String>,
    // key和 上传后路径 的对应 map
    val keyAndPathMap: HashMap<String, String>,
    // key和 文件大小 的对应 map
    val keyAndSizeMap: HashMap<String, Long>,
    // 设备信息
    val deviceInfo : DevicesInfo = DevicesInfo(),
) {
    // 旋转角度
    var rotationDegree: Float = 0f
    /**
     * 一体机判断是不是已经收集完毕
     */
    fun isPackFull(): Boolean {
        // Sums both maps, so two uploaded paths plus two sizes gives 2 + 2 = 4. Only an exact
        // total of 4 returns true.
        return keyAndPathMap.size + keyAndSizeMap.size == 4
    }

    /**
     * 获取：第一个文件key
     */
    fun getFirstKey(): String {
        // first() throws on an empty map. HashMap order is unspecified, so this returns an
        // arbitrary entry.
        return localKeyAndPathMap.keys.first()
    }

    /**
     * 获取：第一个文件地址
     */
    fun getFirstLocalPath(): String {
        return localKeyAndPathMap.values.first()
    }

    /**
     * 获取：第一个文件七牛云地址
     */
    fun getFirstQiNiuPath(): String {
        return keyAndPathMap.values.first()
    }

    /**
     * 获取：第一个文件大小
     */
    fun getFirstFileSize(): Long {
        return keyAndSizeMap.values.first()
    }
}
