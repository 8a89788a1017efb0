/*
 * Carries seven strings and an integer tag through Android parcels, writing and reading them in
 * one fixed order.
 */
package de.telnevio.apps.android.qrscanner.model

import android.os.Parcel
import android.os.Parcelable

data class QrCodeData(val wifiType: String, val ssid: String, val password: String, val h: String, val pic: String, val rid: String, val serialNumber: String, val tagId: Int) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order must match the reads in CREATOR, since a parcel stores no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wifiType)
        dest.writeString(ssid)
        dest.writeString(password)
        dest.writeString(h)
        dest.writeString(pic)
        dest.writeString(rid)
        dest.writeString(serialNumber)
        dest.writeInt(tagId)
    }
    companion object {
        /**
         * Each readString result is forced non-null, so a parcel with a null string throws here.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<QrCodeData> { override fun createFromParcel(`in`: Parcel) = QrCodeData(`in`.readString()!!, `in`.readString()!!,`in`.readString()!!, `in`.readString()!!,`in`.readString()!!, `in`.readString()!!,`in`.readString()!!, `in`.readInt()) ; override fun newArray(size: Int) = arrayOfNulls<QrCodeData>(size) }
        /**
         * Shared placeholder with every string empty and tagId -1.
         */
        val EMPTY = QrCodeData("", "", "", "", "", "", "", -1)
    }
}
