/*
 * Calls a backend through the app's Api3DomainRetrofit instance and the repositories' request
 * helpers. GameService maps each endpoint to a path the backend serves. requestFlow unwraps an
 * ApiResponse's content or throws ApiException, while receive returns the raw DataObject so its
 * status is read directly. The tests cover a plain document, paging by pageNum and pageSize, a
 * record posted and listed back under one path, and error statuses.
 */
package com.torvenix.bamenshenqi.basecommons.network

import app.common.base.BaseFlowRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.forum.bean.DataObject
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@RunWith(RobolectricTestRunner::class)
class NetworkCoreTest {
    class Game(val appId: Int, val name: String)
    class Comment(val appId: Int, val content: String)

    interface GameService {
        @GET("api/app-new/v1/app/info")
        suspend fun appInfo(@QueryMap map: Map<String, String>): ApiResponse<Game>

        @GET("api/app-new/v1/app/list")
        suspend fun appList(@QueryMap map: Map<String, String>): ApiResponse<List<Game>>

        @FormUrlEncoded
        @POST("api/comment/v1/comment/add")
        suspend fun addComment(@FieldMap map: Map<String, String>): ApiResponse<Comment>

        /**
         * GET on the same path as addComment, so the test reads back what was posted there.
         */
        @GET("api/comment/v1/comment/add")
        suspend fun comments(@QueryMap map: Map<String, String>): ApiResponse<List<Comment>>

        @FormUrlEncoded
        @POST("api/activity3/v1/new-user-welfare/receive")
        suspend fun receive(@FieldMap map: Map<String, String>): DataObject<Any>
    }

    class GameRepo : BaseHttpFlowRepo() {
        val service: GameService = Api3DomainRetrofit.getInstance().getApiService(GameService::class.java)
    }

    private lateinit var server: BackendStandIn
    /**
     * A getter: each access builds a new GameRepo, so each test copies it into a local once and
     * uses that instance for both requestFlow and service.
     */
    private val repo get() = GameRepo()

    @Before
    fun setUp() {
        val games = (1..12).joinToString(",") { """{"appId":$it,"name":"game$it"}""" }
        server = AppBackend.start("""{"api/app-new/v1/app/info": {"appId": 7, "name": "Alpha"},
            "api/app-new/v1/app/list": [$games]}""")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun getAnswersTheStoredDocumentUnwrapped() = runBlocking {
        val repo = repo
        assertEquals("Alpha", repo.requestFlow { repo.service.appInfo(mapOf("appId" to "7")) }.first().name)
        // BaseFlowRepo.request gives a nullable result, hence the safe call; the empty query
        // returns the same stored document.
        val viaFlowRepo = object : BaseFlowRepo() {}.request { repo.service.appInfo(emptyMap()) }.first()
        assertEquals(7, viaFlowRepo?.appId)
    }

    @Test
    fun listIsPagedByPageNumAndPageSize() = runBlocking {
        val repo = repo
        // Twelve games, five per page: page 2 holds 6 to 10 and page 3 only 11 and 12; without
        // paging parameters all twelve come back.
        val page2 = repo.requestFlow { repo.service.appList(mapOf("pageNum" to "2", "pageSize" to "5")) }.first()
        assertEquals(listOf(6, 7, 8, 9, 10), page2.map { it.appId })
        val page3 = repo.requestFlow { repo.service.appList(mapOf("pageNum" to "3", "pageSize" to "5")) }.first()
        assertEquals(listOf(11, 12), page3.map { it.appId })
        assertEquals(12, repo.requestFlow { repo.service.appList(emptyMap()) }.first().size)
    }

    @Test
    fun postedRecordIsAnsweredAndListedUnderItsPath() = runBlocking {
        val repo = repo
        val posted = repo.requestFlow { repo.service.addComment(mapOf("appId" to "7", "content" to "好玩")) }.first()
        assertEquals("好玩", posted.content)
        val listed = repo.requestFlow { repo.service.comments(mapOf("pageNum" to "1")) }.first()
        assertEquals(listOf(7), listed.map { it.appId })
        // With no error set, receive answers status 1.
        val raw = repo.service.receive(mapOf("activityCode" to "newUser-Welfare"))
        assertEquals(1, raw.status)
    }

    @Test
    fun errorStatusAndMissingDocumentFailWithApiException() = runBlocking {
        // putError sets both the status and the message that the ApiException carries.
        server.putError("api/app-new/v1/app/info", 1001, "请先登录")
        val repo = repo
        try {
            repo.requestFlow { repo.service.appInfo(emptyMap()) }.first()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(1001, e.statusCode)
            assertEquals("请先登录", e.errorMsg)
        }
        val raw = repo.service.receive(emptyMap())
        assertEquals(1, raw.status)
        server.putError("api/activity3/v1/new-user-welfare/receive", 0, "已领取")
        // Status 0 comes back inside DataObject with null content; no exception is thrown.
        val refused = repo.service.receive(emptyMap())
        assertEquals(0, refused.status)
        assertNull(refused.content)
        try {
            // Nothing was posted under the comment path in this test, so the GET finds no document
            // and fails with status 404.
            repo.requestFlow { repo.service.comments(emptyMap()) }.first()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(404, e.statusCode)
        }
    }
}
