package app.di3

import kotlin.reflect.KClass

/**
 * The class reference that a Koin definition reads a parameter or a dependency by; the receiver,
 * the parameters and the names are those of the definition lambda that asks.
 */
object ClassReferenceHelper {
    @JvmStatic
    fun <T : Any> classReference(receiver: Any?, receiverName: String, parameters: Any?, parameterName: String, type: Class<T>): KClass<T> =
        checkAndGetKClass(receiver, receiverName, parameters, parameterName, type)

    @JvmStatic
    fun <T : Any> checkAndGetKClass(receiver: Any?, receiverName: String, parameters: Any?, parameterName: String, type: Class<T>): KClass<T> {
        requireNotNull(receiver) { "$receiverName is null" }
        requireNotNull(parameters) { "$parameterName is null" }
        return type.kotlin
    }
}
