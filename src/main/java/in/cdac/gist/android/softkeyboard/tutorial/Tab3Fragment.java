/*
 * Inflates the third tutorial tab, whose button brings up the system input method picker so the
 * user can switch the active keyboard.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import android.app.Service;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import in.cdac.gist.android.softkeyboard.R;

public class Tab3Fragment extends Fragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout tab_layout = (LinearLayout) inflater.inflate(R.layout.tab3_fragment, container, false);
		
		Button bt = (Button) tab_layout.findViewById(R.id.tab3_button1);
		bt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {						
						// The manager is taken from the button's context, which is the hosting
						// activity; the picker lists only input methods already enabled, so the
						// earlier tabs' steps must be done for this keyboard to appear.
						InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
						imm.showInputMethodPicker();						
					}
				});
		
		
		return tab_layout;
		
		
	}

}
