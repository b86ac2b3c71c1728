/*
 * Splits the text into rows, then columns, trims each cell and drops blank ones before counting.
 */
package core.app.base.module.util

import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo

/** Reads a VIP table written as text: rows split by one separator, up to four columns by another. */
object VipIntroductionParser {
    /** The rows that have at least two columns; a text without columns gives an empty list. */
    @JvmStatic
    fun parse(text: String, rowSeparator: String, columnSeparator: String): List<VipIntroductionTextVo> =
        text.split(rowSeparator).mapNotNull { row ->
            val columns = row.split(columnSeparator).map { it.trim() }.filter { it.isNotEmpty() }
            // For example, "A|B|C" with "|" gives cells A, B and C and a null fourth. A lone cell
            // is dropped, and cells past four are ignored.
            if (columns.size < 2) null
            else VipIntroductionTextVo(columns.getOrNull(0), columns.getOrNull(1), columns.getOrNull(2), columns.getOrNull(3))
        }
}
