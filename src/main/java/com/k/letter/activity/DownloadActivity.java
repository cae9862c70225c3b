/*
 * Asks NetworkUtil to fetch image_url with message code 5, and a main-looper Handler draws the
 * reply as a bitmap. The download button passes download_url to whichever app handles ACTION_VIEW,
 * and onDestroy clears the handler's queue.
 */
package com.k.letter.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;

import app.network.NetworkUtil;

/**
 * Route /app/download: shows the picture at image_url; the download button opens download_url.
 */
public class DownloadActivity extends BaseActivity {
    public ImageView image;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            byte[] data = msg.getData().getByteArray("imgdata");
            // Only a reply with code 5, the one requested in onCreate, that carries bytes is
            // drawn, and only while the screen is not finishing.
            if (msg.what == 5 && data != null && !isFinishing()) {
                image.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        image = findViewById(R.id.download_image);
        String downloadUrl = getIntent().getStringExtra("download_url");
        findViewById(R.id.download).setOnClickListener(v -> {
            // Without a download_url the button does nothing.
            if (downloadUrl != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String imageUrl = getIntent().getStringExtra("image_url");
        if (imageUrl != null) {
            NetworkUtil.fetchAsync(handler, imageUrl, 5);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages keeps a late reply from reaching a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
