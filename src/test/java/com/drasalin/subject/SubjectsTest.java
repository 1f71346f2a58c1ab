/*
 * Drives the subject index from the launcher: adding, renaming and deleting subjects through the
 * manage dialog, and filtering the list. It also covers the screen that lists the ayahs filed
 * under one subject, with its share, commentary, remove and settings actions. Each test writes its
 * subjects and filed ayahs straight into tbl_subject and tbl_fav_subject, then checks both the
 * screens and the tables. In these dialogs the negative button confirms.
 */
package com.drasalin.subject;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasalin.AppTest;
import com.drasalin.R;
import com.drasalin.xml.db.MainActivity;

import org.junit.Test;

public class SubjectsTest extends AppTest {

	/**
	 * PRAYER fixes radif 1, so the AYAH rows can file under code 1. AYAH is completed with a tuple
	 * of subject code, sura and ayah.
	 */
	private static final String PRAYER = "insert into tbl_subject values(1,'نماز')",
			AYAH = "insert into tbl_fav_subject(code_subject,sura,aya) values";

	/** Opens the subject screen after running the given setup statements. */
	private static SubjectActivity subjects(String... setup) {
		MainActivity main = start();
		// The statements run after start(), which puts the database file in place, and before the
		// subject screen first reads it.
		for (String sql : setup)
			exec(sql);
		shadowOf(main).clickMenuItem(R.id.menu_subjects);
		SubjectActivity s = next(main, SubjectActivity.class);
		idle();
		return s;
	}

	/** Opens the subject-management dialog and taps one of its buttons. */
	private static AlertDialog manage(SubjectActivity s, int button) {
		// btn_subject opens a chooser dialog. The tapped button opens the insert, rename or delete
		// dialog, which is returned as the latest dialog.
		s.findViewById(R.id.btn_subject).performClick();
		idle();
		dialog().findViewById(button).performClick();
		idle();
		return dialog();
	}

	private static void save(AlertDialog d, String name) {
		((EditText) d.findViewById(R.id.Input_subject)).setText(name);
		press(d, BUTTON_NEGATIVE);
	}

	private static ListView list(SubjectActivity s) {
		return (ListView) s.findViewById(R.id.list_subject);
	}

	private static String row(SubjectActivity s, int i, int id) {
		return text(list(s).getChildAt(i), id);
	}

	private static SubjectActivityShow prayer() {
		// Subject 1 gets two ayahs, sura 1 ayah 1 and sura 2 ayah 3; tapping it opens that
		// subject's ayah screen.
		SubjectActivity s = subjects(PRAYER, AYAH + "(1,1,1)", AYAH + "(1,2,3)");
		shadowOf(list(s)).performItemClick(0);
		SubjectActivityShow show = next(s, SubjectActivityShow.class);
		idle();
		return show;
	}

	@Test
	public void subjectIsAddedCountedAndFiltered() {
		SubjectActivity s = subjects(PRAYER, AYAH + "(1,1,1)", AYAH + "(1,2,3)");
		save(manage(s, R.id.btn_insert), "صبر");
		assertEquals("با موفقیت اضافه شد.", toast());
		// The new subject follows the fixed radif 1 and gets 2.
		assertEquals("2", query("select radif from tbl_subject where name='صبر'"));
		assertEquals("نماز", row(s, 0, R.id.txt_name));
		// Text_num counts the ayahs filed under each subject: 2 for the seeded one, 0 for the new
		// one.
		assertEquals("2", row(s, 0, R.id.Text_num));
		assertEquals("صبر", row(s, 1, R.id.txt_name));
		assertEquals("0", row(s, 1, R.id.Text_num));
		// At most one connection for the launcher and one for the subject screen.
		assertConnections(2);
		((EditText) s.findViewById(R.id.etSearch)).setText("صب");
		idle();
		// Typing part of a name narrows the list to the matching subject.
		assertEquals(1, list(s).getAdapter().getCount());
		assertEquals("صبر", row(s, 0, R.id.txt_name));
	}

	@Test
	public void emptyNameAndMissingSubjectAreRefused() {
		SubjectActivity s = subjects();
		// With the table empty, an empty name is refused. Rename and delete are refused because no
		// subject can be picked, and nothing is written.
		save(manage(s, R.id.btn_insert), "");
		assertEquals("لطفا عنوان موضوع را وارد کنید.", toast());
		save(manage(s, R.id.btn_rename), "صبر");
		assertEquals("لطفا موضوع را انتخاب کنید.", toast());
		manage(s, R.id.btn_delete);
		press(dialog(), BUTTON_NEGATIVE);
		assertEquals("لطفا موضوع را انتخاب کنید.", toast());
		assertEquals("0", query("select count(*) from tbl_subject"));
	}

	@Test
	public void subjectIsRenamed() {
		SubjectActivity s = subjects(PRAYER);
		// A rename with an empty new name gives its own toast. The second try renames radif 1 both
		// in the table and in the list.
		save(manage(s, R.id.btn_rename), "");
		assertEquals("لطفا عنوان جدید را وارد کنید.", toast());
		save(manage(s, R.id.btn_rename), "روزه");
		assertEquals("موضوع با موفقیت تغییر یافت.", toast());
		assertEquals("روزه", query("select name from tbl_subject where radif=1"));
		assertEquals("روزه", row(s, 0, R.id.txt_name));
	}

	@Test
	public void deletedSubjectLosesItsAyahs() {
		SubjectActivity s = subjects(PRAYER, "insert into tbl_subject values(2,'صبر')",
				AYAH + "(1,1,1)", AYAH + "(2,2,3)");
		AlertDialog d = manage(s, R.id.btn_delete);
		((Spinner) d.findViewById(R.id.spinner_subject)).setSelection(1);
		press(d, BUTTON_NEGATIVE);
		assertEquals("این موضوع با موفقیت حذف شد.", toast());
		assertEquals("0", query("select count(*) from tbl_subject where radif=2"));
		assertEquals("0", query("select count(*) from tbl_fav_subject where code_subject=2"));
		assertEquals("1", query("select count(*) from tbl_fav_subject where code_subject=1"));
		assertEquals(1, list(s).getAdapter().getCount());
		assertEquals("نماز", row(s, 0, R.id.txt_name));
	}

	@Test
	public void settingsResizeSubjectRows() {
		SubjectActivity s = subjects(PRAYER);
		TextView name = list(s).getChildAt(0).findViewById(R.id.txt_name);
		// 25 is the default size. seekBar2 and spinner2 here are saved under s_onvan_s and
		// f_onvan_s, keys separate from the bookmark screen's.
		assertEquals(25f, name.getTextSize(), 0);
		shadowOf(s).clickMenuItem(R.id.seting);
		((SeekBar) dialog().findViewById(R.id.seekBar2)).setProgress(30);
		((Spinner) dialog().findViewById(R.id.spinner2)).setSelection(4);
		press(dialog(), BUTTON_POSITIVE);
		name = list(s).getChildAt(0).findViewById(R.id.txt_name);
		assertEquals(30f, name.getTextSize(), 0);
		assertEquals(30, prefs().getInt("s_onvan_s", 0));
		assertEquals(4, prefs().getInt("f_onvan_s", 0));
	}

	@Test
	public void subjectAyahsAreListedAndShared() {
		SubjectActivityShow show = prayer();
		ListView list = (ListView) show.findViewById(R.id.list_s);
		assertEquals(2, list.getAdapter().getCount());
		// Rows show the sura name and ayah number; row 1 is sura 2, ayah 3.
		assertEquals("البقرة : 3", text(list.getChildAt(1), R.id.text_num));
		assertEquals(query("select arabic from quran_text where sura=2 and aya=3"), text(list.getChildAt(1), R.id.txt_name));
		// Three screens are started here: the launcher, the subject list and the subject's ayahs.
		assertConnections(3);
		contextMenu(list, 0, 0);
		// The shared text starts with the row's name-and-number label, then the Arabic text and
		// the translation, each on its own line.
		assertShared(show, "الفاتحة : 1\n" + query("select arabic from quran_text where sura=1 and aya=1") + "\n"
				+ query("select tarjomeh from quran_text where sura=1 and aya=1"));
	}

	@Test
	public void commentaryIsShownAndCopied() {
		// The first sura is opened beforehand, so its one-time load has written the tozih that the
		// commentary dialog shows.
		openSura(0);
		SubjectActivityShow show = prayer();
		contextMenu((ListView) show.findViewById(R.id.list_s), 0, 1);
		assertEquals("نمونه توضیح آیه 1 سوره 1]", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
		press(dialog(), BUTTON_NEGATIVE);
		assertEquals("نمونه توضیح آیه 1 سوره 1]", clipboard(show));
		assertEquals("توضیحات آیه کپی شد.", toast());
	}

	@Test
	public void ayahIsRemovedFromSubject() {
		SubjectActivityShow show = prayer();
		ListView list = (ListView) show.findViewById(R.id.list_s);
		// Context item 2 removes the ayah from this subject only; the list keeps the other ayah.
		contextMenu(list, 0, 2);
		assertEquals("حذف آیه با موفقیت انجام شد.", toast());
		assertEquals("0", query("select count(*) from tbl_fav_subject where code_subject=1 and sura=1 and aya=1"));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("البقرة : 3", text(list.getChildAt(0), R.id.text_num));
	}

	@Test
	public void ayahSettingsRebuildTheSubjectList() {
		SubjectActivityShow show = prayer();
		shadowOf(show).clickMenuItem(R.id.seting);
		AlertDialog d = dialog();
		((SeekBar) d.findViewById(R.id.seekBar1)).setProgress(33);
		((CheckBox) d.findViewById(R.id.checkBox1)).setChecked(false);
		// Confirming rebuilds the list with Arabic size 33 and no translation; the cleared check
		// box is stored as tarjome 1.
		press(d, BUTTON_POSITIVE);
		ListView list = (ListView) show.findViewById(R.id.list_s);
		assertEquals(33f, ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getTextSize(), 0);
		assertEquals("", text(list.getChildAt(0), R.id.txt_farsi));
		assertEquals(1, prefs().getInt("tarjome", 0));
	}
}
