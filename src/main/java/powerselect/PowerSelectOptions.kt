package powerselect

// All selectable power class options
data class PowerSelectOptions(
    val powerClasses: List<PowerClass>,
)
