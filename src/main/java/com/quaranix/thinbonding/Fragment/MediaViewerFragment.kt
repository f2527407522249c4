/*
 * Base fragment for showing one media item, where subclasses supply the layout, the parsing of a
 * model from the arguments, and the view binding. On every resume, the model is rebuilt from the
 * arguments and then drawn. With no arguments, a model assigned directly to the field is still
 * drawn.
 */
package com.quaranix.thinbonding.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class MediaViewerFragment<MediaModel>: Fragment() {
    internal var model: MediaModel? = null
    internal var toolbarVisibilityAction: ((Boolean)->Unit)? = null
    internal var toggleToolbarVisibilityAction: (()->Unit)? = null
    abstract fun getLayout() : Int
    abstract fun getModel(args: Bundle): MediaModel
    abstract fun updateViews(model: MediaModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            model = getModel(it)
        }

        model?.let {
            updateViews(it)
        }
    }
}
