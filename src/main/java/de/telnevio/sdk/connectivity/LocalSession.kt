package de.telnevio.sdk.connectivity

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Login

/**
 * Implemented provides the [Login] details saved locally.
 */
interface LocalSession {

    /**
     * Saves the [Login] details locally.
     */
    fun save(login: Login)

    /**
     * @return an instance of [Login] held by this class.
     */
    fun get(): Login

    /**
     * Deletes the [Login] details from the local storage.
     *
     * @return result of the delete, true for success and false for failure.
     */
    fun delete(): Result<Boolean>
}
