package de.telnevio.apps.android.core

import de.telnevio.apps.android.core.ApiResult as AppResult

/**
 * Success case of AppResult, holding the produced value.
 */
public data class Success<T>(val value: T) : AppResult<T>()
