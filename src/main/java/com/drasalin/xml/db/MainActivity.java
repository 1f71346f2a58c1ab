/*
 * The launcher screen. On the first start it copies the shipped DB_TafsirNour database from the
 * assets into the app's database folder; later starts keep the file, and with it the user's
 * bookmarks, subjects and notes. It lists the suras, narrows the list as a name is typed, opens a
 * tapped sura at its first ayah, and its options menu opens the search, bookmark and subject
 * screens.
 */
package com.drasalin.xml.db;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.drasalin.R;
import com.drasalin.favs.FavsActivity;
import com.drasalin.show_surh.Search_Activity;
import com.drasalin.show_surh.show_SurhActivity;
import com.drasalin.subject.SubjectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends ActionBarActivity {

	DBAdapter db;
	/**
	 * The rows on screen; a tap indexes it by position, so tazesazi rebuilds the adapter from it.
	 */
	List<Mokhatab> mokhatabha;
	ListView listView1;
	EditText search;
	String tabalename = "quran_sura";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffd71d")));
		getSupportActionBar().setTitle("تفسیر نور");

		install_db();
		db = new DBAdapter(getBaseContext());
		db.open();
		listView1 = (ListView) findViewById(R.id.list_s);
		mokhatabha = db.getAllContacts(tabalename);
		tazesazi();

		search = (EditText) findViewById(R.id.etSearch);
		search.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				mokhatabha = db.findContacts(s.toString(), tabalename);
				tazesazi();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Mokhatab mokhatab = mokhatabha.get(position);
				Intent next = new Intent(MainActivity.this, show_SurhActivity.class);
				next.putExtra("num_sura", mokhatab.getId());
				next.putExtra("name_sura", mokhatab.getName());
				next.putExtra("num_aya", "1");
				startActivity(next);
			}
		});
	}

	/**
	 * Copies the shipped database only when the app has none yet.
	 */
	private void install_db() {
		File file = getDatabasePath(DBAdapter.DATABASE_NAME);
		if (file.exists())
			return;
		file.getParentFile().mkdirs();
		try {
			InputStream in = getAssets().open(DBAdapter.DATABASE_NAME);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			out.close();
			in.close();
		} catch (IOException e) {
			file.delete();
			throw new RuntimeException(e);
		}
	}

	private void tazesazi() {
		listView1.setAdapter(new MyCustomArrayAdapter(this, mokhatabha));
	}

	@Override
	protected void onPause() {
		super.onPause();
		db.close();
	}

	@Override
	protected void onResume() {
		db.open();
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_search:
			startActivity(new Intent(this, Search_Activity.class));
			return true;
		case R.id.menu_favs:
			startActivity(new Intent(this, FavsActivity.class));
			return true;
		case R.id.menu_subjects:
			startActivity(new Intent(this, SubjectActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
