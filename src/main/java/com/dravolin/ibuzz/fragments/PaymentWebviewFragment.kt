/*
 * Shows a payment web page in a WebView for the active user, addressed by the payments endpoint,
 * the user id and the session token. Page events pass through MyWebViewClient, which hands UPI
 * links to outside apps, keeps other links in the WebView and navigates once to the fee menu item
 * when the dashboard login page loads. ChromeClient shows JS alerts as dialogs, opens a system
 * file picker and catches popups. Receipts arriving through the download listener or a popup URL
 * both end in downloadDialog, which enqueues a DownloadManager request. filePathCallback links
 * onShowFileChooser to onActivityResult, and pendingDownload links a permission request to
 * onRequestPermissionsResult.
 */
package com.dravolin.ibuzz.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.dravolin.ibuzz.R
import com.dravolin.ibuzz.activities.MainActivity
import com.dravolin.ibuzz.databinding.PaymentWebviewFragmentBinding
import com.dravolin.ibuzz.entities.UserSession
import com.dravolin.ibuzz.services.ServiceGenerator

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class PaymentWebviewFragment : NavigationFragment() {

    /**
     * Request code matched in onActivityResult; kept apart from the 1001 used for the storage
     * permission request.
     */
    private val fileChooserRequestCode = 1002
    /**
     * Set by onShowFileChooser and answered once, then cleared, in onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var binding: PaymentWebviewFragmentBinding
    /**
     * Makes the fee navigation in onPageFinished happen only once per fragment instance.
     */
    private var isSuccess = false
    /**
     * Created on the first show and reused by later calls to showProgressDialog.
     */
    private var progressDialog: AlertDialog? = null
    /** The download that waits for the storage permission. */
    private var pendingDownload: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentWebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resizes the window when the soft keyboard opens, so the page layout shrinks instead of
        // being covered.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val webView = binding.webView
        val webSettings = webView.settings

        webSettings.javaScriptEnabled = true
        webView.webViewClient = MyWebViewClient()
        webView.webChromeClient = ChromeClient()
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        // Together with the next line, window.open calls from the page reach
        // ChromeClient.onCreateWindow instead of loading in place.
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Page scripts reach PaymentInterface under the global name PaymentInterface.
        webView.addJavascriptInterface(PaymentInterface(), "PaymentInterface")
        val userId = getActiveUser().getId()
        // Throws if no session exists, since the token is needed to build the URL.
        val token = UserSession.getInstance()!!.token
        // The URL is the endpoint followed by userId, "/" and token, so user 42 with token abc
        // gives a URL ending in 42/abc.
        val url = ServiceGenerator.getPaymentsEndPoint() + userId + "/" + token

        webView.loadUrl(url)

        val canBack = webView.canGoBack()

        // The key is consumed only on ACTION_UP while the WebView has history; returning false
        // lets the back press reach the activity.
        webView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
                webView.goBack()
                true
            } else false
        }

        webView.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                activity?.let {
                    Toast.makeText(it, "The receipt will be downloaded in a few seconds. You can check it in your notification bar or downloads.", Toast.LENGTH_LONG).show()
                }
                // The dialog stays up for a fixed 3 seconds, whatever the download is doing;
                // lifecycleScope cancels the timer if the fragment's lifecycle ends.
                showProgressDialog(true)
                lifecycleScope.launch {
                    delay(3000)
                    showProgressDialog(false)
                }

                // From Android 10 on, the code skips the WRITE_EXTERNAL_STORAGE check before
                // saving to the public Downloads folder.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    downloadDialog(downloadUrl, userAgent, contentDisposition, mimetype)
                } else {
                    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        downloadDialog(downloadUrl, userAgent, contentDisposition, mimetype)
                    } else {
                        // The download is kept as a closure and run by onRequestPermissionsResult
                        // only if request 1001 is granted.
                        pendingDownload = { downloadDialog(downloadUrl, userAgent, contentDisposition, mimetype) }
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001)
                    }
                }
            } catch (e: Exception) {
                // If anything above throws, the URL is opened in whatever app handles ACTION_VIEW
                // for it.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(downloadUrl)
                startActivity(i)
            }
        }
    }

    private fun downloadDialog(url: String, userAgent: String, contentDisposition: String?, mimetype: String?) {
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        // Receipts served without a proper type are guessed as ".bin"; save them as PDF
        val list = filename.split(".bin")
        val pdfFileName = list.joinToString(".pdf")

        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)

        // The WebView's cookies for this URL go into the request, so DownloadManager fetches the
        // file with the same session as the page.
        val cookie = CookieManager.getInstance().getCookie(url)

        request.addRequestHeader("Cookie", cookie)
        request.addRequestHeader("User-Agent", userAgent)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // The file is saved under the public Downloads folder with the adjusted PDF name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdfFileName)
        downloadManager.enqueue(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the single data Uri is passed back; a cancelled picker or missing Uri sends null,
        // which the page treats as no file chosen.
        if (requestCode == fileChooserRequestCode) {
            val result = if (resultCode == Activity.RESULT_OK && data != null)
                data.data?.let { arrayOf(it) }
            else
                null
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial or an empty grants array drops the download.
        if (requestCode == 1001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            pendingDownload?.invoke()
        }
        // Cleared in every case, so a stale download can't run on a later permission result.
        pendingDownload = null
    }

    override fun getFragmentType(): NavigationFragmentType = NavigationFragmentType.Fee

    /**
     * Called from the download listener and from ChromeClient. Returns without effect when the
     * fragment is detached, and dismissing before any dialog exists does nothing.
     */
    internal fun showProgressDialog(show: Boolean) {
        val ctx = activity ?: return

        if (show) {
            if (progressDialog == null) {
                val progressBar = ProgressBar(ctx)
                progressDialog = AlertDialog.Builder(ctx)
                    .setTitle("Please Wait")
                    .setMessage("Loading...")
                    .setView(progressBar)
                    .setCancelable(false)
                    .create()
            }
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    inner class ChromeClient : WebChromeClient() {

        /**
         * The page's JS waits until result.confirm() is called. The dialog can't be cancelled, so
         * OK is the only way to release it, and returning true marks the alert as handled.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult) : Boolean {
            val dialogBuilder = AlertDialog.Builder(view.context)
            dialogBuilder.setTitle("Alert")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    result.confirm()
                }
                .setCancelable(false)
                .show()

            return true
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // A callback still pending from an earlier chooser is answered with null before being
            // replaced, so it is never left unanswered.
            this@PaymentWebviewFragment.filePathCallback?.onReceiveValue(null)
            this@PaymentWebviewFragment.filePathCallback = filePathCallback

            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // Any MIME type is offered in the picker.
                type = "*/*"
            }

            // The chosen file comes back through onActivityResult under request code 1002.
            startActivityForResult(Intent.createChooser(intent, "Choose File"), this@PaymentWebviewFragment.fileChooserRequestCode)

            return true
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // Blank popup WebView for window.open; it only captures the first URL the popup
            // navigates to and is never shown as a page.
            val temp = WebView(view.context)
            temp.settings.javaScriptEnabled = true
            temp.settings.domStorageEnabled = true
            temp.settings.setSupportMultipleWindows(true)

            temp.webViewClient = object : WebViewClient() {
                @SuppressLint("UseRequireInsteadOfGet")
                override fun shouldOverrideUrlLoading(
                    popupView: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // All three callbacks send the URL to handlePopupUrl; returning true keeps the
                    // popup from loading it itself.
                    request?.url?.toString()?.takeIf { it.isNotEmpty() }?.let { handlePopupUrl(it, temp) }
                    return true
                }
                @SuppressLint("UseRequireInsteadOfGet")
                override fun shouldOverrideUrlLoading(
                    popupView: WebView?,
                    url: String?
                ): Boolean {
                    url?.takeIf { it.isNotEmpty() }?.let { handlePopupUrl(it, temp) }
                    return true
                }
                @SuppressLint("UseRequireInsteadOfGet")
                override fun onPageStarted(popupView: WebView?, url: String?, favicon: Bitmap?) {
                    url?.takeIf { it.isNotEmpty() }?.let { handlePopupUrl(it, temp) }
                }
            }

            // Attached to the view tree at 1x1 pixel; handlePopupUrl removes it again.
            this@PaymentWebviewFragment.binding.root.addView(temp, ViewGroup.LayoutParams(1, 1))

            // Handing temp back through the transport and sending the message completes window
            // creation; returning true tells the WebView that a window was made.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = temp
            resultMsg.sendToTarget()

            return true
        }

        // Receipt links are downloaded; other popup URLs open in the main WebView. The popup is then discarded.
        private fun handlePopupUrl(url: String, temp: WebView) {
            val fragment = this@PaymentWebviewFragment
            // Nothing is done when the fragment is no longer attached to an activity.
            val ctx = fragment.activity ?: return

            ctx.runOnUiThread {
                try {
                    // A URL such as ".../downloadReceipt?id=7" or one ending in ".PDF" is
                    // downloaded; any other URL is loaded in the main WebView.
                    if (url.contains("downloadReceipt") || url.endsWith(".pdf", ignoreCase = true)) {
                        val userAgent = fragment.binding.webView.settings.userAgentString
                        // With null disposition and MIME type, the file name is guessed from the
                        // URL alone before the .bin to .pdf rename.
                        fragment.downloadDialog(url, userAgent, null, null)

                        fragment.activity?.let {
                            Toast.makeText(it, "The receipt will be downloaded in a few seconds. You can check it in your notification bar or downloads.", Toast.LENGTH_LONG).show()
                            fragment.showProgressDialog(true)
                            fragment.lifecycleScope.launch {
                                delay(3000)
                                // Lets a cancelled scope stop here before the dialog is touched.
                                yield()
                                fragment.showProgressDialog(false)
                            }
                        }
                    } else {
                        fragment.binding.webView.loadUrl(url)
                    }
                } finally {
                    (temp.parent as? ViewGroup)?.removeView(temp)
                    // Runs after either branch, even if it throws: with the popup already out of
                    // its parent, stopping it, fitting default clients so no further callbacks
                    // reach handlePopupUrl, and destroying it releases it.
                    temp.stopLoading()
                    temp.webChromeClient = WebChromeClient()
                    temp.webViewClient = WebViewClient()
                    temp.destroy()
                }
            }
        }
    }

    /**
     * Silences the deprecation warning for the String overload of shouldOverrideUrlLoading below.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    inner class MyWebViewClient : WebViewClient() {

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the string "null", which goes to the else branch.
            val url = request?.url.toString()
            // UPI payment links go to an outside app; when no app handles the scheme,
            // startActivity throws and a toast is shown.
            if (url.startsWith("upi://pay?")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: Exception) {
                    activity?.let {
                        Toast.makeText(it, "No app found to make this UPI payment", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // Every other URL is loaded in the same WebView, and returning true stops the
                // WebView from loading it a second time.
                view?.loadUrl(url)
            }
            return true
        }

        /**
         * The older String overload loads every URL in place, with no UPI handling.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // When the dashboard login page loads, the fee menu item is selected again through
            // MainActivity, but only once and only when the host is MainActivity.
            if (url.contains(ServiceGenerator.getDashoboardBaseUrl() + "login") && !isSuccess) {
                isSuccess = true
                if (activity is MainActivity) {
                    (activity as MainActivity).onNavigationItemSelected((activity as MainActivity).navigationView.menu.findItem(R.id.nav_fee))
                }
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {}
    }

    class PaymentInterface {
        @JavascriptInterface
        fun success(data: String) {
        }

        @JavascriptInterface
        fun error(data: String) {
        }
    }
}
