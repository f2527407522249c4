/*
 * Builds and shows three modal alert dialogs through companion functions that need only a Context:
 * a no-internet notice with retry, a share-options prompt and a copied-to-clipboard notice. Each
 * call creates a fresh non-cancelable dialog. Each button dismisses it and then, in the first two
 * dialogs, calls one method on the caller's listener, so the listener interfaces carry the user's
 * choice back. A failure while showing is logged instead of thrown.
 */
package com.quaranix.thinbonding.Utility

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import com.quaranix.thinbonding.myapplication.R

class AlertHandler {

    /**
     * Receives the choice from the no-internet dialog; one method runs per button tap.
     */
    interface RetryResponseListener {
        fun onRetry()
        fun onCancel()
    }

    /**
     * Receives the choice from the share dialog: copy is the positive button, email the neutral
     * one and cancel the negative one.
     */
    interface ShareResponseListener {
        fun email()
        fun copyToClipboard()
        fun cancel()
    }

    companion object {
        /**
         * Showing noInternetAlertWithRetry option in a pop up message.
         *
         * @param listener RetryResponseListener for the confirmation
         */
        fun showNoInternetAlertWithRetry(context: Context, listener: RetryResponseListener) {
            val builder = AlertDialog.Builder(context)
            // Not cancelable, so back presses and outside taps do nothing and the dialog closes
            // only through its buttons, each of which dismisses before calling the listener.
            builder.setTitle(context.getString(R.string.app_name))
                .setMessage(context.getString(R.string.no_internet))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    listener.onRetry()
                }
                .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                    listener.onCancel()
                }
            val dialog = builder.create()
            if (!dialog.isShowing) {
                try {
                    // If show throws, the exception is caught and only logged at debug level, so
                    // the caller gets no dialog and no listener callback.
                    dialog.show()
                } catch (e: Exception) {
                    Log.d("Exception: ", "Activity is not Running!")
                }
            }
        }

        /**
         * Showing the share options (copy to clipboard, email, cancel) in a pop up message.
         *
         * @param listener ShareResponseListener for the chosen option
         */
        fun showShareAlert(context: Context, listener: ShareResponseListener?) {
            val builder = AlertDialog.Builder(context)
            // The listener may be null; the safe calls then make every button just close the
            // dialog.
            builder.setTitle(context.getString(R.string.measurements))
                .setMessage(context.getString(R.string.share_message))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.copy_to_clipnoard)) { dialog, _ ->
                    dialog.dismiss()
                    listener?.copyToClipboard()
                }
                .setNeutralButton(context.getString(R.string.email_text)) { dialog, _ ->
                    dialog.dismiss()
                    listener?.email()
                }.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                    listener?.cancel()
                }
            val dialog = builder.create()
            if (!dialog.isShowing) {
                try {
                    dialog.show()
                } catch (e: Exception) {
                    Log.d("Exception: ", "Activity is not Running!")
                }
            }
        }

        /**
         * Showing the copied to clipboard confirmation in a pop up message.
         */
        fun copiedToClipboard(context: Context) {
            val builder = AlertDialog.Builder(context)
            // Has no listener: the single neutral button only dismisses, and because the dialog is
            // non-cancelable it is the only way to close it.
            builder.setTitle(context.getString(R.string.copied))
                .setMessage(context.getString(R.string.measurements_copied))
                .setCancelable(false)
                .setNeutralButton(context.getString(R.string.dismiss)) { dialog, _ ->
                    dialog.dismiss()
                }
            val dialog = builder.create()
            if (!dialog.isShowing) {
                try {
                    dialog.show()
                } catch (e: Exception) {
                    Log.d("Exception: ", "Activity is not Running!")
                }
            }
        }

    }
}
