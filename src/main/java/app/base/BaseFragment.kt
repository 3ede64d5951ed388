/*
 * Base for pages that inflate a data-bound layout and share one view model with their activity.
 * onCreateView inflates and keeps the binding, and onViewCreated hands off to the subclass's
 * one-argument version. The subclass calls prepareView once the view exists; it sets the lifecycle
 * owner and the fragment and viewModel variables. The binding is non-null only between
 * onCreateView and onDestroyView.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldatro.apps.discount_calculator.BR
import kotlin.reflect.KClass

/**
 * A page bound to its layout. The view model is the activity's, so every page and the activity share it.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutId: Int,
    private val viewModelClass: KClass<VM>
) : Fragment() {

    var binding: B? = null

    /**
     * Created on first read through the activity's provider, so it must not be read before the
     * fragment is attached; requireActivity throws then.
     */
    val viewModel: VM by lazy { ViewModelProvider(requireActivity()).get(viewModelClass.java) }

    private var viewAttached = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /** Hands the page and the view model to the layout's bindings. */
    fun prepareView() {
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setVariable(BR.fragment, this)
        binding?.setVariable(BR.viewModel, viewModel)
        binding?.executePendingBindings()
    }

    fun isViewAttached(): Boolean = viewAttached

    fun setViewAttached(attached: Boolean) {
        viewAttached = attached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
