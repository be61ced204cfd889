package app.lookup

import ipp.protocol.IppAttributeGroup as ValueMap
import ipp.protocol.IppValue as ValueEntry

/**
 * 根据类型获取对应值
 * @param typeName 类型
 * @return 对应值
 */
fun ValueMap.getValueByType(typeName: String): Any? {
    return this[typeName]?.value
}

/**
 * 根据类型获取对应值
 * @param typeName 类型
 * @return 对应值的字符串
 */
fun ValueMap.getStringByType(typeName: String): String {
    // A missing key or a null value gives the text "null", not an empty string.
    return this[typeName]?.value.toString()
}
