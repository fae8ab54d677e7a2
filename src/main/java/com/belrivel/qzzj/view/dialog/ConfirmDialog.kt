/*
 * Modal confirmation dialog with a message and two buttons, built in init so its setters can be
 * chained right after construction. initView inflates the layout and sizes it to the screen width
 * minus a dimension. It also installs click handlers that notify the optional OnConfirmListener
 * and then dismiss. The setters write to the views directly, so they take effect before or after
 * show. Back presses and outside touches do not close it.
 */
package com.belrivel.qzzj.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.belrivel.qzzj.R

/**
 * 自定义确认对话框
 *
 */
class ConfirmDialog(context: Context, root: ViewGroup? = null, dialogTheme: Int = THEME_SYSTEM) :
    Dialog(context, R.style.ConfirmDialog) {
    /**
     * Starts empty, so initView falls back to its default prompt text.
     */
    private var mContent = ""
    private lateinit var mTipsTv: TextView
    private lateinit var mCancelTv: TextView
    private lateinit var mSureTv: TextView
    private var mDialogTheme = dialogTheme
    private var mListener: OnConfirmListener? = null

    /**
     * A null argument becomes an empty string. Unlike initView, this method shows empty text as is
     * rather than the default prompt.
     */
    fun setConfirmText(string: String?): ConfirmDialog {
        mContent = string ?: ""
        mTipsTv.text = mContent
        return this
    }

    /**
     * Passing null hides the cancel button. Passing text later sets the label but does not make
     * the button visible again.
     */
    fun setCancelLabel(string: String?): ConfirmDialog {
        if (string == null) {
            mCancelTv.visibility = View.GONE
        } else {
            mCancelTv.text = string
        }
        return this
    }

    fun setSureLabel(string: String?): ConfirmDialog {
        if (string == null) {
            mSureTv.visibility = View.GONE
        } else {
            mSureTv.text = string
        }
        return this
    }

    fun setDialogListener(listener: OnConfirmListener?): ConfirmDialog {
        mListener = listener
        return this
    }

    private fun initView(root: ViewGroup?) {
        val view: View
        val inflater = LayoutInflater.from(context)
        // root only supplies layout params. attachToRoot is false, so the view stays detached
        // until setContentView.
        when (mDialogTheme) {
            THEME_LIGHT -> {
                view = inflater.inflate(R.layout.dialog_confirm, root, false)
            }
            THEME_DARK -> {
                view = inflater.inflate(R.layout.dialog_confirm, root, false)
            }
            THEME_SYSTEM -> {
                val configuration = context.resources.configuration
                if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)) {
                    view = inflater.inflate(R.layout.dialog_confirm, root, false)
                } else {
                    view = inflater.inflate(R.layout.dialog_confirm, root, false)
                }

            }
            else -> {
                view = inflater.inflate(R.layout.dialog_confirm, root, false)
            }
        }


        // The !! throws if the inflated layout lacks any of these ids.
        mTipsTv = view.findViewById<TextView>(R.id.tv_confirm_content)!!
        mCancelTv = view.findViewById<TextView>(R.id.tv_confirm_cancel)!!
        mSureTv = view.findViewById<TextView>(R.id.tv_confirm_sure)!!
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The width is the screen width minus view_100_dp. For example, a 1080 px screen with that
        // dimension at 300 px gives 780 px.
        layoutParams.width = (context.resources.displayMetrics.widthPixels
                - context.resources.getDimensionPixelSize(R.dimen.view_100_dp))
        setContentView(view, layoutParams)

        // Because this runs in init, mContent is still empty unless set earlier, so the default
        // prompt normally shows first.
        if (TextUtils.isEmpty(mContent)) {
            mTipsTv.text = "是否继续进行此操作?"
        } else {
            mTipsTv.text = mContent
        }
        mCancelTv.setOnClickListener {
            mListener?.onCancelClick()
            // The listener may already have dismissed the dialog, so dismiss is called only if it
            // is still showing.
            if (isShowing) {
                dismiss()
            }
        }
        mSureTv.setOnClickListener {
            mListener?.onSureClick()
            if (isShowing) {
                dismiss()
            }
        }


    }

    /**
     * This runs after the property initializers above, so mDialogTheme is already set when
     * initView reads it.
     */
    init {
        initView(root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The listener is called before the dialog dismisses itself. onSureClick and onCancelClick
     * match the sure and cancel buttons.
     */
    interface OnConfirmListener {
        fun onSureClick()
        fun onCancelClick()
    }

    /**
     * These values are passed as dialogTheme; THEME_SYSTEM is the default.
     */
    companion object {
        const val THEME_DARK = 0
        const val THEME_LIGHT = 1
        const val THEME_SYSTEM = 2
    }
}
