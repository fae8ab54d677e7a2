/*
 * Bottom popup that lists a BaseQuickAdapter's items and filters them by a keyword matched against
 * each item's pickerViewText. dataList holds a copy of adapter.data, and filterSearch replaces the
 * adapter's list with the matching subset of that copy. Each time the popup shows, onShow
 * refreshes the copy from whatever adapter.data holds at that moment and reapplies the current
 * keyword. Confirm runs onSelectCallback and then dismisses.
 */
package com.belrivel.qzzj.view.dialog

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.interfaces.IPickerViewData
import com.belrivel.qzzj.R
import com.belrivel.qzzj.databinding.DialogBottomInterfralCompareBinding
import com.lxj.xpopup.core.BottomPopupView

class BottomRecyclerViewDialog<T : IPickerViewData>(
    context: Context,
    private val adapter: BaseQuickAdapter<T, BaseViewHolder>,
    private val onSelectCallback: () -> Unit
) :
    BottomPopupView(context) {
    /**
     * The source list that every search filters. It is refilled by setNewDataList, never merged.
     */
    val dataList: ArrayList<T> = ArrayList()

    override fun onCreate() {
        super.onCreate()
        val dialogBinding = DialogBottomInterfralCompareBinding.bind(popupImplView)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            val draw = ContextCompat.getDrawable(context, R.drawable.divider_for_recylcer)
            draw?.let { setDrawable(it) }
        }
        dialogBinding.rvContent.addItemDecoration(divider)
        dialogBinding.rvContent.adapter = adapter
        dialogBinding.tvBtnCancell.setOnClickListener { dismiss() }
        dialogBinding.tvBtnConfirm.setOnClickListener {
            onSelectCallback.invoke()
            dismiss()
        }
        // The copy is taken before the search button is wired, so the first search filters the
        // adapter's data as it stood at creation.
        setNewDataList()
        dialogBinding.tvBtnSearch.setOnClickListener {
            // A blank keyword still runs the filter. contains("") is true for every item, so the
            // full copy is restored before the toast shows.
            if (filterSearch(dialogBinding).isBlank()) {
                ToastUtils.showShort("请输入关键字搜索")
            }
            // The empty view is set only when nothing matched. For example, a keyword absent from
            // all 5 items leaves 0 items.
            if (adapter.data.isEmpty()) adapter.setEmptyView(R.layout.empty_layout)
        }
    }

    private fun filterSearch(dialogBinding: DialogBottomInterfralCompareBinding): String {
        val keyWord = dialogBinding.etKeyword.text.toString()
        // The match is a case-sensitive substring test.
        val filterData = dataList.filter { it.pickerViewText.contains(keyWord) }
        adapter.setList(filterData)
        return keyWord
    }

    override fun onShow() {
        super.onShow()
        // The copy has to be refreshed before filtering, or the filter would run on data from an
        // earlier showing.
        setNewDataList()
        val dialogBinding = DialogBottomInterfralCompareBinding.bind(popupImplView)
        filterSearch(dialogBinding)
    }

    private fun setNewDataList() {
        dataList.clear()
        dataList.addAll(adapter.data)
    }

    override fun getPopupHeight(): Int = ScreenUtils.getScreenHeight() / 2

    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight() / 2

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_interfral_compare
}
