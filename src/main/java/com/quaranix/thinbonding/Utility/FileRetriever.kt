package com.quaranix.thinbonding.Utility

import android.content.Context
import android.util.Log

import com.quaranix.thinbonding.Controller.DataUpdater
import com.quaranix.thinbonding.Model.Client.FileDownloadAPI

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Makes API request to get a file and if successful return the File through the resultCallback
 * provided in getFile(), if unsuccessful, return null on the callback instead.
 */
class FileRetriever(val context: Context, val url: String, val fileName: String) {
    companion object {
        private var TAG: String = "FileRetriever"

        /**
         * One client is shared by every FileRetriever so all downloads reuse the same OkHttp
         * connection pool and threads.
         */
        val client: OkHttpClient = OkHttpClient()

        /**
         * Given a ResponseBody and a File, attempts to write file with contents of body.
         */
        fun writeResponseBodyToDisk(body: ResponseBody, file: File): Boolean {
            // Missing folders are created first, because FileOutputStream cannot create parent
            // directories and would throw FileNotFoundException.
            if (!file.parentFile.exists()) {
                val result = file.parentFile.mkdirs()
                Log.i(TAG, "parent file did not exist, mkdirs result: $result")
            }

            if (!file.exists()) {
                val result = file.createNewFile()
                Log.i(TAG, "file did not exist, creatNewFile result: $result")
            }

            try {
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null

                try {
                    val fileReader = ByteArray(4096)

                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(file)

                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    while (true) {
                        val read = inputStream.read(fileReader)

                        if (read == -1) {
                            break
                        }

                        outputStream.write(fileReader, 0, read)
                    }

                    outputStream.flush()

                    return true
                } catch (e: IOException) {
                    // Read or write errors return false here, so the outer catch only sees an
                    // IOException thrown by close() in finally. The empty or partial file is
                    // removed, or it would later pass for a downloaded one.
                    file.delete()
                    return false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                file.delete()

                return false
            }
        }
    }

    /**
     * If the file is already on disk it is returned at once on the caller's thread, with no
     * request made. Otherwise the callback runs later on an OkHttp background thread.
     */
    fun getFile(resultCallback: (file: File?) -> Unit) {
        val file = File(DataUpdater.getLocalPDFFilesFolder(), this.fileName);

        if (file.exists()) {
            return resultCallback(file)
        }

        val call = FileDownloadAPI.downloadFileWithDynamicUrlSync(client, this.url)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call?, e: IOException?) {
                Log.e(TAG, "Error retrieving $url: $e")

                return resultCallback(null)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status or a missing body gives the callback null, and nothing is
                // written.
                if (response.isSuccessful() == false || response.body() == null) {
                    Log.e(TAG, "Error retrieving $url - server returned error info or empty content.")
                    response.close()

                    return resultCallback(null)
                }

                val writeSuccess = writeResponseBodyToDisk(response.body()!!, file)

                if (writeSuccess) {
                    return resultCallback(file)
                } else {
                    Log.e(TAG, "File at $url retrieved successfully, but could not save to ${file}.")

                    return resultCallback(null)
                }
            }
        })
    }
}
