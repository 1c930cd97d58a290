/*
 * Hosts the lost-data restore screen. It attaches its view model to the layout's binding once the
 * view exists, and it asks that view model for the "terms_update_popup" screen content in
 * onCreate, before any view is built.
 */
package com.galmevex.quasalia.ui.modules.restore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galmevex.quasalia.R
import app.binding.RestoreDataBinding
import dagger.hilt.android.AndroidEntryPoint
import app.screen.ScreenViewModel

@AndroidEntryPoint
class RestoreDataFragment : Hilt_RestoreDataFragment(R.layout.fragment_restore_data) {

    private val viewModel: RestoreDataViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as RestoreDataBinding).viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadScreen("terms_update_popup")
    }

    override fun getViewModel(): ScreenViewModel = viewModel
}
