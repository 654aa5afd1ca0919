/*
 * Exercises the FloatingWindow service under Robolectric. It covers start intents by type,
 * broadcast actions, the config chain (own file, cloud file, download, cloud default), fan-out of
 * raw reports, config import from a web page, combo checks, menu rows and assorted handlers.
 * Before each test, startService clears static state in FloatingState, AppState and ComboCache. It
 * then starts a VendorServer on the temporary folder and points the app's server setting at it,
 * all before the service is created. serve writes files the server returns by path. command and
 * broadcast deliver input and idle the looper. settle and waitFor keep idling while network work
 * completes on other threads.
 */
package com.tormeren.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.game.motionelf.ApplicationApp;
import com.game.motionelf.R;
import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgFileManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    static final String PKG = "com.example.game";
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private VendorServer server;
    private ServiceController<FloatingWindow> controller;
    private FloatingWindow service;
    private final List<Integer> codes = new ArrayList<>();
    private final Handler recorder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            codes.add(m.what);
        }
    };

    @Before
    public void startService() throws Exception {
        // These fields are static and survive between tests in one process, so each test starts
        // with no package, no config name, x9Mode -1 and no cached combos.
        FloatingState.currentPackage = "";
        FloatingState.configName = "";
        AppState.x9Mode = -1;
        ComboCache.comboConfigs.clear();
        server = new VendorServer(data.getRoot(), 0);
        AppUtil.putString(AppContext.context, AppUtil.SERVER_SETTING, server.url());
        controller = Robolectric.buildService(FloatingWindow.class).create();
        service = controller.get();
        settle(); // the update check at start: no answer here
    }

    @After
    public void stop() {
        // The service is destroyed before the server stops, so it shuts down while its server is
        // still reachable.
        controller.destroy();
        server.stop();
    }

    private void serve(String path, String text) throws Exception {
        write(new File(data.getRoot(), path), text);
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /**
     * One named pad profile with no keys and no mouse profiles; applied() reads that name back to
     * tell which file was used.
     */
    private static String profile(String name) {
        return "{\"padProfiles\":[{\"name\":\"" + name + "\",\"keys\":[]}],\"mouseProfiles\":[]}";
    }

    private static String applied(String pkg) {
        // null when nothing is cached for the package; otherwise the first pad profile's name.
        return CfgFileManager.getCached(pkg) == null ? null : CfgFileManager.getCached(pkg).padProfiles.get(0).name;
    }

    private static void settle() throws InterruptedException {
        // A fixed half second (ten rounds of 50 ms sleep plus looper idle), for cases with no
        // condition to wait on.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 60 rounds (three seconds), ending early once done holds; a timeout does not fail
        // by itself and is left to the assertions that follow.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void command(Intent intent) {
        controller.withIntent(intent).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int type) {
        // Type intents carry pid "7" and x9 -1, unlike broadcast's pid "9", so a test can tell
        // which input set service.pid.
        command(new Intent().putExtra("type", type).putExtra("pkg", PKG).putExtra("pid", "7").putExtra("x9", -1));
    }

    private void broadcast(String event, String action, String extra) {
        service.sendBroadcast(new Intent(event).putExtra("action", action).putExtra("extra", extra)
                .putExtra("pkg", PKG).putExtra("pid", "9"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(service.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    private static String dialogText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Clicks every row whose text equals the label, assuming every row is a TextView, then idles
     * so the row's handler has run.
     */
    private void menuRow(String label) {
        ViewGroup rows = service.menuView.menuLayout;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(label)) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeIntentsAndActionsDoWhatTheKeyMappingServiceAsks() {
        // Type 7 shows the device name as a toast; types 5, 6 and 1 open the menu (recording the
        // package), the overlay and the key view.
        command(new Intent().putExtra("type", 7).putExtra("device", "apex"));
        assertEquals("apex", ShadowToast.getTextOfLatestToast());
        type(5);
        assertEquals(View.VISIBLE, service.menuView.menuLayout.getVisibility());
        assertEquals(PKG, FloatingState.currentPackage);
        type(6);
        assertNotNull(service.floatOverlay);
        type(1);
        assertNotNull(service.keyView);

        // A status: kept and passed on to the screens with the same extras.
        command(new Intent().putExtra("type", 2).putExtra("connect", 1).putExtra("driver", 1).putExtra("bond", 1)
                .putExtra("pid", "7").putExtra("name", "apex"));
        // Type 2 stores the state and rebroadcasts it as action "all" with the same extras; type 3
        // with connect 0 clears the state and stops any key test.
        Intent status = lastBroadcast();
        assertEquals("tormeren_gamepad_service_event", status.getAction());
        assertEquals("all", status.getStringExtra("action"));
        assertEquals("apex", status.getStringExtra("name"));
        assertEquals(1, AppState.connectState);
        assertEquals("apex", AppUtil.getDeviceName());
        command(new Intent().putExtra("type", 3).putExtra("connect", 0));
        assertEquals("stop_key_test", lastBroadcast().getStringExtra("action"));
        assertEquals(0, AppState.connectState);

        // Server-event actions: the tutorial start sets step 1, launch_force opens the view named
        // by its extra, and close_floating removes the overlay.
        broadcast("tormeren_floating_server_event", "tutorial_sgame_start", null);
        assertEquals(1, service.tutorialStep);
        broadcast("tormeren_floating_server_event", "launch_force", "bletip");
        assertNotNull(service.bleView);
        broadcast("tormeren_floating_server_event", "launch_force", "24g");
        assertNotNull(service.tipView);
        broadcast("tormeren_floating_server_event", "close_floating", null);
        assertNull(service.floatOverlay);
        service.closeMenu();
        // After closeMenu, update_floating reopens the menu and takes the broadcast's pid "9".
        broadcast("tormeren_floating_server_event", "update_floating", null);
        assertEquals("9", service.pid);
        assertEquals(View.VISIBLE, service.menuView.menuLayout.getVisibility());
    }

    @Test
    public void aNewGameGetsItsX9ConfigAppliedAndTheOverlayShowsIt() throws Exception {
        write(new File(AppContext.cfgDir, PKG + ".x9.cfg"), profile("x9"));
        // Swapping mainHandler for the recorder captures the codes the config load posts, among
        // them 5.
        service.mainHandler = recorder;
        command(new Intent().putExtra("type", 0).putExtra("pkg", PKG).putExtra("pid", "7").putExtra("startFrom", 0));
        // The x9 file names its profile "x9", but the cached profile has the fixed name checked
        // here and the config name becomes PKG + ".applied".
        assertEquals("默认配置", applied(PKG));
        assertEquals(PKG + ".applied", FloatingState.configName);
        assertTrue(codes.contains(5));
        // Type 0 does not open the overlay; only type 6 does.
        assertNull(service.floatOverlay);
        type(6);
        assertNotNull(service.floatOverlay);
    }

    @Test
    public void configFallsBackToTheCloudFileThenTheDownloadThenTheDefaultAndEndsWhenTheServerIsDown() throws Exception {
        String GAME = "com.example.chain";
        Intent game = new Intent().putExtra("type", 0).putExtra("pkg", GAME).putExtra("startFrom", 1);
        write(new File(AppContext.cfgDir, GAME + ".fdg"), profile("own"));
        // A game's own .fdg marks the config loaded without caching anything.
        command(game);
        assertTrue(service.cfgLoaded);
        assertNull(applied(GAME));
        new File(AppContext.cfgDir, GAME + ".fdg").delete();

        write(new File(AppContext.cfgDir, GAME + ".cloud.fdg"), profile("cloud"));
        // With only the .cloud.fdg present, that file's profile is applied.
        command(game);
        assertEquals("cloud", applied(GAME));
        new File(AppContext.cfgDir, GAME + ".cloud.fdg").delete();

        // Not on the cloud: nothing is fetched.
        command(game);
        settle();
        // The cache still holds "cloud" from the previous step, since no download ran.
        assertEquals("cloud", applied(GAME));

        // Listing the game in CloudStatus and serving its file makes the next start download and
        // apply it.
        CloudStatus.update(new JSONArray().put(GAME));
        serve("api/android/cfg/" + GAME + ".cloud.fdg", profile("fetched"));
        command(game);
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return "fetched".equals(applied(GAME));
            }
        });
        assertEquals("fetched", applied(GAME));

        // A game the server has no config for: the app's own default config leads to the cloud default.
        String NEW = "com.example.chain.new";
        // NEW is listed but the server has no file for it, so the chain ends at the cloud default
        // file.
        CloudStatus.update(new JSONArray().put(NEW).put(GAME + ".down"));
        serve("api/android/cfg/cloud_default.fdg", profile("cloud default"));
        command(new Intent().putExtra("type", 0).putExtra("pkg", NEW).putExtra("startFrom", 1));
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return "cloud default".equals(applied(NEW));
            }
        });
        assertEquals("cloud default", applied(NEW));

        // The server is down: one request, which fails, and the chain ends with nothing applied.
        server.stop();
        // Clearing the log makes failedDownloads count only this attempt; the settle after the
        // wait gives time for any retry, and the count must stay at 1.
        ShadowLog.clear();
        command(new Intent().putExtra("type", 0).putExtra("pkg", GAME + ".down").putExtra("startFrom", 1));
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return failedDownloads() > 0;
            }
        });
        settle();
        assertEquals(1, failedDownloads());
        assertNull(applied(GAME + ".down"));
    }

    private static int failedDownloads() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("vendor")) {
            // Counts only log lines under this tag whose message exactly equals the failure text.
            n += item.msg.equals("mhandlerDownLoad 2") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void eachReportReachesEveryOpenSettingWindow() {
        List<String> got = new ArrayList<>();
        service.addRawDataListener(new RawDataListener() {
            public void onDataReceived(byte[] d) {
                got.add("key" + d[0]);
            }
        });
        service.addRawDataListener(new RawDataListener() {
            public void onDataReceived(byte[] d) {
                got.add("joystick" + d[0]);
            }
        });
        // Two added listeners plus the single one set by setRawDataListener; each report reaches
        // them in that order, and the service also keeps the last report in bleRawData.
        service.setRawDataListener(new RawDataListener() {
            public void onDataReceived(byte[] d) {
                got.add("editor" + d[0]);
            }
        });
        Intent report = new Intent("tormeren_gamepad_service_event").putExtra("action", "ble_row_data")
                .putExtra("extra", new byte[] {7});
        service.sendBroadcast(report);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("key7", "joystick7", "editor7"), got);
        assertEquals(7, service.bleRawData[0]);

        // closeKeyView detaches all three listeners, so the second report adds nothing.
        service.closeKeyView();
        service.sendBroadcast(report);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, got.size());
    }

    @Test
    public void webPageImportsTheConfigItsScriptOffers() throws Exception {
        serve("cfg/x.fdg", profile("imported"));
        FloatingState.currentPackage = PKG;
        service.openUrl("http://www.vendor.example/cfg/import.html");
        FloatingWebPage page = service.webPage;
        // openUrl rewrites the page's host onto the local server, keeping the path.
        assertEquals(server.url() + "/cfg/import.html", page.webView.getUrl());
        WebView view = (WebView) page.webView.getView();
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 30);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // An empty title makes the page fall back to its fixed title; progress 30 shows the bar
        // and 100 hides it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "");
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.INVISIBLE, page.progressBar.getVisibility());
        assertEquals("网页", page.titleView.getText().toString());

        ((WebCfgImportBridge) shadowOf(view).getJavascriptInterface("tormeren"))
                .importCFG(server.url() + "/cfg/x.fdg?v=1&filename=x.fdg", "filename");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.webPage);
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("imported", applied(PKG));
        assertTrue(new File(AppContext.cfgDir, "x.fdg").isFile());
        assertEquals("导入成功：x.fdg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importTakesOnlyAPlainFileNameFromTheParameterWithTheKey() {
        List<Bundle> sent = new ArrayList<>();
        FloatingWebPage page = new FloatingWebPage(service, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                sent.add((Bundle) m.obj);
            }
        }, "http://www.vendor.example/p.html");
        WebCfgImportBridge bridge = new WebCfgImportBridge(page);
        // The name parameter is URL-decoded and cut to its last path segment, and the query is
        // dropped from the url; a name of ".." or no parameter at all gives "".
        bridge.importCFG("http://h/get?id=3&filename=..%2F..%2Fevil.fdg", "filename");
        bridge.importCFG("http://h/get?filename=..", "filename");
        bridge.importCFG("http://h/get?id=3", "filename");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://h/get", sent.get(0).getString("url"));
        assertEquals("evil.fdg", sent.get(0).getString("name"));
        assertEquals("", sent.get(1).getString("name"));
        assertEquals("", sent.get(2).getString("name"));

        // No name: nothing is stored or applied.
        new CfgImportTask(new FloatingWebViewHandler(service), server.url() + "/none", "").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("导入失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comboCheckCachesTheCombosBehindTheLicenceOrOpensTheHelpAndFallsBackToTheCache() throws Exception {
        // Overlay permission is granted so the combo check can go on to show its results.
        ShadowSettings.setCanDrawOverlays(true);
        serve("api/android/combo/" + PKG + ".json", "{\"err\":0,\"pkgname\":\"" + PKG + "\",\"combos\":[\"A+B 连击\"]}");
        command(new Intent().putExtra("type", 0).putExtra("pkg", PKG).putExtra("startFrom", 0));
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return ComboCache.comboConfigs.containsKey(PKG);
            }
        });
        settle();
        // The fetched combos are also written to a cache read back by AppUtil.readCachedCombo.
        assertEquals("[\"A+B 连击\"]", AppUtil.readCachedCombo(PKG));
        // The licence service refuses: the combos are not shown.
        assertNull(service.dialog);

        // None: the manual check opens the help page.
        serve("api/android/combo/" + PKG + ".json", "{\"err\":0,\"pkgname\":\"" + PKG + "\",\"combos\":[]}");
        // Action 800 is the manual check. An empty combo list opens the help page and records ""
        // for the package.
        service.handleAction(800, null);
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return service.webPage != null;
            }
        });
        assertEquals(server.url() + "/a/u.php?u=1509524343&hidden=1", service.webPage.webView.getUrl());
        assertEquals("", ComboCache.comboConfigs.get(PKG));

        // The server is down: the combos cached before are applied again.
        server.stop();
        // Message 3 reruns the check; with the server down the cached combos replace the "".
        service.mainHandler.sendEmptyMessage(3);
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return !"".equals(ComboCache.comboConfigs.get(PKG));
            }
        });
        assertEquals("[\"A+B 连击\"]", ComboCache.comboConfigs.get(PKG));
    }

    @Test
    public void comboAnswerForAnotherGameIsDropped() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        FloatingState.currentPackage = PKG;
        serve("api/android/combo/" + PKG + ".json", "{\"err\":0,\"pkgname\":\"com.other\",\"combos\":[\"X\"]}");
        // The answer names another package, so the service caches nothing and opens neither a
        // dialog nor a page.
        service.handleAction(800, null);
        // A request for the same url waits for the check's answer and is delivered after it.
        final boolean[] delivered = {false};
        ApplicationApp.getInstance().addRequest(new JsonObjectRequest(Request.Method.GET, FloatingWindow.COMBO_URL + PKG, null,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        delivered[0] = true;
                    }
                }, null));
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return delivered[0];
            }
        });
        assertTrue(delivered[0]);
        assertFalse(ComboCache.comboConfigs.containsKey(PKG));
        assertNull(service.dialog);
        assertNull(service.webPage);
    }

    @Test
    public void menuRowsSendTheirCodes() {
        // Registers a launcher activity for the game so the restart rows can resolve its launch
        // intent.
        shadowOf(service.getPackageManager()).addActivityIfNotPresent(new ComponentName(PKG, PKG + ".Main"));
        shadowOf(service.getPackageManager()).addIntentFilterForActivity(new ComponentName(PKG, PKG + ".Main"),
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        FloatingState.currentPackage = PKG;
        // Message 0 shows the menu for FloatingState.currentPackage.
        service.mainHandler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, service.menuView.menuLayout.getVisibility());
        menuRow("关闭菜单");
        assertEquals(View.GONE, service.menuView.menuLayout.getVisibility());
        menuRow("按键设置");
        assertNotNull(service.keyView);
        service.closeKeyView();

        AppState.lastPackage = PKG;
        // Restarting clears AppState.lastPackage and launches the game's own activity; the next
        // row does the same and also opens the key view.
        menuRow("重启游戏");
        assertEquals("", AppState.lastPackage);
        assertEquals(PKG, shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        menuRow("重启并设置按键");
        assertNotNull(service.keyView);
        assertNotNull(shadowOf(service.getApplication()).getNextStartedActivity());
        menuRow("帮助");
        assertEquals(server.url() + "/a/u.php?u=1509524343&hidden=1", service.webPage.webView.getUrl());
    }

    @Test
    public void dialogsTipsAndSmallHandlers() throws Exception {
        FloatingState.currentPackage = PKG;
        // what 1 with arg1 3 builds a dialog whose text quotes item 3.
        Message item = service.stateHandler.obtainMessage(1, 3, 0);
        item.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已选择第 3 项", dialogText());
        service.showDialog(2);
        // The positive button of dialog 2 opens the help page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url() + "/a/u.php?u=1509524343&hidden=1", service.webPage.webView.getUrl());
        service.webViewHandler.sendEmptyMessage(0);
        // The reset task closes whatever dialog is open.
        new FloatingResetTask(service).run();
        assertNull(service.dialog);

        // Reloading the game's config: progress, then the failure toast when it has none.
        broadcast("tormeren_floating_server_event", "add_game_event", null);
        assertFalse(service.isBusy);
        assertNull(service.loadingView);
        assertEquals("配置加载失败", ShadowToast.getTextOfLatestToast());
        // stateHandler 2 opens the key view and keyViewHandler 404 closes it.
        service.stateHandler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.keyView);
        service.keyViewHandler.sendEmptyMessage(404);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.keyView);

        // Update check: a newer version offers its download, else the latest text.
        serve("api/android/update.json", "{\"version\":2,\"name\":\"2.0\",\"desc\":\"d\",\"url\":\"u\"}");
        service.checkUpdate();
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return service.dialog != null;
            }
        });
        assertEquals("新版本 2.0\nd", dialogText());
        serve("api/android/update.json", "{\"version\":1}");
        service.updateHandler.sendEmptyMessage(0);
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        service.launchBleTip();
        // Confirming the BLE tip closes it, broadcasts force_uart and opens the guide page.
        service.bleView.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.bleView);
        assertEquals("force_uart", lastBroadcast().getStringExtra("action"));
        assertEquals("http://www.vendor.example/guide/index.html",
                shadowOf(service.getApplication()).getNextStartedActivity().getStringExtra("path"));
        service.launchWireless();
        service.tipView.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.tipView);

        // Message 1 on the three-finger handler opens the home activity by class name.
        service.threeFingerHandler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.game.motionelf.fragment.Activity_Home",
                shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // saveResultHandler 3 opens the layout panel and layoutCallback 0 closes it.
        service.saveResultHandler.sendEmptyMessage(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.layoutPanel);
        service.layoutCallback.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.layoutPanel);

        // Same game again in x9 mode: applied without closing the overlay; otherwise it is closed.
        service.lastPackage = PKG;
        type(6);
        AppState.x9Mode = 1;
        // With x9Mode 1 the config is reapplied and the overlay stays; with -1 the overlay is
        // closed.
        service.packageChangeHandler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.floatOverlay);
        AppState.x9Mode = -1;
        service.packageChangeHandler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.floatOverlay);
    }

    @Test
    public void cloudSyncSaysHowItWent() throws Exception {
        serve("api/android/sync.json", "{\"err\":0,\"cloud\":[\"" + PKG + "\"]}");
        // The sync screen requests the sync file when it starts; success fills CloudStatus and
        // reports the number of games with cloud configs (1 here).
        ActivityUpYunSync sync = Robolectric.buildActivity(ActivityUpYunSync.class).setup().get();
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return CloudStatus.hasCloudCfg(PKG);
            }
        });
        assertEquals("同步完成：1 个游戏有云端配置", sync.statusText.getText().toString());
        new File(data.getRoot(), "api/android/sync.json").delete();
        // With the file gone the request fails and the status text reads as failed.
        ActivityUpYunSync failed = Robolectric.buildActivity(ActivityUpYunSync.class).setup().get();
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return failed.statusText.getText().toString().startsWith("同步失败");
            }
        });
        assertEquals("同步失败", failed.statusText.getText().toString());
    }
}
