/*
 * Keeps a most-recently-used list of contact names in a private SQLite table, capped at 50 rows,
 * each row holding the time the name was last recorded. The constructor opens the database and
 * creates the table if sqlite_master lacks it. recordContact then updates or inserts rows,
 * evicting the oldest when the table is full, and getRecentContacts reads them back newest first.
 * Every method first checks that the database is open, so after close nothing is written and
 * getRecentContacts returns null.
 */
package com.alibaba.android.aliexpress.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.aliexpress.model.TimedRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class RecentContactStore {
	
	private final String tableName = "recentcontact";
	private final String databaseName = "cache.db";
	private final int maxContacts = 50;
	/**
	 * context will be set in the constructor
	 */
	private Context context = null;
	
	/**
	 * database must be opened in constructor and 
	 * must be closed in the close methed
	 */
	private SQLiteDatabase database = null;
	
	public RecentContactStore(Context context) {
		this.context = context;
		
		// With MODE_PRIVATE only this app can reach the file; cache.db is also the default
		// database name in CacheConfig.
		database = this.context.openOrCreateDatabase(
			databaseName, Context.MODE_PRIVATE, null
		);
		
		boolean openResult = false;
		if (isDatabaseOpen()) {
			openResult = true;
		} else {
			// Dropping a handle that failed to open makes every later isDatabaseOpen check return
			// false.
			database = null;
		}

		if (openResult && isDatabaseOpen()) {
			boolean tableExist = false;
			if (isDatabaseOpen()) {
				// Querying sqlite_master means the table is created only the first time for each
				// database file.
				String checkTable = String.format(
					"select name from sqlite_master " +
					"where type = 'table' and " +
					"name = '%s'", tableName
				);
				Cursor cursor = database.rawQuery(checkTable, null);
				if (cursor.getCount() > 0) {
					tableExist = true;
				}		
				cursor.close();
			}
			
			if (!tableExist) {
				StringBuffer createTableBuf = new StringBuffer();
				createTableBuf.append("CREATE TABLE " + tableName);
				createTableBuf.append(" ( ");
				createTableBuf.append("name TEXT PRIMARY KEY,");
				// Because name is the primary key, each contact has at most one row; lastsend
				// holds epoch milliseconds.
				createTableBuf.append("lastsend LONG NOT NULL");
				createTableBuf.append(" )");
				executeSql(createTableBuf.toString());
			}
		}
	}
	
	/**
	 * Returns false only when execSQL throws SQLException; the constructor ignores the result.
	 */
	private boolean executeSql(String sql) {
		boolean ret = false;
		try {
			if (isDatabaseOpen()) {
				database.execSQL(sql);				
			}
			ret = true;
		} catch (SQLException e) {
		}
		return ret;
	}
	
	private boolean isDatabaseOpen() {
		if (database != null) {
			return database.isOpen();
		} else {
			return false;
		}
	}
	
	/**
	 * Returns null when the database is closed; otherwise returns a possibly empty list of
	 * TimedRecord ordered by lastsend, newest first.
	 */
	public final List getRecentContacts() {
		Cursor cursor = null;
		List<TimedRecord> contacts = null;
		if (isDatabaseOpen()) {
			StringBuilder query = new StringBuilder();
			query.append("select name,lastsend from ");
			query.append(tableName);
			query.append(" order by ");
			query.append("lastsend desc");
			cursor = database.rawQuery(query.toString(), null);
			if (cursor != null) {
				contacts = new ArrayList<TimedRecord>();
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						// A row that fails to convert is skipped, and the loop still advances the
						// cursor.
						try {
							TimedRecord o = new TimedRecord();
							o.setName(cursor.getString(0));
							o.setCreateTime(new Date(cursor.getLong(1)));
							contacts.add(o);
						} catch (Exception e) {
							e.getMessage();
						}
						cursor.moveToNext();
					}
				}
				cursor.close();
			}
		}
		return contacts;
	}
	
	public final void recordContact(String contact) {
		// Null or whitespace-only names are ignored; any other name is stored as given, without
		// trimming.
		if (contact == null || ("").equals(contact.trim())) {
			return;
		}
		
		if (isDatabaseOpen()) {
			Cursor cursor = null;
			StringBuilder query =  new StringBuilder();
			query.append("select * from ");
			query.append(tableName);
			query.append(" where name=?");
			// The name is bound as an argument, so quotes in it cannot break the SQL.
			cursor = database.rawQuery(query.toString(), new String[] {contact});
			if (cursor != null) {
				int count = cursor.getCount();
				cursor.close();
				// For an existing contact only lastsend moves to now, which lifts it to the top of
				// getRecentContacts.
				if (count > 0) {
					ContentValues values = new ContentValues();
					values.put("lastsend", Calendar.getInstance().getTimeInMillis());
					String whereClause = "name=?";
					String[] whereArgs = {contact};
					database.update(tableName, values, whereClause, whereArgs);
				} else {
					if (isDatabaseOpen()) {
						query = new StringBuilder();
						query.append("select count(*) from ");
						query.append(tableName);
						cursor = database.rawQuery(query.toString(), null);
						if (cursor != null) {
							cursor.moveToFirst();
							int rowCount = cursor.getInt(0);
							cursor.close();
							// At the cap of 50, the row with the smallest lastsend is deleted
							// before the insert; for example, 50 rows plus a new name still leaves
							// 50 rows.
							if (rowCount >= maxContacts) {
								if (isDatabaseOpen()) {
									query = new StringBuilder();
									query.append("select name,lastsend from ");
									query.append(tableName);
									query.append(" order by ");
									query.append("lastsend asc ");
									cursor = database.rawQuery(query.toString(), null);
									if (cursor != null) {
										String oldestContact = null;
										if (cursor.getCount() > 0) {
											cursor.moveToFirst();
											oldestContact = cursor.getString(0);
										}
										cursor.close();
										if (oldestContact != null) {
											String whereClause = " name=?";
											String[] whereArgs = {oldestContact};
											database.delete(tableName, whereClause, whereArgs);
										}
									}
								}
							}
						}
						
						// The insert runs once the database is open, whatever the count query
						// returned.
						ContentValues values = new ContentValues();
						values.put("name", contact);
						values.put("lastsend", Calendar.getInstance().getTimeInMillis());
						database.insert(tableName, null, values);
					}
				}
			}
		}
	}
	
	/**
	 * Closing sets the handle to null and there is no way to reopen it, so a new instance is
	 * needed to use the store again.
	 */
	public final void close() {
		if (isDatabaseOpen()) {
			database.close();
			database = null;
		}
	}
}
