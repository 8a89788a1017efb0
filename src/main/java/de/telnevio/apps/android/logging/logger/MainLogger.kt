/*
 * Turns each LogMessage into a typed LogInstance, can echo it to logcat, and hands it to the
 * current LogWriter in a background coroutine. The writer and the log directory are shared state.
 * newSession closes the old writer and waits for it to finish, removes old logs, then opens a new
 * timestamped .json file with a new LogWriter. zipLogFiles closes the session, starts a fresh one,
 * packs the collected .json files into a timestamped .zip archive and deletes them. While no
 * writer exists, log still formats messages but writes nothing to disk.
 */
package de.telnevio.apps.android.logging.logger

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.entity.Log
import de.telnevio.apps.android.logging.entity.LogInstance
import de.telnevio.apps.android.logging.entity.LogMetaInformation
import de.telnevio.apps.android.logging.tools.LogSerializer
import de.telnevio.apps.android.logging.tools.LogWriter
import app.di.factory.LoggingContext
import de.telnevio.apps.android.logging.tools.InstantFormat as TextFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.apierror.LogSink
import logs.LogCleaner
import logs.LogcatPrinter
import org.threeten.bp.Instant
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class MainLogger : LogSink {

    /**
     * Stays null until newSession creates a writer, and is set to null again inside zipLogFiles;
     * log skips the send while it is null.
     */
    private var writer: LogWriter? = null
    /**
     * Folder for session .json files and .zip archives; newSession and zipLogFiles both check it
     * for null before touching files.
     */
    private var logDirectory: File? = null
    private var debugEnabled: Boolean = false
    /**
     * This holds a dispatcher, not a scope: each log call builds a new CoroutineScope on it, so
     * sends from separate calls can run on different IO threads in any order.
     */
    private val scope = Dispatchers.IO

    private val gson: Gson
    private val logcatPrinter: LogcatPrinter

    init {
        logcatPrinter = LogcatPrinter()
        // HTML escaping is off, so characters such as < and & stay literal in the written files;
        // this instance is passed to every LogWriter.
        gson = GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(Log::class.java, LogSerializer())
            .create()
    }

    /**
     * Each message subtype maps to exactly one LogInstance.Type, and each instance gets its own
     * new LogMetaInformation.
     */
    override fun log(message: LogMessage) {
        val messageInstance = when (message) {
            is LogMessage.SimpleMessage   -> LogInstance(
                LogInstance.Type.Message,
                LogMetaInformation(),
                message
            )

            is LogMessage.ErrorMessage    -> LogInstance(
                LogInstance.Type.Error,
                LogMetaInformation(),
                message
            )

            is LogMessage.CrashMessage    -> LogInstance(
                LogInstance.Type.Crash,
                LogMetaInformation(),
                message
            )

            is LogMessage.RequestMessage  -> LogInstance(
                LogInstance.Type.Request,
                LogMetaInformation(),
                message
            )

            is LogMessage.ResponseMessage -> LogInstance(
                LogInstance.Type.Response,
                LogMetaInformation(),
                message
            )

            is LogMessage.ScreenMessage   -> LogInstance(
                LogInstance.Type.Screen,
                LogMetaInformation(),
                message
            )
        }
        // Console output happens only when debugEnabled is set; the file write below happens
        // either way.
        if (debugEnabled) {
            with(logcatPrinter.gson) {
                when (val msg = messageInstance.message) {
                    is LogMessage.SimpleMessage   -> {
                        android.util.Log.d(
                            "[\uD83D\uDCDD] AppLogger",
                            "${msg.msg}"
                        )
                    }
                    is LogMessage.ErrorMessage    -> {
                        android.util.Log.e(
                            "[\uD83D\uDCDD] AppLogger",
                            "${messageInstance.logEntry.log}] ${msg.reason}"
                        )
                    }
                    is LogMessage.CrashMessage    -> {
                        android.util.Log.e(
                            "[\uD83D\uDCDD] AppLogger",
                            "${messageInstance.logEntry.log}] ${msg.exceptionDescription}"
                        )
                    }
                    is LogMessage.RequestMessage  -> {
                        var body: String =
                            msg.body
                        // Parsing the body as a JsonElement and serializing it again with
                        // logcatPrinter's Gson reformats it; if the body is not valid JSON the
                        // exception is swallowed and the raw text is printed.
                        try {
                            body =
                                toJson(
                                    fromJson(
                                        body,
                                        JsonElement::class.java
                                    )
                                )
                        } catch (e: Exception) {
                        }

                        android.util.Log.d(
                            "[\uD83D\uDCDD] AppLogger",
                            "${msg.method}) [${msg.url}] $body"
                        )
                    }
                    is LogMessage.ResponseMessage -> {
                        // Left-pads the duration to five characters so the columns line up, e.g.
                        // 42 becomes "   42".
                        val timing = msg.duration.toString().padStart(length = 5) + ""
                        // This parses as if/else with an elvis on the else branch, so a cached
                        // response gives "" and an uncached one gives a single space.
                        val cache = if (msg.cached) "" else null ?: " "
                        var body: String =
                            msg.body
                        try {
                            body =
                                toJson(
                                    fromJson(
                                        body,
                                        JsonElement::class.java
                                    )
                                )
                        } catch (e: Exception) {
                        }

                        android.util.Log.d(
                            "[\uD83D\uDCDD] AppLogger",
                            "$timing $cache [${msg.code}${msg.method}${msg.url}] $body"
                        )
                    }
                    is LogMessage.ScreenMessage   -> {
                        android.util.Log.i(
                            "[\uD83D\uDCDD] AppLogger",
                            "${msg.name} ${msg.lifecycleMethod}"
                        )
                    }
                }
            }
        }
        // Hands the instance to the session writer in the background.
        CoroutineScope(scope).launch {
            // A send to a closed writer, for example during a session switch, throws here; it is
            // caught and only a logcat error is written.
            try {
                writer?.send(messageInstance)
            } catch (e: Exception) {
                android.util.Log.e(LogSink::class.java.name, "Coroutine writer is closed!")
            }
        }
    }

    /**
     * Closes the current session, archives its .json files into a new .zip in the log directory,
     * and returns that archive.
     */
    fun zipLogFiles(): File {
        val directory = logDirectory
        val files = if (directory == null) {
            android.util.Log.e(LogSink::class.java.name, "Log file not set!")
            emptyList<File>()
        } else {
            // Close first and then join the writer's status, so pending entries are on disk before
            // the files are listed.
            writer?.close(null)
            // Waits until the current writer has flushed its pending entries.
            runBlocking { writer?.status?.join() }
            // Old logs are pruned before listing, so they are not packed into the archive.
            LogCleaner.deleteOldLogs(directory)
            directory
                .listFiles()
                ?.filter { it.extension == "json" }
                .orEmpty()
                .also {
                    // The writer is cleared and a new session opened only after the list is taken,
                    // so the new empty .json file is neither zipped nor deleted.
                    writer = null
                    newSession()
                }
        }
        // Colons from the formatted instant become underscores so the file name is valid on the
        // device file system; newSession names its .json files the same way.
        val fileName =
            "${TextFormatUtils.formatInstant(Instant.now()).replace(":", "_")}.zip"
        // With a null logDirectory the parent is ignored, and the archive is created with no
        // entries.
        val zipFile = File(logDirectory, fileName)
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { out ->
            val buffer = ByteArray(1024)
            files.forEach { file ->
                FileInputStream(file).use { fi ->
                    BufferedInputStream(fi).use { origin ->
                        out.putNextEntry(ZipEntry(file.name))
                        var count: Int
                        // Copies in chunks of up to 1024 bytes; count is the number of bytes
                        // actually read, and -1 marks end of file.
                        while (origin.read(buffer).also { count = it } != -1) {
                            out.write(buffer, 0, count)
                        }
                    }
                }
            }
        }
        // Source files are removed only after use has closed the archive; the results of delete
        // are not checked.
        files.forEach { it.delete() }
        return zipFile
    }

    fun logMessage(message: String) = log(LogMessage.SimpleMessage(message))

    /** Closes the current log file and opens a new one (the callers' name for [newSession]). */
    fun startNewSession() = newSession()

    /**
     * runBlocking holds the calling thread until the old writer has finished, so two sessions
     * never write at the same time.
     */
    fun newSession() {
        runBlocking {
            writer?.close(null)
            writer?.status?.join()
            val directory = logDirectory
            if (directory == null) {
                android.util.Log.e(
                    LogSink::class.java.name,
                    "External storage is null",
                    Throwable("External storage is null!")
                )
            } else {
                LogCleaner.deleteOldLogs(directory)
                val fileName =
                    "${TextFormatUtils.formatInstant(Instant.now()).replace(":", "_")}.json"
                val file =
                    File(directory, fileName)
                try {
                    // createNewFile returns false if the file already exists; that result is
                    // ignored and the writer is still built on the file.
                    file.createNewFile()
                    writer = LogWriter(
                        file = file,
                        gson = gson,
                        information = LoggingContext.deviceInformation,
                        user = LoggingContext.user
                    )
                } catch (e: IOException) {
                    android.util.Log.d("Logging", "Unable to write log instance to disk: ", e)
                }
            }
        }
    }
}
