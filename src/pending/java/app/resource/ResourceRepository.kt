/*
 * Implements ResourceDataSource on top of an AppLogApi service held as a private property.
 */
package app.resource

import app.api8.AdsSession
import app.network.api.AppLogApi

class ResourceRepository(
    adsSession: AdsSession,
    private val resourceApiService: AppLogApi
) : ResourceDataSource
