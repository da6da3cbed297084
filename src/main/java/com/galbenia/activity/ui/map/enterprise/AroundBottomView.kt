/*
 * A dialog fragment that only inflates its layout; both setup hooks are empty, so it shows static
 * content with no listeners attached.
 */
package com.galbenia.activity.ui.map.enterprise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galbenia.activity.base.BaseDialogFragment
import com.galbenia.activity.databinding.IpeAroundBottomViewLayoutBinding

class AroundBottomView : BaseDialogFragment<IpeAroundBottomViewLayoutBinding>() {

    override fun initVariables(savedInstanceState: Bundle?) {
    }

    override fun initListeners(savedInstanceState: Bundle?) {
    }

    /**
     * attachToParent is false, so the returned root view is not yet added to container.
     */
    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IpeAroundBottomViewLayoutBinding =
        IpeAroundBottomViewLayoutBinding.inflate(inflater, container, false)
}
