package in.cdac.gist.android.softkeyboard;

import android.util.Log;

import in.cdac.gist.editor.GistConverter;

/**
 * The Class GistSoftKeyboardLanguage provides setter and getter methods for Gist Keyboard Language
 */
public class GistSoftKeyboardLanguage{
	
	/** The Constant TAG. */
	private static final String TAG = "GistSoftKeyboardLanguage";
	
	/** The s language. */
	private static GistConverter.Language sLanguage;
	
	/** The s font name. */
	private static String sFontName;
	
	/**
	 * Sets the language.
	 *
	 * @param lang_code the new language
	 */
	public static  void setLanguage(int lang_code){
		// Code 0 is treated as invalid and falls back to HIN; other codes are mapped through
		// GistConverter.
		if(lang_code == 0){
			Log.e(TAG, "Invalid Lanaguge code "+lang_code+" Swtiching to default code");
			setLanguage(GistConverter.Language.HIN);
		}else{
			setLanguage(GistConverter.getCodefromValue(lang_code));
		}
	}
	
	public static  void setLanguage(GistConverter.Language lang){
		sLanguage = lang;
		// Switching on a null language throws NullPointerException after sLanguage has already
		// been stored.
		switch(sLanguage){
		case LAT: sFontName = null;
				  break;
		case HIN: sFontName = "HIN_TTYogeshBEL_Bnew.TTF";
		  		  break;
		case NEP: sFontName = "HIN_TTYogeshBEL_Bnew.TTF";
		          break;
		case KON: sFontName = "HIN_TTYogeshBEL_Bnew.TTF";
		          break;
		case BOD: sFontName = "HIN_TTYogeshBEL_Bnew.TTF";
		          break;
		// Any other language keeps the previous font name.
		default:
		          break;
		}
	} 
	
	public static GistConverter.Language getLanguage(){
		return sLanguage;
	}
	
	public static GistConverter.Language getDefaultLanguage(){
		return GistConverter.Language.HIN;
	}
	
	public static String getFontName(){
		return sFontName;
	}
	
}
