/*
 * Stands in for the OpenID Connect sign-in server of the backend (realm "SMA"): the sign-in page
 * (auth), the token endpoint (grant types authorization_code, refresh_token and, for the SDK's
 * classic login, password) and logout, as
 * auth2.AuthService and AuthActivity call them. A plain working replacement on 127.0.0.1: it
 * signs in every user who reaches the sign-in page, keeps the tokens it issued in memory and
 * accepts only those. Used by the tests; point the app at it with the mock backend (environment
 * 2) and the system property installer.mock.url = baseUrl.
 */
package de.telnevio.stubs.signin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SignInServer(
    /** Lifetime of an access token, seconds. */
    private val accessLifetime: Long = 300,
    /** Lifetime of a refresh token, seconds; 0 = offline token that does not expire. */
    private val refreshLifetime: Long = 0,
    /** The accounts of the password grant (the classic login): user name -> password. */
    private val accounts: Map<String, String> = mapOf("installer@example.com" to "installer"),
    /** The access token each grant issues (a test that guards a service with one names it here). */
    private val newAccessToken: () -> String = { UUID.randomUUID().toString() },
) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Authorization codes handed out by the sign-in page and not yet exchanged: code -> user. */
    private val codes = ConcurrentHashMap<String, String>()

    /** The redirect_uri each code was handed out for: its exchange must name the same. */
    private val codeRedirects = ConcurrentHashMap<String, String>()

    /** Valid refresh tokens: token -> user. */
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** Every request's path, in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The base URL the mock backend builds on (its services are path prefixes). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** A session as a completed sign-in of [user] leaves it; returns its refresh token. */
    fun signIn(user: String): String = UUID.randomUUID().toString().also { refreshTokens[it] = user }

    fun isSignedIn(refreshToken: String): Boolean = refreshTokens.containsKey(refreshToken)

    fun handle(exchange: HttpExchange) {
        // The SDK's token URL ends in a slash.
        val path = exchange.requestURI.path.trimEnd('/')
        requests += path
        when {
            path.endsWith("/protocol/openid-connect/auth") && exchange.requestMethod == "GET" -> authPage(exchange)
            path.endsWith("/protocol/openid-connect/token") && exchange.requestMethod == "POST" -> token(exchange)
            path.endsWith("/protocol/openid-connect/logout") && exchange.requestMethod == "POST" -> logout(exchange)
            else -> send(exchange, 404, """{"error":"not_found"}""")
        }
    }

    /** The sign-in page: signs the user in and sends the browser back to redirect_uri with code and state. */
    private fun authPage(exchange: HttpExchange) {
        val query = parse(exchange.requestURI.rawQuery.orEmpty())
        val redirect = query["redirect_uri"]
        if (query["response_type"] != "code" || redirect == null) {
            send(exchange, 400, """{"error":"invalid_request"}""")
            return
        }
        val code = UUID.randomUUID().toString()
        codes[code] = query["login_hint"] ?: "installer"
        codeRedirects[code] = redirect
        val location = redirect + (if ('?' in redirect) "&" else "?") +
            "code=" + URLEncoder.encode(code, "UTF-8") + "&state=" + URLEncoder.encode(query["state"].orEmpty(), "UTF-8")
        exchange.responseHeaders.add("Location", location)
        exchange.sendResponseHeaders(302, -1)
    }

    private fun token(exchange: HttpExchange) {
        val form = parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val user = when (form["grant_type"]) {
            "authorization_code" -> form["code"]?.let { codes.remove(it) }?.takeIf { codeRedirects.remove(form["code"]) == form["redirect_uri"] }
            // A refresh token is used once: the answer carries its successor.
            "refresh_token" -> form["refresh_token"]?.let { refreshTokens.remove(it) }
            "password" -> form["username"]?.takeIf { accounts[it] != null && accounts[it] == form["password"] }
            else -> null
        }
        if (user == null) {
            send(exchange, 400, """{"error":"invalid_grant","error_description":"Token is not active"}""")
            return
        }
        val refreshToken = signIn(user)
        val accessToken = newAccessToken()
        send(
            exchange, 200,
            """{"access_token":"$accessToken","expires_in":$accessLifetime,"refresh_token":"$refreshToken",""" +
                """"refresh_expires_in":$refreshLifetime,"token_type":"Bearer"}""",
        )
    }

    private fun logout(exchange: HttpExchange) {
        val form = parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        if (form["refresh_token"]?.let { refreshTokens.remove(it) } != null) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            send(exchange, 400, """{"error":"invalid_grant"}""")
        }
    }

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(encoded: String): Map<String, String> = encoded.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    override fun close() = server.stop(0)
}
