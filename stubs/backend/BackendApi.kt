// State and work of the local stand-in server (see BackendServer.kt): users, tokens, parkings,
// pricing, bookings, parking sessions, extensions, subscriptions, payments, profiles, cards,
// plates, settings, translations and owner data, held in memory and seeded from
// backend-data.json. Records are plain maps whose keys are the app's JSON field names; keys that
// start with "_" are internal and never leave the server.
package stubs.backend

import java.security.MessageDigest
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToLong

@Suppress("UNCHECKED_CAST")
fun M.obj(k: String): M? = this[k] as? M
@Suppress("UNCHECKED_CAST")
fun M.maps(k: String): MutableList<M> = (this[k] as? MutableList<M>) ?: ArrayList<M>().also { this[k] = it }
fun M.str(k: String): String? = this[k]?.let { if (it is Number) it.toLong().toString() else it.toString() }
fun M.long(k: String): Long? = (this[k] as? Number)?.toLong() ?: (this[k] as? String)?.toLongOrNull()
fun M.dbl(k: String): Double? = (this[k] as? Number)?.toDouble() ?: (this[k] as? String)?.toDoubleOrNull()
fun M.bool(k: String): Boolean? = this[k] as? Boolean
fun m(vararg pairs: Pair<String, Any?>): M = linkedMapOf(*pairs)
@Suppress("UNCHECKED_CAST")
fun copyOf(v: Any?): Any? = when (v) {
    is Map<*, *> -> LinkedHashMap<String, Any?>().also { r -> v.forEach { (k, x) -> r[k.toString()] = copyOf(x) } }
    is List<*> -> v.mapTo(ArrayList()) { copyOf(it) }
    else -> v
}

class BackendApi(seed: M) {
    private val zone: ZoneId get() = ZoneId.systemDefault()
    private val isoOut = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
    private val hhmm = DateTimeFormatter.ofPattern("HH:mm")
    private val start = System.currentTimeMillis()

    private val users = seed.maps("users")
    private val parkings = seed.maps("parkings")
    private val countries = seed.maps("countries")
    private val languages = seed.maps("languages")
    private val translations = seed.obj("translations") ?: m()
    private val about = seed.maps("about")
    private val system = seed.obj("system") ?: m()
    private val spaces = seed.maps("ownerSpaces")
    private val bookings = seed.maps("bookings")
    private val sessions = seed.maps("sessions")
    private val payments = seed.maps("payments")
    private val accessTokens = HashMap<String, Pair<Long, Long>>()   // token -> (authId, expiry)
    private val refreshTokens = HashMap<String, Long>()              // token -> authId
    private val deletedUsers = HashSet<Long>()
    private val resetTokens = LinkedHashMap<String, Triple<String, Long, Boolean>>() // token -> (email, expiry, used)
    private val uploads = HashMap<String, Pair<ByteArray, String>>()
    private val rendered = HashMap<String, ByteArray>()
    private val helpTickets = ArrayList<M>()
    private val etags = HashMap<String, String>()
    private var nextId = 5000L
    private val accessTtl = (system.long("accessTokenMinutes") ?: 720L) * 60_000L

    init {
        // Seeded times are minutes relative to start, so the seed stays current on any day.
        for (r in bookings + sessions + payments) {
            r.long("_fromMin")?.let { r["_from"] = roundMin(start + it * 60_000) }
            r.long("_untilMin")?.let { r["_until"] = roundMin(start + it * 60_000) }
            r.long("_paidMin")?.let { r["paymentDateTime"] = fmt(start + it * 60_000) }
            r.remove("_fromMin"); r.remove("_untilMin"); r.remove("_paidMin")
        }
        for (r in bookings) r["createdOnTimestamp"] = r.long("_from")?.minus(86_400_000L)
        for (r in sessions) r["createdOnTimestamp"] = r.long("_from")
        val ids = users.flatMap { u -> u.maps("cards").map { it.long("id") ?: 0 } + u.maps("plates").map { it.long("id") ?: 0 } }
        nextId = max(nextId, (ids.maxOrNull() ?: 0) + 1)
        for ((lang, t) in translations) etags[lang] = "\"" + hash(Json.write(t)).take(20) + "\""
    }

    // ---------------------------------------------------------------- helpers

    private fun now() = System.currentTimeMillis()
    private fun newId() = nextId++
    private fun roundMin(ms: Long) = ms / 60_000 * 60_000
    private fun fmt(ms: Long): String = Instant.ofEpochMilli(ms).atZone(zone).format(isoOut)
    private fun parseTime(s: String?): Long? = try {
        LocalDateTime.parse(s!!.trim().take(19), DateTimeFormatter.ISO_LOCAL_DATE_TIME).atZone(zone).toInstant().toEpochMilli()
    } catch (e: Exception) { null }
    private fun hash(s: String): String = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun round2(d: Double) = (d * 100).roundToLong() / 100.0
    private fun price(amount: Double, currency: String?) = m("amount" to round2(amount), "currencyCode" to currency)
    private fun fail(code: Int, key: String? = null, status: Int = 412): Nothing = throw ApiError(status, code, key)
    private fun notFound(): Nothing = fail(404, "str_not_found_parking", 404)
    private fun missing(): Nothing = fail(404, "str_err_unexpected", 404)
    private fun cardRef(c: M) = m("creditCard" to m("id" to c["id"], "humanReadableFormat" to c["humanReadableFormat"]))

    fun translate(key: String?, lang: String): String? =
        key?.let { (translations.obj(lang)?.get(it) ?: translations.obj("en")?.get(it) ?: it).toString() }

    fun languageOf(header: String?): String {
        val l = header?.trim()?.take(2)?.lowercase() ?: "en"
        return if (translations.containsKey(l)) l else "en"
    }

    /** Turns the data's relative image paths ("images/…") into URLs served by this server. */
    fun absolutize(json: String, baseUrl: String) = json.replace("\"images/", "\"${baseUrl}images/")

    fun resetTokenFor(email: String): String? =
        resetTokens.entries.lastOrNull { it.value.first.equals(email, true) && !it.value.third }?.key

    fun setSystemMessage(type: String?, text: String?) = synchronized(this) {
        system["forcedMessage"] = if (type == null) null else m("messageType" to type, "message" to text)
    }

    fun setMaintenance(on: Boolean) = synchronized(this) { system["maintenance"] = on }

    /** During maintenance the server answers only the start-up calls (translations, system messages). */
    fun inMaintenance(path: String) = synchronized(this) {
        system.bool("maintenance") == true && !path.startsWith("translator") && !path.startsWith("system/")
    }

    fun setTariffPrice(parkingId: Long, tariffType: String, price: Double) = synchronized(this) {
        val key = tariffKeys[tariffType] ?: error(tariffType)
        parking(parkingId)?.obj("tariff")?.obj(key)?.set("price", price) ?: error("no $tariffType tariff at $parkingId")
    }

    fun removeParking(parkingId: Long) = synchronized(this) { parkings.removeIf { it.long("id") == parkingId } }

    fun deviceTokenOf(email: String): String? = synchronized(this) { userByEmail(email)?.obj("_device")?.str("deviceToken") }

    fun helpTicketsOf(email: String): List<Pair<String?, String?>> = synchronized(this) {
        val id = userByEmail(email)?.get("authId")
        helpTickets.filter { it["authId"] == id }.map { it.str("subject") to it.str("payload") }
    }

    fun setSpaceState(spaceId: Long, status: String, approved: Boolean) = synchronized(this) {
        val s = spaces.firstOrNull { it.long("id") == spaceId } ?: error("no space $spaceId")
        s["status"] = status
        s["status_2"] = status
        s["isApproved"] = approved
    }

    fun userForAccessToken(token: String?): M? {
        val (id, expiry) = accessTokens[token?.removePrefix("Bearer ")?.trim() ?: return null] ?: return null
        if (expiry < now()) return null
        return users.firstOrNull { it.long("authId") == id }
    }

    private fun issueTokens(user: M, refresh: String? = null): Reply {
        val id = user.long("authId")!!
        val access = "at-" + UUID.randomUUID()
        accessTokens[access] = id to now() + accessTtl
        val userToken = refresh ?: ("rt-" + UUID.randomUUID()).also { refreshTokens[it] = id }
        return Reply(200, m(), mapOf("Authorization" to access, "Refresh-Token" to userToken))
    }

    private fun revokeTokens(id: Long) {
        accessTokens.entries.removeIf { it.value.first == id }
        refreshTokens.entries.removeIf { it.value == id }
    }

    private fun userByEmail(email: String?) = users.firstOrNull { it.str("email").equals(email?.trim(), true) }

    private val emailRule = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private fun validPassword(p: String?) = p != null && p.length in 8..45 && p.any { it.isLetter() } && p.any { it.isDigit() }
    private fun validName(n: String?) = n != null && n.trim().length in 1..45

    private fun page(list: List<M>, q: Map<String, String>): M {
        val size = (q["size"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val pageNo = (q["page"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val content = list.drop(pageNo * size).take(size)
        return m("content" to content, "totalElements" to list.size, "totalPages" to (list.size + size - 1) / size,
            "number" to pageNo, "size" to size, "last" to ((pageNo + 1) * size >= list.size))
    }

    // ---------------------------------------------------------------- parkings and pricing

    private fun parking(id: Any?): M? = id?.toString()?.toLongOrNull()?.let { pid -> parkings.firstOrNull { it.long("id") == pid } }

    private fun space(p: M) = p.long("spaceId")?.let { sid -> spaces.firstOrNull { it.long("id") == sid } }

    /** Exchange parkings are on offer only while their owner's space is published. */
    private fun listed(p: M) = space(p)?.let { it.bool("isPublished") == true && it.bool("isApproved") == true } ?: true

    private fun occupied(p: M, from: Long, until: Long, except: String? = null): Int {
        val pid = p.long("id")
        val b = bookings.count { it.long("parkingId") == pid && it.str("status") == "PAYED" && it.str("id") != except &&
                it.long("_from")!! < until && (it.long("_until") ?: Long.MAX_VALUE) > from }
        val s = sessions.count { it.long("parkingId") == pid && it.str("_status") == "IN_PROGRESS" && it["_bookingId"] == null &&
                it.long("_from")!! < until && (it.long("_until") ?: Long.MAX_VALUE) > from }
        return b + s
    }

    private fun freeSpaces(p: M, from: Long = now(), until: Long = now() + 60_000, except: String? = null) =
        (p.long("capacity") ?: 0L).toInt() - occupied(p, from, until, except)

    private fun availability(p: M): String {
        val cap = p.long("capacity") ?: return "UND"
        val ratio = freeSpaces(p).toDouble() / cap
        return when { ratio < 0.25 -> "LOW"; ratio < 0.6 -> "MED"; else -> "HIGH" }
    }

    /** Tariff type -> its key in a parking's tariff. */
    private val tariffKeys = mapOf("PER_HOUR" to "byHour", "PER_DAY" to "byDay", "PER_MONTH" to "byMonth")

    private fun tariffOf(p: M): M? = if (p.str("type") == "ON") null else p.obj("tariff")
    private fun activeTariff(p: M, type: String?): M? =
        tariffKeys[type]?.let { tariffOf(p)?.obj(it) }?.takeIf { it.bool("isActive") != false }

    private fun canBook(p: M) = p.str("type") != "ON" && listed(p) &&
            tariffKeys.keys.any { activeTariff(p, it) != null } && freeSpaces(p) > 0

    private fun slotAt(p: M, t: Long): M? {
        val at = Instant.ofEpochMilli(t).atZone(zone)
        val time = at.toLocalTime()
        return p.obj("prices")?.maps(at.dayOfWeek.name)?.firstOrNull { s ->
            val a = LocalTime.parse(s.str("startTime")); val b = LocalTime.parse(s.str("endTime"))
            !time.isBefore(a) && (time.isBefore(b) || b == LocalTime.MIDNIGHT || (b == LocalTime.MAX))
        }
    }

    private fun hourlyRate(slot: M?): Double {
        val v = slot?.maps("values")?.firstOrNull() ?: return 0.0
        val minutes = (v.long("duration") ?: 60L) * when (v.str("unit")) { "HOUR" -> 60; "DAY" -> 1440; else -> 1 }
        return (v.dbl("price") ?: 0.0) * 60.0 / max(1L, minutes)
    }

    /** Price of [from, until) at parking [p] under tariff type [type]; on-street walks the weekly time slots hour by hour. */
    private fun quote(p: M, type: String?, from: Long, until: Long): Double {
        val minutes = max(1L, (until - from + 59_999) / 60_000)
        if (p.str("type") == "ON") {
            var total = 0.0
            var t = from
            while (t < until) { total += hourlyRate(slotAt(p, t)); t += 3_600_000 }
            return round2(total)
        }
        val tariff = activeTariff(p, type) ?: fail(130, "str_err_all_required")
        val unit = tariff.dbl("price") ?: 0.0
        return round2(unit * when (type) {
            "PER_HOUR" -> ceil(minutes / 60.0)
            "PER_DAY" -> ceil(minutes / 1440.0)
            else -> 1.0
        })
    }

    private fun tariffView(p: M): M? = tariffOf(p)?.let { t ->
        m("byHour" to t.obj("byHour"), "byDay" to t.obj("byDay"), "byMonth" to t.obj("byMonth"))
    }

    private fun latLng(lat: Any?, lng: Any?) = m("latitude" to lat, "longitude" to lng)

    private fun pin(p: M): M {
        val pts = p.maps("points")
        return if (p.str("type") == "ON" && pts.isNotEmpty())
            latLng(pts.mapNotNull { it.dbl("latitude") }.average(), pts.mapNotNull { it.dbl("longitude") }.average())
        else latLng(p["latitude"], p["longitude"])
    }

    private fun mapParking(p: M): M {
        val pin = pin(p)
        return m(
            "availability" to availability(p), "parkingId" to p.str("id"), "id" to p.long("id"), "zoneNumber" to p["zoneNumber"],
            "latitude" to pin["latitude"], "longitude" to pin["longitude"], "currency" to p["currency"],
            // The map shows a parking only under the filters (hour, day, month) it is offered for now.
            "tariff" to tariffView(p)?.filterValues { (it as? M)?.bool("isActive") != false },
            "rating" to (p.long("rating") ?: 0), "current" to false, "parkingType" to p["type"], "parkingCategory" to p["category"],
            "isCanBook" to canBook(p), "streetLinePoints" to (if (p.str("type") == "ON") p.maps("points") else null),
            "pinCoordinates" to pin)
    }

    private fun shortInfo(p: M) = m(
        "name" to p["name"], "address" to p["address"], "thumbnailImageURL" to thumb(p),
        "parkingId" to p.str("id"), "parkingType" to p["type"], "parkingCategory" to p["category"], "tariff" to tariffView(p))

    private fun thumb(p: M?): Any? = (p?.get("images") as? List<*>)?.firstOrNull()

    private fun inBounds(lat: Double?, lng: Double?, south: Double, north: Double, west: Double, east: Double): Boolean {
        if (lat == null || lng == null || lat < south || lat > north) return false
        return if (west <= east) lng in west..east else lng >= west || lng <= east
    }

    // ---------------------------------------------------------------- records as the app reads them

    private fun duration(from: Long, until: Long?): M {
        val len = until?.let { max(0L, it - from) / 60_000 }
        // The app reads the Utc fields as epoch seconds.
        return m("from" to fmt(from), "fromUtc" to from / 1000, "until" to until?.let { fmt(it) }, "untilUtc" to until?.let { it / 1000 },
            "leavePeriod" to until?.let { max(0L, it - now()) },
            "duration" to len?.let { "%02d:%02d".format(it / 60, it % 60) })
    }

    private fun bookingView(b: M): M {
        val p = parking(b["parkingId"])
        val until = b.long("_until")
        return m("id" to b.str("id"), "createdOnTimestamp" to b["createdOnTimestamp"], "updatedOnTimestamp" to b["updatedOnTimestamp"],
            "duration" to duration(b.long("_from")!!, until), "parkingId" to b.str("parkingId"), "status" to b["status"],
            "price" to b["price"], "authId" to b["authId"], "parkingName" to p?.get("name"), "payment" to b["payment"],
            "licensePlate" to b["licensePlate"], "tariffType" to b["tariffType"], "current" to ((until ?: Long.MAX_VALUE) > now()),
            "parkingAddress" to p?.get("address"), "parkingType" to p?.get("type"), "parkingInProgressSessionId" to b["parkingInProgressSessionId"],
            "thumbnailImageURL" to thumb(p), "timezoneId" to zone.id, "parkingCategory" to p?.get("category"),
            "parkingZone" to (b["parkingZone"] ?: p?.get("zoneNumber")), "subscriptionStatus" to b["subscriptionStatus"])
    }

    private fun extensionView(e: M, previousUntil: Long?): M {
        val d = duration(e.long("_from")!!, e.long("_until"))
        // Each paid extension carries the share of the remaining time it adds, so their sum is
        // the time left on the whole session.
        d["leavePeriod"] = max(0L, e.long("_until")!! - max(now(), previousUntil ?: now()))
        return m("id" to e.str("id"), "duration" to d, "payment" to e["payment"], "price" to e["price"])
    }

    private fun sessionView(s: M): M {
        val p = parking(s["parkingId"])
        // An unpaid off-street stay is priced, and lasts, up to now.
        val live = p?.str("type") == "OFF" && s.str("paymentStatus") == "NOT_PAYED" && s.str("_status") == "IN_PROGRESS"
        val livePrice = if (live) price(quote(p!!, "PER_HOUR", s.long("_from")!!, now()), p.str("currency")) else null
        var prev: Long? = null
        val ext = s.maps("extensions").map { e -> extensionView(e, prev).also { prev = e.long("_until") } }
        return m("tariffType" to s["tariffType"], "authId" to s["authId"],
            "duration" to duration(s.long("_from")!!, s.long("_until") ?: if (live) roundMin(now()) else null),
            "extensions" to ext, "id" to s.str("id"), "parkingId" to s.str("parkingId"), "createdOnTimestamp" to s["createdOnTimestamp"],
            "updatedOnTimestamp" to s["updatedOnTimestamp"], "licensePlate" to s["licensePlate"], "parkingType" to p?.get("type"),
            "parkingName" to p?.get("name"), "parkingAddress" to p?.get("address"), "parkingZone" to (s["parkingZone"] ?: p?.get("zoneNumber")),
            "paymentStatus" to s["paymentStatus"], "payment" to s["payment"], "price" to (s["price"] ?: livePrice), "source" to s["source"],
            "thumbnailImageURL" to thumb(p), "parkingOwnerId" to p?.get("ownerId"))
    }

    // ---------------------------------------------------------------- payments

    private fun card(user: M, payment: Any?): M? {
        val id = (payment as? M)?.obj("creditCard")?.long("id") ?: return null
        return user.maps("cards").firstOrNull { it.long("id") == id }
    }

    /** Charges [amount] to the card named in [payment] and records it; 203 with no usable card, 202 when its funds don't cover it. */
    private fun charge(user: M, payment: Any?, amount: Double, p: M, plate: Any?): M {
        val c = card(user, payment) ?: fail(203, "str_payment_unsuccessful_body")
        val funds = c.dbl("_funds") ?: 1000.0
        if (amount > funds) fail(202)
        c["_funds"] = round2(funds - amount)
        payments += m("id" to newId().toString(), "authId" to user["authId"], "licensePlate" to plate, "parkingId" to p.str("id"),
            "parkingPlaceType" to p["type"], "paymentDateTime" to fmt(now()), "price" to price(amount, p.str("currency")))
        return cardRef(c).also { it["paymentRequestId"] = "pr-" + newId() }
    }

    /** Prices [from, until) again; when that differs from [r]'s price, stores the new one in [r] and fails 204. */
    private fun checkQuote(r: M, p: M, type: String?, from: Long, until: Long): Double {
        val fresh = quote(p, type, from, until)
        if (fresh != r.obj("price")?.dbl("amount")) {
            r["price"] = price(fresh, p.str("currency"))
            fail(204, "str_price_changed_body")
        }
        return fresh
    }

    // ---------------------------------------------------------------- bookings

    private fun ownBooking(req: Req, id: String?) =
        bookings.firstOrNull { it.str("id") == id && it.long("authId") == req.uid } ?: missing()

    /** Checks a booking body and prices it; fills [b] with parking, times, plate, tariff, payment and price. */
    private fun applyBooking(req: Req, b: M) {
        val body = req.body
        val p = parking(body["parkingId"]) ?: fail(130, "str_not_found_parking")
        if (!listed(p)) fail(201, "str_no_spaces_available")
        val d = body.obj("duration") ?: fail(130, "str_err_all_required")
        val type = if (p.str("type") == "ON") "PER_HOUR" else body.str("tariffType") ?: fail(130, "str_err_all_required")
        val from = parseTime(d.str("from")) ?: fail(130, "str_err_checkin_date_not_selected")
        var until = parseTime(d.str("until")) ?: fail(130, "str_err_enter_date")
        if (from < roundMin(now()) - 15 * 60_000) fail(130, "str_err_enter_date")
        if (type == "PER_MONTH") until = Instant.ofEpochMilli(from).atZone(zone).plusMonths(1).toInstant().toEpochMilli()
        if (until <= from) fail(130, "str_err_enter_date")
        val plate = body.str("licensePlate")?.trim()?.uppercase()
        if (plate.isNullOrEmpty()) fail(130, "str_invalid_license_plate")
        if (p.str("type") == "ON") {
            val maxStay = p.long("maxStay")
            if (maxStay != null && until - from > maxStay * 3_600_000) fail(130, "str_maximum_stay_duration_exceeded")
        } else if (activeTariff(p, type) == null) fail(130, "str_err_all_required")
        if (freeSpaces(p, from, until, b.str("id")) <= 0) fail(201, "str_no_spaces_available")
        // Two stays of one plate can't overlap; a monthly subscription doesn't count as a stay.
        if (type != "PER_MONTH" && bookings.any { it.str("id") != b.str("id") && it.str("status") == "PAYED" && it.str("licensePlate") == plate && it.str("tariffType") != "PER_MONTH" &&
                        it.long("_from")!! < until && it.long("_until")!! > from }) fail(205)
        b["parkingId"] = p.long("id"); b["_from"] = from; b["_until"] = until; b["licensePlate"] = plate
        b["tariffType"] = type; b["parkingZone"] = body["parkingZone"] ?: p["zoneNumber"]
        card(req.me, body["payment"])?.let { c -> b["payment"] = cardRef(c) }
        b["price"] = price(quote(p, type, from, until), p.str("currency"))
        b["updatedOnTimestamp"] = now()
    }

    private fun createBooking(req: Req): M {
        val b = m("id" to newId().toString(), "authId" to req.me["authId"], "status" to "PENDING", "createdOnTimestamp" to now())
        applyBooking(req, b)
        bookings += b
        return bookingView(b)
    }

    private fun updateBooking(req: Req): M {
        val b = ownBooking(req, req.params[0])
        if (b.str("status") != "PENDING") fail(220)
        applyBooking(req, b)
        // An update that states a price must match what the tariff gives now.
        req.body.obj("price")?.dbl("amount")?.let { if (round2(it) != b.obj("price")?.dbl("amount")) fail(204, "str_price_changed_body") }
        return bookingView(b)
    }

    private fun payBooking(req: Req): M {
        val b = ownBooking(req, req.params[0])
        if (b.str("status") != "PENDING") fail(220)
        val p = parking(b["parkingId"]) ?: notFound()
        val fresh = checkQuote(b, p, b.str("tariffType"), b.long("_from")!!, b.long("_until")!!)
        if (freeSpaces(p, b.long("_from")!!, b.long("_until")!!, b.str("id")) <= 0) fail(201, "str_no_spaces_available")
        b["payment"] = charge(req.me, b["payment"], fresh, p, b["licensePlate"])
        b["status"] = "PAYED"
        b["updatedOnTimestamp"] = now()
        when {
            b.str("tariffType") == "PER_MONTH" -> {
                b["subscriptionStatus"] = "ACTIVE"
                b["parkingInProgressSessionId"] = "sub-" + b.str("id")
            }
            p.str("type") != "OFF" -> {
                val s = m("id" to newId().toString(), "authId" to b["authId"], "parkingId" to b["parkingId"], "_from" to b["_from"],
                    "_until" to b["_until"], "licensePlate" to b["licensePlate"], "tariffType" to b["tariffType"],
                    "paymentStatus" to "PAYED", "payment" to b["payment"], "price" to b["price"], "source" to "BOOKING",
                    "_status" to "IN_PROGRESS", "_bookingId" to b.str("id"), "parkingZone" to b["parkingZone"],
                    "createdOnTimestamp" to now(), "updatedOnTimestamp" to now())
                sessions += s
                b["parkingInProgressSessionId"] = s.str("id")
            }
        }
        return m()
    }

    private fun subscriptionOf(req: Req, id: String?) = bookings.firstOrNull {
        it.long("authId") == req.uid && it.str("tariffType") == "PER_MONTH" &&
                (it.str("parkingInProgressSessionId") == id || it.str("id") == id)
    } ?: missing()

    // ---------------------------------------------------------------- sessions and extensions

    /** A session is running until it is ended or its paid time has passed; an unpaid one runs until paid. */
    private fun running(s: M) = s.str("_status") == "IN_PROGRESS" &&
            (s.long("_until")?.let { it > now() || s.str("paymentStatus") == "NOT_PAYED" } ?: true)

    private fun ownSession(req: Req): M = sessions.firstOrNull { it.str("id") == req.params[0] && it.long("authId") == req.uid }
        ?: missing()

    private fun applyExtension(req: Req, s: M, e: M) {
        val p = parking(s["parkingId"]) ?: notFound()
        if (s.str("_status") != "IN_PROGRESS" || s.str("paymentStatus") != "PAYED" || p.str("type") == "OFF") fail(230, "str_parking_session_state_invalid")
        val from = s.long("_until") ?: fail(230, "str_parking_session_state_invalid")
        val until = parseTime(req.body.obj("duration")?.str("until")) ?: fail(130, "str_err_enter_date")
        if (until <= from || until <= now()) fail(130, "str_err_enter_date")
        p.long("maxStay")?.let { if (until - s.long("_from")!! > it * 3_600_000) fail(130, "str_exceeded_max_parking_time") }
        if (p.str("type") != "ON" && freeSpaces(p, from, until) <= 0) fail(201, "str_no_spaces_available")
        e["_from"] = from; e["_until"] = until
        card(req.me, req.body["payment"])?.let { c -> e["payment"] = cardRef(c) }
        e["price"] = price(quote(p, "PER_HOUR", from, until), p.str("currency"))
    }

    private fun pendingExtension(req: Req, s: M): M =
        s.maps("_pending").firstOrNull { it.str("id") == req.params[1] } ?: missing()

    // ---------------------------------------------------------------- profiles

    private fun owns(u: M, list: String, id: Long?) = id == null || u.maps(list).any { it.long("id") == id }

    /** The default card and plate a personal or business profile names must be the user's own. */
    private fun checkDefaults(u: M, b: M) {
        if (!owns(u, "cards", b.long("defaultCardId")) || !owns(u, "plates", b.long("defaultPlateId"))) fail(130, "str_err_unexpected")
    }

    /** Deletes the user's card or plate named in the path; [code] when a profile has it as its default. */
    private fun deleteOwned(req: Req, list: String, defaultKey: String, code: Int): M {
        val id = req.params[0].toLongOrNull()
        val item = req.me.maps(list).firstOrNull { it.long("id") == id } ?: missing()
        if (listOf("personal", "business").any { req.me.obj(it)?.long(defaultKey) == id }) fail(code)
        req.me.maps(list).remove(item)
        return m()
    }

    private fun commonProfile(u: M) = m("name" to u["name"], "email" to u["email"], "authId" to u["authId"], "phone" to u["phone"], "imageURL" to u["imageURL"])

    private fun newUser(email: String, first: String?, last: String?, password: String?): M {
        val id = max(users.maxOfOrNull { it.long("authId") ?: 0 } ?: 0, deletedUsers.maxOrNull() ?: 0) + 1
        val u = m("authId" to id, "email" to email.trim(), "password" to password,
            "roles" to mutableListOf("PARKER"), "name" to m("first" to first, "last" to last), "phone" to null, "imageURL" to null,
            "personal" to m(), "business" to m(),
            "parker" to m("parkingCard" to m("qrCode" to "{\"cardId\":\"PT-$id-" + UUID.randomUUID().toString().take(8).uppercase() + "\"}", "representativeQRId" to "R%06d".format(id)),
                "rating" to 0.0, "defaultProfileType" to "personal"),
            "settings" to m("notifications" to m("push" to true, "email" to true), "mobileNotifications" to m("sms" to false, "phoneCalls" to false), "languageId" to 1),
            "cards" to ArrayList<M>(), "plates" to ArrayList<M>())
        users += u
        return u
    }

    private val plateRule = Regex("^.[A-Z0-9]{2,25}$")

    private fun checkCompany(b: M) {
        b.str("companyName")?.let { if (it.length > 100) fail(130, "str_invalid_company_detail") }
        b.obj("companyAddress")?.str("countryCode")?.let { cc -> if (countries.none { it.str("iso2").equals(cc, true) }) fail(130, "str_invalid_company_detail") }
    }

    /** Reads the card fields: the app sends them encrypted (Adyen), and they are stored as given. */
    private fun readCard(b: M): M {
        val number = b.str("encryptedCardNumber")?.trim()
        val month = b.str("encryptedExpiryMonth")?.trim()
        val year = b.str("encryptedExpiryYear")?.trim()
        if (number.isNullOrEmpty() && b.str("encryptedCard").isNullOrEmpty()) fail(330, "str_invalid_card_body")
        val fp = hash(listOf(number, month, year, b.str("encryptedCard")).joinToString("|"))
        return m("humanReadableFormat" to "Card •••• " + fp.take(4).uppercase(), "_fingerprint" to fp)
    }

    // ---------------------------------------------------------------- routes

    fun routes(): List<Route> {
        val r = ArrayList<Route>()
        fun get(path: String, auth: Boolean = true, h: (Req) -> Any?) { r += Route("GET", path, auth, h) }
        fun post(path: String, auth: Boolean = true, h: (Req) -> Any?) { r += Route("POST", path, auth, h) }
        fun put(path: String, auth: Boolean = true, h: (Req) -> Any?) { r += Route("PUT", path, auth, h) }
        fun delete(path: String, auth: Boolean = true, h: (Req) -> Any?) { r += Route("DELETE", path, auth, h) }
        fun patch(path: String, auth: Boolean = true, h: (Req) -> Any?) { r += Route("PATCH", path, auth, h) }

        // ---- start-up, translations, system
        get("images/{}", false) { req ->
            val name = "images/" + req.params[0]
            uploads[name]?.let { (bytes, type) -> return@get Reply(200, bytes = bytes, contentType = type) }
            if (!name.endsWith(".png")) notFound()
            Reply(200, bytes = rendered.getOrPut(name) { BackendServer.renderImage(name) }, contentType = "image/png")
        }
        get("translator", false) { req ->
            val lang = languageOf(req.query["locale"])
            val etag = etags[lang] ?: ""
            val sent = req.header("If-None-Match")?.removePrefix("W/")?.trim()
            if (sent == etag) Reply(304, headers = mapOf("ETag" to etag))
            else Reply(200, m("languageCode" to lang, "translations" to translations.obj(lang)), mapOf("ETag" to etag))
        }
        post("system/messages", false) { req ->
            val forced = system.obj("forcedMessage")
            val platform = req.body.str("platform")?.uppercase()
            val version = req.body.str("appVersion")
            fun older(a: String?, b: String?): Boolean {
                val x = a?.split('.', '-')?.map { it.toIntOrNull() ?: 0 } ?: return false
                val y = b?.split('.', '-')?.map { it.toIntOrNull() ?: 0 } ?: return false
                for (i in 0 until max(x.size, y.size)) { val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 }); if (c != 0) return c < 0 }
                return false
            }
            val v = system.obj("versions")?.obj(platform ?: "")
            when {
                forced != null -> copyOf(forced)
                system.bool("maintenance") == true -> m("messageType" to "MAINTENANCE", "message" to translate("str_start_end_in_maintenance", req.lang))
                older(version, v?.str("minimum")) -> m("messageType" to "FORCE_UPDATE", "message" to (v?.str("message") ?: translate("str_btn_update", req.lang)))
                older(version, v?.str("latest")) -> m("messageType" to "UPDATE", "message" to (v?.str("message") ?: translate("str_btn_update", req.lang)))
                else -> m()
            }
        }
        get("system/info", false) { m("backendVersion" to system["backendVersion"]) }
        get("urls/about", false) { m("labels" to about) }
        get("account/settings/metadata", false) { m("languages" to languages) }
        get("exchange/metadata/country-codes", false) { m("countryCodes" to countries) }

        // ---- sign-in, registration, passwords
        post("auth/login/mobile", false) { req ->
            val email = req.body.str("username"); val pass = req.body.str("password")
            if (email.isNullOrBlank() || pass.isNullOrEmpty()) fail(130, "str_err_all_required")
            val u = userByEmail(email)
            if (u == null || u.str("password") != pass) fail(131, "str_login_failed")
            issueTokens(u)
        }
        post("auth/login/auto", false) { req ->
            val token = req.body.str("userToken") ?: fail(111, "str_login_failed")
            val id = refreshTokens[token] ?: fail(111, "str_login_failed")
            if (id in deletedUsers) fail(116, "str_login_failed")
            issueTokens(users.first { it.long("authId") == id }, token)
        }
        post("auth/login/social/mobile", false) { req ->
            val email = req.body.str("email")
            val type = req.body.str("type")?.lowercase()
            if (email == null || !emailRule.matches(email) || type !in listOf("facebook", "google")) fail(130, "str_err_all_required")
            if (req.body.str("authCode").isNullOrBlank() && req.body.str("accessToken").isNullOrBlank()) fail(131, "str_login_failed")
            // A new user is named from the e-mail: "georgi.ivanov" is Georgi Ivanov, "georgi" Georgi and the network's name.
            val names = email.substringBefore('@').split('.', '_', '-').filter { it.isNotEmpty() }.map { it.replaceFirstChar(Char::uppercase) }
            val u = userByEmail(email) ?: newUser(email, names.firstOrNull() ?: email, names.getOrNull(1) ?: type!!.replaceFirstChar(Char::uppercase), null)
                .also { it["socialType"] = type }
            issueTokens(u)
        }
        post("auth/register/validate", false) { req ->
            val email = req.body.str("email")
            when {
                email == null || !emailRule.matches(email.trim()) -> m("code" to 130, "message" to translate("str_invalid_email", req.lang))
                userByEmail(email) != null -> m("code" to 122, "message" to translate("str_email_unique", req.lang))
                else -> m("code" to 100, "message" to "OK")
            }
        }
        post("auth/register/mobile", false) { req ->
            val b = req.body
            val email = b.str("email")?.trim()
            if (email == null || !emailRule.matches(email)) fail(130, "str_invalid_email")
            if (userByEmail(email) != null) fail(122, "str_email_unique")
            val social = b.str("socialType") != null
            if (!social && !validPassword(b.str("password"))) fail(130, "str_invalid_password")
            val first = b.obj("name")?.str("first"); val last = b.obj("name")?.str("last")
            if (!validName(first) || !validName(last)) fail(130, "str_invalid_name_length")
            val u = newUser(email, first!!.trim(), last!!.trim(), b.str("password"))
            u.obj("settings")!!.obj("notifications")!!["email"] = b.bool("notification") ?: false
            m()
        }
        post("auth/password/forgot", false) { req ->
            val u = userByEmail(req.body.str("email")) ?: fail(121, "str_email_not_registered")
            val token = UUID.randomUUID().toString().replace("-", "")
            resetTokens[token] = Triple(u.str("email")!!, now() + 86_400_000L, false)
            println("[backend] password reset link for ${u.str("email")}: ?token=$token&email=${u.str("email")}")
            m()
        }
        post("auth/password/update/email/mobile", false) { req ->
            val b = req.body
            val token = b.str("token"); val email = b.str("email"); val pass = b.str("password")
            if (token.isNullOrBlank() || email.isNullOrBlank() || pass.isNullOrEmpty()) fail(130, "str_mail_try_again")
            val t = resetTokens[token] ?: fail(114, "str_unrecognized_token")
            if (!t.first.equals(email, true) || t.second < now() || t.third) fail(115, "str_unrecognized_token")
            val u = userByEmail(email) ?: fail(115, "str_unrecognized_token")
            if (!validPassword(pass) || u.str("password") == pass) fail(120, "str_update_password_failed_title")
            u["password"] = pass
            resetTokens[token] = t.copy(third = true)
            revokeTokens(u.long("authId")!!)
            m()
        }
        delete("current-user") { req ->
            val id = req.uid!!
            users.remove(req.me)
            deletedUsers += id
            accessTokens.entries.removeIf { it.value.first == id }
            m()
        }
        post("notification/device") { req ->
            // A device without a push token yet is accepted and keeps any token stored before.
            if (!req.body.str("deviceToken").isNullOrBlank()) req.me["_device"] = copyOf(req.body)
            m()
        }

        // ---- map and parkings
        post("parking/search", false) { req ->
            val br = req.body.obj("bottomRight"); val tl = req.body.obj("topLeft")
            val south0 = br?.dbl("latitude") ?: fail(130, "str_err_all_required"); val north0 = tl?.dbl("latitude") ?: fail(130, "str_err_all_required")
            val west0 = tl.dbl("longitude") ?: fail(130); val east0 = br.dbl("longitude") ?: fail(130)
            // The answer covers a margin around the visible area, and says so in coordinates.
            val dLat = (north0 - south0) * 0.25; val dLng = ((east0 - west0 + 360) % 360) * 0.25
            val south = max(-90.0, south0 - dLat); val north = minOf(90.0, north0 + dLat)
            val west = if (dLng >= 90) -180.0 else ((west0 - dLng + 540) % 360) - 180; val east = if (dLng >= 90) 180.0 else ((east0 + dLng + 540) % 360) - 180
            val found = parkings.filter { p ->
                listed(p) && (inBounds(p.dbl("latitude"), p.dbl("longitude"), south, north, west, east) ||
                        p.maps("points").any { inBounds(it.dbl("latitude"), it.dbl("longitude"), south, north, west, east) })
            }
            m("parkings" to found.map { mapParking(it) },
                "coordinates" to m("bottomRight" to latLng(south, east), "topLeft" to latLng(north, west), "zoom" to req.body["zoom"]))
        }
        get("parking/parking-details/{}", false) { req ->
            val p = parking(req.params[0])?.takeIf { it.str("type") != "ON" } ?: notFound()
            m("parkingId" to p.str("id"), "parkingType" to p["type"], "parkingCategory" to p["category"], "currency" to p["currency"],
                "tariff" to tariffView(p), "shuttleInformation" to p["shuttleInformation"], "description" to p["description"],
                "workingHours" to p["workingHours"], "restrictions" to p["restrictions"], "amenities" to p["amenities"],
                "thumbnailImageURL" to thumb(p), "imageUrls" to p["images"], "id" to p["id"], "name" to p["name"], "address" to p["address"],
                "latitude" to p["latitude"], "longitude" to p["longitude"], "zoneNumber" to p["zoneNumber"], "rating" to (p["rating"] ?: 0),
                "cancellationPolicyType" to p["cancellationPolicyType"], "canBook" to canBook(p), "availableSpaces" to freeSpaces(p))
        }
        get("parking/on-street-parking/{}/details", false) { req ->
            val p = parking(req.params[0])?.takeIf { it.str("type") == "ON" } ?: notFound()
            m("id" to p["id"], "currency" to p["currency"], "prices" to p["prices"], "maxStay" to p["maxStay"], "parkingType" to "ON",
                "name" to p["name"], "address" to p["address"], "zoneNumber" to p["zoneNumber"], "sectionNumber" to p["sectionNumber"],
                "penalty" to p["penalty"], "parkingId" to p.str("id"), "points" to p["points"])
        }
        get("parking/on-street-parking/{}/short-details", false) { req ->
            val p = parking(req.params[0])?.takeIf { it.str("type") == "ON" } ?: notFound()
            m("id" to p["id"], "name" to p["name"], "address" to p["address"], "zoneNumber" to p["zoneNumber"], "sectionNumber" to p["sectionNumber"],
                "parkingId" to p.str("id"), "currentPrices" to (slotAt(p, now())?.get("values") ?: emptyList<M>()), "parkingType" to "ON",
                "availability" to availability(p), "currency" to p["currency"])
        }
        get("parking/parkings/{}", false) { req -> shortInfo(parking(req.params[0]) ?: notFound()) }
        // A zone is typed ("E-103") or read from the zone's QR code ({"zoneNumber": …} or {"parkingId": …}).
        post("parking/parkings/zoneSearch") { req ->
            val qr = req.body.str("qrCodeJSON")?.let { (try { Json.parse(it) } catch (e: Exception) { null }) as? M ?: fail(130, "str_qr_code_match_message") }
            val zoneNo = req.body.str("zoneNumber")?.trim()?.takeIf { it.isNotEmpty() } ?: qr?.str("zoneNumber")
            val p = parkings.firstOrNull { p -> p.str("type") != "OFF" && listed(p) &&
                    (zoneNo?.equals(p.str("zoneNumber"), true) == true || (zoneNo == null && qr?.str("parkingId") == p.str("id"))) }
                ?: if (zoneNo == null && qr == null) fail(130, "str_enter_zone") else fail(404, "str_incorrect_zone_numbers", 404)
            shortInfo(p)
        }

        // ---- bookings and subscriptions
        post("pricing/bookings/parker") { req -> createBooking(req) }
        put("pricing/bookings/{}") { req -> updateBooking(req) }
        put("pricing/bookings/parker/{}/pay") { req -> payBooking(req) }
        get("pricing/bookings/parker") { req ->
            val status = req.query["status"] ?: "PAYED"
            page(bookings.filter { it.long("authId") == req.uid && it.str("status") == status && it.long("_until")!! > now() }
                .sortedBy { it.long("_from") }.map { bookingView(it) }, req.query)
        }
        get("history/bookings/parker") { req ->
            val list = bookings.filter { it.long("authId") == req.uid && (it.long("_until")!! <= now() || it.str("status") == "CANCELLED") }
                .sortedBy { it.long("_from") }
            page((if (req.query["sortDirection"] == "ASC") list else list.reversed()).map { bookingView(it) }, req.query)
        }
        get("pricing/subscriptions/parker") { req ->
            page(bookings.filter { it.long("authId") == req.uid && it.str("tariffType") == "PER_MONTH" && it.str("status") == "PAYED" && it.long("_until")!! > now() }
                .map { bookingView(it) }, req.query)
        }
        get("history/subscriptions/parker") { req ->
            page(bookings.filter { it.long("authId") == req.uid && it.str("tariffType") == "PER_MONTH" && it.str("status") == "PAYED" && it.long("_until")!! <= now() }
                .sortedByDescending { it.long("_from") }.map { bookingView(it) }, req.query)
        }
        patch("pricing/subscriptions/{}") { req ->
            val b = subscriptionOf(req, req.params[0])
            if (req.body.bool("cancelledSubscription") != true) fail(130, "str_mail_try_again")
            if (b.str("subscriptionStatus") != "ACTIVE" || b.long("_until")!! <= now()) fail(230, "str_parking_session_state_invalid")
            b["subscriptionStatus"] = "CANCELLED"
            b["updatedOnTimestamp"] = now()
            bookingView(b)
        }

        // ---- parkings in progress
        get("pricing/parking-sessions/") { req ->
            page(sessions.filter { it.long("authId") == req.uid && running(it) }
                .sortedByDescending { it.long("_from") }.map { sessionView(it) }, req.query)
        }
        // The ticket's QR code names the garage and the ticket ({"parkingId": …, "ticketId": …, "entryTime": …}); a ticket
        // already entered by this parker is found again, a new one starts a session at its entry time.
        post("pricing/parking-sessions/search") { req ->
            val ticket = try { Json.parse(req.body.str("ticketQRJSON")) as? M } catch (e: Exception) { null } ?: fail(130, "str_qr_code_match_message")
            val p = parking(ticket["parkingId"])?.takeIf { it.str("type") == "OFF" } ?: fail(130, "str_qr_code_match_message")
            val ticketId = ticket.str("ticketId") ?: fail(130, "str_qr_code_match_message")
            val plate = req.body.str("licensePlate")?.trim()?.uppercase()
            if (plate.isNullOrEmpty()) fail(130, "str_invalid_license_plate")
            val known = sessions.firstOrNull { it.long("parkingId") == p.long("id") && it.str("_ticket") == ticketId }
            if (known != null) {
                if (known.long("authId") != req.uid || !running(known)) fail(230, "str_parking_session_state_invalid")
                return@post sessionView(known)
            }
            val from = parseTime(ticket.str("entryTime"))?.let { roundMin(it) } ?: roundMin(now())
            if (from > now()) fail(130, "str_qr_code_match_message")
            val s = m("id" to newId().toString(), "authId" to req.me["authId"], "parkingId" to p.long("id"), "licensePlate" to plate,
                "tariffType" to "PER_HOUR", "paymentStatus" to "NOT_PAYED", "source" to "TICKET", "_status" to "IN_PROGRESS",
                "_ticket" to ticketId, "_from" to from, "createdOnTimestamp" to now(), "updatedOnTimestamp" to now())
            sessions += s
            sessionView(s)
        }
        put("pricing/parking-sessions/{}") { req ->
            val s = ownSession(req)
            val p = parking(s["parkingId"]) ?: notFound()
            if (s.str("_status") != "IN_PROGRESS" || s.str("paymentStatus") == "PAYED") fail(230, "str_parking_session_state_invalid")
            req.body.obj("payment")?.let { pay ->
                val c = card(req.me, pay) ?: fail(203, "str_payment_unsuccessful_body")
                s["payment"] = cardRef(c).also { it["paymentRequestId"] = pay["paymentRequestId"] ?: "pr-" + newId() }
            }
            req.body.str("licensePlate")?.let { if (it.isNotBlank()) s["licensePlate"] = it.trim().uppercase() }
            val t = roundMin(now()) + 60_000
            s["_quotedAt"] = t
            s["price"] = price(quote(p, "PER_HOUR", s.long("_from")!!, t), p.str("currency"))
            s["updatedOnTimestamp"] = now()
            sessionView(s).also { it["duration"] = duration(s.long("_from")!!, t) }
        }
        put("pricing/parking-sessions/{}/pay") { req ->
            val s = ownSession(req)
            val p = parking(s["parkingId"]) ?: notFound()
            if (s.str("_status") != "IN_PROGRESS" || s.str("paymentStatus") == "PAYED") fail(230, "str_parking_session_state_invalid")
            val quoted = s.obj("price")?.dbl("amount") ?: fail(130, "str_err_all_required")
            val fresh = quote(p, "PER_HOUR", s.long("_from")!!, max(now(), s.long("_quotedAt") ?: 0))
            if (fresh != quoted) {
                s["price"] = price(fresh, p.str("currency")); s["_quotedAt"] = roundMin(now()) + 60_000
                fail(204, "str_price_changed_body")
            }
            s["payment"] = charge(req.me, s["payment"], fresh, p, s["licensePlate"])
            s["paymentStatus"] = "PAYED"
            s["_until"] = roundMin(now()) + 16 * 60_000   // grace time to drive out
            s["updatedOnTimestamp"] = now()
            sessionView(s)
        }
        put("pricing/parking-sessions/{}/end") { req ->
            val s = ownSession(req)
            if (s.str("_status") != "IN_PROGRESS" || s.str("paymentStatus") != "PAYED") fail(230, "str_parking_session_state_invalid")
            s["_status"] = "ARCHIVE"
            s["_until"] = minOf(s.long("_until") ?: now(), now())
            s.str("_bookingId")?.let { bid -> bookings.firstOrNull { it.str("id") == bid }?.let { it["_until"] = s["_until"]; it["updatedOnTimestamp"] = now() } }
            m()
        }
        post("pricing/parking-sessions/{}/extensions") { req ->
            val s = ownSession(req)
            val e = m("id" to newId().toString())
            applyExtension(req, s, e)
            s.maps("_pending") += e
            extensionView(e, s.long("_until"))
        }
        put("pricing/parking-sessions/{}/extensions/{}") { req ->
            val s = ownSession(req)
            val e = pendingExtension(req, s)
            applyExtension(req, s, e)
            extensionView(e, s.long("_until"))
        }
        put("pricing/parking-sessions/{}/extensions/{}/pay") { req ->
            val s = ownSession(req)
            val e = pendingExtension(req, s)
            val p = parking(s["parkingId"]) ?: notFound()
            if (e.long("_from") != s.long("_until") || s.str("_status") != "IN_PROGRESS") fail(230, "str_parking_session_state_invalid")
            val fresh = checkQuote(e, p, "PER_HOUR", e.long("_from")!!, e.long("_until")!!)
            e["payment"] = charge(req.me, e["payment"] ?: s["payment"], fresh, p, s["licensePlate"])
            s.maps("_pending").remove(e)
            s.maps("extensions") += e
            s["_until"] = e["_until"]
            s["updatedOnTimestamp"] = now()
            s.str("_bookingId")?.let { bid -> bookings.firstOrNull { it.str("id") == bid }?.let { it["_until"] = e["_until"] } }
            sessionView(s)
        }
        get("history/parker-payments") { req ->
            m("content" to payments.filter { it.long("authId") == req.uid }.sortedByDescending { it.str("paymentDateTime") })
        }

        // ---- profiles
        get("exchange/profile") { req -> commonProfile(req.me) }
        put("exchange/profile") { req ->
            val u = req.me; val b = req.body
            b.obj("name")?.let { n -> if (!validName(n.str("first")) || !validName(n.str("last"))) fail(130, "str_invalid_name_length")
                u["name"] = m("first" to n.str("first")!!.trim(), "last" to n.str("last")!!.trim()) }
            b.obj("phone")?.let { ph ->
                val prefix = ph.str("prefix"); val number = ph.str("number")?.replace(" ", "")
                if (countries.none { it.str("prefix") == prefix } || number == null || !number.matches(Regex("^[0-9]{4,15}$"))) fail(130, "str_enter_phone_number")
                u["phone"] = m("prefix" to prefix, "number" to number)
            }
            if (b.containsKey("imageURL")) u["imageURL"] = b["imageURL"]
            commonProfile(u)
        }
        post("exchange/account/image/mobile") { req ->
            val data = try { Base64.getMimeDecoder().decode(req.body.str("encodedFile") ?: "") } catch (e: IllegalArgumentException) { fail(130) }
            if (data.isEmpty()) fail(152)
            val type = req.body.str("contentType")?.lowercase()
            val png = data.size > 4 && data[0] == 0x89.toByte() && data[1] == 'P'.code.toByte()
            val jpg = data.size > 3 && data[0] == 0xFF.toByte() && data[1] == 0xD8.toByte()
            if (type !in listOf("image/jpeg", "image/jpg", "image/png") || !(png || jpg)) fail(151)
            if (data.size > 5 * 1024 * 1024) fail(150)
            val name = "images/upload-${req.uid}-${newId()}." + (if (png) "png" else "jpg")
            uploads[name] = data to (if (png) "image/png" else "image/jpeg")
            m("signedUrl" to name)
        }
        get("exchange/account/profile/personal") { req -> req.me.obj("personal") }
        put("exchange/account/profile/personal") { req ->
            val b = req.body
            checkDefaults(req.me, b)
            req.me["personal"] = m("defaultPlateId" to b.long("defaultPlateId"), "defaultCardId" to b.long("defaultCardId"))
            req.me.obj("personal")
        }
        get("exchange/account/profile/business") { req -> req.me.obj("business") }
        put("exchange/account/profile/business") { req ->
            val b = req.body
            checkDefaults(req.me, b)
            checkCompany(b)
            req.me["business"] = m("companyName" to b.str("companyName"), "companyAddress" to copyOf(b["companyAddress"]),
                "defaultPlateId" to b.long("defaultPlateId"), "defaultCardId" to b.long("defaultCardId"))
            req.me.obj("business")
        }
        get("exchange/account/profile/parker") { req -> req.me.obj("parker") }
        put("exchange/account/profile/parker") { req ->
            val type = req.body.str("defaultProfileType") ?: fail(130, "str_err_all_required")
            if (type !in listOf("personal", "business")) fail(130, "str_err_all_required")
            req.me.obj("parker")!!["defaultProfileType"] = type
            req.me.obj("parker")
        }
        get("exchange/account/profile/cards") { req -> m("data" to req.me.maps("cards")) }
        post("exchange/account/profile/cards") { req ->
            val c = readCard(req.body)
            if (req.me.maps("cards").any { it["_fingerprint"] == c["_fingerprint"] }) fail(332, "str_duplicate_card_body")
            c["id"] = newId(); c["_funds"] = 1000.0
            req.me.maps("cards") += c
            listOf("personal", "business").forEach { k -> req.me.obj(k)?.let { if (it["defaultCardId"] == null && (k == "personal" || it["companyName"] != null)) it["defaultCardId"] = c["id"] } }
            m("id" to c["id"], "humanReadableFormat" to c["humanReadableFormat"])
        }
        delete("exchange/account/profile/cards/{}") { req -> deleteOwned(req, "cards", "defaultCardId", 160) }
        get("exchange/account/profile/plates") { req -> m("data" to req.me.maps("plates")) }
        post("exchange/account/profile/plates") { req ->
            val value = req.body.str("value")?.trim()?.uppercase()
            if (value == null || !plateRule.matches(value)) fail(130, "str_invalid_license_plate")
            if (req.me.maps("plates").any { it.str("value") == value }) fail(130, "str_invalid_license_plate")
            val plate = m("id" to newId(), "value" to value)
            req.me.maps("plates") += plate
            req.me.obj("personal")?.let { if (it["defaultPlateId"] == null) it["defaultPlateId"] = plate["id"] }
            plate
        }
        delete("exchange/account/profile/plates/{}") { req -> deleteOwned(req, "plates", "defaultPlateId", 161) }
        get("account/settings") { req -> req.me.obj("settings") }
        put("account/settings") { req ->
            val b = req.body
            val lang = b.long("languageId") ?: 1
            if (languages.none { it.long("id") == lang }) fail(130, "str_err_all_required")
            req.me["settings"] = m("notifications" to m("push" to (b.obj("notifications")?.bool("push") ?: false), "email" to (b.obj("notifications")?.bool("email") ?: false)),
                "mobileNotifications" to m("sms" to (b.obj("mobileNotifications")?.bool("sms") ?: false), "phoneCalls" to (b.obj("mobileNotifications")?.bool("phoneCalls") ?: false)),
                "languageId" to lang)
            m()
        }
        post("help/submit") { req ->
            val subject = req.body.str("subject")?.trim(); val payload = req.body.str("payload")?.trim()
            if (subject.isNullOrEmpty() || subject.length > 50) fail(130, "str_invalid_subject_support")
            if (payload.isNullOrEmpty() || payload.length > 500) fail(130, "str_invalid_message_support")
            helpTickets += m("id" to newId(), "authId" to req.me["authId"], "subject" to subject, "payload" to payload, "at" to fmt(now()))
            m("ticketId" to helpTickets.last()["id"])
        }

        // ---- owner
        fun ownerParkings(req: Req) = parkings.filter { it.long("ownerId") == req.uid }.mapNotNull { it.long("id") }.toSet()
        fun spaceView(s: M) = m("id" to s["id"], "title" to s["title"], "status" to s["status"], "status_2" to s["status_2"],
            "isPublished" to (s["isPublished"] ?: false), "isApproved" to (s["isApproved"] ?: false))
        get("exchange/parking/spaces") { req -> m("data" to spaces.filter { it.long("ownerId") == req.uid }.map { spaceView(it) }) }
        put("exchange/parking/spaces/{}") { req ->
            val s = spaces.firstOrNull { it.str("id") == req.params[0] && it.long("ownerId") == req.uid } ?: missing()
            val b = req.body
            // The status the app sent must be the space's own: an unknown or outdated one is refused.
            b.str("status")?.let { st -> if (st !in listOf("INCOMPLETE", "READY", "PENDING", "APPROVED", "DENIED") || st != s.str("status")) fail(130) }
            val publish = b.bool("isPublished") ?: b.bool("published") ?: fail(157)
            if (publish && s.bool("isApproved") != true) fail(157)
            s["isPublished"] = publish
            b.str("title")?.let { if (it.isNotBlank()) s["title"] = it.trim() }
            spaceView(s)
        }
        get("history/exchange-payments") { req ->
            val mine = ownerParkings(req)
            page(payments.filter { it.long("parkingId") in mine }.sortedByDescending { it.str("paymentDateTime") }.map { pmt ->
                val p = parking(pmt["parkingId"])
                val full = pmt.obj("price")?.dbl("amount") ?: 0.0
                val commission = round2(full * (system.dbl("commission") ?: 0.15))
                m("id" to pmt["id"], "authId" to pmt["authId"], "ownerAuthId" to req.me["authId"], "licensePlate" to pmt["licensePlate"], "status" to "SUCCESS",
                    "parking" to m("parkingId" to p?.get("id"), "name" to p?.get("name"), "zoneNumber" to p?.get("zoneNumber")),
                    "price" to m("fullAmount" to full, "commission" to commission, "netAmount" to round2(full - commission), "currencyCode" to pmt.obj("price")?.get("currencyCode")),
                    "createdOnTimestamp" to parseTime(pmt.str("paymentDateTime")), "updatedOnTimestamp" to parseTime(pmt.str("paymentDateTime")),
                    "paymentDateTime" to pmt["paymentDateTime"])
            }, req.query)
        }
        fun ownerBookings(req: Req, monthly: Boolean) = ownerParkings(req).let { mine ->
            bookings.filter { it.long("parkingId") in mine && it.str("status") == "PAYED" && (it.str("tariffType") == "PER_MONTH") == monthly }
        }
        get("pricing/parking-sessions/owner") { req ->
            val mine = ownerParkings(req)
            page(sessions.filter { it.long("parkingId") in mine && running(it) }.map { sessionView(it) }, req.query)
        }
        get("pricing/bookings/owner") { req -> page(ownerBookings(req, false).filter { it.long("_from")!! > now() }.sortedBy { it.long("_from") }.map { bookingView(it) }, req.query) }
        get("history/bookings/owner") { req -> page(ownerBookings(req, false).filter { it.long("_until")!! <= now() }.sortedByDescending { it.long("_from") }.map { bookingView(it) }, req.query) }
        get("pricing/subscriptions/owner/current") { req ->
            page(ownerBookings(req, true).filter { it.long("_from")!! <= now() && it.long("_until")!! > now() }.map { bookingView(it) }, req.query)
        }
        get("pricing/subscriptions/owner") { req -> page(ownerBookings(req, true).filter { it.long("_from")!! > now() }.map { bookingView(it) }, req.query) }
        get("history/subscriptions/owner") { req -> page(ownerBookings(req, true).filter { it.long("_until")!! <= now() }.map { bookingView(it) }, req.query) }
        return r
    }
}
