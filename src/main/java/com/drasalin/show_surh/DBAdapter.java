/*
 * Wraps the SQLite database "DB_TafsirNour" and turns query rows into Mokhatab objects. Every
 * method takes its table name from the caller, so one instance serves the aya, sura, note, subject
 * and favourite tables alike. open() must run before any other call, because it assigns db. Each
 * cursorToList helper reads columns by position in the projection array its query uses, so a
 * projection and its mapper must change together. The helper's onCreate makes no tables, so every
 * table queried must already exist, apart from those made with create_tabel.
 */
package com.drasalin.show_surh;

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
	static final String DATABASE_MAINTABLE = "contact";

	public static final String DATABASE_FAVTABLE = "favs";
	static final String KEY_ROWID = "radif";
	static final String KEY_SURA = "sura";
	static final String KEY_AYA = "aya";
	static final String KEY_NUM = "num";
	static final String KEY_ARABIC = "arabic";
	static final String KEY_PERSIAN = "tarjomeh";
	static final String KEY_COMMENT = "tozih";
	static final String KEY_NOTE = "note";
	static final String KEY_NAME = "name";
	static final String KEY_TARJOME = "tarjome";
	static final String KEY_CodeSubject = "code_subject";
	static final String KEY_DEL = "key_del";

	static final int DATABASE_VERSION = 1;

	static final String CREATE_MAINTABLE = "create table " + DATABASE_MAINTABLE
			+ "(radif integer primary key autoincrement, " + "num text"
			+ " not null," + "arabic text not null,tarjomeh text not null,tozih text not null"
					+ 
			");";

	/**
	 * Not final. create_tabel overwrites this static string, so its value is shared by all
	 * instances and reflects the last table created.
	 */
	static String CREATE_FAVTABALE =
					"create table " + DATABASE_FAVTABLE
							+ "(radif integer primary key autoincrement, " + "num text"
							+ " not null," + "arabic text not null,tarjomeh text not null,tozih text not null"+
					");";

	final Context context;

	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * onCreate and onUpgrade both leave the schema untouched, so opening the database only
	 * connects to whatever tables the file already holds.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Only logs the version change; the empty onCreate means no table is dropped or
			// rebuilt.
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			onCreate(db);
		}
	}

	// ---opens the database---
	public DBAdapter open() throws SQLException {
		// All later queries go through this field, so calling any of them before open() throws
		// NullPointerException.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	// ---closes the database---
	public void close() {
		// Closes the helper's open database; the db field still points to it, so open() must be
		// called again before further use.
		DBHelper.close();
	}

	// ---creates a table with the given name---
	public void create_tabel(String tabale) {
		// The table name is concatenated straight into the SQL, so it must be a valid identifier.
		// If the table already exists, the SQLException is caught and printed, which makes
		// repeated calls harmless.
		CREATE_FAVTABALE = "create table " + tabale
						+ "(radif integer primary key autoincrement, " + "num text"
						+ " not null," + "arabic text not null,tarjomeh text not null,tozih text not null"+
				");";


		try {
			db.execSQL(CREATE_FAVTABALE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean updateContact(long rowId, String comment,
			String tabale) {
		ContentValues args = new ContentValues();
		args.put(KEY_COMMENT, comment);

		// Returns true when at least one row with that radif had its tozih replaced.
		return db.update(tabale, args, KEY_ROWID + "=" + rowId, null) > 0;
	}

	public boolean update_tarjome(int sura, int aya,String farsi,
			String tozih,String tabale) {
		ContentValues args = new ContentValues();
		args.put(KEY_PERSIAN, farsi);
		args.put(KEY_COMMENT, tozih);
		// Updates tarjomeh and tozih on every row with this sura and aya; false means no row
		// matched.
		return db.update(tabale, args,
				KEY_SURA + " = " + sura + " AND " + KEY_AYA + " = " + aya, null) > 0;
	}
	

	// ---retrieves all the suras---
	public List<Mokhatab> getAllSura(String tabale) {
		// strsura is declared further down but is an instance field, so it is initialised at
		// construction, before any method runs.
		Cursor cursor = db.query(tabale, strsura, null, null, null, null, null);		
		List<Mokhatab> mokhatabha = cursorToListSura(cursor);
		cursor.close();
		return mokhatabha;
	}

	private List<Mokhatab> cursorToListSura(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();
		
		// Both branches return the same list, so an empty cursor gives an empty list, never null.
		// Columns 0–2 of strsura map to id, name and tarjome.
		if (cursor.getCount() > 0) {
			
			while (cursor.moveToNext()) {
				Mokhatab mokhatab = new Mokhatab();				
				mokhatab.setId(cursor.getString(0));				
				mokhatab.setName(cursor.getString(1));
				mokhatab.setTarjome(cursor.getString(2));				
				mokhatabha.add(mokhatab);
			}
			return mokhatabha;
		}
		return mokhatabha;
		
	}	
	
	

	String[] mainColumns = new String[] { KEY_ROWID, KEY_NUM, KEY_ARABIC,
			KEY_PERSIAN, KEY_COMMENT };

	// ---retrieves a particular contact---
	public Cursor getContact(String arabic, String tabale) throws SQLException {
		// The argument is not wrapped in wildcards, so this matches the whole arabic text unless
		// the caller includes % or _. The cursor comes back on its first row; when nothing
		// matched, getCount() is 0 and the caller must check it before reading.
		Cursor mCursor = db.query(true, tabale, mainColumns, "arabic "
				+ "LIKE ?", new String[] { arabic }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	// ---retrieves a particular contact_radif---
	public Cursor getContact_radif(String radif, String tabale)
			throws SQLException {
		// radif is compared with LIKE against a string, so "12" matches radif 12. The query is
		// distinct and uses the same first-row positioning as getContact.
		Cursor mCursor = db.query(true, tabale, mainColumns, "radif" + " LIKE ?",
				new String[] { radif }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	// ---retrieves a particular contact_num---
	public Cursor getContact_num(String num, String tabale)
			throws SQLException {
		Cursor mCursor = db.query(true, tabale, mainColumns, "num" + " LIKE ?",
				new String[] { num }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	String[] strsubject_a = new String[] { KEY_CodeSubject, KEY_SURA,KEY_AYA };
	// ---get count ayat ofsubject ---
	public Cursor getCountAyaSubject(int code, int sura, int aya,
			String tabale) throws SQLException {
		// A non-empty cursor means this aya is already tagged with the subject code; callers use
		// getCount() on the returned cursor.
		Cursor mCursor = db.query(true, tabale, strsubject_a, KEY_SURA
				+ " = " + sura + " AND " + KEY_AYA + " = " + aya + " AND "
				+ KEY_CodeSubject + " = " + code, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	String[] strSearch = new String[] { KEY_ROWID, KEY_SURA, KEY_AYA,KEY_ARABIC };

	public List<Mokhatab> findContacts_s(long sura, String name, String tabale)
			throws SQLException {

		// The search text is wrapped as %name%, so any substring of the arabic text within the
		// given sura matches. Searching for "ab" finds rows whose arabic contains "ab" anywhere.
		Cursor cursor = db.query(true, tabale, strSearch, KEY_SURA + " = "
				+ sura + " AND " + KEY_ARABIC + " " + "LIKE ?",
				new String[] { "%" + name + "%" }, null, null, null, null);
		List<Mokhatab> mokhatabha = cursorToListSearch(cursor);
		cursor.close();

		return mokhatabha;
	}

	public List<Mokhatab> findContacts(String name, String tabale)
			throws SQLException {

		Cursor cursor = db.query(true, tabale, strSearch, KEY_ARABIC + " "
				+ "LIKE ?", new String[] { "%" + name + "%" }, null, null, null, null);
		List<Mokhatab> mokhatabha = cursorToListSearch(cursor);
		cursor.close();

		return mokhatabha;
	}

	private List<Mokhatab> cursorToListSearch(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();

		// Maps radif, sura, aya and arabic in strSearch order. The other Mokhatab fields stay
		// null.
		if (cursor.getCount() > 0) {

			while (cursor.moveToNext()) {
				Mokhatab mokhatab = new Mokhatab();
				mokhatab.setId(cursor.getString(0));
				mokhatab.setSura(cursor.getString(1));
				mokhatab.setAya(cursor.getString(2));
				mokhatab.setArabic(cursor.getString(3));				
				mokhatabha.add(mokhatab);
			}
			return mokhatabha;
		}
		return mokhatabha;
	}	
	
	
	public int getContactsCount(String tabale) {
		// Counts rows by materialising a cursor with mainColumns, so the table must have all five
		// of those columns or the query throws.
		Cursor cursor = db.query(tabale, mainColumns, null, null, null, null,
				null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
	
	
	String[] stra = new String[] { KEY_ROWID, KEY_SURA, KEY_AYA, KEY_ARABIC,KEY_PERSIAN,KEY_COMMENT };
	
	public List<Mokhatab> getAllAya(int num_sura,String tabale) {
		// No ordering is given, so ayas come back in SQLite's scan order, not necessarily by aya
		// number.
		Cursor cursor = db.query(tabale, stra, KEY_SURA + "=" + num_sura,
				null, null, null, null);
		List<Mokhatab> mokhatabha = cursorToListAya(cursor);
		cursor.close();
		return mokhatabha;
	}	
	
	
	
	private List<Mokhatab> cursorToListAya(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();
			
		// Used by getAllAya, getCommentAya and getFavAya, all of which select the six columns of
		// stra. Index 4 (tarjomeh) becomes persian and index 5 (tozih) becomes comment.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Mokhatab mokhatab = new Mokhatab();
				mokhatab.setId(cursor.getString(0));
				mokhatab.setSura(cursor.getString(1));
				mokhatab.setAya(cursor.getString(2));
				mokhatab.setArabic(cursor.getString(3));
				mokhatab.setPersian(cursor.getString(4));				
				mokhatab.setComment(cursor.getString(5));		    
				mokhatabha.add(mokhatab);
			}
			return mokhatabha;
		}
		return mokhatabha;
		
	}	
	
	String[] strb = new String[] { KEY_ROWID, KEY_NAME, KEY_NOTE };
	
	public List<Mokhatab> getAllNote(int num_sura,String tabale) {
		// Despite the parameter name, the filter is on radif, so the result is the single row with
		// that radif, or an empty list.
		Cursor cursor = db.query(tabale, strb, KEY_ROWID + "=" + num_sura,
				null, null, null, null);
		List<Mokhatab> mokhatabha = cursorToListNote(cursor);
		cursor.close();
		return mokhatabha;
	}	
	
	private List<Mokhatab> cursorToListNote(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();
			
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Mokhatab mokhatab = new Mokhatab();
				mokhatab.setId(cursor.getString(0));
				mokhatab.setName(cursor.getString(1));
				mokhatab.setNote(cursor.getString(2));
				mokhatabha.add(mokhatab);
			}
			return mokhatabha;
		}
		return mokhatabha;
		
	}
	
	public boolean updateNote(long rowId, String note,
			String tabale) {
		ContentValues args = new ContentValues();
		args.put(KEY_NOTE, note);

		// Replaces the note of the row with this radif; returns false when no row has it.
		return db.update(tabale, args, KEY_ROWID + "=" + rowId, null) > 0;
	}	

	
	public List<Mokhatab> getCommentAya(int sura, int aya,String tabale) {
		Cursor cursor = db.query(tabale, stra, KEY_SURA + " = " + sura
				+ " AND " + KEY_AYA + " = " + aya, null, null, null, null);
		List<Mokhatab> mokhatabha = cursorToListAya(cursor);
		cursor.close();
		return mokhatabha;
	}	
	
	public List<Mokhatab> getFavAya(int sura, int aya,String tabale) {
		// Runs the same query as getCommentAya; the two differ only in the table name the caller
		// passes.
		Cursor cursor = db.query(tabale, stra, KEY_SURA + " = " + sura
				+ " AND " + KEY_AYA + " = " + aya, null, null, null, null);
		List<Mokhatab> mokhatabha = cursorToListAya(cursor);
		cursor.close();
		return mokhatabha;
	}	
	
	String[] strFav = new String[] { KEY_ROWID, KEY_SURA, KEY_AYA };
	
	// ---retrieves all the Fav Aya---
	public List<Mokhatab> getAllFav(String tabale) {
		// Sorted by radif descending, so the row with the largest radif comes first. FavsActivity
		// relies on this order matching the positions of its list.
		Cursor cursor = db.query(tabale, strFav, null, null, null, null,KEY_ROWID + " DESC");
		List<Mokhatab> mokhatabha = cursorToListFav(cursor);
		cursor.close();
		return mokhatabha;
	}	
	
	private List<Mokhatab> cursorToListFav(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();
			
		if (cursor.getCount() > 0) {
			
			while (cursor.moveToNext()) {
				Mokhatab mokhatab = new Mokhatab();
				mokhatab.setId(cursor.getString(0));
				mokhatab.setSura(cursor.getString(1));
				mokhatab.setAya(cursor.getString(2));
				mokhatabha.add(mokhatab);
			}
			return mokhatabha;
		}
		return mokhatabha;
		
	}	
	
	
	public boolean update_tarj(long rowId,String tabale) {
		ContentValues args = new ContentValues();
		// Marks the row by storing the text "1" in its tarjome column.
		args.put(KEY_TARJOME, "1");		
		return db.update(tabale, args, KEY_ROWID + "=" + rowId,null) > 0;
	}	
	
	public List<Mokhatab> getAllSubject(String tabale) {
		Cursor cursor = db.query(tabale, strsubject, null, null, null, null, null);		
		List<Mokhatab> mokhatabha = cursorToListSubject(cursor);
		cursor.close();
		return mokhatabha;
	}

	private List<Mokhatab> cursorToListSubject(Cursor cursor) {
		List<Mokhatab> mokhatabha = new ArrayList<Mokhatab>();
		if (cursor.getCount() > 0) {
			
			while (cursor.moveToNext()) {
				Mokhatab mokhatab = new Mokhatab();				
				mokhatab.setId(cursor.getString(0));				
				mokhatab.setName(cursor.getString(1));				
				mokhatabha.add(mokhatab);
			}
			return mokhatabha;
		}
		return mokhatabha;
		
	}
	
	String[] strsubject = new String[] { KEY_ROWID, KEY_NAME };
	String[] strsura = new String[] { KEY_ROWID, KEY_NAME,KEY_TARJOME };
	
	public long insertSubject_fav(long code, long sura,
			int aya,String tabale) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_CodeSubject, code);
		initialValues.put(KEY_SURA, sura);
		initialValues.put(KEY_AYA, aya);
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
		return db.insert(tabale, null, initialValues);
	}
	
	public long insert_fav(long sura,
			int aya,String tabale) {
		ContentValues initialValues = new ContentValues();		
		initialValues.put(KEY_SURA, sura);
		initialValues.put(KEY_AYA, aya);
		// Adds no duplicate check, so saving the same sura and aya twice creates two rows;
		// getCountFav can be used first to test for one.
		return db.insert(tabale, null, initialValues);
	}
	
	public Cursor getCountFav(int sura, int aya,String tabale) throws SQLException {
		// A cursor with at least one row means the aya is already a favourite; it is returned
		// positioned on that row.
		Cursor mCursor = db.query(true, tabale, strFav, KEY_SURA
				+ " = " + sura + " AND " + KEY_AYA + " = " + aya , null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
		
	public boolean deleteFav(int sura, int aya,String tabale) {
		// Returns true when one or more rows were deleted, and false when none matched.
		return db.delete(tabale, KEY_SURA 
				+ " = " + sura + " AND "+ KEY_AYA + " = " + aya, null) > 0;
	}	

}
