/*
 * Declares a contract for anything that supplies a read-only text string.
 */
package analytics.event

interface TextProvider {
    val text: String
}
