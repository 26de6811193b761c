package com.tortevex.khabaronline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the stand-in news server from stubs/ on the port that the http proxy setting names, fresh
 * for each test.
 */
public class NewsServerRule extends ExternalResource {

	private NewsServer server;

	@Override
	protected void before() throws Throwable {
		server = NewsServer.start(Integer.getInteger("http.proxyPort"), new File("stubs/server/data"));
	}

	@Override
	protected void after() {
		stop();
	}

	public void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Runs the main looper, where Volley answers, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Waits for the dialog that the screens show when the server can't be reached. */
	public static void waitForConnectionError() throws InterruptedException {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "اتصال به اینترنت برقرار نیست."
				.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}
}
