/*
 * Queues a system download of the url extra when the screen opens, toasts that it started, and
 * shows the title extra as the body.
 */
package com.gartatia.education.gkbook;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.gartatia.education.gkbook.util.MsgUtils;

/**
 * Shows a .pdf or .zip item's title and downloads its "url" into the public Downloads folder,
 * under the url's last path part, as the players' download item does.
 */
public class Downloading extends TextScreen {

    public Downloading() {
        // The zero text id is never read, because bodyText is overridden to return the title
        // extra.
        super(R.string.downloading, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The name starts at the last slash: for .../files/t-1.pdf it is /t-1.pdf, which lands as
        // t-1.pdf in the Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.substring(url.lastIndexOf("/")));
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        MsgUtils.showToast(this, 1, getString(R.string.downloading), MsgUtils.ToastLength.LONG);
    }

    @Override
    protected CharSequence bodyText() {
        return getIntent().getStringExtra("title");
    }
}
