package de.telnevio.apps.android.core

import de.telnevio.apps.android.core.ApiResult

/**
 * Success case of ApiResult, holding the produced value.
 */
public data class Success<T>(val value: T) : ApiResult<T>()
