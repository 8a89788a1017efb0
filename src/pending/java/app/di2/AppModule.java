package app.di2;

public final class AppModule {
    public static final sn.a_2 module;
    static {
        ViewModelModule2 viewModelModule = new ViewModelModule2();
        // The builder starts with 0 before the view model definitions are added.
        sn.a_2 builder = new sn.a_2(0);
        viewModelModule.invoke(builder);
        // Published only after invoke has filled the builder.
        module = builder;
    }
}
