/*
 * Callbacks for a QR scan: cancellation, or a result carrying the decoded data.
 */
package app.scanner;

import de.telnevio.apps.android.qrscanner.model.QrCodeData;

public interface ScanListener {

  void onCancel();

  void onScanned(QrCodeData qrCodeData);
}
