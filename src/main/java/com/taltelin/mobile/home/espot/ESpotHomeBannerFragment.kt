package com.taltelin.mobile.home.espot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.databinding.HomeScreenEspotFragmentBinding
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp
import javax.inject.Inject

/**
 * The home screen's banner eSpot: the first banner placement the home view model loaded, shown as
 * an image card that opens the placement's link. The card is hidden while there is no banner.
 *
 * The start and end of the banner being in view are tracked by [HomeActivity] (it watches the
 * scroll position), which reports them through [sendEspotStartAnalytics] and
 * [sendEspotEndAnalytics].
 */
class ESpotHomeBannerFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<HomeActivityViewModel> { viewModelFactory }

    private var binding: HomeScreenEspotFragmentBinding? = null

    /** The banner shown; null while there is none. */
    private var espot: Espot? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val espotBinding = HomeScreenEspotFragmentBinding.inflate(inflater, container, false)
        binding = espotBinding
        return espotBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.homeBannerEspotRoot?.setOnClickListener { espot?.let { openEspot(it) } }
        viewModel.bannerEspotsLiveList.observe(viewLifecycleOwner) { banners ->
            showEspot(banners?.firstOrNull { !it.imageUrl.isNullOrEmpty() })
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun showEspot(banner: Espot?) {
        espot = banner
        binding?.apply {
            homeBannerEspotRoot.isVisible = banner != null
            if (banner != null) {
                homeBannerEspotImage.contentDescription = banner.name
                homeBannerEspotImage.loadImageWithGlideApp(banner.imageUrl)
            }
        }
        banner?.let { (activity as? HomeActivity)?.setESpot(it) }
    }

    private fun openEspot(banner: Espot) {
        viewModel.sendEspotClickAnalytics(banner, EspotComponent.Espot)
        val context = context ?: return
        DeepLinkLauncher.launch(context, EspotUtils.getDeepLinkUrl(banner))
    }

    /**
     * Loads the home screen's eSpots again (e.g. for a new modality); the banner follows the new
     * list.
     */
    fun refreshEspot() {
        viewModel.start()
    }

    /** The banner came into view. */
    fun sendEspotStartAnalytics(espot: Espot) {
        viewModel.sendEspotLoadAnalytics(espot, MakeAGoodImpressionComponent.Espot)
    }

    /** The banner left the view after [duration] milliseconds. */
    fun sendEspotEndAnalytics(espot: Espot, duration: Int) {
        viewModel.sendEspotEndAnalytics(espot, MakeAGoodImpressionComponent.Espot, duration)
    }

    companion object {
        fun build(): ESpotHomeBannerFragment = ESpotHomeBannerFragment()
    }
}
