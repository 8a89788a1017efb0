package telvetec

import android.content.Context
import app.apierror.Resource
import app.flow2.FlowFactory
import app.selftest.model.SelftestDeviceData
import app.selftest.model.SelftestPdfStrings
import app.selftest.model.SelftestResult
import app.selftest.model.TestOutcome
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZoneId
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.TemporalAccessor

/**
 * Implementation of [ReportGenerator] for generating Self-Test reports.
 *
 * This class fills an HTML template from the assets with the report data
 * and hands the resulting HTML to the [flowFactory].
 *
 * @param context The application context used to access assets.
 */
class PdfGenerator(
	private val context: Context,
	private val flowFactory: FlowFactory,
) : ReportGenerator {
	/**
	 * Loads the HTML template from the assets and fills in the report data.
	 *
	 * @param strings The [SelftestPdfStrings] containing static text for the report.
	 * @param deviceData The [SelftestDeviceData] containing the device data for the report.
	 * @param results The [SelftestResult]s shown in the result table.
	 * @param uploadTargetDirectory The directory passed on together with the generated HTML.
	 */
	override fun generate(
		strings: SelftestPdfStrings,
		deviceData: SelftestDeviceData,
		results: List<SelftestResult>,
		uploadTargetDirectory: String,
	): Flow<Resource<String>> {
		// The whole template is read into memory on every call; the asset stream is closed by use
		// even if reading fails.
		val templateString =
			context.assets
				.open(TEMPLATE_PATH)
				.bufferedReader()
				.use { it.readText() }

		// Insert static texts and device data
		var html =
			templateString
				.replace("[[autotest_title]]", strings.autotestTitle)
				.replace("[[serial_number]]", strings.serialNumber)
				.replace("[[device_info]]", strings.deviceInfo)
				.replace("[[device_type]]", strings.deviceType)
				.replace("[[test_date]]", strings.testDate)
				.replace("[[summary]]", strings.summary)
				.replace("[[timestamp]]", strings.timestamp)
				.replace("[[subtest_name]]", strings.subtestName)
				.replace("[[measured_value]]", strings.measuredValue)
				.replace("[[norm_value]]", strings.normValue)
				.replace("[[disconnection_time_in_seconds]]", strings.disconnectionTimeInSeconds)
				.replace("[[test_outcome_tag_name]]", strings.testOutcomeTagName)
				.replace("[[autotest_value]]", deviceData.gridCode)
				.replace("[[device_type_value]]", deviceData.deviceName)
				.replace("[[serial_number_value]]", deviceData.serialNumber)
				.replace("[[test_date_value]]", deviceData.timestamp?.formatDateTime(wrap = false).orEmpty())

		// Prepare the table content
		val tableContent =
			results.joinToString("\n") { result ->
				val timestamp = DateTimeFormatter.ISO_DATE_TIME.parse(result.timestamp)
				// Table cells wrap date and time onto two lines, while the header value stays on
				// one line.
				val dateText = timestamp.formatDateTime(wrap = true)
				// The when has no else branch, so adding a TestOutcome value stops this from
				// compiling until it gets a text here.
				val valueText = when (result.testOutcome) {
					TestOutcome.GOOD -> strings.testOutcomeGood
					TestOutcome.BAD -> strings.testOutcomeBad
				}

				// Each cell shows value and unit separated by a space, for example "230 V"; result
				// values are inserted without HTML escaping.
				val measuredValue = result.measuredValue
				val normValue = result.normValue

				"""<tr>
<td>$dateText</td>
<td>${result.subtestName}</td>
<td>${measuredValue.value} ${measuredValue.unit}</td>
<td>${normValue.value} ${normValue.unit}</td>
<td>${result.disconnectionTimeInSeconds}</td>
<td>$valueText</td>
</tr>"""
			}

		// Insert the result table
		html = html.replace("[[resultTableContent]]", tableContent)
		// Placeholders still left in the template after the replacements above pass through
		// unchanged.
		return flowFactory.createFlow(html, uploadTargetDirectory)
	}

	private companion object {
		/**
		 * Formats the given temporal to a localized date and time string.
		 *
		 * @param wrap If true, wraps the date and time into two lines using `\n`;
		 *             if false, uses a comma to separate them in one line.
		 *
		 * @return A string with the formatted date and time.
		 */
		fun TemporalAccessor.formatDateTime(wrap: Boolean): String {
			// Date-only short style; passing null for the time style keeps the time out of this
			// part.
			val datePart =
				DateTimeFormatterBuilder()
					.appendLocalized(FormatStyle.SHORT, null as FormatStyle?)
					.toFormatter()
					.withChronology(IsoChronology.INSTANCE)
					.withZone(ZoneId.systemDefault())
					.format(this)

			// Time-only medium style, so seconds are included; both parts use the system default
			// zone and locale formatting.
			val timePart =
				DateTimeFormatterBuilder()
					.appendLocalized(null as FormatStyle?, FormatStyle.MEDIUM)
					.toFormatter()
					.withChronology(IsoChronology.INSTANCE)
					.withZone(ZoneId.systemDefault())
					.format(this)

			// The two-line form keeps the comma before the line break, for example
			// "1/2/24,\n10:15:30 AM".
			return if (wrap) {
				datePart + ",\n" + timePart
			} else {
				"$datePart, $timePart"
			}
		}

		/**
		 * Path is relative to the assets root; a missing file makes generate throw before any flow
		 * is created.
		 */
		private const val TEMPLATE_PATH = "selftest_pdf_template.html"
	}
}
