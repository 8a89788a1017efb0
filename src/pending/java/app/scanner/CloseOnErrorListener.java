package app.scanner;

import C.Y_2;

import Y4.f_2;

/**
 * Closes the held resource whenever a failure is reported to it.
 */
public final class CloseOnErrorListener implements f_2 {

  public final Y_2 closeable;

  public CloseOnErrorListener(Y_2 closeable) {
    this.closeable = closeable;
  }

  @Override
  public final void b(Exception e) {
    closeable.close();
  }
}
