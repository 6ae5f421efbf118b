/*
 * Inflates the first tutorial tab, whose button opens the system input method settings screen,
 * where keyboards are enabled.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import in.cdac.gist.android.softkeyboard.R;

public class Tab1Fragment extends Fragment {
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching here as well would add it twice.
		LinearLayout tab1_layout = (LinearLayout) inflater.inflate(R.layout.tab1_fragment, container, false);
		Button bt = (Button) tab1_layout.findViewById(R.id.tab1_button1);
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Launched from the fragment so the settings screen stacks over the hosting
				// activity.
				Intent it = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
				startActivity(it);	
				
			}
		});
		
		return tab1_layout;
		
		
	}
}
