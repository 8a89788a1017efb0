/*
 * Stands in for the device being installed (the inverter's local API, which the app reaches on the
 * device's own Wi-Fi at https://192.168.12.3). A plain working stand-in on 127.0.0.1 so that the
 * installation flow can run in the tests; point the app at it with the system property
 * installer.device.url = baseUrl (app.connection.DeviceAddress).
 *
 * It answers what the installation screens call:
 * - GET  api/v1/system/status: the system status ({"bootStatus":...}), the connection check of
 *   app.connection.DeviceConnection; 503 while the device is "booting" ([booted] = false);
 * - POST api/v1/token: the device login (form grant_type=password with username/password, or
 *   grant_type=refresh_token), answering a token for the users it is given ([putUser]), 401 otherwise;
 * - GET/PUT/PATCH api/dt/...: digital-twin resources by path, from what the test puts ([put]) and
 *   what the app wrote last; 404 for others. A PATCH is a JSON Patch (RFC 6902: add, replace,
 *   remove) applied to the stored resource, answered with the id of the device task that applies it
 *   ({"taskId":...}); a device that refuses writes ([refusesWrites]) answers 500 and keeps the resource;
 * - GET api/dt/plants/{plant}/task-status/{taskId}: the status of a write's task (finished at once).
 * - GET/PATCH .../system-time/v2/properties of a component: the device's clock ({"time": epoch
 *   milliseconds}), [clockOffsetMs] off the host's clock; a PATCH of /time sets the clock.
 *
 * The self-test (selftest/v2 properties of a component): a write that sets "startSelfTest" starts
 * the device's self-test (status Running); the device runs it when its task is followed: each subtest
 * the test gives ([putSelftestSubtest]) is measured, passes when its measured value is within 5 % of
 * its norm value, and the resource then holds the results, the status Done and the time of the run.
 */
package de.telnevio.stubs.device

import com.google.gson.JsonArray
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

    private val tasks = ConcurrentHashMap.newKeySet<String>()

    /** How far the device's clock is off the host's (milliseconds); a write of its system time sets it. */
    @Volatile var clockOffsetMs: Long = 0

    /** A subtest of the device's self-test: what it measures at [measured] against its [norm]. */
    data class SelftestSubtest(val name: String, val unit: String, val norm: Double, val measured: Double, val disconnectionTimeInSeconds: Double)

    private val selftestSubtests = Collections.synchronizedList(mutableListOf<SelftestSubtest>())

    /** The self-test runs started (task id -> the self-test resource), run when their task is followed. */
    private val selftestRuns = ConcurrentHashMap<String, String>()

    /** A subtest the device's self-test measures. */
    fun putSelftestSubtest(subtest: SelftestSubtest) { selftestSubtests += subtest }

    /** Every request as "METHOD path", in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** Serves [json] at [path] (e.g. "api/dt/plants/p1/components/d1/device-info/v1/properties"). */
    fun put(path: String, json: String) { resources[path.trimStart('/')] = json }

    /** A device user the token endpoint accepts. */
    fun putUser(username: String, password: String) { users[username] = password }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val method = exchange.requestMethod
        requests += "$method /$path"
        when {
            method == "GET" && path == "api/v1/system/status" ->
                if (booted) send(exchange, 200, """{"bootStatus":{"isBootCompleted":true}}""")
                else send(exchange, 503, """{"bootStatus":{"isBootCompleted":false}}""")
            method == "POST" && path == "api/v1/token" -> token(exchange)
            // the plant the device belongs to (its DC input, peak power, time zone), as put
            method == "GET" && path.startsWith("api/v1/plants/") ->
                resources[path]?.let { send(exchange, 200, it) } ?: send(exchange, 404, """{"message":"not found"}""")
            path.startsWith("api/dt/") && method == "GET" && "/task-status/" in path ->
                if (path.substringAfterLast('/').also { id -> selftestRuns.remove(id)?.let(::runSelftest) } in tasks) send(exchange, 200, """{"completed":true,"outcome":"Success"}""")
                else send(exchange, 404, """{"message":"no such task"}""")
            path.endsWith("/system-time/v2/properties") && method == "GET" ->
                send(exchange, 200, """{"time":${System.currentTimeMillis() + clockOffsetMs}}""")
            path.startsWith("api/dt/") && method == "GET" ->
                resources[path]?.let { send(exchange, 200, it) } ?: send(exchange, 404, """{"message":"not found"}""")
            path.startsWith("api/dt/") && (method == "PUT" || method == "PATCH") && refusesWrites ->
                send(exchange, 500, """{"message":"the device did not take the setting"}""")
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
        val clock = path.endsWith("/system-time/v2/properties")
        val current = resources[path] ?: (if (clock) "{}" else return send(exchange, 404, """{"message":"not found"}"""))
        val resource = JsonParser.parseString(current).asJsonObject
        val operations = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        for (operation in if (operations.isJsonArray) operations.asJsonArray else JsonArray().apply { add(operations) }) {
            val op = operation.asJsonObject
            val keys = op.get("path").asString.trim('/').split('/')
            var target: JsonObject = resource
            for (key in keys.dropLast(1)) target = target.getAsJsonObject(key) ?: JsonObject().also { target.add(key, it) }
            when (op.get("op").asString) {
                "add", "replace" -> target.add(keys.last(), op.get("value"))
                "remove" -> target.remove(keys.last())
                else -> return send(exchange, 400, """{"message":"unsupported operation"}""")
            }
        }
        val task = UUID.randomUUID().toString().also { tasks += it }
        if (path.endsWith("/selftest/v2/properties") && resource.get("startSelfTest")?.takeIf { it.isJsonPrimitive }?.asBoolean == true) {
            val selfTest = resource.getAsJsonObject("selfTest") ?: JsonObject().also { resource.add("selfTest", it) }
            selfTest.addProperty("selfTestStatus", "Running")
            selftestRuns[task] = path
        }
        if (clock) resource.get("time")?.asLong?.let { clockOffsetMs = it - System.currentTimeMillis() } else resources[path] = resource.toString()
        send(exchange, 200, """{"taskId":"$task"}""")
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
        send(exchange, 200, """{"access_token":"${UUID.randomUUID()}","refresh_token":"$refresh","token_type":"Bearer","expires_in":300}""")
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
