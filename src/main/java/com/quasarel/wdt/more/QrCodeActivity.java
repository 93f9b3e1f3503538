/*
 * Shows a QR code image loaded from the "qrcodeImageUrl" extra and lets the user save it to the
 * gallery. Tapping the blank area closes the screen. Tapping save copies the displayed bitmap into
 * MediaStore, using a timestamp title and the "qrcodeName" extra as description, broadcasts a
 * media scan, then closes.
 */
package com.quasarel.wdt.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quasarel.wdt.dataservice.image.AsyncImageView;

public class QrCodeActivity extends Activity implements View.OnClickListener {
	AsyncImageView qrView;
	String qrcodeImageUrl;
	String qrcodeName;
	TextView save;
	View blank;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_code);
		qrView = findViewById(R.id.qr_code);
		qrcodeImageUrl = getIntent().getStringExtra("qrcodeImageUrl");
		qrcodeName = getIntent().getStringExtra("qrcodeName");
		qrView.loadUrlNoImage(qrcodeImageUrl);

		blank = findViewById(R.id.blank);
		blank.setOnClickListener(this);

		save = findViewById(R.id.save);
		save.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == blank) {
			finish();
		} else if (v == save) {
			// Save does nothing until the image view holds a BitmapDrawable, for example while the
			// image is still loading.
			if (!(qrView.getDrawable() instanceof BitmapDrawable)) return;
			Toast.makeText(this,"保存成功", Toast.LENGTH_SHORT).show();
			BitmapDrawable bd = (BitmapDrawable) qrView.getDrawable();
			Bitmap bitmap = bd.getBitmap();

			saveImageToGallery(bitmap);
			finish();
		}
	}
	

	
	public  void saveImageToGallery(Bitmap bmp){  
		// The current milliseconds give each save a distinct title.
		String fileName = System.currentTimeMillis()+".jpg";
		MediaStore.Images.Media.insertImage(getContentResolver(), bmp, fileName, qrcodeName);
		//发送系统广播，强制刷新相册
		this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+Environment.getExternalStorageDirectory())));  
	}  

}
