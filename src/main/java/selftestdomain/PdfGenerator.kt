package selftestdomain

import app.selftest.model.SelftestDeviceData
import app.selftest.model.SelftestPdfStrings
import app.selftest.model.SelftestResult
import kotlinx.coroutines.flow.Flow
import loadstate.LoadState

/** Writes the self-test report of [results] to [destination]; the flow ends with the written file's address. */
interface PdfGenerator {
    fun generate(
        strings: SelftestPdfStrings,
        deviceData: SelftestDeviceData,
        results: List<SelftestResult>,
        destination: String,
    ): Flow<LoadState<String>>
}
