// Stand-in for the app's API server (ThinBondingAPIClient's .../api/v2/): serves
// stubs/server/catalogue.json on 127.0.0.1 with all/read, product/pdf_list and the files it names.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.apache.pdfbox.io.MemoryUsageSetting
import org.apache.pdfbox.multipdf.PDFMergerUtility
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64

/**
 * Serves the catalogue as it stood at asOf (null: as it stands): items changed after asOf are left
 * out, and an item deleted after asOf is served live. Port 0 takes a free port.
 */
class StubServer(port: Int = 0, private val asOf: Long? = null) {
    private val catalogue = JsonParser.parseString(File("stubs/server/catalogue.json").readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}/api/v2/"

    init {
        server.createContext("/api/v2/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    // A copy of each item in the list with deleted_on_server set, "changed" set to its latest stamp
    // and its files/ paths made absolute under baseUrl.
    private fun items(list: String): List<JsonObject> {
        val cutOff = asOf ?: Long.MAX_VALUE
        return catalogue.getAsJsonArray(list).map { it.asJsonObject.deepCopy() }.filter { it["changed"].asLong <= cutOff }.onEach { item ->
            val deleted = item.remove("deleted")?.asLong?.takeIf { it <= cutOff }
            item.addProperty("deleted_on_server", deleted != null)
            deleted?.let { item.addProperty("changed", it) }
            item.entrySet().filter { it.value.isJsonPrimitive && it.value.asString.startsWith("files/") }
                .forEach { it.setValue(JsonPrimitive(baseUrl + it.value.asString)) }
        }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v2/")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "all/read" -> {
                val since = JsonParser.parseString(body).asJsonObject["since_number"]?.asLong ?: 0
                val allItems = JsonObject()
                catalogue.keySet().filter { catalogue[it].isJsonArray }.forEach { list ->
                    allItems.add(list, JsonArray().apply { items(list).filter { it["changed"].asLong > since }.forEach { add(it) } })
                }
                send(exchange, 200, "application/json", allItems.toString().toByteArray())
            }
            path == "product/pdf_list" -> {
                val uuids = JsonParser.parseString(body).asJsonObject.getAsJsonArray("items").map { it.asString }.toSet()
                val products = items("products").filter { it["uuid"].asString in uuids && !it["deleted_on_server"].asBoolean }
                val pdfUuids = products.flatMap { product -> product.getAsJsonArray("pdf_uuids")?.map { it.asString }.orEmpty() }
                val titles = items("pdfs").filter { it["uuid"].asString in pdfUuids }.map { it["title"].asString }
                if (products.size < uuids.size || titles.isEmpty()) {
                    return send(exchange, 404, "text/plain", "unknown products or no data sheets".toByteArray())
                }
                val joined = ByteArrayOutputStream()
                PDFMergerUtility().apply {
                    titles.forEach { addSource(ByteArrayInputStream(pdf(it))) }
                    destinationStream = joined
                }.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly())
                send(exchange, 200, "application/pdf", joined.toByteArray())
            }
            path.endsWith(".png") -> send(exchange, 200, "image/png", PNG)
            else -> catalogue.getAsJsonArray("pdfs").map { it.asJsonObject }.firstOrNull { it["source_url"].asString == path }
                ?.let { send(exchange, 200, "application/pdf", pdf(it["title"].asString)) }
                ?: send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // A one-page PDF carrying the title in its document information.
    private fun pdf(title: String): ByteArray = PDDocument().use { document ->
        document.addPage(PDPage())
        document.documentInformation.title = title
        ByteArrayOutputStream().also { document.save(it) }.toByteArray()
    }

    companion object {
        // A 1x1 PNG, the placeholder for every image.
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    }
}

// Arguments: port (default 8089), optionally the asOf date in epoch milliseconds.
fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8089, args.getOrNull(1)?.toLong())
    println("Stand-in API server at ${server.baseUrl}")
}
