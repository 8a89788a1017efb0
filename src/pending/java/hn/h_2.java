/*
 * Extends I_2 and WritableByteChannel. Six of its eight methods return h_2, so calls can be
 * chained.
 */
package hn;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface h_2 extends I_2, WritableByteChannel {
    f_2 c();

    long d0(K_2 source);

    h_2 t0(byte[] source);

    h_2 v0(ByteString byteString);

    h_2 E(int b);

    h_2 D0(long j);

    h_2 V(int offset, byte[] source);

    h_2 W(String string);
}
