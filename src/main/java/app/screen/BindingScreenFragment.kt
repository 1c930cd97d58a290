/*
 * Base for list screens: it inflates a data-binding layout, wires the view model's event streams
 * to NavigationEventHandler, and listens for a broadcast while resumed. onCreateView must run
 * first, because onViewCreated reads binding. onViewCreated then creates a fresh vertical layout
 * manager, subscribes the four event streams with the view lifecycle owner, and logs a screen
 * view. Last, it schedules onPostBind 300 ms later. sendTabKey injects a Tab press and release
 * through the window's root view, so keyboard focus moves forward, or backward with Shift.
 */
package app.screen

import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.diary.AccessibilityFocusHelper
import app.diary.BindingProperty
import com.galmevex.betterhealth.widgets.common.ExactScrollAwareLinearLayoutManager
import java.util.concurrent.ConcurrentHashMap
import androidx.core.content.ContextCompat

/**
 * Base fragment based on MVVM design.
 *
 * For fragments that actually show a list of items.
 */
abstract class BindingScreenFragment(@LayoutRes val layoutId: Int) : Fragment() {

    /**
     * Assigned in onCreateView, so subclasses should read it only from onViewCreated onward.
     */
    var binding: ViewDataBinding by BindingProperty<ViewDataBinding>()

    var focusHelper: AccessibilityFocusHelper? = null
    /**
     * Recreated on every onViewCreated, so scroll positions from an earlier view do not carry
     * over; it is null until the first view exists.
     */
    var layoutManager: ExactScrollAwareLinearLayoutManager? = null

    private val intentFilter = IntentFilter("DRINK_FREE_DAYS_KEY_EVENT")
    /**
     * Kept as fields so the instance registered in onResume is the same one unregistered in
     * onPause.
     */
    private val broadcastReceiver = KeyEventReceiver(1, this)

    abstract fun getViewModel(): ScreenViewModel?

    open fun onPostBind() {
        // For subclasses to override, but can be empty.
    }
    open fun onPositionSelected(position: Int) {
        // For subclasses to override, but can be empty.
    }

    open fun onPositionReselected(position: Int) {
        // For subclasses to override, but can be empty.
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false,
        )
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    /**
     * Send a tab key press/release cycle.
     */
    fun sendTabKey(isShiftPressed: Boolean) {
        val act = requireActivity()

        val view = act.window.decorView.rootView
        // The connection targets the decor root view, so the events go through the whole window
        // rather than through this fragment's own views.
        val inputConnection = BaseInputConnection(act.window.decorView.rootView, true)

        val now = SystemClock.uptimeMillis()
        // Both times come from uptimeMillis, the clock KeyEvent expects. The Shift meta state
        // turns this into Shift+Tab, which moves focus backward.
        inputConnection.sendKeyEvent(
            KeyEvent(
                now,
                now,
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_TAB,
                0,
                if (isShiftPressed) KeyEvent.META_SHIFT_ON else 0,
                0,
                0,
                0,
                InputDevice.SOURCE_KEYBOARD,
            ),
        )
        // The short constructor gives the release event no meta state and its own event time.
        inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_TAB))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails early when the fragment is not attached.
        requireContext()
        layoutManager = ExactScrollAwareLinearLayoutManager(RecyclerView.VERTICAL)

        // A ConcurrentHashMap tolerates writes to scroll positions from more than one thread.
        layoutManager!!.scrollPositionMap = ConcurrentHashMap()

        // Each stream gets its own handler whose number selects the action: 0 navigates by
        // directions, 1 navigates up, 2 opens a URI, and 3 shows the value as a toast.
        getViewModel()?.navigationEvent?.observe(
            viewLifecycleOwner,
            Observer(NavigationEventHandler(this, 0)),
        )
        getViewModel()?.backEvent?.observe(
            viewLifecycleOwner,
            Observer(NavigationEventHandler(this, 1)),
        )
        getViewModel()?.messageEvent?.observe(
            viewLifecycleOwner,
            Observer(NavigationEventHandler(this, 2)),
        )
        getViewModel()?.errorEvent?.observe(
            viewLifecycleOwner,
            Observer(NavigationEventHandler(this, 3)),
        )

        // A screen view is logged only when both a view model and a non-null title exist.
        // Subclasses provide the title by overriding getTitleText.
        val viewModel = getViewModel()
        if (viewModel != null) {
            val titleText = getTitleText()
            if (titleText != null) {
                viewModel.analytics?.logViewScreen(titleText)
            }
        }

        // Posting on the root view runs onPostBind on the main thread after onViewCreated has
        // returned, with a 300 ms delay.
        binding.root.postDelayed({ onPostBind() }, 300)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume and is undone in onPause, so the receiver gets the
        // DRINK_FREE_DAYS_KEY_EVENT broadcast only while the fragment is resumed.
        ContextCompat.registerReceiver(requireContext(), broadcastReceiver, intentFilter, 4)
    }

    /**
     * A subclass that overrides this calls super, so the unregister runs. Each onResume registers
     * again, so the pair must stay balanced.
     */
    override fun onPause() {
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    /**
     * Default return null so subclasses do not have to override this.
     */
    open fun getTitleText(): String? = null
}
