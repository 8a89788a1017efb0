/*
 * Extends K_2 and ReadableByteChannel, adding members that return F_2, f_2, int, boolean,
 * InputStream, String and long.
 */
package hn;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface i_2 extends K_2, ReadableByteChannel {
    F_2 z0();

    f_2 c();

    boolean g0(long byteCount);

    int s0(y_2 options);

    InputStream H0();

    String b0(Charset charset);

    long w(h_2 sink);
}
