/*
 * Shows a profile card for the user id passed in the fragment's arguments. loadData fetches that
 * user's profile, and refreshUserInfo writes the nickname, name, user type, registration date,
 * score and intro into the layout. The fragment is registered on the event bus. An event carrying
 * the code that EditResourcesActivity sends after an avatar upload runs loadData again, so the
 * card follows profile changes made on other screens.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetUserInfoApi2
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.event.BindEventBus
import com.bm.pollutionmap.util.event.Event
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.UserinfoShaishaiLayoutBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class InfoFragment : BaseFragment<UserinfoShaishaiLayoutBinding>() {

    /**
     * Read from the fragment's argument bundle, with an empty string when no user id was supplied.
     */
    private var userId: String by bundle("")

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attatchToParent: Boolean
    ): UserinfoShaishaiLayoutBinding {
        return UserinfoShaishaiLayoutBinding.inflate(inflater, container, attatchToParent)
    }

    override fun loadData() {
        super.loadData()
        // The profile is fetched when the view is set up, and again by the event handler.
        GetUserInfoApi2(userId).apply {
            setCallback(object : BaseApi.INetCallback<UserCenterBean> {
                override fun onFail(sign: String?, msg: String?) {}

                // A null body is ignored, and the card keeps its current text.
                override fun onSuccess(sign: String?, userCenterBean: UserCenterBean?) {
                    if (userCenterBean != null) {
                        refreshUserInfo(userCenterBean)
                    }
                }

            })
        }.execute()
    }

    /**
     * Receives every posted Event on the main thread. Only code 1114112 triggers a reload, and all
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: Event<*>) {
        // Sent after the user info was changed
        if (event.code == 1114112) {
            loadData()
        }
    }

    private fun refreshUserInfo(userCenterBean: UserCenterBean) {
        // When userName is empty, a fallback string is shown. Otherwise ngotype decides, provided
        // ngoname is non-empty: "2" shows UserName@ngoname, and "3" shows only ngoname through a
        // format string. Every other case shows the plain UserName.
        if (!TextUtils.isEmpty(userCenterBean.userName)) {
            if ("2" == userCenterBean.ngotype && !TextUtils.isEmpty(userCenterBean.ngoname)) {
                mBinding.tvNickName.text =
                    String.format("%s@%s", userCenterBean.UserName, userCenterBean.ngoname)
            } else if ("3" == userCenterBean.ngotype && !TextUtils.isEmpty(userCenterBean.ngoname)) {
                mBinding.tvNickName.text =
                    String.format(App.instance.getString(R.string.ipe_shate_view_43), userCenterBean.ngoname)
            } else {
                mBinding.tvNickName.text = userCenterBean.UserName
            }
        } else {
            mBinding.tvNickName.text = App.instance.getString(R.string.ipe_k2_270)
        }
        mBinding.tvName.text = userCenterBean.name

        // getString needs the fragment to be attached, since the response may arrive after it was
        // detached; the other strings here resolve through the application context instead.
        if (isAdded) {
            if (1 == userCenterBean.usertype) {
                mBinding.tvUserType.text = getString(R.string.ipe_k3_1ag)
            } else {
                mBinding.tvUserType.text = getString(R.string.ipe_k3_1ak)
            }
        }
        // The date is written only when both regTime and the formatted result are non-empty. Each
        // "/" becomes "-", so x/y/z is shown as x-y-z. Otherwise the previous text stays.
        if (!TextUtils.isEmpty(userCenterBean.regTime)) {
            val time = Tools.formatTime(userCenterBean.regTime)
            if (!TextUtils.isEmpty(time)) {
                mBinding.tvRegTime.text = time.replace("/".toRegex(), "-")
            }
        }
        // Unlike EditResourcesActivity, wetscore is passed to the format string unconverted.
        val str =
            String.format(App.instance.getString(R.string.ipe_k2_391), userCenterBean.wetscore)
        mBinding.tvScore.text = str
        // An empty des shows a default intro text rather than keeping the old one.
        if (!TextUtils.isEmpty(userCenterBean.des)) {
            mBinding.tvIntro.text = userCenterBean.des
        } else {
            mBinding.tvIntro.setText(R.string.ipe_k4_12)
        }
    }

}
