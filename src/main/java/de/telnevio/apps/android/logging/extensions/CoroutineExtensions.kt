package de.telnevio.apps.android.logging.extensions

import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.LogMessage
import app.di.factory.LoggingContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs the block on the given dispatcher and logs the result if it is an error.
suspend fun <T> withLoggingContext(
    scope: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> ApiResult<T>
): ApiResult<T> {
    return withContext(scope) { block() }.also {
        if (it is Error) LoggingContext.logger.log(
            LogMessage.ErrorMessage(
                it
            )
        )
    }
}
