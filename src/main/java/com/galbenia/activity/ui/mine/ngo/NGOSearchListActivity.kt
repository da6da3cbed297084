/*
 * Shows a searchable list of organisations fetched from the server and handles the user's choice.
 * The IME search action and taps on the empty view fetch by the trimmed keyword, and clearing the
 * box fetches again with an empty keyword. With an empty keyword, the fetch puts a placeholder
 * entry at the top of the list. Tapping that entry clears the user's organisation on the server
 * and in the cached user info, then closes the screen. Tapping any other entry either opens its
 * details or hands it back to the caller, depending on the bundle-backed flag.
 */
package com.galbenia.activity.ui.mine.ngo

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.ApiNgoUtils
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.NGOAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.NgoBean
import com.galbenia.activity.databinding.IpeOrganizationSearchListLayoutBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

import org.json.JSONObject

class NGOSearchListActivity : BaseActivity<IpeOrganizationSearchListLayoutBinding>() {
    private var keyWork = ""
    private var mAdapter: NGOAdapter? = null

    /**
     * Read through the bundle delegate and true when absent. True opens the details screen for a
     * tapped item; false returns the item to the caller.
     */
    private var isFlag: Boolean by bundle(true)

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only an emptied or all-blank box triggers a fetch; typing text alone never does.
            // Deleting "abc" down to nothing sets the keyword to "" and reloads the full list with
            // the placeholder.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    keyWork = ""
                    loadData()
                }
            }

        })

        mBinding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Trimming means "  ngo " searches "ngo", and an input of only spaces becomes
                    // "", so the placeholder is added.
                    keyWork = mBinding.edtSearch.text.toString().trim()
                    loadData()
                    true
                }

                else -> {
                    false
                }
            }
        }

        // The safe call attaches the listener only if the adapter already exists, so
        // initRecyclerView must have run before this.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as NgoBean
            // The placeholder entry clears the user's current organization
            if (item.name == getString(R.string.no_an_ngo)) {
                modifyNgoAndOrganization()
                return@setOnItemClickListener
            }
            if (isFlag) {
                Intent(mContext, NGODetailsActivity::class.java).also {
                    it.putExtra("ngo", item)
                    startActivity(it)
                }
            } else {
                // Returns the chosen item under the "ngo" extra with RESULT_OK and closes, for
                // callers that started this screen for a result.
                Intent().also {
                    it.putExtra("ngo", item)
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        }

        // The empty view also works as a retry, using whatever text is currently in the box.
        mBinding.tvNoQueuingMessage.setOnClickListener {
            keyWork = mBinding.edtSearch.text.toString().trim()
            loadData()
        }

    }

    override fun loadData() {
        super.loadData()
        ApiNgoUtils.fetchNgoList(keyWork, object : BaseV2Api.INetCallback<ArrayList<NgoBean?>> {
            override fun onSuccess(code: String?, t: ArrayList<NgoBean?>?) {
                hideSoftInput(this@NGOSearchListActivity)
                if (t != null) {
                    // With a blank keyword the placeholder is always inserted, so an empty server
                    // list becomes one item and the empty view stays hidden.
                    if (keyWork.isBlank()) {
                        t.add(0, NgoBean("0", getString(R.string.no_an_ngo), "0"))
                    }
                    mAdapter?.setList(t)
                }
                // The empty view shows only when nothing was found.
                mBinding.tvNoQueuingMessage.isVisible = t.isNullOrEmpty()
            }

            override fun onFailure(code: String?, msg: String?) {
                ToastUtils.show(msg)
                // The list keeps its previous contents; the empty view appears so the user can tap
                // to retry.
                mBinding.tvNoQueuingMessage.isVisible = true
            }
        })
    }

    private fun modifyNgoAndOrganization() {
        ApiUserUtils.modifyNgoUser(
            PreferenceUtil.getUserId(this),
            "0",
            "1",
            "0",
            object : BaseV2Api.INetCallback<String> {

                override fun onSuccess(code: String?, t: String?) {
                    val json = t?.let { JSONObject(it) }
                    // Success is a response whose "S" field is "1". A null body gives a null json,
                    // the comparison is false, and nothing is changed.
                    if (json?.optString("S").equals("1")) {
                        val userInfo =
                            SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
                        userInfo?.let {
                            it.ngoname = ""
                            it.ngoId = "0"
                            it.corporationId = "0"
                            SpUtils.getInstance().putObject("user_info", it)
                        }
                        // The event is posted and RESULT_OK is set before closing, after the
                        // cached user has lost its organisation fields.
                        EventBusUtils.sendEvent(Event<Any>(1114112))
                        setResult(RESULT_OK)
                        finish()
                    }
                    // The server's "M" message is shown whether or not the change succeeded.
                    ToastUtils.show(json?.optString("M"))
                }

                override fun onFailure(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

            })
    }

    override fun getViewBinding(): IpeOrganizationSearchListLayoutBinding =
        IpeOrganizationSearchListLayoutBinding.inflate(layoutInflater)

    private fun initTitleBar() {
        mBinding.topView.titleBar.setTitleMainText(getString(R.string.organisation_list))
        mBinding.topView.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        mAdapter = NGOAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(DividerItemDecoration(mContext, 0))
            adapter = mAdapter
        }
    }
}
