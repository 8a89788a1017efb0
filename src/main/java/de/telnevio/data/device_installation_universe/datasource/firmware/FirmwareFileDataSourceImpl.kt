/*
 * Checks firmware update files and reads their version by parsing a binary prefix whose bytes 4 to
 * 7 hold a little-endian header length. Both methods return a flow that emits Loading first, does
 * its blocking reads on the injected dispatcher, and turns any thrown exception into
 * Resource.Error. Validation compares a two-byte device id at the end of the read block with the
 * expected ids. Version lookup searches the header text for a dotted version pattern.
 */
package de.telnevio.data.device_installation_universe.datasource.firmware

import app.apierror.Resource
import firmware.meta.FirmwareFileDataSource
import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateFileValidationStatus
import app.firmware.FirmwareVersion
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Callers can supply the stream source and the dispatcher; the defaults open the file directly and
 * use Dispatchers.IO.
 */
class FirmwareFileDataSourceImpl(
    private val inputStreamFactory: (File) -> InputStream = { file -> file.inputStream() },
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FirmwareFileDataSource {

    override fun validateFirmwareFile(
        file: File,
        expectedSusyIds: List<String>,
    ): Flow<Resource<FirmwareUpdateFileValidationStatus>> {
        return flow {
            emit(Resource.Loading(null))

            // The comparison is exact and case-sensitive, so "fw.UPD" yields NoUpdFile without
            // opening the file.
            if (file.extension != "upd") {
                emit(Resource.Success(FirmwareUpdateFileValidationStatus.NoUpdFile))
                return@flow
            }

            val result = coroutineScope {
                // An empty list throws IllegalStateException, which the trailing catch emits as
                // Resource.Error.
                check(expectedSusyIds.isNotEmpty()) {
                    "expectedSusyIds are unexpectedly empty"
                }

                inputStreamFactory(file).use { inputStream ->

                    // header size is described in the last 4 bytes
                    val start = ByteArray(8)
                    inputStream.read(start)
                    ensureActive()


                    // For example, bytes 4 to 7 of 10 00 00 00 give a header length of 16.
                    val headerLengthNumber = ByteBuffer.wrap(start.copyOfRange(4, 8))
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .int

                    check(headerLengthNumber <= file.length()) {
                        "Header length cannot be greater than file length"
                    }

                    // After the 8-byte prefix, this buffer covers file offsets 8 up to 15 +
                    // length, so with length 16 the id bytes sit at buffer indices 22 and 23.
                    val rawManifest = ByteArray(8 + headerLengthNumber)
                    inputStream.read(rawManifest)
                    ensureActive()

                    // susyId is taken from the last two bytes of the read buffer
                    val susyIdByte =
                        rawManifest.copyOfRange(headerLengthNumber + 6, 8 + headerLengthNumber)

                    // Id bytes 34 12 read as 0x1234, which is 4660.
                    val intResult = ByteBuffer.wrap(susyIdByte).order(ByteOrder.LITTLE_ENDIAN).short

                    // The short is matched as its decimal text, so the list must hold entries like
                    // "4660".
                    val compatibleDevice = expectedSusyIds.contains(intResult.toString())

                    Resource.Success(
                        when {
                            compatibleDevice -> FirmwareUpdateFileValidationStatus.Valid
                            else -> FirmwareUpdateFileValidationStatus.DeviceTypeInsufficient
                        }
                    )
                }
            }

            // Runs on the dispatcher set by flowOn below.
            emit(result)
        }.catch { e -> emit(Resource.Error(throwable = e)) }.flowOn(dispatcher)
    }

    override fun getFirmwareVersionByFile(file: File): Flow<Resource<FirmwareVersion>> {
        return flow {
            emit(Resource.Loading(null))
            emit(
                coroutineScope {
                    inputStreamFactory(file).use { inputStream ->

                        // header size is described in the last 4 bytes
                        val headerSizeInfoArray = ByteArray(8)
                        inputStream.read(headerSizeInfoArray)
                        ensureActive()

                        val headerSize =
                            ByteBuffer.wrap(headerSizeInfoArray.copyOfRange(4, 8)).order(ByteOrder.LITTLE_ENDIAN).int

                        check(headerSize <= file.length()) {
                            "Header length cannot be greater than file length"
                        }

                        // This reads exactly the header, starting right after the 8-byte prefix.
                        val manifestByte = ByteArray(headerSize)
                        inputStream.read(manifestByte)
                        ensureActive()

                        // The bytes are decoded with the platform default charset.
                        val manifestText = String(manifestByte)

                        // The first match such as "1.23.4.R" becomes the version; no match gives
                        // Resource.Empty.
                        Regex("""\d{1,2}\.\d{1,2}\.\d{1,2}\.[ABENRS]""").find(manifestText)
                            ?.let { match -> FirmwareVersion(match.value) }
                            ?.let { firmware -> Resource.Success(firmware) }
                            ?: run { Resource.Empty(null) }
                    }
                }
            )
        }.catch { e -> emit(Resource.Error(throwable = e)) }.flowOn(dispatcher)
    }
}
