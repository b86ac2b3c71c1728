package forum.topic.ui

import android.app.Activity
import com.torvenix.bamenshenqi.forum.bean.ForumApp
import com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TopicAppViewTest {
    private fun app(flag: String?) = ForumApp().apply {
        app_id = "7"; name = "Game7"; downloadCount = "25000"; sizeName = "10M"; sysflag = flag
    }

    @Test
    fun cardOpensTheAppDetailsWhileTheAppIsOnSale() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val card = TopicAppView(activity)
        card.setAppInfo(app("1"))
        assertEquals("2万下载", card.infoView.text.toString())
        card.bindDetailClick(app("1"))
        card.container.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(BmAppDetailActivity::class.java.name, open.component!!.className)
        assertEquals("7", open.getStringExtra("appId"))

        card.bindDetailClick(app("0"))
        card.container.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("该游戏已下架！", ShadowToast.getTextOfLatestToast())
    }
}
