/*
 * Creates a CustomerImagesLocalDataSource from the images DAO that the Koin scope resolves by
 * type. Any parameters passed at injection time are ignored.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.CustomerImagesLocalDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val CustomerImagesLocalDataSourceDefinition: (Scope, DefinitionParameters) -> CustomerImagesLocalDataSource = {
        scope: Scope, _: DefinitionParameters ->
    CustomerImagesLocalDataSource(imagesDAO = scope.get())
}
