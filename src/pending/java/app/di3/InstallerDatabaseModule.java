package app.di3;

public final class InstallerDatabaseModule {
    public static final sn.a_2 installerModule;

    // The module is filled by its definition block once, when the class is loaded.
    static {
        SheetModuleDefinition definition = new SheetModuleDefinition(0);
        sn.a_2 module = new sn.a_2(0);
        definition.invoke(module);
        installerModule = module;
    }
}
