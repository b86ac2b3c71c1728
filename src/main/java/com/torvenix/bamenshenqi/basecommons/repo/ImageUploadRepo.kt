package com.torvenix.bamenshenqi.basecommons.repo

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.network.ApiDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.FileUploadService
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Uploads images to the file server. */
class ImageUploadRepo private constructor() {

    /** Uploads [file] as [type] and answers its URL; fails with ApiException when refused. */
    suspend fun upload(type: String, file: File): String? {
        val fields: Map<String, RequestBody> = CommonParams.getPublicParams(BaseApplication.getAppContext())
            .mapValues { it.value.toRequestBody("text/plain".toMediaType()) }
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        val response = ApiDomainRetrofit.getInstance().getApiService(FileUploadService::class.java)
            .upload(type, fields, part)
        response.checkError()
        return response.data()
    }

    companion object {
        private val holder by lazy { ImageUploadRepo() }

        @JvmStatic
        fun getInstance(): ImageUploadRepo = holder
    }
}
