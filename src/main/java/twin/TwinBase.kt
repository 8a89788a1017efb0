package twin

/**
 * A digital-twin property set as the device API returns it: its values plus the [twinState] that says
 * whether the device has confirmed them. The data sources poll until the state is confirmed.
 */
abstract class TwinBase {

    /** The `_twinState` (or `_dt`) block of the response; null when the server sent none. */
    abstract val twinState: TwinState?

    /** Same as [twinState]. */
    val state: TwinState?
        get() = twinState
}
