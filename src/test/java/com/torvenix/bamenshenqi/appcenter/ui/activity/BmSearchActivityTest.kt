/*
 * Tests the search screen opened from the home search box under Robolectric. The local backend
 * serves seven hot words and two fuzzy matches, and search history is kept in the greenDAO table.
 * openFromHome taps the home search view and builds the started BmSearchActivity from that intent.
 * panel re-reads the fragment filling fl_search_layout after each step, because typing and
 * searching replace it. texts lays a list out so every row exists and returns the row texts in
 * order.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import com.torvenix.accounttransaction.support.waitFor
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bamenshenqi.greendaolib.bean.SearchEntity
import com.bamenshenqi.greendaolib.db.BamenDBManager
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.ui.fragment.SearchKeyFragment
import com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BmSearchActivityTest {
    @Before
    fun clearTapGuard() {
        // Reset before every test, as one test's taps would otherwise block the next test's first
        // tap.
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        // Seven hot words, "hot1" to "hot7", so the panel's short list and its show-all list
        // differ.
        val words = (1..7).joinToString(",") { """{"word":"hot$it"}""" }
        server = AppBackend.start(
            """{"api/app/v1/search/hot-words": [$words],
               "api/app/v1/search/fuzzy": [{"name":"Dragon Quest"},{"name":"Dragon Nest"}]}"""
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun openFromHome(): BmSearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reset again right before the tap so no earlier click in this test falls inside the
        // repeat-tap window.
        lastClickTime = 0L; main.findViewById<BmHomepageSearchView>(R.id.search_view).tvSearch!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BmSearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BmSearchActivity::class.java, intent).setup().get()
    }

    private fun panel(activity: BmSearchActivity): SearchKeyFragment {
        // Runs pending fragment transactions first, so the fragment returned is the current panel
        // and not one already replaced.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fl_search_layout) as SearchKeyFragment
    }

    private fun texts(list: RecyclerView): List<String> {
        // A list with no parent has no size and binds no rows; laying it out at 1080 by 4000 px
        // binds every row, and each row view is taken to be a TextView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }

    @Test
    fun searchFromHomeShowsHotWordsThenFuzzyResultsAndATapSearchesAndSavesIt() {
        val activity = openFromHome()
        val view = panel(activity).requireView()
        val popular = view.findViewById<RecyclerView>(R.id.recycler_popular)
        waitFor { popular.adapter!!.itemCount > 0 }
        // Only the first four hot words show at first; show all expands the list to all seven.
        assertEquals(listOf("hot1", "hot2", "hot3", "hot4"), texts(popular))
        lastClickTime = 0L; view.findViewById<TextView>(R.id.tv_show_all).performClick()
        assertEquals(7, popular.adapter!!.itemCount)

        // Typing switches the panel to fuzzy suggestions, which come from the fuzzy endpoint.
        activity.findViewById<TextView>(R.id.et_search).text = "Dragon"
        val fuzzy = panel(activity).requireView().findViewById<RecyclerView>(R.id.recycler_search)
        waitFor { fuzzy.adapter?.itemCount == 2 }
        assertEquals(listOf("Dragon Quest", "Dragon Nest"), texts(fuzzy))

        // Tapping a suggestion searches it: the panel becomes a web-search result for that key,
        // the box takes the word, and it becomes the only saved history entry.
        lastClickTime = 0L; fuzzy.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val results = panel(activity)
        assertEquals(SearchKeyFragment.typeWebSearch, results.requireArguments().getInt("show_type"))
        assertEquals("Dragon Nest", results.requireArguments().getString("search_key"))
        assertEquals("Dragon Nest", activity.findViewById<TextView>(R.id.et_search).text.toString())
        assertEquals(listOf("Dragon Nest"), BamenDBManager.getInstance().daoSession.searchEntityDao.loadAll().map { it.key })
    }

    @Test
    fun historyShowsEachWordOnceNewestFirstAndClearEmptiesIt() {
        val dao = BamenDBManager.getInstance().daoSession.searchEntityDao
        // Inserting "a" again moves it behind "b", so the table order is b, a, c; the panel lists
        // the newest first, giving c, a, b.
        listOf("a", "b", "a", "c").forEach { dao.insertOrReplace(SearchEntity(it)) }
        val activity = openFromHome()
        val view = panel(activity).requireView()
        val history = view.findViewById<RecyclerView>(R.id.recycler_search)
        assertEquals(listOf("c", "a", "b"), texts(history))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.linear_history).visibility)

        // a tap on a history word searches it and makes it the newest
        lastClickTime = 0L; history.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Tapping "b", the third row, moves it to the end of the table, making it the newest.
        assertEquals(listOf("a", "c", "b"), dao.loadAll().map { it.key })
        assertEquals("b", panel(activity).requireArguments().getString("search_key"))

        // Emptying the box brings back the history panel, now reading b, c, a.
        activity.findViewById<TextView>(R.id.et_search).text = ""
        val again = panel(activity).requireView()
        assertEquals(listOf("b", "c", "a"), texts(again.findViewById(R.id.recycler_search)))
        // Clearing deletes every stored word, hides the history block and empties its list.
        lastClickTime = 0L; again.findViewById<View>(R.id.clear_history).performClick()
        assertEquals(0, dao.loadAll().size)
        assertEquals(View.GONE, again.findViewById<View>(R.id.linear_history).visibility)
        assertEquals(0, again.findViewById<RecyclerView>(R.id.recycler_search).adapter!!.itemCount)
    }
}
