/*
 * Groups a template id with key-to-path and key-to-size maps. isPackFull counts both maps
 * together, so two plus two entries gives true.
 */
package com.obvario.mrzy.ui.teacher.home.scan.entity

class ScanResultContainerEntity(
    val templateId: String,
    val keyAndPathMap: HashMap<String, String>,
    val keyAndSizeMap: HashMap<String, Long>
) {
    var rotationDegree: Float = 0f
    /**
     * first() throws NoSuchElementException on an empty map.
     */
    fun getFirstALiPath() =
        keyAndPathMap.values.first()

    fun getFirstFileSize() =
        keyAndSizeMap.values.first()

    fun isPackFull() : Boolean {
        return (keyAndPathMap.size + keyAndSizeMap.size == 4)
    }
}
