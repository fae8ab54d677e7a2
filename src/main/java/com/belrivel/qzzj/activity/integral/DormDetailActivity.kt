/*
 * Shows one dormitory's score for a chosen week, its members and a paged list of assessment
 * records, and lets the user delete a record or open a comparison screen. initResView sets up the
 * views and calls requestData, which sends the permission check unless the stored dormitory id
 * matches, then asks for the week list. setWeekResult picks a week and calls requestDormDetail,
 * which loads the header figures and the current page. page, mTeamBean and mTeamList are shared by
 * these callbacks, and refreshData resets page and clears the list before each reload.
 */
package com.belrivel.qzzj.activity.integral

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View

import cc.runa.rsupport.base.activity.BaseRxActivity

import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.DormChengYuanAdapter
import com.belrivel.qzzj.adapter.DormIntegralDetailAdapter
import com.belrivel.qzzj.base.Constant
import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult
import com.belrivel.qzzj.bean.DormDetailResultBean
import com.belrivel.qzzj.bean.DormIntegralDetailResultBean
import com.belrivel.qzzj.bean.TeamWeekListBean
import com.belrivel.qzzj.contract.DormDetailView
import com.belrivel.qzzj.databinding.ActivityDormDetailBinding
import com.belrivel.qzzj.databinding.HeaderDormDetailBinding
import com.belrivel.qzzj.present.DormDetailPresent
import com.belrivel.qzzj.util.SPUtil
import com.belrivel.qzzj.util.wheel.WheelDialog
import com.lxj.xpopup.XPopup

class DormDetailActivity : BaseRxActivity<DormDetailPresent>(), DormDetailView {
    /**
     * Selected week; stays null until setWeekResult finds one, and while null,
     * mTeamBean?.id.toString() yields the text "null" in every request.
     */
    private var mTeamBean : TeamWeekListBean.Data.bean? = null
    private var wheelDialog: WheelDialog? = null
    /**
     * Built lazily on first use in initResView; a tap on tvBtnDeleteIntegral opens a confirm
     * dialog, and only confirming sends the delete.
     */
    private val intergralDetailAdapter by lazy {
        DormIntegralDetailAdapter().apply {
            addChildClickViewIds(R.id.tvBtnDeleteIntegral)
            setOnItemChildClickListener { adapter, view, position ->
                XPopup.Builder(this@DormDetailActivity)
                    .isDestroyOnDismiss(true)
                    .asConfirm("","确定要删除这条考核吗？",{
                        // The item is read when the user confirms, using the position captured at
                        // the tap, and that position is passed back through deleteIntegralSuccess.
                        val data = getItem(position)
                        mPresenter.dormitoryIntegralDel(data.id.toString(),position)
                    })
                    .show()
            }
        }
    }

    /**
     * Next page to request: 1 after refreshData, and raised by one each time a page arrives.
     */
    private var page = 1
    /**
     * Weeks from the last setWeekResult, or an empty list when the response or its data is null.
     */
    private var mTeamList : List<TeamWeekListBean.Data.bean> = ArrayList()
    /**
     * Empty string when the DORMITORY_ID extra is missing.
     */
    private var dormitoryId = ""
    private lateinit var binding: ActivityDormDetailBinding
    private lateinit var headerBinding: HeaderDormDetailBinding
    override fun bindLayoutView(): View {
        ImmersionBar.with(this)
            .reset()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        binding = ActivityDormDetailBinding.inflate(LayoutInflater.from(mContext))
        // Inflated here but only attached, as the adapter's header, in initResView.
        headerBinding = HeaderDormDetailBinding.inflate(LayoutInflater.from(mContext))
        return binding.root
    }

    override fun initResView() {
        // userType 2 shows the compare button at once; a later onCheckModulePermission result can
        // still change it.
        if (SPUtil.getInt(mContext, "userType", -1) == 2){
            binding.tvBtn.visibility=View.VISIBLE
        }else{
            binding.tvBtn.visibility=View.GONE
        }
        binding.toolbarTitle.tvTitle.text="宿舍详情"
        binding.toolbarTitle.back.setOnClickListener { finish() }
        headerBinding.tvChooseWeek.setOnClickListener {
            val weekList:MutableList<String> = ArrayList()
            weekList.clear()
            // For an empty mTeamList the range 0..-1 is empty, so the wheel gets no titles.
            for (i in 0..mTeamList.size - 1) {
                weekList.add(mTeamList[i].title)
            }
            // The dialog is built on each tap from the titles copied then; the chosen index is
            // read straight back into mTeamList.
            wheelDialog = WheelDialog(mContext, weekList)
            wheelDialog?.DialogShow("请选择") { index, content ->
                if (mTeamList.isEmpty()) return@DialogShow
                mTeamBean = mTeamList[index]
                val text = mTeamList[index].title
                headerBinding.tvChooseWeek.text = text
                refreshData()
            }
        }
        binding.rvDormCompare.adapter = intergralDetailAdapter
        intergralDetailAdapter.loadMoreModule.isEnableLoadMore = true  //开启加载更多
        intergralDetailAdapter.loadMoreModule.isAutoLoadMore = false  //关闭自动加载充满一个屏幕
        // Each load-more asks for the current page of the selected week.
        intergralDetailAdapter.loadMoreModule.setOnLoadMoreListener { requestDormIntegralList() }
        dormitoryId = intent.getStringExtra(DORMITORY_ID) ?: ""
        // The header holds the week chooser and member list, so they scroll with the records.
        intergralDetailAdapter.addHeaderView(headerBinding.root)
        binding.tvBtn.setOnClickListener {
            DormCompareItemActivity.startActivity(this,mTeamBean?.id.toString(), dormitoryId)
        }
        requestData()
    }

    private fun requestData() {
        // When the stored id equals this dormitory, delete buttons are hidden and no permission
        // check is sent, so tvBtn keeps the userType setting.
        if (SPUtil.getString(this, "DORMITORY_ID", "").equals(dormitoryId)){
            intergralDetailAdapter.setShowBtn(false)
        }else{
            mPresenter.onCheckModulePermission()
        }
        mPresenter.getWeekList()
    }

    override fun createPresenter() = DormDetailPresent()


    override fun getDormDetail(result: DormDetailResultBean) {
        binding.tvDormBuilding.text = result.data?.list?.title
        // The 18dp span covers indexes 0 to 4, the four-character label only; the score after the
        // newline keeps the view's own size.
        val text = "本周分数\n" + result.data?.list?.score
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            AbsoluteSizeSpan(18, true), 0, 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvScore.text = spannableString
        binding.ivStar.text="X${result.data?.list?.redNum}"
        binding.ivHonor.text="X${result.data?.list?.cultureNum}"
        // A new member adapter is made for each detail response.
        val chengYuanAdapter = DormChengYuanAdapter().apply {
            setList(result.data?.list?.list)
        }
        headerBinding.rvChengYuan.adapter = chengYuanAdapter
    }

    override fun getDormIntegralDetailList(result: DormIntegralDetailResultBean) {
        intergralDetailAdapter.run {
            // Appends, so page 1 only replaces old rows because refreshData clears them first.
            addData(result.data?.list ?: ArrayList())
            page++
            val list = result.data?.list
            // a full page of 10 items means there may be more to load
            if (list.isNullOrEmpty() || list.size < 10) {
                loadMoreModule.loadMoreEnd(true)
            } else {
                loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun setWeekResult(results: TeamWeekListBean?) {
        mTeamList = results?.data?.list ?: ArrayList()
        // With no weeks nothing is requested and the chooser keeps its old text.
        if (!mTeamList.isNullOrEmpty()) {
            val weekId = intent.getStringExtra(WEEK_ID)
            if (null != weekId){
                // A WEEK_ID with no match leaves mTeamBean as it was, and details are still
                // requested.
                val week = mTeamList.firstOrNull { it.id.toString() == weekId }
                if (null != week) mTeamBean = week
            }else {
                mTeamBean = mTeamList.get(0)
            }
            headerBinding.tvChooseWeek.text=mTeamBean?.title
            requestDormDetail()
        }
    }

    override fun deleteIntegralSuccess(adapterPosition: Int) {
        // Tells the caller data changed; the whole list reloads from page 1 instead of removing
        // one row.
        setResult(Activity.RESULT_OK)
        refreshData()
    }

    override fun onCheckModulePermission(results: CheckModulePermissionBeanResult?) {
        if (results?.data==true){
            binding.tvBtn.visibility=View.VISIBLE
        }else{
            binding.tvBtn.visibility=View.GONE
        }
        // A null response or null data counts as no permission.
        intergralDetailAdapter.setShowBtn(results?.data?:false)
    }

    private fun requestDormDetail() {
        // Header and the current list page are requested together.
        mPresenter.getDormDetail(mTeamBean?.id.toString(), dormitoryId)
        requestDormIntegralList()
    }

    private fun requestDormIntegralList() {
        mPresenter.getDormDetailList(page,mTeamBean?.id.toString(), dormitoryId)
    }

    private fun refreshData() {
        // Reset before clearing so the next list request asks for page 1.
        page = 1
        intergralDetailAdapter.run {
            setList(ArrayList())
        }
        requestDormDetail()
    }

    companion object {
        private const val WEEK_ID = "WEEK_ID"
        private const val DORMITORY_ID = "DORMITORY_ID"

        @JvmStatic
        fun startActivity(context: Activity,weekId : String? ,dormitoryId: String) {
            val intent = Intent(context, DormDetailActivity::class.java)
            if (null != weekId){
                intent.putExtra(WEEK_ID, weekId)
            }
            intent.putExtra(DORMITORY_ID, dormitoryId)
            context.startActivityForResult(intent,2310)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes and passes RESULT_OK on to the caller when a screen started with ADD_INTEGRAL
        // reports a change.
        if (requestCode==Constant.ADD_INTEGRAL&&resultCode==Activity.RESULT_OK){
            refreshData()
            setResult(Activity.RESULT_OK)
        }
    }
}
