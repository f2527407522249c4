package com.quaranix.thinbonding.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.quaranix.thinbonding.Utility.AlertHandler
import com.quaranix.thinbonding.Utility.AppUtils
import com.quaranix.thinbonding.myapplication.R
import com.peejweej.ezandroidtransitionanimations.TransitionAnimationOption
import com.peejweej.ezandroidtransitionanimations.finish

/*
    This fragment is used to display the web view
 */
class WebViewFragment : Fragment() {

    private lateinit var rootView: View

    companion object {
        // Key of the URL to display, set by newInstance
        private const val URL_PARAM = "URL_PARAM"

        // To instantiate the class  and returns the instance
        fun newInstance(webUrl : String) : WebViewFragment {
            // The URL is held in the arguments, which the system keeps when it recreates the
            // fragment.
            return WebViewFragment().apply { arguments = Bundle().apply { putString(URL_PARAM, webUrl) } }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_web_view,
            container,false)!!

        // For ease of access for displaying progress bar
        var progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
        // Shown before loading starts and hidden again in onPageFinished.
        progressBar.visibility = View.VISIBLE
        var webView = rootView.findViewById<WebView>(R.id.web_view)

        // Keeps link navigation inside this WebView instead of handing it to another app.
        webView.webViewClient = object : WebViewClient() {
            // Invoke when the URL load has finished
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                var progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.visibility = View.GONE
            }

            // Returning true means the WebView does not load the request itself. It is reloaded
            // here so the progress bar can be shown again for each navigation until onPageFinished
            // hides it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                var progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.visibility = View.VISIBLE
                return true
            }
        }
        // Call the function to load the URL
        loadWebView(requireArguments().getString(URL_PARAM)!!)

        return rootView
    }

    // Check internet connection, then load the URL
    fun loadWebView(url : String) {
        // While offline, Retry calls this method again, which checks the connection again. The
        // dialog can therefore repeat until the device is online or the user cancels.
        if(!AppUtils.isOnline()) {
            AlertHandler.showNoInternetAlertWithRetry(requireContext(), object :AlertHandler.RetryResponseListener{
                override fun onRetry() {
                    loadWebView(url)
                }

                // Cancel closes the host activity with a horizontal transition. The cast requires
                // the host to be an AppCompatActivity.
                override fun onCancel() {
                    (context as AppCompatActivity).finish(TransitionAnimationOption.HORIZONTAL)
                }
            })
        } else {
            // This needs the layout that onCreateView inflates, so call it only after that
            // assignment.
            var webView = rootView.findViewById<WebView>(R.id.web_view)
            webView.loadUrl(url)
        }
    }
}
