/*
 * Converts typed ASCII keys into characters of the Unicode Mongolian block. It also reads marker
 * symbols in a key word to decide how that word may join its neighbours. parseWord turns one raw
 * key string into a Word: it splits off an optional numeric suffix, records leading and trailing
 * '*' and '^' markers as flags, works out a sex value from the vowels, and stores the key with the
 * markers stripped. validate then compares two such Words and rejects pairs whose flags or sex
 * values clash. The character table is a static map, filled when getInstance builds the single
 * instance through the private constructor.
 */
package com.vellafen.mongolianime.mongol.borbiir;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

	/**
	 * Shared by all callers. Each key is a one-character string and each value is one character.
	 */
	private static final HashMap <String, String> keyCharData = new HashMap<String, String>();

	private static Util instance = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so the table
	 * is filled once.
	 */
	public static Util getInstance()
	{

		if (instance == null)
		{
			instance = new Util();
		}
		return instance;
	}

	private Util()
	{
		setKeyCharData();
	}

	/**
	 * Example: "^ab*_2" gives the raw key "^ab*", so isEhi and isHags are true, sex is 2 with
	 * isNeedValidateSex set, and the stored key is "ab". Without a suffix, sex comes from getSex
	 * and isNeedValidateSex stays false.
	 */
	public Word parseWord(String word)
	{
		// Only the first two pieces are read. A trailing "_" yields no second piece, because split
		// drops trailing empty strings.
		String[] arrWord = word.split("_");
		String keyWord = arrWord[0];

		Word result = new Word();
		result.setIsDagbar(isDagbar(keyWord));
		result.setIsEhi(isEhi(keyWord));
		result.setIsTugs(isTugs(keyWord));
		result.setIsHags(isHags(keyWord));

		if (arrWord.length>1 && arrWord[1]!=null)
		{
			// A suffix that is not an integer makes parseInt throw NumberFormatException.
			result.setSex(Integer.parseInt(arrWord[1]));
			result.setIsNeedValidateSex(true);
		}
		else
			result.setSex(getSex(keyWord));

		// The flags above are read from the raw key, because the markers they test are removed
		// here.
		result.setKeyWord(getRealKeyword(keyWord));
		// The test runs on the raw key, so a key with '*' or '^' before its S does not count.
		result.setIsSalanh(isSalanh(keyWord));


		return result;
	}

	/**
	 * Repeated puts store the same values, so calling this again leaves the map unchanged.
	 */
	public void setKeyCharData()
	{
		keyCharData.put("0",""+'\u1810');
		keyCharData.put("1",""+'\u1811');
		keyCharData.put("2",""+'\u1812');
		keyCharData.put("3",""+'\u1813');
		keyCharData.put("4",""+'\u1814');
		keyCharData.put("5",""+'\u1815');
		keyCharData.put("6",""+'\u1816');
		keyCharData.put("7",""+'\u1817');
		keyCharData.put("8",""+'\u1818');
		keyCharData.put("9",""+'\u1819');

		keyCharData.put("B",""+'\u1800');
		keyCharData.put("M",""+'\u1801');
		keyCharData.put("T",""+'\u1802');
		keyCharData.put("Y",""+'\u1803');
		keyCharData.put("J",""+'\u1804');
		keyCharData.put("V",""+'\u1805');

		keyCharData.put("a",""+'\u1820');
		keyCharData.put("e",""+'\u1821');
		keyCharData.put("E",""+'\u1827');
		keyCharData.put("i",""+'\u1822');
		keyCharData.put("q",""+'\u1823');
		keyCharData.put("v",""+'\u1824');
		keyCharData.put("o",""+'\u1825');
		keyCharData.put("u",""+'\u1826');
		keyCharData.put("n",""+'\u1828');
		keyCharData.put("N",""+'\u1829');
		keyCharData.put("b",""+'\u182a');
		keyCharData.put("p",""+'\u182b');
		keyCharData.put("h",""+'\u182c');
		keyCharData.put("g",""+'\u182d');
		keyCharData.put("m",""+'\u182e');
		keyCharData.put("l",""+'\u182f');
		keyCharData.put("s",""+'\u1830');
		keyCharData.put("x",""+'\u1831');
		keyCharData.put("t",""+'\u1832');
		keyCharData.put("d",""+'\u1833');
		keyCharData.put("c",""+'\u1834');
		keyCharData.put("j",""+'\u1835');
		keyCharData.put("y",""+'\u1836');
		keyCharData.put("r",""+'\u1837');
		keyCharData.put("w",""+'\u1838');
		keyCharData.put("f",""+'\u1839');
		keyCharData.put("k",""+'\u183a');
		keyCharData.put("K",""+'\u183b');
		keyCharData.put("C",""+'\u183c');
		keyCharData.put("z",""+'\u183d');
		keyCharData.put("R",""+'\u183f');
		keyCharData.put("H",""+'\u183e');
		keyCharData.put("L",""+'\u1840');
		keyCharData.put("Z",""+'\u1841');
		keyCharData.put("Q",""+'\u1842');
		keyCharData.put("A",""+'\u180e');
		keyCharData.put("S",""+'\u202f');

		keyCharData.put("D",""+'\u180b');
		keyCharData.put("F",""+'\u180c');
		keyCharData.put("G",""+'\u180d');
		keyCharData.put("I",""+'\u180a');
	}
	public HashMap<String, String> getKeyCharData()
	{
		return keyCharData;
	}

	/**
	 * Looks up each one-character piece. Pieces with no entry, such as '*' or '_', are copied
	 * unchanged. Example: "ab1" becomes U+1820, U+182A, U+1811 in that order.
	 */
	public String key2char(String keys)
	{
		String[] splitKeys = keys.split("");
		String out = "";
		int length = splitKeys.length;
		for (int i = 0;i<length;i++)
		{
			if (keyCharData.get(splitKeys[i])!=null)
				out += keyCharData.get(splitKeys[i]);
			else
				out += splitKeys[i];
		}
		return out;
	}

	public boolean  isDagbar(String keyWord)
	{
		return keyWord.matches("^\\*.*");
	}

	public boolean  isSalanh(String keyWord)
	{
		return keyWord.matches("^S.*");
	}

	public boolean  isEhi(String keyWord)
	{
		return keyWord.matches("^\\^.*");
	}

	public boolean  isTugs(String keyWord)
	{
		return keyWord.matches(".*\\^$");
	}

	public boolean  isHags(String keyWord)
	{
		return keyWord.matches(".*\\*$");
	}

	/**
	 * Returns 1 or 2 when a vowel or marker string decides the value, and 0 otherwise.
	 */
	public int getSex(String keyWord)
	{
		int result = 0;

		Pattern pt = Pattern.compile("([aeqvou])");
		Matcher mt = pt.matcher(keyWord);
		List<String> keyList = new ArrayList<String>();
		int count = 0;/* Number of occurances */

		// Keeps each distinct vowel once, in the order of its first appearance.
		while (mt.find())
		{
			if (!keyList.contains(mt.group()))
				keyList.add(mt.group());
		}
		count = keyList.size();
		if (count>0)
		{
			// The list's last entry is the vowel first seen latest, not the last vowel in the
			// word. For "aea" the list is [a, e], so e decides and the result is 2.
			String lastVowel = keyList.get(count-1);
			if (lastVowel.equals("a") || lastVowel.equals("q") || lastVowel.equals("v"))
				result = 1;
			else
				result = 2;
		}
		else
		{
			// Without such vowels the key is searched for these marker strings, '^' and '*'
			// included. No match gives 0.
			String eg = "gF^";
			String eg_ = "gG*";
			String ag = "gD";
			String ag_ = "gF*";
			String ag__ = "g^";
			if (keyWord.contains(eg) || keyWord.contains(eg_))
				result = 2;
			else if (keyWord.contains(ag) || keyWord.contains(ag_) || keyWord.contains(ag__))
				result = 1;
			else
				result = 0;
		}
		return result;
	}

	/**
	 * Removes every '*' and '^', including any in the middle of the key.
	 */
	public String getRealKeyword(String keyWord)
	{
		String result = keyWord.replace("*", "");
		result = result.replace("^", "");
		return result;
	}

	/**
	 * Both Words must be non-null. Any failed rule makes the result false; otherwise it stays
	 * true.
	 */
	public boolean validate(Word ug1, Word ug2)
	{
		boolean check = true;

		// A first word with an empty key cannot be followed by a word that starts with '*'.
		if (check==true && (ug1.getKeyWord()==null || ug1.getKeyWord().isEmpty()) && ug2.getIsDagbar())
			check = false;

		// This check runs even after an earlier rule has failed. A product of 2 means one sex is 1
		// and the other is 2, so sex 0 never fails it. Example: ug1 sex 1 and ug2 parsed from
		// "xe_2" give 1*2 = 2, so the pair is rejected.
		if ((ug2.getKeyWord()!=null && ug2.getKeyWord().isEmpty() == false) && ug2.getIsNeedValidateSex())
			if (ug1.getSex()*ug2.getSex()==2)
				check = false;

		// A trailing '*' on the first word needs a non-empty second word.
		if (check==true && ug1.getIsHags())
		{
			if (ug2.getKeyWord()==null || ug2.getKeyWord().isEmpty())
				check = false;
		}

		// A trailing '^' on the first word needs the second word to be empty.
		if (check==true && ug1.getIsTugs())
		{
			if (ug2.getKeyWord()!=null && ug2.getKeyWord().isEmpty()==false)
				check = false;
		}

		// A second word with a leading '^' is accepted only after an empty first word.
		if (check==true && ug1.getKeyWord()!=null && ug1.getKeyWord().isEmpty()==false && ug2.getIsEhi())
			check = false;

		return check;
	}

}
