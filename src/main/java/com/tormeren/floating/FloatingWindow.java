/*
 * Runs as a started service that puts the overlay, menu, editor, tips, dialogs and web page on
 * screen through the window manager, and tears them down again. Each intent to onStartCommand
 * first takes the game from its extras (readGame), then goes by type to the overlay, the editor or
 * a status broadcast. Menu, dialog and tip clicks come back as messages to the handler fields
 * created with the service. The current game lives in FloatingState. loadGame, reloadCfg and
 * applyChanges load its config through CfgFileManager. Combo and update checks go out as JSON
 * requests, and their answers return as handler messages.
 */
package com.tormeren.floating;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.game.motionelf.ApplicationApp;
import com.game.motionelf.R;
import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.floating.newlayout.FloatOverlay;
import com.tormeren.floating.newlayout.KeySettingPanel;
import com.tormeren.floating.newlayout.LayoutPanel;
import com.tormeren.floating.newlayout.RecordDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating service: the windows over the game (key overlay, menu, key-mapping editor, dialogs,
 * tips, web page), the config of the game in front with its fallbacks, and the combo check. The
 * key-mapping service (com.android.motionelf.FloatingWindow) starts it with intents of a "type";
 * its status intents are passed on to the screens on "tormeren_gamepad_service_event".
 */
public class FloatingWindow extends Service {
    /**
     * Page offered by the no-combo dialog (showDialog(2)); it opens when the user presses that
     * dialog's open button.
     */
    static final String HELP_URL = "http://www.vendor.example/a/u.php?u=1509524343&hidden=1";
    /**
     * Base of the combo request: requestCombo appends the current package name with no separator,
     * so the package must be set first.
     */
    static final String COMBO_URL = "https://api.vendor.example/api/android/combo/";
    /**
     * Fetched by checkUpdate; its JSON answer reaches onJsonResult through jsonResultHandler.
     */
    static final String UPDATE_URL = "https://api.vendor.example/api/android/update";

    /**
     * Set in onCreate and cleared in onDestroy, so other classes reach the running service through
     * it and find null when none runs.
     */
    public static FloatingWindow instance = null;

    /**
     * Each handler gets this service so its messages act on the fields below; they are built with
     * the service object, before onCreate runs.
     */
    Handler mainHandler = new FloatingMainActionHandler(this);
    Handler serviceHandler = new FloatingDispatchHandler(this);
    Handler applyHandler = new FloatingApplySuccessHandler(this);
    Handler cfgLoadHandler = new FloatingCfgLoadHandler(this);
    Handler readCfgHandler = new FloatingCfgApplyHandler(this);
    Handler readDefaultCfgHandler = new FloatingReadDefaultHandler(this);
    Handler downloadResultHandler = new FloatingReadCfgHandler(this);
    Handler cloudDownloadHandler = new FloatingDownloadHandler(this);
    Handler keyViewHandler = new FloatingRefreshAltHandler(this);
    Handler saveResultHandler = new FloatingSaveResultHandler(this);
    Handler layoutCallback = new FloatingRetryHandler(this);
    Handler webViewHandler = new FloatingWebViewHandler(this);
    Handler packageChangeHandler = new FloatingPackageChangeHandler(this);
    Handler hideHandler = new FloatingHideHandler(this);
    Handler dialogHandler = new FloatingDialogHandler(this);
    Handler dialogClearHandler = new FloatingDialogClearHandler(this);
    Handler bleHandler = new FloatingBleHandler(this);
    Handler textHandler = new FloatingTextHandler(this);
    Handler textAltHandler = new FloatingTextAltHandler(this);
    Handler updateHandler = new FloatingUpdateHandler(this);
    Handler jsonResultHandler = new FloatingJsonResultHandler(this);
    Handler stateHandler = new FloatingStateHandler(this);
    Handler authHandler = new FloatingAuthHandler(this);
    Handler refreshHandler = new FloatingRefreshHandler(this);
    Handler refreshSimpleHandler = new FloatingRefreshSimpleHandler(this);
    public Handler repaintHandler = new FloatingRepaintHandler(this);
    Handler threeFingerHandler = new FloatingThreeFingerHandler(this);
    Runnable resetTask = new FloatingResetTask(this);
    Runnable resetTaskAlt = new FloatingResetTaskAlt(this);
    Runnable closeTask = new FloatingCloseTask(this);
    final FloatingActionReceiver actionReceiver = new FloatingActionReceiver(this);
    final FloatingBleDataReceiver bleDataReceiver = new FloatingBleDataReceiver(this);

    /**
     * Created lazily by showEditPanel and nulled by closeKeyView; showPage relies on showEditPanel
     * having set it.
     */
    public KeySettingPanel keyView;
    /**
     * Created by the first showFloating, refreshed by later ones, and dropped by closeFloating so
     * the next show builds a new one.
     */
    FloatOverlay floatOverlay;
    RecordDialog saveView;
    LayoutPanel layoutPanel;
    FloatingWebPage webPage;
    FloatingMenu menuView;
    AlertDialog dialog;
    View tipView;
    View bleView;
    View loadingView;
    View tutorialView;
    View threeFingerView;
    View settingsView;
    WindowManager windowManager;

    String pid;
    int tutorialStep;
    String lastPackage = "";
    /**
     * Read once by updateFloating to decide on an automatic combo check, then cleared there
     * together with modeChanged.
     */
    boolean packageChanged;
    boolean modeChanged;
    /**
     * Stops reloadCfg from starting a second load while the loading window is up; hideProgress
     * clears it.
     */
    boolean isBusy;
    boolean cfgLoaded;
    byte[] bleRawData;
    /** Hands each report to every setting window that registered (addRawDataListener). */
    RawDataListener bleMonitor;
    /** The editor, when it listens for keys (setRawDataListener). */
    RawDataListener bleTester;
    /**
     * Filled by addRawDataListener and emptied by closeKeyView; adding the same listener twice
     * makes it get each report twice.
     */
    public final List<RawDataListener> rawDataListeners = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start intents
        // and broadcasts.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Both receivers are unregistered in onDestroy, pairing these registrations made once per
        // service object.
        registerReceiver(actionReceiver, new IntentFilter("tormeren_floating_server_event"));
        registerReceiver(bleDataReceiver, new IntentFilter("tormeren_gamepad_service_event"));
        // Starts the update check once for each creation of the service by posting what 0 to
        // updateHandler.
        updateHandler.sendEmptyMessage(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted sticky service gets a null intent; it keeps running and does nothing else.
        if (intent == null) {
            return START_STICKY;
        }
        // A missing type reads as -1 and falls to the status branch below, like any other unlisted
        // type.
        int type = intent.getIntExtra("type", -1);
        if (type == 0) {
            readGame(intent);
            // Handled at once: the overlay that a type 6 sent after it shows must not be closed by it.
            packageChangeHandler.dispatchMessage(packageChangeHandler.obtainMessage(intent.getIntExtra("startFrom", 0)));
        } else if (type == 1) {
            readGame(intent);
            // Opens the editor through the same path as action 100 from the menu.
            handleAction(100, null);
        } else if (type == 5) {
            readGame(intent);
            mainHandler.sendEmptyMessage(0);
        } else if (type == 6) {
            readGame(intent);
            showFloating();
        } else if (type == 7) {
            showToast(intent.getStringExtra("device"));
        } else if (type == 8) {
            if (floatOverlay != null) {
                // Type 8 only toggles an overlay that already exists; with none it is ignored.
                floatOverlay.toggleVisibility();
            }
        } else {
            // A status: kept, and passed on to the screens.
            AppContext.updateFromIntent(intent);
            // putExtras copies the incoming type along with the other extras, and action "all" is
            // added for the screens.
            Intent status = new Intent("tormeren_gamepad_service_event");
            status.putExtras(intent);
            status.putExtra("action", "all");
            sendBroadcast(status);
            if (type == 3) {
                // Type 3 also ends any running key test, after the status has been sent.
                AppUtil.stopKeyTest();
            }
        }
        return START_STICKY;
    }

    private void readGame(Intent intent) {
        // pid is overwritten on every game intent, with null when the extra is absent, while the
        // package keeps its old value unless pkg is given.
        pid = intent.getStringExtra("pid");
        if (intent.getStringExtra("pkg") != null) {
            FloatingState.currentPackage = intent.getStringExtra("pkg");
        }
        // An intent without the x9 extra sets the mode to -1.
        AppState.x9Mode = intent.getIntExtra("x9", -1);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(actionReceiver);
        unregisterReceiver(bleDataReceiver);
        closeKeyView();
        closeFloating();
        closeWebView();
        closePopup();
        if (menuView != null) {
            menuView.destroy();
            menuView = null;
        }
        // Cleared last, after every window above has been closed.
        instance = null;
        super.onDestroy();
    }

    /** 100 opens the editor, 200 reloads the game's config with progress, 800 checks the combos. */
    public void handleAction(int action, Object obj) {
        // Any other action code does nothing.
        if (action == 100) {
            showEditPanel();
        } else if (action == 200) {
            reloadCfg();
        } else if (action == 800) {
            requestCombo(false);
        }
    }

    private void reloadCfg() {
        // While a load runs, a further request is dropped, so only one loading window exists.
        if (isBusy) {
            return;
        }
        isBusy = true;
        loadingView = View.inflate(this, R.layout.layout_floating_loading, null);
        // The loading window cannot take focus, so key input still goes to the app behind it.
        windowManager.addView(loadingView, overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false));
        // The callback runs on the main thread, where the windows may be changed.
        CfgFileManager.loadCfg(FloatingState.currentPackage, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // what 0 carrying a CfgEntity applies it and reports state 0; any other result,
                // including what 0 with another object, reports state 4.
                if (message.what == 0 && message.obj instanceof CfgEntity) {
                    CfgFileManager.applyCfg((CfgEntity) message.obj, applyHandler, false);
                    stateHandler.sendEmptyMessage(0);
                } else {
                    stateHandler.sendEmptyMessage(4);
                }
            }
        });
    }

    /**
     * Sets the game, loads its config, checks a new game's combos and shows or hides the overlay,
     * which draws the game's set: applied last, else its own.
     */
    void updateFloating(boolean show, String pkg, int code) {
        // loadGame also sets FloatingState.currentPackage, which requestCombo reads for its URL.
        loadGame(pkg);
        // Only a changed game triggers the automatic check; both flags are reset either way, so
        // the next call starts clean.
        if (packageChanged) {
            requestCombo(true);
        }
        packageChanged = false;
        modeChanged = false;
        if (show) {
            showFloating();
        } else {
            hideFloating();
        }
    }

    /** Loads and applies the game's config, keeping the overlay. */
    void applyX9Mode(int code, String pkg) {
        // Unlike updateFloating, this neither checks combos nor shows or hides the overlay; it
        // only refreshes an existing one.
        loadGame(pkg);
        redraw();
    }

    /** Sets the game and loads its config; the overlay draws its set as the key-mapping service takes it. */
    private void loadGame(String pkg) {
        FloatingState.currentPackage = pkg;
        // Example: with a cached config for a.b, the name becomes a.b.applied; without one it
        // stays a.b.
        FloatingState.configName = CfgFileManager.getCached(pkg) != null ? pkg + ".applied" : pkg;
        // The load result goes to cfgLoadHandler.
        CfgFileManager.loadCfg(pkg, cfgLoadHandler);
    }

    void showFloating() {
        // The first call creates the overlay with hideHandler; later calls refresh it, so it draws
        // the current config before showing.
        if (floatOverlay == null) {
            floatOverlay = new FloatOverlay(this, hideHandler);
        } else {
            floatOverlay.refresh();
        }
        floatOverlay.show();
    }

    void hideFloating() {
        if (floatOverlay != null) {
            floatOverlay.hide();
        }
    }

    void closeFloating() {
        if (floatOverlay != null) {
            // Destroyed and nulled, so the next showFloating builds a fresh overlay.
            floatOverlay.destroy();
            floatOverlay = null;
        }
    }

    void redraw() {
        if (floatOverlay != null) {
            floatOverlay.refresh();
        }
    }

    void refreshView() {
        redraw();
    }

    /** The overlay again from the applied config. */
    void resetLayout() {
        redraw();
    }

    void resetPosition() {
        if (menuView != null) {
            menuView.resetPosition();
        }
    }

    void showMainPanel() {
        // The menu is kept after hiding and reused; in this class only onDestroy destroys it.
        if (menuView == null) {
            menuView = new FloatingMenu(this, mainHandler);
        }
        menuView.show();
    }

    void closeMenu() {
        if (menuView != null) {
            menuView.hide();
        }
    }

    void showEditPanel() {
        if (keyView == null) {
            keyView = new KeySettingPanel(this, keyViewHandler);
        }
        keyView.show();
    }

    void showPage(int page) {
        // showEditPanel runs first so keyView is non-null before a page is selected.
        showEditPanel();
        keyView.selectPage(page);
    }

    /** Destroys the editor; the setting windows it opened stop getting reports. */
    void closeKeyView() {
        if (keyView != null) {
            keyView.destroy();
            keyView = null;
        }
        // Dropping both routes and the list stops reports reaching the closed editor and its
        // dialogs; a later addRawDataListener builds a new monitor.
        bleTester = null;
        bleMonitor = null;
        rawDataListeners.clear();
    }

    /** A setting window (key or joystick dialog) that takes each gamepad report. */
    public void addRawDataListener(RawDataListener listener) {
        rawDataListeners.add(listener);
        // Each call replaces the monitor, but the new one walks the whole list, so earlier
        // listeners still get reports.
        bleMonitor = new RawDataListener() {
            public void onDataReceived(byte[] data) {
                // A copy is walked so that a listener changing the list during delivery does not
                // break the loop.
                for (RawDataListener each : new ArrayList<>(rawDataListeners)) {
                    each.onDataReceived(data);
                }
            }
        };
    }

    /** The editor, which takes each gamepad report while it listens for a key. */
    public void setRawDataListener(RawDataListener listener) {
        bleTester = listener;
    }

    void closeSaveView() {
        if (saveView != null) {
            // Nulled after dismiss, so a second close does nothing.
            saveView.dismiss();
            saveView = null;
        }
    }

    void dismissRetry() {
        if (layoutPanel != null) {
            layoutPanel.dismiss();
            layoutPanel = null;
        }
    }

    void closePopup() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** 2: no combos, with the help page; 3: the item selected; 4: the game's combos. */
    void showDialog(int n) {
        // Any other number shows nothing.
        if (n == 2) {
            showDialog("该游戏暂无连招，可查看帮助。", HELP_URL);
        } else if (n == 3) {
            showDialog("已选择第 " + FloatingState.selectedItem + " 项", null);
        } else if (n == 4) {
            // Each combo of the current game goes on its own line after the heading.
            showDialog("连招：\n" + TextUtils.join("\n", ComboCache.getCombos(FloatingState.currentPackage)), null);
        }
    }

    private void showDialog(String message, final String url) {
        // Any open dialog is dismissed first, so the dialog field holds at most one.
        closePopup();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setMessage(message)
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        // Clicks go to dialogHandler: what 0 to close, and what 1 with the url to
                        // open the page.
                        dialogHandler.sendEmptyMessage(0);
                    }
                });
        // The open button is added only when there is a page to open.
        if (url != null) {
            builder.setPositiveButton("打开", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    dialogHandler.obtainMessage(1, url).sendToTarget();
                }
            });
        }
        dialog = builder.create();
        // A service has no activity window, so the dialog needs the overlay window type to appear
        // at all.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        dialog.show();
    }

    void openUrl(String url) {
        // A previous page is destroyed first, so only one web page is kept.
        closeWebView();
        webPage = new FloatingWebPage(this, webViewHandler, url);
    }

    void closeWebView() {
        if (webPage != null) {
            webPage.destroy();
            webPage = null;
        }
    }

    void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    void setCfgLoaded(boolean loaded) {
        cfgLoaded = loaded;
    }

    /** Reloads the game's config and applies it (through the cloud download when it has none). */
    void applyChanges() {
        // readCfgHandler takes the loaded result.
        CfgFileManager.loadCfg(FloatingState.currentPackage, readCfgHandler);
    }

    /** Asks the vendor for the game's combos: autoCheck on a new game, else from the menu. */
    void requestCombo(boolean autoCheck) {
        // The answer reaches FloatingConfigResponseListener or FloatingConfigErrorListener; each
        // is told whether this was the automatic check.
        ApplicationApp.getInstance().addRequest(new JsonObjectRequest(Request.Method.GET, COMBO_URL + FloatingState.currentPackage,
                null, new FloatingConfigResponseListener(this, autoCheck),
                new FloatingConfigErrorListener(this, autoCheck)));
    }

    /** Keeps the game's combos and shows them; an automatic check only when a dialog may be shown. */
    void applyCombo(String combo, Boolean autoCheck) {
        // Stored in memory and persisted through AppUtil before any dialog, so the combos are kept
        // even when none is shown.
        ComboCache.comboConfigs.put(FloatingState.currentPackage, combo);
        AppUtil.cacheCombo(FloatingState.currentPackage, combo);
        // A menu request always reaches authHandler; an automatic one does only when AppUtil
        // allows a dialog. autoCheck is unboxed here, so it must not be null.
        if (!autoCheck || AppUtil.canShowDialog()) {
            authHandler.sendEmptyMessage(0);
        }
    }

    void checkUpdate() {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                // The answer goes to jsonResultHandler as what 0; a failure sends what 1 with no
                // object.
                jsonResultHandler.obtainMessage(0, response).sendToTarget();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                jsonResultHandler.sendEmptyMessage(1);
            }
        };
        ApplicationApp.getInstance().addRequest(new JsonObjectRequest(Request.Method.GET, UPDATE_URL, null,
                listener, errorListener));
    }

    /** The update answer {"version", "name", "desc", "url"}: a newer version offers its download. */
    void onJsonResult(String json) {
        try {
            JSONObject update = new JSONObject(json);
            // The installed app's versionCode is the number compared against.
            int current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // optInt gives 0 for a missing or non-numeric version, which is not newer than a
            // positive installed code. Example: version 12 against installed 10 offers the
            // download url; 10 against 10 reports up to date.
            if (update.optInt("version") > current) {
                showDialog("新版本 " + update.optString("name") + "\n" + update.optString("desc"), update.optString("url"));
            } else {
                textAltHandler.obtainMessage(0, "已是最新版本").sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void dismissLoading() {
        // removeWindow ignores null, so this also works with no loading window.
        removeWindow(loadingView);
        loadingView = null;
    }

    void hideProgress() {
        dismissLoading();
        // Clearing the flag lets the next reloadCfg run.
        isBusy = false;
    }

    /** The user took the BLE tip: the gamepad is no longer held in UART mode. */
    void confirmBleSetting() {
        sendBroadcast(AppUtil.serviceEvent("force_uart").putExtra("mode", 0));
    }

    void launchBleTip() {
        // An earlier BLE tip is removed first, so only one is on screen.
        closeBleView();
        bleView = addTip("手柄正以蓝牙（BLE）连接，请按说明设置手柄。");
        // Cancel sends what 0 and confirm sends what 1 to bleHandler.
        bleView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bleHandler.sendEmptyMessage(0);
            }
        });
        bleView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bleHandler.sendEmptyMessage(1);
            }
        });
    }

    void launchWireless() {
        final View tip = addTip("请插好 2.4G 无线接收器，再打开手柄。");
        // Only the confirm button remains; it removes this tip itself and then sends what 0 to
        // dialogClearHandler.
        tip.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        tip.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removeWindow(tip);
                dialogClearHandler.sendEmptyMessage(0);
            }
        });
        tipView = tip;
    }

    private View addTip(String text) {
        View view = View.inflate(this, R.layout.layout_floating_tip, null);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(text);
        // Like the loading window, the tip cannot take focus.
        windowManager.addView(view, overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false));
        return view;
    }

    void closeBleView() {
        removeWindow(bleView);
        bleView = null;
    }

    void closeTutorial() {
        removeWindow(tutorialView);
        tutorialView = null;
    }

    void closeThreeFingerView() {
        removeWindow(threeFingerView);
        threeFingerView = null;
    }

    void closeSettingsView() {
        removeWindow(settingsView);
        settingsView = null;
    }

    private void removeWindow(View view) {
        // Callers null their field afterwards, so a second close passes null and does nothing.
        if (view != null) {
            windowManager.removeView(view);
        }
    }

    /** Window parameters of a view over other apps. */
    static WindowManager.LayoutParams overlayParams(int width, int height, boolean focusable) {
        // With focusable false, FLAG_NOT_FOCUSABLE is added so the window takes no key input; with
        // true, no flags are set.
        return new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                focusable ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }
}
