/*
 * Hosts a WebView page for adding or editing a card and acts as the passive view for
 * AddEditCardContract.Presenter. The Builder factory methods store the card id, target URL,
 * credentials and flags as arguments. onStart then wires the WebView client, attaches the
 * presenter and passes those values to initialize. Page-finished, redirect and error events from
 * the WebView go to the presenter, which answers through the View methods that switch between the
 * loading group, the web group and an error dialog. A click in that dialog returns to the
 * presenter, which then chooses between navigateBack and navigateBackFinishActivity.
 */
package com.taltelin.mobile.wallet.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.CheckoutAlertDialog
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

class AddEditCardFragment : AbstractFragment(), AddEditCardContract.View,
    AlertDialogFragment.AlertDialogClickListener {
    /**
     * Must be injected before onStart, which calls attachView and initialize on it.
     */
    @Inject lateinit var presenter: AddEditCardContract.Presenter

    init {
        // Keeps this instance, and with it the injected presenter, across activity recreation.
        retainInstance = true
    }

    private val logTag = this::class.java.simpleName
    private var finishActivityAfterwards = false
    /**
     * Read once, on first use in onPageFinished; it is false when there are no arguments.
     */
    private val fromPharmacy by lazy { arguments?.getBoolean(EXTRA_FROM_PHARMACY, false) ?: false }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an explicit true counts; a missing bundle or key gives false.
        finishActivityAfterwards = arguments?.getBoolean(FINISH_ACTIVITY_AFTERWARDS) == true
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.webview_loading_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Fails when either the icon or the action bar is missing
        ContextCompat.getDrawable(requireContext(), com.taltelin.mobile.R.drawable.ic_baseline_close_24px)?.let { drawable ->
            drawable.setTint(ContextCompat.getColor(requireContext(), com.taltelin.mobile.wallet.R.color.kds_ink_color_default_100))
            (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(drawable)
        } ?: throw IllegalStateException("Unable to load close icon")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onStart() {
        super.onStart()
        requireView().findViewById<WebView>(R.id.webview_view).apply {
            // JavaScript must be enabled for signInToWebView's evaluateJavascript call to run the
            // sign-in script.
            settings.domStorageEnabled = true
        }

        requireView().findViewById<WebView>(R.id.webview_view).settings.javaScriptEnabled = true
        // A fresh client is installed on every start, because onStop clears it.
        requireView().findViewById<WebView>(R.id.webview_view).webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        Log.d(logTag, "onPageFinished: Incoming URL: $url")
                        // An IllegalStateException from the presenter is sent down the error path
                        // with its message and URL but no error code, so the page does not stay
                        // half set up.
                        try {
                            presenter.onPageLoaded(url, userName, password, fromPharmacy)
                        }catch (e: IllegalStateException){
                            presenter.onWebViewError(e.message, isEditMode(), url)
                        }
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        Log.d(logTag, "shouldOverrideUrlLoading: Incoming URL: $url")
                        // Returning true stops the WebView from loading the URL itself; false lets
                        // the load go on.
                        return presenter.onRedirect(url)
                    }

                    override fun onReceivedError(
                            view: WebView?,
                            errorCode: Int,
                            description: String?,
                            failingUrl: String?
                    ) {
                        // The raw description is only logged; the presenter gets the generic
                        // checkout error string plus the code and failing URL.
                        Log.d(logTag, "onReceivedError:  **** $description Incoming URL: $failingUrl")
                        presenter.onWebViewError(
                            getString(com.taltelin.mobile.wallet.R.string.checkout_login_generic_error),
                            isEditMode(),
                            failingUrl,
                            errorCode
                        )
                    }
                }
        // attachView comes first, so any view calls that initialize triggers have a view to reach.
        presenter.attachView(this)
        presenter.initialize(incomingCardId, finishActivityAfterwards, autosaveCards, addEditCardUrl)
    }

    override fun onStop() {
        // Stops WebView callbacks from reaching the presenter while the fragment is stopped.
        requireView().findViewById<WebView>(R.id.webview_view).webViewClient = null
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter stays attached from onStart until the view is destroyed.
        presenter.detachView()
    }


    override fun showLoading(){
        requireView().findViewById<LinearLayout>(R.id.webview_loading_group).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.webview_web_group).visibility = View.GONE
    }

    override fun loadPage(url: String)
    {
        Log.d(tag, "Webview loading: $url")
        requireView().findViewById<WebView>(R.id.webview_view)
            ?.loadUrl(url)
    }

    override fun signInToWebView(authJs: String) {
        Log.d(tag, "Signing in to webview")
        // The callback ignores the script's result and loads the presenter's add/edit URL only
        // after the script has finished, so the page opens after the sign-in script has run.
        requireView().findViewById<WebView>(R.id.webview_view).evaluateJavascript(authJs, object : ValueCallback<String> {
            override fun onReceiveValue(s: String?) {
                loadPage(presenter.addOrEditCardUrl)
            }
        })
    }


    override fun showWebView() {
        requireView().findViewById<LinearLayout>(R.id.webview_loading_group).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.webview_web_group).visibility = View.VISIBLE
        // The WebView is made visible separately because showErrorNavigateBack hides it apart from
        // its group.
        requireView().findViewById<WebView>(R.id.webview_view).visibility = View.VISIBLE
    }

    override fun showErrorNavigateBack(errorMessage: String?) {
        requireView().findViewById<LinearLayout>(R.id.webview_loading_group).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.webview_web_group).visibility = View.GONE
        // All three views are hidden, so only the dialog is left on screen.
        requireView().findViewById<WebView>(R.id.webview_view).visibility = View.GONE

        // This fragment is the listener, so the alert restored after recreation finds it again.
        val dialog = CheckoutAlertDialog.createAlertDialog(
            this,
            requestCodeGoBack,
            errorMessage,
            null,
            this
        )
        // Clicks in the dialog come back through onClick with requestCodeGoBack.
        dialog.show(parentFragmentManager, "AlertDialogWithListener")
    }

    override fun onClick(requestCode: Int, resultCode: Int) {
        // resultCode is ignored, so any button of the go-back dialog leads to onNavigateBack.
        if (requestCode == requestCodeGoBack) {
            presenter.onNavigateBack()
        }
    }

    override fun navigateBack()
    {
        requireActivity().onBackPressed()
    }


    override fun navigateBackFinishActivity(cardId: String?){
        // The host activity must implement CardManagementHost; the card id is forwarded together
        // with a fixed false flag.
        if (activity is CardManagementHost) {
            (activity as CardManagementHost).onNavigateBackFinishActivity(cardId, false)
        } else throw IllegalStateException("Fragment must be called from CardManagementHost activity")
    }

    /**
     * Falls back to an empty string when CARD_ID is absent, which is always the case for fragments
     * built with buildForAdd.
     */
    private val incomingCardId: String
        get() = arguments?.getString(CARD_ID) ?: ""

    private val autosaveCards: Boolean
        get() = arguments?.getBoolean(AUTO_SAVE_CARDS) ?: false

    /**
     * Edit mode means a non-empty card id: buildForEdit("42", …) gives true, buildForAdd gives
     * false, and buildForEdit("", …) also gives false.
     */
    fun isEditMode(): Boolean {
        return incomingCardId.isNotEmpty()
    }

    private val addEditCardUrl: String
        get() = arguments?.getString(ADD_EDIT_CARD_URL) ?: ""

    /**
     * Missing credentials become empty strings; both are passed to onPageLoaded on every finished
     * page.
     */
    private val userName: String
        get() = arguments?.getString(EXTRA_USERNAME) ?: ""

    private val password: String
        get() = arguments?.getString(EXTRA_PASSWORD) ?: ""

    /**
     * The constants are the argument keys shared by the factory methods and the getters above.
     */
    companion object Builder {
        const val FINISH_ACTIVITY_AFTERWARDS = "FINISH_ACTIVITY_AFTERWARDS"
        const val AUTO_SAVE_CARDS = "AUTO_SAVE_CARDS"
        const val CARD_ID = "CARD_ID"
        const val ADD_EDIT_CARD_URL = "ADD_EDIT_CARD_URL"
        const val EXTRA_USERNAME = "EXTRA_USERNAME"
        const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        const val EXTRA_FROM_PHARMACY = "EXTRA_FROM_PHARMACY"
        const val TAG = "AddEditCardFragment"
        /**
         * Omits CARD_ID, so the resulting fragment always runs in add mode.
         */
        fun buildForAdd(finishActivityAfterwards : Boolean,  autosaveCards : Boolean = false, addCardUrl: String, userName: String, password: String, fromPharmacy: Boolean = false ): AddEditCardFragment {
            return AddEditCardFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean( FINISH_ACTIVITY_AFTERWARDS, finishActivityAfterwards)
                    putBoolean( AUTO_SAVE_CARDS, autosaveCards)
                    putString(ADD_EDIT_CARD_URL, addCardUrl)
                    putString(EXTRA_USERNAME, userName)
                    putString(EXTRA_PASSWORD, password)
                    putBoolean(EXTRA_FROM_PHARMACY, fromPharmacy)
                }
            }
        }

        /**
         * Stores the card id that switches isEditMode on, but no autosave flag.
         */
        fun buildForEdit(cardId : String, finishActivityAfterwards: Boolean, editCardUrl: String, userName: String, password: String, fromPharmacy: Boolean = false): AddEditCardFragment {
            return AddEditCardFragment().also {
                it.arguments = Bundle().apply {
                    putString( CARD_ID, cardId)
                    putBoolean(FINISH_ACTIVITY_AFTERWARDS, finishActivityAfterwards)
                    putString(ADD_EDIT_CARD_URL, editCardUrl)
                    putString(EXTRA_USERNAME, userName)
                    putString(EXTRA_PASSWORD, password)
                    putBoolean(EXTRA_FROM_PHARMACY, fromPharmacy)
                }
            }
        }
    }

    /**
     * Tags the go-back dialog so onClick can recognise its clicks.
     */
    private val requestCodeGoBack = 1
}
