/*
 * Robolectric tests of QrCodeActivity. It shows the picture named by the qrcodeImageUrl extra, and
 * saving inserts a .jpg into MediaStore, sends a media scanner broadcast, shows a toast and
 * finishes. The blank area closes without saving, and save does nothing before a picture is shown.
 */
package com.quasarel.wdt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.quasarel.wdt.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

	/**
	 * Opens the screen on a local 40x30 black PNG and drains the tasks, so the picture is in place
	 * before the test acts.
	 */
	private static QrCodeActivity start() throws Exception {
		Intent intent = new Intent().putExtra("qrcodeImageUrl", Tasks.pictureUrl())
				.putExtra("qrcodeName", "本店二维码");
		QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
		Tasks.drain();
		return activity;
	}

	@Test
	public void saveInsertsTheShownPictureIntoTheGalleryAndCloses() throws Exception {
		QrCodeActivity activity = start();
		Bitmap shown = ((BitmapDrawable) activity.qrView.getDrawable()).getBitmap();
		// Pixel (20,15) is the centre of that 40x30 picture.
		assertEquals(Color.BLACK, shown.getPixel(20, 15));

		activity.findViewById(R.id.save).performClick();

		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
		// Only the .jpg ending of the display name is asserted.
		assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"));
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(activity).getBroadcastIntents().get(0).getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void blankClosesWithoutSaving() throws Exception {
		QrCodeActivity activity = start();
		activity.findViewById(R.id.blank).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
	}

	@Test
	public void saveBeforeThePictureIsShownKeepsTheScreenOpen() throws Exception {
		// With no extras there is no picture to save, so no toast is expected and the screen stays
		// open.
		QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
		Tasks.drain();
		activity.findViewById(R.id.save).performClick();
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());
	}
}
