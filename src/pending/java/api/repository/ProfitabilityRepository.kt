package api.repository

import app.network.api2.DeviceSource

/**
 * Holds only the service; it has no request methods of its own.
 */
class ProfitabilityRepository(
    val profitabilityApiService: DeviceSource,
) : ApiResultMapper()
