/*
 * Open subclass of ExtendedComparisonUtils that adds no members of its own.
 */
package comparison

internal open class FinalComparisonUtils : ExtendedComparisonUtils() {
}
