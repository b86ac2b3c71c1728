/*
 * Binds two category items to GameClassifyListAdapter in a RecyclerView built in code, with only
 * the second flagged. The flagged row must show the selection marker and main_color text, while
 * the other hides the marker and uses color_909090.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Nothing in the program hosts this list, so it is shown in a bare RecyclerView. */
@RunWith(RobolectricTestRunner::class)
class GameClassifyListAdapterTest {

    @Test
    fun theFlaggedCategoryShowsMainColourAndMarkerTheOthersNone() {
        val context = RuntimeEnvironment.getApplication()
        val items = listOf("角色", "动作").mapIndexed { i, name ->
            BmIndicatorChildEntity().apply { this.name = name; isFlag = i == 1 }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GameClassifyListAdapter(items.toMutableList())
            // Exact 300x1000 specs and a layout pass create holders for both rows; without them
            // findViewHolderForAdapterPosition would return null.
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 1000)
        }
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.view_type_selected).visibility })
        assertEquals(
            listOf(ContextCompat.getColor(context, R.color.color_909090), ContextCompat.getColor(context, R.color.main_color)),
            rows.map { it.findViewById<TextView>(R.id.tv_type_name).currentTextColor }
        )
    }
}
