package com.tortevex.khabaronline;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (README): the stand-in news server on loopback, MainActivity
 * in Robolectric with the http proxy setting from pom.xml pointing the app's URLs at the server.
 * Once the first screen is filled it prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Rule
	public NewsServerRule server = new NewsServerRule();

	@Test
	public void start() throws Exception {
		ActionBarActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		NewsServerRule.waitFor(() -> activity.findViewById(R.id.listViewRecentNews) != null
				&& ((ListView) activity.findViewById(R.id.listViewRecentNews)).getAdapter() != null);
		for (int i = 0; i < 20; i++) { // pictures arrive on Picasso's threads
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}

		System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
		System.out.println("Drawer rows:");
		print((ViewGroup) activity.findViewById(R.id.left_drawer), R.id.textviewDrawerItemName);
		System.out.println("List rows:");
		print((ViewGroup) activity.findViewById(R.id.listViewRecentNews), R.id.textView_news_title);

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}

	private static void print(ViewGroup list, int textId) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(textId);
			System.out.println("  " + (text == null ? "[slider]" : text.getText()));
		}
	}
}
