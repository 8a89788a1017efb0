/*
 * Contract for a QR code cache. It offers three string flows to observe, suspend functions to
 * clear the cache and to save a scan, and a mapped flow of tag ids.
 */
package app.qrcode;

import kotlinx.coroutines.flow.Flow;

import de.telnevio.data.device_installation_universe.datasource.qrcode.QrCodeDataCacheDataSourceImpl$observeTagId$$inlined$map$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QrCodeCacheSource {
    Flow<String> tagIdFlow();

    Flow<String> scanResultFlow();

    Flow<String> errorFlow();

    /**
     * Suspend functions appear here with a trailing Continuation parameter and an Object return
     * type.
     */
    Object clearCache(Continuation<? super Unit> continuation);

    Object saveQrCode(String first, String second, String third, int number, Continuation<? super Unit> continuation);

    QrCodeDataCacheDataSourceImpl$observeTagId$$inlined$map$1 observeTagId();
}
