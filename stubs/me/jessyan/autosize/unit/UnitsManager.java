// Stands in for AndroidAutoSize's me.jessyan.autosize.unit.UnitsManager: holds which sub-unit
// (pt, in or mm) layouts may use besides dp and sp.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
