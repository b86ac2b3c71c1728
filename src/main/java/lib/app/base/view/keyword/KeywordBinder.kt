package lib.app.base.view.keyword

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import com.torvenix.bamenshenqi.basecommons.bean.AppKeywordsEntity

/**
 * 把关键词绑定到小标签：文字为关键词，颜色取关键词自带颜色（无效时用灰色）的描边
 */
object KeywordBinder {
    @JvmStatic
    fun bind(keyword: AppKeywordsEntity, view: TextView) {
        val color = try {
            Color.parseColor(keyword.color ?: "")
        } catch (e: RuntimeException) {
            Color.parseColor("#909090")
        }
        val density = view.resources.displayMetrics.density
        view.text = keyword.name
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        view.setTextColor(color)
        view.setPadding((4 * density).toInt(), (1 * density).toInt(), (4 * density).toInt(), (1 * density).toInt())
        view.background = GradientDrawable().apply {
            cornerRadius = 2 * density
            setStroke(density.toInt().coerceAtLeast(1), color)
        }
    }
}
