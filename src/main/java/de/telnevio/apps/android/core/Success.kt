package de.telnevio.apps.android.core

import de.telnevio.apps.android.core.ApiResult as AppResult

/**
 * Success case of AppResult, holding the produced value.
 */
public typealias Success<T> = AppResult.Success<T>
