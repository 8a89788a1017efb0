/*
 * Stands in for the device being installed (the inverter's local API, which the app reaches on the
 * device's own Wi-Fi at https://192.168.12.3). A plain working stand-in on 127.0.0.1 so that the
 * installation flow can run in the tests; point the app at it with the system property
 * installer.device.url = baseUrl (app.connection.DeviceAddress).
 *
 * It answers what the installation screens call:
 * - GET  api/v1/system/status: the system status ({"bootStatus":"Finished"|"Starting"}, as ApiSystemStatusV1 reads it), the connection check of
 *   app.connection.DeviceConnection; 503 while the device is "booting" ([booted] = false);
 * - POST api/v1/token: the device login (form grant_type=password with username/password, or
 *   grant_type=refresh_token), answering a token for the users it is given ([putUser]), 401 otherwise;
 *   a device that [requiresToken] answers its twins (other than its local administrator) and its update only with one of those
 *   tokens, which its restart ends;
 * - GET/PUT/PATCH api/dt/...: digital-twin resources by path, from what the test puts ([put]) and
 *   what the app wrote last; 404 for others. A PATCH is a JSON Patch (RFC 6902: add, replace,
 *   remove; array elements by index) applied to the stored resource, answered with the id of the device task that applies it
 *   ({"taskId":...}); a device that refuses writes ([refusesWrites]) answers 500 and keeps the resource;
 * - GET api/dt/plants/{plant}/task-status/{taskId}: the status of a write's task (finished at once, or after
 *   [taskRunsFor] reads that answer it still running);
 * - GET api/v1/widgets/...: the plant's widgets as put, for the request's query or the path alone.
 *
 * The self-test (selftest/v2 properties of a component): a write that sets "startSelfTest" starts
 * the device's self-test (status Running); the device runs it when its task is followed: each subtest
 * the test gives ([putSelftestSubtest]) is measured, passes when its measured value is within 5 % of
 * its norm value, and the resource then holds the results, the status Done and the time of the run.
 *
 * The firmware update (`api/v1/system/update`): GET answers the update's state and the SuSy ids of
 * the update files the device takes ([firmwareSusyIds]); POST (multipart, part "updateFile") uploads an
 * update file, which the device keeps ([firmwareUpload]) when its header names one of those SuSy
 * ids (else 400). The device then installs it as its state is read: running, waiting for the
 * restart, then restarted with the file's version as its firmware version (the device-info twin at
 * [deviceInfoPath]) and idle. A restarted device no longer knows the app: the update state answers
 * 401 until the app connects again (asks the system status).
 * The local administrator (local-admin/v2 of a component): a PUT of its "user" creates it (see putLocalAdmin).
 * The sub-device server (sd2p-server/v1 of a component, the plant password its sub-devices use): a POST is a JSON Patch of its
 * properties, as a PATCH of the others (the device's twin must have been put).
 * The system time (system-time/v2 of a component): the device's clock runs from the time last put
 * or written to its properties ("time", ms since the epoch); its options report the restriction
 * TimeIsValid while that clock is within a minute of the real time.
 * The Wi-Fi scan (network-wlan/v2 of a component): a write that sets "isScanning" starts a scan, which
 * ends when the properties are next read: "availableNetworks" then holds the networks in the device's
 * reach ([putWifiNetwork]; none while its Wi-Fi is off, "isEnabled" false) and "isScanning" is false.
 */
package de.telnevio.stubs.device

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DeviceServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val resources = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap.newKeySet<String>()

    /** Whether the device has finished booting; a booting device answers its status with 503. */
    @Volatile var booted: Boolean = true

    /** Whether the device refuses digital-twin writes (answers them with 500). */
    @Volatile var refusesWrites: Boolean = false
    @Volatile var requiresToken: Boolean = false
    private val accessTokens = ConcurrentHashMap.newKeySet<String>()

    private val tasks = ConcurrentHashMap.newKeySet<String>()

    /** How many status reads a task answers as still running ({"completed":false}) before it is finished. */
    @Volatile var taskRunsFor: Int = 0
    private val taskReads = ConcurrentHashMap<String, Int>()

    /** A subtest of the device's self-test: what it measures at [measured] against its [norm]. */
    data class SelftestSubtest(val name: String, val unit: String, val norm: Double, val measured: Double, val disconnectionTimeInSeconds: Double)

    private val selftestSubtests = Collections.synchronizedList(mutableListOf<SelftestSubtest>())

    /** The self-test runs started (task id -> the self-test resource), run when their task is followed. */
    private val selftestRuns = ConcurrentHashMap<String, String>()

    /** The SuSy ids of the update files the device takes (its device type). */
    @Volatile var firmwareSusyIds: List<String> = listOf("9405")

    /** Where the device's firmware version is read (its device-info twin). */
    var deviceInfoPath = "api/dt/plants/Plant:1/components/IGULD:SELF/device-info/v1/properties"

    /** The update file the device received last (null until one is uploaded). */
    @Volatile var firmwareUpload: ByteArray? = null
        private set

    /** The update's steps still to come (each read of the state takes the next), empty when idle. */
    private val updateSteps = java.util.concurrent.ConcurrentLinkedQueue<String>()
    @Volatile private var updateState = "UPD_IDLE"
    @Volatile private var restarted = false

    /** A subtest the device's self-test measures. */
    fun putSelftestSubtest(subtest: SelftestSubtest) { selftestSubtests += subtest }

    /** Every request as "METHOD path", in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** Serves [json] at [path] (e.g. "api/dt/plants/p1/components/d1/device-info/v1/properties"). */
    fun put(path: String, json: String) { resources[path.trimStart('/')] = json; keepClock(path.trimStart('/'), json) }

    /** The device clock's offset from the real time (ms), per system-time resource, from the time last put or written. */
    private val clockOffsets = ConcurrentHashMap<String, Long>()

    private fun keepClock(path: String, resource: String) {
        if (!path.endsWith(SYSTEM_TIME)) return
        JsonParser.parseString(resource).asJsonObject.get("time")?.takeIf { it.isJsonPrimitive }?.let { clockOffsets[path] = it.asLong - System.currentTimeMillis() }
    }

    /** The options of a system-time resource: TimeIsValid while its clock is within a minute of the real time. */
    private fun systemTimeOptions(exchange: HttpExchange, path: String) {
        val offset = clockOffsets[path.removeSuffix("/options") + "/properties"] ?: return send(exchange, 404, """{"message":"not found"}""")
        val restrictions = if (Math.abs(offset) <= 60_000) """["TimeIsValid"]""" else "[]"
        send(exchange, 200, """{"properties":{"time":{"x-propertyRestrictions":$restrictions}}}""")
    }

    /** Networks in reach of the device's Wi-Fi (what its scan finds). */
    private val wifiNetworks = Collections.synchronizedList(mutableListOf<JsonObject>())

    /** A network in reach of the device's Wi-Fi: its name, signal strength (%) and security modes (e.g. "WPA2"). */
    fun putWifiNetwork(ssid: String, signalStrength: Int, vararg securityModes: String) {
        wifiNetworks += JsonObject().apply {
            addProperty("ssid", ssid); addProperty("signalStrength", signalStrength); addProperty("isSupported", true)
            add("securityModes", JsonArray().apply { securityModes.forEach { add(it) } })
        }
    }

    /** Ends a scan running at the network-wlan resource [path]: the networks in reach, or none while Wi-Fi is off. */
    private fun endWifiScan(path: String) {
        if (!path.endsWith(WLAN)) return
        val resource = JsonParser.parseString(resources[path] ?: return).asJsonObject
        if (resource.get("isScanning")?.takeIf { it.isJsonPrimitive }?.asBoolean != true) return
        val enabled = resource.get("isEnabled")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        resource.add("availableNetworks", JsonArray().apply { if (enabled) synchronized(wifiNetworks) { wifiNetworks.forEach { add(it.deepCopy()) } } })
        resource.addProperty("isScanning", false)
        resources[path] = resource.toString()
    }

    /** A device user the token endpoint accepts. */
    fun putUser(username: String, password: String) { users[username] = password }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val method = exchange.requestMethod
        requests += "$method /$path"
        when {
            method == "GET" && path == "api/v1/system/status" ->
                if (booted.also { if (it) restarted = false }) send(exchange, 200, """{"bootStatus":"Finished"}""")
                else send(exchange, 503, """{"bootStatus":"Starting"}""")
            method == "POST" && path == "api/v1/token" -> token(exchange)
            requiresToken && (path.startsWith("api/dt/") && !path.endsWith(LOCAL_ADMIN) || path == "api/v1/system/update") &&
                exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") !in accessTokens -> send(exchange, 401, """{"message":"no session"}""")
            method == "GET" && path == "api/v1/system/update" -> updateState(exchange)
            method == "POST" && path == "api/v1/system/update" -> uploadUpdate(exchange)
            // the plant's widgets (the power gauge: {"max": peak power, "value": current power}), as put for the query
            method == "GET" && path.startsWith("api/v1/widgets/") ->
                (resources["$path?${exchange.requestURI.query}"] ?: resources[path])?.let { send(exchange, 200, it) } ?: send(exchange, 404, """{"message":"not found"}""")
            // the plant the device belongs to (its DC input, peak power, time zone), as put
            method == "GET" && path.startsWith("api/v1/plants/") ->
                resources[path]?.let { send(exchange, 200, it) } ?: send(exchange, 404, """{"message":"not found"}""")
            path.startsWith("api/dt/") && method == "GET" && "/task-status/" in path ->
                if (path.substringAfterLast('/').also { id -> selftestRuns.remove(id)?.let(::runSelftest) } in tasks) send(exchange, 200, if (taskReads.merge(path, 1, Int::plus)!! <= taskRunsFor) """{"completed":false}""" else """{"completed":true,"outcome":"Success"}""")
                else send(exchange, 404, """{"message":"no such task"}""")
            path.startsWith("api/dt/") && method == "GET" && path.endsWith("/system-time/v2/options") -> systemTimeOptions(exchange, path)
            path.startsWith("api/dt/") && method == "GET" ->
                resources[path.also(::endWifiScan)]?.let { send(exchange, 200, it) } ?: send(exchange, 404, """{"message":"not found"}""")
            // the sub-device server (sd2p-server/v1 of a component): its properties take a JSON Patch by POST (the plant password)
            path.startsWith("api/dt/") && method == "POST" && path.endsWith(SD2P_SERVER) ->
                if (refusesWrites) send(exchange, 500, """{"message":"the device did not take the setting"}""") else patch(exchange, path)
            path.startsWith("api/dt/") && (method == "PUT" || method == "PATCH") && refusesWrites ->
                send(exchange, 500, """{"message":"the device did not take the setting"}""")
            path.startsWith("api/dt/") && method == "PUT" && path.endsWith(LOCAL_ADMIN) -> putLocalAdmin(exchange, path)
            path.startsWith("api/dt/") && method == "PUT" -> {
                resources[path] = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                send(exchange, 200, resources.getValue(path))
            }
            path.startsWith("api/dt/") && method == "PATCH" -> patch(exchange, path)
            else -> send(exchange, 404, """{"message":"not found"}""")
        }
    }

    /** Applies the JSON Patch in the request to the resource at [path]; answers the task that applied it. */
    private fun patch(exchange: HttpExchange, path: String) {
        val current = resources[path] ?: return send(exchange, 404, """{"message":"not found"}""")
        val resource = JsonParser.parseString(current).asJsonObject
        val operations = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        for (operation in if (operations.isJsonArray) operations.asJsonArray else JsonArray().apply { add(operations) }) {
            val op = operation.asJsonObject
            // "copy" (the device manager's registration: a discovered device into registeredDevices, "-" appends)
            if (op.get("op").asString == "copy") { copy(resource, op.get("from").asString, op.get("path").asString); continue }
            val keys = op.get("path").asString.trim('/').split('/')
            var target: JsonElement = resource
            // an array's element by its index (e.g. /interfaces/0/ipAddress), an object's member by its key
            for (key in keys.dropLast(1)) target = if (target.isJsonArray) target.asJsonArray[key.toInt()] else target.asJsonObject.let { o -> o.get(key) ?: JsonObject().also { o.add(key, it) } }
            when (op.get("op").asString) {
                "add", "replace" -> target.asJsonObject.add(keys.last(), op.get("value"))
                "remove" -> target.asJsonObject.remove(keys.last())
                else -> return send(exchange, 400, """{"message":"unsupported operation"}""")
            }
        }
        val task = UUID.randomUUID().toString().also { tasks += it }
        if (path.endsWith("/selftest/v2/properties") && resource.get("startSelfTest")?.takeIf { it.isJsonPrimitive }?.asBoolean == true) {
            val selfTest = resource.getAsJsonObject("selfTest") ?: JsonObject().also { resource.add("selfTest", it) }
            selfTest.addProperty("selfTestStatus", "Running")
            selftestRuns[task] = path
        }
        resources[path] = resource.toString()
        keepClock(path, resources.getValue(path))
        send(exchange, 200, """{"taskId":"$task"}""")
    }

    /** JSON Patch "copy": the element at [from] (objects by key, arrays by index) to [path] ("-" appends to an array). */
    private fun copy(resource: JsonObject, from: String, path: String) {
        fun JsonElement.child(key: String): JsonElement = if (isJsonArray) asJsonArray[key.toInt()] else asJsonObject[key]
        val value = from.trim('/').split('/').fold(resource as JsonElement) { element, key -> element.child(key) }.deepCopy()
        val keys = path.trim('/').split('/')
        val parent = keys.dropLast(1).fold(resource as JsonElement) { element, key -> element.child(key) }
        when {
            parent.isJsonObject -> parent.asJsonObject.add(keys.last(), value)
            keys.last() == "-" -> parent.asJsonArray.add(value)
            else -> parent.asJsonArray.set(keys.last().toInt(), value)
        }
    }

    /**
     * Writes the device's local administrator (the local-admin/v2 properties' "user": userName,
     * password, cultureName): a device that has one takes another only with its password as
     * "oldPassword" (else 401). The user can log in at the token endpoint from then on; the properties
     * keep the user without its passwords. Answers the task that applied it.
     */
    private fun putLocalAdmin(exchange: HttpExchange, path: String) {
        val user = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject.getAsJsonObject("user")
        val name = user?.get("userName")?.asString.orEmpty()
        val password = user?.get("password")?.asString.orEmpty()
        if (name.isBlank() || password.isBlank()) return send(exchange, 400, """{"message":"user name and password are required"}""")
        val current = resources[path]?.let { JsonParser.parseString(it).asJsonObject.getAsJsonObject("user")?.get("userName")?.asString }
        if (current != null && users[current] != user.get("oldPassword")?.asString) return send(exchange, 401, """{"message":"wrong password"}""")
        current?.let { users.remove(it) }
        putUser(name, password)
        resources[path] = JsonObject().apply { add("user", user.deepCopy().apply { remove("password"); remove("oldPassword") }) }.toString()
        send(exchange, 200, """{"taskId":"${UUID.randomUUID().toString().also { tasks += it }}"}""")
    }

    /** Runs the self-test started at [path]: measures each subtest, stores the results and ends the run. */
    private fun runSelftest(path: String) {
        val resource = JsonParser.parseString(resources[path] ?: return).asJsonObject
        val now = java.time.LocalDateTime.now().withNano(0).toString()
        val results = JsonArray()
        for (subtest in selftestSubtests.toList()) {
            results.add(JsonObject().apply {
                addProperty("subtestName", subtest.name)
                add("measuredValue", JsonObject().apply { addProperty("unit", subtest.unit); addProperty("value", subtest.measured) })
                add("normValue", JsonObject().apply { addProperty("unit", subtest.unit); addProperty("value", subtest.norm) })
                addProperty("disconnectionTimeInSeconds", subtest.disconnectionTimeInSeconds)
                val passed = Math.abs(subtest.measured - subtest.norm) <= Math.abs(subtest.norm) * 0.05
                addProperty("testOutcomeTagName", if (passed) "EVTSLFTSTGOOD" else "EVTSLFTSTBAD")
                addProperty("timestamp", now)
            })
        }
        resource.add("selfTest", JsonObject().apply {
            addProperty("selfTestStatus", "Done")
            add("selfTestResults", results)
            addProperty("timestamp", now)
        })
        resource.addProperty("startSelfTest", false)
        resources[path] = resource.toString()
    }

    /** The update's state; reading it moves a running update on by one step (the last one: the restart). */
    private fun updateState(exchange: HttpExchange) {
        if (restarted) return send(exchange, 401, """{"message":"unknown session"}""")
        updateSteps.poll()?.let { step ->
            if (step == "RESTART") restart() else updateState = step
        }
        val susyIds = firmwareSusyIds.joinToString(",") { "\"$it\"" }
        send(exchange, 200, """{"maxSize":${64 * 1024 * 1024},"state":"$updateState","susyId":[$susyIds]}""")
    }

    /** Takes an update file (multipart part "updateFile") whose header names one of the device's SuSy ids. */
    private fun uploadUpdate(exchange: HttpExchange) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        val body = exchange.requestBody.readBytes()
        val file = boundary?.takeIf { it.isNotEmpty() }?.let { multipartFile(body, it) }
            ?: return send(exchange, 400, """{"message":"no file"}""")
        val header = UpdateHeader.read(file)
        if (header == null || header.susyId.toString() !in firmwareSusyIds) {
            return send(exchange, 400, """{"message":"not an update file for this device"}""")
        }
        firmwareUpload = file
        updateState = "UPD_RUNNING"
        updateSteps.clear()
        updateSteps.addAll(listOf("UPD_RUNNING", "UPD_WAIT_FOR_IMMEDIATE_REBOOT", "RESTART"))
        send(exchange, 200, "{}")
    }

    /** The restart after the installation: the uploaded file's version is the device's firmware version now. */
    private fun restart() {
        val version = firmwareUpload?.let { UpdateHeader.read(it) }?.version
        val info = resources[deviceInfoPath]?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        info.addProperty("firmwareVersion", version)
        resources[deviceInfoPath] = info.toString()
        updateState = "UPD_IDLE"
        restarted = true
        accessTokens.clear()
    }

    /** The content of the multipart part named "updateFile". */
    private fun multipartFile(body: ByteArray, boundary: String): ByteArray? {
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { "name=\"updateFile\"" in it.substringBefore("\r\n\r\n") } ?: return null
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return content.toByteArray(Charsets.ISO_8859_1)
    }

    /**
     * The header of an update file: 8 bytes whose last 4 hold the header's length (little-endian),
     * the header (its text names the version, e.g. 2.13.4.R), then 8 bytes whose last 2 hold the
     * SuSy id of the device type (little-endian).
     */
    class UpdateHeader(val version: String?, val susyId: Int) {
        companion object {
            fun read(file: ByteArray): UpdateHeader? {
                if (file.size < 16) return null
                val buffer = java.nio.ByteBuffer.wrap(file).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                val length = buffer.getInt(4)
                if (length < 0 || 16 + length > file.size) return null
                val text = String(file, 8, length, Charsets.ISO_8859_1)
                val version = Regex("""\d{1,2}\.\d{1,2}\.\d{1,2}\.[ABENRS]""").find(text)?.value
                return UpdateHeader(version, buffer.getShort(8 + length + 6).toInt())
            }

            /** An update file for [susyId] with [version] in its header. */
            fun write(version: String, susyId: Int): ByteArray {
                val text = "UPD;$version;".toByteArray(Charsets.ISO_8859_1)
                return java.nio.ByteBuffer.allocate(16 + text.size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                    .putInt(0x21445055).putInt(text.size).put(text).putInt(0).putShort(0).putShort(susyId.toShort()).array()
            }
        }
    }

    private fun token(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val ok = when (form["grant_type"]) {
            "password" -> form["username"]?.let { users[it] } == form["password"] && form["password"] != null
            "refresh_token" -> form["refresh_token"] in refreshTokens
            else -> false
        }
        if (!ok) return send(exchange, 401, """{"error":"invalid_grant"}""")
        val refresh = UUID.randomUUID().toString().also { refreshTokens += it }
        val access = UUID.randomUUID().toString().also { accessTokens += it }
        send(exchange, 200, """{"access_token":"$access","refresh_token":"$refresh","token_type":"Bearer","expires_in":300}""")
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)

    private companion object {
        const val SYSTEM_TIME = "/system-time/v2/properties"
        const val WLAN = "/network-wlan/v2/properties"
        const val LOCAL_ADMIN = "/local-admin/v2/properties"
        const val SD2P_SERVER = "/sd2p-server/v1/properties"
    }
}
