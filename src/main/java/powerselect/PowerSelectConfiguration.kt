package powerselect

// Stores the selected power class
data class PowerSelectConfiguration(
    val powerClass: PowerClass,
)
