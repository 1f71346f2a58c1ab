/*
 * Drives the whole-Quran search and the bookmark list through the launcher's options menu. It
 * checks the rows they show, the intents their taps send to the sura screen, and deletion. It also
 * checks how their settings dialogs resize rows and write to the shared "setting" preferences.
 * Expected values are read from the app's own database through AppTest's query and exec.
 */
package com.drasalin.show_surh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasalin.AppTest;
import com.drasalin.R;
import com.drasalin.favs.FavsActivity;
import com.drasalin.xml.db.MainActivity;

import org.junit.Test;

public class SearchAndFavsTest extends AppTest {

	/**
	 * Types the word into txetSearch and presses btn_insert; the idle lets the search post its
	 * toast and list before the test reads them.
	 */
	private static Search_Activity search(String word) {
		MainActivity main = start();
		shadowOf(main).clickMenuItem(R.id.menu_search);
		Search_Activity s = next(main, Search_Activity.class);
		((EditText) s.findViewById(R.id.txetSearch)).setText(word);
		s.findViewById(R.id.btn_insert).performClick();
		idle();
		return s;
	}

	private static FavsActivity favs() {
		MainActivity main = start();
		// The rows are written only after start(), whose install step puts the database file in
		// place. (1,3) is inserted last, so it is the newest bookmark.
		exec("insert into tbl_fav(sura,aya) values(2,5)");
		exec("insert into tbl_fav(sura,aya) values(1,3)");
		shadowOf(main).clickMenuItem(R.id.menu_favs);
		FavsActivity f = next(main, FavsActivity.class);
		idle();
		return f;
	}

	private static float size(View row, int id) {
		return ((TextView) row.findViewById(id)).getTextSize();
	}

	@Test
	public void emptySearchIsRefused() {
		Search_Activity s = search("");
		assertEquals("لطفاً کلمه مورد نظر را وارد کنید.", toast());
		// An empty word gives the refusal toast and leaves the list without any adapter.
		assertNull(((ListView) s.findViewById(R.id.list_s)).getAdapter());
	}

	@Test
	public void persianWordFindsAyahsAndOpensOne() {
		Search_Activity s = search("رح\u06ccم"); // Persian yeh, stored as Arabic ي
		// The expected count is taken from the database with the Arabic yeh, so the Persian-yeh
		// input matches only if the search maps that letter. The toast and the adapter must both
		// show this count.
		String count = query("select count(*) from quran_search where arabic like ?", "%رحيم%");
		assertEquals("نتایج جستجو " + count + " آیه", toast());
		ListView list = (ListView) s.findViewById(R.id.list_s);
		assertEquals(Integer.parseInt(count), list.getAdapter().getCount());
		assertEquals("الفاتحة : 1", text(list.getChildAt(0), R.id.text_num));
		assertEquals("البقرة : 37", text(list.getChildAt(2), R.id.text_num));
		assertEquals(query("select arabic from quran_text where sura=2 and aya=37"), text(list.getChildAt(2), R.id.txt_name));
		// At most one open connection for each of the two screens started, the launcher and the
		// search screen.
		assertConnections(2);
		// Row 2 was checked above as sura 2, ayah 37; the tap passes the sura number, its name and
		// the ayah number to the sura screen as strings.
		shadowOf(list).performItemClick(2);
		Intent open = shadowOf(s).getNextStartedActivity();
		assertEquals(show_SurhActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("2", open.getStringExtra("num_sura"));
		assertEquals("البقرة", open.getStringExtra("name_sura"));
		assertEquals("37", open.getStringExtra("num_aya"));
	}

	@Test
	public void searchSettingsResizeResults() {
		Search_Activity s = search("رحيم");
		ListView list = (ListView) s.findViewById(R.id.list_s);
		// 25 is the row text size before any setting is saved.
		assertEquals(25f, size(list.getChildAt(0), R.id.txt_name), 0);
		shadowOf(s).clickMenuItem(R.id.seting);
		((SeekBar) dialog().findViewById(R.id.seekBar1)).setProgress(40);
		((Spinner) dialog().findViewById(R.id.spinner_subject)).setSelection(3);
		// Progress 40 becomes text size 40 on rows already shown. Spinner index 3 is stored under
		// f_ayah, beside the size under arabic.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(40f, size(list.getChildAt(0), R.id.txt_name), 0);
		assertEquals(40, prefs().getInt("arabic", 0));
		assertEquals(3, prefs().getInt("f_ayah", 0));
	}

	@Test
	public void bookmarksListNewestFirstAndOpenAtAyah() {
		FavsActivity f = favs();
		ListView list = (ListView) f.findViewById(R.id.list_s);
		assertEquals(2, list.getAdapter().getCount());
		// Newest first: the (1,3) bookmark, inserted last, is row 0.
		assertEquals("سوره الفاتحة : آیه 3", text(list.getChildAt(0), R.id.txt_farsi));
		assertEquals("سوره البقرة : آیه 5", text(list.getChildAt(1), R.id.txt_farsi));
		assertConnections(2);
		shadowOf(list).performItemClick(1);
		// peek leaves the intent queued, so next() below can still build the sura screen from it.
		Intent open = shadowOf(f).peekNextStartedActivity();
		assertEquals("2", open.getStringExtra("num_sura"));
		assertEquals("البقرة", open.getStringExtra("name_sura"));
		assertEquals("5", open.getStringExtra("num_aya"));
		show_SurhActivity sura = next(f, show_SurhActivity.class);
		idle();
		// Ayah 5 is scrolled to zero-based position 4.
		assertEquals(4, ((ListView) sura.findViewById(R.id.list_s)).getFirstVisiblePosition());
	}

	@Test
	public void bookmarkIsDeleted() {
		FavsActivity f = favs();
		ListView list = (ListView) f.findViewById(R.id.list_s);
		// Context item 0 deletes the long-pressed bookmark. The list is rebuilt with only the
		// other one, and the row is gone from tbl_fav.
		contextMenu(list, 0, 0);
		assertEquals("حذف نشان با موفقیت انجام شد.", toast());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("سوره البقرة : آیه 5", text(list.getChildAt(0), R.id.txt_farsi));
		assertEquals("0", query("select count(*) from tbl_fav where sura=1 and aya=3"));
	}

	@Test
	public void bookmarkSettingsResizeRows() {
		FavsActivity f = favs();
		ListView list = (ListView) f.findViewById(R.id.list_s);
		assertEquals(25f, size(list.getChildAt(0), R.id.txt_farsi), 0);
		shadowOf(f).clickMenuItem(R.id.seting);
		((SeekBar) dialog().findViewById(R.id.seekBar2)).setProgress(35);
		((Spinner) dialog().findViewById(R.id.spinner2)).setSelection(5);
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		// Row 1 is checked to show that the new size reaches every row, not only the first. These
		// keys, s_onvan and f_onvan, differ from the search screen's.
		assertEquals(35f, size(list.getChildAt(1), R.id.txt_farsi), 0);
		assertEquals(35, prefs().getInt("s_onvan", 0));
		assertEquals(5, prefs().getInt("f_onvan", 0));
	}
}
