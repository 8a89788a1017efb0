/*
 * Redeclares close and flush with no checked exceptions in their signatures.
 */
package hn;

import java.io.Closeable;
import java.io.Flushable;

public interface I_2 extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    L_2 i();

    void C(f_2 source, long byteCount);
}
