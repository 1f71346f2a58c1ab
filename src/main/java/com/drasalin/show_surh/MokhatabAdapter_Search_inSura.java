/*
 * Binds a list of Mokhatab search hits to list rows, but each row shows a verse fetched from the
 * database rather than the hit itself. The constructor stores the list and fixed display settings:
 * a translation show/hide flag, two text sizes and two font indices. getView picks one of two
 * holder types by row parity, and both inflate the same layout. Fonts are applied once, when a row
 * view is first created. On every bind, the row looks up the verse by the hit's sura and aya
 * numbers through DBAdapter and then fills the verse, translation and number views.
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
 * Extends ArrayAdapter, so the row count and the item for each position come from the list given
 * to the constructor; only row building is customized.
 */
public class MokhatabAdapter_Search_inSura extends ArrayAdapter<Mokhatab> {

	/**
	 * Used only for its LayoutInflater when a row view has to be created.
	 */
	private final Activity activity;
	/**
	 * mokhatabha is the backing list indexed by position. NameSura holds only the result of the
	 * latest lookup and is overwritten on every bind.
	 */
	List<Mokhatab> mokhatabha,NameSura;
	DBAdapter db;
	
	
	/**
	 * show_hide 0 shows the translation and any other value hides it. Both sizes go straight to
	 * setTextSize, which reads an int as scaled pixels.
	 */
	int siz_arabic,siz_farsi,show_hide;
	/**
	 * An index from 0 to 11 selects the verse font; any other value leaves the layout's default
	 * typeface.
	 */
	int fnt_ayah;
	/**
	 * An index from 0 to 12 selects the font for the translation and number views; out-of-range
	 * values leave the defaults.
	 */
	int fnt_tarjomeh;
	
	
	
	public MokhatabAdapter_Search_inSura(Activity activity, List<Mokhatab> mokhatabha,int show_hide, int size_arabi, int size_farsi, int fnt_ayah,int fnt_tarjomeh) {
		// The resource id passed here is never inflated by ArrayAdapter, because getView below
		// builds every row itself.
		super(activity,android.R.id.content,mokhatabha);

		this.activity = activity;
		this.mokhatabha = mokhatabha;
		
		this.show_hide=show_hide;
		this.siz_arabic=size_arabi;
		this.siz_farsi=size_farsi;
		

		this.fnt_ayah=fnt_ayah;
		this.fnt_tarjomeh=fnt_tarjomeh;
	}

	
	
	/**
	 * Caches the three TextViews of an even row so findViewById runs once per created view; it
	 * travels with the view as its tag.
	 */
	static class ViewHolder {
		
		
		

        TextView txt_name, txt_farsi,txt_num;
	}

	/**
	 * Same fields as ViewHolder, but a separate type, so the tag check can tell which parity built
	 * a recycled view.
	 */
	static class ViewHolder_two {
		
		
		

        TextView txt_name, txt_farsi,txt_num;
	}

	 

	/**
	 * Reuses or creates a row view, then does a synchronous database lookup for the verse, so each
	 * bind costs a query on the thread that lays out the list.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {

	
					
		   // Parity decides the holder type: position 4 gives 4 % 2 == 0 and takes this branch,
		   // while position 3 gives 1 and takes the else branch.
		   if ( position % 2 == 0){
		    ViewHolder holder; 
		    
	        // A recycled view is reused only if its tag is an even-row holder; a view built for an
	        // odd row fails the instanceof test and a fresh one is inflated.
	        if (view==null||!(view.getTag() instanceof ViewHolder)) {             
	   
	            LayoutInflater inflater = activity.getLayoutInflater();
	            
	            view = inflater.inflate(R.layout.item_sura_one, null);

	          	holder = new ViewHolder();
	          
	           
	            holder.txt_name=(TextView)view.findViewById(R.id.txt_name);
	       		holder.txt_farsi=(TextView)view.findViewById(R.id.txt_farsi);
	       		holder.txt_num =(TextView)view.findViewById(R.id.text_num);
	    	
	    	 
	   
	    	// Typefaces are loaded only when a view is created; reused views keep them, which is
	    	// valid because the font fields are never reassigned in this class. For example,
	    	// fnt_ayah 4 loads fonts/me_quran.TTF into the verse view.
	    	switch(fnt_ayah){
			case 0 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/msuighur.ttf")); break;
			case 1 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Bold.ttf")); break;
			case 2 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Regular.ttf")); break;
			case 3 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/sakkal_majalla.ttf")); break;
			case 4 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/me_quran.TTF"));  break;
			case 5 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/tradbdo_1.ttf")); break;
			case 6 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/trado_1.ttf")); break;
			case 7 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));  break;
			case 8 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1_VER10_0.ttf")); break;
			case 9 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1B_VER10_0.ttf")); break;
			case 10 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF")); break;
			case 11 : holder.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/roboto.regular.ttf")); break;
			}
	    	
	    	// In case 0 the number and translation views get different files; in cases 1 to 12
	    	// they share one file.
	    	switch(fnt_tarjomeh){
			case 0 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKANp.TTF")); 
			break;
			case 1 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF")); 
			break;
			case 2 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF")); 
			break;
			case 3 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF")); 
			break;
			case 4 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF")); 
			break;
			case 5 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF")); 
			break;
			case 6 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF")); 
			break;
			case 7 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));  
			break;
			case 8 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));  
			break;
			case 9 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF")); 
			break;
			case 10 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF")); 
			break;
			case 11 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF")); 
			break;
			case 12 : holder.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF")); 
			holder.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF")); 
			break;
			}
	    	
	    	
          // Storing the holder here is what lets the instanceof check above recognize this view
          // when it comes back for reuse.
          view.setTag(holder);
          
	        } else {
	        
	        	holder = (ViewHolder) view.getTag();
	        }                		

	        // The hit contributes only its sura and aya strings; parseInt throws
	        // NumberFormatException unless both are decimal integers.
	        final Mokhatab mokhatab = mokhatabha.get(position);
	        
	        
	         // A new DBAdapter is created and opened on every bind, and closed after the lookup.
	         // Each reference replaces the one held in the field before it.
	         db = new DBAdapter(getContext());
     		db.open();
     		
     		// The verse text, translation and number shown come from this lookup, not from the hit
     		// object.
     		NameSura = db.getFavAya(Integer.parseInt(mokhatab.getSura()),Integer.parseInt(mokhatab.getAya()),"quran_text");
     		db.close();
     		
     		// Only the first returned row is used; an empty result makes get(0) throw
     		// IndexOutOfBoundsException.
     		Mokhatab mo = NameSura.get(0);
	        
	        
	      
	        
	      
	        // Size and text are set on every bind because a reused view still carries the previous
	        // row's values.
	        holder.txt_name.setTextSize(siz_arabic);
	        holder.txt_name.setText(mo.getArabic());
	        

	        // Both branches set size and text, so a recycled view never keeps a translation from
	        // an earlier row.
	        if(show_hide==0){ // ترجمه نمایش داده شود
	            
	            holder.txt_farsi.setTextSize(siz_farsi);
	            holder.txt_farsi.setText(mo.getPersian());
	        
	            
	        }
	        
	        else {  // ترجمه نمایش داده نشود 
	        	
	            // Size 0 together with empty text makes the translation take no visible space,
	            // while the view stays in the layout.
	            holder.txt_farsi.setTextSize(0);
	            holder.txt_farsi.setText("");
	        }
	        
	       
	    
	        // The number shown is the aya of the looked-up row.
	        holder.txt_num.setText(mo.getAya());
	        
	        
		
	   
	}
	

	else{
		 // Odd rows repeat the even-row logic step for step with ViewHolder_two, so any change to
		 // one branch must be mirrored in the other.
		 ViewHolder_two holder_two; 
		    
	        // Rejects views tagged with the even-row holder, so a view is reused only by rows of
	        // the same parity.
	        if (view==null||!(view.getTag() instanceof ViewHolder_two)) {             
	   
	            LayoutInflater inflater = activity.getLayoutInflater();
	            
	            // This is the same layout as the even branch; only the holder type differs between
	            // the two parities.
	            view = inflater.inflate(R.layout.item_sura_one, null);

	          	holder_two = new ViewHolder_two();
	          
	           
	            holder_two.txt_name=(TextView)view.findViewById(R.id.txt_name);
	       		holder_two.txt_farsi=(TextView)view.findViewById(R.id.txt_farsi);
	       		holder_two.txt_num =(TextView)view.findViewById(R.id.text_num);
	    	
	    	 
	   
	    	// Same font table as the even branch; indices outside 0 to 11 leave the default
	    	// typeface.
	    	switch(fnt_ayah){
			case 0 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/msuighur.ttf")); break;
			case 1 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Bold.ttf")); break;
			case 2 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/Arabic_Transparent_Regular.ttf")); break;
			case 3 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/sakkal_majalla.ttf")); break;
			case 4 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/me_quran.TTF"));  break;
			case 5 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/tradbdo_1.ttf")); break;
			case 6 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/trado_1.ttf")); break;
			case 7 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/KFGQPC_UTHMANIC_SCRIPT_HAFS.ttf"));  break;
			case 8 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1_VER10_0.ttf")); break;
			case 9 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/UTHMANTN1B_VER10_0.ttf")); break;
			case 10 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF")); break;
			case 11 : holder_two.txt_name.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/roboto.regular.ttf")); break;
			}
	    	
	    	// Same translation font table as the even branch, including the split files in case 0.
	    	switch(fnt_tarjomeh){
			case 0 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKAN.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BYEKANp.TTF")); 
			break;
			case 1 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADRBD_0.TTF")); 
			break;
			case 2 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BDAVAT.TTF")); 
			break;
			case 3 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BKOODKBD.TTF")); 
			break;
			case 4 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF"));
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BLOTUSBD_0.TTF")); 
			break;
			case 5 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRA.TTF")); 
			break;
			case 6 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BMITRABD.TTF")); 
			break;
			case 7 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNazanin.ttf"));  
			break;
			case 8 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BNAZNNBD.TTF"));  
			break;
			case 9 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYA.TTF")); 
			break;
			case 10 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BROYABD.TTF")); 
			break;
			case 11 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF"));
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/BBADR_0.TTF")); 
			break;
			case 12 : holder_two.txt_num.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF")); 
			holder_two.txt_farsi.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/MSHQ.TTF")); 
			break;
			}
	    	
	    	
          // The tag marks this view as odd-built for later reuse checks.
          view.setTag(holder_two);
          
	        } else {
	        
	        	holder_two = (ViewHolder_two) view.getTag();
	        }                		

	        // The strings from the hit are parsed here under the same integer rule as the even
	        // branch.
	        final Mokhatab mokhatab = mokhatabha.get(position);
	        
	        
	         // Opening and closing around the single call keeps the connection from outliving this
	         // bind.
	         db = new DBAdapter(getContext());
     		db.open();
     		
     		NameSura = db.getFavAya(Integer.parseInt(mokhatab.getSura()),Integer.parseInt(mokhatab.getAya()),"quran_text");
     		db.close();
     		
     		// Here too, the lookup must return at least one row.
     		Mokhatab mo = NameSura.get(0);
	        
	        
	      
	        
	      
	        // Sizes are reapplied on each bind, as in the even branch, so they match the current
	        // settings.
	        holder_two.txt_name.setTextSize(siz_arabic);
	        holder_two.txt_name.setText(mo.getArabic());
	        

	        // Both branches write size and text, so nothing from a previous row survives.
	        if(show_hide==0){ // ترجمه نمایش داده شود
	            
	            holder_two.txt_farsi.setTextSize(siz_farsi);
	            holder_two.txt_farsi.setText(mo.getPersian());
	        
	            
	        }
	        
	        else {  // ترجمه نمایش داده نشود 
	        	
	            holder_two.txt_farsi.setTextSize(0);
	            holder_two.txt_farsi.setText("");
	        }
	        
	       
	    
	        // The number view shows the looked-up aya, as in the even branch.
	        holder_two.txt_num.setText(mo.getAya());
	        
	        
		}
		
		
		
		
		
		
	        // Returns either the reused view or the newly inflated one, now filled for this
	        // position.
	        return view;
	 }
	

	}
