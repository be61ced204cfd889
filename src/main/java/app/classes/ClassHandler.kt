package app.classes

/** One row of a control popup menu: its icon and its title, as resource ids. */
class ClassHandler(val imageRes: Int, val titleRes: Int)
