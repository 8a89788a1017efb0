/*
 * Builds, once when the object is initialized, a Koin module with one singleton definition for
 * DeviceConnectionProvider, created by an AuthApiDataSourceV1Impl instance acting as the factory
 * function; the module is exposed as a static field for loading into Koin.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di2

object KoinModuleHolder : Any()
{
    @JvmField
    val module: org.koin.core.module.Module

    init {
        val moduleBuilder: org.koin.core.module.Module = org.koin.core.module.Module(false)
        val providerFactory: app.di2.AuthApiDataSourceV1Impl = app.di2.AuthApiDataSourceV1Impl()
        val kind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        val secondaryTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // StringQualifier("_root_") places the definition in Koin's root scope, the null
        // definition qualifier means it is looked up by type alone, and the empty list adds no
        // secondary types.
        val definition: org.koin.core.definition.BeanDefinition<connection.DeviceConnectionProvider> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), connection.DeviceConnectionProvider::class, null, providerFactory, kind, secondaryTypes)
        moduleBuilder.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(definition))
        module = moduleBuilder
    }
}
