package com.quasarel.wdt;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;

public class Tasks {
	/** Waits for the AsyncTasks queued so far, then runs their results on the main looper. */
	public static void drain() throws Exception {
		// execute() uses the serial executor, so this no-op task completes only after every
		// earlier task.
		FutureTask<Void> last = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(last);
		last.get();
		// onPostExecute is posted to the main looper, which must be idled for results to reach
		// views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A black 40x30 PNG file, as a URL. */
	public static String pictureUrl() throws Exception {
		File file = File.createTempFile("picture", ".png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file: URL, which URL.openStream reads without any network.
		return file.toURI().toString();
	}
}
