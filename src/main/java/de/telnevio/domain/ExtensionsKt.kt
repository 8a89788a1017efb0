/*
 * Formats a LocalDateTime as a zone-less timestamp to whole seconds through one shared immutable
 * formatter.
 */
@file:JvmName("ExtensionsKt")

package de.telnevio.domain

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

private val smaFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

fun LocalDateTime.toSmaString(): String = smaFormatter.format(this)
