/*
 * Shows one student's moral-education score entries as a paged list inside
 * StudentMoralEducationListActivity, using the USER_ID and SCORE_TYPE arguments for every
 * presenter request. Pull-to-refresh resets to page 1 and clears the list, while load-more asks
 * for the current page. Each non-empty response appends its rows and advances the shared page
 * counter. A page-1 response also sends the student data up to the host activity. Undoing a row
 * asks for confirmation first, then calls the presenter, and on success tells the host activity
 * that the data changed.
 */
package com.belrivel.qzzj.activity.moralEducation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.runa.rsupport.base.fragment.BaseRxFragment
import cc.runa.rsupport.network.BaseResult
import com.blankj.utilcode.util.ToastUtils
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.MoralEducationStudentScoreAdapter
import com.belrivel.qzzj.bean.StudentMoralEducationListResponseBean
import com.belrivel.qzzj.contract.MoralEducationListFragmentnView
import com.belrivel.qzzj.databinding.FragmentMoralEducationListBinding
import com.belrivel.qzzj.present.MoralEducationListFragmentPresent
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class StudentMoralEducationListFragment :
    BaseRxFragment<MoralEducationListFragmentPresent>(),
    MoralEducationListFragmentnView {

    private val mBinding by lazy {
        FragmentMoralEducationListBinding.inflate(LayoutInflater.from(mContext))
    }

    private val userId by lazy {
        arguments?.getString("USER_ID")
    }

    private val type by lazy {
        // getInt gives 0 when the key is absent but null when there are no arguments; requestData
        // turns that null into 0.
        arguments?.getInt("SCORE_TYPE")
    }

    /**
     * Next page to request, starting at 1; it only advances after a non-empty response, so an
     * empty load asks for the same page again next time.
     */
    private var page = 1

    private val adapter by lazy {
        MoralEducationStudentScoreAdapter().apply {
            // The undo view must be registered here, or the child click listener below never fires
            // for it.
            addChildClickViewIds(R.id.tvBtnUndo)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvBtnUndo)
                    unDoScoreSetting(getItem(position).id.toString())
            }
        }
    }

    /**
     * The presenter is only called if the user confirms; dismissing the popup sends nothing.
     */
    private fun unDoScoreSetting(scoreId: String) {
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
            .asConfirm("", "确定要撤销吗?") {
                mPresenter.onUndoScroeSetting(scoreId)
            }.show()
    }

    override fun bindLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        return mBinding.root
    }

    override fun initResView(view: View) {

        mBinding.rvScore.adapter = adapter

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }

        })

        requestData()
    }

    /**
     * Page must go back to 1 before requesting, or a refresh would fetch the next page; clearing
     * first stops old rows from mixing with the new first page.
     */
    fun refreshData() {
        page = 1
        adapter.setList(ArrayList())
        requestData()
    }

    fun setModulePermision(permission: Boolean) {
        adapter.setModulePermission(permission)
    }

    private fun requestData() {
        mPresenter.getMoralEducationList(userId, type ?: 0, page)
    }

    override fun createPresenter(): MoralEducationListFragmentPresent {
        return MoralEducationListFragmentPresent()
    }

    override fun getStudentMoralEducationData(result: StudentMoralEducationListResponseBean?) {
        // The cast requires the host to be StudentMoralEducationListActivity; any other host
        // throws ClassCastException.
        if (page == 1) {
            (requireActivity() as StudentMoralEducationListActivity).setStudentData(result?.data?.user)
        }

        // A null result counts as empty. Example: page 1 returns 10 rows, so the refresh finishes,
        // the rows are added and page becomes 2; if the next load-more is empty, it finishes with
        // no more data and page stays 2.
        if (!result?.data?.scoreList.isNullOrEmpty()) {
            if (page == 1)
                mBinding.refreshLayout.finishRefresh()
            else
                mBinding.refreshLayout.finishLoadMore()
            adapter.addData(result.data.scoreList)
            page++
            adapter.setEmptyView(R.layout.empty_layout_half_screen)
        } else {
            if (page == 1)
                mBinding.refreshLayout.finishRefreshWithNoMoreData()
            else
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            mBinding.refreshLayout.setNoMoreData(true)
            adapter.setEmptyView(R.layout.empty_layout_half_screen)
        }
    }

    /**
     * The toast is all this fragment does itself; the host activity is left to reload the list.
     */
    override fun onUndoScoreSetting(result: BaseResult?) {
        ToastUtils.showShort("撤销成功")

        (requireActivity() as StudentMoralEducationListActivity).fragmentDataChange()
    }

}
