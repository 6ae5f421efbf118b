package in.cdac.gist.editor;

/**
 * Stand-in for the maker's converter library, which can't be had: only the members that this
 * project calls, the languages and their int codes.
 */
public class GistConverter {

	public enum Language {
		LAT(1), HIN(2), NEP(3), KON(4), BOD(5);

		private final int mCode;

		Language(int code) {
			mCode = code;
		}
	}

	/** Returns the language with the given code, or null when no language has it. */
	public static Language getCodefromValue(int code) {
		for (Language lang : Language.values()) {
			if (lang.mCode == code) {
				return lang;
			}
		}
		return null;
	}
}
