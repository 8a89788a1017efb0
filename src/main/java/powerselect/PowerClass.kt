package powerselect

// Power class as used in power-select
@JvmInline
value class PowerClass(val value: String)
