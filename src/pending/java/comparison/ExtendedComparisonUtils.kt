/*
 * Open subclass of ComparisonUtils that adds no members of its own.
 */
package comparison

internal open class ExtendedComparisonUtils : ComparisonUtils() {}
