/*
 * Builds an alert dialog from four strings passed through the fragment arguments and reports
 * button taps to the hosting activity. newInstance stores the title, message and button labels in
 * a Bundle, and onAttach takes the activity as the DialogFrgCallback. onCreateDialog reads the
 * Bundle back and adds only the parts whose text differs, ignoring case, from the matching
 * CONSTANTS default. Each button listener calls the callback, when one was set, and then dismisses
 * the dialog.
 */
package com.quarevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixdavik.CONSTANTS;

/**
 * The Class DialogFrg.
 */
public class DialogFrg extends DialogFragment {
	
	/**
	 * The m dialog frg callback.
	 */
	private DialogFrgCallback mDialogFrgCallback = null;

	/**
	 * Instantiates a new dialog frg.
	 */
	public DialogFrg() {
		// Empty constructor required for DialogFragment
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onAttach(android.app.Activity)
	 */
	/**
	 * On attach.
	 * 
	 * @param activity
	 *            the activity
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity does not implement DialogFrgCallback, the cast fails, the trace is
			// printed and the callback stays null, so the buttons only dismiss the dialog.
			mDialogFrgCallback = (DialogFrgCallback) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * New instance.
	 * 
	 * @param title
	 *            the title
	 * @param msg
	 *            the msg
	 * @param positiveBtnStr
	 *            the positive btn str
	 * @param negativeBtnStr
	 *            the negative btn str
	 * @return the dialog frg
	 */
	public static DialogFrg newInstance(String title, String msg,
			String positiveBtnStr, String negativeBtnStr) {
		// Each argument must be non-null, because equalsIgnoreCase is called on it. A value that
		// matches its default ignoring case is stored as the default itself, so onCreateDialog can
		// test it the same way.
		DialogFrg frg = new DialogFrg();
		Bundle args = new Bundle();

		if (!title.equalsIgnoreCase(CONSTANTS.DIALOG_TITLE_STR))
			args.putString("title", title);
		else
			args.putString("title", CONSTANTS.DIALOG_TITLE_STR);

		if (!positiveBtnStr.equalsIgnoreCase(CONSTANTS.DIALOG_POSITIVE_BTN_STR))
			args.putString("positiveBtnStr", positiveBtnStr);
		else
			args.putString("positiveBtnStr",
					CONSTANTS.DIALOG_POSITIVE_BTN_STR);

		if (!negativeBtnStr.equalsIgnoreCase(CONSTANTS.DIALOG_NEGATIVE_BTN_STR))
			args.putString("negativeBtnStr", negativeBtnStr);
		else
			args.putString("negativeBtnStr",
					CONSTANTS.DIALOG_NEGATIVE_BTN_STR);

		if (!msg.equalsIgnoreCase(CONSTANTS.DIALOG_MESSAGE_STR))
			args.putString("message", msg);
		else
			args.putString("message",
					CONSTANTS.DIALOG_MESSAGE_STR);

		// Fragment arguments are kept when the fragment is recreated, so the strings travel in the
		// Bundle rather than in fields.
		frg.setArguments(args);
		return frg;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreate(android.os.Bundle)
	 */
	/**
	 * On create.
	 * 
	 * @param savedInstanceState
	 *            the saved instance state
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder dialog;
		dialog = new AlertDialog.Builder(getActivity());
		String title = getArguments().getString("title");
		String message = getArguments().getString("message");
		String positiveBtnStr = getArguments().getString("positiveBtnStr");
		String negativeBtnStr = getArguments().getString("negativeBtnStr");
		// A value equal to its default means that part is left out. For example, a negativeBtnStr
		// equal to DIALOG_NEGATIVE_BTN_STR gives a dialog with no negative button, and a matching
		// title gives no title.
		if (!title.equalsIgnoreCase(CONSTANTS.DIALOG_TITLE_STR))
			dialog.setTitle(title);
		if (!message.equalsIgnoreCase(CONSTANTS.DIALOG_MESSAGE_STR))
			dialog.setMessage(message);
		if (!positiveBtnStr
				.equalsIgnoreCase(CONSTANTS.DIALOG_POSITIVE_BTN_STR))
			dialog.setPositiveButton(positiveBtnStr,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// mDialogFrgCallback is null when the host activity does not implement
							// the interface, so this check keeps the tap from throwing before the
							// dismiss.
							if ( mDialogFrgCallback != null)
								mDialogFrgCallback.onPositiveBtn();
							dialog.dismiss();
						}
					});
		if (!negativeBtnStr
				.equalsIgnoreCase(CONSTANTS.DIALOG_NEGATIVE_BTN_STR))
			dialog.setNegativeButton(negativeBtnStr,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							if (mDialogFrgCallback != null)
								mDialogFrgCallback.onNegativeBtn();
							dialog.dismiss();
						}
					});

		return dialog.create();
	}
	
	/**
	 * The Interface DialogFrgCallback.
	 */
	public interface DialogFrgCallback {
		
		/**
		 * On positive btn.
		 */
		public void onPositiveBtn();

		/**
		 * On negative btn.
		 */
		public void onNegativeBtn();
	}

}
