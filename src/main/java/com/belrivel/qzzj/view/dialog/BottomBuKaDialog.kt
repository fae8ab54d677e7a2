/*
 * Bottom popup that offers actions for one OtherList record, with its options and labels set from
 * the status string. On confirm, the checked option chooses between clickEvent.undoAttendance and
 * clickEvent.buKa. Either call gets the record's id and other_id and the remark text, and the
 * popup then dismisses.
 */
package com.belrivel.qzzj.view.dialog

import android.content.Context
import android.view.View

import com.belrivel.qzzj.R
import com.belrivel.qzzj.activity.two.SignTeacherActivity
import com.belrivel.qzzj.bean.TeacherSignInfoBean
import com.belrivel.qzzj.databinding.DialogBuKaBinding
import com.lxj.xpopup.core.BottomPopupView

class BottomBuKaDialog(
    private val status: String,
    context: Context,
    private val item: TeacherSignInfoBean.Data.OtherList,
    private val clickEvent: SignTeacherActivity.ClickEvent
) :
    BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = DialogBuKaBinding.bind(popupImplView)
        binding.apply {
            // With status "2" or "3", only rbUndoBuka stays visible and is pre-checked. With "0",
            // all three options show. Any other status hides rbUndoBuka.
            rbUndoBuka.visibility = if (status == "0" || status == "2" || status == "3") View.VISIBLE else View.GONE
            rbLiuXiao.visibility = if (status == "2" || status == "3") View.GONE else View.VISIBLE
            rbLiuXiao.visibility = if (status == "2" || status == "3") View.GONE else View.VISIBLE
            rbAskLeave.visibility = if (status == "2" || status == "3") View.GONE else View.VISIBLE

            if (status == "2" || status == "3") rbUndoBuka.isChecked = true
            // Labels are replaced only for "0" and "3", so for "2" the text from the layout stays.
            if (status == "0") rbUndoBuka.text = "撤为缺卡"
            if (status == "3") rbUndoBuka.text = "撤销打卡"

            tvCancel.setOnClickListener { dismiss() }
            tvConfirm.setOnClickListener {
                if (rbUndoBuka.isChecked) {
                    clickEvent.undoAttendance(item.id, item.other_id, etRemark.text.toString())
                } else {
                    // The type is 2 when rbLiuXiao is checked and 1 otherwise, which covers both
                    // rbAskLeave and no option checked.
                    val type = if (rbLiuXiao.isChecked) 2 else 1
                    // The argument order differs from undoAttendance: id, remark, type, then
                    // other_id.
                    clickEvent.buKa(item.id, etRemark.text.toString(), type, item.other_id)
                }
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bu_ka
}
