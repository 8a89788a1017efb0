/*
 * Builds a single Koin module once, during class initialization, by letting ViewModelModule2
 * register its definitions on a new module.
 */
package app.di2;

public final class AppModule {
    public static final org.koin.core.module.Module module;
    static {
        ViewModelModule2 viewModelModule = new ViewModelModule2();
        org.koin.core.module.Module builder = new org.koin.core.module.Module(false);
        viewModelModule.invoke(builder);
        module = builder;
    }
}
