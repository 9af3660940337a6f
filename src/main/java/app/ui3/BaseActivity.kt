/*
 * Provides a base activity that inflates its layout through data binding, colors the status bar
 * from a fresh ThemeOptions, and lets subclasses plug in through overridable hooks. Any exception
 * thrown while onCreate runs those hooks is logged and not rethrown, so a failing hook leaves the
 * screen partly built instead of crashing. Back handling is opt-in: a subclass must call
 * setupBackCallback to register the callback from onBackActionCallback. The companion helpers swap
 * fragments into the container named by getContainerId and start other activities with optional
 * extras.
 */
package app.ui3

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.InflateException
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.flow.ThemeOptions
import app.util2.AppUtils

/**
 * Subclasses fill in the hooks below. onCreate runs them in a fixed order: setupLayout,
 * onPostSetup, onInitViews (initViews, setupViews), onInitData (observeState, initAds, loadAds).
 * The layout is inflated through data binding, and its binding is [binding].
 */
abstract class BaseActivity<B : ViewDataBinding>(val layoutRes: Int) : locale.LocalizedActivity() {

    /**
     * Assigned in setupLayout, so reading it before onCreate has run, or in a subclass whose
     * setupLayout override never assigns it, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    fun binding(): B = binding

    /**
     * Simple name of the runtime subclass, used as the log tag in onCreate.
     */
    val tag: String = this::class.java.simpleName

    private val activityLauncher = registerForActivityResult(StartActivityForResult()) {

    }

    /**
     * Set only by setupBackCallback; reading it before that call throws.
     */
    lateinit var callback: OnBackPressedCallback


    open fun onPrepare() {}

    open fun onPostSetup() {}

    open fun onInitViews() {
        initViews()
        setupViews()
    }

    open fun onInitData() {
        observeState()
        initAds()
        loadAds()
    }

    open fun initViews() {}

    open fun setupViews() {}

    open fun observeState() {}

    open fun initAds() {}

    open fun loadAds() {}

    open fun showInterstitial() {}

    /** Back leaves the screen, as the system back would. */
    open fun onBackActionCallback(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    open fun setupLayout() {
        binding = DataBindingUtil.setContentView(this, layoutRes)
        // Lets LiveData used in layout expressions update while this activity is active.
        binding.lifecycleOwner = this


        val option = ThemeOptions();

        // The theme resource id is passed as the color argument and resolved through
        // AppUtils.getAppColor.
        setStatusBarStyle(option.themeResId,option.isDark)
    }

    /**
     * -1 means no container, which callFragment rejects.
     */
    open fun getContainerId(): Int = -1

   /**
    * Registers with this activity as lifecycle owner, so the dispatcher drops the callback on
    * destroy. Calling it twice adds two callbacks, and the field keeps only the latest.
    */
   fun setupBackCallback() {
        callback = this.onBackActionCallback()

        onBackPressedDispatcher.addCallback(this,callback)
    }

    /**
     * isDark true turns on the light-status-bar appearance, which draws dark icons. API 30 and
     * above use the insets controller; older versions toggle the systemUiVisibility bit.
     */
    fun setStatusBarStyle(color: Int, isDark: Boolean) {
        val window = window ?: return  // tránh crash nếu window null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
            // A null controller leaves the icon appearance unchanged, but the color below is still
            // applied.
            insetsController?.isAppearanceLightStatusBars = isDark
        } else {
            var flags = window.decorView.systemUiVisibility
            flags = if (isDark) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clears only the light-status-bar bit and keeps every other visibility flag as it
                // was.
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            window.decorView.systemUiVisibility = flags
        }

        window.statusBarColor = AppUtils.getAppColor(color)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hooks run in sequence inside one try, so a throw skips the rest; for example, if
        // onInitViews throws, onInitData never runs.
        try {
            // setup layout
            setupLayout()

            // post setup
            onPostSetup()


            // init views
            onInitViews()

            // init data
            onInitData()


        } catch (e: InflateException) {
            e.printStackTrace()
            Log.d(tag,e.message.toString())
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            Log.d(tag,e.message.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(tag,e.message.toString())
        }
    }


    companion object {

        @JvmStatic
        fun callFragment(activity: BaseActivity<*>, fragment: Fragment) {
            // require throws IllegalArgumentException before the try, so a missing container
            // reaches the caller, while failures in the transaction are only printed.
            val id = activity.getContainerId()

            // Kiểm tra nếu ID không hợp lệ thì ném lỗi
            require(id != -1) { "Cần truyền layout để có thể thục hiện replace hoặc add" }

            try {
                val nameFrag = fragment.javaClass.simpleName
                val fm = activity.supportFragmentManager
                // The commit is asynchronous and does not allow state loss, so calling after
                // onSaveInstanceState throws IllegalStateException, which the catch prints.
                fm.commit{
                    setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    replace(id, fragment, nameFrag)
                    // The simple class name serves as both fragment tag and back-stack entry, so
                    // back pops to the previous fragment with the fade-out animation.
                    addToBackStack(nameFrag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        @JvmStatic
        fun launchActivity(activity: BaseActivity<*>, clazz: Class<*>, bundle: Bundle?) {
            val onCallback: (Intent) -> Unit = {}

            // Starts clazz with no flags; extras are copied only when a bundle is given.
            val intent = Intent(activity,clazz)
            if (bundle != null){
                intent.putExtras(bundle);
            }

            onCallback(intent)
            activity.startActivity(intent)

        }
    }


}
