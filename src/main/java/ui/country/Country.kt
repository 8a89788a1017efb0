package ui.country

/** A country the installation can stand in: its ISO code and its name in the default locale. */
data class Country(val code: String, val displayName: String) {
    @JvmField val name: String = displayName
}
