/*
 * Implements CacheStore on a SQLite table whose name, database file, row cap, expiry and encoding
 * come from a CacheConfig. The constructor creates the table through SqliteTableHelper when it is
 * missing. Each operation then opens a database from the helper and closes it before returning.
 * cacheTime also serves as a last-access stamp: get refreshes it on a hit, and put evicts the row
 * with the smallest cacheTime when the cap is reached. Values go through ValueCodec when
 * encodeValues is set.
 */
package com.alibaba.android.aliexpress.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.aliexpress.buzi.remote.SqliteTableHelper;
import com.alibaba.android.aliexpress.country.SqlEscaper;
import com.alibaba.android.aliexpress.country.ValueCodec;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.ArrayList;
import java.util.List;

public final class SqliteCacheStore implements CacheStore {

	/**
	 * Every call reads this config, so changing tableName later points operations at a table the
	 * constructor did not create.
	 */
	public CacheConfig config;

	public SqliteCacheStore(Context context, CacheConfig config) {
		this.config = config;
		// key is the primary key; put relies on this to detect an existing key through
		// SQLiteConstraintException.
		String createSql = "create table " + config.tableName + "(cacheTime long,key varchar(100) primary key,value varchar(4000))";
		helper = new SqliteTableHelper(context, config.dbName, createSql, config.tableName);
		SQLiteDatabase db = helper.getWritableDatabase();
		if (!helper.tableExists(db)) {
			helper.executeCreateSql(db);
		}
		db.close();
	}

	@Override
	public final CacheEntry get(String key) throws ResponseParseException {
		CacheEntry entry = null;
		String sql = "select * from " + config.tableName + " where key=?";
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] {key});
		String value = null;
		long time = 0L;
		if (cursor.moveToNext()) {
			value = cursor.getString(cursor.getColumnIndex("value"));
			time = cursor.getLong(cursor.getColumnIndex("cacheTime"));
		}
		cursor.close();
		if (value != null) {
			// Values are encoded only when encodeValues is set, so the flag must match the setting used
			// when the row was written.
			if (config.encodeValues) {
				try {
					value = ValueCodec.decode(value);
				} catch (RuntimeException e) {
					// Closes the database before rethrowing a decode failure, so the handle is not
					// left open.
					db.close();
					throw e;
				}
			}
			CacheEntry ce = new CacheEntry(value);
			ce.setKey(key);
			ce.setTime(time);
			// Age counts from the last access; for example, with expireTime 60000 and cacheTime
			// 90000 ms ago, 90000 > 60000, so the row is deleted and null is returned.
			if ((System.currentTimeMillis() - time) > config.expireTime) {
				// The delete matches on time rather than key, so any other row with exactly this
				// cacheTime is removed as well.
				sql = "delete from " + config.tableName + " where cacheTime=" + time;
				db.execSQL(sql);
				db.close();
			} else {
				long currentTime = System.currentTimeMillis();
				sql = "update " + config.tableName + " set cacheTime=" + currentTime + " where key=?";
				db.execSQL(sql, new Object[] {key});
				db.close();
				entry = ce;
			}
		} else {
			db.close();
		}
		return entry;
	}

	@Override
	public final void clear() {
		String sql = "delete from " + config.tableName;
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL(sql);
		db.close();
	}

	@Override
	public final List keys() {
		List keys = new ArrayList();
		String sql = "select key from " + config.tableName + " order by cacheTime desc";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			keys.add(cursor.getString(cursor.getColumnIndex("key")));
		}
		cursor.close();
		db.close();
		return keys;
	}

	@Override
	public final void put(String key, CacheEntry entry) throws ResponseParseException {
		String sql = "select count(*) from " + config.tableName;
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		int rowCount = 0;
		if (cursor.moveToNext()) {
			rowCount = cursor.getInt(0);
		}
		cursor.close();
		if (rowCount >= config.maxRows) {
			sql = "select cacheTime from " + config.tableName + " order by cacheTime asc";
			cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			// Every row carrying this minimum cacheTime is deleted, which can remove more than one
			// row.
			long cacheTime = cursor.getLong(0);
			cursor.close();
			sql = "delete from " + config.tableName + " where cacheTime=" + cacheTime;
			db.execSQL(sql);
		}
		String value = entry.getValue();
		if (config.encodeValues) {
			value = ValueCodec.encode(value);
		}
		StringBuilder builder = new StringBuilder();
		// The key is bound as an argument, while the value is escaped by SqlEscaper and written
		// inside quotes; the entry's own time, not the current time, becomes cacheTime.
		builder.append("insert into ").append(config.tableName)
			.append(" (cacheTime,key,value) values(")
			.append(entry.getTime()).append(",")
			.append("?").append(",'")
			.append(SqlEscaper.escape(value)).append("')");
		try {
			db.execSQL(builder.toString(), new Object[] {key});
		} catch (SQLiteConstraintException exception) {
			// key already present: update the existing row instead
			value = entry.getValue();
			// The value is encoded again for the update, the same way as on the insert path.
			if (config.encodeValues) {
				value = ValueCodec.encode(value);
			}
			builder = new StringBuilder();
			builder.append("update ").append(config.tableName)
				.append(" set value='").append(SqlEscaper.escape(value))
				.append("',cacheTime=").append(entry.getTime())
				.append(" where key=?");
			try {
				db.execSQL(builder.toString(), new Object[] {key});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} finally {
			// The finally block closes the database on both the insert path and the update path.
			db.close();
		}
	}

	@Override
	public final void remove(String key) {
		String sql = "delete from " + config.tableName + " where key=?";
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL(sql, new Object[] {key});
		db.close();
	}
	
	private SqliteTableHelper helper;

}
