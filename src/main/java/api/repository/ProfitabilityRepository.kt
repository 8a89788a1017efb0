/*
 * Holds a DeviceSource and inherits everything else from ApiResultMapper.
 */
package api.repository

import app.device.repository.DeviceSource

class ProfitabilityRepository(
    val profitabilityApiService: DeviceSource,
) : ApiResultMapper()
