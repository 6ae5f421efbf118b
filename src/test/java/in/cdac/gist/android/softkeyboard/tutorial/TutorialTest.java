/*
 * Robolectric tests of the tutorial: routing by screen size, the terms popup and how it comes
 * back, the menu items, the three setup step buttons and the language choice in the settings
 * screen. Tasks the activities post only run when idle() drains the main looper, and popup() reads
 * the application's most recently shown popup, so tests compare popups by identity to tell whether
 * a new one was created.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.cdac.gist.android.softkeyboard.GistSoftKeyboardLanguage;
import in.cdac.gist.android.softkeyboard.GistSoftKeyboardSettings;
import in.cdac.gist.android.softkeyboard.R;
import in.cdac.gist.editor.GistConverter.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Installing PickerShadow here replaces InputMethodManager's picker call in every test of this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TutorialTest.PickerShadow.class)
public class TutorialTest {

	/** Records that the input-method picker was asked for. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static, so it stays true for the rest of the run once any test calls the picker.
		 */
		static boolean shown;

		@Implementation
		protected void showInputMethodPicker() {
			shown = true;
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void startRoutesByScreenSize() {
		for (String size : new String[] {"small", "normal", "large", "xlarge"}) {
			RuntimeEnvironment.setQualifiers(size);
			StartActivity start = Robolectric.setupActivity(StartActivity.class);
			// Both "large" and "xlarge" end with "large" and go to the large screen; "small" and
			// "normal" go to NoramlScreenStartActivity.
			Class<?> expected = size.endsWith("large") ? LargeScreenStartActivity.class : NoramlScreenStartActivity.class;
			assertEquals(size, expected.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
			// StartActivity only routes, so it finishes itself after launching the next screen.
			assertTrue(start.isFinishing());
		}
	}

	@Test
	public void termsPopupShowsUntilAgreed() {
		ActivityController<NoramlScreenStartActivity> controller = Robolectric.buildActivity(NoramlScreenStartActivity.class).setup();
		// The popup only shows after posted work runs, so it is null until the looper drains.
		idle();
		LargeScreenStartLinearLayout screen = (LargeScreenStartLinearLayout) controller.get().findViewById(R.id.startscreen_linear_layout);
		PopupWindow popup = popup();
		assertTrue(popup.isShowing() && screen.mDim);

		// paused and resumed while it shows, as by the screen going off and on: no second popup
		controller.pause().resume();
		idle();
		// The same popup still being the latest shows that resume did not open a second one while
		// the first was still showing.
		assertSame(popup, popup());

		// closed another way, as by back: it comes back on the next resume
		popup.dismiss();
		controller.pause().resume();
		idle();
		// After a dismiss without agreeing, resume opens a new popup, so the popup has to be
		// fetched again before clicking.
		assertNotSame(popup, popup());
		popup = popup();
		View terms = popup.getContentView();

		terms.findViewById(R.id.tandc_large_button1).performClick();
		// Without the box checked, the button only shows a toast; the popup and the dim both stay.
		assertEquals("Please Agree to the Terms & Conditions", ShadowToast.getTextOfLatestToast());
		assertTrue(popup.isShowing() && screen.mDim);

		((CheckBox) terms.findViewById(R.id.tandc_large_checkBox1)).setChecked(true);
		terms.findViewById(R.id.tandc_large_button1).performClick();
		assertFalse(popup.isShowing() || screen.mDim);
		// Agreeing closes the popup, removes the dim and opens the "Setup" dialog.
		assertEquals("Setup", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		controller.pause().resume();
		idle();
		// Once the terms are agreed, resume shows no new popup, so the latest one is still the
		// dismissed one.
		assertSame(popup, popup());
	}

	@Test
	public void menuOpensTermsWebsiteAndMail() {
		ShadowActivity activity = shadowOf(Robolectric.setupActivity(LargeScreenStartActivity.class));
		activity.clickMenuItem(R.id.menu_settings_1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The terms text is expected to be the first child of the dialog's custom view.
		TextView terms = (TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals(dialog.getContext().getString(R.string.terms), terms.getText().toString());

		activity.clickMenuItem(R.id.menu_settings_2);
		Intent web = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.vendor.example", web.getDataString());

		activity.clickMenuItem(R.id.menu_settings_3);
		// The started intent wraps the send intent under EXTRA_INTENT, as a chooser does, so the
		// mail fields are read from the inner intent.
		Intent mail = activity.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"info@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void stepButtonsOpenTheSetup() {
		LargeScreenStartActivity activity = Robolectric.setupActivity(LargeScreenStartActivity.class);
		activity.findViewById(R.id.tab1_button1).performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		Spanned step2 = (Spanned) ((TextView) activity.findViewById(R.id.tab2_textView1)).getText();
		// getSpans returns the spans that overlap characters 112 to 113; exactly one image is
		// expected there in the step 2 text.
		assertEquals(1, step2.getSpans(112, 113, ImageSpan.class).length);
		activity.findViewById(R.id.tab2_button1).performClick();
		assertEquals(GistSoftKeyboardSettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.tab3_button1).performClick();
		// The shadow records the call, since Robolectric shows no system picker.
		assertTrue(PickerShadow.shown);
	}

	@Test
	public void settingsChooseTheLanguage() {
		GistSoftKeyboardSettings settings = Robolectric.setupActivity(GistSoftKeyboardSettings.class);
		idle();
		// List item 1 is expected to pick Hindi with its font, and item 0 to pick LAT with no
		// font, storing "1" as the preference value.
		choose(settings, 1);
		assertEquals(Language.HIN, GistSoftKeyboardLanguage.getLanguage());
		assertEquals("HIN_TTYogeshBEL_Bnew.TTF", GistSoftKeyboardLanguage.getFontName());

		choose(settings, 0);
		assertEquals(Language.LAT, GistSoftKeyboardLanguage.getLanguage());
		assertNull(GistSoftKeyboardLanguage.getFontName());
		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(settings).getString("language", null));
	}

	private static void choose(GistSoftKeyboardSettings settings, int language) {
		// Row 0 of the list is taken to be the language preference; clicking it opens its choice
		// dialog, which then needs the looper drained.
		shadowOf(settings.getListView()).performItemClick(0);
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(language);
		idle();
	}

	@Test
	public void languageCodeZeroFallsBackToHindi() {
		// Code 0 is expected to give HIN rather than fail.
		GistSoftKeyboardLanguage.setLanguage(0);
		assertEquals(Language.HIN, GistSoftKeyboardLanguage.getLanguage());
	}
}
