package telvetec

import app.selftest.model.SelftestDeviceData
import app.selftest.model.SelftestPdfStrings
import app.selftest.model.SelftestResult
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Interface for generating self-test reports.
 *
 * Implementations of this interface generate reports from the provided
 * texts, device data and results.
 */
interface ReportGenerator {
	/**
	 * Generates a self-test report.
	 *
	 * @param strings The [SelftestPdfStrings] containing the static texts of the report.
	 * @param deviceData The [SelftestDeviceData] containing the static data required by the report (e.g device serial number, date etc)
	 * @param results The [SelftestResult]s containing the measured values of the selftest
	 * @param uploadTargetDirectory The directory passed on together with the generated report.
	 */
	fun generate(
		strings: SelftestPdfStrings,
		deviceData: SelftestDeviceData,
		results: List<SelftestResult>,
		uploadTargetDirectory: String
	): Flow<Resource<String>>
}
