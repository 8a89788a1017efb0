package selftestdomain

import app.apierror.Resource
import app.domain.state.ScreenDataSource
import app.selftest.model.SelftestConfiguration
import kotlinx.coroutines.flow.Flow

/** Starts the device's self-test; the flow ends with the device's self-test state once the start is done. */
class RunSelftestUseCase(private val selftest: ScreenDataSource) {
    operator fun invoke(): Flow<Resource<SelftestConfiguration>> = selftest.data
}
