/*
 * Runs the account screen, where a user registers, signs in or signs out with a username and
 * password. inIt binds the views, fills in saved credentials, wires the three buttons and sets
 * which of them respond from the shared CONSTANTS.isLoggedIn flag. Register and sign-in both check
 * the input and connectivity, show the wait dialog and hand mHandler to a WebClient call. The
 * handler later removes the dialog, resets the buttons and asks ElectionActivity to go to the main
 * screen. The button callbacks use mHandler and mWaitDialog, so inIt creates both before the
 * screen can be used.
 */
package com.quarevex;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdavik.CONSTANTS;
import com.example.testpol.ElectionActivity;
import com.fragmentmanager.FragmentHelper;
import com.log.logcat.UtilityLogCat;
import com.networkmanager.NetworkManager;
import com.preferences.Prefs;
import com.uiutility.UIUtility;
import com.webservices.WebClient;
import com.midara.politicalpakistan.R;

public class AccountFragment extends BaseFragment{

	/**
	 * Shown by the register and sign-in paths and removed only in the handler, both under
	 * WAIT_DIALOG_TAG.
	 */
	private DialogFragment mWaitDialog;
	private EditText password;
	private EditText userName;
	private Handler mHandler;
	private String WAIT_DIALOG_TAG = "WAIT_DIALOG_TAG";
	private Button mSignInBtn;
	private Button mSignOutBtn;
	private Button mRegisterNowBtn;
	/**
	 * Assigned in onActivityCreated, which runs after onCreateView, so inIt cannot use it and
	 * builds its own Prefs instead.
	 */
	private Prefs mPrefs;
	
	public static AccountFragment newInstance(){
		AccountFragment accountFragment = new AccountFragment();
		return accountFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account, container,false);
		inIt(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mPrefs = new Prefs(this.getActivity());
	}
	
	private void inIt(View view){
		((TextView)view.findViewById(R.id.header_txt_id)).setText(getResources().getString(R.string.account));
		password = (EditText) view.findViewById(R.id.password);
		userName = (EditText) view.findViewById(R.id.username1);
		// Fields are filled only when WebClient reports a saved username; the keys are EMAIL and
		// PASSWORD, and a missing value defaults to an empty field.
		if(WebClient.isUserNameSavedInPref(getActivity())){
			Prefs prefs = new Prefs(this.getActivity());
			userName.setText(prefs.getValue("EMAIL", ""));
			password.setText(prefs.getValue("PASSWORD", ""));
		}
		mSignInBtn = (Button)view.findViewById(R.id.login_button);
		mSignOutBtn = (Button)view.findViewById(R.id.button1);
		mRegisterNowBtn = (Button)view.findViewById(R.id.button2);
		mRegisterNowBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clickedView) {
				validationAndRegister();
			}
		});
		
		mSignOutBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clickedView) {
				// Order matters: stored credentials are erased and the fields cleared first, then
				// userSignedOut resets the buttons and the global flag.
				WebClient.erasePreferenceOnSignOut(getActivity());
				password.setText("");
				userName.setText("");
				userSignedOut();
			}
		});
		mSignInBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View clickedView) {
				validationAndSignIn();
			}
		});
		
		// Created before the handler and before any click can reach the show or remove calls.
		mWaitDialog = WaitDialogFragment.newInstance();
		inItHandler();
		// The starting button state follows the global flag, so reopening this screen after a
		// login keeps sign-in and register unclickable.
		if(!CONSTANTS.isLoggedIn){
			userNotLoggedIn();
		}else{
			userSuccessfullyLoggedIn();
		}
	}

	/**
	 * Does nothing when either field is empty; whitespace counts as input. A password of "abcde"
	 * (5 characters) is rejected with a toast, while "abcdef" (6) goes through.
	 */
	private void validationAndRegister(){
		if(!(password.getText().toString().equalsIgnoreCase("")||userName.getText().toString().equalsIgnoreCase(""))){
			if (password.getText().toString().length() < 6){
				UIUtility.showDebugToast(getActivity(), "Invalid email and password.");
				return;
			}
			// When offline, only a toast is shown: no dialog and no request.
			if(NetworkManager.isOnline(getActivity())){
				FragmentHelper.showDialogFragment(getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
				WebClient.getRegister(mHandler, userName.getText().toString(), password.getText().toString(),getActivity());
			}else{
				UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.network_connectivity_problem));	
			}
		}
	}
	
	/**
	 * The same checks as registration, plus a guard that makes a tap while already logged in do
	 * nothing.
	 */
	private void validationAndSignIn() {
		if(!CONSTANTS.isLoggedIn && !(password.getText().toString().equalsIgnoreCase("")||userName.getText().toString().equalsIgnoreCase(""))){
			if (password.getText().toString().length() < 6){
				UIUtility.showDebugToast(getActivity(), "Password lenght must be greater than 6 characters.");
				return;
			}
			if(NetworkManager.isOnline(getActivity())){
				FragmentHelper.showDialogFragment(getActivity(), mWaitDialog, WAIT_DIALOG_TAG);
				WebClient.getAuthenticate(mHandler, userName.getText().toString(), password.getText().toString(),getActivity());
			}else{
				UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.network_connectivity_problem));	
			}
		}
	}
	
	private void inItHandler(){
		// Created with no Looper argument while onCreateView runs, so messages are dispatched on
		// the main thread, where the views may be touched.
		mHandler = new Handler(){

			private String TAG;

			@Override
			public void dispatchMessage(Message msg) {
				// A reply after the screen has closed has nothing to show.
				if (getActivity() == null) {
					return;
				}
				// ONSTART and ONFINISH only log; the wait dialog is removed only on success,
				// failure or registration.
				switch (msg.what) {
				case CONSTANTS.ONSUCCESS:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showDebugToast(getActivity(), "You are successfully signed up.");
					// The buttons follow CONSTANTS.isLoggedIn as it stands when the reply arrives;
					// this class itself only ever sets the flag to false.
					if(!CONSTANTS.isLoggedIn){
						userNotLoggedIn();
					}else{
						userSuccessfullyLoggedIn();
					}
					((ElectionActivity)getActivity()).navigateToMainScreenOnLogIn();
					break;
				case CONSTANTS.ONFAILURE:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showToastLenghtLong(getActivity(), getActivity().getResources().getString(R.string.server_error));
					break;
				case CONSTANTS.ONSTART:
					UtilityLogCat.LogCatVerbose(TAG,msg.obj.toString());
					break;
				case CONSTANTS.ONFINISH:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					break;
				case CONSTANTS.ONSUCCESSFULL_REGISTRATION:
					UtilityLogCat.LogCatVerbose(TAG, msg.obj.toString());
					FragmentHelper.removeDialogFragment(mWaitDialog);
					UIUtility.showDebugToast(getActivity(), "You are now registered user.");
					// After a registration the logged-in button state is applied directly, without
					// reading the flag.
					userSuccessfullyLoggedIn();
					((ElectionActivity)getActivity()).navigateToMainScreenOnLogIn();
					break;
				}
			}
			
			
		};
	}

	/**
	 * Changes only clickability, so the buttons stay visible and look unchanged.
	 */
	@SuppressLint("NewApi")
	private void userSuccessfullyLoggedIn(){
		mSignInBtn.setClickable(false);
		mSignOutBtn.setClickable(true);
		mRegisterNowBtn.setClickable(false);
	}
	
	/**
	 * Unlike userNotLoggedIn, this also clears the global login flag, which other screens read.
	 */
	@SuppressLint("NewApi")
	private void userSignedOut(){
		mSignInBtn.setClickable(true);
		mRegisterNowBtn.setClickable(true);
		mSignOutBtn.setClickable(false);
		CONSTANTS.isLoggedIn = false;
	}
	@SuppressLint("NewApi")
	private void userNotLoggedIn(){
		mSignOutBtn.setClickable(false);
		mSignInBtn.setClickable(true);
		mRegisterNowBtn.setClickable(true);
	}
}
