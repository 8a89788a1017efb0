package crypto;

import app.support.ProtoValueProvider;

import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.T4_2;

import java.util.Arrays;

/**
 * Poly1305 function computing a 16 byte message authentication code over the given message, using five 26 bit limbs.
 * <p>
 * Also supplies a measurement flag value as a {@link ProtoValueProvider}.
 */
public final class Poly1305 implements ProtoValueProvider {

    /**
     * Computes a {@code tag} as a 128 bit message authentication code for a given {@code message} with a given secret
     * {@code key}.
     *
     * @param key the secret key of 32 bytes length
     * @param message the message to be authenticated
     * @return the 16 byte tag
     */
    public static byte[] computeTag(byte[] key, byte[] message) {
        // A null key fails here with a NullPointerException, and a null message fails at
        // message.length. The last 16 key bytes are the s value added at the end.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }

        // extract r from bytes 0 to 15
        long r0 = readUnsigned32LE(0, key) & 0x3ffffff;                 // 26 bit
        // Each limb reads 4 bytes and shifts so it starts on a 26 bit boundary: r1 reads bytes 3
        // to 6 and shifts by 2, giving bits 26 to 51. The masks clear the bits Poly1305 requires
        // clear in r.
        long r1 = (readUnsigned32LE(3, key) >> 2) & 0x3ffff03;   // 26 bit
        long r2 = (readUnsigned32LE(6, key) >> 4) & 0x3ffc0ff;   // 26 bit
        long r3 = (readUnsigned32LE(9, key) >> 6) & 0x3f03fff;   // 26 bit
        long r4 = (readUnsigned32LE(12, key) >> 8) & 0xfffff;             // 20 bit

        // 2^130 is congruent to 5 modulo p = 2^130 - 5, so partial products that spill past limb 4
        // are folded back as limb times 5.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;

        // Holds 16 message bytes plus one extra byte for the appended 1.
        byte[] rest = new byte[17];

        long h0 = 0, h1 = 0, h2 = 0, h3 = 0, h4 = 0; // 26 bit/limb
        // An empty message skips the loop, so the tag is just key bytes 16 to 31.
        for (int i = 0; i < message.length; i += 16) {

            // copy the next block of up to 16 bytes
            var n = Math.min(16, (message.length - i));

            System.arraycopy(message, i, rest, 0, n);
            // The 1 byte after the data lets blocks of different lengths give different sums. For
            // a full block it lands in rest[16].
            rest[n] = 1;

            // zero-pad a partial last block
            if (n != 16) {
                // Bytes left over from the previous block must be cleared, or they would be added
                // again.
                Arrays.fill(rest, n + 1, 17, (byte) 0);
            }

            // add the block to the accumulator
            h0 += (readUnsigned32LE(0, rest)) & 0x3ffffff;
            h1 += (readUnsigned32LE(3, rest) >> 2) & 0x3ffffff;
            h2 += (readUnsigned32LE(6, rest) >> 4) & 0x3ffffff;
            h3 += (readUnsigned32LE(9, rest) >> 6) & 0x3ffffff;
            // rest[16] is 1 only for a full block, which adds 2^128, that is 1 << 24 in limb 4.
            h4 +=  (readUnsigned32LE(12, rest) >> 8) & 0x3ffffff | ((long) rest[16] << 24);

            // Limbs below 2^27 times multipliers below 2^29 give five products each below 2^56, so
            // the sum stays below 2^59 and fits in a signed long.
            long c0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1; // 58 bit (fits)
            long c1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (c0 >> 26); // 57 bit (fits)
            long c2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (c1 >> 26);// 57 bit (fits)
            long c3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (c2 >> 26); // 57 bit (fits)
            long c4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (c3 >> 26); // 57 bit (fits)

            h0 = c0 & 0x3ffffff;
            h1 = c1 & 0x3ffffff;
            h2 = c2 & 0x3ffffff;
            h3 = c3 & 0x3ffffff;
            h4 = c4 & 0x3ffffff;

            // The carry out of limb 4 is worth 2^130, so it is folded back into limb 0 times 5.
            h0 += (c4 >> 26) * 5; // 32 bit
            h1 += h0 >> 26;
            h0 &= 0x3ffffff;
        }

        // Full carry propagation leaves every limb below 2^26 before the comparison with p.
        h2 += h1 >> 26;
        h1 &= 0x3ffffff;
        h3 += h2 >> 26;
        h2 &= 0x3ffffff;
        h4 += h3 >> 26;
        h3 &= 0x3ffffff;
        h0 += 5 * (h4 >> 26);
        h4 &= 0x3ffffff;
        h1 += h0 >> 26;
        h0 &= 0x3ffffff;

        // compute h + -p
        long g0 = h0 + 5;                                            // 27 bit
        long g1 = h1 + (g0 >> 26);                                   // 26 bit
        long g2 = h2 + (g1 >> 26);                                   // 26 bit
        long g3 = h3 + (g2 >> 26);                                   // 26 bit
        // g4 is negative exactly when h + 5 < 2^130, that is when h < p.
        long g4 = h4 + (g3 >> 26) - (1 << 26);      // -2^26

        long mask = (g4 >> 63);   // 0xFFFFFFFFFFFFFFFF if h < p, else 0x0000000000000000

        // keep h if h < p, otherwise take h - p
        g0 &= ~mask & 0x3ffffff;
        g1 &= ~mask & 0x3ffffff;
        g2 &= ~mask & 0x3ffffff;
        g3 &= ~mask & 0x3ffffff;
        g4 &= ~mask;

        h0 = (h0 & mask) | g0;
        h1 = (h1 & mask) | g1;
        h2 = (h2 & mask) | g2;
        h3 = (h3 & mask) | g3;
        h4 = (h4 & mask) | g4;

        // add 's'

        long tag0 = ((h0 | (h1 << 26)) & 0xffffffffL) + readUnsigned32LE(16, key);
        long tag1 = (((h1 >> 6) | (h2 << 20)) & 0xffffffffL) + readUnsigned32LE(20, key) + (tag0 >> 32);
        long tag2 = (((h2 >> 12) | (h3 << 14)) & 0xffffffffL) + readUnsigned32LE(24, key) + (tag1 >> 32);
        long tag3 = (((h3 >> 18) | (h4 << 8)) & 0xffffffffL) + readUnsigned32LE(28, key) + (tag2 >> 32);

        // Adding s is modulo 2^128: carries pass between words through >> 32, and the carry out of
        // tag3 is dropped here.
        tag0 &= 0xffffffffL;
        tag1 &= 0xffffffffL;
        tag2 &= 0xffffffffL;
        tag3 &= 0xffffffffL;

        var mac = new byte[16];
        writeUnsigned32LE(mac, tag0, 0);
        writeUnsigned32LE(mac, tag1, 4);
        writeUnsigned32LE(mac, tag2, 8);
        writeUnsigned32LE(mac, tag3, 12);

        return mac;
    }

    /**
     * Reads 4 bytes little-endian as 0 to 2^32 - 1. It needs offset + 3 < value.length.
     */
    public static long readUnsigned32LE(final int offset, final byte[] value) {
        int result = (value[offset] & 0xFF)
                | ((value[offset + 1] & 0xFF) << 8)
                | ((value[offset + 2] & 0xFF) << 16)
                | ((value[offset + 3] & 0xFF) << 24);
        return result & 0xffffffffL;
    }

    /**
     * Only the low 32 bits of value are written, little-endian. Higher bits are discarded.
     */
    public static void writeUnsigned32LE(final byte[] mac, final long value, final int macOffset) {
        var current = value;
        for (var i = 0; i < 4; ++i) {
            int bValue = (int) (current & 0xff);
            mac[macOffset + i] = (byte) bValue;
            current >>= 8;
        }
    }

    @Override
    public Object zza() {
        return ((S4_2) T4_2.s.get()).zzd();
    }
}
