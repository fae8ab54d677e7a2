/*
 * Shows grades in a left list and one student fragment per grade in a vertical ViewPager2, and
 * keeps the two selections in step. initResView wires the listeners, then asks the presenter for
 * grades; setGradeClass receives them, fills the list and builds fragmentList, so search calls do
 * nothing until then. Search text is sent to the fragment on the current page when the user
 * searches or changes page, and an emptied box makes that fragment leave search mode. Touching
 * outside a focused EditText hides the keyboard.
 */
package com.belrivel.qzzj.activity.moralEducation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cc.runa.rsupport.base.activity.BaseRxActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.integral.IntegralRankActivity
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter
import com.belrivel.qzzj.adapter.MoralEducationLeftAdapter
import com.belrivel.qzzj.bean.GradesResponseListBean
import com.belrivel.qzzj.contract.MoralEducationManagerView
import com.belrivel.qzzj.databinding.ActivityMoralEducationManagerBinding
import com.belrivel.qzzj.present.MoralEducationManagerPresent

class MoralEducationManagerActivity : BaseRxActivity<MoralEducationManagerPresent>(),
    MoralEducationManagerView {

    private val mBinding by lazy {
        ActivityMoralEducationManagerBinding.inflate(LayoutInflater.from(mContext))
    }

    /** 右侧vp2 fragment集合 */
    val fragmentList = ArrayList<Fragment>()

    /**
     * Row i maps to page i because setGradeClass adds fragments in grade order; the jump then
     * fires onPageSelected, which checks the same row again.
     */
    private val moralEducationLeftAdapter by lazy {
        MoralEducationLeftAdapter().apply {
            setOnItemClickListener { _, _, i ->
                setPositionChecked(i)

                mBinding.vpRight.setCurrentItem(i, false)
            }
        }
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // Plain intent with no extras; the screen loads its own data.
            context.startActivity(Intent(context, MoralEducationManagerActivity::class.java))
        }
    }

    override fun bindLayoutView(): View {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init()
        return mBinding.root
    }

    override fun initResView() {
        mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_title).text = "德育考核管理"
        mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_right_title).text = "量化积分榜"
        mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_right_title).setOnClickListener {
            IntegralRankActivity.startActivity(this@MoralEducationManagerActivity)
        }

        mBinding.rvLeft.adapter = moralEducationLeftAdapter
        // Vertical paging so pages move up and down alongside the left column.
        mBinding.vpRight.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBinding.vpRight.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Keeps the left list in step when the user swipes pages instead of tapping rows.
                moralEducationLeftAdapter.setPositionChecked(position)

                // The search state follows the visible page: typing "Li" then moving to page 2
                // calls searchStudent("Li") on that page's fragment.
                if (mBinding.etSearch.text == null || mBinding.etSearch.text!!.isBlank()) {
                    clearSearchForFragment()
                } else {
                    onSearchByFragment()
                }

            }
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only a fully empty box clears; text of spaces leaves the fragment as it is.
                if (mBinding.etSearch.text != null && mBinding.etSearch.text!!.isEmpty()) {
                    clearSearchForFragment()
                }
            }

        })
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Consumes only the search action; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchStudent()
                } else {
                    return false
                }
                return true
            }
        })
        mBinding.tvBtnSearch.setOnClickListener {
            onSearchStudent()
        }

        // Called after all listeners are set; the grades arrive later through setGradeClass.
        mPresenter.getGradeList()
    }

    /**
     * 清除搜索 通知本页fragment
     */
    private fun clearSearchForFragment() {
        // The index is currentItem and the cast holds because setGradeClass adds only
        // MoralEducationStudentFragment instances.
        if (fragmentList.isNotEmpty()) {
            (fragmentList[mBinding.vpRight.currentItem] as MoralEducationStudentFragment).clearSearchReturnNormal()
        }
    }

    /**
     * 搜索学生
     */
    private fun onSearchStudent() {
        // A box holding only spaces is not empty, so it still goes to the fragment.
        if (mBinding.etSearch.text != null && mBinding.etSearch.text!!.isEmpty()) {
            ToastUtils.showShort("请输入学生姓名进行搜索")
            return
        }
        // The keyboard is hidden before the query is sent to the current page.
        KeyboardUtils.hideSoftInput(this@MoralEducationManagerActivity)
        onSearchByFragment()

    }

    /**
     * 通知本页fragment
     */
    private fun onSearchByFragment() {
        if (fragmentList.isNotEmpty()) {
            (fragmentList[mBinding.vpRight.currentItem] as MoralEducationStudentFragment).searchStudent(
                mBinding.etSearch.text.toString()
            )
        }
    }

    override fun createPresenter(): MoralEducationManagerPresent? = MoralEducationManagerPresent()

    override fun setGradeClass(result: GradesResponseListBean?) {

        // A null result, data or grades list leaves both panes untouched.
        val gradesList = result?.data?.grades
        if (gradesList != null) {

            moralEducationLeftAdapter.setList(gradesList)

            if (gradesList.isNotEmpty()) {
                // Each grade gets its own fragment, with the grade passed as GRADE and
                // SHOW_STUDENT set to true.
                gradesList.forEach {
                    val fragment = MoralEducationStudentFragment()
                    fragment.arguments = Bundle().apply {
                        putString("GRADE", it.grade)
                        putBoolean("SHOW_STUDENT", true)
                    }

                    fragmentList.add(fragment)
                }
            }


            val fragmentForVp2Adapter = FragmentForVp2Adapter(this, fragmentList)
            mBinding.vpRight.adapter = fragmentForVp2Adapter
            // The pager's own view state is not saved or restored with the activity.
            mBinding.vpRight.isSaveEnabled = false
            // ViewPager2 rejects an offscreen limit of 0, so an empty list must not reach this
            // setter.
            if (gradesList.isNotEmpty()) {
                // With 6 grades the limit is 6, so every grade fragment stays created while the
                // user switches pages.
                mBinding.vpRight.offscreenPageLimit = gradesList.size
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked once per gesture on ACTION_DOWN; the event still goes to super, so the tap
        // itself is delivered.
        if (ev.action == MotionEvent.ACTION_DOWN) {

            if (isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this@MoralEducationManagerActivity)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Example: an EditText at screen left 40, top 200, size 600x100 covers x 40..640 and y
     * 200..300, so a touch at rawY 350 returns true; touches exactly on an edge also count as
     * outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // 焦点在EditText上时，点击位置在EditText以外则隐藏键盘
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        // No focus, or focus on a view that is not an EditText, never hides the keyboard.
        return false
    }

}
