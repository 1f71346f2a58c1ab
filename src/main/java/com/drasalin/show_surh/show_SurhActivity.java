/*
 * Shows the ayahs of one sura, chosen by intent extras, in a list, and lets the user share an
 * ayah, read and copy its commentary, bookmark it, file it under a subject, edit a note for the
 * sura, jump to or search an ayah, and change display settings. Display settings live in the
 * "setting" SharedPreferences file. They are read in onCreate and written by the settings dialog.
 * The same fa, size and font fields are passed to both list adapters, so tazesazi must run again
 * before a change shows. A DBAdapter is opened in onCreate and onResume and closed in onPause, and
 * every query uses the sura number parsed from num_sura. The shared mokhatabha field is
 * overwritten by each query, so it holds whatever the last lookup returned. LoadData runs
 * read_ayah off the UI thread to split XML translation text into translation and explanation and
 * store both, then rebuilds the list.
 */
package com.drasalin.show_surh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drasalin.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class show_SurhActivity extends ActionBarActivity {
//----------------------------------------------	
	String evalue;
	/**
	 * Menu info of the last long-pressed row. It is kept in a field because the subject dialog's
	 * add button reads the row again later, after the menu callback has returned.
	 */
	AdapterView.AdapterContextMenuInfo info;
	/**
	 * num_sura and name_sura come from the intent. num_aye is the ayah number read as text from a
	 * row's text_num view, and it is parsed with parseInt wherever a number is needed.
	 */
	String num_sura,name_sura,num_aye;
	/**
	 * One-based ayah number from the intent extra "num_aya". tazesazi scrolls the list to row
	 * start_aya-1.
	 */
	String start_aya;
	/**
	 * Shared text buffers. noteText holds either the sura note or an ayah comment, whichever was
	 * loaded last, and the copy button reads it when clicked.
	 */
	String nameText,farsiText,noteText;
	//---
	static final String KEY_ID = "title";
	ArrayList<String> item_s;
	// DB Class to perform DB related operations
	DBAdapter db;	
	//--
	ScrollView scrollview;
	// Items Array
	List < Mokhatab > mokhatabha;
	// List view
	ListView listView1;
	/**
	 * Table name passed to the ayah queries. onCreate always sets it to "quran_text".
	 */
	String tabalename; 
	/**
	 * Both are loaded from assets in onCreate. tf is used for dialogs, spinners and toasts, tf1
	 * only for the sura title.
	 */
	Typeface tf,tf1;
	 /**
	  * The activity itself, used as the dialog context in the note option.
	  */
	 final Context context = this;
	 
	 /**
	  * Translation toggle saved as "tarjome": 0 when the settings checkbox is checked, 1
	  * otherwise. onCreate replaces this initial 1 with the stored value, which defaults to 0.
	  */
	 int fa =1;
	 /**
	  * Text sizes saved as "arabic" and "farsi". The defaults here match the preference defaults,
	  * and the seek bars cap them at 80 and 50.
	  */
	 int size_arabi =25;
	 int size_farsi =18;
	 /**
	  * Spinner positions saved as "f_ayah" and "f_tarjomeh" and passed to the adapters.
	  */
	 int font_ayah=0;
	 int font_tarjomeh=0;
	 String tarjome_sura;
	 /**
	  * Holds the "setting" file opened in private mode. The shared editor field is created
	  * from it in onCreate.
	  */
	 SharedPreferences pref;
	 //---
	  int position;
	  //-----
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters here: the database must be open and the intent extras read before
		// tazesazi queries by num_sura and scrolls to start_aya.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_surh);
		// Enabling Up / Back navigation
		 getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffd71d")));
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 
		//------
		 tf = Typeface.createFromAsset(getAssets(), "fonts/BYEKANp.TTF");
		 tf1 = Typeface.createFromAsset(getAssets(), "fonts/BBADRBD_0.TTF");
		//------
		 listView1 = (ListView) findViewById(R.id.list_s);
		 // Opened here so that tazesazi can query during onCreate, before the first onResume opens
		 // it again.
		 db = new DBAdapter(getBaseContext());
		 db.open();
		 // num_sura and num_aya must be numeric strings. A missing or non-numeric value makes
		 // parseInt throw inside tazesazi, which the catch below turns into a toast.
		 Intent in = getIntent();  
		 start_aya = in.getStringExtra("num_aya");		
		 num_sura = in.getStringExtra("num_sura");	
		 name_sura = in.getStringExtra("name_sura");
		 tabalename = "quran_text";
		//------
		 getSupportActionBar().setTitle("تفسیر نور");
		 TextView title = (TextView ) findViewById(R.id.titletxt);
		 title.setText(name_sura);
		 title.setTypeface(tf1);
		 //------
		 pref = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		 // A single editor serves every settings listener, and each of them commits right after it
		 // writes.
		 editor = pref.edit();
		 fa	 = pref.getInt("tarjome", 0); 
		 size_arabi	 = pref.getInt("arabic", 25); 
		 size_farsi	 = pref.getInt("farsi", 18); 
		 // default ayah font depends on the SDK level
		 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			 // A stored value always wins. When "f_ayah" is unset, the default is 10 on API 10, 0
			 // on API 16 and 7 on API 21.
			 font_ayah	 = pref.getInt("f_ayah", 10); 
	        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
	        	 font_ayah	 = pref.getInt("f_ayah", 0); 
	        } else {
	        	 font_ayah	 = pref.getInt("f_ayah",7); 
	        }
		 font_tarjomeh	 = pref.getInt("f_tarjomeh", 0); 
		
		   // Any failure while building the list, such as a bad number or a database error, is
		   // printed and shown as a short toast, so onCreate itself does not fail.
		   try {									
		   tazesazi();
		   // quran_sura.tarjome is "1" once the sura's translation has been loaded.
		   tarjome_sura = db.getAllSura("quran_sura").get(Integer.parseInt(num_sura)-1).getTarjome();
		   if (!tarjome_sura.equals("1")) new LoadData().execute();
				}
				
				  catch (Exception e) {
					
			            e.printStackTrace();
			            displayExceptionMessage(e.getMessage());
			        }
		
		
	}	//
	
	
	//--------------------------------------------------------------------------------
	
	public void displayExceptionMessage(final String msg) {
        // Short toast of a raw exception message. It is used by onCreate, LoadData and read_ayah;
        // the last two run on a worker thread, so the toast is posted to the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(show_SurhActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }
	

	
	 /**
	  * Every view registered by tazesazi or tazesazi_search gets the same menu_ayah items, and
	  * onContextItemSelected handles them.
	  */
	 @Override
	    public void onCreateContextMenu(ContextMenu menu, View v,
	                                    ContextMenu.ContextMenuInfo menuInfo) {
	      super.onCreateContextMenu(menu, v, menuInfo);
	       
	         MenuInflater inflater = getMenuInflater();
	         inflater.inflate(R.menu.menu_ayah, menu);
	    }
	 
	
	//-----------------------------------------------------------------------------
	//The Main body------------------------------------------------
	
	private void tazesazi(){
		
		// Rebuilds the full ayah list for the sura. It runs at start, after the settings dialog is
		// saved, and after LoadData finishes.
		mokhatabha = db.getAllAya(Integer.parseInt(num_sura), tabalename);	
		// Adding menuItems to ListView
		
		
		
		ArrayAdapter<Mokhatab> adapter = new MokhatabAdapter(this, mokhatabha,fa,size_arabi,size_farsi,font_ayah,font_tarjomeh); 
		// The adapter gets the current display values at construction, so a settings change only
		// appears once a new adapter is built here.
		listView1.setAdapter(adapter);
		// scroll down
		listView1.setSelection(Integer.parseInt(start_aya)-1);
		// Registration runs again on every rebuild, always on the same listView1.
		registerForContextMenu(listView1);
		
						
		
	}
	
	
	/**
	 * Shows whatever mokhatabha holds now, which is the search results from Show_go_ayah, using
	 * the search adapter and the current display settings. It scrolls to the top because the
	 * results are a subset, so a row index no longer equals the ayah number minus one.
	 */
	private void tazesazi_search(){
		
		ArrayAdapter<Mokhatab> adapter = new MokhatabAdapter_Search_inSura(this, mokhatabha,fa,size_arabi,size_farsi,font_ayah,font_tarjomeh); 
		listView1.setAdapter(adapter);
		// scroll to top
		listView1.setSelection(0);
		registerForContextMenu(listView1);
		
						
		
	}
	
	
	
	//The end Body-----------------------------------
	//----------------------------------------------
	@Override
	protected void onPause() {
		// The database is closed whenever the activity leaves the foreground, and onResume reopens
		// it before super.onResume so later callbacks find it open.
		super.onPause();
		db.close();
	}
	 @Override
	protected void onResume() {
		 db.open();	
		 super.onResume();

	 	}
	
	/**
	 * Adds the settings, go-to ayah and note items handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_surh, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The Up arrow finishes the activity instead of navigating to a parent.
		case android.R.id.home: 
			 finish();
			 break;
		case R.id.seting:     
			
			
			
			   ShowDialog();
			
			  
			 break;
		
		case R.id.go_ayeh:
			Show_go_ayah();
			 break;
		
		case R.id.note:
			 // Note option: loads the sura's note row from "quran_sura" into mokhatabha and takes
			 // its first element. The query is expected to return at least one row.
			 LayoutInflater li = LayoutInflater.from(context);
				View promptsView = li.inflate(R.layout.box_note, null);
 		
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

				//-----get note
  		  
  		  mokhatabha = db.getAllNote(Integer.parseInt(num_sura),"quran_sura");
  		  
  		  Mokhatab mokhatab = mokhatabha.get(0);
  		  noteText =  mokhatab.getNote();
  		  
							
				// set box_note layout to alertdialog builder
				alertDialogBuilder.setView(promptsView);

				// Final so the save listener can read it. It is prefilled with the stored note so
				// the user edits the existing text.
				final EditText input = (EditText)promptsView.findViewById(R.id.userInput);
				input.setTypeface(tf);
				input.setText(noteText);
				
				// set dialog message
				alertDialogBuilder
					
					.setCancelable(false)
					.setPositiveButton("ثبت",
					  new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog,int id) {
					    		// Writes the edited text back for this sura. Because
					    		// setCancelable(false) is set, only the two buttons close the
					    		// dialog.
					    		db.updateNote(Integer.parseInt(num_sura),input.getText().toString(),"quran_sura");	
					    		// show message insert
					    		message("توضیحات ثبت شد.",1);
							}
					  })
					.setNegativeButton("انصراف",
					  new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
					    }
					  });

				// create alert dialog
				AlertDialog alertD = alertDialogBuilder.create();

				// show it
				alertD.show();

				//------------------------------			 
			 break;			
							
		default:
			return super.onOptionsItemSelected(item);
		}
	    
		// Every handled case falls through to here and reports the item as consumed.
		return true;
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    
	       
	        // Taken from the long-pressed row. Each case reads that row's text_name, text_farsi
	        // and text_num views, so the values are what the row currently displays.
	        info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	        boolean result = true;
	        switch (item.getItemId()) {
	             case R.id.share:
	            	 
		            	// ---get selected item text
			       	 nameText = ((TextView) info.targetView.findViewById(R.id.txt_name)).getText().toString();
			   		// Together with nameText and num_aye, these row texts build the share message:
			   		// sura name, ayah number, then the Arabic and translation lines, each on its
			   		// own line.
			   		farsiText = ((TextView) info.targetView.findViewById(R.id.txt_farsi)).getText().toString();
			   		
			   	 	
			   		num_aye = ((TextView) info.targetView.findViewById(R.id.text_num)).getText().toString();
				    				 
				 	
			       	 	
	 				    				
	 					//----------------    		
		      		
	   					                Intent shareIntent = new Intent(Intent.ACTION_SEND);
	   					                shareIntent.setType("text/plain");
	   					                 
	   					                shareIntent.putExtra(Intent.EXTRA_TEXT, 
	   					                		 name_sura  +" "+ "آیه"+num_aye+"\n"+ nameText+"\n"+ farsiText);
	   					                 
	   					                // The chooser lets the user pick any app that accepts
	   					                // plain text.
	   					                startActivity(Intent.createChooser(shareIntent, "اشتراک آیه..."));
	   					                		
	   					                
	   					                
	   		   					// ends here			                
	   				
			    //**********************************************
	   					                
		         
	        	 break;
	        	
	    
	        
	        	case R.id.comment:
					//get id  
	        	
	        	num_aye = ((TextView) info.targetView.findViewById(R.id.text_num)).getText().toString();
				 
				// The ayah number is parsed from the row's label, so text_num must hold plain
				// digits.
				position = Integer.parseInt(num_aye);
				
				
				// Loads the commentary for this sura and ayah. The first row supplies the text for
				// the dialog message and for the copy button.
				mokhatabha = db.getCommentAya(Integer.parseInt(num_sura), position,tabalename);		
		        				
				Mokhatab mokhatab = mokhatabha.get(0);
		  		  noteText =  mokhatab.getComment();
				
	        	
		  		// Showing Alert Message
		        AlertDialog alertDialog = new AlertDialog.Builder(show_SurhActivity.this).create();
		         
		       // Setting Dialog Title
		       alertDialog.setTitle(name_sura  +" "+ "آیه"+num_aye );
		       
		        
		 
		        // Setting Dialog Message
		        alertDialog.setMessage(noteText);
		 
		                
		        // Setting Copy Button
		        alertDialog.setButton2("کپی", new DialogInterface.OnClickListener() {
		 
		          // API 11 and later use the content ClipboardManager with a ClipData. Older
		          // levels fall back to the text-only android.text ClipboardManager. Both copy the
		          // current noteText.
		          public void onClick(DialogInterface dialog, int which) {
		        	//********** copy
		        	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		          	    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
			      	    ClipData clip = ClipData.newPlainText("text",noteText);
			      	    clipboard.setPrimaryClip(clip);
		          	    
		          	  } else {
		          	    // older SDKs only have the text clipboard
		          	 android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
		   	      	    clipboard.setText(noteText);
		   	      	    
		          	  }
		        	  
		        	 	      	   		 
		        	 // show message insert
	             		message("توضیحات آیه کپی شد.",1);
	             		//--
	             		 		         		
		        	  dialog.cancel();
		          }
		        });
		       
		        // Setting Exit Button
		        alertDialog.setButton3("خروج", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		      		  dialog.cancel();
		            }
		        });
		 
		        // Showing Alert Message
		        alertDialog.show();
	        	break;	        
	        	
	        	
	             case R.id.fav: {
	            	 
	            	 num_aye = ((TextView) info.targetView.findViewById(R.id.text_num)).getText().toString();
	            	  position = Integer.parseInt(num_aye);
	            	  
	            		mokhatabha = db.getFavAya(Integer.parseInt(num_sura), position,tabalename);	
	            	
	            	  Mokhatab mokhatab1 = mokhatabha.get(0);
	            	 
	            	  //****************************************************
	          		Cursor countFav = db.getCountFav(Integer.parseInt(num_sura), position,"tbl_fav");
	          		int count = countFav.getCount();
	          		countFav.close();
	          		if (count > 0)
	          		{
	          			// Reached when getCountFav's cursor already has a row for this sura and
	          			// ayah, so a bookmark is never stored twice. Type 0 gives the red-shadow
	          			// toast.
	          			message("در لیست نشان ها وجود دارد.",0);
	          		}else
	          		{
	          			// Otherwise the sura and ayah pair is inserted into "tbl_fav", and a
	          			// blue-shadow toast confirms it.
	          			db.insert_fav(
	          					 Integer.parseInt(num_sura)
	              				,position 
	              				 ,"tbl_fav"   );
	              		 
	              			message("به لیست نشان ها اضافه شد.",1);						          		     			      			
	          		}   
	            	
					
	            	 break;
	             }
	             
	             case R.id.subject:
	            	// show subject-----------------------------
	            	 AlertDialog.Builder alert = new AlertDialog.Builder(this);

	          			// The subject picker reuses the delete_subject layout. list_subject is
	          			// stored in the field so that populateSpinner and the add listener can
	          			// reach this dialog's spinner.
	          			View myview = getLayoutInflater().inflate(R.layout.delete_subject, null);
	          			alert.setView(myview);
	          			list_subject = (Spinner) myview.findViewById(R.id.spinner_subject);
	          			//---------
	          			
	          			TextView t = (TextView) myview.findViewById(R.id.text_about);
	          		    t.setText("انتخاب موضوع");
	          			
	          			t.setTypeface(tf);
	          			//----------
	          			populateSpinner();        
	          			//-----------------------
	          			alert.setPositiveButton("انصراف",
	          					new DialogInterface.OnClickListener() {
	          						public void onClick(DialogInterface dialog, int id) {
	          							// canceled.
	          							
	          							dialog.cancel();
	          						}
	          					});

	          			alert.setNegativeButton("اضافه",
	          					new DialogInterface.OnClickListener() {
	          						public void onClick(DialogInterface dialog, int id) {
	          							
	          							
	          							// get num aya
	          							 num_aye = ((TextView) info.targetView.findViewById(R.id.text_num)).getText().toString();
          				            	  // The ayah number is read again at click time through
          				            	  // the saved info field, which still points at the row
          				            	  // that was long-pressed.
          				            	  position = Integer.parseInt(num_aye);   
	          							
	        							// An empty spinner means no subjects exist yet, so the
	        							// code only asks the user to create some first.
	        							if (list_subject.getCount()>0)
	        							{
	        								//insert or message
	        								
	        								//****************************************************
	        			          		Cursor countSubject = db.getCountAyaSubject(Integer.parseInt(mokhatab_subject.get(list_subject.getSelectedItemPosition()).getId()),
	        			          				Integer.parseInt(num_sura) ,position, "tbl_fav_subject");
	        			          		int count = countSubject.getCount();
	        			          		countSubject.close();
	        			          		if (count > 0)
	        			          		{
	        			          			message("آیه در موضوع انتخابی موجود می باشد.",0);
	        			          		}else
	        			          		{
	        			          			// The spinner index can be used on mokhatab_subject
	        			          			// because populateSpinner built the labels in the same
	        			          			// order. For example, picking the third label inserts
	        			          			// the id of mokhatab_subject.get(2), together with the
	        			          			// sura and ayah, into "tbl_fav_subject".
	        			          			db.insertSubject_fav(
	        			              				Integer.parseInt(mokhatab_subject.get(list_subject.getSelectedItemPosition()).getId()) 
	        			              				,Integer.parseInt(num_sura)
	        			              				,position 
	        			              				 ,"tbl_fav_subject"   );	        			              	        
	        			              		 
	        			              			message("آیه به فهرست موضوعی اضافه شد.",1);	        			      
	        			              			
	        			              			dialog.cancel();
	        			          		}   
	        							}else
	        							{
	        								//message
	        								message("لطفا موضوعات را در بخش فهرست موضوعی وارد کنید.",0);
	        							}
	        							//--------------
	          							
	          							
	          						}
	          							
	                      
	          					});

	            	
	            
	          			
	          			
	          			
	          			
	          			
	          			alert.show();
	            	// ********************************************
	             
	                break;
	             default:
	            // Unknown items go to the default handler, and its result is returned.
	            result = super.onContextItemSelected(item);
	             
	            
	        }
	        return result;
	    }
	
	
	//----------------------------------------------show subjest-------------------------------
	
	
	//tbl_subject
			List < Mokhatab > mokhatab_subject;
			 /**
			  * The spinner of the most recently opened subject dialog. It is replaced every time
			  * that dialog opens.
			  */
			 Spinner list_subject;
			
		    /**
		     * Reads all subjects from "tbl_subject" into mokhatab_subject and copies their names
		     * into labels in the same order. This keeps spinner position i tied to
		     * mokhatab_subject.get(i).
		     */
		    private void populateSpinner() {
		    	 List < String > lables = new ArrayList < String > ();
		    	 
		    	 // Reading all subjects
		    	 mokhatab_subject = db.getAllSubject("tbl_subject");
		             		for (int i = 0; i < mokhatab_subject.size(); i++)
		             		{
		             			lables.add(mokhatab_subject.get(i).getName());	
		    		} 
		             		//--------------------------------------------------------------------------
		             		final ArrayAdapter < String > spinnerAdapter = 
		             			new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables) {
		             			@Override
		                         public View getView(int position, View convertView, ViewGroup parent) {
		                             // The closed spinner view gets the custom font and a size of
		                             // 20. The font asset is loaded again on every call.
		                             View v = super.getView(position, convertView, parent);
		                             Typeface externalFont=Typeface.createFromAsset(getAssets(), "fonts/BYEKANp.TTF");
		                 			((TextView) v).setTypeface(externalFont);
		                 			((TextView) v).setTextSize(20);
		                             return v;
		                         }
		             			@Override
		                         public View getDropDownView(int position, View convertView, ViewGroup parent) {
		                             // Drop-down rows get the same font and size, so the open list
		                             // matches the closed spinner.
		                             View v = super.getDropDownView(position, convertView, parent);
		                             Typeface externalFont=Typeface.createFromAsset(getAssets(), "fonts/BYEKANp.TTF");
		                 			((TextView) v).setTypeface(externalFont);
		                 			((TextView) v).setTextSize(20);
		                            
		                             return v;
		                         }
		             			
		             		};//-----------------------------------------------------------------------------
		    	 
		    	//**************************
		    		// attaching data adapter to spinner
		    		list_subject.setAdapter(spinnerAdapter);
		    	//**************************
		    }
	
	
	
	
	
	
	
	
	 public void showToast(String message){

	        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);

	        toast.show();

	    }
	
	/**
	 * Settings dialog. The seek bars and the checkbox save each change to preferences at once,
	 * while the font spinners are saved only by the save button. That button also rebuilds the
	 * list, which is what makes any of the changes visible.
	 */
	public void ShowDialog() {

		   	 
		AlertDialog.Builder popDialog = new AlertDialog.Builder(this);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		View Viewlayout = inflater.inflate(R.layout.setting,
			(ViewGroup) findViewById(R.id.layout_dialog));
		
		//-------number
		
		TextView title1 = (TextView) Viewlayout.findViewById(R.id.textView3);
		TextView title2 = (TextView) Viewlayout.findViewById(R.id.textView4);
		
		CheckBox title3 = (CheckBox) Viewlayout.findViewById(R.id.checkBox1);
		
		
		final TextView item1 = (TextView) Viewlayout.findViewById(R.id.text_about);
		final TextView item2 = (TextView) Viewlayout.findViewById(R.id.textView2);

		popDialog.setView(Viewlayout);
								
		title1.setTypeface(tf);
		title2.setTypeface(tf);
		title3.setTypeface(tf);
		// The labels start at the current sizes and then follow the seek bars.
		item1.setText(""+size_arabi);
		item2.setText(""+size_farsi);
		
// seek bar and text -------arabi--------------------------------------------------------------------------------				
				SeekBar seek1 = (SeekBar) Viewlayout.findViewById(R.id.seekBar1);
				// Progress is set while the default maximum of 100 still applies, and setMax then
				// clamps it. For example, a stored 90 shows as 80. No listener is attached yet, so
				// the clamped value is not written back.
				seek1.setProgress(size_arabi);
				seek1.setMax(80);
				seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					
					// Each drag step updates the label, the size_arabi field and the stored
					// "arabic" value. The list itself keeps the old size until tazesazi runs.
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						item1.setText(""+progress);
						
						size_arabi = progress;
						
						editor.putInt("arabic", progress);
						editor.commit();

					}
				});//
				
//seek bar and text----farsi---------------------------------------------------------------------------------				
				
				SeekBar seek2 = (SeekBar) Viewlayout.findViewById(R.id.seekBar2);
				// Same pattern for the translation size, with a maximum of 50. A stored 60 would
				// display as 50.
				seek2.setProgress(size_farsi);
				seek2.setMax(50);
				seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					
					// Each step updates label, field and the stored "farsi" value, and the change
					// shows only after the list is rebuilt.
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						item2.setText(""+progress);
						size_farsi = progress;
						
						editor.putInt("farsi", progress);
						editor.commit();

					}
				});//end def for seek
				
//translation toggle---------------------------------------------------------------------------------
				
				checkBox = (CheckBox) Viewlayout.findViewById(R.id.checkBox1);
				
				// A checked box means fa is 0. This matches the listener below, which writes 0
				// when checked and 1 when cleared.
				if (fa == 0) {
					checkBox.setChecked(true);

				} else {
					checkBox.setChecked(false);
				}
				
				//onclick
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			         
			        
			         // Stores the new fa under "tarjome". The adapters see it only after the next
			         // tazesazi.
			         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			            if (checkBox.isChecked()==true)    {           	
			            	
			            	fa = 0;
			            	
							} else {
								
								fa =1;
								
							}
			            editor.putInt("tarjome", fa);
						editor.commit();
			            
			         }
			     });//checkDo...
				
// font show ----------ayah----tarjome--------------------------------------------------------------------------------				
				
				final Spinner spinner_ayah = (Spinner) Viewlayout.findViewById(R.id.spinner_subject);
				final Spinner spinner_tarjomeh  = (Spinner) Viewlayout.findViewById(R.id.spinner2);
				// The spinners start at the stored positions. Unlike the seek bars, their values
				// are read only when the save button is pressed.
				spinner_ayah.setSelection(font_ayah);
				spinner_tarjomeh.setSelection(font_tarjomeh);
//----------------	setting end---------------------------------------------------------------------------------------						
				
				//------------------------set button save setting----------------
				popDialog.setPositiveButton("ذخیره تنظیمات", new
			            DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog2, int which) {
			                    
			                	// Save copies both spinner positions into fields and preferences.
			                	// tazesazi then builds a new adapter with every current setting,
			                	// including the seek bar and checkbox values already committed.
			                	font_ayah = spinner_ayah.getSelectedItemPosition();
			                	
			                	editor.putInt("f_ayah", spinner_ayah.getSelectedItemPosition());
			    				editor.commit();
			                	
			    				
			    				
			                	font_tarjomeh = spinner_tarjomeh.getSelectedItemPosition();
			                	
			                	editor.putInt("f_tarjomeh", spinner_tarjomeh.getSelectedItemPosition());
			    				editor.commit();
			    				
			    				
			                	// tazesazi list view
			                	tazesazi();
			                	
			                	dialog2.dismiss();
			                	
			                    
			                   }
					            });

				// The dialog from create() is not kept. show() builds and shows its own dialog.
				popDialog.create();
				popDialog.show();

	}//end setting ------------------------------------------------------
	
	// goto ayah
	public void Show_go_ayah() {

		 	 
		// Go-to and search dialog. The action depends on evalue, meaning the field touched last,
		// not on which field holds text.
		AlertDialog.Builder popDialog = new AlertDialog.Builder(this);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		View Viewlayout = inflater.inflate(R.layout.goto_ayah,
			(ViewGroup) findViewById(R.id.layout_goto));
		
		//-------number
		
		TextView item1 = (TextView) Viewlayout.findViewById(R.id.text_about);
		TextView item2 = (TextView) Viewlayout.findViewById(R.id.TextView01);
		final EditText input_num = (EditText) Viewlayout.findViewById(R.id.Input_num);
		final EditText input_text = (EditText) Viewlayout.findViewById(R.id.Input_text);

		item2.setTypeface(tf);
		item1.setTypeface(tf);
		input_num.setTypeface(tf);
		input_text.setTypeface(tf);
		
		// remember which field was touched last: "1" = ayah number, "2" = search text
		input_num.setOnTouchListener(new View.OnTouchListener() {	 
			   
			
			// Returning false lets the touch carry on to normal handling, so the field still gets
			// focus and the keyboard.
			public boolean onTouch(View v, MotionEvent event) {
					
                                  evalue = "1";	
                                  return false;
                               }
                       });
		
		input_text.setOnTouchListener(new View.OnTouchListener() {	 
			   
			
			public boolean onTouch(View v, MotionEvent event) {
					
                                  evalue = "2";	
                                  return false;
                               }
                       });
		
		popDialog.setView(Viewlayout);
								
		
		
		//------------------------set button search----------------
		popDialog.setPositiveButton("جستجو...", new
	            DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	            		//-----
	                	
	                	if (evalue == "1"){
	                	
	                	//go ayah
	                	
	                	String s = input_num.getText().toString();
	                	
		                	// An empty number just closes the dialog. Otherwise the list scrolls
		                	// to row n-1, so entering 5 selects row 4. This lines up with the ayah
		                	// only while the full sura list is shown.
		                	if (s.equals(""))
		                	{
		                		dialog.dismiss();
		                	}else
		                	{
		                		
		                		listView1.setSelection(Integer.parseInt(s)-1);
		                		
		                	}
		                
		                	
	                	  }//end 1
	                	
	                	//--------
	              if (evalue == "2"){
	            	  
	            	  //******search
	            	  
	            	  String text = input_text.getText().toString();
	            	  // The Persian forms of yeh and kaf are replaced by their Arabic forms before
	            	  // the text is sent to the "quran_search" query.
	            	  text = text.replace('ی','ي');
	            	  text = text.replace('ک','ك');
	            	  
	            		//----load search db
	        		   	 
	        		  
	        	// Reading matching ayahs
	        		mokhatabha = db.findContacts_s(Integer.parseInt(num_sura),text,"quran_search");
	        		
	        		// The results replace mokhatabha. Whether there are matches or not,
	        		// tazesazi_search then shows them, so a search with no match leaves the list
	        		// empty.
	        		if (mokhatabha.size()==0)
	        		{
	        			// get not item search
	        			message("موردی یافت نشد.",0);
	        		}else
	        		{//message
	        			// Reports the number of matching ayahs with a blue-shadow toast.
	        			message("نتایج جستجو "+mokhatabha.size() +" آیه",1);
	        			
	        		}
	        		
	        		tazesazi_search();
	        		 //----------
	        		dialog.dismiss();
	            	  
	            	  
	            	  
	            	  
	            	  //**************
	            	  
	            	  
					}//end .........
	                	
	                	
	                	
	                	
	                	
	                	//-----
	                	 
	                   }
			            });

		popDialog.create();
		popDialog.show();

	}//end ....
	
	
	
	/**
	 * Shows a blocking progress dialog, runs read_ayah on a background thread, then dismisses the
	 * dialog and rebuilds the list on the UI thread.
	 */
	public class LoadData extends AsyncTask<Void, Void, Void>{

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Indeterminate progress dialog titled with the sura name. It is dismissed in
            // onPostExecute.
            progressDialog = ProgressDialog.show(show_SurhActivity.this,
                    "دریافت ترجمه سوره "+name_sura,
                    "لطفا چند لحظه صبر کنید...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // get dat
        			
      						try {									
      					// Exceptions from parsing or database updates are caught here, so
      					// onPostExecute still runs and the dialog is always dismissed.
      					read_ayah();
      							}
      							
      							  catch (Exception e) {
      						            e.printStackTrace();
      						            displayExceptionMessage(e.getMessage());
      						        }
        		
        	
        	
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the rebuild, and tazesazi reloads "quran_text" so
            // that the rows written by read_ayah are shown. The database is opened again first,
            // as onPause closes it when the user leaves while the load runs.
            progressDialog.dismiss();
            db.open();
            tazesazi();
            	  
        }
    }
	
	//-----------------------------------------------
	void message(String messageText,int type) {
		
					// Long toast with a bordered background, the tf font and black 15-size text.
					// It relies on the default toast view containing android.R.id.message.
					Toast toast = Toast.makeText(this, messageText, Toast.LENGTH_LONG);
					View view = toast.getView();

						view.setBackgroundResource(R.drawable.textinputborder);
						TextView text = (TextView) view.findViewById(android.R.id.message);
						text.setTypeface(tf);
					    text.setTextColor(Color.BLACK);
					    text.setTextSize(15);
				    //--------------------------------
					  
					    if (type==1)
					    {
					    	// Type 1 gives a blue shadow for confirmations. Any other value gives
					    	// the red shadow used for warnings.
					    	text.setShadowLayer(1, 0, 0, Color.BLUE);
		                                       
					    }else
					    {
					    	  text.setShadowLayer(1, 0, 0, Color.RED);
                                       
					    }
					    // Pinned near the top, with an offset of 25 and 70 pixels.
					    toast.setGravity(Gravity.TOP, 25, 70);
						toast.show();

		 
	}
	
	
	
	// save setting
		   SharedPreferences.Editor editor  ;
	/**
	 * A field so that the anonymous listener can refer to it. It is reassigned every time the
	 * settings dialog opens.
	 */
	CheckBox checkBox;
	
	
	
	//-----------------save tarjome----------------
		  public void read_ayah()
			{
	
				
				item_s = new ArrayList < String >();
	
				XPath xpath = XPathFactory.newInstance().newXPath();
				String expression = "quran/sura["+ Integer.parseInt(num_sura)+ "]/*";
				InputSource inputSource_t = null;
				
					try {
						// Opens the translation XML from the app assets. If opening fails, the
						// stack trace is printed and inputSource_t stays null.
						inputSource_t = new InputSource(getApplicationContext().getAssets().open("fa.khorramdel.xml"));
						
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				
				
		
				item_s.clear();
		
				try {
		
					// Nodes come in document order. num_a starts at 1, so child i updates ayah
					// i+1, which assumes one child per ayah in order.
					NodeList nodes = (NodeList) xpath.evaluate(expression,
							inputSource_t, XPathConstants.NODESET);
		
					int num_a =1;
					String  string_tarjome ,string_tozih;
					
					for (int i = 0; i < nodes.getLength(); i++) 
					{
						
						Node sura = nodes.item(i);
						NamedNodeMap attributes = sura.getAttributes();
						
						// text before "[" is the translation, text after it is the explanation
					    	string_tarjome = attributes.getNamedItem("text").getNodeValue( );
		                    // Keeps the text up to and including the first "[". With no "[",
		                    // indexOf returns -1 and substring(0,0) gives "". For "abc [x]", it
		                    // gives "abc [", which becomes "abc " after the replace, and the
		                    // explanation becomes "x]".
		                    string_tarjome = string_tarjome.substring(0,string_tarjome.indexOf("[")+1);
			
							if (string_tarjome.equals(""))
							{
								// With no "[", the whole text is the translation and the
								// explanation is a single space.
								string_tarjome = attributes.getNamedItem("text").getNodeValue( );
								string_tozih = " ";
							}else
							{
								string_tarjome = string_tarjome.replace("[", "");
								string_tozih = attributes.getNamedItem("text").getNodeValue( );
			                         		string_tozih = (string_tozih.substring(string_tozih.indexOf("[")+1));
							}
								
									// Writes each translation and explanation into "quran_text"
									// for this sura and ayah. Then num_a moves to the next ayah.
									db.update_tarjome(Integer.parseInt(num_sura),num_a ,
												string_tarjome, string_tozih ,"quran_text"  );
								
									num_a=num_a+1;
							}
					db.update_tarj(Integer.parseInt(num_sura), "quran_sura");
		
		
					
				} catch (XPathExpressionException e) 
				{
		
					// Only XPath errors reach this toast. Other exceptions propagate to the
					// caller, which in LoadData prints and shows them.
					displayExceptionMessage(e.getMessage());
				}
			}
	
}
