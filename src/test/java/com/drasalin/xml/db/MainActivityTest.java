/*
 * Robolectric tests of the main sura list screen: each test launches it through the base class's
 * start helper, then checks the list rows, that a favourite and a note written to the database
 * survive a second launch, that the search box filters and restores the list, and that three menu
 * items lead to their screens.
 */
package com.drasalin.xml.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.drasalin.AppTest;
import com.drasalin.R;
import com.drasalin.favs.FavsActivity;
import com.drasalin.show_surh.Search_Activity;
import com.drasalin.subject.SubjectActivity;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void startListsEverySura() {
		ListView list = (ListView) start().findViewById(R.id.list_s);
		assertEquals(114, list.getAdapter().getCount());
		// Position 1 is the second row, so radif 2 with 286 in the number field is expected.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("2", text(row, R.id.Text_radif));
		assertEquals("البقرة", text(row, R.id.txt_name));
		assertEquals("286", text(row, R.id.Text_num));
	}

	@Test
	public void secondStartKeepsUserData() {
		start();
		exec("insert into tbl_fav(sura, aya) values(?, ?)", 2, 255);
		exec("update quran_sura set note = ? where radif = 1", "یادداشت");
		// Starting again must not reset the database, because the favourite and the note written
		// above are read back afterwards.
		start();
		assertEquals("1", query("select count(*) from tbl_fav where sura = 2 and aya = 255"));
		assertEquals("یادداشت", query("select note from quran_sura where radif = 1"));
	}

	@Test
	public void typingNarrowsTheListAndClearingShowsAll() {
		MainActivity main = start();
		ListView list = (ListView) main.findViewById(R.id.list_s);
		EditText search = (EditText) main.findViewById(R.id.etSearch);
		search.setText("بقر");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("البقرة", text(list.getAdapter().getView(0, null, list), R.id.txt_name));
		// Clearing the filter must bring back all 114 rows rather than keep the narrowed result.
		search.setText("");
		assertEquals(114, list.getAdapter().getCount());
	}

	@Test
	public void menuOpensTheOtherScreens() {
		MainActivity main = start();
		shadowOf(main).clickMenuItem(R.id.menu_search);
		next(main, Search_Activity.class);
		shadowOf(main).clickMenuItem(R.id.menu_favs);
		next(main, FavsActivity.class);
		shadowOf(main).clickMenuItem(R.id.menu_subjects);
		next(main, SubjectActivity.class);
	}
}
