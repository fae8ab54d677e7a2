/*
 * Loads video categories through the presenter and turns them into tabs over a ViewPager2, with
 * one VideoListFragment page per tab. initResView wires the category picker and asks
 * VideoListPresent for page 1. The presenter answers through VideoListHome, which rebuilds three
 * index-aligned lists: titles, ids and fragments. On each page change, the selected position and
 * the whole ids list go out over EventBus under the "videoList" tag for any subscriber.
 */
package com.belrivel.qzzj.fragment.advance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cc.runa.rsupport.base.fragment.BaseRxFragment
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter
import com.belrivel.qzzj.bean.VideoListBean
import com.belrivel.qzzj.bean.VideoListSearchBean
import com.belrivel.qzzj.contract.VideoListView
import com.belrivel.qzzj.databinding.FragmentVideoListBinding
import com.belrivel.qzzj.fragment.home.VideoListFragment
import com.belrivel.qzzj.net.BaseBean
import com.belrivel.qzzj.present.VideoListPresent
import com.belrivel.qzzj.util.EventType
import com.belrivel.qzzj.util.SPUtil
import com.belrivel.qzzj.view.dialog.StudyTitleDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import org.greenrobot.eventbus.EventBus

class VideoStudyFragment : BaseRxFragment<VideoListPresent>(), VideoListView {

    private var binding: FragmentVideoListBinding? = null

    /**
     * titles, ids and fragments share indexes; index 0 is always the leading "全部" tab, whose id is
     * an empty string.
     */
    private var titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    private var ids: MutableList<String> = ArrayList()

    override fun bindLayoutView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = FragmentVideoListBinding.inflate(inflater!!, container, false)
        return binding?.root!!
    }

    override fun initResView(view: View?) {
        binding?.ivShowAllCategory?.setOnClickListener {
            // Each click builds a new dialog that is destroyed on dismiss, so it always shows the
            // current titles and marks the current page. The index picked in the dialog moves the
            // pager.
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .atView(binding?.vPlaceHolder)
                .customAnimator(EmptyAnimator(binding?.vPlaceHolder, 0))
                .asCustom(StudyTitleDialog(requireContext(), titles, binding?.viewPage2?.currentItem ?: 0) {
                    binding?.viewPage2?.currentItem = it
                }).show()

        }

        // The pager's state is not saved or restored here; its pages come only from the adapter
        // built in VideoListHome.
        binding?.viewPage2?.isSaveEnabled = false

        //请求数据
        val input = HashMap<String, String>()
        // If no token is stored, an empty token is sent.
        val token = SPUtil.getString(mContext, "token", "")
        input["token"] = token
        input["page"] = "1"
        input["type"] = ""

        // The response arrives in VideoListHome.
        mPresenter.VideoList(input)
    }

    override fun createPresenter(): VideoListPresent {
        return VideoListPresent()
    }

    override fun VideoListSearch(data: VideoListSearchBean?) {
    }

    override fun VideoListHome(data: VideoListBean?) {
        val typeList = data?.data?.type_list
        // A null or empty type list returns early and keeps whatever tabs already exist.
        if (typeList.isNullOrEmpty()) return
        fragments.clear()
        titles.clear()
        ids.clear()
        // For a type_list of 3 entries this gives 4 titles, ids of "", id1, id2, id3, and 4
        // fragments.
        fragments.add(VideoListFragment())
        titles.add("全部")
        ids.add("")
        for (i in typeList.indices) {
            titles.add(typeList[i].title)
            ids.add("" + typeList[i].id)
            fragments.add(VideoListFragment())
        }

        //初始化viewPager2
        val viewPager2Adapter = FragmentForVp2Adapter(requireActivity(), fragments)
        binding?.viewPage2?.adapter = viewPager2Adapter

        // The title for each tab is read from titles by position. Each tab gets a 12dp right
        // padding.
        TabLayoutMediator(binding?.tabLayout!!, binding?.viewPage2!!) { tab, position ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab, null)
            tab.customView = view
            view.findViewById<TextView>(R.id.tvTabTitle).text = this.titles[position]
            tab.view.setPadding(0, 0, ConvertUtils.dp2px(12f), 0)

        }.attach()

        // Position 0 is posted once up front, so subscribers get the id list before any page
        // change.
        EventBus.getDefault().post(EventType(0, "videoList", ids))
        binding?.viewPage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                EventBus.getDefault().post(EventType(position, "videoList", ids))
            }
        })

        // Example: 3 categories plus "全部" is 4 tabs, which stay fixed; 4 categories make 5 tabs,
        // which scroll.
        if (titles.size > 4) {
            binding?.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        }
    }

    override fun Collect(result: BaseBean?) {
        TODO("Not yet implemented")
    }
}
