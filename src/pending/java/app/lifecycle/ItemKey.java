/*
 * Value object keyed by one int, whose hash mixes that int with fixed constants.
 */
package app.lifecycle;

import java.util.Arrays;

import objects.EqualityChecker;

public final class ItemKey {

    public final int value;

    public ItemKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        ItemKey itemKey = (ItemKey) obj;
        return this.value == itemKey.value && EqualityChecker.areEqual(null, null) && EqualityChecker.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the value together with a constant false and two nulls, so keys with the same
        // value always share a hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Boolean.FALSE, null, null});
    }
}
