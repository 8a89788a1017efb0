/*
 * Implements ApiServiceProvider and exposes the live API service passed in at construction.
 */
package app.api6

import app.liveapi.LiveApiService
import app.api8.AdsSession

internal class ApiServiceHolder(
    adsSession: AdsSession,
    val liveApiService: LiveApiService,
) : ApiServiceProvider
