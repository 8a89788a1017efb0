package app.di2;

import org.koin.core.module.Module;

/**
 * Exposes the filled-in module so startup code can load every view model definition.
 */
public final class ViewModelModule {
    public static final Module VIEW_MODELS;

    static {
        // Builds the module by applying the view model definitions to a fresh builder
        ViewModelModule2 moduleBuilder = new ViewModelModule2();
        // The module is filled in once, when the class is initialised; later reads share this one
        // instance.
        Module moduleBuilder2 = new Module(false);
        moduleBuilder.invoke(moduleBuilder2);
        VIEW_MODELS = moduleBuilder2;
    }

}
