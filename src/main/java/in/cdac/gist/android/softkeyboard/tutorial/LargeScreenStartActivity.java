/*
 * Shows the large-screen start screen and, until the user accepts the terms, a centred terms popup
 * over a dimmed background. onResume checks a stored boolean and builds the popup through
 * startShowingPopUpWindow; pressing its button with the checkbox ticked dismisses it and stores
 * false, so later resumes skip it. Any dismissal removes the dim and opens the setup dialog, which
 * onCreateDialog builds along with the terms dialog reached from the options menu.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.Toast;

import in.cdac.gist.android.softkeyboard.R;

public class LargeScreenStartActivity extends FragmentActivity{
	
	CheckBox cb;
	/**
	 * Dialog ids passed to showDialog and matched by the switch in onCreateDialog.
	 */
	private static final int DIALOG_TERMS_CONDITION = -1;
	private static final int DIALOG_SETUP = -2;
	private static final String TERMS_CONSTANT = "termsandconstants";
	/**
	 * Loaded in onResume and used later by the agree button's listener, so the popup must not be
	 * shown before onResume runs.
	 */
	private SharedPreferences mPrefs;
	/**
	 * Kept as a field so onResume can tell whether a popup is already showing and not stack a
	 * second one.
	 */
	private PopupWindow mPopupWindow;  
	private static final float BACKGROUND_DIM_AMOUNT = 0.6f;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_screen_large);
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();		
		mPrefs = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext());
		// Defaults to true, so the popup shows on first run and on every resume until the checkbox
		// is ticked and the button is pressed; one that is still showing is kept.
		boolean should_display_terms = mPrefs.getBoolean(TERMS_CONSTANT, true);
		if(should_display_terms && (mPopupWindow == null || !mPopupWindow.isShowing())){		
			startShowingPopUpWindow();
			
		}
		
	}
	

	/**
	 * Builds the popup, wires its button and dismiss listener, then posts the actual display to
	 * the start layout's queue.
	 */
	private void startShowingPopUpWindow() {
		LayoutInflater inflator = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflator.inflate(
				R.layout.terms_condition_dialog_large,
				(ViewGroup) findViewById(R.id.term_condition_large_layout));
	
		final CheckBox cb = (CheckBox) layout.findViewById(R.id.tandc_large_checkBox1);
		View agree_button = layout.findViewById(R.id.tandc_large_button1);
		agree_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without the tick the popup stays open and the preference is untouched, so the
				// popup will show again on the next resume.
				if (cb.isChecked()) {
					
					// Dismissing here fires the OnDismissListener, which undims the background and
					// opens the setup dialog.
					mPopupWindow.dismiss();
					SharedPreferences.Editor et = mPrefs
							.edit();
					et.putBoolean(TERMS_CONSTANT,
							false);
					// apply writes the false flag in the background, so the next onResume in this
					// process already reads the new value.
					et.apply();
					
				} else {
					Toast t = Toast.makeText(v.getContext(),
							"Please Agree to the Terms & Conditions",
							Toast.LENGTH_LONG);
					t.setGravity(Gravity.CENTER, 0, 0);
					t.show();
				}

			}

		});
		// Popup is half the display in each direction, for example a 1280 by 800 display gives a
		// 640 by 400 popup.
		mPopupWindow = new PopupWindow(
				layout, // Layout inflated
				getWindowManager().getDefaultDisplay()
						.getWidth() / 2, // Width of window
				getWindowManager().getDefaultDisplay()
						.getHeight() / 2 // Height of window
		);	
		mPopupWindow.setOutsideTouchable(false);
		// Focusable lets the checkbox and button in the popup take input while it is shown.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				LargeScreenStartLinearLayout large_layout = (LargeScreenStartLinearLayout) findViewById(R.id.startscreen_linear_layout);
				large_layout.dimBackground(false);
				large_layout.invalidate();
				showDialog(DIALOG_SETUP);
			}
		});
		
		// Posting defers the dim and showAtLocation until the layout has been attached, since a
		// popup needs the window to exist before it can be shown.
		findViewById(R.id.startscreen_linear_layout).post(new Runnable()	{
			public void run() {
				LargeScreenStartLinearLayout large_layout = (LargeScreenStartLinearLayout) findViewById(R.id.startscreen_linear_layout);
				large_layout.dimBackground(true);
				mPopupWindow.showAtLocation(getWindow()
						.getDecorView(), Gravity.CENTER, 0, 0 );
			}
		});
		
		
	}

	
	
	
	@Override
	public Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);		
		// An unknown id reaches the empty default and yields a dialog with no content.
		switch (id) {
		case DIALOG_TERMS_CONDITION: {
			builder.setView(getLayoutInflater().inflate(
					R.layout.terms_condition_dialog, null))
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// do nothing
								}

							});
			break;
		}
		case DIALOG_SETUP: {
			builder.setTitle("Setup");
			builder.setMessage("Please follow the Steps to Setup Keyboard")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// do nothing
								}

							});
			break;
		}
		default: {
		}

		}
		return builder.create();
	}

	// Inflating Menu in the Activity
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		String url = "";
		String emailaddress = "";
		Intent i ;
		// Every case falls through to the superclass call, so the result is the superclass's even
		// for items handled here.
		switch (item.getItemId()) {
		case R.id.menu_settings_1:
			showDialog(DIALOG_TERMS_CONDITION);
			break;
		case R.id.menu_settings_2:
			url = "http://www.vendor.example";
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;
		case R.id.menu_settings_3:
			emailaddress = "info@vendor.example";
			// ACTION_SEND with text/plain and EXTRA_EMAIL prefills the recipient; the chooser lets
			// the user pick the mail app.
			Intent it = new Intent(android.content.Intent.ACTION_SEND);
			it.setType("text/plain");
			it.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailaddress });
			startActivity(Intent.createChooser(it, "Send mail"));
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
