package com.drasalin.show_surh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.drasalin.AppTest;
import com.drasalin.R;

import org.junit.Test;

public class SuraScreenTest extends AppTest {

	@Test
	public void tappedSuraShowsItsAyahs() {
		show_SurhActivity sura = openSura(1);
		assertEquals("البقرة", text(sura.getWindow().getDecorView(), R.id.titletxt));
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		assertEquals(286, list.getAdapter().getCount());
		View first = list.getChildAt(0), second = list.getChildAt(1);
		assertEquals(query("select arabic from quran_text where sura=2 and aya=1"), text(first, R.id.txt_name));
		assertEquals("1", text(first, R.id.text_num));
		assertEquals("2", text(second, R.id.text_num));
		assertNotEquals(((ColorDrawable) first.getBackground()).getColor(),
				((ColorDrawable) second.getBackground()).getColor());
	}

	@Test
	public void shareSendsTheAyah() {
		show_SurhActivity sura = openSura(0);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		contextMenu(list, 1, 0);
		Intent chooser = shadowOf(sura).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("الفاتحة آیه2\n" + query("select arabic from quran_text where sura=1 and aya=2") + "\n"
				+ query("select tarjomeh from quran_text where sura=1 and aya=2"), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bookmarkIsStoredOnce() {
		show_SurhActivity sura = openSura(1);
		ListView list = (ListView) sura.findViewById(R.id.list_s);
		contextMenu(list, 2, 2);
		assertEquals("به لیست نشان ها اضافه شد.", toast());
		contextMenu(list, 2, 2);
		assertEquals("در لیست نشان ها وجود دارد.", toast());
		assertEquals("1", query("select count(*) from tbl_fav where sura=2 and aya=3"));
	}
}
