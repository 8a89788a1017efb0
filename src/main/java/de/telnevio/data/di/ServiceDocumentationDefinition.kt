/*
 * Assembles the domain ServiceDocumentation from three dependencies resolved by Koin: the SDK's
 * SmaFilesRepository, a LocalFilesStorage and an OfflineDocumentDao, all passed to
 * SmaServiceDocumentation.
 */
package de.telnevio.data.di

import de.telnevio.data.service.repository.SmaServiceDocumentation
import de.telnevio.data.service.source.local.LocalFilesStorage
import de.telnevio.data.service.source.local.dao.OfflineDocumentDao
import de.telnevio.domain.service.repository.ServiceDocumentation
import de.telnevio.sdk.repository.SmaFilesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Koin Definition to provide ServiceDocumentation.
 */
internal object ServiceDocumentationDefinition :
    (Scope, DefinitionParameters) -> ServiceDocumentation {
    /**
     * The explicit type arguments pin which registration each get uses; the argument order must
     * match the SmaServiceDocumentation constructor, and resolution fails if any type is missing.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ServiceDocumentation =
        SmaServiceDocumentation(
            scope.get<SmaFilesRepository>(),
            scope.get<LocalFilesStorage>(),
            scope.get<OfflineDocumentDao>(),
        )
}
