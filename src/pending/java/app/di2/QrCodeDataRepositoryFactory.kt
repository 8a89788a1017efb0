/*
 * Koin definition lambda that builds QrCodeDataRepositoryImpl with the scope's QrCodeCacheSource
 * as cacheSource; the parameters holder is ignored.
 */
package app.di2

import de.telnevio.data.device_installation_universe.repository.QrCodeDataRepositoryImpl
import app.qrcode.QrCodeCacheSource

val QrCodeDataRepositoryFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    QrCodeDataRepositoryImpl(cacheSource = scope.get(QrCodeCacheSource::class, null) as QrCodeCacheSource)
}
