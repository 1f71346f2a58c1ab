/*
 * Holds one row's text fields as strings and lets them pass between Android components as a
 * Parcelable. DBAdapter's cursorToList fills radif, name, tarjome and num through the setters,
 * while arabic, persian and comment are filled only by their setters or from a parcel.
 * writeToParcel writes all seven fields and the Parcel constructor reads them back in the same
 * order, so adding or reordering a field means changing both together.
 */
package com.drasalin.xml.db;

import android.os.Parcel;
import android.os.Parcelable;

public class Mokhatab implements Parcelable {
	
	private String radif;

	 private String name;

	 private String tarjome;

	 private String num;

	// KEY_ARABIC, KEY_PERSIAN, KEY_COMMENT 
		private String arabic;

		private String persian;

		private String comment;

	public Mokhatab() {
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

	/**
	 * The id accessors read and write the radif field.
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

	// getters and setters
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
		// Shows arabic with num in parentheses on the next line; arabic "X" and num "5" give
		// "X\n(5)".
		return arabic
				+"\n("+num+")";
		 
	}
	
	

/**
 * PARCEL PART Parcelable.Creator<T>
 */
public static final Parcelable.Creator<Mokhatab> CREATOR = new Parcelable.Creator<Mokhatab>() {
	// Rebuilds the object through the Parcel constructor below.
	public Mokhatab  createFromParcel(Parcel in) {
		return new Mokhatab(in); 
	}

	public Mokhatab[] newArray(int size) {
		// Returns an array of the given size with every slot null.
		return new Mokhatab[size];
	}
	 
};

/**
 * Reads the seven strings in exactly the order writeToParcel writes them; a mismatch would put
 * values into the wrong fields.
 */
public Mokhatab(Parcel in) {
	 radif=in.readString();
	 name=in.readString();
	 tarjome=in.readString();
	 num=in.readString();
	 
	 arabic=in.readString();
	 persian=in.readString();
	 comment=in.readString();
	 

}

// After implementing the `Parcelable` interface, we need to override
// `describeContents()`
public int describeContents() {
 // Zero signals that the parcel carries no file descriptors.
 return 0; 
}

// Finally, we define `writeToParcel` which actually serializes a Mokhatab object into a Parcel
public void writeToParcel(Parcel dest, int flags) {
	 dest.writeString(radif); 
	 dest.writeString(name); 
	 dest.writeString(tarjome); 
	 dest.writeString(num); 
	 
	 dest.writeString(arabic); 
	 dest.writeString(persian); 
	 dest.writeString(comment); 
	 
}


}
