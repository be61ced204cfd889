// Stands in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig: the process-wide AutoSize
// settings. Only the units settings the app sets in AppClient are held here; the density
// adaptation that the library itself applies to each screen is not part of this stand-in.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
