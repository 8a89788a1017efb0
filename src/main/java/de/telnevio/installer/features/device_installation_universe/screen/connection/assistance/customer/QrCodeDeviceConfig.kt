package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import app.connection.state.DeviceConfig
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import model.ModelTagId

/** The device a scanned QR code names: its PIC, RID, serial number, model tag and Wi-Fi access. */
internal fun QrCodeData.toRealDeviceWebConnectionConfig(): DeviceConfig =
    DeviceConfig.RealDevice(
        pic = pic,
        rid = rid,
        serialNumber = serialNumber,
        tagId = ModelTagId(tagId),
        ssid = ssid,
        psk = password,
    )
