/*
 * Holds two fixed int arrays of attribute ids, with two and seven entries.
 */
package app.attrs;

public final class AttributeIds {
    public static final int[] attributeIdsSmall = {2130969270, 2130969781};
    public static final int[] attributeIdsLarge = {16842931, 2130969287, 2130969288, 2130969289, 2130969338, 2130969348, 2130969349};
}
