/*
 * Uploads a selftest report made from PDF strings, device data, a list of results and a mode name,
 * and reports progress and outcome as a Flow of Resource values carrying a String.
 */
package telvetec;

import app.selftest.model.SelftestDeviceData;
import app.selftest.model.SelftestPdfStrings;
import app.selftest.model.SelftestResult;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import java.util.List;

public interface FileUploader {

    Flow<Resource<String>> upload(
            SelftestPdfStrings strings,
            SelftestDeviceData deviceData,
            List<SelftestResult> results,
            String selftestMode);
}
