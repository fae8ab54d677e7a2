/*
 * Shows a caller-supplied RecyclerView adapter inside a partial-shadow popup that spans the full
 * screen width and half the screen height. In onCreate it binds the layout, adds a divider between
 * rows and wires two buttons: one only dismisses, and the other runs onSelectCallback and then
 * dismisses. The callback gets no arguments.
 */
package com.belrivel.qzzj.view.dialog

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.databinding.DialogAttachBottomInterfralCompareBinding
import com.lxj.xpopup.impl.PartShadowPopupView

class BottomAttachRecyclerViewDialog(
    context: Context,
    private val adapter: RecyclerView.Adapter<BaseViewHolder>,
    private val onSelectCallback: () -> Unit
) : PartShadowPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        // Binds the view already inflated from getImplLayoutId rather than inflating a new one.
        val dialogBinding = DialogAttachBottomInterfralCompareBinding.bind(popupImplView)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            val draw = ContextCompat.getDrawable(context, R.drawable.divider_for_recylcer)
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            draw?.let { setDrawable(it) }
        }
        dialogBinding.rvContent.addItemDecoration(divider)
        dialogBinding.rvContent.adapter = adapter
        dialogBinding.tvBtnCancell.setOnClickListener { dismiss() }
        // The callback runs before dismiss, so it fires while the popup is still showing.
        dialogBinding.tvBtnConfirm.setOnClickListener {
            onSelectCallback.invoke()
            dismiss()
        }
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()
    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth()

    /**
     * Height and max height are both half the screen height, so a 1920 px screen gives 960 px.
     */
    override fun getPopupHeight(): Int = ScreenUtils.getScreenHeight() / 2

    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight() / 2

    override fun getImplLayoutId(): Int = R.layout.dialog_attach_bottom_interfral_compare
}
