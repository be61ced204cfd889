/*
 * Mutable layout settings holder in which width is the only required argument.
 */
package layout

import config.LayoutDefaults

class LayoutOptions(
    var limit: Int? = null,
    var width: Int,
    var height: Int = LayoutDefaults.DEFAULT_HEIGHT,
    var enabled: Boolean = false,
    var size: Int = 12,
    text: String? = null
)
