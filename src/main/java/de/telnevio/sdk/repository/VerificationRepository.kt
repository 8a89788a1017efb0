/*
 * Declares a check of whether the current user is valid, reported as a Result wrapping a Boolean.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result

interface VerificationRepository {
    fun isUserValid(): Result<Boolean>
}
