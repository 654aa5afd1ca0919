/*
 * Tests CfgFileManager's save, load, read and apply paths under Robolectric. Results arrive as
 * Messages on a main-looper Handler that stores copies in posted, and next() idles the looper and
 * takes the oldest one. setUp fixes the current package and input mode 0. tearDown resets the
 * input mode because AppState fields are static and outlive each test.
 */
package com.tormeren.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.floating.FloatingState;
import com.tormeren.model.KeyEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CfgFileManagerTest {
    private final List<Message> posted = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            // Copies the message because the looper recycles the original after handleMessage
            // returns, which would clear what and obj before the test reads them.
            posted.add(Message.obtain(m));
        }
    };

    @Before
    public void setUp() {
        FloatingState.currentPackage = "com.example.game";
        AppState.inputMode = 0;
    }

    @After
    public void tearDown() {
        AppState.inputMode = 0;
    }

    @Test
    public void loadCfgPostsTheProfileOfTheInputModeOr1() {
        // Each save posts what 0. The input mode at save time decides the slot: mode 0 stores
        // "pad", mode 1 stores "mouse".
        CfgFileManager.saveConfig(named("pad"), handler, false);
        AppState.inputMode = 1;
        CfgFileManager.saveConfig(named("mouse"), handler, false);
        assertEquals(0, next().what);
        assertEquals(0, next().what);

        // loadCfg picks the profile by the current input mode: mode 1 gives "mouse", mode 0 gives
        // "pad". A package with nothing saved posts what 1 instead.
        CfgFileManager.loadCfg("com.example.game", handler);
        Message message = next();
        assertEquals(0, message.what);
        assertEquals("mouse", ((CfgEntity) message.obj).name);
        AppState.inputMode = 0;
        CfgFileManager.loadCfg("com.example.game", handler);
        message = next();
        assertEquals(0, message.what);
        assertEquals("pad", ((CfgEntity) message.obj).name);

        CfgFileManager.loadCfg("com.example.missing", handler);
        assertEquals(1, next().what);
    }

    @Test
    public void readCfgFileReadsAnX9Cfg() throws Exception {
        // Writes the x9 file straight into cfgDir, so readCfgFile is checked without going through
        // saveConfig.
        File file = new File(AppContext.cfgDir, "com.example.game.x9.cfg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("{\"padProfiles\": [{\"name\": \"x9\", \"keys\": [{\"keyCode\": 4, \"label\": \"A\","
                    + " \"x\": 0.25, \"y\": 0.5, \"type\": 1, \"clickType\": 1, \"clickRate\": 3}]}],"
                    + " \"mouseProfiles\": [], \"deviceMode\": 0}").getBytes("UTF-8"));
        }
        CfgEntity profile = CfgFileManager.readCfgFile(file);
        assertEquals("x9", profile.name);
        KeyEntry key = profile.keys.get(0);
        assertEquals(4, key.keyCode);
        assertEquals(0.25f, key.x, 0f);
        assertEquals(3, key.clickRate);
        // display is absent from the JSON yet reads 1, so readCfgFile sets it while building the
        // key.
        assertEquals(1, key.display);
    }

    @Test
    public void applyCfgCachesTheProfileAndTellsTheService() {
        CfgEntity profile = named("applied");
        // Applying posts what 0 and caches the same instance as the package set's first pad
        // profile. It stores the set under FloatingState.configName, not the package name, and
        // broadcasts apply_cfg with the package.
        CfgFileManager.applyCfg(profile, handler, false);

        assertEquals(0, next().what);
        assertSame(profile, CfgFileManager.getCached("com.example.game").padProfiles.get(0));
        assertEquals("applied", CfgFileManager.loadProfileSet(FloatingState.configName).padProfiles.get(0).name);
        assertNull(CfgFileManager.loadProfileSet("com.example.game"));
        List<Intent> sent = shadowOf((Application) AppContext.context).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("tormeren_floating_service_event", intent.getAction());
        assertEquals("apply_cfg", intent.getStringExtra("action"));
        assertEquals("com.example.game", intent.getStringExtra("pkg"));
    }

    private Message next() {
        shadowOf(Looper.getMainLooper()).idle();
        // Throws IndexOutOfBoundsException if nothing was posted, which fails the test.
        return posted.remove(0);
    }

    /**
     * Only the name is set; every other field keeps CfgEntity's defaults.
     */
    private static CfgEntity named(String name) {
        CfgEntity profile = new CfgEntity();
        profile.name = name;
        return profile;
    }
}
