/*
 * Stands in for the cloud backend that the app's services call: the SDK's Retrofit services
 * (de/telnevio/sdk/rest: monitoring, live, products, resources, planning, commissioning, users,
 * ... under one base URL) and the ApiClient services (de/telnevio/apps/android/api, app/api*:
 * <mock address>/<service>/<path>). A plain working replacement on 127.0.0.1: a store of JSON
 * resources keyed by their path, filled from backend-seed.json, that keeps in memory what the app
 * sends (POST adds to a collection with a new id, PUT replaces, PATCH merges, DELETE removes) and
 * answers GETs from it; the planning service's profitability calculation is answered from the sent
 * request by a plain formula (see calculate). Optionally the sign-in stand-in (SignInServer)
 * answers the sign-in paths on the same address, as the mock backend has both. Used by the tests
 * (point the app at it with the mock backend, environment 2, and the system property
 * installer.mock.url = baseUrl) and by main() for a manual run.
 */
package de.telnevio.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import de.telnevio.stubs.signin.SignInServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicLong

class BackendServer(
    /** Initial content: resource path -> JSON (see backend-seed.json). */
    seed: JsonObject = loadSeed(),
    /** Answers the sign-in paths (…/protocol/openid-connect/…) when given. */
    private val signIn: SignInServer? = null,
    port: Int = 0,
) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The resources: normalized path (no leading/trailing slash, no query) -> JSON. */
    private val store = HashMap<String, JsonElement>()
    private val nextId = AtomicLong(9000)

    /** Every request as "METHOD /path?query", in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The base URL of the mock backend (the SDK's base URL; ApiClient services are path prefixes of it). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        seed.entrySet().forEach { (path, value) -> store[normalize(path)] = value.deepCopy() }
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** Puts [json] at [path] (as a PUT would): for content a test needs beyond the seed. */
    @Synchronized
    fun put(path: String, json: String) {
        put(normalize(path), JsonParser.parseString(json))
    }

    /** Path prefix -> the bearer token that requests under it must carry (else 401). */
    private val guarded = HashMap<String, String>()

    /** Requests under [prefix] are answered 401 unless signed in with [token] (as the product service does). */
    @Synchronized
    fun requireToken(prefix: String, token: String) {
        guarded[normalize(prefix)] = token
    }

    /** The resource at [path] as the app left it, or null. */
    @Synchronized
    fun resource(path: String): JsonElement? = store[normalize(path)]?.deepCopy()

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests += exchange.requestMethod + " " + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
        if (signIn != null && "/protocol/openid-connect/" in uri.rawPath) {
            signIn.handle(exchange)
            return
        }
        val path = normalize(uri.rawPath)
        val query = parseQuery(uri.rawQuery.orEmpty())
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val (code, answer) = synchronized(this) {
            val token = guarded.entries.firstOrNull { path.startsWith(it.key) }?.value
            if (token != null && exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") 401 to error(401, "Not signed in")
            else when (exchange.requestMethod) {
                "GET" -> get(path, query)
                "POST" -> if (path == "planning/v2/profitability/calculation") calculate(path, parseBody(body, contentType).asJsonObject)
                    else if (path.endsWith("pre-registrations/check")) checkPreRegistration(path, parseBody(body, contentType))
                    else if (path.endsWith("users/check")) checkUser(path, parseBody(body, contentType))
                    else if (path.endsWith("commissioning/v1/plants") && parseBody(body, contentType).let { it.isJsonObject && it.asJsonObject.has("preRegistration") })
                        createPlant(path, parseBody(body, contentType).asJsonObject)
                    else post(path, parseBody(body, contentType))
                "PUT" -> put(path, parseBody(body, contentType))
                "PATCH" -> patch(path, parseBody(body, contentType))
                "DELETE" -> delete(path)
                else -> 405 to error(405, "Method not allowed")
            }
        }
        // A created element's address, as the planning service gives a new project or image.
        if (exchange.requestMethod == "POST" && code == 201 && answer is JsonObject) answer.string(idKeyOf(null, answer))
            ?.let { exchange.responseHeaders.add("Location", "$baseUrl$path/$it") }
        send(exchange, code, answer)
    }

    /**
     * The commissioning service's pre-registration check: the sent check is kept at [path]; the
     * answer comes from the pre-registrations kept beside it (…/pre-registrations, each with its
     * "devices" and "automaticUpdateAvailable"): the one that lists a sent device (same product
     * identification code and registration identifier), else 404. One that keeps a "plantPassword"
     * is trusted only when the check sends that password.
     */
    private fun checkPreRegistration(path: String, sent: JsonElement): Pair<Int, JsonElement?> {
        store[path] = sent
        val wanted = sent.asJsonObject.getAsJsonArray("preRegistrationCheckDevices")?.map { it.asJsonObject } ?: emptyList()
        fun JsonObject.key() = string("productIdentificationCode") to string("registrationIdentifier")
        val found = store[path.substringBeforeLast('/')]?.let { listIn(it) }?.map { it.asJsonObject }?.firstOrNull { reg ->
            reg.getAsJsonArray("devices")?.any { d -> wanted.any { it.key() == d.asJsonObject.key() } } == true
        } ?: return 404 to error(404, "No pre-registration lists these devices")
        // trusted unless the pre-registration keeps a plant password that the check did not send
        val trusted = found.get("plantPassword")?.asString.let { it == null || it == sent.asJsonObject.get("plantPassword")?.takeIf { p -> !p.isJsonNull }?.asString }
        return 200 to JsonObject().apply {
            add("automaticUpdateAvailable", found.get("automaticUpdateAvailable") ?: JsonPrimitive(false))
            add("trusted", JsonPrimitive(trusted))
        }
    }

    /**
     * The planning service's profitability calculation: the sent request is kept at [path]; the answer
     * follows from it by a plain formula. 1 kWp per 5 m² of the roofs, 1000 kWh a year per kWp; a
     * quarter of that used on site (40 % with storage), at most the annual consumption; the rest fed
     * in at the feed-in tariff, the part used on site saving the electricity tariff; 0.4 kg CO2 per kWh.
     */
    private fun calculate(path: String, sent: JsonObject): Pair<Int, JsonElement?> {
        store[path] = sent
        val peakPower = sent.getAsJsonArray("roofAreas").sumOf { it.asJsonObject.get("area").asDouble } / 5
        val energy = peakPower * 1000
        val consumption = sent.getAsJsonObject("consumptionDetails")
        val annual = consumption.get("annualConsumption").asDouble
        val selfConsumption = minOf(annual, energy * if (sent.get("batteryAvailable").asBoolean) 0.4 else 0.25)
        val remuneration = (energy - selfConsumption) * consumption.get("feedInTariff").asDouble
        val costSavings = selfConsumption * consumption.get("electricityTariff").asDouble
        return 200 to JsonObject().apply {
            addProperty("peakPower", peakPower)
            addProperty("annualSavings", costSavings + remuneration)
            addProperty("annualElectricityCostSavings", costSavings)
            addProperty("annualCo2Avoidance", energy * 0.4)
            addProperty("selfSufficiencyQuota", if (annual > 0) selfConsumption / annual else 0.0)
            addProperty("annualFeedInRemuneration", remuneration)
            addProperty("selfConsumption", selfConsumption)
            addProperty("gridFeedIn", energy - selfConsumption)
            addProperty("purchasedElectricity", annual - selfConsumption)
        }
    }

    /**
     * The commissioning service's check of an e-mail (the registration's owner step): the sent check
     * ({"eMail": …}) is kept at [path]; the answer is the portal user kept beside it (…/users) whose
     * "identifier" is that e-mail (letter case aside), else 404.
     */
    private fun checkUser(path: String, sent: JsonElement): Pair<Int, JsonElement?> {
        store[path] = sent
        val email = sent.asJsonObject.string("eMail")
        val found = store[path.substringBeforeLast('/')]?.let { listIn(it) }?.map { it.asJsonObject }
            ?.firstOrNull { it.string("identifier").equals(email, ignoreCase = true) }
        return if (found == null) 404 to error(404, "No user $email") else 200 to found.deepCopy()
    }

    /**
     * The commissioning service's plant creation (the portal registration's active power step): the sent
     * plant is kept in [path] with a new "plantId" (and at path/<plantId>); the answer is that id.
     */
    private fun createPlant(path: String, sent: JsonObject): Pair<Int, JsonElement?> {
        sent.add("plantId", JsonPrimitive(nextId.incrementAndGet().toString()))
        val (code, _) = post(path, sent)
        return code to JsonObject().apply { add("plantId", sent.get("plantId")) }
    }

    // ---- GET ----------------------------------------------------------------------------

    private fun get(path: String, query: Map<String, String>): Pair<Int, JsonElement?> {
        val value = store[path] ?: elementOfParent(path)?.second ?: return 404 to error(404, "No resource $path")
        val selected = select(path, value.deepCopy(), query) ?: return 404 to error(404, "No resource $path for $query")
        return 200 to selected
    }

    /**
     * The few lists that the services ask for with query parameters: the plant search
     * (monitoring/v1/plants?filter=…), documents by culture/scope/type, and in any list of objects,
     * a query parameter named like a field of the elements keeps the elements with that value.
     */
    private fun select(path: String, value: JsonElement, query: Map<String, String>): JsonElement? {
        if (path.endsWith("/plants") && value.isJsonObject && query["filter"].orEmpty().isNotBlank()) {
            val text = query.getValue("filter").lowercase()
            val plants = value.asJsonObject.getAsJsonArray("plants") ?: return value
            val kept = plants.filter { plant ->
                listOf("plantId", "name", "description").any { key ->
                    plant.asJsonObject.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.lowercase()?.contains(text) == true
                }
            }
            value.asJsonObject.add("plants", JsonArray().apply { kept.forEach { add(it) } })
            return value
        }
        if (path.startsWith("resources/v1/documents/") && value.isJsonArray) {
            // One document per request: the one of the asked culture, scope and type (the culture
            // falls back to the language, then to the first document of that scope and type).
            val docs = value.asJsonArray.map { it.asJsonObject }.filter { doc ->
                listOf("scope", "type").all { key -> query[key] == null || doc.string(key).equals(query[key], true) }
            }
            val culture = query["culture"].orEmpty()
            return docs.firstOrNull { it.string("cultureName").equals(culture, true) }
                ?: docs.firstOrNull { it.string("cultureName")?.substringBefore('-').equals(culture.substringBefore('-'), true) }
                ?: docs.firstOrNull()
        }
        val list = listIn(value) ?: return value
        val filters = query.filterKeys { key -> list.any { it.isJsonObject && it.asJsonObject.has(key) } }
        if (filters.isEmpty()) return value
        val kept = JsonArray()
        list.filter { element ->
            filters.all { (key, wanted) -> element.isJsonObject && element.asJsonObject.string(key).equals(wanted, true) }
        }.forEach { kept.add(it) }
        if (value.isJsonArray) return kept
        value.asJsonObject.entrySet().first { it.value.isJsonArray }.setValue(kept)
        return value
    }

    // ---- POST / PUT / PATCH / DELETE -------------------------------------------------------

    /**
     * Adds the sent object to the collection at [path] (an array, or the one array of an object
     * such as {"plants": […]}), giving it an id when it has none, and keeps it at path/id too.
     */
    private fun post(path: String, sent: JsonElement): Pair<Int, JsonElement?> {
        val collection = store[path]
        val list = collection?.let { listIn(it) }
        if (collection != null && list == null) {
            // A single resource: a POST replaces it (as the properties endpoints are used).
            store[path] = sent
            return 200 to sent
        }
        if (!sent.isJsonObject) {
            store.getOrPut(path) { JsonArray() }.let { listIn(it) }?.add(sent)
            return 201 to sent
        }
        val element = sent.asJsonObject
        val idKey = idKeyOf(list, element)
        if (!element.has(idKey) || element.get(idKey).isJsonNull) {
            element.add(idKey, newId(list, idKey))
        }
        if (list == null) store[path] = JsonArray().apply { add(element) } else list.add(element)
        store["$path/${element.get(idKey).asString}"] = element
        return 201 to element
    }

    private fun put(path: String, sent: JsonElement): Pair<Int, JsonElement?> {
        store[path] = sent
        replaceInParent(path, sent)
        return 200 to sent
    }

    private fun patch(path: String, sent: JsonElement): Pair<Int, JsonElement?> {
        val current = store[path] ?: elementOfParent(path)?.second ?: return 404 to error(404, "No resource $path")
        val merged = if (current.isJsonObject && sent.isJsonObject) merge(current.asJsonObject, sent.asJsonObject) else sent
        store[path] = merged
        replaceInParent(path, merged)
        return 200 to merged
    }

    private fun delete(path: String): Pair<Int, JsonElement?> {
        val removed = store.remove(path)
        val inParent = elementOfParent(path)
        inParent?.let { (list, element) -> list.remove(element) }
        return if (removed != null || inParent != null) 204 to null else 404 to error(404, "No resource $path")
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The array a resource holds: itself, or the only array field of an object. */
    private fun listIn(value: JsonElement): JsonArray? = when {
        value.isJsonArray -> value.asJsonArray
        value.isJsonObject -> value.asJsonObject.entrySet().map { it.value }.filter { it.isJsonArray }
            .singleOrNull()?.asJsonArray
        else -> null
    }

    /** For path = parent/id: the parent's list and its element with that id. */
    private fun elementOfParent(path: String): Pair<JsonArray, JsonElement>? {
        val id = path.substringAfterLast('/', "")
        val list = store[path.substringBeforeLast('/', "")]?.let { listIn(it) } ?: return null
        val element = list.firstOrNull { element ->
            element.isJsonObject && idKeyOf(list, element.asJsonObject).let { element.asJsonObject.string(it) == id }
        } ?: return null
        return list to element
    }

    private fun replaceInParent(path: String, value: JsonElement) {
        val (list, old) = elementOfParent(path) ?: return
        list.set(list.indexOf(old), value)
    }

    /** The id field of a collection's elements: "id", else the first field ending in "Id". */
    private fun idKeyOf(list: JsonArray?, sample: JsonObject): String {
        val keys = (list?.firstOrNull { it.isJsonObject }?.asJsonObject ?: sample).keySet()
        return keys.firstOrNull { it == "id" } ?: keys.firstOrNull { it.endsWith("Id") } ?: "id"
    }

    /**
     * A new id in the form of the collection's ids: a number, a string of digits, or else a
     * string "id-<n>".
     */
    private fun newId(list: JsonArray?, idKey: String): JsonPrimitive {
        val ids = list?.mapNotNull { (it as? JsonObject)?.get(idKey)?.takeIf { id -> id.isJsonPrimitive } }.orEmpty()
        val n = nextId.incrementAndGet()
        return when {
            ids.isNotEmpty() && ids.all { it.asJsonPrimitive.isNumber } -> JsonPrimitive(n)
            ids.isNotEmpty() && ids.all { it.asString.all(Char::isDigit) } -> JsonPrimitive(n.toString())
            else -> JsonPrimitive("id-$n")
        }
    }

    private fun merge(into: JsonObject, from: JsonObject): JsonObject {
        from.entrySet().forEach { (key, value) ->
            val current = into.get(key)
            if (current != null && current.isJsonObject && value.isJsonObject) merge(current.asJsonObject, value.asJsonObject)
            else into.add(key, value)
        }
        return into
    }

    /**
     * JSON bodies as they are; form bodies as an object of their fields (a multipart file field as
     * its file name, type and size); anything else as a string.
     */
    private fun parseBody(body: String, contentType: String): JsonElement = when {
        body.isBlank() -> JsonObject()
        contentType.startsWith("application/x-www-form-urlencoded") ->
            JsonObject().apply { parseQuery(body).forEach { (k, v) -> addProperty(k, v) } }
        contentType.startsWith("multipart/form-data") -> JsonObject().apply {
            body.split("--" + contentType.substringAfter("boundary=").trim('"')).drop(1).dropLast(1).forEach { part ->
                val (head, content) = part.removePrefix("\r\n").split("\r\n\r\n", limit = 2).let { it[0] to it.getOrElse(1) { "" }.removeSuffix("\r\n") }
                fun header(regex: String) = Regex(regex).find(head)?.groupValues?.get(1)
                val name = header("name=\"([^\"]*)\"") ?: return@forEach
                if ("filename=" !in head) addProperty(name, content)
                else add(name, JsonObject().apply {
                    addProperty("filename", header("filename=\"([^\"]*)\""))
                    addProperty("contentType", header("Content-Type: (\\S+)"))
                    addProperty("size", content.length)
                })
            }
        }
        else -> runCatching { JsonParser.parseString(body) }.getOrElse { JsonPrimitive(body) }
    }

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("code", code.toString())
        addProperty("message", message)
    }

    private fun send(exchange: HttpExchange, code: Int, json: JsonElement?) {
        if (json == null) {
            exchange.sendResponseHeaders(code, -1)
            return
        }
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)

    companion object {
        /**
         * The seed file next to this source (stubs/…/backend-seed.json, from the project
         * directory that Maven runs the tests in), or the file the system property
         * installer.backend.seed names.
         */
        fun loadSeed(): JsonObject {
            val file = File(System.getProperty("installer.backend.seed") ?: "stubs/server/de/telnevio/stubs/backend/backend-seed.json")
            return JsonParser.parseString(file.readText()).asJsonObject
        }

        /**
         * The ApiClient services name some services differently from the SDK ones (product/v1
         * and products/v1); both reach the same resources.
         */
        private val serviceAliases = mapOf("product" to "products")

        /**
         * The resource key of a request path. On the mock address an ApiClient service is a path
         * prefix (<service>/<its path>), and a service whose own paths start with the service name
         * (users/v1/current under "users") arrives as users/users/v1/current: the repeated name
         * counts once, so the SDK and the ApiClient reach the same resource. Double slashes (an
         * empty service name) count as one.
         */
        fun normalize(rawPath: String): String {
            var segments = URLDecoder.decode(rawPath.substringBefore('?'), "UTF-8").split('/').filter { it.isNotEmpty() }
            if (segments.isEmpty()) return ""
            if (segments.size > 1 && segments[0] == segments[1]) segments = segments.drop(1)
            return (listOf(serviceAliases[segments[0]] ?: segments[0]) + segments.drop(1)).joinToString("/")
        }

        private fun parseQuery(encoded: String): Map<String, String> = encoded.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

        private fun JsonObject.string(key: String): String? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString
    }
}

/**
 * Runs the backend with the sign-in stand-in on 127.0.0.1 (port: first argument, default 8080)
 * until the process ends. Point the app at the printed address with the mock backend and
 * installer.mock.url.
 */
fun main(args: Array<String>) {
    val server = BackendServer(signIn = SignInServer(), port = args.firstOrNull()?.toInt() ?: 8080)
    println("Backend stand-in at ${server.baseUrl} (installer.mock.url=${server.baseUrl})")
}
