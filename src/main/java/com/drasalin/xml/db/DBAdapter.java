/*
 * Wraps an SQLite database opened through a private SQLiteOpenHelper and reads rows from a table
 * named by the caller into lists of Mokhatab. A caller constructs the adapter, calls open() to
 * store the writable database in db, runs the query or update methods, then calls close(); those
 * methods dereference db, so calling them before open() fails. Every query selects the columns in
 * stra, and cursorToList reads them by position, so the two must stay in the same order.
 * update_tarj is the only method that writes, and it changes just the tarjome column of one row.
 */
package com.drasalin.xml.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {
	public static final String TAG = "DBAdapter";

	static final String DATABASE_NAME = "DB_TafsirNour";
	static final int DATABASE_VERSION = 1;
	static final String DATABASE_MAINTABLE = "contact";
	public static final String DATABASE_FAVTABLE = "favs";

	static final String KEY_ROWID = "radif"; // 0
	static final String KEY_NAME = "name"; // 1
	static final String KEY_TARJOME = "tarjome"; // 2
	static final String KEY_NUM = "num"; // 3

	static final String KEY_ARABIC = "arabic";
	static final String KEY_PERSIAN = "farsi";
	static final String KEY_COMMENT = "tozih";

	String[] str = new String[] { 
			KEY_ROWID,KEY_NUM,
			KEY_ARABIC, KEY_PERSIAN, KEY_COMMENT 
	};

	/**
	 * Projection used by every query; its order radif, name, tarjome, num fixes the indexes 0 to 3
	 * that cursorToList reads, as the trailing comments on the KEY_ constants note.
	 */
	String[] stra = new String[] { 
			KEY_ROWID,KEY_NAME,
			KEY_TARJOME,KEY_NUM 
	};
	
	static final String CREATE_MAINTABLE = "create table contact"
			+ "(radif integer primary key autoincrement, " 
			+ "num text not null,"
			+ "arabic text not null," 
			+ "farsi text not null," 
			+ "tozih text not null);";
	
	static final String CREATE_FAVTABALE = "create table favs"
			+ "(radif integer primary key autoincrement, " 
			+ "num text not null,"
			+ "arabic text not null," 
			+ "farsi text not null," 
			+ "tozih text not null);";


	final Context context;

	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	/**
	 * Only builds the helper; no database file is opened until open() is called.
	 */
	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Opens DATABASE_NAME at version 1; onCreate runs no statements, so this helper adds no tables
	 * to a new database file.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			onCreate(db);
		}
	}

	// ---opens the database---
	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	// ---closes the database---
	public void close() {
		DBHelper.close();
	}
	
	// ---retrieves all the rows of a table---
	public List<Mokhatab> getAllContacts(String tabale) {
		// A null selection and null orderBy return every row of the table, in whatever order
		// SQLite yields them.
		Cursor cursor = db.query(tabale, stra, null, null,
				null, null, null);
		return cursorToList(cursor);
	}
	private List<Mokhatab> cursorToList(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();
		// An empty cursor yields an empty list, never null; the cursor is closed once read.
		if ( cursor.getCount() >0)
			while ( cursor.moveToNext() ) {
				Mokhatab mokhatab=new Mokhatab();
				
				// Indexes 0 to 3 follow the order of stra: radif, name, tarjome, num.
				mokhatab.setId(cursor.getString(0));
				mokhatab.setName(cursor.getString(1));
				mokhatab.setTarjome(cursor.getString(2));
				mokhatab.setNum(cursor.getString(3));
				
				mokhatabha.add(mokhatab );
			}
		cursor.close();
		return mokhatabha;
	}
	public List<Mokhatab> findContacts(String name, String tabale) throws SQLException  
	{  
	    // Distinct query; wrapping name in % matches it anywhere in the name column, so "ab" finds
	    // "xaby". Any % or _ inside name still act as LIKE wildcards, and a null name becomes the
	    // text "%null%".
	    Cursor cursor =  
	    	db.query(true , tabale, stra,   
	    	KEY_NAME +" LIKE ?", new String[] { "%" + name + "%" },   
	                null, null, null, null);  
	  return cursorToList(cursor);
	} 
	public List<Mokhatab> find_tarjome(int sura,  String tabale) throws SQLException  
	{  
	    // sura is concatenated into the where clause, so the result holds the rows whose radif
	    // equals it, or an empty list when none does.
	    Cursor cursor =  
	    	db.query(true , tabale, stra,   
	    			KEY_ROWID +"="  + sura, null,   
	                null, null, null, null);  
	  return cursorToList(cursor );
	} 
	public boolean update_tarj(long rowId, String tabale) 
	{ 
	    // Sets tarjome to "1" on the row whose radif is rowId; returns true when at least one row
	    // changed, false when no row matched.
	    ContentValues args = new ContentValues(); 
	    args.put(KEY_TARJOME, "1"); 
	    return db.update(tabale, args, KEY_ROWID + "=" + rowId, null) > 0; 
	}
	
	
}
