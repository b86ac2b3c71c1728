/*
 * Builds a rank tab's page by handing the whole bundle on to the common app list fragment.
 */
package app.ui.rank

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonListFragment

/** A rank tab's page: the common app list of the tab's code, data id and filter. */
object RankPageFactory {
    fun newInstance(bundle: Bundle): Fragment = AppCommonListFragment.newInstance(bundle)
}
