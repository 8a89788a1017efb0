/*
 * Adapts PdfGenerator to SelftestPdfSource. It passes the strings, the optional device data, the
 * result list and the optional file name straight to the generator and returns its result.
 */
package app.installation2

import app.device.repository.SelftestPdfSource
import app.selftest.model.SelftestDeviceData
import app.selftest.model.SelftestPdfStrings
import app.selftest.model.SelftestResult
import telvetec.PdfGenerator

public class ResultsDelegate(val delegate: PdfGenerator) : SelftestPdfSource {
    override fun generatePdf(strings: SelftestPdfStrings, deviceData: SelftestDeviceData?, results: List<SelftestResult>, pdfFilename: String?) =
        delegate.generatePdf(strings, deviceData, results, pdfFilename)
}
