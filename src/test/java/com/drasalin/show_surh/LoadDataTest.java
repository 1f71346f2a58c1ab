/*
 * Checks the one-time load that runs when a sura is first opened. The load fills the translation
 * and commentary columns of quran_text and marks the sura as loaded in quran_sura, under a
 * ProgressDialog. AppTest runs AsyncTask work inline, so each load here finishes before openSura
 * returns. The last test is the exception: it queues the task and runs it on its own thread after
 * the sura screen has paused.
 */
package com.drasalin.show_surh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import com.drasalin.AppTest;
import com.drasalin.R;
import com.drasalin.xml.db.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class LoadDataTest extends AppTest {

	@Test
	public void firstOpenLoadsTheTranslationOnce() {
		ListView list = (ListView) openSura(0).findViewById(R.id.list_s);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("نمونه ترجمه آیه 1 سوره 1 ", text(list.getChildAt(0), R.id.txt_farsi));
		assertEquals("نمونه توضیح آیه 1 سوره 1]", query("select tozih from quran_text where sura = 1 and aya = 1"));
		// A tarjome of "1" marks sura 1 as loaded; the failing-load test below expects "0" when
		// the load does not finish.
		assertEquals("1", query("select tarjome from quran_sura where radif = 1"));

		openSura(0);
		// The second open shows no new dialog, so the load is not run again.
		assertSame(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void textWithoutBracketIsAllTranslation() {
		openSura(0);
		assertEquals("نمونه ترجمه آیه 7 سوره 1، بدون توضیح", query("select tarjomeh from quran_text where sura = 1 and aya = 7"));
		// Ayah 7's text has no bracket, so the whole text lands in tarjomeh and tozih is left as a
		// single space.
		assertEquals(" ", query("select tozih from quran_text where sura = 1 and aya = 7"));
	}

	@Test
	public void loadFailingWhileTheUserIsAwayIsReported() throws InterruptedException {
		List<Runnable> tasks = new ArrayList<>();
		// Tasks are only collected here, so the load waits until the sura screen has paused and
		// closed its database.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		MainActivity main = start();
		shadowOf((ListView) main.findViewById(R.id.list_s)).performItemClick(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<show_SurhActivity> sura = Robolectric.buildActivity(show_SurhActivity.class, intent).setup();
		sura.pause(); // closes the database that the load writes to
		Thread worker = new Thread(tasks.get(0));
		worker.start();
		worker.join();
		// Idling the main looper delivers the worker's result to the paused screen. After it
		// resumes, the error text is expected as a toast, the dialog gone and the sura still
		// marked "0".
		idle();
		sura.resume();
		assertTrue(String.valueOf(toast()).startsWith("attempt to re-open an already-closed object"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0", query("select tarjome from quran_sura where radif = 1"));
	}
}
