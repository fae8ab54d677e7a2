/*
 * Shows one student's score records and five-category radar chart, with a button to add an
 * assessment that appears only when the user may grade. The user id arrives as the USER_ID extra
 * and is passed to each of three list fragments, which differ only in SCORE_TYPE (0, 1 or 2), and
 * to the presenter's radar-chart request. The presenter answers through onCheckModulePermission
 * and onSetDeYuWuWeiTu, which set the button and fill the chart. Once lists are refreshed after
 * scoring, finish returns RESULT_OK with the student's CLASS_ID so the caller can reload.
 */
package com.belrivel.qzzj.activity.moralEducation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter
import com.belrivel.qzzj.base.Constant
import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult
import com.belrivel.qzzj.bean.DeYuWuWeiTuData
import com.belrivel.qzzj.bean.StudentMoralEducationListResponseBean
import com.belrivel.qzzj.bean.StudentUser
import com.belrivel.qzzj.contract.MoralEducationListView
import com.belrivel.qzzj.databinding.ActivityStudentMoralEducationListBinding
import com.belrivel.qzzj.present.MoralEducationListPresent
import com.belrivel.qzzj.util.SPUtil
import com.belrivel.qzzj.view.GlideUtil
import cc.runa.rsupport.base.activity.BaseRxActivity
import kotlin.collections.getOrNull

/**
 * Implements MoralEducationListView so the presenter from createPresenter can push permission and
 * chart results back into this screen.
 */
class StudentMoralEducationListActivity : BaseRxActivity<MoralEducationListPresent>(),
    MoralEducationListView {

    /**
     * Axis labels for the five radar spokes; setData overwrites them in place with the titles from
     * the server, and the x-axis formatter reads this array on every draw.
     */
    private val mActivities =
        arrayOf("德育", "智育", "体育", "美育", "劳育")
    /**
     * Index order matches the tab titles, so position 0 is the "all" list, 1 additions and 2
     * subtractions.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var classId = 0
    /**
     * Set once any refresh happens and never cleared, so finish reports a change even if later
     * actions change nothing.
     */
    private var isDataChanged = false

    private val mBinding by lazy {
        ActivityStudentMoralEducationListBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * Read lazily from the launch intent; it is null when the activity was started without the
     * USER_ID extra, and that null is passed on to the fragments and the presenter.
     */
    private val userId: String? by lazy {
        intent.getStringExtra("USER_ID")
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context, userId: String) {
            context.startActivity(
                Intent(
                    context,
                    StudentMoralEducationListActivity::class.java
                ).putExtra("USER_ID", userId)
            )
        }

        /**
         * The fragment variant uses startActivityForResult with request code 0X902, so the
         * fragment receives the CLASS_ID result that finish sets.
         */
        fun startActivity(fragment: Fragment, userId: String) {
            fragment.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    StudentMoralEducationListActivity::class.java
                ).putExtra("USER_ID", userId), 0X902
            )
        }
    }

    override fun bindLayoutView(): View {
        ImmersionBar
            .with(this@StudentMoralEducationListActivity)
            .reset()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        return mBinding.root
    }

    override fun initResView() {
        // A stored userType of 2 gets the student-scores title and a visible add button; any other
        // value, including the -1 default, gets the own-scores title and a hidden button.
        if (SPUtil.getInt(mContext, "userType", -1) == 2) {
            mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_title).text = "学生分数"
            mBinding.tvBtnAddAssessment.visibility = View.VISIBLE
        } else {
            mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_title).text = "我的分数"
            mBinding.tvBtnAddAssessment.visibility = View.GONE
        }


        // All three fragments get the same user id; only SCORE_TYPE differs, and the order 0, 1, 2
        // must stay aligned with the titles list below.
        val commonFragmentAllType = StudentMoralEducationListFragment()
        commonFragmentAllType.arguments = Bundle().apply {
            putString("USER_ID", userId)
            putInt("SCORE_TYPE", 0)
        }
        val commonFragmentAdditionType = StudentMoralEducationListFragment()
        commonFragmentAdditionType.arguments =
            Bundle().apply {
                putString("USER_ID", userId)
                putInt("SCORE_TYPE", 1)
            }
        val commonFragmentSubtractionType = StudentMoralEducationListFragment()
        commonFragmentSubtractionType.arguments =
            Bundle().apply {
                putString("USER_ID", userId)
                putInt("SCORE_TYPE", 2)
            }
        fragmentList.addAll(
            arrayListOf(
                commonFragmentAllType,
                commonFragmentAdditionType,
                commonFragmentSubtractionType
            )
        )
        val mAdapter = FragmentForVp2Adapter(this@StudentMoralEducationListActivity, fragmentList)
        mBinding.viewPage2.adapter = mAdapter
        // With state saving off and every page kept offscreen, all three fragments stay loaded, so
        // refreshData and setModulePermision reach each of them.
        mBinding.viewPage2.isSaveEnabled = false
        mBinding.viewPage2.offscreenPageLimit = fragmentList.size
        val titles = arrayListOf("全部", "加分项", "减分项")
        TabLayoutMediator(mBinding.tabBar, mBinding.viewPage2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Selected tabs use 16dp bold text and unselected tabs 14dp normal text, both built as
        // spans over the whole title.
        mBinding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setSelectTabTitle(titles, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val text = SpannableString(titles[tab?.position ?: 0])
                text.setSpan(
                    AbsoluteSizeSpan(14, true),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab?.text = text
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // The listener is attached after the mediator has already selected tab 0, so that first
        // tab is styled here by hand.
        setSelectTabTitle(titles, mBinding.tabBar.getTabAt(0))

        mBinding.tvBtnAddAssessment.setOnClickListener {
            //设置考核
            MoralEducationSettingScoreActivity.startActivity(
                this@StudentMoralEducationListActivity,
                userId ?: ""
            )
        }
        // When the viewed user is the logged-in user, the permission request is skipped and
        // fragments get permission false; a blank stored mineId always takes the presenter path.
        val mineId = SPUtil.getString(this@StudentMoralEducationListActivity, "mineId", "")
        if (mineId.isNotBlank() && mineId == userId) {
            setModulePermission(false)
            mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_title).text = "我的分数"
        } else {
            mPresenter.onCheckModulePermission()
        }
        initChart()
        mPresenter.onGetDeYuWuWeiTu(userId)
    }

    private fun setSelectTabTitle(titles: ArrayList<String>, tab: TabLayout.Tab?) {
        val text = SpannableString(titles[tab?.position ?: 0])
        text.setSpan(AbsoluteSizeSpan(16, true), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tab?.text = text
    }

    /**
     * Touch is off, the y-axis is fixed to 0–100 so percentages map straight onto the radius, and
     * both description and legend end up disabled.
     */
    private fun initChart() {
        mBinding.radarChart.isTouchEnabled = false
        mBinding.radarChart.description.isEnabled = true
        mBinding.radarChart.webLineWidth = 1f
        mBinding.radarChart.webColor = Color.LTGRAY
        mBinding.radarChart.webLineWidthInner = 1f
        mBinding.radarChart.webColorInner = Color.LTGRAY
        mBinding.radarChart.webAlpha = 100

        // create a description for the chart
        val d = mBinding.radarChart.description
        d.text = "学生德育五维数据模型"
        d.textSize = 12f
        d.setPosition(380f, 220f)
        // Disabling after configuration leaves the description text and position set but never
        // drawn.
        d.isEnabled = false
        d.textColor = ContextCompat.getColor(this, R.color.white)

        mBinding.radarChart.animateXY(
            1400, 1400,
            Easing.EaseInOutQuad
        )

        val xAxis = mBinding.radarChart.xAxis
        xAxis.textSize = 12f
        xAxis.yOffset = 0f
        xAxis.xOffset = 0f
        // Spoke index is wrapped by the array size, so index 6 with five labels shows label 1.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return mActivities[value.toInt() % mActivities.size]
            }
        }
        xAxis.textColor = ContextCompat.getColor(this, R.color.c_text_232427)

        val yAxis = mBinding.radarChart.yAxis
        yAxis.setLabelCount(10, false)
        yAxis.textSize = 9f
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 100f
        yAxis.isDrawLabels = false

        val l = mBinding.radarChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 5f
        l.textColor = Color.WHITE
        l.isEnabled = false
    }


    /**
     * Draws nothing and leaves clContent as it was unless both school and user lists are non-null
     * and hold exactly five items each.
     */
    private fun setData(results: DeYuWuWeiTuData) {
        if (results.school.isNullOrEmpty() || results.user.isNullOrEmpty()) {
            return
        } else {
            if (results.school!!.size == 5 && results.user!!.size == 5) {
                mBinding.clContent.visibility = View.VISIBLE
            } else {
                return
            }
        }

        val entries = ArrayList<RadarEntry>()

        val entries2 = ArrayList<RadarEntry>()

        var count = 0
        for (i in results.user!!.indices) {
            // Each value is a percentage of the school's maxScore for that spoke; a user score of
            // 18 against maxScore 20 gives 18 * 100 / 20 = 90, while a missing maxScore divides by
            // 1.
            val rank = (results.user!!.getOrNull(i)?.score ?: 0.0f) * 100f / (results.school!!.getOrNull(i)?.maxScore ?: 1.0f)
            val rank2 = (results.school!!.getOrNull(i)?.score ?: 0.0f) * 100f / (results.school!!.getOrNull(i)?.maxScore ?: 1.0f)
            // entries takes the school percentage and entries2 the user percentage, so set1 plots
            // school values and set2 plots user values.
            entries.add(RadarEntry(rank2))
            entries2.add(RadarEntry(rank))
            // Two trailing spaces are appended to each title, and a missing title leaves only
            // those spaces as the label.
            mActivities[count] = (results.user!!.getOrNull(i)?.title ?: "") + "  "
            // The break at five keeps count inside mActivities even if the size check above
            // changes.
            count++
            if (count >= 5) break
        }

        val set1 = RadarDataSet(entries, "该生德育值")
        set1.isDrawFilled = false
        set1.fillAlpha = 180
        set1.lineWidth = 1f
        set1.isDrawHighlightCircleEnabled = true
        set1.setDrawHighlightIndicators(false)

        val set2 = RadarDataSet(entries2, "德育平均值")
        // Color 0 is fully transparent, so set2 appears only through its orange fill while set1 is
        // an unfilled blue outline.
        set2.color = 0
        set2.isDrawFilled = true
        set2.fillAlpha = 120
        set2.lineWidth = 1f
        set2.isDrawHighlightCircleEnabled = true
        set2.setDrawHighlightIndicators(false)

        set1.color = Color.argb(0xff, 72, 156, 244)
        set2.fillColor = Color.argb(0xff, 230, 124, 52)

        val sets = ArrayList<IRadarDataSet>()
        sets.add(set1)
        sets.add(set2)

        val data = RadarData(sets)
        data.setValueTextSize(8f)
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)

        mBinding.radarChart.data = data
        mBinding.radarChart.invalidate()
    }

    override fun createPresenter(): MoralEducationListPresent = MoralEducationListPresent()

    /**
     * A null result or null data counts as no permission, hiding the button and passing false to
     * every fragment.
     */
    override fun onCheckModulePermission(results: CheckModulePermissionBeanResult?) {

        if (results?.data == true) {
            mBinding.tvBtnAddAssessment.visibility = View.VISIBLE
        } else {
            mBinding.tvBtnAddAssessment.visibility = View.GONE
        }
        setModulePermission(results?.data ?: false)
    }

    override fun onSetDeYuWuWeiTu(results: DeYuWuWeiTuData) {
        setData(results)
    }

    /**
     * Fills the header card from a student record; classId stays 0 until this runs with a record
     * that has one, and that value is what finish returns.
     */
    fun setStudentData(student: StudentUser?) {
        classId = student?.classId ?: 0
        mBinding.tvStudentName.text = student?.truename
        mBinding.tvScore.text = student?.fraction.toString()
        mBinding.tvGradeName.text = student?.className ?: "未知班级"
        mBinding.tvDormitoryName.text = student?.dormitoryName ?: ""
        mBinding.tvClassName.text = student?.mobile ?: "未知电话号码"
        GlideUtil.loadCircleImage(
            this@StudentMoralEducationListActivity,
            student?.avatar,
            R.mipmap.student,
            mBinding.ivAvatar
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_SETTING_SCORE with RESULT_OK refreshes the lists. Other results are ignored.
        if (requestCode == Constant.REQUEST_SETTING_SCORE && resultCode == Activity.RESULT_OK) {
            fragmentDataChange()
        }
    }

    /**
     * Public so other code can trigger a refresh of all three lists; it also marks the screen as
     * changed for finish.
     */
    fun fragmentDataChange() {
        isDataChanged = true
        for (item in fragmentList) {
            (item as StudentMoralEducationListFragment).refreshData()
        }
    }

    /**
     * The cast holds because fragmentList only ever receives the three
     * StudentMoralEducationListFragment instances built in initResView.
     */
    private fun setModulePermission(permission: Boolean) {
        for (item in fragmentList) {
            (item as StudentMoralEducationListFragment).setModulePermision(permission)
        }
    }

    /**
     * The result must be set before super.finish so the caller sees RESULT_OK and CLASS_ID; with
     * no change the caller gets the default result.
     */
    override fun finish() {
        if (isDataChanged) {
            val intent = Intent()
            intent.putExtra("CLASS_ID", classId)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun getStudentMoralEducationData(result: StudentMoralEducationListResponseBean?) {}
}
