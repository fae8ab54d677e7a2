/*
 * Shows a grid or list of menu buttons through HomePageAdapter and passes taps to a listener given
 * by the host. The button list and listener come only from the two-argument constructor and are
 * read in initResView.
 */
package com.belrivel.qzzj.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.runa.rsupport.base.fragment.BaseRxFragment

import com.belrivel.qzzj.adapter.HomePageAdapter
import com.belrivel.qzzj.bean.MenuIndexBean
import com.belrivel.qzzj.contract.HomeBtnView
import com.belrivel.qzzj.databinding.FragmentHomeBtnBinding
import com.belrivel.qzzj.present.HomeBtnPresent

class HomeBtnFragment : BaseRxFragment<HomeBtnPresent>, HomeBtnView {
    private var mbinding: FragmentHomeBtnBinding? = null
    private var btnList: List<MenuIndexBean.DataBean> = ArrayList()
    private var itemClick: HomePageAdapter.OnItemClickListener? = null

    /**
     * With this constructor, which the framework uses when it recreates the fragment, the button
     * list stays empty and there is no click listener, because constructor values are not kept in
     * the arguments.
     */
    constructor()

    constructor(
        btnList: List<MenuIndexBean.DataBean>,
        itemClick: HomePageAdapter.OnItemClickListener
    ) : this() {
        this.btnList = btnList
        this.itemClick = itemClick
    }

    override fun bindLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        mbinding = FragmentHomeBtnBinding.inflate(inflater, container, false)
        return mbinding?.root
    }

    override fun initResView(view: View?) {
        // Reads the binding created in bindLayoutView, so it expects that method to have run
        // first; otherwise the adapter is built but never attached.
        val adapter = HomePageAdapter(requireContext(), btnList)
        adapter.setOnItemClickListener(itemClick)
        mbinding?.rvHomeBtn?.adapter = adapter
    }

    override fun createPresenter(): HomeBtnPresent {
        return HomeBtnPresent()
    }
}
