/*
 * Host glue, not app code: under Robolectric Toast.makeText(...).getView() is null whatever the
 * target, while Android gives an app that targets 29 or lower the text-toast view there, which
 * every message() of the app styles. This shadow gives made toasts that view. It is registered
 * for every test in robolectric.properties.
 */
package com.drasalin;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		toast.setView(ToastPresenter.getTextToastView(context, text));
		return toast;
	}
}
