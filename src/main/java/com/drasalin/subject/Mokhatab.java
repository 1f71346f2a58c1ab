/*
 * Holds one database row for any of the adapter's queries, from a whole aya with its translation
 * and comment to a subject name or a sura title. Each query fills only the fields its columns
 * provide and leaves the rest null. Instances can travel in Intents or Bundles as a Parcelable:
 * writeToParcel and the Parcel constructor handle the same eleven strings in the same order.
 */
package com.drasalin.subject;

import android.os.Parcel;
import android.os.Parcelable;

public class Mokhatab implements Parcelable{

	private String radif;
	private String sura;
	private String aya;
	private String num;
	private String arabic;
	private String persian;
	private String comment;
	private String note;
	private String name;
	private String tarjome;
	/**
	 * Subject code, set through setCodesubject and read through getCodeSubject.
	 */
	private String code_s;
	
	public Mokhatab() {
		
	}
	public String getCodeSubject() {
		return code_s;
	}
	public void setCodesubject(String codeSubject) {
		this.code_s = codeSubject;
	}
	
	public String getTarjome() {
		return tarjome;
	}
	public void setTarjome(String tarjome) {
		this.tarjome = tarjome;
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
	 * The id getter and setter use radif.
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
		// With arabic "x" and num "3" this gives "x", a line break, then "(3)"; a null num prints
		// as "(null)".
		return arabic + "\n" + "(" + num + ")";
	}
	/**
	 * Must read in exactly the order writeToParcel writes, since a Parcel carries no field names;
	 * null strings come back as null.
	 */
	public Mokhatab(Parcel in) {
		radif = in.readString();
		sura = in.readString();
		aya = in.readString();
		num = in.readString();
		arabic = in.readString();
		persian = in.readString();
		comment = in.readString();
		note=in.readString();
		name=in.readString();
		tarjome=in.readString();
		code_s=in.readString();
	}
	@Override
	public int describeContents() {
		// 0 because only strings are written, no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(radif);
		dest.writeString(sura);
		dest.writeString(aya);
		dest.writeString(num);
		dest.writeString(arabic);
		dest.writeString(persian);
		dest.writeString(comment);
		dest.writeString(note);
		dest.writeString(name);
		dest.writeString(tarjome);
		dest.writeString(code_s);
	}

	/**
	 * Parcelable needs this static field to rebuild instances; createFromParcel hands off to the
	 * Parcel constructor.
	 */
	public static final Creator<Mokhatab> CREATOR = new Creator<Mokhatab>() {
		@Override
		public Mokhatab createFromParcel(Parcel source) {
			return new Mokhatab(source);
		}
		@Override
		public Mokhatab[] newArray(int size) {
			return new Mokhatab[size];
		}
	};
}
