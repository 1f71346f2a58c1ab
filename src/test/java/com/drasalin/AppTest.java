package com.drasalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.List;

import com.drasalin.show_surh.show_SurhActivity;
import com.drasalin.xml.db.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: drives the app from its launcher as a user would and reads the database it
 * writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	private int connectionsAtStart;

	@Before
	public void runTasksInline() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Before
	public void countOpenConnections() {
		connectionsAtStart = openDatabases();
	}

	private static int openDatabases() {
		try {
			Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
			active.setAccessible(true);
			return ((List<?>) active.invoke(null)).size();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Asserts that no more database connections are open than the screens started since the test began. */
	protected void assertConnections(int screens) {
		int opened = openDatabases() - connectionsAtStart;
		assertTrue(opened + " connections open", opened <= screens);
	}

	protected static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Builds the activity that {@code from} started last, checking its class. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the sura at this position of the launcher's list and opens its screen. */
	protected static show_SurhActivity openSura(int position) {
		MainActivity main = start();
		shadowOf((ListView) main.findViewById(R.id.list_s)).performItemClick(position);
		return next(main, show_SurhActivity.class);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Long-presses a shown row, then picks the context menu's item at that index. */
	protected static void contextMenu(ListView list, int row, int item) {
		list.getChildAt(row - list.getFirstVisiblePosition()).performLongClick();
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	protected static void touch(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The display settings that the screens share. */
	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	/** Asserts that {@code from} last offered this plain text to share. */
	protected static void assertShared(Activity from, String text) {
		Intent send = shadowOf(from).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	protected static String clipboard(Activity activity) {
		ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		return clip.getPrimaryClip().getItemAt(0).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The first column of the first row of a query on the app's database, or null. */
	protected static String query(String sql, Object... args) {
		String[] params = new String[args.length];
		for (int i = 0; i < args.length; i++)
			params[i] = String.valueOf(args[i]);
		SQLiteDatabase db = appDatabase();
		try (Cursor c = db.rawQuery(sql, params)) {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			db.close();
		}
	}

	private static SQLiteDatabase appDatabase() {
		return SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("DB_TafsirNour").getPath(), null, 0);
	}

	protected static void exec(String sql, Object... args) {
		SQLiteDatabase db = appDatabase();
		db.execSQL(sql, args);
		db.close();
	}
}
