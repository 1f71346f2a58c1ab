/*
 * Shows the favourite ayas saved in table "tbl_fav" and lets the user open, delete or restyle
 * them. tazesazi loads the rows through DBAdapter.getAllFav and binds them to a new
 * MokhatabAdapter_Fav. It passes the title size and font, so both show on every refresh. A tap
 * resolves the aya's sura through the "quran_sura" list and starts show_SurhActivity. A long press
 * offers deletion, after which the list is reloaded. The DBAdapter is opened in onCreate and
 * onResume and closed in onPause, so database calls only work while the activity is resumed.
 */
package com.drasalin.favs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drasalin.R;
import com.drasalin.show_surh.DBAdapter;
import com.drasalin.show_surh.Mokhatab;
import com.drasalin.show_surh.MokhatabAdapter_Fav;
import com.drasalin.show_surh.show_SurhActivity;

import java.util.List;

public class FavsActivity extends ActionBarActivity {

	ListView listView1; 
	DBAdapter db;
	int t;
	CheckBox checkBox;
	/**
	 * Title text size, stored under "s_onvan" in the "setting" preferences with a default of 25;
	 * the seek bar in ShowDialog limits it to 0–50.
	 */
	int size_onvan = 0;
	/**
	 * Spinner position for the title font, stored under "f_onvan" with a default of 0; it is
	 * passed as an index to the adapter.
	 */
	int font_onvan = 0;
	String tabelname = "quran_text";
	/**
	 * Backs the list adapter, and list positions index straight into it, so it must always be
	 * replaced together with the adapter, as tazesazi does.
	 */
	List<Mokhatab> mokhatabha ;
	List<Mokhatab> mokhatabha_k ;
	Typeface tf;
	SharedPreferences pref;
	SharedPreferences.Editor editor;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_fav);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // set the icon.
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ffd71d")));
		
		tf = Typeface.createFromAsset(this.getAssets(),"fonts/BYEKANp.TTF");
		pref = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		editor = pref.edit();
		size_onvan = pref.getInt("s_onvan", 25);
		font_onvan = pref.getInt("f_onvan", 0);
		listView1 = (ListView)findViewById(R.id.list_s);
		db = new DBAdapter(this.getBaseContext());
		// Opened here so that tazesazi below can query at once; onResume opens it again after
		// onPause has closed it.
		db.open();
		
		
		tazesazi();
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
            	Mokhatab mokhatab = mokhatabha.get(position);
                Intent next = new Intent(FavsActivity.this,show_SurhActivity.class);
                mokhatabha_k  = db.getAllSura("quran_sura");
                // The sura list is indexed from zero while sura numbers start at one, so a
                // favourite with sura "2" reads element 1; this needs "quran_sura" to hold one row
                // per sura in sura order. A sura string that is not numeric throws
                // NumberFormatException.
                Mokhatab mokhatab_k = mokhatabha_k.get(Integer.parseInt(mokhatab.getSura())-1);
                next.putExtra("num_sura",mokhatab_k.getId());
                next.putExtra("name_sura",mokhatab_k.getName());
                next.putExtra("num_aya",mokhatab.getAya());
                startActivity(next);
           
            }
        });
	}
	
	/**
	 * Re-queries every favourite, highest radif first, and builds a fresh adapter with the current
	 * size and font. Calling it after a delete or a settings change is what makes the list show
	 * that change.
	 */
	private void tazesazi() {

		mokhatabha = db.getAllFav("tbl_fav");
		ArrayAdapter<Mokhatab> adapter = new MokhatabAdapter_Fav(this, mokhatabha,size_onvan,font_onvan);
        listView1.setAdapter(adapter);
        registerForContextMenu(listView1);		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_fav, menu);
    
		return true;		
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow in the action bar ends this activity rather than navigating to a
			// parent.
			finish();
			return true;

		case R.id.seting:
			ShowDialog();
			return true;
			
		default:
			return super.onOptionsItemSelected(item);
		}
		
	}	


	@Override
	protected void onPause() {
		super.onPause();
		// Closing here means any database call made while paused would fail until onResume reopens
		// it.
		db.close();
	}

	@Override
	protected void onResume() {
		db.open();
		super.onResume();

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_ayah_favs, menu);

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Mokhatab mokhatab;
		// The cast holds because only listView1 is registered for a context menu, so the menu info
		// always carries an adapter position.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		int pos_list = info.position;
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.del_fav:
				 mokhatab = mokhatabha.get(pos_list);
				// deleteFav matches on sura and aya, not on radif, so every saved copy of the same
				// aya is removed at once.
				db.deleteFav(Integer.parseInt(mokhatab.getSura()),Integer.parseInt(mokhatab.getAya()), "tbl_fav");
				// Style 1 gives the toast a blue shadow.
				message("حذف نشان با موفقیت انجام شد.", 1);
				tazesazi();
				break;		
		default:
			result = super.onContextItemSelected(item);
		}

		return result;
	}	
		
	public void ShowDialog() {
		AlertDialog.Builder popDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View Viewlayout = inflater.inflate(R.layout.setting_fav,(ViewGroup) findViewById(R.id.layout_dialog));
		
		TextView title = (TextView) Viewlayout.findViewById(R.id.textView4);
		final TextView item = (TextView) Viewlayout.findViewById(R.id.textView2);
		
		popDialog.setView(Viewlayout);

		title.setTypeface(tf);
		item.setTypeface(tf);
				
		item.setText(size_onvan+"");
		final SeekBar seek = (SeekBar) Viewlayout
				.findViewById(R.id.seekBar2);
		// The progress is set before the maximum of 50 is applied, so a stored size above 50 is
		// clamped when setMax runs.
		seek.setProgress(size_onvan);
		seek.setMax(50);
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				item.setText(progress + "");
				size_onvan = progress;
				// Each move of the seek bar is committed at once. The size therefore persists even
				// if the dialog is dismissed without saving, but the list only redraws at the next
				// tazesazi.
				editor.putInt("s_onvan", progress);
				editor.commit();
			}

		});
		
		final Spinner spinner_tarjomeh = (Spinner) Viewlayout.findViewById(R.id.spinner2);
		// Restores the saved font choice; the spinner's entries come from the layout.
		spinner_tarjomeh.setSelection(font_onvan);
				
		popDialog.setPositiveButton("ذخیره تنظیمات",new DialogInterface.OnClickListener() {

					
									public void onClick(DialogInterface dialog, int which) {
										// The font is stored only when the positive button is
										// pressed, unlike the size, which is stored while
										// dragging.
										font_onvan = spinner_tarjomeh.getSelectedItemPosition();
										editor.putInt("f_onvan", spinner_tarjomeh.getSelectedItemPosition());
										editor.commit();
										// Rebuilds the list so both the new size and the new font
										// take effect.
										tazesazi();
										dialog.dismiss();
									}
		});
				
		
		popDialog.create();
		popDialog.show();

	}	
	
	void message(String msg,int style) {
		 Toast toast =  Toast.makeText(this, msg, Toast.LENGTH_LONG);
		  View view = toast.getView();
		  view.setBackgroundResource(R.drawable.textinputborder);
		  TextView tv = (TextView) view.findViewById(android.R.id.message);
		  tv.setTypeface(tf);
		  tv.setTextColor(Color.BLACK);
			tv.setTextSize(15);
			// Any style other than 1 gives the toast a red shadow.
			if (style  == 1) 
				tv.setShadowLayer(1, 0, 0, Color.BLUE);
			else
				tv.setShadowLayer(1, 0, 0, Color.RED);
		
			
		  // The toast is placed at the top of the screen, offset 25 px horizontally and 70 px
		  // down.
		  toast.setGravity(Gravity.TOP, 25, 70);
		  toast.show();
	}	
	

}
