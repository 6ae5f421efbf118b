/*
 * Runs as a Robolectric test but only produces output: it routes through StartActivity at the
 * screen size set in the qualifiers, then builds the activity that StartActivity launched. It
 * saves that activity's window, and the terms popup if one is showing, as PNG files, printing each
 * path. Native graphics mode makes drawing produce real pixels.
 */
package in.cdac.gist.android.softkeyboard.tutorial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the launcher's part: starts StartActivity at the screen size that -Dsize names (normal,
 * large, xlarge), starts the activity it routes to and writes pictures of that screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		String size = System.getProperty("size", "normal");
		// Qualifiers are set before any activity is built, so the layouts are resolved for this
		// screen size.
		RuntimeEnvironment.setQualifiers(size);
		Intent next = shadowOf(Robolectric.setupActivity(StartActivity.class)).getNextStartedActivity();
		// The class is loaded from the routed intent, and asSubclass throws if it is not an
		// Activity; the intent itself is passed so the activity gets any extras StartActivity set.
		Activity activity = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// Runs posted main-looper work, such as showing the popup, before anything is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(activity.getClass().getName());
		save(activity.getWindow().getDecorView(), "target/screen-" + size + ".png");
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			// The root view of the popup's content is drawn so that the whole popup window is
			// captured.
			save(popup.getContentView().getRootView(), "target/terms-" + size + ".png");
		}
	}

	private static void save(View view, String path) throws Exception {
		// The view must already be laid out with a nonzero size, as createBitmap rejects a zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target directory must exist, or FileOutputStream throws; the quality of 100 has no
		// effect, since PNG is lossless.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(path);
	}
}
