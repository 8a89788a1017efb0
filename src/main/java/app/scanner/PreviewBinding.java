/*
 * Holds a frame analyzer supplied at construction and exposes it as a public final field.
 */
package app.scanner;

import androidx.camera.view.PreviewView;

import app.qrscanner.camera.FrameAnalyzer;

import java.util.concurrent.Executor;

public final class PreviewBinding {

  public final FrameAnalyzer analyzer;

  public PreviewBinding(Executor executor, PreviewView previewView, FrameAnalyzer frameAnalyzer) {
    this.analyzer = frameAnalyzer;
  }
}
