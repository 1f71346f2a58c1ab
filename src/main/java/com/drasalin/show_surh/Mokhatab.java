/*
 * Holds one row read by DBAdapter. Each cursor mapper fills only the fields it selects, so the
 * others stay null; for example, favourites carry just radif, sura and aya. Sura and aya numbers
 * are kept as strings and parsed by callers. Being Parcelable, an instance can travel inside
 * Intents. The Parcel constructor must read its eleven strings in exactly the order writeToParcel
 * writes them, so any field added or reordered must be changed in both places.
 */
package com.drasalin.show_surh;

import android.os.Parcel;
import android.os.Parcelable;

public class Mokhatab implements Parcelable {

	private String radif;
	private String num;
	private String arabic;
	private String persian;
	private String comment;
	private String name;
	private String note;
	private String sura;
	private String aya;
	private String tarjome;
	private String code_s;
	
	public Mokhatab() {}


	
	public String getCodeSubject() {
		return code_s;
	}

	/**
	 * The name differs in case from getCodeSubject; both use the code_s field.
	 */
	public void setCodesubject(String codeSubject) {
		this.code_s = codeSubject;
	}
	
	public String getTarjome() {
		return tarjome;
	}

	public void setTarjome(String tarjomeh) {
		this.tarjome = tarjomeh;
	}	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}	
	
	public String getAya() {
		return aya;
	}

	public void setAya(String aya) {
		this.aya = aya;
	}	

	public String getSura() {
		return sura;
	}

	public void setSura(String sura) {
		this.sura = sura;
	}	
	
	/**
	 * The id is the row's radif value.
	 */
	public String getId() {
		return radif;
	}

	public void setId(String id) {
		this.radif = id;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getArabic() {
		return arabic;
	}

	public void setArabic(String arabic) {
		this.arabic = arabic;
	}

	public String getPersian() {
		return persian;
	}

	public void setPersian(String persian) {
		this.persian = persian;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}	
	
	@Override
	public String toString() {
		// Adapters that show items through toString get arabic and num; an item with arabic "X"
		// and num "3" shows "X" above "(3)". An unset field prints as "null".
		return arabic + "\n(" + num + ")";
	}	
	
	
	 public static final Creator<Mokhatab> CREATOR = new Creator<Mokhatab>()
	   {
	    @Override
	    public Mokhatab createFromParcel(Parcel source)
	    {
	     return new Mokhatab(source);
	    }
	 
	    @Override
	    public Mokhatab[] newArray(int size)
	    {
	     return new Mokhatab[size];
	    }
	   };

	   /**
	    * The read order is radif, sura, aya, num, arabic, persian, comment, note, name, tarjome,
	    * code_s, mirroring writeToParcel. Any mismatch would put values into the wrong fields.
	    */
	   public Mokhatab(Parcel in)
	   {
	    radif=in.readString();
	    sura=in.readString();
	    aya=in.readString();
	    num=in.readString();
	    arabic=in.readString();
	    persian=in.readString();
	    comment=in.readString();
	    note=in.readString();
	    name=in.readString();
	    tarjome=in.readString();
	    code_s=in.readString();
	   }
	 
	   @Override
	   public int describeContents()
	   {
	    // Returns 0 because only strings are written, with no file descriptors.
	    return 0;
	   }
	 
	   @Override
	   public void writeToParcel(Parcel dest, int flags)
	   {
		   // Null fields are written as null strings and read back as null, so partially filled
		   // instances survive the round trip.
		   dest.writeString( radif);
		    dest.writeString ( sura);
		    dest.writeString (aya);
		    dest.writeString( num);
		    dest.writeString(arabic);
		    dest.writeString (persian);
		    dest.writeString(comment);
		    dest.writeString(note);
		    dest.writeString (name);
		    dest.writeString (tarjome);
		    dest.writeString (code_s);	
	   }		
	
}
