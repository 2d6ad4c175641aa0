/*
 * Singleton over a bundled SQLite dictionary, opened through AssetsDatabaseManager in a fuzzy or
 * an exact variant chosen from Settings. queryByAbiya looks a key string up in the table named by
 * its first character: first by exact match and then, for keys of two or more characters, by
 * prefix. queryByTableAndId fetches the follow-up phrases for a chosen word. Both methods reuse
 * one SQL buffer and one static result list that each call clears, so a returned list changes on
 * the next query.
 */
package com.vellafen.mongolianime.mongol.borbiir;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vellafen.mongolianime.Settings;
import com.vellafen.mongolianime.utils.AssetsDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {

	private static final String CONFIG_FILE_NAME = "config";

	private static final String COLUMN_ID = "id";
	private static final String COLUMN_CHAR_WORD = "char_word";
	private static final String COLUMN_BQR_BICLG = "bqr_biclg";
	private static final String COLUMN_GIGLGC = "giglgc";
	private static final String COLUMN_CATEGORY = "category";
	private static final String COLUMN_ACTIVE_ORDER = "active_order";

	/**
	 * Kept from the first getInstance call and used again by reload.
	 */
	private static Context context;

	private SQLiteDatabase database = null;

	/**
	 * %A, %S and %D are replaced as text with the table name, offset and page size; only the
	 * search values go through ? bind arguments.
	 */
	private static final String SQL_ACCURATE = "SELECT ID,CHAR_WORD,BQR_BICLG,GIGLGC,CATEGORY,ACTIVE_ORDER FROM %A "
			+ "WHERE (BQR_BICLG LIKE ? OR GIGLGC LIKE ?) ORDER BY ACTIVE_ORDER DESC LIMIT %S,%D";

	private static final String SQL_FUZZY = "SELECT ID,CHAR_WORD,BQR_BICLG,GIGLGC,CATEGORY,ACTIVE_ORDER FROM %A "
			+ "WHERE (BQR_BICLG GLOB ? OR GIGLGC LIKE ?) ORDER BY ACTIVE_ORDER DESC LIMIT %S,%D";

	private static final String SQL_ALL = "SELECT ID,CHAR_WORD,BQR_BICLG,GIGLGC,CATEGORY,ACTIVE_ORDER FROM %A "
			+ "WHERE BQR_BICLG = ? ORDER BY ACTIVE_ORDER DESC LIMIT %S,%D";

	private final StringBuffer SQL_BUFFER = new StringBuffer();

	private static final String COLUMN_ID2 = "id2";
	private static final String COLUMN_T2 = "t2";
	private static final String SQL_PREDICT = "SELECT T2,ID2,CHAR_WORD FROM PHRASE1 WHERE ID1=? AND T1=? ORDER BY ID DESC LIMIT %S,%D";

	/**
	 * Offset and row limit for every query, giving rows 0 to 34.
	 */
	private int startIndex = 0;
	private int pageSize = 35;

	private static final List<Word> words = new ArrayList<Word>();

	private static DBUtil instance;

	/**
	 * Read from Settings on each init, so reload picks up a changed setting.
	 */
	private static boolean isFuzzy = false;

	private DBUtil() {
	}

	/**
	 * Only the context from the first call is kept; contexts passed in later calls are ignored.
	 */
	public static DBUtil getInstance(Context context) {
		if (instance == null) {
			DBUtil.context = context;
			instance = new DBUtil();
			instance.init();
		}
		return instance;
	}

	/**
	 * getInstance must have run first, because instance is used here without a null check.
	 */
	public static void reload() {
		AssetsDatabaseManager.closeAllDatabase();
		instance.init();
	}

	private void init() {
		isFuzzy = Settings.getFuzzy();

		// Any earlier database is closed before the new one is opened, so a reload keeps a single
		// open handle.
		if (database != null) {
			if (database.isOpen()) {
				database.close();
			}
			database = null;
		}

		AssetsDatabaseManager.initManager(context);
		AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();

		if (isFuzzy) {
			database = mg.getDatabase("borbiir_fuzzy_query.dlh");
		} else {
			database = mg.getDatabase("borbiir_accurate_query.dlh");
		}
	}

	public List<Word> queryByAbiya(String abiya) {
		try {
			// An empty or null key returns the shared list without clearing it, so it still holds
			// the previous results.
			if (abiya == null || abiya.length() == 0) {
				return words;
			}

			// The first character names the table; for example, "bat" queries table b.
			String tableName = abiya.substring(0, 1);

			words.clear();

			SQL_BUFFER.replace(0, SQL_BUFFER.length(), "");

			Cursor cursor = null;

			// In fuzzy mode, tables v and u are mapped to q and o. Both branches then run the same
			// exact-match query, SQL_ALL.
			if (isFuzzy) {
				if (tableName.equals("v")) {
					tableName = "q";
				}

				if (tableName.equals("u")) {
					tableName = "o";
				}

				SQL_BUFFER.append(SQL_ALL.replaceAll("%A", tableName).replaceAll("%S", String.valueOf(startIndex))
						.replaceAll("%D", String.valueOf(pageSize)));

				cursor = database.rawQuery(SQL_BUFFER.toString(), new String[] { abiya});

			} else {
				SQL_BUFFER.append(SQL_ALL.replaceAll("%A", tableName).replaceAll("%S", String.valueOf(startIndex))
						.replaceAll("%D", String.valueOf(pageSize)));

				cursor = database.rawQuery(SQL_BUFFER.toString(), new String[] { abiya });
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));

					String charWord = cursor.getString(cursor.getColumnIndex(COLUMN_CHAR_WORD));

					Word word = new Word();

					word.setId(String.valueOf(id));
					word.setCharWord(charWord);
					word.setTableName(tableName);

					words.add(word);
				}
				cursor.close();
			}

			// Keys of two or more characters also get prefix matches. These are added after the
			// exact matches, skipping any that contains reports as already present.
			if (abiya != null && abiya.length() >= 2) {
				SQL_BUFFER.replace(0, SQL_BUFFER.length(), "");

				if (isFuzzy) {
					if (tableName.equals("v")) {
						tableName = "q";
					}

					if (tableName.equals("u")) {
						tableName = "o";
					}

					// The key is normalised to q and o, and each is then widened to a GLOB class.
					// For example, "vu" becomes "qo" and then "[qv][ou]", and the trailing *
					// matches any longer word.
					String tmpAbiya = abiya.replaceAll("v", "q").replaceAll("u", "o").replaceAll("q", "[qv]")
							.replaceAll("o", "[ou]");

					SQL_BUFFER.append(SQL_FUZZY.replaceAll("%A", tableName).replaceAll("%S", String.valueOf(startIndex))
							.replaceAll("%D", String.valueOf(pageSize)));

					// The second argument matches GIGLGC as a plain LIKE prefix, without the
					// widening.
					cursor = database.rawQuery(SQL_BUFFER.toString(), new String[] { tmpAbiya + "*", abiya + "%"});

				} else {
					SQL_BUFFER.append(SQL_ACCURATE.replaceAll("%A", tableName).replaceAll("%S", String.valueOf(startIndex))
							.replaceAll("%D", String.valueOf(pageSize)));

					// In exact mode, both columns are matched as prefixes of the key.
					cursor = database.rawQuery(SQL_BUFFER.toString(), new String[] { abiya + "%", abiya + "%" });
				}
				if (cursor != null) {
					while (cursor.moveToNext()) {
						int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));

						String charWord = cursor.getString(cursor.getColumnIndex(COLUMN_CHAR_WORD));

						Word word = new Word();

						word.setId(String.valueOf(id));
						word.setCharWord(charWord);
						word.setTableName(tableName);

						if (!words.contains(word)) {
							words.add(word);
						}
					}
					cursor.close();
				}
			}
		} catch (Exception e) {
			// On any failure the trace is printed and whatever was collected so far is returned.
			e.printStackTrace();
		}

		return words;
	}

	/**
	 * Returns phrases from PHRASE1 linked to the given id and table, highest ID first. Each result
	 * takes its table name from T2 and its id from ID2, so it can be passed back into this method.
	 */
	public List<Word> queryByTableAndId(String tableName, String id) {
		words.clear();

		try {

			SQL_BUFFER.replace(0, SQL_BUFFER.length(), "");

			SQL_BUFFER.append(SQL_PREDICT.replaceAll("%S", String.valueOf(startIndex)).replaceAll("%D", String.valueOf(pageSize)));

			Cursor cursor = database.rawQuery(SQL_BUFFER.toString(), new String[] { id, tableName });

			while (cursor.moveToNext()) {
				int wordId = cursor.getInt(cursor.getColumnIndex(COLUMN_ID2));

				String charWord = cursor.getString(cursor.getColumnIndex(COLUMN_CHAR_WORD));

				String wordTableName = cursor.getString(cursor.getColumnIndex(COLUMN_T2));

				Word word = new Word();

				word.setId(String.valueOf(wordId));
				word.setCharWord(charWord);
				word.setTableName(wordTableName);

				words.add(word);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return words;
	}
}
