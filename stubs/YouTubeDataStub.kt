// Stand-in for the YouTube Data API v3, which cannot be reached here: a small working server of
// GET playlistItems alone, serving the videos of its own data file (stubs/playlistItems.json) to
// the tests and the start command. NetworkModule's engvid.api.url setting points the app at it.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

const val DEFAULT_DATA = "stubs/playlistItems.json"
private const val THUMBNAIL = "stubs/thumbnail.png"

/**
 * Pages the videos of one playlist as the API does: maxResults (5 by default) a page, with a
 * nextPageToken while more follow and a prevPageToken after the first page. Port 0 takes a free one.
 */
class YouTubeDataStub(port: Int = 0, dataFile: File = File(DEFAULT_DATA)) {
    private val playlists = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val origin get() = "http://127.0.0.1:${server.address.port}"

    val baseUrl: String get() = "$origin/youtube/v3/"

    init {
        server.createContext("/youtube/v3/playlistItems") { answer(it) }
        // Every thumbnail path returns the same image file, unlike the real API, whose thumbnail
        // URLs point to each video's own images.
        server.createContext("/thumbnails/") { send(it, 200, "image/png", File(THUMBNAIL).readBytes()) }
    }

    fun start(): YouTubeDataStub = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        // Only playlistId, maxResults and pageToken are read. part and key are ignored, so every
        // item carries a snippet. The real API requires part and returns only the parts it names.
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val playlistId = query["playlistId"].orEmpty()
        val videos = playlists.getAsJsonArray(playlistId)
            ?: return error(exchange, 404, "playlistNotFound",
                "The playlist identified with the request's playlistId parameter cannot be found.")
        // Any integer is taken as the page size, while the real API accepts maxResults only from 0
        // to 50.
        val size = query["maxResults"]?.toIntOrNull() ?: 5
        val token = query["pageToken"].orEmpty()
        val start = if (token.isEmpty()) 0 else pageStart(token)
        if (start == null || start >= videos.size()) {
            return error(exchange, 400, "invalidPageToken", "The request specifies an invalid page token.")
        }
        val end = minOf(start + size, videos.size())
        val items = JsonArray()
        for (position in start until end) {
            items.add(item(playlistId, position, videos[position].asJsonObject))
        }
        val page = JsonObject()
        page.addProperty("kind", "youtube#playlistItemListResponse")
        page.addProperty("etag", "$playlistId-$start")
        if (end < videos.size()) page.addProperty("nextPageToken", pageToken(end))
        if (start > 0) page.addProperty("prevPageToken", pageToken(maxOf(0, start - size)))
        page.add("items", items)
        page.add("pageInfo", JsonObject().apply {
            addProperty("totalResults", videos.size())
            addProperty("resultsPerPage", size)
        })
        send(exchange, 200, "application/json", page.toString().toByteArray())
    }

    private fun pageToken(start: Int) = "PAGE$start"

    private fun pageStart(token: String) = token.removePrefix("PAGE").takeIf { token.startsWith("PAGE") }?.toIntOrNull()

    private fun item(playlistId: String, position: Int, video: JsonObject): JsonObject {
        val videoId = video["videoId"].asString
        val thumbnails = JsonObject()
        for ((name, width, height) in listOf(Triple("default", 120, 90), Triple("medium", 320, 180), Triple("high", 480, 360))) {
            thumbnails.add(name, JsonObject().apply {
                addProperty("url", "$origin/thumbnails/$videoId/$name.png")
                addProperty("width", width)
                addProperty("height", height)
            })
        }
        val snippet = JsonObject()
        snippet.addProperty("publishedAt", video["publishedAt"].asString)
        snippet.addProperty("title", video["title"].asString)
        snippet.addProperty("description", video["description"].asString)
        snippet.add("thumbnails", thumbnails)
        snippet.addProperty("playlistId", playlistId)
        snippet.addProperty("position", position)
        snippet.add("resourceId", JsonObject().apply {
            addProperty("kind", "youtube#video")
            addProperty("videoId", videoId)
        })
        return JsonObject().apply {
            addProperty("kind", "youtube#playlistItem")
            addProperty("etag", "$playlistId-$videoId")
            addProperty("id", "$playlistId.$videoId")
            add("snippet", snippet)
        }
    }

    private fun error(exchange: HttpExchange, code: Int, reason: String, message: String) {
        val body = """{"error":{"code":$code,"message":"$message","errors":[{"message":"$message",""" +
            """"domain":"youtube.playlistItem","reason":"$reason"}]}}"""
        send(exchange, code, "application/json", body.toByteArray())
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

/** Starts the stand-in on its own: arguments [port (8090)] [data file (stubs/playlistItems.json)]. */
fun main(args: Array<String>) {
    val stub = YouTubeDataStub(args.getOrNull(0)?.toInt() ?: 8090, File(args.getOrNull(1) ?: DEFAULT_DATA)).start()
    println("YouTube Data API stand-in at ${stub.baseUrl}")
}
