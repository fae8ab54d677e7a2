/*
 * Builds the advanced-section screen: a ViewPager2 of child pages with a TabLayout whose titles
 * come from a parallel list. Two saved flags decide which pages exist, so the page list and the
 * title list are filled under the same conditions and in the same order to keep positions aligned.
 * The selected tab title is drawn larger and bold, and the others smaller and normal. An EventBus
 * "goDown" event switches to the download page, and back presses go to the current page.
 */
package com.belrivel.qzzj.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cc.runa.rsupport.base.fragment.BaseFragment
import cc.runa.rsupport.base.fragment.BaseRxFragment
import cc.runa.rsupport.frame.BasePresenter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter
import com.belrivel.qzzj.base.Constant
import com.belrivel.qzzj.databinding.FragmentAdvcancedBinding
import com.belrivel.qzzj.fragment.advance.HomeDownLoadFragment
import com.belrivel.qzzj.fragment.advance.HomeStudyFragment
import com.belrivel.qzzj.fragment.advance.HomeUtilsFragment
import com.belrivel.qzzj.util.EventType
import com.belrivel.qzzj.util.SPUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JinJieFragment : BaseRxFragment<BasePresenter<*>?>() {
    private var binding: FragmentAdvcancedBinding? = null

    /**
     * Page fragments in tab order; each index matches the title at the same index in the list
     * built in initResView.
     */
    private val fragmentList: MutableList<Fragment> by lazy { ArrayList() }


    override fun bindLayoutView(inflater: LayoutInflater, container: ViewGroup): View {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        binding = FragmentAdvcancedBinding.inflate(inflater, container, false)
        return binding!!.root

    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initResView(view: View) {
        // Both flags default to 0 when unset, which gives the layout without the guide page but
        // with the download page; any is_hide value other than 0 removes the download page.
        val isGuid = SPUtil.getInt(requireContext(), "guide_open", 0) //1:表示升学指南打开
        val isHide = SPUtil.getInt(requireContext(), "is_hide", 0)
        // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
        binding!!.viewPage2.isUserInputEnabled = false
        // ViewPager2 does not save or restore its own state, such as the current page.
        binding!!.viewPage2.isSaveEnabled = false
        val datas: MutableList<String> = ArrayList()
        if (isGuid == 1) {
            datas.add("升学指南")
        }
        datas.add("学习晋升")
        if (isHide == 0) {
            datas.add("资源下载")
        }
        datas.add("实用工具")
        // Keeps every page alive off screen; for example, with guide_open 1 and is_hide 1 the
        // titles are 升学指南, 学习晋升 and 实用工具, so the limit is 3.
        binding!!.viewPage2.offscreenPageLimit = datas.size //Vp2页数
        if (isGuid == 1) {
            // The guide page gets a url argument of ADVANCE_STUDY with the saved token appended as
            // a query parameter, or an empty token if none is saved.
            val fragment: Fragment = WebviewFragment()
            val bundle = Bundle()
            bundle.putString(
                "url",
                Constant.ADVANCE_STUDY + "?token=" + SPUtil.getString(
                    mContext, "token", ""
                )
            )
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        fragmentList.add(HomeStudyFragment())
        if (isHide == 0) {
            fragmentList.add(HomeDownLoadFragment())
        }
        fragmentList.add(HomeUtilsFragment())

        val adapter =
            FragmentForVp2Adapter(requireActivity(), fragmentList)
        binding!!.viewPage2.adapter = adapter
        // Each tab's text is taken from datas by position, which relies on datas and fragmentList
        // having the same length and order.
        TabLayoutMediator(
            binding!!.tabBar, binding!!.viewPage2
        ) { tab, position -> tab.text = datas[position] }.attach()
        binding?.tabBar?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setSelectTabTitle(datas, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first title; setSelectTabTitle does the same.
                val unselected = SpannableString(datas[tab?.position ?: 0])
                // 设置字号，第二个参数boolean dip，如果为true，表示前面的字号的单位是dip，否则是像素。
                unselected.setSpan(
                    AbsoluteSizeSpan(12, true),
                    0,
                    unselected.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                //设置样式，这里是正常样式
                unselected.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    unselected.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab?.text = (unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The listener is added only after attach, so the initial selection is never reported to
        // it, and the first tab is styled here by hand.
        val tab = binding?.tabBar?.getTabAt(0)
        setSelectTabTitle(datas, tab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventType: EventType) {
        if ("goDown" == eventType.type) {
            // Jumps to the download page without animation; there is none when is_hide hides it.
            val down = fragmentList.indexOfFirst { it is HomeDownLoadFragment }
            if (down >= 0) binding!!.viewPage2.setCurrentItem(down, false)
        }
    }

    /**
     * Styles the whole title at 14dp bold, against 12dp normal for unselected tabs.
     */
    private fun setSelectTabTitle(datas: List<String>, tab: TabLayout.Tab?) {
        val selected = SpannableString(datas[tab?.position ?: 0])
        // 设置字号，第二个参数boolean dip，如果为true，表示前面的字号的单位是dip，否则是像素。
        selected.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            selected.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //设置样式
        selected.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            selected.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tab?.text = (selected)
    }

    override fun onBackPressed(): Boolean {
        // The first page is only a WebviewFragment when the study guide is enabled
        return if (binding?.viewPage2?.currentItem == 0 && fragmentList[0] is WebviewFragment) {
            (fragmentList[0] as WebviewFragment).onBackPressed()
        } else {
            val currentItem = binding?.viewPage2?.currentItem ?: 0
            // Any other page is cast to BaseFragment, and its result is returned negated.
            !(fragmentList[currentItem] as BaseFragment<*>).onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the fragment itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this)
    }
}
