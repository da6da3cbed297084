/*
 * Creates the binding in onCreateView and runs the subclass's setup in onViewCreated, first
 * initVariables and then initListeners. It drops the binding in onDestroyView.
 */
package com.galbenia.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet built from a view binding: subclasses give the binding, then set up their
 * variables and listeners once the view exists.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * The binding is held only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, so it must not be used from
     * callbacks that can outlive the view.
     */
    val mBinding: VB get() = _binding!!

    abstract fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initVariables(savedInstanceState: Bundle?)

    abstract fun initListeners(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before root is read on the next line.
        _binding = provideViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Variables are set up before listeners, so listeners can rely on them.
        initVariables(savedInstanceState)
        initListeners(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is gone.
        _binding = null
    }
}
