package hn;

import java.io.Closeable;

/**
 * A Closeable interface declaring i, which returns L_2, and x, which takes an f_2 and a long.
 */
public interface K_2 extends Closeable {
    L_2 i();

    long x(f_2 sink, long byteCount);
}
