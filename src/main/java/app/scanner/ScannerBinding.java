package app.scanner;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

/**
 * Pairs a scanner with its preview binding.
 * It is the camera analyzer of the QR scanner: each frame is decoded by ML Kit with the scanner's
 * options, and the decoded codes go to QrCodeResultHandler, which closes the frame.
 */
public final class ScannerBinding implements ImageAnalysis.Analyzer {

  public final BarcodeScannerOptions scanner;

  public final PreviewBinding listener;

  public ScannerBinding(BarcodeScannerOptions itemKey, PreviewBinding previewBinding) {
    scanner = itemKey;
    listener = previewBinding;
  }

  /** Created with the first frame. */
  private BarcodeScanner client;

  @Override
  public void analyze(ImageProxy image, int rotationDegrees) {
    Image frame = image.getImage();
    if (frame == null) {
      image.close();
      return;
    }
    if (client == null) {
      client = BarcodeScanning.getClient(scanner);
    }
    client.process(InputImage.fromMediaImage(frame, rotationDegrees))
        .addOnSuccessListener(codes -> new QrCodeResultHandler(image, listener).invoke(codes))
        .addOnFailureListener(e -> image.close());
  }
}
