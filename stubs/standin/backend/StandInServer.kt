// Stand-in for the app's backend, the server behind network/NetworkModule's base URL
// (https://api.app.example/v1/api/) that api/*.kt call, and for its upload storage (the Qiniu
// bucket that common/qiniuInfo points at). It can't be had here, so this small HTTP server on the
// loopback answers every endpoint in the envelope {code, data, message} (1 success, 20001 token
// expired or unknown, else an error whose message the app shows) from State, which starts from
// seed.json beside it. Start it in-process from a run or test:
//     val server = StandInServer().start(); System.setProperty("app.api.baseUrl", server.baseUrl)
// or from main (optional argument: the port). SMS codes are random: read them with lastCode(tel).
// Orders stay unpaid unless a test calls markPaid(orderId).
package standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.MessageDigest

class StandInServer(seed: String = "seed.json") {
    val state = State.load(seed)
    private val routes = routes()
    private var http: HttpServer? = null

    /** http://host:port of the running server. */
    val origin: String
        get() = http!!.address.let { a ->
            val host = a.address.hostAddress.let { if (a.address is Inet6Address) "[$it]" else it }
            "http://$host:${a.port}"
        }

    /** The base URL the app's Retrofit client takes, in the form of the real one. */
    val baseUrl: String get() = "$origin$API"

    /** Listens on the loopback (or the host in System property standin.host); port 0 picks a free one. */
    fun start(port: Int = 0): StandInServer {
        val host = System.getProperty("standin.host")?.let(InetAddress::getByName) ?: InetAddress.getLoopbackAddress()
        http = HttpServer.create(InetSocketAddress(host, port), 0).apply {
            createContext("/") { serve(it) }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The last SMS code sent to this phone number, as the phone would receive it. */
    fun lastCode(tel: String): String? = synchronized(state) { state.lastCodes[tel] }

    /** Marks an unpaid order paid, as the payment channel's notice would. */
    fun markPaid(orderId: String) = synchronized(state) { state.markPaid(orderId) }

    private fun serve(ex: HttpExchange) = ex.use {
        try {
            val path = ex.requestURI.rawPath
            when {
                path.startsWith(API) -> api(ex, path.removePrefix(API))
                path.startsWith(FILES) && ex.requestMethod == "GET" -> {
                    val key = URLDecoder.decode(path.removePrefix(FILES), "UTF-8")
                    val bytes = synchronized(state) { state.files[key] }
                    if (bytes == null) send(ex, 404, "text/plain", "no such file".toByteArray())
                    else send(ex, 200, URLConnection.guessContentTypeFromName(key) ?: "application/octet-stream", bytes)
                }
                path == "/" && ex.requestMethod == "POST" -> upload(ex)
                else -> send(ex, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            json(ex, 500, mapOf("code" to 500, "data" to null, "message" to e.toString()))
        }
    }

    private fun api(ex: HttpExchange, rel: String) {
        val segments = rel.split("/")
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.match(segments) != null }
            ?: return json(ex, 404, mapOf("code" to 404, "data" to null, "message" to "接口不存在"))
        val form = ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
        val params = decode(ex.requestURI.rawQuery) +
            (if (form) decode(String(ex.requestBody.readBytes(), Charsets.UTF_8)) else mapOf()) + route.match(segments)!!
        val reply = synchronized(state) {
            try {
                val session = ex.requestHeaders.getFirst("token")?.let { state.sessions[it] }
                    ?.takeIf { it.expires > now() && (it.role == "teacher" || it.id in state.parents) }
                if (route.role != null && (session == null || route.role != "any" && route.role != session.role))
                    mapOf("code" to 20001, "data" to null, "message" to "登录已失效，请重新登录")
                else mapOf("code" to 1, "data" to route.handle(Call(this, state, params, ex.requestHeaders, session)), "message" to "success")
            } catch (e: ApiError) {
                mapOf("code" to e.code, "data" to null, "message" to e.message)
            }
        }
        json(ex, 200, reply)
    }

    /** A Qiniu form upload: multipart fields token, key (optional) and file; answers {key, hash}. */
    private fun upload(ex: HttpExchange) {
        val parts = multipart(ex)
        val token = parts["token"]?.let { String(it, Charsets.UTF_8) }
        val bytes = parts["file"]
        // Any token found in uploadTokens whose time has not passed is accepted here, whereas
        // Qiniu checks the token's signature and the deadline and bucket in its upload policy.
        val valid = synchronized(state) { state.uploadTokens[token]?.let { it > now() } == true }
        if (!valid || bytes == null) return json(ex, 401, mapOf("error" to if (valid) "no file" else "bad token"))
        // Qiniu answers with its own etag as the hash (for files up to 4 MB, URL-safe Base64 of a
        // prefix byte and the SHA-1) and uses that as the key when none is sent, whereas this stub
        // uses the lowercase hex SHA-1 for both.
        val hash = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        val key = parts["key"]?.let { String(it, Charsets.UTF_8) } ?: hash
        synchronized(state) { state.files[key] = bytes }
        ex.responseHeaders.add("X-Reqid", state.hex(8))
        json(ex, 200, mapOf("key" to key, "hash" to hash))
    }

    /** Multipart form parts by name; bytes kept exact through ISO-8859-1. */
    private fun multipart(ex: HttpExchange): Map<String, ByteArray> {
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return mapOf()
        val body = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { it.contains("\r\n\r\n") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun decode(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun json(ex: HttpExchange, status: Int, body: Any) =
        send(ex, status, "application/json; charset=utf-8", state.mapper.writeValueAsBytes(body))

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        ex.responseBody.write(bytes)
    }

    companion object {
        const val API = "/v1/api/"
        const val FILES = "/files/"
    }
}

fun main(args: Array<String>) {
    val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 0)
    server.state.log = ::println
    println("Stand-in backend at ${server.baseUrl}")
}
