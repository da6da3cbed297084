/*
 * Inflates the track-list layout binding for the base dialog class, which is all this fragment
 * does on its own; its setup and listener hooks are empty.
 */
package com.galbenia.activity.ui.map.rubbish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galbenia.activity.base.BaseDialogFragment
import com.galbenia.activity.databinding.IpeTrackListLayoutBinding

class BottomDialogFragment : BaseDialogFragment<IpeTrackListLayoutBinding>() {

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IpeTrackListLayoutBinding {
        // Uses the fragment's own layoutInflater, not the inflater argument. Passing false keeps
        // the view unattached here, so container only supplies layout parameters.
        return IpeTrackListLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initListeners(savedInstanceState: Bundle?) {
    }
}
