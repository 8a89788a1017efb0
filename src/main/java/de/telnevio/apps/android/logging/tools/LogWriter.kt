package de.telnevio.apps.android.logging.tools

import com.google.gson.Gson
import de.telnevio.apps.android.logging.entity.Log
import de.telnevio.apps.android.logging.entity.LogDeviceInformation
import de.telnevio.apps.android.logging.entity.LogInstance
import de.telnevio.apps.android.logging.entity.LogUser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.RandomAccessFile

/**
 * Writes outputs as json-string to a file using Gson.
 */
internal class LogWriter(
    private val file: File,
    private val gson: Gson,
    information: LogDeviceInformation,
    user: LogUser,
    private val logInstanceChannel: Channel<LogInstance> = Channel()
) : Channel<LogInstance> by logInstanceChannel {
    /**
     * Completed in the finally block once the writer coroutine ends, whether writing succeeded or
     * failed.
     */
    val status = CompletableDeferred<Boolean>()

    companion object {
        private val context = Dispatchers.IO
    }

    init {
        // The whole file is written on the IO dispatcher, so construction returns without waiting
        // on disk access.
        CoroutineScope(context).launch {
            var raf: RandomAccessFile? = null
            var writer: OutputStreamWriter? = null
            try {
                raf = RandomAccessFile(file, "rw")
                writer =
                    OutputStreamWriter(BufferedOutputStream(FileOutputStream(raf.fd)))

                // We use RandomAccessFile so we can remove the last two bytes in order to append the next line to it
                var first = true

                // Write the first line
                try {
                    // The header is written with an empty log list, so the file ends in "]}"
                    // before any instance is appended.
                    writer.write(
                        gson.toJson(
                            Log(
                                information,
                                user,
                                listOf()
                            )
                        )
                    )
                    writer.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                    android.util.Log.d("Logging", "Unable to write log instance to disk: ", e)
                }

                // The loop runs until the channel is closed, so instances sent later are also
                // written by this coroutine.
                while (!logInstanceChannel.isClosedForReceive) {
                    val logInstance = logInstanceChannel.receive()

                    // Each append truncates the trailing "]}" and writes it back after the new
                    // entry, so the file stays valid JSON after every flush.
                    try {
                        // We use RandomAccessFile so we can remove the last two bytes to append next line
                        raf.setLength(raf.length() - 2)

                        // The first entry needs no leading comma because the list is still empty.
                        if (first) {
                            // We write last "]}" again to ensure the json is valid
                            writer.write(gson.toJson(logInstance) + "]}")
                        } else {
                            // Writing last "]}" again and adding a "," to ensure the json is valid
                            writer.write("," + gson.toJson(logInstance) + "]}")
                        }
                        // Flushing per entry keeps the truncation by length in step with what is
                        // on disk.
                        writer.flush()
                    } catch (e: ClosedReceiveChannelException) {
                        android.util.Log.d("Logging", "Channel was closed from outside ", e)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        android.util.Log.d(
                            "Logging",
                            "Unable to write log instance to disk: $logInstance",
                            e
                        )
                    }
                    // Set even when writing failed, so a later entry still gets a comma.
                    first = false
                }
            } catch (e: ClosedReceiveChannelException) {
                android.util.Log.d("Logging", "Channel was closed for new session")
            } catch (e: Exception) {
                android.util.Log.d("Logging", "Unable to open file: ", e)
            } finally {
                raf?.close()
                writer?.close()
                status.complete(true)
            }
        }
    }
}
