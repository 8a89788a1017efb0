/*
 * Stands in for the backend's resources service as the SDK's ResourceApiService calls it: the
 * documents (GET resources/v1/documents/{type}?culture=&scope=&type=, answering the ApiDocument
 * JSON) and the app feature list (GET resources/v1/appFeatureList?scope=&country=). A plain working
 * replacement on 127.0.0.1 that serves the documents and features it is given, per type and
 * culture, and answers 404 with an ApiError body for any other. Used by the tests; point the app
 * at it with the mock backend (environment 2) and the system property installer.mock.url = baseUrl.
 */
package de.telnevio.stubs.resources

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class ResourcesServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Documents: "type|culture" -> HTML content. */
    private val documents = ConcurrentHashMap<String, String>()

    /** Enabled features: country -> feature names. */
    private val features = ConcurrentHashMap<String, List<String>>()

    /** Every request's path and query, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun putDocument(type: String, culture: String, html: String) { documents["$type|$culture"] = html }

    fun putFeatures(country: String, names: List<String>) { features[country] = names }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        requests += path + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
        val documentPrefix = "/resources/v1/documents/"
        when {
            exchange.requestMethod == "GET" && path.startsWith(documentPrefix) -> {
                val type = path.removePrefix(documentPrefix)
                val culture = query["culture"].orEmpty()
                val content = documents["$type|$culture"]
                if (content == null) notFound(exchange, "no document $type for $culture")
                else send(exchange, 200, """{"type":${json(type)},"scope":${json(query["scope"].orEmpty())},"content":${json(content)},"cultureName":${json(culture)},"version":"1"}""")
            }
            exchange.requestMethod == "GET" && path == "/resources/v1/appFeatureList" -> {
                val names = features[query["country"].orEmpty()]
                if (names == null) notFound(exchange, "no features for ${query["country"]}")
                else send(exchange, 200, names.joinToString(",", "[", "]") { json(it) })
            }
            else -> notFound(exchange, "not found")
        }
    }

    private fun notFound(exchange: HttpExchange, message: String) =
        send(exchange, 404, """{"code":"404","message":${json(message)}}""")

    private fun json(s: String): String = buildString {
        append('"')
        s.forEach { c ->
            when (c) {
                '"' -> append("\\\""); '\\' -> append("\\\\"); '\n' -> append("\\n"); '\r' -> append("\\r"); '\t' -> append("\\t")
                else -> if (c < ' ') append("\\u%04x".format(c.code)) else append(c)
            }
        }
        append('"')
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
