/*
 * Stands in for the backend's product service ("product", app.network.api2.ProductApi) that the
 * failure diagnosis, repair and documentation screens read: the detailed error of a product
 * (GET product/v1/{productId}/errors/{errorId}?language=). A plain working replacement on
 * 127.0.0.1 that serves the errors it is given, per product, error and language, to requests that
 * carry a bearer token it accepts; 401 without one, 404 with an ApiError body for unknown ones.
 * Point the app at it with the mock backend (environment 2) and installer.mock.url = baseUrl.
 */
package de.telnevio.stubs.product

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class ProductServer(private val acceptedToken: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** A product's error as the service describes it. */
    class ErrorInfo(val productName: String, val name: String, val description: String, val options: List<String>)

    /** "productId|errorId|language" -> error. */
    private val errors = ConcurrentHashMap<String, ErrorInfo>()

    /** Every request's path and query, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun putError(productId: Int, errorId: Int, language: String, error: ErrorInfo) {
        errors["$productId|$errorId|$language"] = error
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += path + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $acceptedToken") {
            return send(exchange, 401, """{"code":"401","message":"not signed in"}""")
        }
        val match = Regex("/product/v1/(\\d+)/errors/(\\d+)").matchEntire(path)
        if (exchange.requestMethod != "GET" || match == null) return send(exchange, 404, """{"code":"404","message":"not found"}""")
        val (productId, errorId) = match.destructured
        val error = errors["$productId|$errorId|${query["language"].orEmpty()}"]
            ?: return send(exchange, 404, """{"code":"404","message":"no error $errorId of product $productId"}""")
        send(
            exchange, 200,
            """{"product":{"name":${json(error.productName)},"productGroup":null,"productId":$productId,"susyId":null},""" +
                """"productErrorDetails":{"name":${json(error.name)},"description":${json(error.description)},"errorId":$errorId,""" +
                """"options":[${error.options.joinToString(",") { """{"message":${json(it)}}""" }}]}}""",
        )
    }

    private fun json(s: String): String =
        "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
