/*
 * Shows a tabbed ranking screen whose tabs are radio buttons spread over three rows of a radio
 * group, kept in step with a ViewPager of rank pages. The view model's indicator data for a fixed
 * page code is observed, and each result goes to bindTabs. bindTabs rebuilds the titles and page
 * fragments from the first template, or falls back to built-in titles, then rebinds the pager. A
 * RefreshRankEvent over EventBus, or a LoadSir retry, requests the data again and rebinds.
 */
package app.ui.rank

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.bamenshenqi.appcenter.data.event.RefreshRankEvent
import com.torvenix.bamenshenqi.basecommons.weight.XRadioGroup
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentGameRankBinding as RankLayoutBinding
import com.torvenix.bamenshenqi.appcenter.vm.AppCommonIndicatorVM as RankViewModel
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.utils.EventTracker
import com.torvenix.bamenshenqi.basecommons.utils.FragmentPagerBinder
import com.torvenix.bamenshenqi.download.RankConstants
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import download.callback.JudgePageInTop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RankTabFragment : LazyVmFragment<RankLayoutBinding>(), JudgePageInTop {

    val viewModel : RankViewModel by viewModels()
    private var loadService: LoadService<*>? = null
    /**
     * Key sent to the view model for the tab data, and copied into each page's arguments.
     */
    private val pageCode = "zksyTop"
    var titleList = mutableListOf<String>()
    /**
     * Parallel to titleList: the page at pager position i belongs to the button whose id bindTabs
     * set to i.
     */
    private val fragments = mutableListOf<Fragment>()


    override fun getLayoutId(): Int = R.layout.fragment_game_rank

    override fun initView() {
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Maps a pager position to the row and slot of its button: below FIRST_ROW_END it is
            // slot position in the first row, below SECOND_ROW_END slot position minus
            // FIRST_ROW_END in the second row, otherwise slot position minus SECOND_ROW_END in the
            // third row.
            override fun onPageSelected(position: Int) {
                if (position < RankConstants.FIRST_ROW_END) {
                    val radioGroup = binding?.radioGroup?.getChildAt(RankConstants.FIRST_ROW) as? LinearLayout
                    val radioButton = radioGroup?.getChildAt(position) as? RadioButton
                    radioButton?.isChecked = true
                } else if (position < RankConstants.SECOND_ROW_END) {
                    val radioGroup = binding?.radioGroup?.getChildAt(RankConstants.SECOND_ROW) as? LinearLayout
                    val radioButton = radioGroup?.getChildAt(position - RankConstants.FIRST_ROW_END) as? RadioButton
                    radioButton?.isChecked = true
                } else {
                    val radioGroup = binding?.radioGroup?.getChildAt(RankConstants.THIRD_ROW) as? LinearLayout
                    val radioButton = radioGroup?.getChildAt(position - RankConstants.SECOND_ROW_END) as? RadioButton
                    radioButton?.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding?.radioGroup?.setOnCheckedChangeListener(object : XRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: XRadioGroup?, checkId: Int) {
                // This works because bindTabs gives each button an id equal to its title index, so
                // the checked id is also the pager position.
                binding?.viewPager?.currentItem = checkId

                //事件 tab点击
                val radioButton = group?.findViewById<RadioButton>(checkId)
                EventTracker.onEvent(context, "榜单_tab切换", radioButton?.text.toString())
            }
        })
        registerLoadService()
        // Each emission rebuilds every tab and page from scratch through bindTabs.
        viewModel.getAppListData(pageCode).observe(this) {
            bindTabs(it)
        }
        // The guard stops a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新榜单数据
     */
    @Subscribe
    fun refreshRank(event: RefreshRankEvent) {
        (binding?.radioGroup?.getChildAt(RankConstants.FIRST_ROW) as? LinearLayout)?.visibility = View.GONE
        (binding?.radioGroup?.getChildAt(RankConstants.SECOND_ROW) as? LinearLayout)?.visibility = View.GONE

        // The first two rows are hidden beforehand; bindTabs shows them again only if titles fall
        // into them.
        viewModel.getAppListData(pageCode).observe(this) {
            bindTabs(it)
        }

    }

    private fun bindTabs(data: BmIndicatorEntity?) {
        // Any result, even null, ends the loading state, since an empty result still yields the
        // built-in titles.
        loadService?.showSuccess()
        titleList.clear()
        fragments.clear()
        // With no data or no templates these nine fixed titles are used, and their pages get only
        // the "code" argument below.
        if (data == null || ObjectUtils.isEmpty(data.templates)) {
            titleList.add("BT榜")
            titleList.add("BT新游榜")
            titleList.add("MOD榜")
            titleList.add("MOD新游榜")
            titleList.add("网游榜")
            titleList.add("精品单机榜")
            titleList.add("加速榜")
            titleList.add("分享存档榜")
            titleList.add("总榜")
        } else {
            // Only entries at index 0 to 11 of the first template are kept; return@forEachIndexed
            // skips the rest, so at most twelve titles result.
            data.templates?.getOrNull(0)?.data?.forEachIndexed { index, value ->
                if (index <= 11) {
                    titleList.add(value.name ?: "")
                } else {
                    return@forEachIndexed
                }
            }
        }

        //标签分三行显示
        if (titleList.size > RankConstants.FIRST_ROW) {
            // Each row layout is looked up once, on the first title that lands in it, and made
            // visible then.
            var radioGroup1: LinearLayout? = null
            var radioGroup2: LinearLayout? = null
            var radioGroup3: LinearLayout? = null
            titleList.forEachIndexed { index, s ->
                if (index <= 11) {
                    if (index < RankConstants.FIRST_ROW_END) {
                        if (radioGroup1 == null) {
                            radioGroup1 = binding?.radioGroup?.getChildAt(RankConstants.FIRST_ROW) as? LinearLayout
                            radioGroup1?.visibility = View.VISIBLE
                        }
                        //第一行
                        val radioButton = radioGroup1?.getChildAt(index) as? RadioButton
                        if (radioButton != null) {
                            // Setting the id to the index links the button to its pager position
                            // for onCheckedChanged.
                            radioButton.id = index
                            radioButton.visibility = View.VISIBLE
                            radioButton.text = s
                            // Checking this button through the group's listener also moves the
                            // pager to the matching page.
                            if (index == RankConstants.FIRST_ROW) {
                                radioButton.isChecked = true //选中第一个
                            }
                        }
                    } else if (index < RankConstants.SECOND_ROW_END) {
                        //第二行
                        if (radioGroup3 == null) {
                            radioGroup3 = binding?.radioGroup?.getChildAt(RankConstants.SECOND_ROW) as? LinearLayout
                            radioGroup3?.visibility = View.VISIBLE
                        }
                        // Slots in the second row start at zero, so index FIRST_ROW_END fills its
                        // first button.
                        val radioButton = radioGroup3?.getChildAt(index - RankConstants.FIRST_ROW_END) as? RadioButton
                        if (radioButton != null) {
                            radioButton.id = index
                            radioButton.visibility = View.VISIBLE
                            radioButton.text = s
                        }
                    } else {
                        //第三行
                        if (radioGroup2 == null) {
                            radioGroup2 = binding?.radioGroup?.getChildAt(RankConstants.THIRD_ROW) as LinearLayout
                            radioGroup2?.visibility = View.VISIBLE
                        }
                        Log.w("dev", "index:$index , ${index - RankConstants.SECOND_ROW_END}")
                        // The third row is addressed from SECOND_ROW_END, so index SECOND_ROW_END
                        // fills its first button.
                        val radioButton = radioGroup2?.getChildAt(index - RankConstants.SECOND_ROW_END) as RadioButton
                        radioButton.id = index
                        radioButton.visibility = View.VISIBLE
                        radioButton.text = s
                    }
                } else {
                    return@forEachIndexed
                }

                val bl = Bundle()
                // Arguments come from the template entry at the same index as the title; with the
                // built-in titles data is null and this block is skipped.
                data?.templates?.getOrNull(0)?.data?.get(index)?.let { indicatorChild ->
                    with(indicatorChild) {
                        bl.putString("pageCode", pageCode)
                        bl.putInt("manage_dataid", dataId)
                        bl.putString("jump_common_list_filter", filter)
                        bl.putString("tdCodeName", "榜单")
                        bl.putString("tab_name", "榜单-$s")
                    }
                }
                // Falls back to "tabTop" when there is no first template.
                bl.putString("code", data?.templates?.getOrNull(0)?.code ?: "tabTop")
                fragments.add(RankPageFactory.newInstance(bl))
            }
        }
        binding?.viewPager?.let { //绑定viewPager
            // The pager gets the whole rebuilt list, in title order.
            FragmentPagerBinder.bindFragments(it, childFragmentManager, fragments)
        }
        // A limit equal to the title count keeps every page alive, so switching tabs does not
        // rebuild pages.
        binding?.viewPager?.offscreenPageLimit = titleList.size //设置缓存

    }

    /**
     * Always reports this page as at the top.
     */
    override fun isLocationTop(): Boolean {
        return true
    }

    /**
     * 注册loadSir
     */
    private fun registerLoadService() {
        // LoadSir wraps the ViewPager; the lambda runs when the user taps to reload from a
        // callback view.
        loadService = LoadSir.getDefault().register(binding?.viewPager) { v: View ->
            loadService?.showCallback(LoadingCallback::class.java)
            if (TextUtils.isEmpty(pageCode)) {
                return@register
            }
            // Each retry adds another observer, and every result it delivers goes through
            // bindTabs.
            viewModel.getAppListData(pageCode).observe(this) {
                bindTabs(it)
            }
        }
    }
}
