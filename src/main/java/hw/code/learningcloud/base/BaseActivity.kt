/*
 * Base activity that applies density and status bar settings in onCreate, then switches the
 * language from a stored preference and runs the subclass hooks. It then inflates the layout named
 * by dataBindingConfig through data binding and sets every configured variable on the binding.
 * getResources, used again from onConfigurationChanged, keeps the font scale at its default. It
 * also offers a loading dialog that is created on first use, an activity-scoped view-model lookup
 * and toast helpers. Subclasses must return a non-null dataBindingConfig whose items are non-null,
 * because onCreate unwraps both with !!.
 */
package hw.code.learningcloud.base

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import hw.code.learningcloud.common.binding.DataBindingConfig
import app.ui.widget.WaitDialog

import hw.code.learningcloud.base.utils.DensityUtils
import hw.code.learningcloud.base.utils.PubilcUitls
import hw.code.learningcloud.base.utils.SPUtils
import hw.code.learningcloud.base.utils.StatusBarUtil
import hw.code.learningcloud.test.R

/**
 * onCreate calls initViewModel and initView3 before reading dataBindingConfig, so the config may depend on view
 * models obtained there.
 */
abstract class BaseActivity  : AppCompatActivity() {
    /**
     * Stays null until the first showLoading, which creates it; later calls reuse the same dialog.
     */
    var loadingDialog: WaitDialog? = null
    /**
     * Assigned only as the last step of onCreate, so it is still null while initViewModel and
     * initView3 run.
     */
    var binding: ViewDataBinding? = null
    private var viewModelProvider: ViewModelProvider? = null

    /**
     * Read exactly once in onCreate; a null config or null items throws NullPointerException
     * there.
     */
    protected abstract val dataBindingConfig: DataBindingConfig?

    protected open fun initViewModel() {}

    protected open fun initView3() {}
    
    /**
     * Builds one activity-scoped provider on the first call and reuses it, so repeated calls with
     * the same class return the same instance, which lives across configuration changes.
     */
    protected open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(modelClass)
    }
    
    /**
     * Dismisses only when a dialog exists, is showing, and the activity is not yet destroyed;
     * before any showLoading it does nothing.
     */
    open fun dismissLoading() {
        if (isDestroyed) return
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    open fun showLongToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    open fun showShortToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog object is created even on a destroyed activity, but it is shown only while the
     * activity is alive.
     */
    open fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = WaitDialog(
                this,
                getString(R.string.Loading), true, null
            )
        }
        if (!isDestroyed) {
            loadingDialog!!.show()
        }
    }


    /**
     * When fontScale differs from 1.0 (for example 1.3), the whole configuration, not only the
     * font scale, is reset to defaults before the resources are returned.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        if (resources.getConfiguration().fontScale != 1.0f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            resources.updateConfiguration(
                newConfig,
                resources.getDisplayMetrics()
            )
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Called only for its side effect of resetting the font scale before the superclass
        // handles the change; its return value is discarded.
        if (newConfig.fontScale != 1.0f) getResources()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Density and status bar setup happen before the layout is inflated below.
        DensityUtils.setCustomDensity(this, application)
        StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.white),0f)
        // Falls back to "default" when the key is missing; the cast assumes that the stored value
        // is a String.
        val language = SPUtils.get(this, "sp_language", "default") as String
        PubilcUitls.switchLanguage(language,this);
        initViewModel()
        initView3()
        val config: DataBindingConfig = dataBindingConfig!!
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, config.layout)
        binding.setLifecycleOwner(this)
        // Each key is a binding variable id that receives its paired value; an empty array sets
        // nothing.
        val bindingParams: SparseArray<Any> = config.items!!
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        // The local binding shadows the field, so the field is published only after all variables
        // are set.
        this.binding = binding
    }
}
