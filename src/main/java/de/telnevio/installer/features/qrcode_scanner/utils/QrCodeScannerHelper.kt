/*
 * Turns scanned QR text into a QrEntityModel: splitQRString cuts it at ';',
 * mapSplitterQRToQREntity maps each entry's key and value onto the model, and validate requires a
 * non-blank ssid and password.
 */
package de.telnevio.installer.features.qrcode_scanner.utils

import de.telnevio.installer.features.qrcode_scanner.uimodel.QrEntityModel

object QrCodeScannerHelper {

    private const val QR_ENTRY_DELIMITER = ":"
    private const val QR_RAW_DELIMITER = ";"
    private const val QR_ENTRY_SUSYID_RANGE_START = 0
    private const val QR_ENTRY_SUSYID_RANGE_END = 5

    fun getDeviceSusyIDFromPIC(qrModel: QrEntityModel?): String {
        // A null model gives the string "null", which has four characters, so it fails the
        // five-character check and yields ""; for pic "ABCDEFG" the result is "ABCDE".
        val pic = qrModel?.pic.toString()
        return if (QR_ENTRY_SUSYID_RANGE_END > pic.length)
            ""
        else
            pic.substring(
                QR_ENTRY_SUSYID_RANGE_START,
                QR_ENTRY_SUSYID_RANGE_END,
            )
    }

    fun splitQRString(raw: String?): List<String> {
        // Text without any ';' gives an empty list, even if it holds one entry;
        // "WIFI:T:WPA;S:home;;" splits into "WIFI:T:WPA", "S:home", "", "".
        return if (raw?.contains(QR_RAW_DELIMITER) == true) {
            raw.split(QR_RAW_DELIMITER)
        } else {
            emptyList()
        }
    }

    fun mapSplitterQRToQREntity(split: List<String>?): QrEntityModel {
        val tmpQREntity = QrEntityModel()
        // Only the piece at index 1 is kept, so "WIFI:T:WPA" sets wifiType to "T" and "P:a:b" sets
        // password to "a". Unknown keys and empty entries are skipped, and a later duplicate key
        // overwrites an earlier one. A known key with no ':' makes the index 1 lookup throw.
        split?.forEach { qrEntry ->
            when (qrEntry.split(QR_ENTRY_DELIMITER)[0]) {
                "WIFI" -> {
                    tmpQREntity.wifiType = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "S" -> {
                    tmpQREntity.ssid = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "P" -> {
                    tmpQREntity.password = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "H" -> {
                    tmpQREntity.h = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "RID" -> {
                    tmpQREntity.rid = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "PIC" -> {
                    tmpQREntity.pic = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "TD" -> {
                    tmpQREntity.tagId = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
                "SN" -> {
                    tmpQREntity.serialNumber = qrEntry.split(QR_ENTRY_DELIMITER)[1]
                }
            }
        }
        return tmpQREntity
    }


    fun validate(qrEntityModel: QrEntityModel): Boolean {
        return qrEntityModel.ssid.isNotBlank() && qrEntityModel.password.isNotBlank()
    }
}
