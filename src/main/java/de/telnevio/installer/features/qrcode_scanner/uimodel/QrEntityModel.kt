/*
 * Holds eight string fields, each defaulting to empty, and makes them Parcelable so an instance
 * can pass through an Android Parcel. writeToParcel writes the fields in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so adding,
 * removing or reordering a field must change both lists together.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

import android.os.Parcel
import android.os.Parcelable

data class QrEntityModel(
    var wifiType: String = "",
    var ssid: String = "",
    var password: String = "",
    var h: String = "",
    var pic: String = "",
    var rid: String = "",
    var serialNumber: String = "",
    var tagId: String = ""
) : Parcelable {
    /**
     * A null read from the parcel becomes an empty string, so no field is ever null after
     * unparcelling.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(wifiType)
        writeString(ssid)
        writeString(password)
        writeString(h)
        writeString(pic)
        writeString(rid)
        writeString(serialNumber)
        writeString(tagId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrEntityModel> = object : Parcelable.Creator<QrEntityModel> {
            override fun createFromParcel(source: Parcel): QrEntityModel = QrEntityModel(source)
            override fun newArray(size: Int): Array<QrEntityModel?> = arrayOfNulls(size)
        }
    }
}
