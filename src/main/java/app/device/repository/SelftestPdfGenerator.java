/*
 * Builds a self-test PDF from display strings, device data, a list of results and one extra
 * string, emitting a Resource-wrapped string.
 */
package app.device.repository;

import app.apierror.Resource;
import app.selftest.model.SelftestDeviceData;
import app.selftest.model.SelftestPdfStrings;
import app.selftest.model.SelftestResult;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface SelftestPdfGenerator {
    Flow<Resource<String>> generate(SelftestPdfStrings selftestPdfStrings, SelftestDeviceData selftestDeviceData, List<SelftestResult> results, String value);
}
