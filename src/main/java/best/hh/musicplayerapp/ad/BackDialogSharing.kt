/*
 * A share-or-exit dialog. Each button dismisses the dialog and then calls the listener set through
 * setOnClickListener, if there is one. The listener is a plain field, so it is not restored when
 * the system recreates the fragment.
 */
package best.hh.musicplayerapp.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import best.hh.musicplayerapp.R

/**
 * The dialog shown on back: share the app, or exit. Each button closes the dialog and tells the listener.
 */
class BackDialogSharing : DialogFragment() {

    interface OnClickListener {
        fun onShareClick()
        fun onExitClick()
    }

    /**
     * Stays null until setOnClickListener is called; a click then only dismisses.
     */
    private var listener: OnClickListener? = null

    companion object {
        fun newInstance() = BackDialogSharing()
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_back_sharing, container, false)
        // dismiss runs before the callback, so the callback already sees the dialog closing.
        view.findViewById<View>(R.id.btnShare)!!.setOnClickListener {
            dismiss()
            listener?.onShareClick()
        }
        view.findViewById<View>(R.id.btnExit)!!.setOnClickListener {
            dismiss()
            listener?.onExitClick()
        }
        return view
    }
}
