package wheel

/**
 * One row of a WheelItemView: the text the wheel shows for it.
 */
interface WheelItem {
    val text: String
}
