package app.di2

import cache.imageCacheDir
import coil.ImageLoader
import coil.disk.DiskCache
import de.telnevio.apps.android.api.ApiClient
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the Coil image loader with an authenticated HTTP client and a disk cache.
 */
val coilImageLoader: Scope.(ParametersHolder) -> ImageLoader = {
        val context = androidContext()
        ImageLoader.Builder(context)
            .okHttpClient(
                // Client with the API's authentication interceptor and authenticator
                OkHttpClient.Builder()
                    .addInterceptor(ApiClient.authInterceptor.value)
                    .authenticator(ApiClient.tokenAuthenticator.value)
                    .addInterceptor(ApiClient.createInterceptor())
                    .build()
                    .newBuilder()
                    .build()
            )
            .diskCache(
                DiskCache.Builder()
                    .directory(context.cacheDir.imageCacheDir().toOkioPath())
                    .maxSizePercent(.02)
                    .build()
            )
            .build()
    }
