/*
 * Hosts a WetlandTrackFragment for the trail id passed in the intent and shows, in the title bar,
 * the city name that the fragment reports back. During initDate it checks GPS and login state,
 * then builds the fragment with the id as its argument and registers itself as the fragment's city
 * callback. On first creation it adds the fragment under a tag. After recreation it looks up the
 * restored fragment by that tag instead. Back presses and the title bar's left button both call
 * the fragment's back().
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Intent
import android.os.Bundle
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityIpeWetlindTrackLayoutBinding
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.mobile.auth.R

class WetlandTrackActivity : BaseActivity<ActivityIpeWetlindTrackLayoutBinding>(),
  WetlandTrackFragment.CityBeanCallBack {

  companion object {
    const val TRAILID = "trailid"
  }

  private var id: String? = null
  private val wetTrack = "wetTrack"
  /**
   * Assigned only in addFragment. Because it is lateinit, the title-bar listener and onBackPressed
   * throw if they run before that.
   */
  private lateinit var trackFragment: WetlandTrackFragment

  private fun addFragment(savedInstanceState: Bundle?) {
    trackFragment = if (savedInstanceState == null) {
      WetlandTrackFragment.newInstance()
    } else {
      // After recreation the fragment manager has already restored the fragment added under this
      // tag. The cast requires it to be there: a missing fragment makes the cast throw.
      supportFragmentManager.findFragmentByTag(wetTrack) as WetlandTrackFragment
    }
    val bundle = Bundle()
    bundle.putString("id", id)
    bundle.putString("id", id)
    trackFragment.arguments = bundle
    trackFragment.setCityBeanCallBack(this)

    // Only added on first creation. A restored fragment is already attached, and adding it again
    // would put a second copy in the container.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(R.id.container, trackFragment, wetTrack)
        .commit()
    }
  }


  private fun initTitleBar() {
    mBinding.titlebar.titleBar.setOnLeftTextClickListener {
      trackFragment.back()
    }
  }

  /**
   * If GPS is on, this starts QuickLoginActivity when not logged in; if GPS is off, it opens the
   * GPS settings instead.
   */
  private fun isOpenGPS() {
    if (Tools.isGpsOpen(this)) {
      if (!PreferenceUtil.getLoginStatus(this)) {
        startActivity(Intent(this, QuickLoginActivity::class.java))
      }
    } else {
      Tools.openGpsSettings(this)
    }
  }

  override fun initDate(savedInstanceState: Bundle?) {
    super.initDate(savedInstanceState)
    id = intent.getStringExtra(TRAILID)
    // The GPS and login check does not block, so the fragment is set up at once, even while
    // settings or login are opening.
    isOpenGPS()
    addFragment(savedInstanceState)
  }

  override fun initViews() {
    super.initViews()
    initTitleBar()
  }

  override fun getViewBinding(): ActivityIpeWetlindTrackLayoutBinding =
    ActivityIpeWetlindTrackLayoutBinding.inflate(layoutInflater)

  override fun onBackPressed() {
    super.onBackPressed()
    trackFragment.back()
  }

  override fun setCityBean(cityBean: CityBean) {
    setTitle(cityBean)
  }

  /**
   * Strips every "市" from the reported name, so "北京市" becomes "北京". It falls back to the locally
   * saved city when the bean is null or when setTitleMainText returns null. A bean with a null
   * cityName throws at the !!.
   */
  fun setTitle(bean: CityBean?) {
    if (bean != null) {
      var cityName = bean.cityName!!
      if (cityName.contains("市")) {
        cityName = cityName.replace("市", "")
      }

      val titleText = mBinding.titlebar.titleBar.setTitleMainText(cityName)
      if (titleText != null) return
    }

    val cityBean = PreferenceUtil.getLocalCity(this)
    mBinding.titlebar.titleBar.setTitleMainText(cityBean.cityName)
  }

}
