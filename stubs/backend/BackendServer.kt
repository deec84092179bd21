// Local stand-in for the app's REST server (ParkingTelecomApi): an HTTP server on the JDK's
// com.sun.net.httpserver that answers every route the app calls under /v3/api/, with JSON written
// and read by Moshi 1.8.0. This file holds the HTTP side (start/stop, main, routing, JSON, the
// error envelope, images); BackendApi.kt holds the state and the work each route does.
package stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

typealias M = MutableMap<String, Any?>

/** An answer the app reads as an error: HTTP status plus the code the views compare. */
class ApiError(val status: Int, val code: Int, val messageKey: String? = null, val text: String? = null) : RuntimeException("$status/$code")

/** A reply with its own status, headers or raw bytes (304, images); plain handlers return a body. */
class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap(),
            val bytes: ByteArray? = null, val contentType: String = "application/json; charset=utf-8")

class Req(val method: String, val path: String, val params: List<String>, val query: Map<String, String>,
          val headers: Map<String, String>, val body: M, val lang: String) {
    var user: M? = null
    val me: M get() = user ?: throw ApiError(401, 401)
    val uid: Long? get() = (me["authId"] as? Number)?.toLong()
    fun header(name: String): String? = headers[name.lowercase()]
}

/** One route: [pattern] is a path under /v3/api/ with "{}" for each path parameter. */
class Route(val method: String, pattern: String, val auth: Boolean, val handler: (Req) -> Any?) {
    val regex = Regex("^" + pattern.replace("{}", "([^/]+)") + "$")
}

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Parses JSON into maps and lists; whole numbers come back as Long, others as Double. */
    fun parse(text: String?): Any? = if (text.isNullOrBlank()) null else normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(clean(value))

    @Suppress("UNCHECKED_CAST")
    private fun normalize(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = normalize(x) } }
        is List<*> -> v.mapTo(ArrayList()) { normalize(it) }
        is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) v.toLong() else v
        else -> v
    }

    /** Drops nulls and internal keys (leading "_") and turns ints into longs for the writer. */
    private fun clean(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m ->
            v.forEach { (k, x) -> if (x != null && !k.toString().startsWith("_")) m[k.toString()] = clean(x) }
        }
        is Collection<*> -> v.map { clean(it) }
        is Int -> v.toLong()
        else -> v
    }
}

class BackendServer private constructor(private val server: HttpServer, private val pool: ExecutorService, val api: BackendApi) {

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/v3/api/"

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    /** The reset token last mailed to [email] by auth/password/forgot, for the change-password deep link. */
    fun resetTokenFor(email: String): String? = api.resetTokenFor(email)

    /** Sets the system message answered to every platform (type SYSTEM, UPDATE, FORCE_UPDATE, MAINTENANCE or null). */
    fun setSystemMessage(type: String?, text: String?) = api.setSystemMessage(type, text)

    /** Switches maintenance (the seed's system.maintenance): every call but translations and system messages gets 503. */
    fun setMaintenance(on: Boolean) = api.setMaintenance(on)

    /** Changes a tariff price (tariffType PER_HOUR, PER_DAY or PER_MONTH), e.g. to see "price changed" (412/204) at pay time. */
    fun setTariffPrice(parkingId: Long, tariffType: String, price: Double) = api.setTariffPrice(parkingId, tariffType, price)

    /** Removes a parking, e.g. to see an order of a parking that no longer exists. */
    fun removeParking(parkingId: Long) = api.removeParking(parkingId)

    /** The push token that notification/device last stored for [email]. */
    fun deviceTokenOf(email: String): String? = api.deviceTokenOf(email)

    /** The (subject, message) pairs that help/submit received from [email]. */
    fun helpTicketsOf(email: String): List<Pair<String?, String?>> = api.helpTicketsOf(email)

    /** Sets a space's review state (status and status_2, and whether it is approved), as the operators' review would. */
    fun setSpaceState(spaceId: Long, status: String, approved: Boolean) = api.setSpaceState(spaceId, status, approved)

    private val routes = api.routes()

    private fun handle(ex: HttpExchange) {
        try {
            val raw = ex.requestURI.rawPath
            val prefix = "/v3/api/"
            if (!raw.startsWith(prefix)) throw ApiError(404, 404, "str_err_unexpected")
            val path = raw.substring(prefix.length)
            if (api.inMaintenance(path)) throw ApiError(503, 503, "str_start_end_in_maintenance")
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val query = parseQuery(ex.requestURI.rawQuery)
            val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val method = ex.requestMethod.uppercase()
            val candidates = routes.filter { it.regex.matches(path) }
            if (candidates.isEmpty()) throw ApiError(404, 404, "str_err_unexpected")
            val route = candidates.firstOrNull { it.method == method } ?: throw ApiError(405, 405, "str_err_unexpected")
            val params = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            @Suppress("UNCHECKED_CAST")
            val body = (try { Json.parse(bodyText) } catch (e: Exception) { throw ApiError(400, 130, "str_err_all_required") }) as? M ?: LinkedHashMap()
            val lang = api.languageOf(headers["language"])
            val req = Req(method, path, params, query, headers, body, lang)
            val result = synchronized(api) {
                req.user = api.userForAccessToken(headers["authorization"])
                if (route.auth && req.user == null) throw ApiError(401, 401, "str_login_failed")
                route.handler(req)
            }
            send(ex, result as? Reply ?: Reply(200, result ?: LinkedHashMap<String, Any?>()))
        } catch (e: ApiError) {
            val message = e.text ?: api.translate(e.messageKey, api.languageOf(ex.requestHeaders.getFirst("Language"))) ?: defaultMessages[e.code]
            // A 412 is a business rule's answer to a request the server did process: its status says so.
            send(ex, Reply(e.status, linkedMapOf("code" to e.code, "message" to message,
                "responseStatus" to linkedMapOf("code" to e.code, "message" to message, "isSuccessful" to (e.status == 412)))))
        } catch (e: Throwable) {
            e.printStackTrace()
            send(ex, Reply(500, linkedMapOf("code" to 500, "message" to e.toString(),
                "responseStatus" to linkedMapOf("code" to 500, "message" to e.toString(), "isSuccessful" to false))))
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, reply: Reply) {
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val bytes = reply.bytes ?: if (reply.status == 304) null else api.absolutize(Json.write(reply.body), baseUrl).toByteArray()
        ex.responseHeaders.set("Content-Type", reply.contentType)
        ex.responseHeaders.set("Cache-Control", "no-store")
        if (bytes == null) ex.sendResponseHeaders(reply.status, -1)
        else {
            ex.sendResponseHeaders(reply.status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to "" else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    } ?: emptyMap()

    companion object {
        private val defaultMessages = mapOf(157 to "Form invalid", 160 to "Cannot delete default card",
            161 to "Cannot delete default license plate", 130 to "Form invalid", 150 to "File size over limit",
            151 to "File type not supported", 152 to "File is empty", 202 to "Not enough funds",
            205 to "Booking already exists for this plate and this time interval", 220 to "Booking state invalid",
            405 to "Method not allowed")

        /**
         * Starts the server on 127.0.0.1:[port] (0 picks a free port; read [port] or [baseUrl]
         * afterwards), seeded from [dataFile] (default: stubs/backend/backend-data.json, found from
         * the working directory upwards, or the system property backend.data).
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File? = null): BackendServer {
            val api = BackendApi(Json.parse((dataFile ?: findDataFile()).readText()) as M)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
            http.executor = pool
            val backend = BackendServer(http, pool, api)
            http.createContext("/") { backend.handle(it) }
            http.start()
            return backend
        }

        fun findDataFile(): File {
            System.getProperty("backend.data")?.let { return File(it) }
            // From the working directory upwards, then from where these classes were loaded.
            val code = try { File(BackendServer::class.java.protectionDomain.codeSource.location.toURI()) } catch (e: Exception) { null }
            for (startDir in listOfNotNull(File(".").absoluteFile, code)) {
                var dir: File? = startDir
                while (dir != null) {
                    val f = File(dir, "stubs/backend/backend-data.json")
                    if (f.isFile) return f
                    dir = dir.parentFile
                }
            }
            throw IllegalStateException("backend-data.json not found; set -Dbackend.data=PATH")
        }

        /** Renders a small PNG for an image name, so image URLs in the data answer without files. */
        fun renderImage(name: String): ByteArray {
            System.setProperty("java.awt.headless", "true")
            val h = name.hashCode()
            val w = if (name.contains("flag")) 48 else 320
            val ht = if (name.contains("flag")) 32 else 200
            val img = BufferedImage(w, ht, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = Color(0x40 + (h and 0x7f), 0x40 + ((h shr 8) and 0x7f), 0x40 + ((h shr 16) and 0x7f))
            g.fillRect(0, 0, w, ht)
            g.color = Color.WHITE
            g.fillOval(w / 3, ht / 4, w / 3, ht / 2)
            g.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let { File(it) })
            println(backend.baseUrl)
            System.out.flush()
            Thread.currentThread().join()
        }
    }
}
