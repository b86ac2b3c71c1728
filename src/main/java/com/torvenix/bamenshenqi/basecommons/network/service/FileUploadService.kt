package com.torvenix.bamenshenqi.basecommons.network.service

import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/** Uploads a file of a kind ("USER" avatars, ...) and answers its URL. */
@JvmSuppressWildcards
interface FileUploadService {
    @Multipart
    @POST("api/file/v1/upload/{type}")
    suspend fun upload(
        @Path("type") type: String,
        @PartMap fields: Map<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): ApiResponse<String?>
}
