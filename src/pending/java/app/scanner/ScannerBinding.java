package app.scanner;

import N6.b_2;

/**
 * Pairs a scanner with its preview binding.
 */
public final class ScannerBinding {

  public final b_2 scanner;

  public final PreviewBinding listener;

  public ScannerBinding(b_2 itemKey, PreviewBinding previewBinding) {
    scanner = itemKey;
    listener = previewBinding;
  }
}
