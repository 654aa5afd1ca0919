/*
 * Checks the three codes CloudDownloader.download posts against a local VendorServer serving the
 * temporary folder: 1 when a file is fetched and saved to cfgDir, 0 when the server has none or an
 * empty one, and 2 when the request fails. The download helper idles the main looper up to 200
 * times at 25 ms (five seconds) until a code arrives. It then removes that code, so each call
 * consumes exactly one.
 */
package com.tormeren.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class CloudDownloaderTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private final List<Integer> posted = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            posted.add(m.what);
        }
    };

    @Test
    public void reportsFetchedNoneAndFailed() throws Exception {
        File cfg = new File(data.getRoot(), "api/android/cfg");
        cfg.mkdirs();
        // Served at api/android/cfg/<package>.cloud.fdg; the second file is created empty to test
        // the zero-length case.
        try (FileOutputStream out = new FileOutputStream(new File(cfg, "com.example.game.cloud.fdg"))) {
            out.write("{\"padProfiles\": []}".getBytes("UTF-8"));
        }
        new File(cfg, "com.example.empty.cloud.fdg").createNewFile();
        VendorServer server = new VendorServer(data.getRoot(), 0);
        AppUtil.putString(AppContext.context, AppUtil.SERVER_SETTING, server.url());

        assertEquals(1, download("com.example.game"));
        // The saved local copy has exactly the served bytes.
        assertEquals("{\"padProfiles\": []}",
                new String(Files.readAllBytes(new File(AppContext.cfgDir, "com.example.game.cloud.fdg").toPath()), "UTF-8"));
        assertEquals(0, download("com.example.missing"));
        assertEquals(0, download("com.example.empty"));
        // An empty answer counts as none and leaves no local file behind.
        assertFalse(new File(AppContext.cfgDir, "com.example.empty.cloud.fdg").exists());
        server.stop();
        // With the server stopped the request fails, giving 2.
        assertEquals(2, download("com.example.down"));
    }

    private int download(String pkg) throws InterruptedException {
        CloudDownloader.download(pkg, handler);
        for (int i = 0; i < 200 && posted.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no code arrived in time, remove(0) throws and the test fails.
        return posted.remove(0);
    }
}
