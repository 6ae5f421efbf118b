/*
 * Loads the settings screen from R.xml.settings and, whenever the "language" preference changes,
 * passes its new value on to GistSoftKeyboardLanguage.setLanguage so the keyboard switches
 * language right away.
 */
package in.cdac.gist.android.softkeyboard;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Settings of the keyboard: the language it types in.
 */
public class GistSoftKeyboardSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		findPreference("language").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The list value arrives as a String and must parse as an int, or parseInt throws;
				// returning true lets the preference store the new value.
				GistSoftKeyboardLanguage.setLanguage(Integer.parseInt((String) newValue));
				return true;
			}
		});
	}
}
