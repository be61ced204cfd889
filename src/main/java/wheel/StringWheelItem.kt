package wheel

/**
 * One row of a WheelItemView: the text it shows.
 */
class StringWheelItem(override val text: String) : WheelItem {
    override fun toString(): String = text
}
