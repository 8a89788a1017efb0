/*
 * Describes one device by identity, driver, vendor details, communication and encryption state;
 * the hash and text form are overridden while equality stays the generated comparison of all
 * thirteen properties.
 */
package de.telnevio.apps.android.digitaltwin.entity.device.management

import java.io.Serializable

import model.ModelTagId

data class DigitalTwinDevice(
    val id: String,
    val type: String,
    val name: String,
    val serialNumber: String,
    val driver: DeviceDriver,
    val vendor: String,
    val version: String,
    val model: String,
    val modelTagId: ModelTagId?,
    val comState: DeviceComState,
    val password: String,
    val encryptionState: DeviceEncryptionState,
    val isEncryptionCapable: Boolean
) : Serializable {

    // A constant "directConnected = false" flag is part of the hash and the text form.
    override fun hashCode(): Int {
        // Folds each property into the hash by multiplying by 31 and adding the next hash, in the
        // text form's order; Int overflow wraps silently.
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + serialNumber.hashCode()
        // The constant adds the same amount for every device, so it never tells two devices apart
        // and equal devices still hash equally.
        result = result * 31 + false.hashCode()
        result = result * 31 + driver.hashCode()
        result = result * 31 + vendor.hashCode()
        result = result * 31 + version.hashCode()
        result = result * 31 + model.hashCode()
        // A null model tag contributes 0.
        result = result * 31 + (modelTagId?.hashCode() ?: 0)
        result = result * 31 + comState.hashCode()
        result = result * 31 + password.hashCode()
        result = result * 31 + encryptionState.hashCode()
        result = result * 31 + isEncryptionCapable.hashCode()
        return result
    }

    override fun toString(): String =
        "DigitalTwinDevice(id=$id, type=$type, name=$name, serialNumber=$serialNumber, directConnected=false, " +
            "driver=$driver, vendor=$vendor, version=$version, model=$model, modelTagId=$modelTagId, " +
            "comState=$comState, password=$password, encryptionState=$encryptionState, " +
            "isEncryptionCapable=$isEncryptionCapable)"
}
