/*
 * Asks the user to confirm a switch to another banner app. The caller creates it through
 * buildFragment, which stores the banner name in the arguments. onCreate turns that name into a
 * Banners value, and onViewCreated then fills the title, subtitle, logo and buttons from it. That
 * order matters because selectedBanner is lateinit. The positive button opens the banner's app if
 * it can be launched and otherwise falls back to its store page, while cancel only dismisses.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.ui.dialog.BaseDialogFragment

/**
 * DialogFragment displayed to ask the user for a banner switch confirmation
 */
internal class BannerConfirmationDialogFragment : BaseDialogFragment() {
    /**
     * This is set in onCreate and read by every later view setup, so it must not be read before
     * onCreate has run.
     */
    private lateinit var selectedBanner: Banners

    /**
     * This returns null when the fragment was created without arguments or without the key.
     */
    private fun getSelectedBannerName(): String? = arguments?.getString(KEY_BANNER_NAME)

    /**
     * [Banners]
     * Corresponds to the fragment subtitle
     * @return R.String resource ID
     */
    private fun getDialogSubTitleTextResource(): Int =
        if (selectedBanner != Banners.UNKNOWN && BannerHelper.isInstalled(requireContext(), selectedBanner)) {
            // Because of short-circuit evaluation, UNKNOWN never triggers an installation check
            // and always gets the store wording.
            R.string.registration_bannertrap_subtitle_openapp
        } else {
            R.string.registration_bannertrap_subtitle_playstore
        }

    /**
     * [Banners]
     * Corresponds to the positive button text
     * @return R.String resource ID
     */
    private fun getPositiveButtonResource(): Int =
        if (selectedBanner != Banners.UNKNOWN && BannerHelper.isInstalled(requireContext(), selectedBanner)) {
            // This uses the same condition as the subtitle, so the button label always matches the
            // subtitle's open-app or store wording.
            R.string.registration_bannertrap_positivebutton_openapp
        } else {
            R.string.registration_bannertrap_positivebutton_playstore
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty name becomes UNKNOWN without calling Banners.fromKey.
        selectedBanner = getSelectedBannerName()
            ?.takeIf(String::isNotEmpty)
            ?.let { Banners.fromKey(it) } ?: Banners.UNKNOWN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.registration_banner_trap, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundResource(android.R.color.white)
        // The title shows the raw argument string as passed to buildFragment, not a name derived
        // from the resolved enum.
        requireView().findViewById<TextView>(R.id.textViewDialogTitle).text = getSelectedBannerName()
        requireView().findViewById<TextView>(R.id.textViewDialogSubSection).text =
            BannerizeHelper.bannerize(getString(getDialogSubTitleTextResource()), selectedBanner)
        requireView().findViewById<ImageView>(R.id.svg_banner_logo).setImageResource(selectedBanner.logoResourceId)

        requireView().findViewById<Button>(R.id.banner_trap_positive_button).run {
            text = getString(getPositiveButtonResource())
        }
        // The same button is looked up a second time to attach the click listener.
        requireView().findViewById<Button>(R.id.banner_trap_positive_button).run {
            setOnClickListener {
                this@BannerConfirmationDialogFragment.changeBanner()
            }
        }

        requireView().findViewById<Button>(R.id.banner_trap_cancel_button).run {
            setOnClickListener {
                this@BannerConfirmationDialogFragment.dismiss()
            }
        }
        // The safe call skips this when the fragment has no dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun changeBanner() {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launchable activity.
            val intent = requireActivity().packageManager
                .getLaunchIntentForPackage(selectedBanner.packageName)
            if (intent != null) {
                startActivity(intent)
            } else {
                BannerHelper.goToPlayStore(requireActivity(), selectedBanner.packageName)
            }
        } catch (e: Exception) {
            BannerHelper.goToPlayStore(requireActivity(), selectedBanner.packageName)
        }
    }

    /**
     * Creates a new [BannerConfirmationDialogFragment] from the banner to be set
     */
    companion object {
        private const val KEY_BANNER_NAME = "key_banner_name"

        /**
         * The banner name travels in the arguments Bundle, so it is available again after the
         * system recreates the fragment.
         */
        fun buildFragment(bannerName: String) = BannerConfirmationDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_BANNER_NAME, bannerName) }
        }
    }
}
