/*
 * Converts an SDK Error into a Throwable by its reason. Some reasons hand back the SDK's own
 * throwable. Every other reason becomes an InstallerAppException of a matching kind, with the
 * error's code copied into statusCode.
 */
@file:JvmName("NetworkExceptionKt")

package de.telnevio.domain.base.exception

import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason

/**
 * Returns the Throwable without throwing it, so the caller decides whether to throw, wrap or
 * report it.
 */
fun Error.toIAE(): Throwable {

    // The when has no else branch, so it must cover every Reason value, and a new reason will not
    // compile until it is mapped here.
    return when (reason) {
        // This reason, NO_PLANTS and EXPIRED_TOKEN all return the original throwable, so no
        // statusCode is attached to them.
        Reason.NO_CHARGING_STATION -> throwable
        Reason.UNAUTHORIZED -> InstallerAppException(InstallerAppException.Kind.UNAUTHORIZED).apply {
            statusCode = code
        }
        Reason.NO_PLANTS -> throwable
        Reason.BACKEND_TIMEOUT -> InstallerAppException(InstallerAppException.Kind.TIME_OUT).apply {
            statusCode = code
        }
        Reason.EXPIRED_TOKEN -> throwable
        // This reason and API_MODEL_PARSING share the API_CONSISTENCE kind, so only statusCode can
        // tell them apart.
        Reason.UNEXPECTED_API_RESULT -> InstallerAppException(InstallerAppException.Kind.API_CONSISTENCE).apply {
            statusCode = code
        }
        Reason.API_MODEL_PARSING -> InstallerAppException(InstallerAppException.Kind.API_CONSISTENCE).apply {
            statusCode = code
        }
        Reason.SERVER_CONNECTION -> InstallerAppException(InstallerAppException.Kind.SERVER_DOWN).apply {
            statusCode = code
        }
        Reason.API_ERROR -> InstallerAppException(InstallerAppException.Kind.HTTP).apply {
            statusCode = code
        }
        Reason.NO_INTERNET -> InstallerAppException(InstallerAppException.Kind.NETWORK).apply {
            statusCode = code
        }
        Reason.UNKNOWN -> InstallerAppException(InstallerAppException.Kind.UNEXPECTED).apply {
            statusCode = code
        }
    }
}
