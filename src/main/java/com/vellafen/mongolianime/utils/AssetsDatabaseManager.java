/*
 * Keeps one process-wide manager that hands out read-only SQLite handles by asset name and caches
 * each open handle in a map. initManager must run first, or getManager returns null.
 * closeAllDatabase closes and forgets every cached handle, and later getDatabase calls open them
 * again.
 */
package com.vellafen.mongolianime.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the SQLite files shipped in assets: the first time, a file is copied into the app's
 * database folder; it is then kept open until closeAllDatabase.
 */
public class AssetsDatabaseManager {
	private static AssetsDatabaseManager mInstance = null;

	private final Context context;
	private final Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();

	private AssetsDatabaseManager(Context context) {
		this.context = context;
	}

	public static void initManager(Context context) {
		if (mInstance == null) {
			mInstance = new AssetsDatabaseManager(context);
		}
	}

	public static AssetsDatabaseManager getManager() {
		return mInstance;
	}

	/**
	 * Returns null when the asset cannot be copied.
	 */
	public SQLiteDatabase getDatabase(String name) {
		SQLiteDatabase database = databases.get(name);
		// A handle that was closed elsewhere is not reused; the file is opened again and replaces
		// it in the map.
		if (database != null && database.isOpen()) {
			return database;
		}
		File file = context.getDatabasePath(name);
		// Only a missing file is copied; a file already in the database folder is opened as it
		// stands.
		if (!file.exists()) {
			try {
				copyAsset(name, file);
			} catch (IOException e) {
				e.printStackTrace();
				// The partial copy is removed, so the next call copies again instead of opening a
				// truncated file.
				file.delete();
				return null;
			}
		}
		database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		databases.put(name, database);
		return database;
	}

	private void copyAsset(String name, File file) throws IOException {
		// On a fresh install the database folder may not exist yet.
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(name);
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at the end of the asset, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public static void closeAllDatabase() {
		// Before initManager there is nothing to close.
		if (mInstance == null) {
			return;
		}
		for (SQLiteDatabase database : mInstance.databases.values()) {
			database.close();
		}
		mInstance.databases.clear();
	}
}
