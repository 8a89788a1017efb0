/*
 * Kotlin one-argument function that closes the held BufferedReader, if there is one, and returns
 * Unit; the argument is cast to Throwable but never read.
 */
package app.io;

import java.io.BufferedReader;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderCloser implements Function1 {
  public final BufferedReader reader;

  public ReaderCloser(BufferedReader reader) {
    this.reader = reader;
  }

  public final Object invoke(Object cause) {
    Throwable throwable = (Throwable) cause;
    // An IOException from close is swallowed, so invoke never throws it.
    try {
      BufferedReader reader = this.reader;
      if (reader != null) {
        reader.close();
      }
    } catch (IOException ignore) {

    }
    return Unit.INSTANCE;
  }
}
