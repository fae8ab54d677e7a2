/*
 * Records a moral-education assessment score for one user, chosen through a three-level cascade of
 * categories and standards. At start the presenter loads level 1. Each result callback fills its
 * list, preselects the first item and requests the next level from the item now held in
 * scoreLevel1 or scoreLevel2. A keyword search offers a second route that also sets scoreLevel3.
 * Confirm uploads any pictures first, then saves with the level-3 id, the date and the entered
 * text.
 */
package com.belrivel.qzzj.activity.moralEducation

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import cc.runa.rsupport.base.activity.BaseRxActivity

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.ScoreLevel1Adapter
import com.belrivel.qzzj.adapter.ScoreStandardLevel3Adapter
import com.belrivel.qzzj.base.Constant
import com.belrivel.qzzj.bean.ScoreLevelItem
import com.belrivel.qzzj.bean.ScoreLevelResultBean
import com.belrivel.qzzj.contract.MoralEducationSettingScoreView
import com.belrivel.qzzj.databinding.ActivityMoralEducationSettingScoreBinding
import com.belrivel.qzzj.present.MoralEducationSettingScorePresent
import com.belrivel.qzzj.view.dialog.BottomAttachRecyclerViewDialog
import com.belrivel.qzzj.view.dialog.BottomRecyclerViewDialog
import com.lxj.xpopup.XPopup

import java.util.ArrayList
import java.util.Date

class MoralEducationSettingScoreActivity : BaseRxActivity<MoralEducationSettingScorePresent>(),
    MoralEducationSettingScoreView {
    companion object {
        fun startActivity(
            context: Activity,
            userId: String,
        ) {
            val intent = Intent(context, MoralEducationSettingScoreActivity::class.java)
            // This key must match the one read back by userId below.
            intent.putExtra("USER_ID", userId)
            // The caller receives RESULT_OK under REQUEST_SETTING_SCORE once a score is saved, because
            // setScoreSuccess sets that result before finishing.
            context.startActivityForResult(intent, Constant.REQUEST_SETTING_SCORE)
        }
    }

    /**
     * The binding is inflated lazily, so its first access in bindLayoutView creates it.
     */
    internal val mBinding: ActivityMoralEducationSettingScoreBinding by lazy {
        ActivityMoralEducationSettingScoreBinding.inflate(
            LayoutInflater.from(
                mContext
            )
        )
    }

    /**
     * If the extra is absent this is null, and it is passed on unchanged to setScore.
     */
    private val userId by lazy {
        intent.getStringExtra("USER_ID")
    }

    /**
     * These hold the current choice on each level; requestLevel2Content and requestLevel3Content
     * read the level above to build their query.
     */
    private var scoreLevel1: ScoreLevelItem? = null
    private var scoreLevel2: ScoreLevelItem? = null
    private var scoreLevel3: ScoreLevelItem? = null

    /**
     * scoreLevel2List mirrors the picker's options, so the picker's index maps back to an item;
     * scoreLevel3List keeps the last level-3 result for refilling the level-3 dialog.
     */
    private val scoreLevel2List = ArrayList<ScoreLevelItem>()
    private val scoreLevel3List = ArrayList<ScoreLevelItem>()

    /**
     * Tapping a level-1 item stores it and reloads level 2, which in turn reloads level 3 through
     * getLevel2.
     */
    internal val adapter by lazy {
        ScoreLevel1Adapter().apply {
            setOnItemClickListener { _, _, position ->
                scoreLevel1 = getItem(position)
                setPositionChecked(position)
                requestLevel2Content()
            }
        }
    }

    /**
     * A tap only moves the check mark; the choice is applied when the dialog's confirm callback
     * reads positionChecked.
     */
    internal val level3Adapter by lazy {
        ScoreStandardLevel3Adapter().apply {
            setOnItemClickListener { adapter, view, position ->
                setPositionChecked(position)
            }
        }
    }

    /**
     * A separate adapter keeps search results from replacing the level-3 list of the cascade.
     */
    internal val standardFindAdapter by lazy {
        ScoreStandardLevel3Adapter().apply {
            setOnItemClickListener { adapter, view, position ->
                setPositionChecked(position)
            }
        }
    }

    /**
     * Defaults to today and is sent as the assessment date in the same yyyy-MM-dd form.
     */
    private var accessTime = TimeUtils.date2String(Date(), "yyyy-MM-dd")

    /**
     * The six flags enable year, month and day only, leaving out the time fields.
     */
    private val timePickerDialog by lazy {
        TimePickerBuilder(this) { date, v ->
            accessTime = TimeUtils.date2String(date, "yyyy-MM-dd")
            mBinding.tvChooseDate.text = accessTime
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitText("完成")
            .setTitleText("请选择考核时间")
            .isCyclic(false)
            .build()
    }

    /**
     * options1 indexes scoreLevel2List; getOrNull yields null when it is out of range, which shows
     * the fallback label.
     */
    private val scoreLevel2Dailog by lazy {
        OptionsPickerBuilder(this) { options1, _, _, _ ->
            setLevel2Content(scoreLevel2List.getOrNull(options1))
            requestLevel3Content()
        }.build<ScoreLevelItem>()
    }

    /**
     * On confirm, the checked row of level3Adapter becomes scoreLevel3.
     */
    private val scoreLevel3Dailog by lazy {
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(
                BottomRecyclerViewDialog(
                    this,
                    level3Adapter
                ) { setLevel3Content(level3Adapter.data.getOrNull(level3Adapter.positionChecked)) }
            )
    }

    /**
     * This dialog is anchored to the search field and applies the checked search result as
     * scoreLevel3.
     */
    private val standardFindDailog by lazy {
        XPopup.Builder(this)
            .atView(mBinding.tvIntergralCode)
            .asCustom(
                BottomAttachRecyclerViewDialog(
                    this,
                    standardFindAdapter
                ) { setLevel3Content(standardFindAdapter.data.getOrNull(standardFindAdapter.positionChecked)) }
            )
    }

    private fun setLevel2Content(scoreLevelItem: ScoreLevelItem?) {
        scoreLevel2 = scoreLevelItem
        mBinding.tvChooseLevel2.text = scoreLevel2?.title ?: "未知"
    }

    internal fun setLevel3Content(scoreLevelItem: ScoreLevelItem?) {
        scoreLevel3 = scoreLevelItem
        mBinding.tvChooseLevel3.text = scoreLevel3?.title ?: "未知"
        // A null item or score shows 0.
        val score = "评分：${scoreLevel3?.score ?: 0}"
        val string = SpannableString(score).apply {
            // Only the first two characters, the label before the colon, get the hint color; for a
            // score of 5 the text reads 评分：5 and the colon and digit keep the default color.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@MoralEducationSettingScoreActivity,
                        R.color.t_color_hint
                    )
                ),
                0,
                2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.tvScore.text = string
    }

    override fun bindLayoutView(): View {
        ImmersionBar.with(this)
            .reset()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        return mBinding.root
    }

    override fun initResView() {
        mBinding.tvChooseDate.text = accessTime
        mBinding.rvScoreLevel1.adapter = adapter
        // Only the search action is consumed; returning false for others leaves them to the
        // default handling.
        mBinding.tvIntergralCode.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(this)
                    onSearchStandard()
                    return@OnEditorActionListener true
                }
                else -> {
                    return@OnEditorActionListener false
                }
            }
        })
        mBinding.tvBtnFind.setOnClickListener {
            onSearchStandard()
        }
        mBinding.tvChooseDate.setOnClickListener {
            timePickerDialog.show()
        }
        mBinding.tvChooseLevel2.setOnClickListener {
            scoreLevel2Dailog.show()
        }
        mBinding.tvChooseLevel3.setOnClickListener {
            // The dialog's adapter is refilled from scoreLevel3List each time before it opens.
            level3Adapter.data.clear()
            level3Adapter.data.addAll(scoreLevel3List)
            scoreLevel3Dailog.show()
        }
        mBinding.picSelector.setListener {
            mBinding.picSelector.openGallery()
        }
        mBinding.tvBanCancell.setOnClickListener {
            finish()
        }
        // Without pictures the score is saved at once with a null list; otherwise the upload runs
        // first and uploadPicsSuccess continues with the returned list.
        mBinding.tvBanConfirm.setOnClickListener {
            val localMedia = mBinding.picSelector.getPicList()
            if (localMedia.isEmpty()) {
                requestAddScore(null)
            } else {
                mPresenter.uploadPicList(localMedia)
            }
        }
        // This call starts the whole cascade.
        mPresenter.getScoreLevel1()
    }

    private fun onSearchStandard() {
        if (mBinding.tvIntergralCode.text?.isBlank() == true) {
            ToastUtils.showShort("请输入积分编号或关键词")
            return
        }
        // The raw field text, untrimmed, is the query.
        mPresenter.onFindStandard(mBinding.tvIntergralCode.text.toString())
    }

    override fun createPresenter(): MoralEducationSettingScorePresent {
        return MoralEducationSettingScorePresent()
    }

    override fun getLevel1(result: ScoreLevelResultBean?) {
        setLevel1Content(result?.data?.noticeClass)
        requestLevel2Content()
    }

    private fun setLevel1Content(result: List<ScoreLevelItem>?) {
        adapter.setList(result)
        // The first level-1 item is preselected. A null or empty list leaves scoreLevel1 null.
        scoreLevel1 = result?.getOrNull(0)
    }

    private fun requestLevel2Content() {
        // With no level-1 choice, toString on the null id gives the text null as the query.
        mPresenter.getScoreLevel2(scoreLevel1?.id.toString())
    }

    override fun getLevel2(result: ScoreLevelResultBean?) {
        resetLevel2Data(result?.data?.noticeClass)
        requestLevel3Content()
    }

    private fun resetLevel2Data(result: List<ScoreLevelItem>?) {
        // A null result leaves the previous level-2 options and choice in place, yet getLevel2
        // still requests level 3 with that choice.
        if (result != null) {
            scoreLevel2List.clear()
            scoreLevel2Dailog.setPicker(result)
            scoreLevel2List.addAll(result)
            // The first option is preselected; an empty list sets null and shows the fallback
            // label.
            setLevel2Content(result.getOrNull(0))
        }
    }

    private fun requestLevel3Content() {
        mPresenter.getScoreLevel3(scoreLevel2?.id.toString())
    }

    override fun getLevel3(result: ScoreLevelResultBean?) {
        resetLevel3Data(result?.data?.noticeStandards)
    }

    internal fun resetLevel3Data(result: List<ScoreLevelItem>?) {
        // The backing list is cleared even on a null result, so the level-3 dialog opens empty
        // next time, while the adapter and scoreLevel3 keep their earlier values.
        scoreLevel3List.clear()
        scoreLevel3List.addAll(result ?: arrayListOf())
        if (result != null) {
            level3Adapter.setList(result)
            if (level3Adapter.data.isNotEmpty()) {
                // Checking position 0 keeps the dialog's mark in step with the item preselected on
                // the next line.
                level3Adapter.setPositionChecked(0)
            }
            setLevel3Content(result.getOrNull(0))
        }
    }

    /**
     * With no level-3 choice, the id is sent as the text null.
     */
    private fun requestAddScore(picList: Array<String>?) {
        mPresenter.setScore(
            userId,
            scoreLevel3?.id.toString(),
            accessTime,
            mBinding.etScoreResult.text.toString(),
            picList,
        )
    }

    /**
     * Runs after the presenter finishes the picture upload started by the confirm button.
     */
    override fun uploadPicsSuccess(picList: Array<String>?) {
        requestAddScore(picList)
    }

    override fun setScoreSuccess() {
        ToastUtils.showShort("添加考核成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun onFindStand(result: ScoreLevelResultBean?) {
        // A missing list shows no dialog; an empty list still opens it with nothing checked.
        result?.data?.noticeStandard?.let {
            standardFindAdapter.setList(it)
            if (standardFindAdapter.data.isNotEmpty()) {
                standardFindAdapter.setPositionChecked(0)
            }
            standardFindDailog.show()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a touch is checked; the event is always passed on to normal dispatch
        // afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // True when the touch lands outside the focused EditText
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Edges count as outside: for a field at (100, 200) sized 300 by 50, a touch at (250,
            // 220) keeps the keyboard, while one at (250, 250) hides it.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

}
