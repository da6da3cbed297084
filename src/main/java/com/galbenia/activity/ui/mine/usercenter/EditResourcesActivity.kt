/*
 * Lets the user view and edit their own profile. Each onResume fetches the profile for the stored
 * user id and fills in the avatar, name, user type, registration date, score and intro. It also
 * keeps the name and intro for the edit screens that two of the layouts open. Tapping the avatar
 * checks the camera and image-read permissions, requests them if they are missing, and then opens
 * a picture selector in single-select crop mode. The chosen file is uploaded, and on success the
 * new URL is shown, written into the cached user_info object and announced with an event.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.IntentCompat
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetUserInfoApi2
import com.bm.pollutionmap.http.api.UploadHeaderImageApi
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeEditResourcesLayoutBinding
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.utils.SpUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia

class EditResourcesActivity : BaseActivity<IpeEditResourcesLayoutBinding>() {
    /**
     * Built with the activity when it is constructed, and used later by openGalleryOrCamera to get
     * the picked image back through a callback.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * These hold the last loaded name and intro, which are passed to the edit screens. Both stay
     * empty until the first profile response arrives.
     */
    private var userName:String = ""
    private var intro:String = ""

    override fun getViewBinding(): IpeEditResourcesLayoutBinding {
        return IpeEditResourcesLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        // Sends the current name so the edit screen can start from it. If the profile has not
        // loaded yet, an empty string is sent.
        mBinding.listLayout.setOnClickListener {
            val intent = Intent(mContext,ModifyNickNameActivity::class.java)
            intent.putExtra("nickName",userName)
            startActivity(intent)
        }
        mBinding.headerLayout.setOnClickListener {
            val intent = Intent(mContext,ModifyIntroActivity::class.java)
            intent.putExtra("intro",intro)
            startActivity(intent)
        }

        mBinding.ivSix.setOnClickListener {
            // Both permissions must already be granted for the picker to open at once. Otherwise
            // the request runs first.
            if(XXPermissions.isGrantedPermissions(mContext,arrayOf(PermissionLists.getCameraPermission(),PermissionLists.getReadMediaImagesPermission()))){
                openGalleryOrCamera()
            }else{
                requestPermission(arrayOf(PermissionLists.getCameraPermission(),PermissionLists.getReadMediaImagesPermission()))
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    /**
     * Reloading here rather than once in initViews picks up a name or intro saved on the edit
     * screens when this screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
    }

    private fun initHeadView(userCenterBean: UserCenterBean){
        ImageLoadManager.getInstance().loadImage(mContext,userCenterBean.Url,mBinding.ivSix)
    }

    private fun initTitleBar(){
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.ipe_k2_360))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun loadUserData(){
        val userId = PreferenceUtil.getUserId(mContext)
        GetUserInfoApi2(userId).apply {
            setCallback(object : BaseApi.INetCallback<UserCenterBean> {
                override fun onFail(sign: String, msg: String) {

                }

                override fun onSuccess(sign: String, userCenterBean: UserCenterBean) {
                    // The response can arrive after the activity is gone, so the views are only
                    // touched while it is still alive.
                    if(!isDestroy(this@EditResourcesActivity)){
                        initHeadView(userCenterBean)
                        mBinding.tvEight.text = userCenterBean.userName
                        // This check keeps a null name out of the non-null field and stores an
                        // empty string instead.
                        userName = if(!TextUtils.isEmpty(userCenterBean.userName)) userCenterBean.userName else  ""
                        // A usertype of 1 selects one label, and any other value selects the
                        // other.
                        if (1 == userCenterBean.usertype) {
                            mBinding.tvTwo.setText(R.string.ipe_k3_1ag)
                        } else {
                            mBinding.tvTwo.setText(R.string.ipe_k3_1ak)
                        }

                        if (!TextUtils.isEmpty(userCenterBean.regTime)) {
                            mBinding.tvSix.text = DateUtils.formatDate(userCenterBean.regTime)
                        } else {
                            mBinding.tvSix.text = ""
                        }

                        val str: String = mContext.getString(R.string.ipe_k2_380)
                        // wetscore is converted to a Float before being given to the format
                        // string. For example, a score of 12 is passed as 12.0.
                        val score = String.format(str, userCenterBean.wetscore.toFloat())

                        mBinding.tvTen.text = score

                        // An empty intro leaves both the shown text and the stored intro unchanged
                        // from the previous load.
                        if(!TextUtils.isEmpty(userCenterBean.des)){
                            mBinding.tvFour.text = userCenterBean.des
                            intro = userCenterBean.des
                        }
                    }
                }

            })
        }.execute()
    }

    private fun openGalleryOrCamera() {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("selectMode", 1)
        intent.putExtra("isCrop", true)
        // The result is only used when the picker returns RESULT_OK with an intent. A cancelled
        // pick or an empty imgList does nothing.
        startActivityLauncher.launch(intent) { resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val list: ArrayList<LocalMedia>? =
                        IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                    if (!list.isNullOrEmpty()) {
                        // The compressed or cropped output is uploaded, falling back to the
                        // device file path.
                        val media = list[0]
                        // Compressed output takes priority over cropped output, which takes
                        // priority over realPath. For example, a cropped but uncompressed image
                        // uploads cutPath.
                        val resultPath = when {
                            media.isCompressed && !media.compressPath.isNullOrEmpty() -> media.compressPath
                            media.isCut && !media.cutPath.isNullOrEmpty() -> media.cutPath
                            else -> media.realPath
                        }
                        updateAvatar(resultPath)
                    }
                }
            }
        }
    }

    private fun requestPermission(permissions: Array<IPermission>) {
        // Only an empty deniedList opens the picker. If any permission is refused, nothing happens
        // until the user taps the avatar again.
        XXPermissions.with(this)
            .permissions(permissions)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    openGalleryOrCamera()
                }
            }
    }

    private fun updateAvatar(filePath: String) {
        // The progress shown here is cleared in both callbacks.
        showProgress(getString(R.string.ipe_k5_200))
        val userId = PreferenceUtil.getUserId(mContext)
        UploadHeaderImageApi(filePath, userId).apply {
            setCallback(object : BaseV2Api.INetCallback<String> {
                override fun onFail(sign: String, msg: String?) {
                    cancelProgress()
                    ToastUtils.show(R.string.ipe_k8_85)
                }

                override fun onSuccess(sign: String, url: String) {
                    // The new avatar is shown at once from the returned URL, without fetching the
                    // profile again.
                    ImageLoadManager.getInstance().loadImage(applicationContext, url, mBinding.ivSix)
                    // The cached user_info object is read, given the new URL and written back.
                    // Code that reads this cache then gets the new avatar.
                    val userCenterBean = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
                    userCenterBean.Url = url
                    SpUtils.getInstance().putObject("user_info", userCenterBean)
                    cancelProgress()
                    ToastUtils.show(R.string.ipe_k8_86)
                    // Tells other screens that the user info changed
                    val eventUser = Event<Any>(1114112)
                    EventBusUtils.sendEvent(eventUser)
                }
            })
        }.execute()
    }
}
