package com.vellafen.mongolianime.mongol;

/**
 * Shapes Unicode Mongolian into the glyph codes of the app's fonts (mnglbaizhengpua and its
 * mirror), which keep each form of each letter in the Private Use Area. Letter L (U+1820 to
 * U+1842) in form F (isolated 0, initial 1, medial 2, final 3) and variant V (0, or 1 to 3 after
 * the free variation selectors U+180B to U+180D) is drawn by U+E000 + (L - U+1820) * 16 + V * 4 +
 * F. Any character that is not such a letter ends a word and is kept as it is.
 */
public class MongolianConverter {
	private static final char FIRST_LETTER = '\u1820';
	private static final char LAST_LETTER = '\u1842';
	private static final char FVS1 = '\u180b';
	private static final char FVS3 = '\u180d';
	private static final int GLYPH_BASE = 0xe000;

	private static final int ISOLATED = 0;
	private static final int INITIAL = 1;
	private static final int MEDIAL = 2;
	private static final int FINAL = 3;

	/**
	 * null gives an empty string.
	 */
	public static String convert(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder out = new StringBuilder(text.length());
		boolean inWord = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (!isLetter(c)) {
				out.append(c);
				inWord = false;
				continue;
			}
			int variant = 0;
			if (i + 1 < text.length() && text.charAt(i + 1) >= FVS1 && text.charAt(i + 1) <= FVS3) {
				variant = text.charAt(++i) - FVS1 + 1;
			}
			boolean joinsNext = i + 1 < text.length() && isLetter(text.charAt(i + 1));
			int form = inWord ? (joinsNext ? MEDIAL : FINAL) : (joinsNext ? INITIAL : ISOLATED);
			out.append((char) (GLYPH_BASE + (c - FIRST_LETTER) * 16 + variant * 4 + form));
			inWord = true;
		}
		return out.toString();
	}

	private static boolean isLetter(char c) {
		return c >= FIRST_LETTER && c <= LAST_LETTER;
	}
}
