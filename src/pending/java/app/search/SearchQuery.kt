/*
 * Holds a fixed query string, and registering a listener through onChange has no effect.
 */
package app.search

class SearchQuery(override val query: String) : QueryProvider {
    override fun onChange(listener: SearchListener) {
    }
}
