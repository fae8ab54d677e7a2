/*
 * Shows menu groups, each a titled section whose items fill a nested MineMenuDetailAdapter. A
 * constructor type of 1 picks the first row layout, and any other value the second. Item taps
 * branch on urlType. Type 1 opens webUrl in BaseWebActivity with the stored token added, type 2
 * shows a toast, and type 3 starts an activity found by class name. Any other urlType does
 * nothing.
 */
package com.belrivel.qzzj.adapter

import android.content.Intent
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import cc.runa.rsupport.bean.DefaultEvent
import cc.runa.rsupport.utils.EventBusUtils

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrivel.qzzj.R
import com.belrivel.qzzj.base.BaseWebActivity
import com.belrivel.qzzj.bean.ToolsListItem
import com.belrivel.qzzj.util.SPUtil

class MineMenuTypeAdapter(type: Int = 1) : BaseQuickAdapter<ToolsListItem, BaseViewHolder>(
    if (type == 1) R.layout.item_mine_menu_type else R.layout.item_mine_menu_type2
) {

    override fun convert(holder: BaseViewHolder, item: ToolsListItem) {
        holder.setText(R.id.tvMenuTypeName, item.title).apply {
            // No layout manager is set here, so the rvMenu view must get one from its layout.
            getView<RecyclerView>(R.id.rvMenu).let { rvMenu ->
                MineMenuDetailAdapter().apply {
                    setList(item.list)
                    rvMenu.adapter = this
                }.also { adapter ->
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.getItem(position).apply {
                            when (urlType) {
                                //url跳转
                                1 -> {
                                    // A null webUrl becomes empty. The token is joined with & when
                                    // the url already has a "?", so "a?x=1" becomes
                                    // "a?x=1&token=T" and "a" becomes "a?token=T".
                                    val url = webUrl ?: ""
                                    (if (url.contains("?")) "$url&token=${
                                        SPUtil.getString(context, "token", "")
                                    }" else "${url}?token=${
                                        SPUtil.getString(
                                            context,
                                            "token",
                                            ""
                                        )
                                    }").let {
                                        context.startActivity(
                                            Intent(context, BaseWebActivity::class.java).apply {
                                                putExtra("type", "url")
                                                putExtra("url", it)
                                            }
                                        )
                                    }
                                }
                                //暂未开放
                                2 -> {
                                    ToastUtils.showShort("暂未开放")
                                }
                                //安卓跳转
                                3 -> {
                                    try {
                                        // androidUrl is taken as a full class name and loaded by
                                        // reflection. A class that cannot be found throws and goes
                                        // to the catch below.
                                        val intent = Intent(context,Class.forName(androidUrl))
                                        val paramStr = param
                                        if(!paramStr.isNullOrBlank()){
                                            // param is read as key=value, so "id=5" adds a String
                                            // extra named id with value "5".
                                            val split = paramStr.split("=")
                                            if (split.isNotEmpty()){
                                                intent.putExtra(split[0],split[1])
                                            }
                                        }
                                        context.startActivity(intent)
                                    }catch (e:Exception){
                                        // When the lookup or launch fails and androidUrl starts
                                        // with "dialog", that string is posted as a DefaultEvent
                                        // instead. Any other failure is only logged.
                                        if (androidUrl?.startsWith("dialog") == true){
                                            EventBusUtils.sendEvent(DefaultEvent(androidUrl))
                                        }
                                        Log.e("1234", "convert: $e")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
