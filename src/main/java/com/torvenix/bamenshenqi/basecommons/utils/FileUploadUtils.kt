package com.torvenix.bamenshenqi.basecommons.utils

import com.torvenix.bamenshenqi.basecommons.repo.ImageUploadRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads local files of one kind ([type], e.g. "USER") in order and hands their URLs to the
 * success callback on the main thread; any failure calls the error callback instead.
 */
class FileUploadUtils(private val type: String) {
    private val job: Job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /** Drops uploads still running. */
    fun reset() {
        job.cancelChildren()
    }

    fun upload(paths: MutableList<String>, suc: (List<String>) -> Unit, error: () -> Unit) {
        scope.launch {
            val urls = withContext(Dispatchers.IO) {
                runCatching {
                    paths.map { ImageUploadRepo.getInstance().upload(type, File(it)) ?: throw IllegalStateException("no url") }
                }.getOrNull()
            }
            if (urls != null && urls.isNotEmpty()) suc(urls) else error()
        }
    }
}
