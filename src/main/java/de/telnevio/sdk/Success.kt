/*
 * A successful Result wrapping value; out T keeps Success<T> a Result<T>.
 */
package de.telnevio.sdk

class Success<out T>(val value: T) : Result<T>()
