/*
 * Hand-assembles a one-page PDF from report lines built out of the texts, device data and results,
 * and writes it to a path or file URI. generate emits Loading, then Success with the destination,
 * or Error for any exception, all on the IO dispatcher. pdf places the lines, then writes the
 * objects, an offset table and the trailer.
 */
package selftestdomain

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
 * Writes the self-test report as a one-page PDF (PDF 1.4, Helvetica): the device's data, then one line per subtest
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
        // Six header lines come before the result rows; a null test timestamp prints as nothing
        // after the colon.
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
        // A file: URI becomes its path; any other string is taken as a plain file path.
        val file = Uri.parse(destination).takeIf { it.scheme == "file" }?.path?.let(::File) ?: File(destination)
        // This replaces any existing file; a missing parent folder throws, which catch turns into
        // Error.
        file.writeBytes(pdf(lines))
        emit(LoadState.Success(destination))
    }.catch { emit(LoadState.Error(it)) }.flowOn(Dispatchers.IO)

    /** A one-page PDF showing [lines] from the top, one under the other. */
    private fun pdf(lines: List<String>): ByteArray {
        // Backslashes are escaped before parentheses so the backslashes added there stay single.
        // Lines step down 14 points from y 800: index 6, the first result row, sits at 716.
        val text = lines.mapIndexed { index, line ->
            val escaped = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 9 Tf 40 ${800 - index * 14} Td ($escaped) Tj ET"
        }.joinToString("\n")
        val content = text.toByteArray(Charsets.ISO_8859_1)
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length ${content.size} >>\nstream\n${String(content, Charsets.ISO_8859_1)}\nendstream",
        )
        val out = java.io.ByteArrayOutputStream()
        fun write(value: String) = out.write(value.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        // Each offset is taken just before its object is written, because the xref entries must
        // point at those exact bytes.
        val offsets = objects.mapIndexed { index, body ->
            out.size().also { write("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        // Object 0 is the free entry, so the count is the number of objects plus one.
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write("%010d 00000 n \n".format(it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
        return out.toByteArray()
    }
}
