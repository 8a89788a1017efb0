/*
 * Sealed base of Success and Error; out T lets Result<Nothing> fit anywhere.
 */
package de.telnevio.sdk

sealed class Result<out T>
