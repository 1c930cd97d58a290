/*
 * Shows the pledge information page in the same layout and page info view as the congratulations
 * screen. In onCreate, the "pledge_info" content is requested before the base class runs. The
 * first button goes straight to onNextPagePress with no back-stack check. onPostBind is left
 * empty, so, unlike the congratulations screen, no accessibility focus event is sent after
 * binding.
 */
package com.galmevex.quasalia.ui.modules.pledge.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.PageInfoBinding
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PledgeInfoFragment : Hilt_PledgeInfoFragment(R.layout.fragment_pledge_info) {

    private val viewModel by viewModels<PledgeInfoViewModel>()

    override fun getTitleText(): String? = context?.getString(R.string.title_text_pledge)

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.loadScreen("pledge_info")
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as PageInfoBinding
        binding.viewModel = viewModel
        val viewList = binding.pageInfo
        viewList.apply {
            setOnFirstButtonActionClickListener(
                viewModel::onNextPagePress,
            )
            applyTextColors()
        }
    }

    override fun onPostBind() {}
}
