/*
 * Extracts each zip found in the assets folder "offline" into a folder under path named after the
 * zip with ".zip" removed. unzipOffline does this work on a new thread, so callers return at once.
 * unzip walks the entries in order, creates directories for directory entries and copies each file
 * entry through an 8 KB buffer. Files that already exist are overwritten.
 */
package cn.dradetec.user.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread

/**
 * desc    : zip 解压缩 缓存离线WEB资源
 */
object ZipUtil {

    /**
     * 缓存离线WEB资源
     *
     * @param ctx 上下文
     * @param path 缓存的File路径
     */
    fun unzipOffline(
        ctx: Context,
        path: File
    ) {
        thread {
            // A null asset listing extracts nothing. The opened asset stream is closed when
            // unzip's ZipInputStream is closed by use.
            ctx.assets.list("offline")?.forEach { fileName ->
                val open = ctx.assets.open("offline/$fileName")
                unzip(open, path, fileName)
            }
        }
    }

    /**
     * 解压缩
     *
     * @param fileInputStream zip流
     * @param sourceName 文件名
     * @param path 缓存的File路径
     */
    fun unzip(
        fileInputStream: InputStream,
        path: File,
        sourceName: String
    ) {
        if (!path.exists()) {
            path.mkdirs()
        }
        // "web.zip" becomes folder "web"; every occurrence of ".zip" is removed, so "a.zip.zip"
        // becomes "a".
        val fileName = sourceName.replace(".zip", "")
        val bytes = ByteArray(1024 * 8)
        val file = File(path, fileName)
        if (!file.exists()) {
            file.mkdirs()
        }
        ZipInputStream(fileInputStream).use { zipInputStream ->
            var zipEntry = zipInputStream.nextEntry
            while (zipEntry != null) {
                // Entry names are resolved relative to the zip's folder.
                val desFile = File(file, zipEntry.name)
                if (zipEntry.isDirectory) {
                    desFile.mkdirs()
                } else {
                    FileOutputStream(
                        desFile
                    ).use { fos ->
                        var len = 0
                        // read returns only the current entry's bytes and -1 at that entry's end,
                        // so each file gets exactly its own data.
                        while (zipInputStream.read(bytes).also { len = it } != -1) {
                            fos.write(bytes, 0, len)
                        }
                    }
                }
                zipEntry = zipInputStream.nextEntry
            }
        }
    }
}
