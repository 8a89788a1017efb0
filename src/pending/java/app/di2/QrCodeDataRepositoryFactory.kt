package app.di2

import de.telnevio.data.device_installation_universe.repository.QrCodeDataRepositoryImpl
import app.qrcode.QrCodeCacheSource

/**
 * Builds the repository on the QrCodeCacheSource resolved from the scope.
 */
val QrCodeDataRepositoryFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    QrCodeDataRepositoryImpl(cacheSource = scope.b(QrCodeCacheSource::class, null) as QrCodeCacheSource)
}
