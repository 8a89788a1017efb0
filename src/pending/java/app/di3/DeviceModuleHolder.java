package app.di3;

public final class DeviceModuleHolder {

    public static final sn.a_2 deviceModule;

    // The module is filled by its definition block once, when the class is loaded.
    static {
        AppModuleDefinition definition = new AppModuleDefinition();
        sn.a_2 module = new sn.a_2(0);
        definition.invoke(module);
        deviceModule = module;
    }
}
