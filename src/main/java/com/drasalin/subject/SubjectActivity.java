/*
 * Shows the subjects stored in the tbl_subject table, narrows them as the user types in the search
 * box, and opens SubjectActivityShow for a tapped row. It also offers dialogs to add, rename and
 * delete subjects, and a settings dialog for the title size and font. The field mokhatabha is the
 * list currently on screen, and tazesazi rebuilds the ListView adapter from it after every query
 * or change. The rename and delete dialogs reload mokhatab_subject through populateSpinner and
 * then index it by spinner position. Size and font are read from the "setting" preferences at
 * start and written back from ShowDialog.
 */
package com.drasalin.subject;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drasalin.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends ActionBarActivity {
	/**
	 * input_subject is reassigned each time the insert or rename dialog opens, so a save handler
	 * always reads the field of the dialog opened most recently.
	 */
	EditText search, input_subject;
	/**
	 * Backs the ListView. The item click handler indexes it by position, so it must stay the same
	 * list that was last handed to tazesazi.
	 */
	List<Mokhatab> mokhatabha;
	/**
	 * Filled by populateSpinner. Its order matches the spinner labels, which lets a spinner
	 * position select the matching subject id.
	 */
	List<Mokhatab> mokhatab_subject;

	ListView list_s;
	Spinner list_subject;
	DBAdapter db;
	Button btn;
	/**
	 * Table name passed to every DBAdapter call on this screen.
	 */
	String tabalename = "tbl_subject";
	Typeface tf;

	/**
	 * Title text size, read with a default of 25. The settings seek bar limits later values to
	 * 0..50.
	 */
	int size_onvan_subject = 0;
	/**
	 * Position of the chosen entry in the settings font spinner, read with a default of 0.
	 */
	int font_onvan_subject = 0;

	SharedPreferences pref;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject);

		tf = Typeface.createFromAsset(getAssets(), "fonts/BYEKANp.TTF");
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ffd71d")));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("فهرست موضوعی");

		list_s = (ListView) findViewById(R.id.list_subject);

		// The editor is kept for the life of the activity and reused by
		// the settings listeners.
		pref = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
		editor = pref.edit();
		size_onvan_subject = pref.getInt("s_onvan_s", 25);
		font_onvan_subject = pref.getInt("f_onvan_s", 0);

		btn = (Button) findViewById(R.id.btn_subject);
		btn.setTypeface(tf);
		db = new DBAdapter(getBaseContext());
		// The database must be open before the first query on the next line and before any later
		// listener runs.
		db.open();
		mokhatabha = db.getAllSubject(tabalename);
		tazesazi();

		search = (EditText) findViewById(R.id.etSearch);
		search.setTypeface(tf);
		search.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				String text = search.getText().toString();
				// Every keystroke runs a fresh query and rebuilds the adapter. An empty box goes
				// through findSubject as well, not through getAllSubject.
				mokhatabha = db.findSubject(text, tabalename);
				tazesazi();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu();
			}
		});

		list_s.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is valid for mokhatabha because the adapter on list_s was built
				// from this same list.
				Mokhatab mokhatab = mokhatabha.get(position);
				Intent next = new Intent(SubjectActivity.this,
						SubjectActivityShow.class);
				next.putExtra("code_subject", mokhatab.getId());
				next.putExtra("name_subject", mokhatab.getName());
				startActivity(next);
			}
		});
		list_s.requestFocus();

	}

	private void menu() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with a null parent because the dialog supplies the container when it is shown.
		final View myview = inflater.inflate(R.layout.menu_subject, null);
		builder.setView(myview);
		Button addS = (Button) myview.findViewById(R.id.btn_insert);
		addS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						v.getContext());
				LayoutInflater inflater = getLayoutInflater();
				final View myview = inflater.inflate(R.layout.insert_subject,
						null);
				alert.setView(myview);
				input_subject = (EditText) myview.findViewById(R.id.Input_subject);
				TextView t = (TextView) myview.findViewById(R.id.text_about);
				input_subject.setTypeface(tf);
				t.setTypeface(tf);

				// The positive slot holds the cancel action and the negative slot holds the save
				// action, so the button order follows those slots.
				alert.setPositiveButton("انصراف",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				alert.setNegativeButton("ذخیره",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Only an exact empty string is rejected. A title of spaces alone
								// is inserted as is.
								if (input_subject.getText().toString().equals(""))
									message("لطفا عنوان موضوع را وارد کنید.", 0);
								else {
									db.insertSubject(input_subject.getText().toString(),
											tabalename);
									message("با موفقیت اضافه شد.", 1);
									// Reloads the full table after the insert, so the rows shown
									// are no longer filtered by any text still in the search box.
									mokhatabha = db.getAllSubject(tabalename);
									tazesazi();
									dialog.cancel();
								}
							}
						});
				alert.show();

			}
		});

		Button rename = (Button) myview.findViewById(R.id.btn_rename);
		rename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				AlertDialog.Builder alert = new AlertDialog.Builder(
						v.getContext());
				LayoutInflater inflater = getLayoutInflater();
				final View myview = inflater.inflate(R.layout.rename_subject,
						null);
				alert.setView(myview);
				// This must be assigned before populateSpinner, which attaches its adapter to this
				// field.
				list_subject = (Spinner) myview.findViewById(R.id.spinner_subject);
				populateSpinner();

				input_subject = (EditText) myview.findViewById(R.id.Input_subject);
				TextView t = (TextView) myview.findViewById(R.id.text_about);
				input_subject.setTypeface(tf);
				t.setTypeface(tf);
				alert.setPositiveButton("انصراف",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				alert.setNegativeButton("ثبت",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// A count of zero means the table has no subjects, so nothing is
								// updated. Otherwise the spinner position picks the row: position
								// 2 takes mokhatab_subject.get(2), and an id string such as "17"
								// is parsed and passed to updateSubject as 17.
								if (list_subject.getCount() > 0)

									if (input_subject.getText().toString().equals(""))
										message("لطفا عنوان جدید را وارد کنید.", 0);
									else {
										db.updateSubject(Integer
												.parseInt(mokhatab_subject
														.get(list_subject
																.getSelectedItemPosition())
														.getId()), input_subject
												.getText().toString(),
												tabalename);
										message("موضوع با موفقیت تغییر یافت.", 1);
										mokhatabha = db.getAllSubject(tabalename);
										tazesazi();
										dialog.cancel();
									}
								else
									message("لطفا موضوع را انتخاب کنید.", 0);

							}
						});
				alert.show();

			}
		});

		Button del = (Button) myview.findViewById(R.id.btn_delete);
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						v.getContext());
				LayoutInflater inflater = getLayoutInflater();
				final View myview = inflater.inflate(R.layout.delete_subject, null);
				alert.setView(myview);
				// Reuses the shared list_subject field, so the delete handler reads the spinner of
				// this dialog.
				list_subject = (Spinner) myview.findViewById(R.id.spinner_subject);
				TextView t = (TextView) myview.findViewById(R.id.text_about);
				t.setText("حذف موضوع");
				t.setTypeface(tf);
				populateSpinner();

				alert.setPositiveButton("انصراف",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				alert.setNegativeButton("حذف",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								if (list_subject.getCount() > 0) {
									// Deletes the subject row first, then removes its entries from
									// tbl_fav_subject using the same id resolved from the same
									// spinner position.
									db.deleteSubject(Integer
											.parseInt(mokhatab_subject.get(
													list_subject
															.getSelectedItemPosition())
													.getId()), tabalename);

									db.deletetbl_fav_subject(Integer
											.parseInt(mokhatab_subject.get(
													list_subject
															.getSelectedItemPosition())
													.getId()),
											"tbl_fav_subject");
									// Reloads and redraws the list so the deleted subject
									// disappears before the dialog closes.
									message("این موضوع با موفقیت حذف شد.", 1);
									mokhatabha = db.getAllSubject(tabalename);
									tazesazi();
									dialog.cancel();
								} else {
									message("لطفا موضوع را انتخاب کنید.", 0);
								}

							}
						});
				alert.show();

			}
		});

		// back button
		builder.setNegativeButton("برگشت",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
					}
				});


		// The shared font is applied to all three menu buttons before the menu dialog is shown.
		addS.setTypeface(tf);
		rename.setTypeface(tf);
		del.setTypeface(tf);
		builder.show();

	}

	private void tazesazi() {
		// A new adapter is built on every refresh with the current size and font, so changed
		// settings take effect the next time this runs.
		ArrayAdapter<Mokhatab> adapter = new MokhatabAdapter_subject(this,
				mokhatabha, size_onvan_subject, font_onvan_subject);
		list_s.setAdapter(adapter);

	}

	private void populateSpinner() {
		// Built in the same order as mokhatab_subject, so label index i and subject index i always
		// refer to the same row.
		List<String> lables = new ArrayList<String>();
		mokhatab_subject = db.getAllSubject(tabalename);

		// Collect subject names for the spinner
		for (int i = 0; i < mokhatab_subject.size(); i++) {
			lables.add(mokhatab_subject.get(i).getName());
		}

		// Anonymous adapter that applies the bundled font to both the closed view and the
		// drop-down rows. The asset is loaded again on every call.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				Typeface externalFont = Typeface.createFromAsset(getAssets(),
						"fonts/BYEKANp.TTF");
				((TextView) v).setTypeface(externalFont);
				((TextView) v).setTextSize(20);
				return v;

			}

			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				Typeface externalFont = Typeface.createFromAsset(getAssets(),
						"fonts/BYEKANp.TTF");
				((TextView) v).setTypeface(externalFont);
				((TextView) v).setTextSize(18);

				return v;
			}

		};

		// attaching data adapter to spinner
		list_subject.setAdapter(adapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Reuses the menu resource of the favourites screen. Its seting item opens ShowDialog.
		getMenuInflater().inflate(R.menu.menu_fav, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The up arrow enabled in onCreate simply closes this screen.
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

	public void ShowDialog() {

		AlertDialog.Builder popDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View Viewlayout = inflater
				.inflate(R.layout.setting_fav,
						(ViewGroup) findViewById(R.id.layout_dialog));
		TextView title2 = (TextView) Viewlayout.findViewById(R.id.textView4);
		final TextView item2 = (TextView) Viewlayout
				.findViewById(R.id.textView2);
		popDialog.setView(Viewlayout);

		title2.setTypeface(tf);
		item2.setTypeface(tf);
		item2.setText(size_onvan_subject + "");

		SeekBar seek2 = (SeekBar) Viewlayout.findViewById(R.id.seekBar2);
		seek2.setProgress(size_onvan_subject);
		// The seek bar therefore covers sizes 0 to 50.
		seek2.setMax(50);

		seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				item2.setText(progress + "");
				// The size is stored and committed on every change, even if the dialog is then
				// dismissed without saving. The list only redraws when the save button runs
				// tazesazi.
				size_onvan_subject = progress;

				editor.putInt("s_onvan_s", progress);
				editor.commit();
			}
		});
		// Spinner Drop down elements
		final Spinner spinner_tarjomeh = (Spinner) Viewlayout
				.findViewById(R.id.spinner2);
		// The font spinner entries come from the layout. The stored index restores the last
		// selection.
		spinner_tarjomeh.setSelection(font_onvan_subject);

		popDialog.setPositiveButton("ذخیره تنظیمات",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Unlike the size, the font choice is stored only when the save button is
						// pressed.
						font_onvan_subject = spinner_tarjomeh
								.getSelectedItemPosition();

						editor.putInt("f_onvan_s",
								spinner_tarjomeh.getSelectedItemPosition());
						editor.commit();
						tazesazi();
						dialog.dismiss();
					}
				});
		popDialog.create();
		popDialog.show();
	}

	/**
	 * A status of 1 gives a blue text shadow for success, and any other value gives red for an
	 * error.
	 */
	void message(String msg, int status) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		View view = toast.getView();
		view.setBackgroundResource(R.drawable.textinputborder);
		TextView text = (TextView) view.findViewById(android.R.id.message);
		text.setTypeface(tf);
		text.setTextColor(Color.BLACK);
		text.setTextSize(15);
		if (status == 1)
			text.setShadowLayer(1, 0, 0, Color.BLUE);
		else
			text.setShadowLayer(1, 0, 0, Color.RED);

		// Places the toast near the top, 25 pixels across and 70 pixels down, so the on-screen
		// keyboard does not cover it.
		toast.setGravity(Gravity.TOP, 25, 70);
		toast.show();
	}
}
