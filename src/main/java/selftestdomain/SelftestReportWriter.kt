package selftestdomain

import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import app.selftest.model.SelftestDeviceData
import app.selftest.model.SelftestPdfStrings
import app.selftest.model.SelftestResult
import de.telnevio.apps.android.digitaltwin.entity.selftest.SelftestOutcome
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import loadstate.LoadState

/**
 * Writes the self-test report as a one-page PDF: the device's data, then one line per subtest
 * (time, name, measured and norm value, disconnection time, outcome). [destination] is a file path
 * or a file URI; the flow ends with it.
 */
class SelftestReportWriter : PdfGenerator {
    override fun generate(
        strings: SelftestPdfStrings,
        deviceData: SelftestDeviceData,
        results: List<SelftestResult>,
        destination: String,
    ): Flow<LoadState<String>> = flow<LoadState<String>> {
        emit(LoadState.Loading)
        val lines = listOf(
            strings.autotestTitle,
            "${strings.deviceType}: ${deviceData.deviceName}",
            "${strings.serialNumber}: ${deviceData.serialNumber}",
            "${strings.deviceInfo}: ${deviceData.gridCode}",
            "${strings.testDate}: ${deviceData.timestamp ?: ""}",
            strings.summary,
        ) + results.map { result ->
            val outcome = if (result.testOutcome == SelftestOutcome.GOOD) strings.testOutcomeGood else strings.testOutcomeBad
            "${result.timestamp}  ${result.subtestName}  ${result.measuredValue.value} ${result.measuredValue.unit}  " +
                "${result.normValue.value} ${result.normValue.unit}  ${result.disconnectionTimeInSeconds} s  $outcome"
        }
        val document = PdfDocument()
        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        val paint = Paint().apply { textSize = 10f }
        lines.forEachIndexed { index, line -> page.canvas.drawText(line, 40f, 60f + index * 16f, paint) }
        document.finishPage(page)
        val file = Uri.parse(destination).takeIf { it.scheme == "file" }?.path?.let(::File) ?: File(destination)
        file.outputStream().use { document.writeTo(it) }
        document.close()
        emit(LoadState.Success(destination))
    }.catch { emit(LoadState.Error(it)) }.flowOn(Dispatchers.IO)
}
