/*
 * Creates a new ProductsInMemoryDataSource with no dependencies. Both scope and parameters are
 * ignored, so whether instances are shared depends only on how this definition is registered.
 */
package de.telnevio.data.di

import de.telnevio.data.service.source.local.ProductsInMemoryDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val ProductsInMemoryDataSourceDefinition: (Scope, DefinitionParameters) -> ProductsInMemoryDataSource = {
    _: Scope, _: DefinitionParameters ->
    ProductsInMemoryDataSource()
}
