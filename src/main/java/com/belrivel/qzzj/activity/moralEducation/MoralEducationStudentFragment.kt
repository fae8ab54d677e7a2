/*
 * Shows a grade's classes in a list and, when students are enabled, loads each class's students
 * only when that class is first clicked. It also offers a name search that replaces the class list
 * with a result list. Requests go out through the presenter, and the replies come back through
 * getGradeClass, getGradeClassStudent and getSearchStudent, which fill the two adapters.
 * currentClassPosition links a student request to its reply: it is set before the request and read
 * when the reply arrives. When students are disabled, clicking a class hands it to onChooseClass
 * instead.
 */
package com.belrivel.qzzj.activity.moralEducation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cc.runa.rsupport.base.fragment.BaseRxFragment
import com.belrivel.qzzj.adapter.MoralEducationRightAdapter
import com.belrivel.qzzj.adapter.MoralEducationRightSearchAdapter
import com.belrivel.qzzj.bean.ClassesItem
import com.belrivel.qzzj.bean.GradesClassResponseListBean
import com.belrivel.qzzj.bean.GradesClassStudentResponseListBean
import com.belrivel.qzzj.bean.SearchStudentResponseListBean
import com.belrivel.qzzj.contract.MoralEducationStudentView
import com.belrivel.qzzj.databinding.FragmentMoralEducationStudentBinding
import com.belrivel.qzzj.present.MoralEducationStudentPresent

class MoralEducationStudentFragment(private val onChooseClass: (grade: String, item: ClassesItem) -> Unit = { _, _ -> }) : BaseRxFragment<MoralEducationStudentPresent>(), MoralEducationStudentView {

    private val mBinding by lazy {
        FragmentMoralEducationStudentBinding.inflate(LayoutInflater.from(mContext))
    }

    private val grade: String? by lazy {
        arguments?.getString("GRADE")
    }

    private val showStudent: Boolean by lazy {
        // Defaults to true only when there is no arguments bundle at all; a bundle that lacks the
        // key yields false from getBoolean.
        arguments?.getBoolean("SHOW_STUDENT") ?: true
    }

    private val adapter: MoralEducationRightAdapter by lazy {
        MoralEducationRightAdapter(this, showStudent).also {
            it.setOnItemClickListener { _, _, position ->
                val item = it.getItem(position)
                if (showStudent) {
                    currentClassPosition = position
                    // A null list means this class's students were never fetched, so they are
                    // requested once; after that, the cached list is just shown.
                    if (it.getStudentList(position) == null) {
                        getGradeStudent(item)
                    } else {
                        it.showPosition(position)
                    }
                } else {
                    // A null grade reaches the callback as the text "null", because toString is
                    // called on a nullable value.
                    onChooseClass.invoke(grade.toString(), item)
                }
            }
        }
    }
    private val adapterSearch: MoralEducationRightSearchAdapter by lazy {
        MoralEducationRightSearchAdapter(this).also {
            // Search results are already complete, so a click only expands the chosen row and
            // triggers no request.
            it.setOnItemClickListener { _, _, position ->
                it.showPosition(position)
            }
        }
    }

    override fun bindLayoutView(inflater: LayoutInflater, container: ViewGroup?): View = mBinding.root

    override fun initResView(view: View) {
        mBinding.rvClass.adapter = adapter
        mBinding.rvStudentSearch.adapter = adapterSearch
        // The class request is sent after both adapters are attached, so the reply always has an
        // adapter to fill.
        mPresenter.getGradeClassList(grade)
    }

    override fun createPresenter(): MoralEducationStudentPresent = MoralEducationStudentPresent()

    override fun getGradeClass(result: GradesClassResponseListBean?) {
        adapter.setList(result?.data?.classes)
    }

    // The row that the next student reply fills; each new request overwrites it.
    private var currentClassPosition = 0
    override fun getGradeClassStudent(result: GradesClassStudentResponseListBean?) {
        adapter.setPositionData(currentClassPosition, result?.data?.users)
    }

    override fun getSearchStudent(result: SearchStudentResponseListBean?) {
        adapterSearch.setList(result?.data?.list)
        // The class list stays hidden until clearSearchReturnNormal swaps the lists back.
        mBinding.rvClass.isVisible = false
        mBinding.rvStudentSearch.isVisible = true
    }

    private var userName: String? = null
    fun searchStudent(username: String) {
        userName = username
        mPresenter.onSearchStudent(userName!!, grade ?: "未知")
    }

    fun clearSearchReturnNormal() {
        // Clearing the name stops onActivityResult from repeating the search.
        userName = null
        mBinding.rvClass.isVisible = true
        mBinding.rvStudentSearch.isVisible = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2306 && resultCode == Activity.RESULT_OK) {
            // A missing extra gives 0, and a null intent gives null.
            val classId = data?.getIntExtra("CLASS_ID", 0)
            // Finds the row whose item equals a ClassesItem built from only the returned id; -1
            // means no class matches, and nothing is refreshed.
            val index = adapter.data.indexOf(ClassesItem(id = classId))
            if (index > -1) {
                val item = adapter.getItem(index)
                item.showView = false
                currentClassPosition = index
                getGradeStudent(item)
                // Reruns an active search so its results reflect the reloaded class.
                if (userName != null) {
                    onSearchStudent()
                }
            }
        }
    }

    private fun getGradeStudent(item: ClassesItem) {
        mPresenter.getGradeClassStudentList(item.id.toString())
    }

    private fun onSearchStudent() {
        mPresenter.onSearchStudent(userName!!, grade ?: "未知")
    }

}
