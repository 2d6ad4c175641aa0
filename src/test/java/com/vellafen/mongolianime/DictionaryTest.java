/*
 * Checks word lookup through a hosted IME. Each spelling is typed as keys, the candidate list is
 * read, and BACK is pressed to clear it, so one ImeHost serves several lookups in a row. The tests
 * cover exact and prefix matches, the fuzzy o/u option switched on from the settings screen, how a
 * spelling's parts keep their consonant and vowel, getSex on vowel-less keys, and how
 * MongolianConverter shapes letters by their place in a word.
 */
package com.vellafen.mongolianime;

import static com.vellafen.mongolianime.ImeHost.mongol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.vellafen.mongolianime.mongol.MongolianConverter;
import com.vellafen.mongolianime.mongol.MongolianIMESetting;
import com.vellafen.mongolianime.mongol.borbiir.Util;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	private static List<String> lookUp(ImeHost host, String spelling) {
		host.type(spelling);
		// The list is copied before BACK because candidates() hands back the IME's own list, which
		// BACK leaves empty.
		List<String> found = Arrays.asList(host.candidates().toArray(new String[0]));
		// BACK drops the spelling without committing it, so the next lookup starts from an empty
		// editor.
		host.key(KeyEvent.KEYCODE_BACK);
		return found;
	}

	@Test
	public void spellingsFindExactAndLongerWordsAndNoneForAnEmptyTable() {
		ImeHost host = new ImeHost(false);
		assertEquals(mongol("mqNgql"), lookUp(host, "mqnggql").get(0));
		// For the two-letter prefix "mq", the longer word mqNgqlSvn follows mqNgql, which shows
		// that prefix lookups list longer words too.
		assertEquals(Arrays.asList(mongol("mqNgql"), mongol("mqNgqlSvn"), mongol("mqri"), mongol("mqdv")),
				lookUp(host, "mq").subList(0, 4));
		// The second spelling finds a word too.
		assertEquals(mongol("mqNgql"), lookUp(host, "mongol").get(0));
		// No word starts with f: only the word put together from the spelling's parts is left.
		assertEquals(Arrays.asList(mongol("fvtbvl")), lookUp(host, "fvtbvl"));
	}

	@Test
	public void fuzzyFromTheSettingsScreenLetOAndUSpellingsFindEachOther() {
		ImeHost host = new ImeHost(false);
		assertFalse(lookUp(host, "qsq").contains(mongol("vsv")));
		assertFalse(lookUp(host, "vdv").contains(mongol("qdv")));
		assertFalse(lookUp(host, "ogei").contains(mongol("ugei")));

		// The settings screen is built only after the IME is the default. Clicking its fuzzy item
		// once turns fuzzy on, and the same host sees the change without being rebuilt.
		ImeHost.makeImeDefault(host.app);
		MongolianIMESetting screen = Robolectric.buildActivity(MongolianIMESetting.class).setup().get();
		screen.findViewById(R.id.id_is_fuzzy).performClick();

		assertTrue(lookUp(host, "qsq").contains(mongol("vsv")));
		assertTrue(lookUp(host, "vdv").contains(mongol("qdv")));
		assertTrue(lookUp(host, "ogei").contains(mongol("ugei")));
		assertTrue(lookUp(host, "undur").contains(mongol("ondur")));
		// A u-word's follow-ups are found in the table it stands in in the fuzzy file.
		host.type("vlagan");
		// Key 1 chooses the first candidate, and the follow-ups of that word then become the
		// candidate list.
		host.key(KeyEvent.KEYCODE_1);
		assertEquals(Arrays.asList(mongol("oNge"), mongol("naran")), host.candidates());
	}

	@Test
	public void partsKeepTheirConsonantAndVowelAndGMarkersGiveTheVowelClass() {
		ImeHost host = new ImeHost(false);
		List<String> ru = lookUp(host, "ru");
		assertTrue(ru.contains(mongol("ru")));
		assertFalse(ru.contains(mongol("ro")));
		List<String> tere = lookUp(host, "tere");
		assertTrue(tere.contains(mongol("terAe")));
		assertFalse(tere.contains(mongol("terAa")));
		// "fqi" gives exactly two words, and the one ending in F comes first.
		assertEquals(Arrays.asList(mongol("fqiF"), mongol("fqi")), lookUp(host, "fqi"));
		// Vowel-less keys: their '^' and '*' markers are plain characters.
		assertEquals(2, Util.getInstance().getSex("*gF^"));
		assertEquals(2, Util.getInstance().getSex("*gG*"));
		assertEquals(1, Util.getInstance().getSex("gD"));
		// A bare consonant key with no marker gives class 0.
		assertEquals(0, Util.getInstance().getSex("g"));
	}

	@Test
	public void converterShapesEachLetterByItsPlaceAndKeepsOtherText() {
		// convert runs here without a host. The three letters of "ana" must differ from a lone "a"
		// and a lone "n", and each must fall in the private use area.
		String word = MongolianConverter.convert(mongol("ana"));
		String alone = MongolianConverter.convert(mongol("a"));
		assertEquals(3, word.length());
		assertNotEquals(word.charAt(0), word.charAt(2));
		assertNotEquals(word.charAt(0), alone.charAt(0));
		assertNotEquals(word.charAt(2), alone.charAt(0));
		assertNotEquals(MongolianConverter.convert(mongol("n")).charAt(0), word.charAt(1));
		for (char c : word.toCharArray()) {
			assertTrue(c >= '\ue000' && c <= '\uf8ff');
		}
		// A space, NNBSP or MVS ends a word; a variation selector picks another glyph.
		assertEquals(MongolianConverter.convert(mongol("a")) + " " + alone, MongolianConverter.convert(mongol("a a")));
		assertEquals(alone + "\u202f" + alone, MongolianConverter.convert(mongol("aSa")));
		assertEquals(alone + "\u180e" + alone, MongolianConverter.convert(mongol("aAa")));
		// The result has two characters, one fewer than the keys typed.
		String variant = MongolianConverter.convert(mongol("gDa"));
		assertEquals(2, variant.length());
		assertNotEquals(MongolianConverter.convert(mongol("ga")).charAt(0), variant.charAt(0));
		// Text with no Mongolian letters comes back unchanged.
		assertEquals("Check for updates 12", MongolianConverter.convert("Check for updates 12"));
	}
}
