/*
 * Renders a list of Mokhatab items as rows whose layout alternates by position: even positions use
 * item_sura_one and odd positions use item_sura_two. Each row shows the item's Arabic text, its
 * Persian text (or an empty, zero-size field when hidden), and the value from getAya. The display
 * settings are captured once by the constructor: a show/hide flag, two text sizes and two font
 * indexes. getView reads them every time it builds or fills a row. Rows are recycled through a tag
 * holding cached TextViews, and the holder's class identifies which of the two layouts a recycled
 * view came from.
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

public class MokhatabAdapter extends ArrayAdapter<Mokhatab> {
	
	/**
	 * Used only to get the LayoutInflater when a row has to be built from scratch.
	 */
	private final Activity activity;
	/**
	 * The same list is handed to the base class, so its size drives the row count while getView
	 * reads items from it directly by position.
	 */
	List<Mokhatab> mokhatabha;
	/**
	 * show_hide is 0 to show the Persian text and any other value to hide it. siz_arabic and
	 * siz_farsi go straight to setTextSize. fnt_ayah is matched against 0–11 and fnt_tarjomeh
	 * against 0–12; any value outside those ranges leaves the layout's own typeface in place.
	 */
	int show_hide,siz_arabic,siz_farsi,fnt_ayah,fnt_tarjomeh;
	
	/**
	 * The parameter fa becomes show_hide, and the other arguments are stored in the field of
	 * matching meaning; none of them is validated here.
	 */
	public MokhatabAdapter(Activity activity, List<Mokhatab> mokhatabha, int fa, int size_arabi, int size_farsi, int font_ayah, int font_tarjomeh) {
		// Rows are produced entirely by the overridden getView, which inflates its own layouts, so
		// this resource argument plays no part in building them.
		super(activity, android.R.id.content, mokhatabha);
		this.activity = activity;
		this.mokhatabha = mokhatabha;
		this.show_hide = fa;
		this.siz_arabic = size_arabi;
		this.siz_farsi = size_farsi;
		this.fnt_ayah = font_ayah;
		this.fnt_tarjomeh = font_tarjomeh;
		
	}
	/**
	 * Caches the three TextViews of an even-position row so findViewById runs once per inflated
	 * view rather than on every bind.
	 */
	static class ViewHolder {
		TextView txt_name;
		TextView txt_farsi;
		TextView txt_num;

		}
	/**
	 * Has the same fields as ViewHolder, but being a separate class lets an instanceof check tell
	 * an odd-position row apart from an even-position one.
	 */
	static class ViewHolder_two {
		TextView txt_name;
		TextView txt_farsi;
		TextView txt_num;

		}

	/**
	 * Builds or reuses a row for the parity of position, sets its fonts only when the row is newly
	 * inflated, then binds the item's texts and sizes on every call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		 
		// Parity picks the layout, for example positions 0 and 2 get item_sura_one while position
		// 3 gets item_sura_two.
		if(position % 2 == 0)
		{	
		// The adapter reports a single view type, so the list can hand back a row built for the
		// other parity. Checking the tag's class makes such a row get reinflated instead of being
		// cast to the wrong holder.
		if(rowView == null || !(rowView.getTag() instanceof ViewHolder))
		{
		LayoutInflater inflater = activity.getLayoutInflater();
		
		// Inflated without a parent, so this layout is created fresh and tagged below before any
		// data is bound.
		rowView = inflater.inflate(R.layout.item_sura_one, null);
		// configura view holder
		ViewHolder viewHolder = new ViewHolder();
		
		// All three ids must exist in item_sura_one, or the matching holder field is null and the
		// later setTypeface or setText calls fail.
		viewHolder.txt_name   = (TextView) rowView.findViewById(R.id.txt_name);
		viewHolder.txt_farsi = (TextView) rowView.findViewById(R.id.txt_farsi);
		viewHolder.txt_num   = (TextView) rowView.findViewById(R.id.text_num);
		// The Arabic font is applied only here at creation, not on each bind. Because fnt_ayah
		// never changes after construction, a recycled row already carries the right face. Each
		// case loads its file again from assets for every newly inflated row.
		switch (fnt_ayah) {
        case 0:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/msuighur.ttf"));
            break;
        case 1:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/Arabic_Transparent_Bold.ttf"));
            break;
        case 2:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/Arabic_Transparent_Regular.ttf"));
           break;
        case 3:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/sakkal_majalla.ttf"));
            break;
        case 4:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/me_quran.TTF"));
            break;
        case 5:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/tradbdo_1.ttf"));
            break;
        case 6:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/trado_1.ttf"));
            break;
        case 7:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));
            break;
        case 8:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/UTHMANTN1_VER10_0.ttf"));
            break;
        case 9:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/UTHMANTN1B_VER10_0.ttf"));
            break;
        case 10:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
            break;
        case 11:
            viewHolder.txt_name.setTypeface(Typeface.createFromAsset(
            		parent.getContext().getAssets(), "fonts/roboto.regular.ttf"));
            break;
	}
		

	// One translation font index sets both the number field and the Persian field. Only case 0
	// uses two different files, one for each field; every other case loads the same file for both.
	switch(fnt_tarjomeh)
	{
		case 0:
			viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF"));
			viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
					parent.getContext().getAssets(), "fonts/BYEKANp.TTF"));
			
			break;	
	    case 1:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
	    	
	       break;
	    case 2:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
	    	
	       break;
	    case 3:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
	    	
	       break;
	    case 4:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
			
		break;
	    case 5:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
	       break;
	    case 6:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
			
		break;
	    case 7:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(
	    			parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
			
	    	break;
	    case 8:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
	    	
		break;
	    case 9:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
	    	
	       break;
	    case 10:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
			
		break;
	    case 11:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
	    	
	       break;
	    case 12:
	    	viewHolder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
	    	viewHolder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
	    	
		break;
	}

			// Let's keep all the needed info in the tag 
		rowView.setTag(viewHolder);
				}

		// fill data
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// The item is looked up by the position the list asked for, so the list must still hold at
		// least position + 1 items.
		Mokhatab mokhatab = mokhatabha.get(position);
		// The size is reapplied on every bind, so a recycled row cannot keep a stale size.
		holder.txt_name.setTextSize(siz_arabic);
		holder.txt_name.setText(mokhatab.getArabic());

		// With show_hide 0 the Persian text is shown at siz_farsi. With any other value, for
		// example 1, it is hidden.
		if (show_hide == 0){
		holder.txt_farsi.setTextSize(siz_farsi);
		holder.txt_farsi.setText(mokhatab.getPersian());
		}
		else {
			// Hiding is done by emptying the text and setting its size to 0 rather than changing
			// visibility. A later bind with show_hide 0 would therefore restore it just by setting
			// size and text again.
			holder.txt_farsi.setTextSize(0);
			holder.txt_farsi.setText("");
		}
		// The number field is refilled on each bind and is never hidden, whatever show_hide holds.
		holder.txt_num.setText(mokhatab.getAya());
		}
		else {
			
				// This is the odd-position counterpart of the even branch. A null view, or one
				// tagged with the even-row holder, gets a fresh item_sura_two row.
				if(rowView == null||!(rowView.getTag() instanceof ViewHolder_two))
				{
				LayoutInflater inflater = activity.getLayoutInflater();
				
				// Odd rows use a second layout, and the instanceof test above keeps them from
				// mixing with item_sura_one rows.
				rowView = inflater.inflate(R.layout.item_sura_two, null);
				// configura view holder
				ViewHolder_two viewHolder_two = new ViewHolder_two();

				// item_sura_two must declare the same three ids as item_sura_one, because both
				// holders look up txt_name, txt_farsi and text_num.
				viewHolder_two.txt_name   = (TextView) rowView.findViewById(R.id.txt_name);
				viewHolder_two.txt_farsi = (TextView) rowView.findViewById(R.id.txt_farsi);
				viewHolder_two.txt_num   = (TextView) rowView.findViewById(R.id.text_num);
				
				
				
				// This is the same index-to-file table as the even branch. Adding or changing a
				// font means editing both switches identically, or even and odd rows will render
				// differently.
				switch (fnt_ayah) {
			          case 0:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/msuighur.ttf"));
			            break;
			          case 1:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/Arabic_Transparent_Bold.ttf"));
			            break;
			          case 2:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/Arabic_Transparent_Regular.ttf"));
			           break;
			          case 3:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/sakkal_majalla.ttf"));
			            break;
			          case 4:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/me_quran.TTF"));
			            break;
			          case 5:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/tradbdo_1.ttf"));
			            break;
			          case 6:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/trado_1.ttf"));
			            break;
			          case 7:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));
			            break;
			          case 8:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/UTHMANTN1_VER10_0.ttf"));
			            break;
			          case 9:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/UTHMANTN1B_VER10_0.ttf"));
			            break;
			          case 10:
			            viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
			            		parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
			            break;
				      case 11:
				          viewHolder_two.txt_name.setTypeface(Typeface.createFromAsset(
				          		parent.getContext().getAssets(), "fonts/roboto.regular.ttf"));
				          break;
			    }
				
				// This mirrors the even-row translation switch, including case 0's separate file
				// for the Persian field, so the two must be kept in step.
				switch(fnt_tarjomeh)
				{
					case 0:
						viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF"));
						viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKANp.TTF"));
						
					break;	
				    case 1:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF"));
				    	
				       break;
				    case 2:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF"));
					        break;
				    case 3:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF"));
					        break;
				    case 4:
					    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
					    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
							
					break;
				    case 5:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF"));
					        break;
				    case 6:
					    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
					    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF"));
							
					break;
				    case 7:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));
						
					break;
				    case 8:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));
						
					break;
				    case 9:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF"));
				    	
				       break;
				    case 10:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF"));
						
					break;
				    case 11:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
				    	
				       break;
				    case 12:
				    	viewHolder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
				    	viewHolder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF"));
						
					break;
				}
				
					// Let's keep all the needed info in the tag 
				rowView.setTag(viewHolder_two);
						}
						
				// fill data
		ViewHolder_two holder_two = (ViewHolder_two) rowView.getTag();
		// As in the even branch, the item is fetched by position, and getArabic, getPersian and
		// getAya supply the three field values.
		Mokhatab mokhatab = mokhatabha.get(position);
				holder_two.txt_name.setTextSize(siz_arabic);
				holder_two.txt_name.setText(mokhatab.getArabic());
				// The same show/hide rule as the even branch applies, so both parities hide or
				// show the Persian text together.
				if (show_hide == 0){
				holder_two.txt_farsi.setTextSize(siz_farsi);
				holder_two.txt_farsi.setText(mokhatab.getPersian());
				}
				else {
					holder_two.txt_farsi.setTextSize(0);
					holder_two.txt_farsi.setText("");
				}
				// The number is set last and does not depend on show_hide, the same as in the even
				// branch.
				holder_two.txt_num.setText(mokhatab.getAya());
		}
		// Returns either the recycled view, now rebound, or the newly inflated and tagged one,
		// whichever the parity branch produced.
		return rowView;
	}
	
}
