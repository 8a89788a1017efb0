package app.apierror

import de.telnevio.apps.android.core.AppResult

/**
 * Success case of AppResult, holding the produced value.
 */
public typealias Success<T> = AppResult.Success<T>
