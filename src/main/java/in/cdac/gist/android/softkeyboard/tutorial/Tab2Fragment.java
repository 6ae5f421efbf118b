/*
 * Inflates the second tutorial tab, showing the step text with the settings icon drawn inline, and
 * its button opens GistSoftKeyboardSettings.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.cdac.gist.android.softkeyboard.GistSoftKeyboardSettings;
import in.cdac.gist.android.softkeyboard.R;

public class Tab2Fragment extends Fragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout tab2_layout = (LinearLayout) inflater.inflate(R.layout.tab2_fragment, container, false);
		
		TextView tv = (TextView)tab2_layout.findViewById(R.id.tab2_textView1);
		Drawable d= getResources().getDrawable(R.drawable.sym_keyboard_settings_holo_black);
		
		
		// An ImageSpan draws nothing unless its drawable has bounds, so the icon is sized to its
		// natural width and height.
		d.setBounds(0 , 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan imgspan = new ImageSpan(d,DynamicDrawableSpan.ALIGN_BASELINE);  
		StyleSpan blackStyle = new StyleSpan(Typeface.BOLD);  
		SpannableString ss = new SpannableString(getResources().getString(R.string.main_step_2)); 
		// places the settings icon inside the step text
		ss.setSpan(imgspan,112,113,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.setText(ss);  
		Button bt = (Button) tab2_layout.findViewById(R.id.tab2_button1);
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The button's context is the hosting activity, so the settings screen opens on
				// top of the tutorial.
				Intent it = new Intent(v.getContext(), GistSoftKeyboardSettings.class);        	       	
				startActivity(it);
				
			}
		});
		
		
		return tab2_layout;
		
		
	}
	
}
