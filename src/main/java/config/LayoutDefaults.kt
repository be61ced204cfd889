package config

import com.obvario.mrzy.R

/**
 * Defaults of [layout.LayoutOptions]: the text colour an action item gets when none is given.
 */
object LayoutDefaults {
    val DEFAULT_HEIGHT: Int = R.color.black_333333
}
