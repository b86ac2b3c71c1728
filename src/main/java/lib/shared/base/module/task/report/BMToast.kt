package lib.shared.base.module.task.report

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Reports a finished user task (its code, e.g. "task_user_setting_nickname") to the task server and
 * shows the server's message, which names the reward.
 */
object BMToast {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun toast(context: Context, code: String) {
        val app = context.applicationContext
        scope.launch {
            val msg = withContext(Dispatchers.IO) {
                runCatching {
                    Api3DomainRetrofit.getInstance().getApiService(TaskReportService::class.java)
                        .report(CommonParams.getPublicParams(app) + ("code" to code))
                }.getOrNull()?.takeIf { it.isSuccess() }?.msg
            }
            if (!msg.isNullOrEmpty() && msg != "success") ToastUtils.show(app, msg)
        }
    }

    @JvmStatic
    fun report(context: Context, code: String) = toast(context, code)

    @JvmSuppressWildcards
    interface TaskReportService {
        @FormUrlEncoded
        @POST("api/task/v1/task/report")
        suspend fun report(@FieldMap params: Map<String, String>): ApiResponse<Any?>
    }
}
