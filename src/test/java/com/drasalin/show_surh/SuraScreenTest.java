/*
 * Opens suras from the launcher and drives the sura screen's row context menu, options menu and
 * dialogs, checking what they show, share, copy and store. As the tests use them, context item 0
 * shares, 1 shows the commentary, 2 bookmarks, and 3 files the ayah under a subject. Stored rows
 * are read back from the app's database, and display settings from the shared "setting"
 * preferences.
 */
package com.drasalin.show_surh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasalin.AppTest;
import com.drasalin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SuraScreenTest extends AppTest {

	@Test
	public void tappedSuraShowsItsAyahs() {
		// Position 1 of the launcher list is sura 2. Its title comes from the name passed in the
		// intent, and the list holds one row per ayah, 286 here.
		show_SurhActivity sura = openSura(1);
		assertEquals("البقرة", text(sura.getWindow().getDecorView(), R.id.titletxt));
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		assertEquals(286, list.getAdapter().getCount());
		View first = list.getChildAt(0), second = list.getChildAt(1);
		assertEquals(query("select arabic from quran_text where sura=2 and aya=1"), text(first, R.id.txt_name));
		assertEquals("1", text(first, R.id.text_num));
		assertEquals("2", text(second, R.id.text_num));
		// Neighbouring rows must differ in background colour.
		assertNotEquals(((ColorDrawable) first.getBackground()).getColor(),
				((ColorDrawable) second.getBackground()).getColor());
	}

	@Test
	public void shareSendsTheAyah() {
		show_SurhActivity sura = openSura(0);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		contextMenu(list, 1, 0);
		// The shared text is the sura name with the ayah label and number, then the Arabic text,
		// then the translation, each on its own line.
		assertShared(sura, "الفاتحة آیه2\n" + query("select arabic from quran_text where sura=1 and aya=2") + "\n"
				+ query("select tarjomeh from quran_text where sura=1 and aya=2"));
	}

	@Test
	public void bookmarkIsStoredOnce() {
		show_SurhActivity sura = openSura(1);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		contextMenu(list, 2, 2);
		assertEquals("به لیست نشان ها اضافه شد.", toast());
		// A second bookmark of the same ayah (sura 2, ayah 3, row 2) gives the already-listed
		// toast and adds no row.
		contextMenu(list, 2, 2);
		assertEquals("در لیست نشان ها وجود دارد.", toast());
		assertEquals("1", query("select count(*) from tbl_fav where sura=2 and aya=3"));
	}

	@Test
	public void commentShowsTheExplanationAndCopiesIt() {
		show_SurhActivity sura = openSura(0);
		contextMenu((ListView) sura.findViewById(R.id.list_s), 0, 1);
		AlertDialog comment = dialog();
		ShadowAlertDialog shadow = shadowOf(comment);
		// The dialog's title joins the sura name and ayah number, and its message is the ayah's
		// tozih; the negative button copies that text to the clipboard.
		assertEquals("الفاتحة آیه1", shadow.getTitle().toString());
		assertEquals("نمونه توضیح آیه 1 سوره 1]", shadow.getMessage().toString());
		press(comment, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("نمونه توضیح آیه 1 سوره 1]", clipboard(sura));
		assertEquals("توضیحات آیه کپی شد.", toast());
	}

	@Test
	public void ayahIsFiledUnderASubjectOnce() {
		show_SurhActivity sura = openSura(1);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		contextMenu(list, 0, 3);
		// With no subjects yet, confirming gives a toast and stores nothing.
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("لطفا موضوعات را در بخش فهرست موضوعی وارد کنید.", toast());

		exec("insert into tbl_subject(name) values(?)", "صبر");
		exec("insert into tbl_subject(name) values(?)", "نماز");
		contextMenu(list, 0, 3);
		((Spinner) dialog().findViewById(R.id.spinner_subject)).setSelection(1);
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("آیه به فهرست موضوعی اضافه شد.", toast());
		String nameh = query("select radif from tbl_subject where name = ?", "نماز");
		assertEquals("1", query("select count(*) from tbl_fav_subject where code_subject = ? and sura = 2 and aya = 1", nameh));

		contextMenu(list, 0, 3);
		((Spinner) dialog().findViewById(R.id.spinner_subject)).setSelection(1);
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		// Filing the same ayah under the same subject again is refused, leaving one row in
		// tbl_fav_subject.
		assertEquals("آیه در موضوع انتخابی موجود می باشد.", toast());
		assertEquals("1", query("select count(*) from tbl_fav_subject"));
	}

	@Test
	public void noteIsSavedAndShownAgain() {
		show_SurhActivity sura = openSura(1);
		shadowOf(sura).clickMenuItem(R.id.note);
		EditText input = (EditText) dialog().findViewById(R.id.userInput);
		// Sura 2 has no note yet, so the field opens empty; the saved note must come back in the
		// field on the next open.
		assertEquals("", input.getText().toString());
		input.setText("یادداشت بقره");
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("توضیحات ثبت شد.", toast());

		shadowOf(sura).clickMenuItem(R.id.note);
		assertEquals("یادداشت بقره", text(dialog().getWindow().getDecorView(), R.id.userInput));
	}

	@Test
	public void goToAyahScrollsAndAnEmptyNumberJustCloses() {
		show_SurhActivity sura = openSura(1);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		goAyah(sura, R.id.Input_num, "100");
		// Ayah 100 is scrolled to zero-based position 99.
		assertEquals(99, list.getFirstVisiblePosition());

		goAyah(sura, R.id.Input_num, "");
		// An empty number closes the dialog and leaves the scroll where it was.
		assertFalse(dialog().isShowing());
		assertEquals(99, list.getFirstVisiblePosition());
	}

	@Test
	public void searchInSuraMatchesPersianLetters() {
		show_SurhActivity sura = openSura(0);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		// The word is typed with the Persian yeh. The results replace the list's adapter with the
		// in-sura search adapter: two ayahs, the second being ayah 3.
		goAyah(sura, R.id.Input_text, "رحیم");
		assertTrue(list.getAdapter() instanceof MokhatabAdapter_Search_inSura);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("نتایج جستجو 2 آیه", toast());
		assertEquals("3", text(list.getChildAt(1), R.id.text_num));
		assertConnections(2);

		goAyah(sura, R.id.Input_text, "موسی");
		// A word with no match in the sura gives a toast and an empty list, rather than keeping
		// the old results.
		assertEquals("موردی یافت نشد.", toast());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void settingsRebuildTheListAndPersist() {
		show_SurhActivity sura = openSura(0);
		shadowOf(sura).clickMenuItem(R.id.seting);
		AlertDialog settings = dialog();
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(30);
		((SeekBar) settings.findViewById(R.id.seekBar2)).setProgress(20);
		((CheckBox) settings.findViewById(R.id.checkBox1)).setChecked(false);
		((Spinner) settings.findViewById(R.id.spinner_subject)).setSelection(2);
		((Spinner) settings.findViewById(R.id.spinner2)).setSelection(3);
		// Confirming rebuilds the list at once: the Arabic text gets size 30, and with the check
		// box cleared the translation field is empty.
		press(settings, AlertDialog.BUTTON_POSITIVE);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		assertEquals(30f, ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getTextSize(), 0.01);
		assertEquals("", text(list.getChildAt(0), R.id.txt_farsi));

		SharedPreferences pref = prefs();
		assertEquals(30, pref.getInt("arabic", 0));
		assertEquals(20, pref.getInt("farsi", 0));
		// A cleared check box is stored as tarjome 1; the two spinner indices go to f_ayah and
		// f_tarjomeh.
		assertEquals(1, pref.getInt("tarjome", 0));
		assertEquals(2, pref.getInt("f_ayah", 0));
		assertEquals(3, pref.getInt("f_tarjomeh", 0));
		// A freshly opened sura screen reads the stored settings, so it shows the same size and
		// the hidden translation.
		View row = ((ListView) openSura(0).findViewById(R.id.list_s)).getChildAt(0);
		assertEquals(30f, ((TextView) row.findViewById(R.id.txt_name)).getTextSize(), 0.01);
		assertEquals("", text(row, R.id.txt_farsi));
	}

	/** Opens the go-to dialog, touches a field, types into it and presses search. */
	private static void goAyah(show_SurhActivity sura, int field, String value) {
		shadowOf(sura).clickMenuItem(R.id.go_ayeh);
		EditText input = (EditText) dialog().findViewById(field);
		touch(input);
		input.setText(value);
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
	}
}
