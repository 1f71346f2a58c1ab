/*
 * Adapts a list of Mokhatab search results into rows that show each aya's Arabic text beside a
 * label of sura name and aya number. Rows alternate by position parity between item_search_one and
 * item_search_two, and each is tagged with its own holder type so a recycled view serves only rows
 * of the same parity. On each bind a new database adapter is opened, the Arabic text is fetched
 * from quran_text by sura and aya, the sura name is fetched from quran_sura by sura, and the
 * adapter is then closed. Fonts are applied when a row is inflated, while the Arabic text size is
 * applied on every bind.
 */
package com.drasalin.show_surh;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drasalin.R;

import java.util.List;

public class MokhatabAdapter_Search extends ArrayAdapter<Mokhatab> {

	private final Activity activity;
	List<Mokhatab> mokhatabha;
	/**
	 * fnt_ayah picks one of twelve asset fonts, 0 to 11, for the Arabic text, and any other value
	 * leaves the layout's typeface; siz_arabic is applied as a text size in scaled pixels.
	 */
	int show_hide, siz_farsi, siz_arabic, fnt_ayah, fnt_tarjomeh;
	/**
	 * mokhatabs, db and NameSura are scratch fields overwritten during each bind, and they hold
	 * only the latest lookup.
	 */
	Mokhatab mokhatabs;
	DBAdapter db;
	List<Mokhatab> NameSura;

	/**
	 * The parameters are ordered with the Arabic size before the Farsi size, which is the reverse
	 * of the field names' order, so callers must pass them in that order.
	 */
	public MokhatabAdapter_Search(Activity context, List<Mokhatab> mokhatabha,
			int show_hide_farsi, int siz_arabi, int size_farsi, int font_ayah, int font_tarjomeh) {
		super(context, android.R.id.content, mokhatabha);
		this.activity = context;
		this.mokhatabha = mokhatabha;
		this.show_hide = show_hide_farsi;
		this.siz_arabic = siz_arabi;
		this.siz_farsi = size_farsi;
		this.fnt_ayah = font_ayah;
		this.fnt_tarjomeh = font_tarjomeh;

	}

	@SuppressWarnings("deprecation")
	public View getView(final int position, View view, final ViewGroup parent) {
		// Parity chooses the layout: position 0 uses item_search_one, position 1 uses
		// item_search_two, and so on alternately.
		if (position % 2 == 0) {
			// A null view, or a recycled one whose tag is a ViewHolder_two, is inflated afresh, so
			// an even row never reuses the odd-row layout.
			if (view == null || !(view.getTag() instanceof ViewHolder)) {
				LayoutInflater inflater = activity.getLayoutInflater();
				view = inflater.inflate(R.layout.item_search_one, null);

				final ViewHolder holder = new ViewHolder();
				holder.txt_name = (TextView) view.findViewById(R.id.txt_name);

				holder.txt_num = (TextView) view.findViewById(R.id.text_num);

				switch (fnt_ayah) {
					case 0 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/msuighur.ttf"));
						break;
					case 1 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/Arabic_Transparent_Bold.ttf"));
						break;
					case 2 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/Arabic_Transparent_Regular.ttf"));
						break;
					case 3 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/sakkal_majalla.ttf"));
						break;
					case 4 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/me_quran.TTF"));
						break;
					case 5 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/tradbdo_1.ttf"));
						break;
					case 6 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/trado_1.ttf"));
						break;
					case 7 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));
						break;
					case 8 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/UTHMANTN1_VER10_0.ttf"));
						break;
					case 9 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/UTHMANTN1B_VER10_0.ttf"));
						break;
					case 10 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/MSHQ.TTF"));
						break;
					case 11 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/roboto.regular.ttf"));
						break;
				}

				// The number label always gets the same bold asset font, whatever fnt_ayah is.
				holder.txt_num.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BBADRBD_0.TTF"));



				// The holder's type in the tag records which layout this view holds, and the
				// instanceof test above reads it.
				view.setTag(holder);
			}


			final ViewHolder holder = (ViewHolder) view.getTag();


			// A new DBAdapter is opened on every bind and closed after the two lookups; the
			// instance in the field is replaced each time.
			db = new DBAdapter(getContext());
			db.open();

			// The entry's sura and aya strings must both be decimal integers, or parseInt throws
			// NumberFormatException.
			final Mokhatab mokhatab = mokhatabha.get(position);

			NameSura = db.getFavAya(Integer.parseInt(mokhatab.getSura()),Integer.parseInt(mokhatab.getAya())
					, "quran_text");

			// Only the first row of getFavAya's result is used, and an empty result throws
			// IndexOutOfBoundsException; the shown Arabic text comes from this row, not from the
			// search entry itself.
			mokhatabs = NameSura.get(0);
			holder.txt_name.setText(mokhatabs.getArabic());
			holder.txt_name.setTextSize(siz_arabic);



			// The aya is taken from the search entry itself, not from the looked-up row, before
			// NameSura is replaced.
			String aya = mokhatab.getAya();

			// The second query reuses the adapter opened above, which is closed only after both
			// queries have run.
			NameSura = db.getAllNote(Integer.parseInt(mokhatab.getSura()) , "quran_sura");
			db.close();
			mokhatabs = NameSura.get(0);
			// For sura name N and aya 7 the label reads "N : 7", and unlike the Arabic text its
			// size is left as the layout sets it.
			holder.txt_num.setText(mokhatabs.getName() + " : " + aya);
		}else{
			// Mirrors the even branch for odd positions with item_search_two and ViewHolder_two,
			// and the same tag test keeps even-row views out.
			if (view == null || !(view.getTag() instanceof ViewHolder_two)) {
				LayoutInflater inflater = activity.getLayoutInflater();
				view = inflater.inflate(R.layout.item_search_two, null);

				final ViewHolder_two holder = new ViewHolder_two();
				holder.txt_name = (TextView) view.findViewById(R.id.txt_name);

				holder.txt_num = (TextView) view.findViewById(R.id.text_num);

				switch (fnt_ayah) {
					case 0 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/msuighur.ttf"));
						break;
					case 1 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/Arabic_Transparent_Bold.ttf"));
						break;
					case 2 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/Arabic_Transparent_Regular.ttf"));
						break;
					case 3 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/sakkal_majalla.ttf"));
						break;
					case 4 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/me_quran.TTF"));
						break;
					case 5 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/tradbdo_1.ttf"));
						break;
					case 6 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/trado_1.ttf"));
						break;
					case 7 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));
						break;
					case 8 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/UTHMANTN1_VER10_0.ttf"));
						break;
					case 9 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/UTHMANTN1B_VER10_0.ttf"));
						break;
					case 10 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/MSHQ.TTF"));
						break;
					case 11 : holder.txt_name.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/roboto.regular.ttf"));
						break;
				}

				holder.txt_num.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BBADRBD_0.TTF"));



				view.setTag(holder);
			}


			final ViewHolder_two holder = (ViewHolder_two) view.getTag();


			// Repeats the even branch's sequence: open, fetch the Arabic text by sura and aya,
			// fetch the sura name, then close.
			db = new DBAdapter(getContext());
			db.open();

			final Mokhatab mokhatab = mokhatabha.get(position);

			NameSura = db.getFavAya(Integer.parseInt(mokhatab.getSura()),Integer.parseInt(mokhatab.getAya())
					, "quran_text");

			mokhatabs = NameSura.get(0);
			holder.txt_name.setText(mokhatabs.getArabic());
			holder.txt_name.setTextSize(siz_arabic);



			String aya = mokhatab.getAya();

			NameSura = db.getAllNote(Integer.parseInt(mokhatab.getSura()) , "quran_sura");
			db.close();
			mokhatabs = NameSura.get(0);
			holder.txt_num.setText(mokhatabs.getName() + " : " + aya);
		}
		return view;
	}

	/**
	 * Both holders have the same two fields, and their separate types let the tag identify the
	 * layout.
	 */
	static class ViewHolder {
		TextView txt_name, txt_num;
	}

	static class ViewHolder_two {
		TextView txt_name, txt_num;
	}
}
