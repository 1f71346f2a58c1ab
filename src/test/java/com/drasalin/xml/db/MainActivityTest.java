package com.drasalin.xml.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.drasalin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startListsEverySura() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.list_s);
		assertEquals(114, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(1, null, list);
		assertEquals("2", ((TextView) row.findViewById(R.id.Text_radif)).getText().toString());
		assertEquals("البقرة", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
		assertEquals("286", ((TextView) row.findViewById(R.id.Text_num)).getText().toString());
	}
}
