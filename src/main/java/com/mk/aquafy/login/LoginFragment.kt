/*
 * Runs the login screen: it fades the views in, then sends each tap to Google sign-in, anonymous
 * guest sign-in or straight to the main screen. The view model reports auth outcomes as events.
 * The fragment observes them with the view lifecycle and turns them into navigation or info
 * sheets. The guestLinking nav argument sets the mode. When it is true, the user is already a
 * guest who came to link an account, so the guest button becomes a way out. observeAuth in
 * setupViews and stopListening in onDestroyView set and clear the repository listener once for
 * each view.
 */
package com.mk.aquafy.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentLoginBinding
import navigation.NavigationDirections
import app.ui.BindingUtils.makeLinksClickable
import app.ui.fadeView
import app.ui.BindingUtils.openCustomTab
import app.ui.BindingUtils.runDelayed

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Scoped to the fragment, so it outlives view recreation while the listener is set and cleared
     * for each view.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val args: LoginFragmentArgs by navArgs()

    private lateinit var binding: FragmentLoginBinding

    /**
     * Read once from the nav arguments and then fixed for the life of the fragment.
     */
    private val maybeLater: Boolean by lazy { args.guestLinking }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the listener that setupViews registered, so repository callbacks stop raising
        // events once this view is gone.
        viewModel.stopListening()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A returning user goes on to the main screen; a guest sent here from settings stays to link an account
        if (!maybeLater) navigateIfLoggedIn()
        setupViews()
    }

    private fun navigateToMain() {
        findNavController().navigate(NavigationDirections.actionMainFragment())
    }

    private fun navigateToMainWithArgs() {
        val direction = NavigationDirections.actionMainFragment()
        findNavController().navigate(direction)
    }

    private fun setupViews(): Unit = with(binding) {
        // The delays are nested, so they add up: the icon fades after 100, and the container, name
        // and slogan start at 100 + 300 = 400.
        runDelayed(100) {
            appIcon.fadeView(duration = 700)
            runDelayed(300) {
                // The container is made visible before its fades run.
                loginContainer.visibility = View.VISIBLE
                loginContainer.fadeView(duration = 700)
                appName.fadeView(0.7f, 700)
                appSlogan.fadeView(0.7f, 700)
                loginContainer.fadeView(0.7f, 700)
            }
        }

        // In linking mode the guest button only leaves the screen, so its text changes and its
        // icon is dropped.
        if (maybeLater) {
            guestButton.text = getString(R.string.maybe_later)
            guestButton.icon = null
        }

        // Tapping a link in the login text opens the privacy policy URL in a custom tab.
        loginInfo.makeLinksClickable {
            openCustomTab(requireContext(), getString(R.string.privacy_policy_url))
        }
        loginQuestionButton.setOnClickListener(::onQuestionClick)
        guestButton.setOnClickListener(::onPrimaryClick)
        loginGoogleButton.setOnClickListener(::onSignInClick)

        // The view model registers itself as the repository listener before the event observers
        // attach, and the observers are bound to viewLifecycleOwner so they end with the view.
        viewModel.apply {
            observeAuth()
            signInSuccessEvent.observe(viewLifecycleOwner, ::onSignInSuccess)
            errorEvent.observe(viewLifecycleOwner, ::onErrorEvent)
            unknownErrorEvent.observe(viewLifecycleOwner, ::onUnknownErrorEvent)
            networkErrorEvent.observe(viewLifecycleOwner, ::onNetworkErrorEvent)
        }
    }

    /**
     * These events carry no payload, so the Void? argument is ignored.
     */
    private fun onUnknownErrorEvent(void: Void?) {
        showLoginErrorSheet()
    }

    private fun onNetworkErrorEvent(void: Void?) {
        showNetworkErrorSheet()
    }

    private fun onErrorEvent(void: Void?) {
        showLoginErrorAltSheet()
    }

    /**
     * Navigation still depends on the repository reporting a signed-in user, not only on the event
     * arriving.
     */
    private fun onSignInSuccess(void: Void?) {
        navigateIfLoggedIn()
    }

    private fun navigateIfLoggedIn() {
        if (viewModel.isUserSignedIn()) {
            navigateToMainWithArgs()
        }
    }

    /**
     * Shown for link failures, through unknownErrorEvent.
     */
    private fun showLoginErrorSheet() = InfoSheet().show(requireActivity()) {
        title(R.string.login_error)
        content(R.string.login_error_content)
    }

    /**
     * Shown for sign-in failures, through errorEvent, using the same strings as
     * showLoginErrorSheet.
     */
    private fun showLoginErrorAltSheet() = InfoSheet().show(requireActivity()) {
        title(R.string.login_error)
        content(R.string.login_error_content)
    }

    /**
     * Shown as a dialog with its buttons hidden.
     */
    private fun showLoginQuestionSheet() = InfoSheet().show(requireActivity()) {
        style(SheetStyle.DIALOG)
        title(R.string.login_question)
        content(R.string.login_question_content)
        displayButtons(false)
    }

    private fun showNetworkErrorSheet() =
        InfoSheet().show(requireActivity()) {
            title(R.string.login_error_network)
            content(R.string.login_error_network_content)
        }

    private fun onQuestionClick(view: View?) = showLoginQuestionSheet()

    /**
     * In linking mode this goes to the main screen without any sign-in. Otherwise it asks for an
     * anonymous sign-in, whose success comes back through signInSuccessEvent and then
     * navigateIfLoggedIn.
     */
    private fun onPrimaryClick(view: View?) {
        if (maybeLater) {
            navigateToMain()
        } else {
            viewModel.requestSignIn()
        }
    }

    /**
     * The view model decides between linking and a fresh Google sign-in, based on whether the user
     * is anonymous.
     */
    private fun onSignInClick(view: View?) {
        viewModel.startSignIn(requireActivity())
    }
}
