package app.di3;

public final class DeviceModuleHolder {

    public static final org.koin.core.module.Module deviceModule;

    // The module is filled by its definition block once, when the class is loaded.
    static {
        AppModuleDefinition definition = new AppModuleDefinition();
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definition.invoke(module);
        deviceModule = module;
    }
}
