/*
 * Open-addressing hash map from int keys to int values. It stores parallel key and value arrays
 * plus a metadata array with one control byte per slot, packed eight to a long. allocate sizes the
 * arrays and marks the sentinel. insert probes groups of eight control bytes for a matching 7-bit
 * hash fragment; on a miss it claims the first empty or deleted slot, first rehashing in place or
 * growing when growthLeft is zero. findEmptySlot serves insert and both rebuild paths. allocate
 * only ever sets capacityMask to 0 or 2^k − 1, so it serves both as the capacity and as the probe
 * mask.
 */
package collection.scatter;

import util.collections.ByteArraysKt;

public final class IntIntScatterMap extends ScatterMapStorage {
    /**
     * Number of empty slots that may still be filled before a rebuild. It is recomputed as
     * growthLimit(capacity) minus size, and lowered only when an insert fills a slot that was
     * empty rather than deleted.
     */
    public int growthLeft;

    public IntIntScatterMap() {
        // allocate sets capacityMask, metadata, keys, values and growthLeft together; size is
        // still 0 here, so growthLeft starts at the full growth limit.
        allocate(ScatterMath.capacityForSize(6));
    }

    /**
     * Empties the map without shrinking it: size drops to 0 and the control words are refilled,
     * but the key and value arrays are left as they are.
     */
    public final void resetControl() {
        this.size = 0;
        long[] metadata = this.metadata;
        // The shared empty-metadata array is skipped, so it is not refilled here.
        if (metadata != ScatterMath.emptyMetadata) {
            ByteArraysKt.fill(metadata);
            long[] currentMetadata = this.metadata;
            int capacity = this.capacityMask;
            // The fill covers the sentinel, so its 0xFF byte at index capacity is written again
            // afterwards; for example, capacity 15 puts it in word 1 at bits 56–63.
            int sentinelGroup = capacity >> 3;
            long group = currentMetadata[sentinelGroup];
            long sentinelMask = 255L << ((capacity & 7) << 3);
            currentMetadata[sentinelGroup] = group & ~sentinelMask | sentinelMask;
        }
        this.growthLeft = ScatterMath.growthLimit(this.capacityMask) - this.size;
    }

    /**
     * Walks the probe sequence for hash and returns the first slot whose control byte is empty
     * (0x80) or deleted (0xFE), wrapped into range. The loop exits only on a hit, so the table
     * must hold at least one such byte.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacityMask;
        int probeOffset = hash & mask;
        int probeStep = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int bitOffset = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> bitOffset;
            // Reads eight control bytes starting at probeOffset, even across a word boundary, by
            // shifting the next word's low bytes up into the gap. Java masks shift counts to six
            // bits, so a shift by 64 would leave the word unchanged. -(long)bitOffset >> 63 is 0
            // when bitOffset is 0 and all ones otherwise, which removes that term in the aligned
            // case.
            long group = metadata[groupIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | low;
            // Flags bytes whose high bit is set and low bit is clear. That matches 0x80 and 0xFE,
            // but not full bytes (0–0x7F) or the 0xFF sentinel.
            long emptyBits = group & ~group << 7 & 0x8080808080808080L;
            if (emptyBits != 0L) {
                // Addition binds before &, so the byte index from numberOfTrailingZeros / 8 is
                // added first and then wrapped; for example, offset 13 with a hit in byte 4 at
                // capacity 15 gives (13 + 4) & 15 = 1.
                return probeOffset + (Long.numberOfTrailingZeros(emptyBits) >> 3) & mask;
            }
            // The step grows by 8 each round (8, 16, 24, …), so each new group starts further from
            // the home slot than the last.
            probeStep += 8;
            probeOffset = probeOffset + probeStep & mask;
        }
    }

    /**
     * Rounds the requested capacity up to the next 2^k − 1 with a floor of 7, e.g. 6 → 7, 9 → 15,
     * 16 → 31, while 0 stays 0. Fresh arrays replace metadata, keys and values, so callers must
     * keep the old ones first, as the grow path in insert does. growthLeft is computed from the
     * current size, and the grow path relies on this because it never changes size.
     */
    public final void allocate(int capacity) {
        int newCapacity;
        if (capacity > 0) {
            newCapacity = Math.max(7, -1 >>> Integer.numberOfLeadingZeros(capacity));
        } else {
            newCapacity = 0;
        }
        this.capacityMask = newCapacity;
        long[] metadata;
        if (newCapacity == 0) {
            metadata = ScatterMath.emptyMetadata;
        } else {
            // The length (capacity + 15 & ~7) / 8 words holds every slot byte, the sentinel and
            // the mirrored bytes; for example, capacity 7 gives (22 & ~7) / 8 = 2 words, or 16
            // bytes.
            metadata = new long[(newCapacity + 15 & ~7) >> 3];
            ByteArraysKt.fill(metadata);
        }
        this.metadata = metadata;
        // The 0xFF sentinel sits at byte index capacity, just past the last slot; for example,
        // capacity 7 sets bits 56–63 of word 0.
        int sentinelGroup = newCapacity >> 3;
        long group = metadata[sentinelGroup];
        long sentinelMask = 255L << ((newCapacity & 7) << 3);
        metadata[sentinelGroup] = group & ~sentinelMask | sentinelMask;
        this.growthLeft = ScatterMath.growthLimit(this.capacityMask) - this.size;
        this.keys = new int[newCapacity];
        this.values = new int[newCapacity];
    }

    /**
     * Stores value under key, overwriting the value if the key is already present. The key's hash
     * is multiplied and folded as h ^ h << 16. The upper 25 bits (hash1) choose the probe start,
     * and the low 7 bits (hash2) go into the control byte.
     */
    public final void insert(int key, int value) {
        int hashCode = Integer.hashCode(key) * -862048943;
        int spread = hashCode ^ hashCode << 16;
        int hash1 = spread >>> 7;
        int hash2 = spread & 0x7f;
        int mask = this.capacityMask;
        int probeOffset = hash1 & mask;
        int probeStep = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int bitOffset = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> bitOffset;
            long group = -(long) bitOffset >> 63 & metadata[groupIndex + 1] << 64 - bitOffset | low;
            long hash2Long = hash2;
            // Multiplying hash2 by 0x0101010101010101 repeats it in all eight bytes, and XOR then
            // zeroes each byte equal to hash2. The zero-byte test on the next line sets the high
            // bit of those bytes. It can also flag false positives, which the key comparison
            // rejects.
            long matchBits = group ^ hash2Long * 72340172838076673L;
            long candidates = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (candidates != 0L) {
                    // Each candidate slot is checked in turn; clearing the lowest set bit moves on
                    // to the next candidate in the group.
                    index = probeOffset + (Long.numberOfTrailingZeros(candidates) >> 3) & mask;
                    if (this.keys[index] != key) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // With no matching key in this group and no empty (0x80) byte, the key could
                    // still lie further on, so probing continues. Deleted bytes do not stop the
                    // search.
                    if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                        probeStep += 8;
                        probeOffset = probeOffset + probeStep & mask;
                        break;
                    }
                    // An empty byte proves the key is absent. findEmptySlot then returns the first
                    // empty or deleted slot on the key's probe path, which may come before this
                    // group.
                    int slot = findEmptySlot(hash1);
                    int growthCost;
                    // A rebuild is needed only when no growth is left and the chosen slot is not
                    // deleted (0xFE), because reusing a deleted slot uses up no growth.
                    if (this.growthLeft == 0 && (this.metadata[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int capacity = this.capacityMask;
                        resize: {
                            if (capacity > 8) {
                                long currentSize = this.size;
                                // This is an unsigned test of size × 32 ≤ capacity × 25, meaning
                                // at most about 78% of slots are live. For example, capacity 15
                                // with size 11 gives 352 ≤ 375 and rehashes in place, while size
                                // 12 gives 384 and grows. A capacity of 8 or less always grows.
                                if (Long.compare(currentSize * 32L ^ 0x8000000000000000L, capacity * 25L ^ 0x8000000000000000L) <= 0) {
                                    // enough deleted slots: rehash in place instead of growing
                                    long[] oldMetadata = this.metadata;
                                    int oldCapacity = this.capacityMask;
                                    int[] oldKeys = this.keys;
                                    int[] oldValues = this.values;
                                    // After rehashMetadata, the loop below treats 0x80 as free and
                                    // 0xFE as an entry still waiting to be placed. swapIndex
                                    // remembers a free slot to use as scratch space, with -1
                                    // meaning none has been seen yet.
                                    ScatterMath.rehashMetadata(oldMetadata, oldCapacity);
                                    int slotIndex = 0;
                                    int swapIndex = -1;
                                    while (slotIndex != oldCapacity) {
                                        int slotGroup = slotIndex >> 3;
                                        long slotWord = oldMetadata[slotGroup];
                                        int slotShift = (slotIndex & 7) << 3;
                                        long control = slotWord >> slotShift & 0xffL;
                                        if (control == 128L) {
                                            swapIndex = slotIndex;
                                            slotIndex++;
                                            continue;
                                        }
                                        // Bytes other than 0x80 and 0xFE are left as they are.
                                        if (control != 254L) {
                                            slotIndex++;
                                            continue;
                                        }
                                        int keyHash = Integer.hashCode(oldKeys[slotIndex]) * -862048943;
                                        int keySpread = keyHash ^ keyHash << 16;
                                        int keyHash1 = keySpread >>> 7;
                                        int targetSlot = findEmptySlot(keyHash1);
                                        int probeStart = keyHash1 & oldCapacity;
                                        // The entry stays put when it lies in the same probe group
                                        // as its best free slot, both measured from its home
                                        // position probeStart. For example, capacity 15,
                                        // probeStart 10, slot 12 and target 14 give 2 / 8 = 0 and
                                        // 4 / 8 = 0.
                                        if ((targetSlot - probeStart & oldCapacity) / 8 == (slotIndex - probeStart & oldCapacity) / 8) {
                                            oldMetadata[slotGroup] = (long) (keySpread & 0x7f) << slotShift | oldMetadata[slotGroup] & ~(255L << slotShift);
                                            // The last word is rebuilt from word 0: its low seven
                                            // bytes mirror slots 0–6 and its top byte becomes
                                            // 0x80, so group reads that wrap past the end see
                                            // current bytes.
                                            oldMetadata[oldMetadata.length - 1] = oldMetadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                            slotIndex++;
                                        } else {
                                            int targetGroup = targetSlot >> 3;
                                            long targetWord = oldMetadata[targetGroup];
                                            int targetShift = (targetSlot & 7) << 3;
                                            // If the target is free, the entry moves there; its
                                            // old slot is marked 0x80 and becomes the new scratch
                                            // slot.
                                            if ((targetWord >> targetShift & 0xffL) == 128L) {
                                                oldMetadata[targetGroup] = (long) (keySpread & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                                                oldMetadata[slotGroup] = oldMetadata[slotGroup] & ~(255L << slotShift) | 128L << slotShift;
                                                oldKeys[targetSlot] = oldKeys[slotIndex];
                                                oldKeys[slotIndex] = 0;
                                                oldValues[targetSlot] = oldValues[slotIndex];
                                                oldValues[slotIndex] = 0;
                                                swapIndex = slotIndex;
                                            } else {
                                                // If the target holds another waiting entry, the two
                                                // entries swap through the scratch slot, whose
                                                // control byte stays 0x80, so the copy left there is
                                                // not live.
                                                oldMetadata[targetGroup] = (long) (keySpread & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                                                if (swapIndex == -1) {
                                                    // When no free slot has been seen yet,
                                                    // ScatterMath.findFirstEmpty supplies one, searching
                                                    // from slotIndex + 1.
                                                    swapIndex = ScatterMath.findFirstEmpty(oldMetadata, slotIndex + 1, oldCapacity);
                                                }
                                                oldKeys[swapIndex] = oldKeys[targetSlot];
                                                oldKeys[targetSlot] = oldKeys[slotIndex];
                                                oldKeys[slotIndex] = oldKeys[swapIndex];
                                                oldValues[swapIndex] = oldValues[targetSlot];
                                                oldValues[targetSlot] = oldValues[slotIndex];
                                                oldValues[slotIndex] = oldValues[swapIndex];
                                                // Stepping back cancels the increment below, so the
                                                // entry that just landed at slotIndex is placed on
                                                // the next pass.
                                                slotIndex--;
                                            }
                                            oldMetadata[oldMetadata.length - 1] = oldMetadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                            slotIndex++;
                                        }
                                    }
                                    // The in-place pass leaves size unchanged, so the growth
                                    // budget is recomputed from the new control bytes and the same
                                    // size.
                                    this.growthLeft = ScatterMath.growthLimit(this.capacityMask) - this.size;
                                    break resize;
                                }
                            }
                            // The old arrays are held in locals before allocate replaces them.
                            // size does not change, so allocate already sets growthLeft to account
                            // for the entries about to be copied.
                            int nextCapacity = ScatterMath.nextCapacity(this.capacityMask);
                            long[] oldMetadata = this.metadata;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int oldCapacity = this.capacityMask;
                            allocate(nextCapacity);
                            long[] newMetadata = this.metadata;
                            int[] newKeys = this.keys;
                            int[] newValues = this.values;
                            int newCapacity = this.capacityMask;
                            for (int slotIndex = 0; slotIndex < oldCapacity; slotIndex++) {
                                // Only full slots (control byte below 0x80) are copied, so deleted
                                // entries are dropped; findEmptySlot now searches the new
                                // metadata.
                                if ((oldMetadata[slotIndex >> 3] >> ((slotIndex & 7) << 3) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[slotIndex];
                                    int keyHash = Integer.hashCode(oldKey) * -862048943;
                                    int keySpread = keyHash ^ keyHash << 16;
                                    int targetSlot = findEmptySlot(keySpread >>> 7);
                                    int targetGroup = targetSlot >> 3;
                                    int targetShift = (targetSlot & 7) << 3;
                                    // Writes the slot's word and also copies it to the mirror word
                                    // index. For slots 7 and up, that index resolves back to the
                                    // slot's own word; for slots 0–6, it is the word just past the
                                    // sentinel.
                                    newMetadata[(targetSlot - 7 & newCapacity) + (newCapacity & 7) >> 3] = newMetadata[targetGroup] = newMetadata[targetGroup] & ~(255L << targetShift)
                                            | (long) (keySpread & 0x7f) << targetShift;
                                    newKeys[targetSlot] = oldKey;
                                    newValues[targetSlot] = oldValues[slotIndex];
                                }
                            }
                        }
                        // The layout has changed, so the slot is looked up again in the rebuilt
                        // table.
                        growthCost = 1;
                        slot = findEmptySlot(hash1);
                    } else {
                        growthCost = 1;
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] currentMetadata = this.metadata;
                    int slotGroup = slot >> 3;
                    long slotWord = currentMetadata[slotGroup];
                    int slotShift = (slot & 7) << 3;
                    // growthLeft drops by one only if the claimed slot was empty (0x80); filling a
                    // deleted slot leaves it unchanged.
                    this.growthLeft = growth - ((slotWord >> slotShift & 0xffL) != 128L ? 0 : growthCost);
                    int capacity = this.capacityMask;
                    // write the control byte and its cloned copy
                    currentMetadata[(slot - 7 & capacity) + (capacity & 7) >> 3] = currentMetadata[slotGroup] = slotWord & ~(255L << slotShift) | hash2Long << slotShift;
                    // ~slot is negative for every slot ≥ 0, and the check below flips it back, so
                    // a new key is written at slot; a found key keeps its non-negative index and
                    // is overwritten in place.
                    index = ~slot;
                }
                if (index < 0) {
                    index ^= 0xffffffff;
                }
                this.keys[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }
}
