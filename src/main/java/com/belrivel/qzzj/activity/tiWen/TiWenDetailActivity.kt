/*
 * Daily temperature report screen. On start it loads the existing report and fills three
 * temperature fields, two yes/no radio pairs and two image previews. Picking an image for the
 * health code (type 1) or travel code (type 2) hands it to the presenter to upload, and the type
 * comes back unchanged in uploadPicsSuccess. The resulting URL is stored in mHealthCodePic or
 * mTravlPic. Submitting sends the fields plus whatever those two URLs hold at that moment, so
 * either the loaded report or a newer upload decides the pictures sent.
 */
package com.belrivel.qzzj.activity.tiWen

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cc.runa.rsupport.base.activity.BaseRxActivity
import cc.runa.rsupport.network.BaseResult
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.belrivel.qzzj.R
import com.belrivel.qzzj.bean.TiWenDetailBean
import com.belrivel.qzzj.contract.TiWenDetailView
import com.belrivel.qzzj.databinding.ActivityTiWenDetailBinding
import com.belrivel.qzzj.present.TiWenDetailPresent
import com.belrivel.qzzj.util.picselect.GlideEngine
import com.belrivel.qzzj.view.GlideUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.util.Date

class TiWenDetailActivity : BaseRxActivity<TiWenDetailPresent>(), TiWenDetailView {

    /**
     * Picture URLs sent on submit. They stay empty until a report with a code is loaded or an
     * upload succeeds, and are sent as empty strings otherwise.
     */
    private var mHealthCodePic = ""
    private var mTravlPic = ""

    private val mBinding by lazy {
        ActivityTiWenDetailBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun bindLayoutView(): View {

        // The status bar is set up before the root is returned, so the screen draws with a
        // transparent bar and dark icons.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init()

        return mBinding.root
    }

    override fun initResView() {
        mBinding.toolbarTitle.findViewById<TextView>(R.id.tv_title).text = "体温上报"

        mBinding.tvBtnRecord.setOnClickListener {
            TiWenDetailListActivity.startActivity(this)
        }

        mBinding.tvUploadHealthCode.setOnClickListener {
            choosePicUpload(1)
        }

        mBinding.tvUploadTravalCode.setOnClickListener {
            choosePicUpload(2)
        }

        mBinding.tvBtnUpload.setOnClickListener {

            // At least one temperature is required; the blank fields are still sent below as empty
            // strings.
            if (mBinding.etTiWenZao.text.isNullOrBlank() && mBinding.etTiWenWu.text.isNullOrBlank() && mBinding.etTiWenWan.text.isNullOrBlank()) {
                ToastUtils.showShort("请至少填写一个体温")
                return@setOnClickListener
            }

            // Each yes/no pair is sent as 1 only when its yes button is checked; with neither
            // button checked, 0 is sent.
            mPresenter.uploadTiWen(
                mBinding.etTiWenZao.text.toString(),
                mBinding.etTiWenWu.text.toString(),
                mBinding.etTiWenWan.text.toString(),
                if (mBinding.rbHealth.isChecked) 1 else 0,
                if (mBinding.rbTravel.isChecked) 1 else 0,
                mHealthCodePic,
                mTravlPic
            )
        }

        // The date shown is the device's current date, not a date from the loaded report.
        mBinding.tvDate.text = TimeUtils.date2String(Date(), "yyyy-MM-dd")

        // The request comes after the listeners are set; its response overwrites the form in
        // onGetTiWenDetail.
        mPresenter.getTiWenDetail()
    }

    /**
     * Single selection with compression; the presenter gets the whole result list, but only its
     * first URL is kept.
     */
    private fun choosePicUpload(type: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(3)
            .isCamera(true)
            .isCompress(true)
            .minimumCompressSize(100)
            .compressQuality(80)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    mPresenter.uploadPicList(result, type)
                }

                // Cancelling changes nothing, so any earlier picture URL stays.
                override fun onCancel() {
                }
            })
    }

    override fun createPresenter(): TiWenDetailPresent {
        return TiWenDetailPresent()
    }

    /**
     * Type 1 updates the health code and every other type updates the travel code. A null or empty
     * list stores an empty string, dropping the previous URL.
     */
    override fun uploadPicsSuccess(picList: Array<String>?, type: Int) {
        if (type == 1) {
            mHealthCodePic = picList?.getOrNull(0) ?: ""
            GlideUtil.loadImage(this, mHealthCodePic, mBinding.tvUploadHealthCode)
        } else {
            mTravlPic = picList?.getOrNull(0) ?: ""
            GlideUtil.loadImage(this, mTravlPic, mBinding.tvUploadTravalCode)
        }
    }

    override fun onGetTiWenDetail(result: TiWenDetailBean?) {

        val data = result?.data?.detail

        mBinding.tvDaysUpload.text = "您已累计上报${data?.days ?: 0}天"

        mBinding.etTiWenZao.setText(data?.morning ?: "")
        mBinding.etTiWenWu.setText(data?.afternoon ?: "")
        mBinding.etTiWenWan.setText(data?.evening ?: "")

        // The stored URLs are only replaced when the report has a non-blank value, so they keep
        // their empty defaults otherwise.
        if (!data?.healthCode.isNullOrBlank()) {
            mHealthCodePic = data?.healthCode ?: ""
            GlideUtil.loadImage(this, mHealthCodePic, mBinding.tvUploadHealthCode)
        }

        if (!data?.routeCode.isNullOrBlank()) {
            mTravlPic = data?.routeCode ?: ""
            GlideUtil.loadImage(this, mTravlPic, mBinding.tvUploadTravalCode)
        }

        // A null value, or one other than 0 or 1, leaves both buttons of a pair unchecked; for
        // example, isHealth 2 sets both to false.
        mBinding.rbHealth.isChecked = data?.isHealth == 1
        mBinding.rbHealthNo.isChecked = data?.isHealth == 0

        mBinding.rbTravel.isChecked = data?.isGoOut == 1
        mBinding.rbTravelNot.isChecked = data?.isGoOut == 0
    }

    override fun uploadTIWenSuccess(result: BaseResult?) {
        ToastUtils.showShort("上报成功")
        // A successful submit closes the screen; the form is not reloaded.
        finish()
    }
}
