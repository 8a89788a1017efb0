/*
 * Wraps a byte array as a value whose equality, hash code and text form all come from the array
 * contents, so two instances holding equal bytes compare equal and can serve as map keys.
 */
package Y5;

import X5.Hex;

import java.util.Arrays;

public final class ByteArray {
    public final byte[] bytes;

    /**
     * Copies the first size bytes into a new array, so a size greater than bytes.length makes
     * arraycopy throw.
     */
    public ByteArray(int size, byte[] bytes) {
        this.bytes = new byte[size];
        System.arraycopy(bytes, 0, this.bytes, 0, size);
    }

    public static ByteArray wrap(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ByteArray(bytes.length, bytes);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ByteArray) && Arrays.equals(((ByteArray) other).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(this.bytes) + ")";
    }
}
