/*
 * Holds one template's result paths and sizes, keyed by name. The first* getters throw
 * NoSuchElementException when their map is empty.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

/**
 * 保存阿里云结果的路径与文件大小
 */
class ScanAliResultContainerEntity(
    val templateId: String,
    val keyAndPathMap: HashMap<String, String>,
    val keyAndSizeMap: HashMap<String, Long>
) {
    val firstALiPath: String
        get() = keyAndPathMap.values.first()

    val firstFileSize: Long
        get() = keyAndSizeMap.values.first()

    /** 判断容器Map是否已经添加满数据 */
    val isPackFull: Boolean
        get() {
            val size = keyAndPathMap.size + keyAndSizeMap.size
            // Counts both maps together, so two paths plus two sizes give 4, and so would three
            // plus one.
            return size == 4
        }

    var rotationDegree: Float = 0f
}
