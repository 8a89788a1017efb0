package prisatix

/**
 * Represents the state of current grid connection rule
 */
sealed interface PrisaTixRuleValue {
    /**
     * Every case exposes a tag name, so callers can compare or look up rules without matching on
     * the case.
     */
    val tagName: String

    /**
     * Represents a grid connection rule by its tag and readable name
     * @property tagName tag name of the grid connection rule
     * @property name readable name of the grid connection rule, if known
     */
    data class Value(
        override val tagName: String,
        val name: String?
    ) : PrisaTixRuleValue

    /**
     * Represents none grid connection rule value(empty state)
     */
    /**
     * No rule chosen (the rule settings screen's state while the country it shows does not offer
     * the device's rule).
     */
    data object NotSelected : PrisaTixRuleValue {
        override val tagName: String get() = ""
    }

    data object None : PrisaTixRuleValue {
        /**
         * The empty state uses the fixed tag "None", which must not collide with a real rule's
         * tag.
         */
        override val tagName: String get() = "None"
    }
}
