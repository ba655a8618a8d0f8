/*
 * reset() brings up the server and sets api.url. The splash's delayed start is then awaited, and
 * the main screen is built from that exact intent so it follows the same launch path. NATIVE
 * graphics mode makes Robolectric draw real pixels into the bitmap instead of leaving it blank.
 */
package com.example.testpol;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the stand-in API server and points the app at it, starts the
 * app as its launcher does (the splash, then the main screen it opens), prints the texts of the screen shown and saves a picture of it as
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		System.out.println("API server (stand-in): " + AppTestSupport.reset().getBaseUrl());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		AppTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		ElectionActivity main = Robolectric.buildActivity(ElectionActivity.class, next).setup().get();
		AppTestSupport.idle();

		View screen = main.getWindow().getDecorView();
		// Measure and layout are forced at exactly 480 × 800 so the views get sizes that match the
		// bitmap below.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		System.out.println("Shown: " + next.getComponent().getShortClassName());
		// Prints only the content under root_layout_id, not the window decor around it.
		printTexts(main.findViewById(com.midara.politicalpakistan.R.id.root_layout_id));
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screenshot.png");
	}

	private static void printTexts(View view) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Text wins. An empty field shows its hint in brackets, so a hint "Email" prints as
			// [Email]; with neither, nothing is printed.
			String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
			if (!shown.isEmpty()) {
				System.out.println("  " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
