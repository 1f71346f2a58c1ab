/*
 * Lets the user search the Quran text, list the matching ayas and open one of them in
 * show_SurhActivity. Display settings are read from the "setting" preferences in onCreate. The
 * search button opens a DBAdapter and runs LoadData_search, whose background query fills
 * mokhatabha and whose completion calls tazesazi to bind the list. The db and mokhatabha fields
 * are shared by the search task, the list click handler and the settings dialog, so a list click
 * can only happen after a search has opened db and produced rows. The settings dialog writes
 * preferences at once and rebuilds the list only when rt shows that results exist.
 */
package com.drasalin.show_surh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drasalin.R;

import java.util.ArrayList;
import java.util.List;

public class Search_Activity extends ActionBarActivity{

	/**
	 * mokhatabha holds the current search results in list order, so a click position indexes it
	 * directly; mokhatabha_k is reloaded with every sura row on each click.
	 */
	List<Mokhatab> mokhatabha,mokhatabha_k;
	/**
	 * Table name handed to findContacts for every search.
	 */
	String tabalename="quran_search";
	DBAdapter db;
	EditText inp;
	ListView listView1;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Button btn;
	/**
	 * These initial values are replaced in onCreate before any use; for example size_arabi becomes
	 * 25, not 20, when no "arabic" preference has been saved.
	 */
	int fa=1;
	/**
	 * rt stays 0 until tazesazi first runs, and the settings dialog checks it to decide whether
	 * there is a list to rebuild.
	 */
	int size_arabi=20,size_farsi=18,font_ayah=0,font_tarjomeh=0,rt=0;
	ArrayList<String> item_s;
	Typeface tf;
	TextView bn;
	CheckBox checkBox;
    
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_search);
        
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffd71d")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("جستجو در قرآن");
        
        tf = Typeface.createFromAsset(getAssets(),"fonts/BYEKANp.TTF");
	    listView1=(ListView) findViewById(R.id.list_s);
	    
	  //-------------------------------Sharedprefrence_____________________
		pref = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		editor = pref.edit();
		fa=pref.getInt("tarjome", 0);
		size_arabi=pref.getInt("arabic", 25);
		size_farsi=pref.getInt("farsi", 18);
		// The default font index for aya text depends on the platform level: 10 below API 11, 0
		// from 11 to 17, and 7 from 18 on; a saved "f_ayah" value overrides all three.
		if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.HONEYCOMB){
			font_ayah=pref.getInt("f_ayah", 10);
		}else if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN_MR2){
			font_ayah=pref.getInt("f_ayah", 0);
		}else{
			font_ayah=pref.getInt("f_ayah", 7);
				}
		font_tarjomeh=pref.getInt("f_tarjomeh", 7);
		inp= (EditText) findViewById(R.id.txetSearch);
		inp.setTypeface(tf);
		
		btn=(Button) findViewById(R.id.btn_insert);
		btn.setTypeface(tf);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty field shows an error-styled toast (flag 0) instead of searching.
				if(inp.getText().length()>0){
					
					// The adapter is opened on the first search and kept in db, which later
					// searches and the list click handler reuse; onDestroy closes it.
					if(db==null){
						db=new DBAdapter(getBaseContext());
						db.open();
					}
				
					LoadData_search task = new LoadData_search();
					task.execute();
				}else{
					message("لطفاً کلمه مورد نظر را وارد کنید.", 0);
				}
				
			}
		});
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position maps straight into mokhatabha because tazesazi builds the adapter from
				// that same list.
				Mokhatab mokhatab=mokhatabha.get(position);
				Intent next=new Intent(Search_Activity.this, show_SurhActivity.class);
				mokhatabha_k=db.getAllSura("quran_sura");
				// Sura numbers start at 1 while the list starts at 0, so a result with sura "2"
				// picks element 1; this needs getAllSura to return one row per sura in order, and
				// a non-numeric sura string throws NumberFormatException.
				Mokhatab mokhatab_k=mokhatabha_k.get(Integer.parseInt(mokhatab.getSura())-1);
				next.putExtra("num_sura", mokhatab_k.getId());
				next.putExtra("name_sura", mokhatab_k.getName());
				next.putExtra("num_aya", mokhatab.getAya());
				startActivity(next);
			}
		});
		
	    
		
		
		// Initial focus goes to the list rather than the text field.
		listView1.requestFocus();
    }
    // Called when an exception occurs
   	public void displayExceptionMessage(final String msg) {
   		// Called from the search task's worker thread, so the toast is posted to the UI thread.
   		runOnUiThread(new Runnable() {
   			public void run() {
   				Toast.makeText(Search_Activity.this, msg, Toast.LENGTH_SHORT).show();
   			}
   		});
   	}
   	//Load data from db
   		public class LoadData_search extends AsyncTask<Void, Void, Void> {
   			
   			ProgressDialog progressDialog;
   			
   			@Override
   			protected void onPreExecute() {
   				// Indeterminate spinner dialog; it stays up until onPostExecute dismisses it.
   				progressDialog = ProgressDialog.show(Search_Activity.this,
   						"جستجو", "لطفا چند لحظه صبر کنید...", true);
   			}
   			@Override
   			protected Void doInBackground(Void... params) {
   				try {
   					// normalize Persian yeh and keheh to their Arabic forms
   					String text=inp.getText().toString();
   		   			text=text.replace('ی', 'ي');
   		   			text=text.replace('ک', 'ك');
   		   			// An exception empties mokhatabha, so no earlier results stay on show, and
   		   			// its message goes to displayExceptionMessage.
   		   			mokhatabha = db.findContacts(text,tabalename);
   				} catch (Exception e) {
   					mokhatabha = new ArrayList<Mokhatab>();
   					displayExceptionMessage(e.getMessage());
   				}
   				return null;
   			}
   			@Override
   			protected void onPostExecute(Void result) {
   				super.onPostExecute(result);
   				progressDialog.dismiss();
   				// Flag 1 gives the success style; the number shown is the count of result rows, so
   				// 12 matches show 12.
   				message("نتایج جستجو "+mokhatabha.size()+" آیه", 1);
   				tazesazi();
   				
   			}
   			
   		}
    
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if(db!=null)
    		db.close();
    }

    /**
     * Rebuilds the list from mokhatabha with the current display settings and scrolls to the first
     * row; called after each search and after saving settings, and sets rt to 1 to mark that a
     * list exists.
     */
    private void tazesazi(){
    	
    	rt=1;
		// A new adapter each time, so changed sizes and fonts reach the list only through this
		// call.
		ArrayAdapter<Mokhatab> adapter=new MokhatabAdapter_Search(Search_Activity.this,mokhatabha,fa,size_arabi,size_farsi,font_ayah,font_tarjomeh);
		listView1.setAdapter(adapter);
		listView1.setSelection(0);
		registerForContextMenu(listView1);
	
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
    	getMenuInflater().inflate(R.menu.menu_fav, menu);
    	return true;
	}
    
    
    
    // set menu items selected
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		// The up arrow closes this activity and returns to the previous screen.
		case android.R.id.home:
            // app icon in action bar clicked; go home
            finish();
            break;
		case R.id.seting://settings
			ShowDialog();
			break;
		
		default:
			// Items not handled here go to the base class, and its result is returned instead of
			// true.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
    
    
  //MyDialog-------------------
    public void ShowDialog(){
    	
    	// Builds the settings dialog: a seek bar for the Arabic text size and a spinner for the
    	// aya font, with a single save button.
    	AlertDialog.Builder popDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View Viewlayout = inflater.inflate(R.layout.setting_search, (ViewGroup) findViewById(R.id.layout_dialog));

        final TextView title = (TextView) Viewlayout.findViewById(R.id.textView3);
        final TextView item = (TextView) Viewlayout.findViewById(R.id.text_about);

        popDialog.setView(Viewlayout);
        
        title.setTypeface(tf);
        
		item.setText(""+size_arabi);
        
        final SeekBar seek = (SeekBar) Viewlayout.findViewById(R.id.seekBar1);

        // setProgress runs before setMax(80) and before the listener is attached, so a stored size
        // above 80 is shown as 80 without writing anything back.
        seek.setProgress(size_arabi);

        seek.setMax(80);

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
          }

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        	  // Each move stores the new size at once, before the save button is pressed, so
        	  // leaving the dialog another way still keeps it; the list only shows it when
        	  // tazesazi next runs.
        	  item.setText(""+progress);
        	  size_arabi=progress;
        	  editor.putInt("arabic",progress);
        	  editor.commit();
          }
        });
        final Spinner spinner_ayah = (Spinner) Viewlayout.findViewById(R.id.spinner_subject);
        // font_ayah is used as a position in the spinner's entries.
        spinner_ayah.setSelection(font_ayah);
        popDialog.setPositiveButton("ذخیره تنظیمات",
                new  DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	// Save writes only the font index; the size was already stored by the seek
                    	// bar.
                    	font_ayah=spinner_ayah.getSelectedItemPosition();
                    	
                    	editor.putInt("f_ayah", spinner_ayah.getSelectedItemPosition());
	                  	editor.commit();
	                  	// With no results shown yet (rt 0) there is no list to rebuild, so the
	                  	// dialog just closes.
	                  	if(rt==0)
	            	  		dialog.dismiss();
	        			else{
	        				tazesazi();
	        				dialog.dismiss();
	        			}
                    }

                });
        popDialog.create();
        popDialog.show();

    }
    
    //display a message for user
    void message(String msg,int type)
    {
    	// Shows a long toast near the top of the screen in the app font; type equal to 1 gives a
    	// green shadow for success, any other value a red one for errors.
    	Toast toast = Toast.makeText(this,msg, Toast.LENGTH_LONG);
    	View view = toast.getView();
    	view.setBackgroundResource(R.drawable.textinputborder);
    	TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setTypeface(tf);
        text.setTextColor(Color.BLACK);
        text.setTextSize(15);//change the font size
        if(type==1)
        	text.setShadowLayer(1, 0, 0, Color.GREEN);//add shadow
        else
        	text.setShadowLayer(1, 0, 0, Color.RED);//add shadow
        //show the message at the top layout of screen
        toast.setGravity(Gravity.TOP, 25, 70);
        //display message
        toast.show();
    }
    
}
