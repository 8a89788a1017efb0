/*
 * Wraps a version string in an inline class; toString prints it as FirmwareVersion(version=...).
 */
package app.firmware

import kotlin.jvm.JvmInline

@JvmInline
value class FirmwareVersion(val version: String) {
    override fun toString(): String = "FirmwareVersion(version=$version)"
}
