/*
 * Shows the verses filed under one subject in the favourites table and lets the user share a
 * verse, read and copy its commentary, or remove it from the subject. The subject code and name
 * come from the launching Intent. onCreate loads the display settings from the "setting"
 * preferences before calling tazesazi, which passes them to the list adapter. The settings dialog
 * writes sizes and the translation flag at once, but the list is only rebuilt when its save button
 * runs tazesazi again; a deletion also rebuilds the list.
 */
package com.drasalin.subject;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drasalin.R;

import java.util.List;

public class SubjectActivityShow extends ActionBarActivity {

	ListView listView1;
	String code;
	List<Mokhatab> mokhatabha;
	List<Mokhatab> mokhatabhaComment;
	String commentText;
	DBAdapter db;
	CheckBox checkBox;
	/**
	 * Translation flag where 0 means the dialog checkbox is checked; onCreate always overwrites
	 * this initial value from "tarjome".
	 */
	int fa = 1;
	/**
	 * These initial values are replaced in onCreate, where the Arabic default is 25, not 20;
	 * font_ayah and font_tarjomeh are spinner positions, not sizes.
	 */
	int size_arabi = 20, size_farsi = 18, font_ayah = 0, font_tarjomeh = 0;
	Typeface tf;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	/**
	 * Table read by tazesazi; the delete in onContextItemSelected passes the same name as a
	 * literal.
	 */
	String tabalename = "tbl_fav_subject";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_subject);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffd71d")));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("فهرست موضوعی");

		tf = Typeface.createFromAsset(getAssets(), "fonts/BYEKANp.TTF");

		listView1 = (ListView) findViewById(R.id.list_s);

		pref = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		editor = pref.edit();
		fa = pref.getInt("tarjome", 0);
		size_arabi = pref.getInt("arabic", 25);
		size_farsi = pref.getInt("farsi", 18);

		// default ayah font depends on the API level
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			font_ayah = pref.getInt("f_ayah", 10);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			font_ayah = pref.getInt("f_ayah", 0);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			font_ayah = pref.getInt("f_ayah", 7);
		}
		font_tarjomeh = pref.getInt("f_tarjomeh", 0);

		Intent in = getIntent();
		// Must hold a decimal integer, because tazesazi parses it with Integer.parseInt.
		code = in.getStringExtra("code_subject");
		String name = in.getStringExtra("name_subject");
		TextView t = (TextView) findViewById(R.id.texts);
		t.setText(name);
		t.setTypeface(tf);
		db = new DBAdapter(getBaseContext());
		db.open();
		// A failed first load, such as a missing or non-numeric code, is shown as a short toast
		// and the list stays empty.
		try {
			tazesazi();
		} catch (Exception e) {
			e.printStackTrace();
			displayExceptionMessage(e.getMessage());
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	public void displayExceptionMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Builds a new adapter each time instead of refreshing the old one, so the current size, font
	 * and translation values reach the rows.
	 */
	private void tazesazi() {
		mokhatabha = db.getSubject_aya(Integer.parseInt(code), tabalename);
		ArrayAdapter<Mokhatab> adapter = new MokhatabAdapter_subject_show(this, mokhatabha, fa, size_arabi, size_farsi,
				font_ayah, font_tarjomeh);
		listView1.setAdapter(adapter);
		registerForContextMenu(listView1);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.menu_ayah_subject, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// Indexes mokhatabha, which is the same list the adapter was built from, so positions line
		// up.
		int pos_list = info.position;
		switch (item.getItemId()) {

		case R.id.share:
			// Share text is read from the row's views, so it matches what is displayed; it is
			// joined as number, name and translation on three lines.
			String ayahName = ((TextView) info.targetView.findViewById(R.id.txt_name)).getText().toString();
			String ayahFarsi = ((TextView) info.targetView.findViewById(R.id.txt_farsi)).getText().toString();
			String num_aye = ((TextView) info.targetView.findViewById(R.id.text_num)).getText().toString();

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");

			shareIntent.putExtra(Intent.EXTRA_TEXT, num_aye + "\n" + ayahName + "\n" + ayahFarsi);
			startActivity(Intent.createChooser(shareIntent, "اشتراک آیه..."));
			return true;
		case R.id.comment:
			String num_aye1 = ((TextView) info.targetView.findViewById(R.id.text_num)).getText().toString();
			Mokhatab mokhatab = mokhatabha.get(pos_list);
			// Commentary is looked up in "quran_text" by the sura and aya of the tapped item, and
			// the first returned row is used.
			mokhatabhaComment = db.getAya(Integer.parseInt(mokhatab.getSura()), Integer.parseInt(mokhatab.getAya()),
					"quran_text");
			Mokhatab mokhatab1 = mokhatabhaComment.get(0);
			// Kept in a field so the copy listener, which runs later, can read the same text.
			commentText = mokhatab1.getComment();
			AlertDialog alertDialog = new AlertDialog.Builder(SubjectActivityShow.this).create();
			alertDialog.setTitle(num_aye1);
			alertDialog.setMessage(commentText);
			alertDialog.setButton2("کپی", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// API 11 and newer use the content ClipboardManager with ClipData; older
					// levels use the text ClipboardManager.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("text", commentText);
						clipboard.setPrimaryClip(clip);
					} else {
						android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setText(commentText);
					}
					message("توضیحات آیه کپی شد.", 1);
					dialog.cancel();
				}
			});
			alertDialog.setButton3("خروج", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			alertDialog.show();
			return true;
		case R.id.del_fav:
			Mokhatab mokhatabDel = mokhatabha.get(pos_list);
			// The row is matched by subject code, sura and aya, all parsed from the item's
			// strings; tazesazi then reloads the list so positions match the remaining rows.
			db.deleteAyeSubject(Integer.parseInt(mokhatabDel.getCodeSubject()), Integer.parseInt(mokhatabDel.getSura()),
					Integer.parseInt(mokhatabDel.getAya()), "tbl_fav_subject");
			message("حذف آیه با موفقیت انجام شد.", 1);
			tazesazi();
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_fav, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.seting:
			ShowDialog();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	public void ShowDialog() {
		AlertDialog.Builder popDialog = new AlertDialog.Builder(SubjectActivityShow.this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams")
		View Viewlayout = inflater.inflate(R.layout.setting,
				(ViewGroup) findViewById(R.id.layout_dialog));

		final TextView title1, title2, item1, item2;
		final CheckBox title3;
		title1 = (TextView) Viewlayout.findViewById(R.id.textView3);
		title2 = (TextView) Viewlayout.findViewById(R.id.textView4);
		title3 = (CheckBox) Viewlayout.findViewById(R.id.checkBox1);
		item1 = (TextView) Viewlayout.findViewById(R.id.text_about);
		item2 = (TextView) Viewlayout.findViewById(R.id.textView2);

		popDialog.setView(Viewlayout);

		title1.setTypeface(tf);
		title2.setTypeface(tf);
		title3.setTypeface(tf);
		// Shows the current sizes as plain numbers beside the seek bars.
		item1.setText("" + size_arabi);
		item2.setText("" + size_farsi);

		SeekBar seek1 = (SeekBar) Viewlayout.findViewById(R.id.seekBar1);
		// Progress is set before setMax, so a stored value above 80 is cut to 80 once the maximum
		// changes.
		seek1.setProgress(size_arabi);
		seek1.setMax(80);
		seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				item1.setText("" + progress);

				// Every movement commits the size at once, but the list keeps the old size until
				// the save button rebuilds it.
				size_arabi = progress;
				editor.putInt("arabic", progress);
				editor.commit();

			}
		});
		SeekBar seek2 = (SeekBar) Viewlayout.findViewById(R.id.seekBar2);
		seek2.setProgress(size_farsi);
		// Persian size range is 0 to 50; any stored value above that is cut when the maximum is
		// set.
		seek2.setMax(50);
		seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				item2.setText("" + progress);
				size_farsi = progress;
				editor.putInt("farsi", progress);
				editor.commit();
			}
		});
		// This is the same view as title3, found again so the listener can read it through the
		// field.
		checkBox = (CheckBox) Viewlayout.findViewById(R.id.checkBox1);
		if (fa == 0)
			checkBox.setChecked(true);
		else
			checkBox.setChecked(false);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked stores 0 and unchecked stores 1, and the value is written as soon as it
				// changes.
				if (checkBox.isChecked())
					fa = 0;
				else
					fa = 1;

				editor.putInt("tarjome", fa);
				editor.commit();
			}
		});
		final Spinner spinner_ayah = (Spinner) Viewlayout.findViewById(R.id.spinner_subject);
		final Spinner spinner_tarjomeh = (Spinner) Viewlayout.findViewById(R.id.spinner2);
		// Restores the saved spinner positions, so the font lists must keep the same order as the
		// stored indexes.
		spinner_ayah.setSelection(font_ayah);
		spinner_tarjomeh.setSelection(font_tarjomeh);
		popDialog.setPositiveButton("ذخیره تنظیمات", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				// Only the fonts are stored here; sizes and the translation flag are already
				// committed, and tazesazi applies them all together.
				font_ayah = spinner_ayah.getSelectedItemPosition();
				editor.putInt("f_ayah", spinner_ayah.getSelectedItemPosition());
				editor.commit();

				font_tarjomeh = spinner_tarjomeh.getSelectedItemPosition();
				editor.putInt("f_tarjomeh", spinner_tarjomeh.getSelectedItemPosition());
				editor.commit();

				dialog.dismiss();
				tazesazi();
			}
		});
		popDialog.create();
		popDialog.show();
	}

	/**
	 * Custom toast that uses the app font; type 1 gives a blue text shadow and any other value
	 * gives red.
	 */
	void message(String content, int type) {
		Toast toast = Toast.makeText(this, content, Toast.LENGTH_LONG);
		View view = toast.getView();
		view.setBackgroundResource(R.drawable.textinputborder);
		TextView text = (TextView) view.findViewById(android.R.id.message);
		text.setTypeface(tf);
		text.setTextColor(Color.BLACK);
		text.setTextSize(15);
		if (type == 1)
			text.setShadowLayer(1, 0, 0, Color.BLUE);
		else
			text.setShadowLayer(1, 0, 0, Color.RED);

		// Places the toast near the top of the screen, offset by 25 and 70 pixels.
		toast.setGravity(Gravity.TOP, 25, 70);
		toast.show();
	}

}
