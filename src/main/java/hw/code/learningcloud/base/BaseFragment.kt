/*
 * Base fragment that stores its host activity on attach and calls initView in onCreate. In
 * onCreateView it inflates the layout from dataBindingConfig and sets every configured variable on
 * the binding. lazyLoad runs on the first onResume after each view creation: onDestroyView re-arms
 * a flag, and onResume clears it after the call. Two cached providers return view models scoped
 * either to this fragment or to the host activity, and the activity-scoped ones can be shared with
 * other fragments of that activity.
 */
package hw.code.learningcloud.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import androidx.databinding.DataBindingUtil

import hw.code.learningcloud.common.binding.DataBindingConfig

abstract class BaseFragment : Fragment() {

    /**
     * The cast in onAttach throws ClassCastException if the host is not an AppCompatActivity;
     * reading this before attach throws UninitializedPropertyAccessException.
     */
    protected lateinit var mActivity : AppCompatActivity

    protected var binding: ViewDataBinding? = null

    protected abstract val dataBindingConfig: DataBindingConfig?

    protected abstract fun initView()

    private var fragmentProvider: ViewModelProvider? = null

    private var activityProvider: ViewModelProvider? = null

    /**
     * True at first and again after every onDestroyView.
     */
    private var needsLoad = true

    protected open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T? {
        if (fragmentProvider == null) {
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider!!.get(modelClass)
    }

    /**
     * Works only after onAttach has set mActivity; the provider is created once and reused for
     * this fragment instance.
     */
    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T? {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(mActivity)
        }
        return activityProvider!!.get(modelClass)
    }

    protected open fun showLongToast(msg: String) {
        Toast.makeText(mActivity.applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    protected open fun showShortToast(msg: String) {
        Toast.makeText(mActivity.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so binding is still null inside initView.
        initView()
    }

    protected open fun lazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config: DataBindingConfig = dataBindingConfig!!
        // With attachToRoot false, container supplies only layout parameters; the returned root is
        // added by the fragment machinery.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, config.layout, container, false)
        binding.setLifecycleOwner(this)
        val bindingParams = config.items!!
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        this.binding = binding
        return binding.getRoot()
    }
    
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Re-arms lazyLoad so that a view recreated, for example after returning from the back
        // stack, loads again.
        needsLoad = true
    }
    override fun onResume() {
        super.onResume()
        // Example: the first resume calls lazyLoad and sets the flag false, a pause followed by a
        // resume makes no call, and after onDestroyView the next resume calls it again.
        if (needsLoad) {
            lazyLoad()
            needsLoad = false
        }
    }

}
