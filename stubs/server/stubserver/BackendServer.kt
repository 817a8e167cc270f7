// Stand-in for the app's backend (the video site's HTTP API), for local runs and tests.
// A small working server: in-memory state over the data set in data.json, reset on restart.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A refusal: answered as {"code":1,"msg":message,"data":null}. */
private class Refusal(message: String) : Exception(message)

class BackendServer(port: Int = 0, private val dataFile: File = File("stubs/server/data.json")) {
    private val requestedPort = port
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()

    /** The bound port once started (the requested one before). */
    val port: Int get() = server?.address?.port ?: requestedPort
    val base: String get() = "http://localhost:$port"

    private val data: JsonObject = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
    private val types: List<JsonObject> = data.getAsJsonArray("types").map { it.asJsonObject }
    private val vods: LinkedHashMap<Int, JsonObject> = LinkedHashMap<Int, JsonObject>().also { m ->
        data.getAsJsonArray("vods").forEach { val v = it.asJsonObject; m[v["vod_id"].asInt] = v }
    }
    private val actors: List<JsonObject> = data.getAsJsonArray("actors").map { it.asJsonObject }
    private val topics: List<JsonObject> = data.getAsJsonArray("topics").map { it.asJsonObject }
    private val topicCates: List<JsonObject> = data.getAsJsonArray("topic_cates").map { it.asJsonObject }
    private val groups: Map<Int, JsonObject> = data.getAsJsonArray("groups").associate { it.asJsonObject["group_id"].asInt to it.asJsonObject }
    private val config: JsonObject = data.getAsJsonObject("config").deepCopy()

    private class User(val id: Int, val account: String, var pwd: String, var groupId: Int = 2, var points: Int = 0, var endTime: LocalDateTime? = null)
    private class Ulog(val userId: Int, val rid: Int, val type: Int, var nid: Int, var sec: Int, var time: LocalDateTime, var seq: Long)

    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, Int>()
    private val ulogs = mutableListOf<Ulog>()
    private var seq = 0L
    private val pngCache = mutableMapOf<String, ByteArray>()

    fun start(): BackendServer {
        if (server != null) return this
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        val ex = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        executor = ex
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    fun givePoints(account: String, points: Int) = synchronized(lock) {
        val u = users.firstOrNull { it.account == account } ?: throw IllegalArgumentException("no account $account")
        u.points += points
    }

    fun setUpgradeVersion(version: String) = synchronized(lock) {
        config.getAsJsonObject("tv_app_upgrade_setting").addProperty("version", version)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = (ex.requestURI.rawPath ?: "/").replace(Regex("/+"), "/").trimEnd('/').lowercase().ifEmpty { "/" }
            when {
                path.startsWith("/img/") -> send(ex, "image/png", png(path.substringAfterLast('/').substringBeforeLast('.')))
                path.startsWith("/apk/") -> send(ex, "application/vnd.android.package-archive", apk(path))
                path.startsWith("/h5/") -> send(ex, "text/html; charset=utf-8", h5Page().toByteArray())
                else -> {
                    val params = readParams(ex)
                    val token = ex.requestHeaders.getFirst("token").orEmpty()
                    val reply = JsonObject()
                    try {
                        val payload = synchronized(lock) { api(path, params, token) }
                        reply.addProperty("code", 0); reply.addProperty("msg", ""); reply.add("data", withBase(payload ?: JsonNull.INSTANCE))
                    } catch (r: Refusal) {
                        reply.addProperty("code", 1); reply.addProperty("msg", r.message ?: "请求被拒绝"); reply.add("data", JsonNull.INSTANCE)
                    } catch (e: Exception) {
                        reply.addProperty("code", 1); reply.addProperty("msg", "服务器错误: ${e.message}"); reply.add("data", JsonNull.INSTANCE)
                    }
                    send(ex, "application/json; charset=utf-8", gson.toJson(reply).toByteArray(Charsets.UTF_8))
                }
            }
        } catch (e: Exception) {
            try { ex.sendResponseHeaders(500, -1) } catch (_: Exception) {}
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, contentType: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", contentType)
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** The query string: the app sends every parameter there. */
    private fun readParams(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }

    private fun api(path: String, p: Map<String, String>, token: String): JsonElement? = when (path) {
        "/movie/movie/home" -> home(p)
        "/movie/movie/vodrandom" -> vodRandom()
        "/movie/movie/search" -> search(p)
        "/movie/movie/detailtv" -> detail(p, token)
        "/movie/movie/get_real_url_v2" -> realUrl(p)
        "/movie/movie/topic_detail_ent" -> topicDetail(p)
        "/movie/topic/search" -> topicSearch(p)
        "/movie/ulog/search" -> ulogSearch(p, token)
        "/movie/ulog/toggle_fav" -> toggleFav(p, token)
        "/movie/ulog/add_play_movie" -> addPlay(p, token)
        "/movie/ulog/rm_one" -> rmOne(p, token)
        "/movie/actor/by_name" -> actors.firstOrNull { it["actor_name"].asString == p["name"]?.trim() }
        "/movie/user/account_login" -> login(p)
        "/movie/user/account_register" -> register(p)
        "/movie/user/info" -> userOf(token)?.let { userJson(it) } ?: guestJson()
        "/movie/user/logout" -> { tokens.remove(token); null }
        "/movie/user/use_card" -> { mustLogin(token); throw Refusal("卡号或密码错误") }
        "/movie/user/edit_pwd" -> editPwd(p, token)
        "/movie/user/vip_info" -> JsonObject().apply {
            add("group", groups.getValue(3)); add("groupSuperVip", groups.getValue(4))
            add("user", userOf(token)?.let { userJson(it) } ?: guestJson())
        }
        "/movie/user/buy_vip" -> buy(p, token, 3)
        "/movie/user/buy_super_vip" -> buy(p, token, 4)
        "/movie/config/all" -> config
        else -> throw Refusal("未知接口")
    }

    private fun home(p: Map<String, String>): JsonObject {
        val cnt = p["topic_vod_cnt"]?.toIntOrNull()?.takeIf { it > 0 }
        val cates = JsonArray()
        for (tc in topicCates) {
            val type = tc["topic_type"].asString
            val ts = topics.filter { it["topic_type"].asString == type }
            cates.add(JsonObject().apply {
                addProperty("topic_type", type)
                add("top_vod", vods[tc["top_vod_id"].asInt])
                add("topics", JsonArray().apply { ts.forEach { add(topicJson(it, cnt, null)) } })
            })
        }
        return JsonObject().apply {
            add("topic_cates", cates)
            add("cates", JsonArray().apply { types.forEach { add(it) } })
        }
    }

    private fun vodRandom(): JsonArray {
        return JsonArray().apply {
            vods.values.shuffled().take(6).forEach { v ->
                add(JsonObject().apply { add("vod_id", v["vod_id"]); add("vod_name", v["vod_name"]); add("vod_pic", v["vod_pic"]) })
            }
        }
    }

    private val filterFields = linkedMapOf(
        "vod_class" to "vod_class", "vod_area" to "vod_area", "vod_lang" to "vod_lang", "vod_year" to "vod_year",
        "vod_star" to "vod_actor", "vod_director" to "vod_director",
        "vod_state" to "vod_state", "vod_version" to "vod_version", "actor_name" to "vod_actor",
    )

    private fun search(p: Map<String, String>): JsonObject {
        var list = vods.values.toList()
        p["type_id"]?.trim()?.toIntOrNull()?.let { t -> list = list.filter { it["type_id"].asInt == t } }
        for ((param, field) in filterFields) {
            val want = p[param]?.trim().orEmpty()
            if (want.isEmpty() || want == "全部") continue
            list = list.filter { want in splitList(str(it, field)) }
        }
        p["vod_en"]?.takeIf { it.isNotEmpty() }?.let { pat ->
            val re = likeRegex(pat.lowercase())
            list = list.filter { re.matches(str(it, "vod_en").lowercase()) }
        }
        list = ordered(list, p["order_by"], "vod_id desc")
        return paged(p, list) { it }
    }

    private fun detail(p: Map<String, String>, token: String): JsonObject {
        val v = vodOrRefuse(p["vod_id"])
        val id = v["vod_id"].asInt
        val user = userOf(token)
        val names = splitList(str(v, "vod_actor"))
        return v.deepCopy().apply {
            add("vod_actors", JsonArray().apply { names.forEach { n -> actors.firstOrNull { it["actor_name"].asString == n }?.let { add(it) } } })
            add("rel_vods", JsonArray().apply {
                vods.values.filter { it["type_id"].asInt == v["type_id"].asInt && it["vod_id"].asInt != id }
                    .sortedByDescending { it["vod_hits_week"].asInt }.take(6).forEach { add(it) }
            })
            addProperty("is_fav", user != null && ulogs.any { it.userId == user.id && it.rid == id && it.type == 2 })
            add("secs", JsonArray().apply {
                if (user != null) ulogs.filter { it.userId == user.id && it.rid == id && it.type == 4 }
                    .sortedByDescending { it.seq }.forEach { add(ulogJson(it)) }
            })
        }
    }

    /** The data's play URLs are paths on this server. */
    private fun realUrl(p: Map<String, String>) = JsonPrimitive(base + p.getValue("url"))

    private fun topicDetail(p: Map<String, String>): JsonObject {
        val t = topics.firstOrNull { it["topic_id"].asString == p["topic_id"]?.trim() } ?: throw Refusal("专题不存在")
        return topicJson(t, null, p["order"])
    }

    private fun topicSearch(p: Map<String, String>): JsonObject = paged(p, topics) { topicJson(it, null, null) }

    private fun ulogSearch(p: Map<String, String>, token: String): JsonObject {
        val user = mustLogin(token)
        val type = p.getValue("ulog_type").toInt()
        val list = ulogs.filter { it.userId == user.id && it.type == type }
            .sortedByDescending { it.seq }
        return paged(p, list) { ulogJson(it) }
    }

    private fun toggleFav(p: Map<String, String>, token: String): JsonObject {
        val user = mustLogin(token)
        val id = vodOrRefuse(p["vod_id"])["vod_id"].asInt
        val existing = ulogs.filter { it.userId == user.id && it.rid == id && it.type == 2 }
        val fav = if (existing.isNotEmpty()) { ulogs.removeAll(existing); false } else {
            ulogs.add(Ulog(user.id, id, 2, 1, 0, now(), ++seq)); true
        }
        return JsonObject().apply { addProperty("vod_id", id); addProperty("is_fav", fav) }
    }

    private fun addPlay(p: Map<String, String>, token: String): JsonObject {
        val user = mustLogin(token)
        val id = vodOrRefuse(p["vod_id"])["vod_id"].asInt
        val nid = p.getValue("vod_nid").toInt()
        val sec = p.getValue("sec").toInt()
        val u = ulogs.firstOrNull { it.userId == user.id && it.rid == id && it.type == 4 }
            ?.apply { this.nid = nid; this.sec = sec; time = now(); this.seq = ++seq }
            ?: Ulog(user.id, id, 4, nid, sec, now(), ++seq).also { ulogs.add(it) }
        return ulogJson(u)
    }

    private fun rmOne(p: Map<String, String>, token: String): JsonObject {
        val user = mustLogin(token)
        val id = p.getValue("vod_id").toInt()
        val type = p.getValue("ulog_type").toInt()
        val n = ulogs.count { it.userId == user.id && it.rid == id && it.type == type }
        ulogs.removeAll { it.userId == user.id && it.rid == id && it.type == type }
        return JsonObject().apply { addProperty("removed", n) }
    }

    private fun login(p: Map<String, String>): JsonObject {
        val account = p.getValue("account")
        val pwd = p.getValue("pwd")
        val u = users.firstOrNull { it.account == account } ?: throw Refusal("账号不存在")
        if (u.pwd != pwd) throw Refusal("密码错误")
        return issueToken(u)
    }

    private fun register(p: Map<String, String>): JsonObject {
        val account = p.getValue("account")
        if (users.any { it.account == account }) throw Refusal("账号已存在")
        val u = User(users.size + 1, account, p.getValue("pwd"))
        users.add(u)
        return issueToken(u)
    }

    private fun issueToken(u: User): JsonObject {
        val t = UUID.randomUUID().toString().replace("-", "")
        tokens[t] = u.id
        return userJson(u).apply { add("access_token", JsonObject().apply { addProperty("token", t) }) }
    }

    private fun editPwd(p: Map<String, String>, token: String): JsonElement? {
        val user = mustLogin(token)
        if (p.getValue("pwd") != user.pwd) throw Refusal("原密码错误")
        user.pwd = p.getValue("new_pwd")
        return null
    }

    private fun buy(p: Map<String, String>, token: String, groupId: Int): JsonObject {
        val user = mustLogin(token)
        val kind = p.getValue("kind")
        val price = groups.getValue(groupId)["group_points_$kind"].asInt
        if (user.points < price) throw Refusal("余额不足")
        user.points -= price
        user.groupId = groupId
        val t = now()
        // the app sells the kinds as cards of 1, 3, 6 and 12 months (ViewVipCenter: 月卡, 季卡, 半年卡, 年卡)
        user.endTime = when (kind) { "day" -> t.plusMonths(1); "week" -> t.plusMonths(3); "month" -> t.plusMonths(6); else -> t.plusYears(1) }
        return userJson(user)
    }

    private fun userOf(token: String): User? = tokens[token]?.let { id -> users.firstOrNull { it.id == id } }
    private fun mustLogin(token: String): User = userOf(token) ?: throw Refusal("请先登录")
    private fun vodOrRefuse(id: String?): JsonObject = id?.trim()?.toIntOrNull()?.let { vods[it] } ?: throw Refusal("影片不存在")
    private fun now(): LocalDateTime = LocalDateTime.now().withNano(0)
    private val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private fun label(t: LocalDateTime?) = t?.format(fmt) ?: ""
    private fun str(o: JsonObject, k: String): String = o[k]?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun splitList(s: String): List<String> = s.split(',', '，', '/', '、').map { it.trim() }.filter { it.isNotEmpty() }

    private fun likeRegex(pattern: String): Regex = Regex(buildString {
        for (c in pattern) when (c) { '%' -> append(".*"); '_' -> append('.'); else -> append(Regex.escape(c.toString())) }
    }, RegexOption.DOT_MATCHES_ALL)

    /** Sorts by "field asc|desc[, field asc|desc]"; unknown fields are skipped; if none is usable, [default] applies. */
    private fun ordered(list: List<JsonObject>, orderBy: String?, default: String?): List<JsonObject> {
        val clauses = orderClauses(list, orderBy).ifEmpty { orderClauses(list, default) }
        if (clauses.isEmpty()) return list
        val cmp = Comparator<JsonObject> { a, b ->
            for ((f, desc) in clauses) {
                val x = str(a, f); val y = str(b, f)
                val xd = x.toDoubleOrNull(); val yd = y.toDoubleOrNull()
                val r = if (xd != null && yd != null) xd.compareTo(yd) else x.compareTo(y)
                if (r != 0) return@Comparator if (desc) -r else r
            }
            (b["vod_id"]?.asInt ?: 0).compareTo(a["vod_id"]?.asInt ?: 0)
        }
        return list.sortedWith(cmp)
    }

    private fun orderClauses(list: List<JsonObject>, order: String?): List<Pair<String, Boolean>> =
        (order ?: "").split(',').mapNotNull { c ->
            val parts = c.trim().split(Regex("\\s+"))
            val f = parts[0]
            if (f.isEmpty() || !f.matches(Regex("[A-Za-z0-9_]+")) || list.none { it.has(f) }) null
            else f to (parts.getOrNull(1)?.equals("desc", true) == true)
        }

    private fun <T> paged(p: Map<String, String>, all: List<T>, toJson: (T) -> JsonElement): JsonObject {
        // Vod.search sends neither: the first page of 15
        val size = p["page_size"]?.toIntOrNull() ?: 15
        val page = p["page"]?.toIntOrNull() ?: 1
        val rows = all.drop((page - 1) * size).take(size)
        return JsonObject().apply {
            add("data", JsonArray().apply { rows.forEach { add(toJson(it)) } })
            add("pagination", JsonObject().apply {
                addProperty("total", all.size)
                addProperty("page_cnt", (all.size + size - 1) / size)
            })
        }
    }

    private fun topicVods(t: JsonObject): List<JsonObject> = (t.getAsJsonArray("vod_ids") ?: JsonArray()).mapNotNull { vods[it.asInt] }

    /** A topic with its vods; its sub-topics (topic_ids in data.json) come one level deep. */
    private fun topicJson(t: JsonObject, limit: Int?, order: String?, sub: Boolean = true): JsonObject {
        var list = topicVods(t)
        val top = list.firstOrNull()
        if (order != null) list = ordered(list, order, null)
        if (limit != null) list = list.take(limit)
        val o = JsonObject()
        for ((k, v) in t.entrySet()) if (k != "vod_ids" && k != "topic_ids") o.add(k, v)
        o.add("vods", JsonArray().apply { list.forEach { add(it) } })
        o.add("top_vod", top ?: JsonNull.INSTANCE)
        o.add("topics", JsonArray().apply {
            if (sub) t.getAsJsonArray("topic_ids")?.forEach { id -> topics.firstOrNull { it["topic_id"].asInt == id.asInt }?.let { add(topicJson(it, limit, order, false)) } }
        })
        return o
    }

    private fun ulogJson(u: Ulog): JsonObject = JsonObject().apply {
        addProperty("ulog_rid", u.rid); addProperty("ulog_nid", u.nid); addProperty("ulog_type", u.type)
        addProperty("sec", u.sec); addProperty("ulog_time_label", label(u.time))
        add("vod", vods[u.rid] ?: JsonNull.INSTANCE)
    }

    private fun userJson(u: User?): JsonObject {
        if (u != null && u.groupId >= 3 && u.endTime?.isBefore(LocalDateTime.now()) == true) { u.groupId = 2; u.endTime = null }
        return JsonObject().apply {
            addProperty("user_id", u?.id ?: 0); addProperty("group_id", u?.groupId ?: 0); addProperty("user_points", u?.points ?: 0)
            addProperty("user_name", u?.account ?: ""); addProperty("user_end_time_label", label(u?.endTime))
        }
    }

    private fun guestJson() = userJson(null)

    /** A copy of [e] with "{base}" in every string replaced by this server's base URL. */
    private fun withBase(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, withBase(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(withBase(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.contains("{base}") -> JsonPrimitive(e.asString.replace("{base}", base))
        else -> e
    }

    /** A small solid-colour PNG; the colour comes from the name's hash. */
    private fun png(name: String): ByteArray = synchronized(pngCache) {
        pngCache.getOrPut(name) {
            val h = name.hashCode()
            val rgb = intArrayOf(60 + ((h ushr 16) and 0xff) % 170, 60 + ((h ushr 8) and 0xff) % 170, 60 + (h and 0xff) % 170)
            val w = 64; val ht = 64
            val raw = ByteArray(ht * (1 + w * 3))
            for (y in 0 until ht) for (x in 0 until w) for (c in 0..2) raw[y * (1 + w * 3) + 1 + x * 3 + c] = rgb[c].toByte()
            val def = Deflater(); def.setInput(raw); def.finish()
            val zbuf = ByteArrayOutputStream(); val buf = ByteArray(4096)
            while (!def.finished()) zbuf.write(buf, 0, def.deflate(buf))
            def.end()
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, d: ByteArray) {
                fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
                out.write(int(d.size))
                val td = type.toByteArray(Charsets.US_ASCII) + d
                out.write(td)
                out.write(int(CRC32().apply { update(td) }.value.toInt()))
            }
            chunk("IHDR", byteArrayOf(0, 0, 0, w.toByte(), 0, 0, 0, ht.toByte(), 8, 2, 0, 0, 0))
            chunk("IDAT", zbuf.toByteArray())
            chunk("IEND", ByteArray(0))
            out.toByteArray()
        }
    }

    /** A few hundred bytes shaped like an APK (a zip); nothing installs it. */
    private fun apk(path: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            z.putNextEntry(ZipEntry("README.txt"))
            z.write("Stand-in package served by the local backend stand-in for $path. Not installable.\n".toByteArray())
            z.closeEntry()
            z.putNextEntry(ZipEntry("AndroidManifest.xml"))
            z.write("<manifest package=\"stub.apk\" versionName=\"0\"/>\n".toByteArray())
            z.closeEntry()
        }
        return out.toByteArray()
    }

    private fun h5Page(): String {
        val wechat = synchronized(lock) { config["kefu_wechat"]?.asString ?: "" }
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>客服</title></head>" +
            "<body><h1>联系客服</h1><p>微信: $wechat</p></body></html>"
    }
}

/** Starts the stand-in backend on args[0] (default 8089) and blocks. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8089
    val dataFile = args.getOrNull(1)?.let { File(it) } ?: File("stubs/server/data.json")
    val server = BackendServer(port, dataFile).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println(server.base)
    Thread.currentThread().join()
}
