package de.telnevio.apps.android.core

/**
 * Base type for results; mappers such as mapEnergyMeterApiGetResult take and return it.
 *
 * Every case may carry a value ([value], also readable as [data]): the loaded one for [Success], the
 * one known so far for the others. [Cached] and [Pending] are kinds of [Loading], [NoChange] a kind
 * of [Success], [Error] and [Cancelled] kinds of [Failure], so a `when` over Success, Loading,
 * Empty and Failure covers every result.
 */
sealed class AppResult<out T> {

    abstract val value: T?

    val data: T?
        get() = value

    open class Success<out T>(override val value: T) : AppResult<T>() {
        override fun equals(other: Any?): Boolean =
            other != null && other.javaClass == javaClass && (other as Success<*>).value == value

        override fun hashCode(): Int = javaClass.hashCode() * 31 + (value?.hashCode() ?: 0)

        override fun toString(): String = "${javaClass.simpleName}(value=$value)"
    }

    /** A submit that found the wanted value already set. */
    class NoChange<out T>(value: T) : Success<T>(value)

    open class Loading<out T>(override val value: T? = null) : AppResult<T>() {
        override fun equals(other: Any?): Boolean =
            other != null && other.javaClass == javaClass && (other as Loading<*>).value == value

        override fun hashCode(): Int = javaClass.hashCode() * 31 + (value?.hashCode() ?: 0)

        override fun toString(): String = "${javaClass.simpleName}(value=$value)"
    }

    /** A stored value, shown while the fresh one loads. */
    class Cached<out T>(value: T? = null) : Loading<T>(value)

    /** A started task that has not finished yet. */
    class Pending<out T>(value: T? = null) : Loading<T>(value)

    data class Empty<out T>(override val value: T? = null) : AppResult<T>()

    sealed class Unsuccessful<out T> : AppResult<T>() {
        abstract val error: AppError
        abstract val throwable: Throwable?

        val cause: Throwable?
            get() = throwable

        val reason: AppError
            get() = error
    }

    open class Failure<out T>(
        override val error: AppError = AppError.Unknown,
        override val throwable: Throwable? = null,
        override val value: T? = null,
    ) : Unsuccessful<T>() {
        fun copy(
            error: AppError = this.error,
            throwable: Throwable? = this.throwable,
            value: @UnsafeVariance T? = this.value,
        ): Failure<T> = Failure(error, throwable, value)

        override fun equals(other: Any?): Boolean =
            other != null && other.javaClass == javaClass && (other as Failure<*>).let {
                it.error == error && it.throwable == throwable && it.value == value
            }

        override fun hashCode(): Int =
            ((javaClass.hashCode() * 31 + error.hashCode()) * 31 + (throwable?.hashCode() ?: 0)) * 31 +
                (value?.hashCode() ?: 0)

        override fun toString(): String =
            "${javaClass.simpleName}(error=$error, throwable=$throwable, value=$value)"
    }

    /** A failure reported with the value known so far, in (error, value, throwable) order. */
    class Error<out T>(
        error: AppError = AppError.Unknown,
        value: T? = null,
        throwable: Throwable? = null,
    ) : Failure<T>(error, throwable, value)

    /** A request the user or the flow stopped before it finished. */
    class Cancelled<out T>(throwable: Throwable? = null, value: T? = null) :
        Failure<T>(AppError.Unknown, throwable, value)
}
