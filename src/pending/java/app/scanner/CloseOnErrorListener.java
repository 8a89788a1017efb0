/*
 * Task failure listener that closes the held object on any failure; the exception itself is not
 * used.
 */
package app.scanner;

import C.Y_2;

import com.google.android.gms.tasks.OnFailureListener;

public final class CloseOnErrorListener implements OnFailureListener {

  public final Y_2 closeable;

  public CloseOnErrorListener(Y_2 closeable) {
    this.closeable = closeable;
  }

  @Override
  public final void onFailure(Exception e) {
    closeable.close();
  }
}
