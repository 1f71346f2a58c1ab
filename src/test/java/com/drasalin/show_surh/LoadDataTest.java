package com.drasalin.show_surh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ListView;

import com.drasalin.AppTest;
import com.drasalin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoadDataTest extends AppTest {

	@Test
	public void firstOpenLoadsTheTranslationOnce() {
		ListView list = (ListView) openSura(0).findViewById(R.id.list_s);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("نمونه ترجمه آیه 1 سوره 1 ", text(list.getChildAt(0), R.id.txt_farsi));
		assertEquals("نمونه توضیح آیه 1 سوره 1]", query("select tozih from quran_text where sura = 1 and aya = 1"));
		assertEquals("1", query("select tarjome from quran_sura where radif = 1"));

		openSura(0);
		assertSame(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void textWithoutBracketIsAllTranslation() {
		openSura(0);
		assertEquals("نمونه ترجمه آیه 7 سوره 1، بدون توضیح", query("select tarjomeh from quran_text where sura = 1 and aya = 7"));
		assertEquals(" ", query("select tozih from quran_text where sura = 1 and aya = 7"));
	}
}
