package app.apierror

import de.telnevio.apps.android.core.AppResult

/**
 * Success case of AppResult, holding the produced value.
 */
public data class Success<T>(val value: T) : AppResult<T>()
