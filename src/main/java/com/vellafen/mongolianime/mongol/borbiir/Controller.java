/*
 * Builds the candidate list for a typed key string, and the follow-up list for a chosen candidate.
 * execute(String) first takes database matches. It then splits the string into the longest pieces
 * for which sang.search returns items, combines one option from each piece into extra words, and
 * appends those not already listed. execute(int) indexes into the words left by the previous call,
 * so a string lookup must come before any selection. Both lists are static and are cleared and
 * refilled on each call, so the returned list changes on the next call.
 */
package com.vellafen.mongolianime.mongol.borbiir;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Controller {
	private static final List<String> out = new LinkedList<String>();

	/**
	 * Every word behind the last result, database words first and then combined words;
	 * execute(int) indexes into it.
	 */
	private static final List<Word> allList = new ArrayList<Word>();

	public List<String[]> wordParts = null;

	public Sang sang = null;

	public Util util = null;
	public DBUtil dbUtil = null;

	public Controller(Context context) {
		super();

		this.sang = Sang.getInstance();
		this.util = Util.getInstance();

		this.dbUtil = DBUtil.getInstance(context);
	}

	public List<String> execute(String abiya) {
		out.clear();
		allList.clear();

		// queryByAbiya returns DBUtil's own shared list, so its entries are copied here before
		// another query clears it.
		List<Word> tmpList = dbUtil.queryByAbiya(abiya);
		allList.addAll(tmpList);
		for (Word word : tmpList) {
			out.add(word.getCharWord());
		}

		this.wordParts = new LinkedList<String[]>();
		this.keyEachSearch(abiya, 0);
		// keyEachSearch fills wordParts, which constructer combines
		List<Word> botool = this.constructer();
		if (botool != null) {
			int botoolSize = botool.size();
			for (int i = 0; i < botoolSize; i++) {
				Word bot = botool.get(i);
				if (!out.contains(util.key2char(bot.getKeyWord()))) {
					out.add(util.key2char(bot.getKeyWord()));
				}

				// Id -1 marks a combined word with no database row, so execute(int) returns an
				// empty list for it.
				bot.setId("-1");
				allList.add(bot);
			}
		}

		return out;
	}

	public List<String> execute(int candId) {
		out.clear();

		// candId must be a valid index into allList from the previous call.
		Word preWord = allList.get(candId);

		if (!"-1".equals(preWord.getId())) {
			List<Word> tmpList = dbUtil.queryByTableAndId(preWord.getTableName(), preWord.getId());

			for (Word word : tmpList) {
				out.add(word.getCharWord());
			}

			allList.clear();
			allList.addAll(tmpList);
		}

		return out;
	}

	/**
	 * Greedy split. Starting at start, each longer prefix is tried and the last one that
	 * sang.search matches is kept as one part, then the search recurses after it. For "abc", if
	 * "a" and "ab" match but "abc" does not, the items for "ab" are added and the search resumes
	 * at "c". If nothing matches, the recursion stops and the remaining characters are dropped.
	 */
	public void keyEachSearch(String keyString, int start) {
		int length = keyString.length();
		String[] temp = null;
		int tempI = -1;
		int loopIndex = 0;
		for (int i = start; i < length; ++i, ++loopIndex) {
			String tmpAbiya = keyString.substring(start, start + loopIndex + 1);
			String[] items = sang.search(tmpAbiya);
			if (items != null && items.length > 0) {
				temp = items;
				tempI = start + loopIndex;
			}
		}
		if (temp != null) {
			this.wordParts.add(temp);
		}
		if (tempI != -1 && tempI + 1 < length) {
			this.keyEachSearch(keyString, tempI + 1);
		}
	}

	/**
	 * Builds every combination of one option per part, starting from one empty Word and keeping
	 * only the extensions that util.validate accepts; returns null when there are no parts.
	 */
	public List<Word> constructer() {
		List<String[]> parts = this.wordParts;
		if ((parts != null) && (parts.size() != 0)) {
			int count = parts.size();
			if (parts.get(count - 1) != null) {
				String[] temp1 = { "" };
				parts.add(temp1);
			}
			List<Word> botool = new LinkedList<Word>();
			Word word0 = new Word();
			botool.add(word0);
			Word bot = null;
			for (int k = 0; k < count; ++k) {
				String[] part = parts.get(k);
				List<Word> temBotool = new LinkedList<Word>();
				for (int y = 0; y < botool.size(); ++y) {
					bot = botool.get(y);
					for (int x = 0; x < part.length; ++x) {
						String p = part[x];
						Word parsed = util.parseWord(p);
						if (util.validate(bot, parsed)) {
							Word temp = implodePart(bot, parsed);
							temBotool.add(temp);
						}
					}
				}
				// Once a step yields no valid combination, the list is empty and stays empty.
				botool = temBotool;
			}
			return botool;
		}
		return null;
	}

	/**
	 * If either key is empty, the other Word object itself is returned, not a copy. Otherwise the
	 * keys are joined, the tugs and hags flags come from the new piece, the ehi and salanh flags
	 * come from the earlier one, and sex is recomputed from the joined key.
	 */
	public Word implodePart(Word preWord, Word word) {
		Word result = new Word();
		if ((word.getKeyWord() == null) || word.getKeyWord().isEmpty()) {
			result = preWord;
		} else if ((preWord.getKeyWord() == null) || preWord.getKeyWord().isEmpty()) {
			result = word;
		} else {
			String preWordKey = preWord.getKeyWord();
			String wordKey = word.getKeyWord();
			result.setKeyWord(preWordKey + wordKey);
			result.setIsTugs(word.getIsTugs());
			result.setIsHags(word.getIsHags());
			result.setIsDagbar(false);
			result.setIsEhi(preWord.getIsEhi());
			result.setIsSalanh(preWord.getIsSalanh());
			result.setSex(util.getSex(result.getKeyWord()));
		}
		return result;
	}
}
