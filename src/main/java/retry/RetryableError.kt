package retry

import errors.IgnorableError

/**
 * The device took the power class, but reading its information again failed (SetPowerClassStatusFlow): the class
 * counts as written, a retry may be offered.
 */
object RetryableError : IgnorableError {
    override fun toString(): String = "RETRYABLE_ERROR"
}
