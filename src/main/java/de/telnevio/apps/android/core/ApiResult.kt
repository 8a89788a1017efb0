package de.telnevio.apps.android.core

/**
 * Result of a call to the portal REST API (see api.repository.ApiResultMapper.toApiResult): the
 * mapped response as [Success], or the failure as [Error] (reason, throwable, HTTP code).
 *
 * The device installation layer has its own result type, [AppResult], with loading and empty
 * states; the API repositories and their screens only ever see these two cases.
 */
sealed class ApiResult<out T>
