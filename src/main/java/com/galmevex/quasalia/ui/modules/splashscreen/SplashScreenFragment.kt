/*
 * Runs the app's entry screen. On create, it subscribes this device to the "general" messaging
 * topic. On every start, it picks one startup path in the view model (migration, fetching
 * versions, or a version check) from the navigation arguments and the migration state. Navigation
 * requests come back from the view model as URI strings and are followed as deep links.
 */
package com.galmevex.quasalia.ui.modules.splashscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.galmevex.quasalia.R
import app.viewmodel.FetchVersionsCoroutine
import app.viewmodel.SplashScreenFragmentArgs
import app.viewmodel.checkVersionTask
import android.net.Uri
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.screen.ScreenViewModel

@AndroidEntryPoint
class SplashScreenFragment : Hilt_SplashScreenFragment(R.layout.fragment_splash_screen) {

    private val viewModel: SplashScreenViewModel by viewModels()
    private val fragmentArgs by navArgs<SplashScreenFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed subscription just returns. On success the result is read and then not used.
        FirebaseMessaging.getInstance().subscribeToTopic("general").addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful.not()) return@OnCompleteListener
            task.result
        })
    }

    /**
     * onStart runs again each time the screen returns to the foreground, so the branch below can
     * run more than once.
     */
    override fun onStart() {
        super.onStart()
        // Under the root dialog (MainActivity's root check opened it over the splash) the start goes no further.
        if (findNavController().currentDestination?.id == R.id.rootDialog) return
        viewModel.apply {
            val args = fragmentArgs
            // The branches are checked in this order. For example, skipCheckUpdateApp = true wins
            // even when updateApp is also true, and with both false and no migration started,
            // checkVersionTask runs.
            if (args.skipCheckUpdateApp) {
                startMigration()
            } else if (migrationStarted) {
                startMigration()
            } else if (args.updateApp) {
                // These coroutines live in viewModelScope, so they survive the fragment's view and
                // are cancelled only when the view model is cleared.
                viewModelScope.launch { FetchVersionsCoroutine(this@apply).fetchVersions() }
            } else {
                viewModelScope.launch { checkVersionTask(this@apply) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // NavController throws IllegalArgumentException for a URI that matches no deep link in the
        // graph.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { findNavController().navigate(Uri.parse(it)) }
    }

    override fun getViewModel(): ScreenViewModel = viewModel
}
