/*
 * Wraps the SQLite database DB_TafsirNour for reading ayas and suras and for keeping subjects and
 * the ayas filed under each subject. Callers construct it, call open() to set the db field, then
 * call query or update methods that take the table name as an argument; close() shuts the helper.
 * The helper's onCreate runs no statements, so tables come from the database already on disk or
 * from create_tabel. Each query pairs a column array with a cursorToList method that reads columns
 * by position and returns Mokhatab objects, filling only the fields that query selected.
 */
package com.drasalin.subject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter  
{
	final Context context;
	
	 DatabaseHelper DBHelper;
	 SQLiteDatabase db;
	
	 /**
	  * Column names; several are read into Mokhatab fields under other names, e.g. "tarjomeh" goes
	  * into persian and "tozih" into comment.
	  */
	 static final String KEY_ROWID = "radif";
	 static final String KEY_NAME = "name";
	 static final String KEY_TARJOME = "tarjome";
	 static final String KEY_NOTE = "note";
	 static final String KEY_SURA = "sura";
	 static final String KEY_AYA = "aya";
	 static final String KEY_CodeSubject = "code_subject";
	 static final String KEY_ARABIC = "arabic";
	 static final String KEY_PERSIAN = "tarjomeh";
	 static final String KEY_COMMENT = "tozih";
	 static final String KEY_NUM = "num";
	 static final String KEY_DEL = "key_del";
	 
	    public static final String TAG = "DBAdapter";
	    
	    static final String DATABASE_NAME = "DB_TafsirNour";
	    
	    public static final String DATABASE_FAVTABLE = "favs";
	    static final String DATABASE_MAINTABLE = "contact";
	    
	    
	    
	    /**
	     * With version 1 and no statements in onCreate, the helper itself creates or changes no
	     * table.
	     */
	    static final int DATABASE_VERSION = 1;

	    
	    /**
	     * Not final: create_tabel overwrites this static string, so after any call it holds the
	     * statement for the last table created, for every instance.
	     */
	    static String CREATE_FAVTABALE = "create table favs(radif integer primary key autoincrement, num text not null,arabic text not null,tarjomeh text not null,tozih text not null,);";
	    static final String CREATE_MAINTABLE = "create table contact(radif integer primary key autoincrement, num text not null,arabic text not null,tarjomeh text not null,tozih text not null);";
	    
	    
	    /**
	     * Projections: the position of each name is the index the matching cursorToList method
	     * reads, so reordering one without the other puts values into the wrong fields.
	     */
	    String str[] = {KEY_ROWID, KEY_NUM,KEY_ARABIC,KEY_PERSIAN,KEY_COMMENT};
	    /**
	     * Used by getAya; indexes 0 to 5 (radif, sura, aya, arabic, tarjomeh, tozih) feed setId,
	     * setSura, setAya, setArabic, setPersian and setComment in that order.
	     */
	    String stra[] = {KEY_ROWID, KEY_SURA,KEY_AYA,KEY_ARABIC,KEY_PERSIAN,KEY_COMMENT};
	    
	    String strb[] = {KEY_ROWID,KEY_NAME,KEY_NOTE};
	    String strSearch[] = {KEY_ROWID,KEY_SURA,KEY_AYA,KEY_ARABIC};
	    String strsura[] = {KEY_ROWID,KEY_NAME,KEY_TARJOME};
	    /**
	     * Used by findSubject and getAllSubject; radif becomes the id and name the name.
	     */
	    String strsubject[] = {KEY_ROWID,KEY_NAME};
	    String strsubject_a[] = {KEY_ROWID,KEY_CodeSubject,KEY_SURA,KEY_AYA};
	    
	    
	    
	    
	    
	   //Public Construct
	    public DBAdapter(Context ctx) 
	    {
	    	this.context = ctx;
	        DBHelper = new DatabaseHelper(context);
	    }
	        
	        private static class DatabaseHelper extends SQLiteOpenHelper 
	        {
	            DatabaseHelper(Context context)
	            {
	                // A null cursor factory means the default cursors are used.
	                super(context, DATABASE_NAME, null, DATABASE_VERSION);
	            }

	            @Override
	            public void onCreate(SQLiteDatabase db) 
	            {
	            }
	            @Override
	            public void onUpgrade(SQLiteDatabase db, int oldVersion, 
	            int newVersion) 
	            {
	                Log.w(TAG, "Upgrading database from version " + oldVersion 
	                        + " to "
	                        + newVersion + ", which will destroy all old data");
	                // onCreate runs no statements, so an upgrade only logs; no table is dropped or
	                // created here.
	                onCreate(db);
	            }
	        }    
	        
	        
	        
	        //---opens the database---
	        public DBAdapter open() throws SQLException 
	        {
	            // Must run before any other method, since they all use db; getWritableDatabase
	            // opens or creates the file and throws if it cannot.
	            db = DBHelper.getWritableDatabase();
	            return this;
	        }

	        //---closes the database---    
	        public void close() 
	        {
	            // Closing the helper also closes the database opened through it.
	            DBHelper.close();
	        }
	        
	        public void create_tabel(String tabale)
	        {
	        	// Builds a table with the given name and the num, arabic, tarjomeh and tozih
	        	// columns; if execSQL fails, for example because the table already exists, the
	        	// error is printed and the call returns normally.
	        	CREATE_FAVTABALE="create table "+tabale+"(radif integer primary key autoincrement,"+" num text not null,arabic text not null,tarjomeh text not null,tozih text not null);";
	            try {
		        	db.execSQL(CREATE_FAVTABALE);
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        }
	        }
	        
	       public boolean deletetbl_fav_subject(long code_subject,String tabale){
	        	
	        	// Deletes every row whose code_subject equals the code; true only if at least one
	        	// row was removed.
	        	return db.delete(tabale,KEY_CodeSubject +"="+ code_subject, null)>0;
	        }

	        public boolean deleteSubject(long code,String tabale)
	        {
	        	
	        	// Deletes by radif; false when no row has that id.
	        	return db.delete(tabale, KEY_ROWID + "=" + code, null)>0;
	        }
	        
	        
	        public boolean updateSubject(long rowId,String subject,String tabale){
	        	ContentValues args = new ContentValues();
	        	args.put(KEY_NAME,subject);
	            // Renames the row with the given radif; true when a row was changed.
	            return db.update(tabale, args,KEY_ROWID + "=" + rowId , null)>0;
	        }
	        
	        

	        // ---insert a subject into the database---
	        public long insertSubject(String subject,String tabale) 
	        {
	        	
	        	    ContentValues initialValues = new ContentValues();
		    		initialValues.put(KEY_NAME, subject);
	    		
		    	// Returns the new rowid, or -1 when the insert fails.
		    	return db.insert(tabale, null, initialValues);
	        }

	        //----Search subjects by name
	        public List<Mokhatab> findSubject(String word,String tabale) throws SQLException 
	        {
	        	// The word is bound as an argument inside %...%, so "ab" becomes "%ab%" and
	        	// matches any name containing it; % or _ in the word act as wildcards. The leading
	        	// true asks for distinct rows.
	        	Cursor mCursor = db.query(true, tabale, strsubject,
	        						KEY_NAME + " LIKE ?", new String[]{"%" + word + "%"}, null, null, null, null);
	        	List<Mokhatab> mokhatabha=cursorToListSubject(mCursor);
	        	mCursor.close();
		        return mokhatabha;
	        }

	      //-----Return all subjects
	        public List<Mokhatab> getAllSubject(String tabale) 
	        {
	            Cursor cursor =  db.query(tabale, strsubject, null, null, null, null, null);
	            List<Mokhatab> mokhatabha=cursorToListSubject(cursor);
	            cursor.close();
	    		return mokhatabha;
	        }

	        
	        
	        //---Convert mCursor to List---
	        private List<Mokhatab> cursorToListSubject(Cursor cursor) 
	        {
	        	// Reads column 0 as id and column 1 as name for each row; an empty cursor gives an
	        	// empty list, never null.
	        	List<Mokhatab> mokhatabha=new ArrayList<Mokhatab>();
	        	if(cursor.getCount() > 0)
	        	{
	        		// The cursor starts before the first row, so moveToNext visits every row
	        		// including the first.
	        		while (cursor.moveToNext()) 
					{
						Mokhatab mokhatab = new Mokhatab();
						mokhatab.setId(cursor.getString(0));
				        mokhatab.setName(cursor.getString(1));
					    mokhatabha.add(mokhatab);
					}
	        		return mokhatabha;
	        	}
	        	else
	            {
	        		return mokhatabha;
	            }
	    	}
	        
	        public List<Mokhatab> getSubject_aya(long codesubject,String tabale) 
	        {
	            // The code is joined straight into the selection, so it is compared as a number
	            // against code_subject.
	            Cursor cursor =  db.query(tabale, strsubject_a, KEY_CodeSubject +"="+ codesubject, null, null, null, null);
	            List<Mokhatab> mokhatabha=cursorToListSubject_aya(cursor);
	            cursor.close();
	    		return mokhatabha;
	        }
	        
	        
	        /**
	         * Expects the strsubject_a order: radif, code_subject, sura, aya.
	         */
	        private List<Mokhatab> cursorToListSubject_aya(Cursor cursor) 
	        {
	        	List<Mokhatab> mokhatabha=new ArrayList<Mokhatab>();
	        	if(cursor.getCount() > 0)
	        	{
	        		while (cursor.moveToNext()) 
					{
						Mokhatab mokhatab = new Mokhatab();
						mokhatab.setId(cursor.getString(0));
						mokhatab.setCodesubject(cursor.getString(1));
				        mokhatab.setSura(cursor.getString(2));
				        mokhatab.setAya(cursor.getString(3));
					    mokhatabha.add(mokhatab);
					}
	        		return mokhatabha;
	        	}
	        	else
	            {
	        		return mokhatabha;
	            }
	    	}

	      //-----Return the rows of one aya of a sura
	        public List<Mokhatab> getAya(int sura,int aya,String tabale) 
	        {
	            // Both numbers go straight into the selection; sura 2, aya 255 gives "sura = 2 AND
	            // aya = 255", and every matching row is returned.
	            Cursor cursor =  db.query(tabale, stra, KEY_SURA + " = "+ sura + " AND " + KEY_AYA + " = " + aya, null, null, null, null);
	            List<Mokhatab> mokhatabha=cursorToListAya(cursor);
	            cursor.close();
	    		return mokhatabha;
	        }
	        
	        
	        private List<Mokhatab> cursorToListAya(Cursor cursor) 
	        {
	        	List<Mokhatab> mokhatabha=new ArrayList<Mokhatab>();
	        	if(cursor.getCount() > 0)
	        	{
	        		while (cursor.moveToNext()) 
					{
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
	        	else
	            {
	        		return mokhatabha;
	            }
	    	}
	        
	        
	        public List<Mokhatab> getsura(int num_sura,String tabale) 
	        {
	            // Selects by radif, so num_sura is matched against the row id, and each row found
	            // yields its radif, name and tarjome.
	            Cursor cursor =  db.query(tabale, strsura,KEY_ROWID+ "="+num_sura, null, null, null, null);
	            List<Mokhatab> mokhatabha=cursorToListsura(cursor);
	            cursor.close();
	    		return mokhatabha;
	        }
	        
	        
	        private List<Mokhatab> cursorToListsura(Cursor cursor) 
	        {
	        	List<Mokhatab> mokhatabha=new ArrayList<Mokhatab>();
	        	if(cursor.getCount() > 0)
	        	{
	        		while (cursor.moveToNext()) 
					{
						Mokhatab mokhatab = new Mokhatab();
						mokhatab.setId(cursor.getString(0));
					    mokhatab.setName(cursor.getString(1));
					    // This reads column "tarjome", which is not the "tarjomeh" column read
					    // into persian elsewhere.
					    mokhatab.setTarjome(cursor.getString(2));
					    mokhatabha.add(mokhatab);
					}
	        		return mokhatabha;
	        	}
	        	else
	            {
	        		return mokhatabha;
	            }
	    	}
			
	        
	        public int count_subject(int code_subject)
	        {
	        	// Always counts in tbl_fav_subject, whatever table the other methods are given;
	        	// the code is compared as a quoted string.
	        	Cursor mCount = db.rawQuery("select count(*) from tbl_fav_subject where code_subject='"+code_subject+"'", null);
				// count(*) always returns exactly one row, so moveToFirst and getInt(0) give 0
				// when nothing matches.
				mCount.moveToFirst();
				int count= mCount.getInt(0);
				mCount.close();
				return count;
	        }
	        
	        public boolean deleteAyeSubject(int code,int surah,int aye,String tabale) {
	            // A row is removed only when code, sura and aya all match; true if any row was
	            // removed.
	            return db.delete(tabale,KEY_CodeSubject + " = " + code + " AND " + KEY_SURA + " = " + surah + " AND " + KEY_AYA + " = " + aye, null) > 0;
	        }
}
