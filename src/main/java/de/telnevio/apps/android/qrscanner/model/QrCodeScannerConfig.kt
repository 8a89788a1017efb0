/*
 * Holds the five texts the scanner screen shows, such as the torch labels and the instructions,
 * and moves them through Android parcels in a fixed field order.
 */
package de.telnevio.apps.android.qrscanner.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodeScannerConfig(val cameraPermissionErrorMessage: String, val qrParsingErrorMessage: String, val cameraTorchOffToOnText: String, val cameraTorchOnToOffText: String, val instructionMessage: String) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This write order must equal the argument order CREATOR reads back, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cameraPermissionErrorMessage)
        dest.writeString(qrParsingErrorMessage)
        dest.writeString(cameraTorchOffToOnText)
        dest.writeString(cameraTorchOnToOffText)
        dest.writeString(instructionMessage)
    }
    companion object {
        /**
         * A null string anywhere in the parcel makes the non-null assertions throw.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<QrCodeScannerConfig> { override fun createFromParcel(`in`: Parcel) = QrCodeScannerConfig(`in`.readString()!!, `in`.readString()!!,`in`.readString()!!, `in`.readString()!!,`in`.readString()!!) ; override fun newArray(size: Int) = arrayOfNulls<QrCodeScannerConfig>(size) }
    }
}
