package app.di2

/**
 * Holds one prebuilt module that registers a single singleton binding for
 * DeviceConnectionProvider, built once when the object is first touched.
 */
object KoinModuleHolder : Any()
{
    @JvmField
    val module: sn.a_2

    init {
        val moduleBuilder: sn.a_2 = sn.a_2(0)
        val providerFactory: app.di2.AuthApiDataSourceV1Impl = app.di2.AuthApiDataSourceV1Impl()
        val kind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        val secondaryTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // Registered under the Singleton kind with no qualifier and no secondary types, so only
        // the exact DeviceConnectionProvider class resolves.
        val definition: pn.b_2<connection.DeviceConnectionProvider> = pn.b_2(wn.b_2.c, connection.DeviceConnectionProvider::class, null, providerFactory, kind, secondaryTypes)
        moduleBuilder.a(qn.e_2(definition, 0))
        module = moduleBuilder
    }
}
