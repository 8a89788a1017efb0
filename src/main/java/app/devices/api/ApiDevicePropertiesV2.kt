/*
 * Gson model of one device as the JSON reports it: identity, model, vendor and version strings,
 * communication and encryption state, an encryption-capable flag, a model tag number and a
 * password. Every field is nullable, so a key missing from the JSON leaves that field null.
 */
package app.devices.api

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model.ApiDeviceComState
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model.ApiDeviceEncryptionState

/**
 * Because every parameter has a default, Kotlin also emits a no-arg constructor, through which
 * Gson applies these null defaults.
 */
public data class ApiDevicePropertiesV2(
    @SerializedName("id") internal val id: String? = null,
    @SerializedName("comState") internal val comState: ApiDeviceComState? = null,
    @SerializedName("encryptionState") internal val encryptionState: ApiDeviceEncryptionState? = null,
    @SerializedName("isEncryptionCapable") internal val isEncryptionCapable: Boolean? = null,
    @SerializedName("mainModel") internal val mainModel: String? = null,
    @SerializedName("model") internal val model: String? = null,
    @SerializedName("modelTagId") internal val modelTagId: Int? = null,
    @SerializedName("name") internal val name: String? = null,
    @SerializedName("serialNumber") internal val serialNumber: String? = null,
    @SerializedName("vendor") internal val vendor: String? = null,
    @SerializedName("version") internal val version: String? = null,
    @SerializedName("password") internal val password: String? = null,
)
