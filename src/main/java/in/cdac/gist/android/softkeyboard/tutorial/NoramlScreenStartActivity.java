package in.cdac.gist.android.softkeyboard.tutorial;

/**
 * Start screen for normal and small screens; it offers what the large one does.
 */
public class NoramlScreenStartActivity extends LargeScreenStartActivity {
}
