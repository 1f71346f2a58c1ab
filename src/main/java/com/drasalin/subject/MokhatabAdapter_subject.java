/*
 * An ArrayAdapter that shows a list of Mokhatab items as rows. Each row shows the item's name,
 * shortened if long, and a number read from DBAdapter.count_subject using the item's id. A row is
 * inflated from item_subject only when no recycled view is passed in. At that point its two
 * TextViews are cached in a ViewHolder kept as the row's tag, and their typeface is picked from
 * the font index given to the constructor. The name text and text size are applied on every bind.
 */
package com.drasalin.subject;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drasalin.R;

import java.util.List;

public class MokhatabAdapter_subject extends ArrayAdapter<Mokhatab> {
	/**
	 * Caches the row's two TextViews so a recycled row is rebound without calling findViewById
	 * again.
	 */
	static class ViewHolder {
		TextView txt_name;
		TextView txt_num;
	}

	List<Mokhatab> mokhatabha;
	/**
	 * Holds the displayed name of the row bound most recently and is overwritten on every getView
	 * call.
	 */
	String userName;
	private final Activity activity;
	/**
	 * siz_onvan is the name's text size, applied on each bind. fon_onvan picks one of the font
	 * assets numbered 0 to 12 when a row is first inflated.
	 */
	int siz_onvan, fon_onvan;
	/**
	 * Reassigned on every bind instead of being kept open between rows.
	 */
	DBAdapter db;

	public MokhatabAdapter_subject(Activity context, List<Mokhatab> mokhatabha,
			int size_onvan, int font_onvan) {
		// getView is overridden and inflates its own layout, so ArrayAdapter's default view
		// creation from this resource id is never reached.
		super(context, android.R.id.content, mokhatabha);
		activity = context;
		this.mokhatabha = mokhatabha;
		this.siz_onvan = size_onvan;
		this.fon_onvan = font_onvan;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// Fonts are loaded only for newly inflated rows. A recycled row keeps the typeface it got
		// when it was created.
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();

			rowView = inflater.inflate(R.layout.item_subject, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txt_num = (TextView) rowView.findViewById(R.id.Text_num);
			viewHolder.txt_name = (TextView) rowView.findViewById(R.id.txt_name);
			// Each index applies one font asset to both fields. Any value outside 0 to 12 matches
			// no case and leaves the layout's default typeface.
			switch (fon_onvan) {
			case 0:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
				break;
			case 1:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
				break;
			case 2:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
				break;
			case 3:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
				break;
			case 4:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
				break;
			case 5:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
				break;
			case 6:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
				break;
			case 7:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.TTF"));
				break;
			case 8:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
				break;
			case 9:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
				break;
			case 10:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
				break;
			case 11:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKANp.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF"));
				break;
			case 12:
				viewHolder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
				viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
				break;
				
			}

			// Without this tag, the getTag cast below would return null and binding would fail for
			// fresh and recycled rows alike.
			rowView.setTag(viewHolder);
		}

		ViewHolder holder = (ViewHolder) rowView.getTag();
		Mokhatab mokhatab = mokhatabha.get(position);
		// A name of 35 characters or more is cut to its first 33 characters plus "...", so a
		// 40-character name shows 36 characters, while a 34-character name is shown whole.
		if (mokhatab.getName().length() >= 35)
			userName = mokhatab.getName().substring(0, 33) + "...";
		else
			userName = mokhatab.getName();
		holder.txt_name.setText(userName);
		// A new DBAdapter is created and opened each time a row is bound, and closed once the
		// count is read.
		db = new DBAdapter(this.getContext());
		db.open();
		// The id is held as a string and must parse as an int, or parseInt throws
		// NumberFormatException and the row is not bound.
		int count=db.count_subject(Integer.parseInt(mokhatab.getId()));
		db.close();
		holder.txt_num.setText(String.valueOf(count));
		// Setting the size on every bind means recycled rows also get it. The single-argument
		// setTextSize treats the value as scaled pixels.
		holder.txt_name.setTextSize(siz_onvan);
		return rowView;
	}
}
