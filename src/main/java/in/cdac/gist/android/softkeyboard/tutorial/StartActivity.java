/*
 * Routes to the start screen suited to the device: large and extra-large screen size classes open
 * LargeScreenStartActivity, and every other class, including small, normal and undefined, opens
 * NoramlScreenStartActivity.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class StartActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		//for large devices	
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
			
			Intent it = new Intent(this,LargeScreenStartActivity.class);
			startActivity(it);
			// finish in each branch removes this router from the back stack, so Back on the start
			// screen leaves the app instead of reopening this blank activity.
			finish();
				
		}
		//for x-large devices
		else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			
			Intent it = new Intent(this,LargeScreenStartActivity.class);
			startActivity(it);
			finish();
		}
		//for normal devices
		else{
			Intent it = new Intent(this,NoramlScreenStartActivity.class);
			startActivity(it);
			finish();
		}
	}
	
	
	

}
