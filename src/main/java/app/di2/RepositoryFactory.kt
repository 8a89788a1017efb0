/*
 * Creates a ServiceDocumentsProviderImpl for Koin from four dependencies that it resolves out of
 * the scope it is called with.
 */
package app.di2

import app.api4.FileDownloadApi
import app.apierror.ResultSource
import app.offline.OfflineDocumentDao
import de.telnevio.data.service.repository.ServiceDocumentsProviderImpl
import local.RepositoryLocalSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class RepositoryFactory : Function2<KoinScope, ParametersHolder, ServiceDocumentsProviderImpl> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): ServiceDocumentsProviderImpl {
        // Each lookup passes a null qualifier, so the unqualified binding of that type is used,
        // and the arguments must stay in the constructor's parameter order.
        return ServiceDocumentsProviderImpl(
            scope.get<FileDownloadApi>(FileDownloadApi::class, null),
                scope.get<RepositoryLocalSource>(RepositoryLocalSource::class, null),
                scope.get<OfflineDocumentDao>(OfflineDocumentDao::class, null),
                scope.get<ResultSource>(ResultSource::class, null))
    }
}
