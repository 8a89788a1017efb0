package app.di3;

public final class InstallerDatabaseModule {
    public static final org.koin.core.module.Module installerModule;

    // The module is filled by its definition block once, when the class is loaded.
    static {
        SheetModuleDefinition definition = new SheetModuleDefinition(0);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definition.invoke(module);
        installerModule = module;
    }
}
