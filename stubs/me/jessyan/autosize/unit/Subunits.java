// Stands in for AndroidAutoSize's me.jessyan.autosize.unit.Subunits: the sub-units a layout may be
// written in besides dp and sp (NONE is the setting before the app chooses one).
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    MM
}
