/*
 * Adapts a list of Mokhatab entries into list rows, each showing the name looked up for the
 * entry's sura together with its aya. Rows alternate between two layouts by position parity, and
 * each layout has its own holder class so a recycled view is reused only for a row of the same
 * parity. The font index and text size passed to the constructor apply to every row: the font is
 * set once when a row's view is inflated, and the size on every bind. Each bind opens a database
 * adapter, reads the sura row by number from the quran_sura table, and closes the adapter before
 * the text is set.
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

/**
 * getView reads rows straight from the mokhatabha field by position rather than through getItem,
 * and each element must carry a sura number string and an aya value.
 */
public class MokhatabAdapter_Fav extends ArrayAdapter<Mokhatab> {

	private final Activity activity;
	List<Mokhatab> mokhatabha;
	/**
	 * siz_onvan is the text size in scaled pixels, applied on each bind; fon_onvan selects one of
	 * thirteen asset fonts, 0 to 12, and any other value leaves the layout's own typeface.
	 */
	int siz_onvan , fon_onvan;
	/**
	 * NameSura and db hold only the result and adapter of the latest bind; every getView call
	 * overwrites them, and they carry nothing between rows.
	 */
	List<Mokhatab> NameSura;
	DBAdapter db;

	/**
	 * Stores the list and display settings only; all database reads happen later, in getView.
	 */
	public MokhatabAdapter_Fav(Activity context, List<Mokhatab> mokhatabha, int size_onvan, int font_onvan) {
		super(context, android.R.id.content, mokhatabha);
		this.activity = context;
		this.mokhatabha = mokhatabha;
		this.siz_onvan = size_onvan;
		this.fon_onvan = font_onvan;

	}

	@SuppressWarnings("deprecation")
	public View getView(final int position, View view, final ViewGroup parent) {
		// Even positions use item_fav_one and odd ones use item_fav_two; for example, position 3
		// gives 3 % 2 = 1 and takes the second branch.
		if (position % 2 == 0) {
			// A recycled view is reused only if its tag is a ViewHolder; a null view, or one
			// tagged with ViewHolder_two from an odd row, is replaced by a fresh inflation, so a
			// row never keeps the other layout.
			if (view == null || !(view.getTag() instanceof ViewHolder)) {
				LayoutInflater inflater = activity.getLayoutInflater();
				view = inflater.inflate(R.layout.item_fav_one, null);

				final ViewHolder holder = new ViewHolder();
				holder.txt_farsi = (TextView) view.findViewById(R.id.txt_farsi);


				// The typeface is chosen only at inflation, so a reused view keeps the font it was
				// built with and shows a new font only once it is inflated again.
				switch (fon_onvan) {
					case 0 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BBADR_0.TTF"));
						break;
					case 1 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BBADRBD_0.TTF"));
						break;
					case 2 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BDAVAT.TTF"));
						break;
					case 3 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BKOODKBD.TTF"));
						break;
					case 4 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BLOTUSBD_0.TTF"));
						break;
					case 5 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BMITRA.TTF"));
						break;
					case 6 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BMITRABD.TTF"));
						break;
					case 7 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BNazanin.ttf"));
						break;
					case 8 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BNAZNNBD.TTF"));
						break;
					case 9 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(  parent.getContext().getAssets(),"fonts/BROYA.TTF"));
						break;
					case 10 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BROYABD.TTF"));
						break;
					case 11 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BYEKANp.TTF"));
						break;
					case 12 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/MSHQ.TTF"));
						break;
				}

				// The tag caches the TextView lookup and also marks which layout the view holds,
				// and the instanceof check above depends on that.
				view.setTag(holder);
			}

			final ViewHolder holder = (ViewHolder) view.getTag();
			// The list is indexed directly, so position must be below mokhatabha.size().
			final Mokhatab mokhatab = mokhatabha.get(position);

			db = new DBAdapter(getContext());
			db.open();
			// getSura must hold a decimal integer string, or parseInt throws
			// NumberFormatException. A new DBAdapter is opened on every call and closed once the
			// name is read.
			NameSura = db.getAllNote(Integer.parseInt(mokhatab.getSura()) , "quran_sura");
			db.close();
			// getAllNote must return at least one row for the sura; an empty list makes get(0)
			// throw IndexOutOfBoundsException.
			Mokhatab mokhatabss = NameSura.get(0);

			// The label joins the looked-up name with the entry's own aya value, so with name N
			// and aya 5 it reads the sura word, N, a colon, then the aya word and 5.
			holder.txt_farsi.setText("سوره " + mokhatabss.getName() + " : " + "آیه "+ mokhatab.getAya() );
			// Unlike the typeface, the size is reapplied on every bind, so a reused view always
			// shows the current siz_onvan.
			holder.txt_farsi.setTextSize(siz_onvan);
			}else{
			// Mirrors the even branch for odd positions, using item_fav_two and ViewHolder_two;
			// the same tag test keeps views from even rows out of odd rows.
			if (view == null || !(view.getTag() instanceof ViewHolder_two)) {
				LayoutInflater inflater = activity.getLayoutInflater();
				view = inflater.inflate(R.layout.item_fav_two, null);

				final ViewHolder_two holder = new ViewHolder_two();
				holder.txt_farsi = (TextView) view.findViewById(R.id.txt_farsi);


				switch (fon_onvan) {
					case 0 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BBADR_0.TTF"));
						break;
					case 1 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BBADRBD_0.TTF"));
						break;
					case 2 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BDAVAT.TTF"));
						break;
					case 3 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BKOODKBD.TTF"));
						break;
					case 4 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BLOTUSBD_0.TTF"));
						break;
					case 5 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BMITRA.TTF"));
						break;
					case 6 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BMITRABD.TTF"));
						break;
					case 7 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BNazanin.ttf"));
						break;
					case 8 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BNAZNNBD.TTF"));
						break;
					case 9 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BROYA.TTF"));
						break;
					case 10 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BROYABD.TTF"));
						break;
					case 11 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/BYEKANp.TTF"));
						break;
					case 12 : holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"fonts/MSHQ.TTF"));
						break;
				}
				view.setTag(holder);
			}

			final ViewHolder_two holder = (ViewHolder_two) view.getTag();
			final Mokhatab mokhatab = mokhatabha.get(position);

			// Uses the same per-bind open, lookup and close as the even branch, and the sura
			// string must parse as a decimal integer here too.
			db = new DBAdapter(getContext());
			db.open();
			NameSura = db.getAllNote(Integer.parseInt(mokhatab.getSura()) , "quran_sura");
			db.close();
			Mokhatab mokhatabss = NameSura.get(0);

			holder.txt_farsi.setText("سوره " + mokhatabss.getName() + " : " + "آیه "+ mokhatab.getAya() );
			holder.txt_farsi.setTextSize(siz_onvan);
		}
		return view;
	}

	/**
	 * The two holder classes have the same field, and their distinct types let the tag's class
	 * tell the two layouts apart.
	 */
	static class ViewHolder {
		TextView txt_farsi;
	}

	static class ViewHolder_two {
		TextView txt_farsi;
	}
}
