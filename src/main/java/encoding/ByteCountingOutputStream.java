package encoding;

import java.io.OutputStream;

/**
 * An OutputStream that counts the number of bytes written to it.
 */
public final class ByteCountingOutputStream extends OutputStream {
  /**
   * Running total of bytes passed to write; no data is kept.
   */
  public long count;

  @Override
  public void write(int oneByte) {
    count++;
  }

  @Override
  public void write(byte[] bytes) {
    count += bytes.length;
  }

  @Override
  public void write(byte[] bytes, int off, int len) {
    // The (off + len) < 0 test catches int overflow, e.g. off 1 with len Integer.MAX_VALUE.
    if ((off < 0 || off > bytes.length) || len < 0 || ((off + len) > bytes.length) || (off + len)
        < 0) {
      throw new IndexOutOfBoundsException();
    }
    count += len;
  }
}
