/*
 * Runs a form that adds one integral record to a dormitory for a given week. The week and
 * dormitory ids come from the launching intent. The form collects a category, a rule detail, a
 * score, an assessment date, a remark and optional pictures. At start the presenter loads
 * categories, and each view callback then triggers the next step: the first category loads its
 * details, and the first detail fills the score choices. A keyword or code search is a second way
 * to reach a detail, through a popup anchored at the search field. Confirm uploads any picked
 * pictures first, then sends the record, and success returns RESULT_OK to the caller.
 */
package com.belrivel.qzzj.activity.integral

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.adapter.DormBottomIntergralCompareStandardAdapter
import com.belrivel.qzzj.base.Constant
import com.belrivel.qzzj.bean.CategoryListItem
import com.belrivel.qzzj.bean.DormIntegralCategoryResultBean
import com.belrivel.qzzj.contract.DormCompareItemView
import com.belrivel.qzzj.databinding.ActivityDormCompareItemBinding
import com.belrivel.qzzj.present.DormCompareItemPresent
import com.belrivel.qzzj.view.dialog.BottomAttachRecyclerViewDialog
import com.belrivel.qzzj.view.dialog.BottomRecyclerViewDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import cc.runa.rsupport.base.activity.BaseRxActivity
import java.util.Calendar
import java.util.Date

/**
 * Acts both as the screen and as the view that DormCompareItemPresent answers through the
 * overridden callbacks below.
 */
class DormCompareItemActivity : BaseRxActivity<DormCompareItemPresent>(), DormCompareItemView {
    internal lateinit var binding: ActivityDormCompareItemBinding
    /**
     * Read lazily from the intent set by startActivity below and passed unchanged to
     * onIntegralAdd; it is null if the extra is missing.
     */
    private val weekId by lazy { intent.getStringExtra("WEEK_ID") }
    private val dormitoryId by lazy { intent.getStringExtra("DORMITORY_ID") }

    /*积分分类list*/
    private val dormIntegralCategoryList = arrayListOf<CategoryListItem>()

    /*每条积分细则list*/
    private val dormIntegralDetailList = arrayListOf<CategoryListItem>()

    /*当前选中积分分类*/
    private var dormIntegralCategoryChoosed: CategoryListItem? = null

    /*当前选中积分分类细则*/
    private var dormIntegralDetailChoosed: CategoryListItem? = null

    /*考核时间*/
    private var accessTime: String = TimeUtils.date2String(Date(), "yyyy-MM-dd")

    /*积分细则的bottomSheet*/
    internal val bottomIntergralCompareStandartAdapter: DormBottomIntergralCompareStandardAdapter by lazy {
        val dormBottomIntergralCompareStandardAdapter = DormBottomIntergralCompareStandardAdapter()
        // A row click only records its index in positionChecked; the chosen detail is read from
        // that index when the dialog's confirm callback runs.
        dormBottomIntergralCompareStandardAdapter.setOnItemClickListener { adapter, view, position ->
            dormBottomIntergralCompareStandardAdapter.positionChecked = position
        }
        return@lazy dormBottomIntergralCompareStandardAdapter
    }

    /**
     * A separate adapter holds search hits, so a search does not overwrite the rows of the
     * category-based detail list.
     */
    internal val topIntergralCompareStandartAdapter: DormBottomIntergralCompareStandardAdapter by lazy {
        val dormBottomIntergralCompareStandardAdapter = DormBottomIntergralCompareStandardAdapter()
        dormBottomIntergralCompareStandardAdapter.setOnItemClickListener { adapter, view, position ->
            dormBottomIntergralCompareStandardAdapter.positionChecked = position
        }
        return@lazy dormBottomIntergralCompareStandardAdapter
    }

    /*搜索的积分selection*/
    private val standardFindDailog: BasePopupView by lazy {
        // Shown only by getIntegralListByCode after a non-empty result; its callback turns the
        // checked hit into the current detail and rebuilds the score choices.
        return@lazy XPopup.Builder(this).atView(binding.tvIntergralCode).asCustom(BottomAttachRecyclerViewDialog(this, topIntergralCompareStandartAdapter) {
            if (topIntergralCompareStandartAdapter.data.isEmpty()) {
                ToastUtils.showShort("当前没有数据")
            } else {
                topIntergralCompareStandartAdapter.getItem(topIntergralCompareStandartAdapter.positionChecked)
                dormIntegralDetailChoosed = topIntergralCompareStandartAdapter.data.getOrNull(topIntergralCompareStandartAdapter.positionChecked)
                setScoreData()
                // setScoreData rebuilt scoreList, so the list is handed to the score picker again.
                scoreChooseDialog.setPicker(scoreList)
                // A hit can belong to any category, so the category label comes from the hit's
                // className while dormIntegralCategoryChoosed stays unchanged.
                binding.tvDormCategory.text = dormIntegralDetailChoosed?.className
                binding.tvCompareDetail.text = dormIntegralDetailChoosed?.title
            }

        })
    }

    /*积分*/
    private val scoreList = arrayListOf<String>()

    /**
     * Sent as the score when no detail was ever chosen; setScoreData replaces it with a signed
     * value.
     */
    private var score: String = "-1"

    /*选择时间弹窗*/
    private val timePickerDialog: TimePickerView by lazy {
        val startDate = Calendar.getInstance()
        // Calendar.DAY_OF_WEEK 1 is Sunday and 7 is Saturday, so only dates in the current week
        // (Sunday first, whatever the locale) can be picked.
        startDate.firstDayOfWeek = Calendar.SUNDAY
        startDate[Calendar.DAY_OF_WEEK] = 1
        val endDate = Calendar.getInstance()
        endDate.firstDayOfWeek = Calendar.SUNDAY
        endDate[Calendar.DAY_OF_WEEK] = 7
        // On submit only the date part is kept as yyyy-MM-dd; the type flags show year, month and
        // day and hide hour, minute and second.
        return@lazy TimePickerBuilder(this) { date: Date, _: View? ->
            accessTime = TimeUtils.date2String(date, "yyyy-MM-dd")
            binding.tvCompareTime.text = accessTime
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setSubmitText("完成")
                .setTitleText("请选择考核时间")
                .isCyclic(false)
                .setRangDate(startDate, endDate).build()
    }

    private val dormIntegralCategoryListyDialog: OptionsPickerView<CategoryListItem> by lazy {
        // option1 indexes dormIntegralCategoryList, the same list given to setPicker in
        // getIntegralCategoryList, so both keep the same order.
        val optionsPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            dormIntegralCategoryChoosed = dormIntegralCategoryList[option1]
            // Choosing a category reloads its details, and getIntegralListByClassId then resets
            // the chosen detail and the score.
            mPresenter.getIntegralList(dormIntegralCategoryChoosed?.id.toString())
            binding.tvDormCategory.text = dormIntegralCategoryChoosed?.title
        }.build<CategoryListItem>()
        return@lazy optionsPickerView
    }


    /*每条积分细则，选择弹窗*/
    private val dormIntegralDetailListyDialog: BasePopupView by lazy {
        // getOrNull leaves the detail null instead of throwing when the list is empty or the
        // checked index is out of range.
        return@lazy XPopup.Builder(this).isViewMode(true).asCustom(BottomRecyclerViewDialog(this, bottomIntergralCompareStandartAdapter) {
            dormIntegralDetailChoosed = bottomIntergralCompareStandartAdapter.data.getOrNull(bottomIntergralCompareStandartAdapter.positionChecked)
            setScoreData()
            scoreChooseDialog.setPicker(scoreList)
            binding.tvCompareDetail.text = dormIntegralDetailChoosed?.title
        })
    }

    /*评分选择弹窗*/
    private val scoreChooseDialog: OptionsPickerView<String> by lazy {
        val optionsPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            score = scoreList[option1]
            binding.tvCompareScore.text = score
        }.setTitleText("请评分").build<String>()
        return@lazy optionsPickerView
    }

    override fun bindLayoutView(): View {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init()
        binding = ActivityDormCompareItemBinding.inflate(LayoutInflater.from(mContext))
        return binding.root
    }

    override fun initResView() {
        binding.toolbarTitle.tvTitle.text = "宿舍"
        binding.toolbarTitle.back.setOnClickListener { finish() }
        binding.tvBtnFind.setOnClickListener {
            onSearchStandard()
        }
        // The label starts at today, matching the initial accessTime, so an untouched date sends
        // today.
        binding.tvCompareTime.text = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        binding.tvCompareTime.setOnClickListener {
            timePickerDialog.show()
        }
        binding.tvDormCategory.setOnClickListener {
            dormIntegralCategoryListyDialog.show()
        }
        binding.tvCompareDetail.setOnClickListener {
            // The adapter is refilled from dormIntegralDetailList before showing, so the dialog
            // lists the last loaded category's details.
            bottomIntergralCompareStandartAdapter.data.clear()
            bottomIntergralCompareStandartAdapter.data.addAll(dormIntegralDetailList)
            dormIntegralDetailListyDialog.show()
        }
        binding.tvCompareScore.setOnClickListener {
            scoreChooseDialog.show()
        }
        binding.picSelector.setListener { binding.picSelector.openGallery() }

        binding.tvBtnCancell.setOnClickListener { finish() }

        // With no pictures the record is sent at once with a null picture array; otherwise the
        // upload runs first and uploadPicsSuccess sends the record with the array it receives.
        binding.tvBtnConfirm.setOnClickListener {
            val picList = binding.picSelector.picList
            if (picList.isEmpty()) {
                requestAddIntegral(null)
            } else {
                mPresenter.uploadPicList(picList)
            }
        }
        // Starts the load chain: categories, then the first category's details, then that detail's
        // score choices.
        mPresenter.getIntegralCategoryList()

    }

    /*搜索规则目前可以由关键字也可以是规则序号，只用于选择*/
    private fun onSearchStandard() {
        // Text made only of whitespace counts as blank and is rejected before any request.
        if (binding.tvIntergralCode.text?.isBlank() == true) {
            ToastUtils.showShort("请输入积分编号或关键词")
            return
        }
        mPresenter.getIntegralListByCode(binding.tvIntergralCode.text.toString())
    }

    private fun requestAddIntegral(picList: Array<String>?) {
        val remark = binding.etDetail.text.toString()
        // A null value turned into text with toString becomes "null", so with no chosen detail the
        // id is sent as "null".
        mPresenter.onIntegralAdd(weekId, dormitoryId, remark, dormIntegralDetailChoosed?.id.toString(), picList, score, accessTime)
    }

    override fun createPresenter(): DormCompareItemPresent = DormCompareItemPresent()

    override fun getIntegralCategoryList(result: DormIntegralCategoryResultBean) {
        dormIntegralCategoryList.clear()
        // Missing data or a missing list gives an empty category list, and the chosen category
        // then stays null.
        dormIntegralCategoryList.addAll(result.data?.list ?: arrayListOf())
        dormIntegralCategoryListyDialog.setPicker(dormIntegralCategoryList)
        dormIntegralCategoryChoosed = dormIntegralCategoryList.getOrNull(0)
        binding.tvDormCategory.text = dormIntegralCategoryChoosed?.title
        // With no categories the same toString rule asks the presenter for the id "null".
        mPresenter.getIntegralList(dormIntegralCategoryChoosed?.id.toString())
    }

    override fun getIntegralListByClassId(result: DormIntegralCategoryResultBean) {
        dormIntegralDetailList.clear()
        dormIntegralDetailList.addAll(result.data?.list ?: arrayListOf())
        // setList receives the raw list, which may be null, while dormIntegralDetailList keeps its
        // own entries for the next opening of the detail dialog.
        bottomIntergralCompareStandartAdapter.setList(result.data?.list)
        // The checked index goes back to 0, so confirming the dialog without a click picks the
        // first row, the same detail chosen below.
        if (bottomIntergralCompareStandartAdapter.positionChecked != 0) {
            bottomIntergralCompareStandartAdapter.positionChecked = 0
        }
        dormIntegralDetailChoosed = bottomIntergralCompareStandartAdapter.data.getOrNull(0)
        binding.tvCompareDetail.text = dormIntegralDetailChoosed?.title
        setScoreData()
        scoreChooseDialog.setPicker(scoreList)

    }

    /*获取最大积分和最小积分分别作为上下限，初始展示最大积分*/
    internal fun setScoreData() {
        scoreList.clear()
        // An isPlus value of 1 gives a plus sign; any other value, or no detail, gives a minus
        // sign.
        val symbol = if (dormIntegralDetailChoosed?.isPlus == 1) "+" else "-"
        // The shown score starts at the maximum. With no detail chosen it falls back to "-1", the
        // same as the initial value of score, and that is the only choice.
        score = symbol + (dormIntegralDetailChoosed?.score ?: 1)
        binding.tvCompareScore.text = score
        // With no detail, both sides are null, so the only option is "-1". Otherwise options run
        // from the maximum down to 1: score 3 with isPlus 1 gives +3, +2, +1.
        if (dormIntegralDetailChoosed?.score == dormIntegralDetailChoosed?.minScore) {
            scoreList.add(score)
        } else {
            (dormIntegralDetailChoosed?.score ?: 5).apply {
                for (index in this.downTo(1)) {
                    scoreList.add(symbol + index)
                }
            }
        }
    }

    override fun addCompare() {
        ToastUtils.showShort("添加成功")
        // Tells the caller, which started this screen with Constant.ADD_INTEGRAL, that a record
        // was added.
        setResult(Activity.RESULT_OK)
        finish()

    }

    override fun uploadPicsSuccess(picList: Array<String>) {
        requestAddIntegral(picList)
    }

    override fun getIntegralListByCode(result: DormIntegralCategoryResultBean?) {
        // A null result or list shows nothing, while an empty list shows the not-found toast.
        result?.data?.list?.apply {
            topIntergralCompareStandartAdapter.setList(result.data?.list)
            if (topIntergralCompareStandartAdapter.data.isNotEmpty()) {
                // The checked index goes back to the first hit, so confirming without a click
                // takes that hit.
                topIntergralCompareStandartAdapter.positionChecked = 0
                standardFindDailog.show()
            } else {
                ToastUtils.showShort("没有找到数据，请换个编号或关键词")
            }

        }
    }

    companion object {
        /**
         * Starts the screen for a result with request code Constant.ADD_INTEGRAL; addCompare
         * answers with RESULT_OK.
         */
        fun startActivity(context: Activity, weekId: String, dormitoryId: String) {
            val intent = Intent(context, DormCompareItemActivity::class.java)
            intent.putExtra("WEEK_ID", weekId)
            intent.putExtra("DORMITORY_ID", dormitoryId)
            context.startActivityForResult(intent, Constant.ADD_INTEGRAL)
        }
    }

}
