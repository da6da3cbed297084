/*
 * Lists the photo-related settings, one row per work category, each pairing a label with its
 * current on/off flag from AppConfig. initViews configures the title bar and the RecyclerView,
 * then fills the adapter once with the seven rows from getData.
 */
package com.galbenia.activity.ui.mine.setting

import com.galbenia.activity.R
import com.galbenia.activity.adapter.PhotoSetupAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PhotoSetupBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpePhotoSetupLayoutBinding
import com.galbenia.activity.ext.setupLayout
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration

class PhotoSetupActivity : BaseActivity<IpePhotoSetupLayoutBinding>() {

    /**
     * Created on first access, which happens in initRecyclerView.
     */
    val mAdapter by lazy { PhotoSetupAdapter() }

    private fun getData(): MutableList<PhotoSetupBean> {
        val data = mutableListOf<PhotoSetupBean>()
        // Flags are read from AppConfig each time getData runs, so the rows show the values at the
        // moment the screen is built; later changes to AppConfig do not appear on their own.
        data.add(PhotoSetupBean(getString(R.string.ipe_no_watermark_monitoring), AppConfig.isShare))
        data.add(PhotoSetupBean(getString(R.string.ipe_carbon_work_title), AppConfig.isCarbon))
        data.add(PhotoSetupBean(getString(R.string.ipe_domestic_garbage_work_title), AppConfig.isRubbish))
        data.add(PhotoSetupBean(getString(R.string.ipe_climate_work_title), AppConfig.isClimate))
        data.add(PhotoSetupBean(getString(R.string.ipe_modder_work_title), AppConfig.isPlastic))
        data.add(PhotoSetupBean(getString(R.string.ipe_zhong_fan_work_title), AppConfig.isSpecies))
        data.add(PhotoSetupBean(getString(R.string.ipe_wu_hei_work_title), AppConfig.isBlackRiver))

        return data
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        mBinding.recyclerView.run {
            setupLayout()
            addItemDecoration(DividerItemDecoration(mContext, 8))
            adapter = mAdapter
        }
        // The data is set after the adapter is attached, so the rows appear on the first layout
        // pass.
        mAdapter.setList(getData())
    }

    /**
     * 初始化title bar
     */
    private fun initTitleBarView() {
        mBinding.titlebar.titleBar.also {
            it.setTitleMainText(getString(R.string.ipe_photo_setup))
            it.setOnLeftTextClickListener {finish()}
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBarView()
        initRecyclerView()
    }

    override fun getViewBinding(): IpePhotoSetupLayoutBinding {
        return IpePhotoSetupLayoutBinding.inflate(layoutInflater)
    }
}
