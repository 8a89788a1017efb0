package de.telnevio.apps.android.connect.model

import android.os.Parcel
import android.os.Parcelable
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig

/**
 * Texts and scanner settings for the device connection screens.
 *
 * @property qrCodeScannerConfig Configuration for the qr code scanner that is used.
 * @property explanationTitle Title of the explanation.
 * @property explanationText Text of the explanation.
 * @property explanationButtonText Text of the button on the explanation.
 * @property connectionErrorButtonText Text of the button on the connection error dialog.
 * @property connectionError Message of the connection error dialog.
 */
data class DeviceConnectionConfig(
    val qrCodeScannerConfig: QrCodeScannerConfig,
    val explanationTitle: String,
    val explanationText: String,
    val explanationButtonText: String,
    val connectionErrorButtonText: String,
    val connectionError: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in this order and must be read back in the same order by
        // ParcelCreator; reordering either side corrupts every later field.
        dest.writeParcelable(qrCodeScannerConfig, flags)
        dest.writeString(explanationTitle)
        dest.writeString(explanationText)
        dest.writeString(explanationButtonText)
        dest.writeString(connectionErrorButtonText)
        dest.writeString(connectionError)
    }

    class ParcelCreator : Parcelable.Creator<DeviceConnectionConfig> {
        /**
         * Every field is non-null, so a missing value in the parcel throws here instead of
         * building a half-filled config.
         */
        override fun createFromParcel(parcel: Parcel): DeviceConnectionConfig {
            return DeviceConnectionConfig(
                qrCodeScannerConfig = parcel.readParcelable(DeviceConnectionConfig::class.java.classLoader)!!,
                explanationTitle = parcel.readString()!!,
                explanationText = parcel.readString()!!,
                explanationButtonText = parcel.readString()!!,
                connectionErrorButtonText = parcel.readString()!!,
                connectionError = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceConnectionConfig?> = arrayOfNulls(size)
    }

    /**
     * Android looks up a static CREATOR field by name; JvmField exposes it as a plain static field
     * instead of a companion property.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConnectionConfig> = ParcelCreator()
    }
}
