/*
 * Binds a list of Mokhatab to rows of the R.layout.item layout, showing each entry's name, radif
 * and num in three TextViews set in a font loaded from the app's assets. getView inflates a row
 * only when the list view passes no recycled row, keeps that row's TextViews in a ViewHolder
 * stored as its tag, and on every call rewrites the three texts from the entry at the given
 * position.
 */
package com.drasalin.xml.db;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drasalin.R;

import java.util.List;

public class MyCustomArrayAdapter extends ArrayAdapter<Mokhatab> {
	private final Activity context;
    private final List<Mokhatab> mokhatabha;
    
	public MyCustomArrayAdapter(Activity context, List<Mokhatab> mokhatabha  ) {
		// The same list goes to super, which sizes the row count, so positions passed to getView
		// index this list.
		super ( context, R.layout.item, mokhatabha  );
       this.context = context;
       this.mokhatabha= mokhatabha ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
	    // reuse views
	    if (rowView == null) {
	    	
	      LayoutInflater inflater = context.getLayoutInflater();
	      rowView = inflater.inflate(R.layout.item, null);
	      
	      // configure view holder
	      ViewHolder viewHolder = new ViewHolder();
	      viewHolder.txt_radif = (TextView) rowView.findViewById(R.id.Text_radif);
	      viewHolder.txt_name = (TextView) rowView.findViewById(R.id.txt_name);
	      viewHolder.txt_num = (TextView) rowView.findViewById(R.id.Text_num);
	      
	      // The font is loaded from assets once per TextView on each new inflation, three loads
	      // per row; recycled rows keep it.
	      viewHolder.txt_name.setTypeface (Typeface.createFromAsset (parent.getContext ().getAssets (),"fonts/BBADRBD_0.TTF"));
	      viewHolder.txt_radif.setTypeface (Typeface.createFromAsset (parent.getContext ().getAssets (),"fonts/BBADRBD_0.TTF"));
	      viewHolder.txt_num.setTypeface (Typeface.createFromAsset (parent.getContext ().getAssets (),"fonts/BBADRBD_0.TTF"));
	      rowView.setTag(viewHolder);
	    }

	    // fill data
	    ViewHolder holder = (ViewHolder) rowView.getTag();
	    Mokhatab mokhatab =mokhatabha.get (position);
	    // Texts are set on every call because a recycled row still shows the previous entry's
	    // values.
	    holder.txt_name.setText (mokhatab.getName());
	    holder.txt_radif.setText (mokhatab.getId());
	    holder.txt_num.setText ( mokhatab.getNum());

	    return rowView;
	  }
	
	

	  static class ViewHolder {
		    protected TextView txt_radif,txt_name,txt_num;
		  }

}
