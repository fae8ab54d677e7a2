/*
 * Hosts two pages, a conversation list and a group list, in a ViewPager2 that the user cannot
 * swipe, so tabs are the only way to switch pages. Selected tab titles are set in 14sp bold and
 * unselected ones in 12sp normal, through spans on the tab text. The add button opens a popup that
 * leads to a camera permission check and then an HMS scan, both using request code 2307. Both page
 * fragments are lazy singletons for this host, so the instances given to the adapter are the same
 * ones that onResume and onActivityResult act on.
 */
package com.belrivel.qzzj.fragment.fsConnection

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cc.runa.rsupport.base.fragment.BaseRxFragment
import cc.runa.rsupport.frame.BasePresenter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.fsConnection.GroupChatCreateActivity
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter
import com.belrivel.qzzj.databinding.FragmentFSConnectonBinding
import com.belrivel.qzzj.fragment.socialcontact.hx.ConversationListFragment
import com.lxj.xpopup.XPopup

class FSConnectionFragment : BaseRxFragment<BasePresenter<*>?>() {

    private var binding: FragmentFSConnectonBinding? = null

    /**
     * Being lazy, the same instance receives requestData in onActivityResult and is also the page
     * shown in the pager.
     */
    private val messageGroupFragment: MessageGroupFragment by lazy {
        //群组
        MessageGroupFragment()
    }

    /**
     * Once the list has finished initialising, each unread count change from
     * conversationPrimaryMenu is passed on to unreadMsgHasChangeListener. Both are nullable, so
     * nothing is forwarded while either one is unset.
     */
    private val conversationListFragment: ConversationListFragment by lazy {
        // 消息列表
        ConversationListFragment().apply {
            //界面初始化完成后执行的回调接口，业务逻辑可以在方法里进行处理
            setInitCallBack {
                //方法是用来更新消息未读数的
                conversationPrimaryMenu?.setUnreadMsgChangeListener { count , count2 ->
                    unreadMsgHasChangeListener?.onUnreadCountChanged(count , count2)
                }
            }
        }
    }

    /**
     * This fragment works without a presenter.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun bindLayoutView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentFSConnectonBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initResView(view: View) {

        binding!!.viewPage2.isUserInputEnabled = false

        binding!!.viewPage2.isSaveEnabled = false
        val titles: MutableList<String> = ArrayList()

        titles.add("消息")
        titles.add("群组")

        // The limit equals the page count of 2, so both pages are kept alive and switching tabs
        // does not recreate them.
        binding!!.viewPage2.offscreenPageLimit = titles.size
        val fragments: MutableList<Fragment> = ArrayList()

        fragments.add(conversationListFragment)
        fragments.add(messageGroupFragment)
        val adapter = FragmentForVp2Adapter(requireActivity(),fragments)

        binding!!.viewPage2.adapter = adapter
        // The mediator sets plain titles. Sizes and weights come from the tab listener and the
        // call to setSelectTabTitle below.
        TabLayoutMediator(binding!!.tabBar, binding!!.viewPage2) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding?.tabBar?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //设置tab的样式
                setSelectTabTitle(titles, tab)
            }

            // Returns a deselected tab to 12sp normal text. A null tab falls back to the title at
            // index 0, and assigning text to a null tab does nothing.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val spannableString = SpannableString(titles[tab?.position ?: 0])
                val sizeSpan = AbsoluteSizeSpan(12,true)
                val styleSpan = StyleSpan(Typeface.NORMAL)

                // Both spans cover the whole title, from 0 to its length.
                spannableString.setSpan(sizeSpan,0,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(styleSpan,0,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                tab?.text = spannableString
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // The first tab is styled by hand, because the mediator selected it before this listener
        // was added.
        setSelectTabTitle(titles, binding?.tabBar?.getTabAt(0))

        binding?.ivBtnAdd?.setOnClickListener {
            // The popup is anchored at the add button and lists one icon entry. The text of the
            // clicked entry decides the action: "创建群聊" opens group creation, and any other text
            // goes to the camera permission path.
            XPopup.Builder(requireContext()).apply {
                    this.atView(binding?.ivBtnAdd).asAttachList(
                        arrayOf("扫一扫"),
                        intArrayOf(R.mipmap.ic_scan_to_group),
                        { position, text ->
                            if (text == "创建群聊") {
                                //创建群聊
                                GroupChatCreateActivity.startActivity(this@FSConnectionFragment)

                            } else {
                                //执行扫一扫
                                requestPermission()
                            }
                        },
                        0,
                        0,
                        Gravity.LEFT
                    ).show()
            }
        }

    }

    /**
     * 设置选中的tab文字样式
     * @param titles
     * @param tab
     */
    private fun setSelectTabTitle(titles: List<String>, tab: TabLayout.Tab?) {
        // The title is looked up by the tab's position, and a null tab uses index 0. The result is
        // 14sp bold, matching the 12sp normal style set when a tab is deselected.
        val spannableString = SpannableString(titles[tab?.position ?: 0])
        val sizeSpan = AbsoluteSizeSpan(14,true)
        val styleSpan = StyleSpan(Typeface.BOLD)

        spannableString.setSpan(sizeSpan,0,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(styleSpan,0,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        tab?.text = spannableString
    }

    override fun onResume() {
        super.onResume()
        // Calls the child's onResume directly each time this host resumes.
        conversationListFragment.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9: 创建群聊返回
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // Reloads the group list after group creation returns successfully.
            messageGroupFragment.requestData()
        }
    }

    private fun requestPermission() {
        //获取相机权限
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            //启动扫码
           startScan()
        } else {
            // The same code, 2307, is checked in onRequestPermissionsResult, which starts the scan
            // once the permission is granted.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(android.Manifest.permission.CAMERA),
                2307
            )
        }
    }

    private fun startScan() {
        // 1. 配置扫描选项
        val options = HmsScanAnalyzerOptions.Creator().create()
        // Starts the scan from the hosting activity with default options and request code 2307.
        ScanUtil.startScan(requireActivity(), 2307, options)
    }

    /**
     *  授权权限回调方法
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. Empty arrays or a denial
        // show the toast. A grant for any other request code returns without scanning.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty() && grantResults.getOrNull(0) != PackageManager.PERMISSION_DENIED) {
            when(requestCode) {
                2307 -> {
                    startScan()
                }
            }
            return
        }
        ToastUtils.showShort("请授权相机权限，才能扫码")
    }
}
