package prisatix

/**
 * Stores grid connection rule metadata based on id
 * @property name readable text representing the grid connection rule
 */
data class PrisaTixRuleIdMetaData(
    val name: String
)
