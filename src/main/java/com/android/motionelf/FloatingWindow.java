/*
 * Runs as an Android service that holds the key mapping socket client, an optional BLE controller
 * and a FloatingConfig helper, and turns device, package and test events into explicit intents for
 * com.tormeren.floating.FloatingWindow or into broadcasts. onCreate resets the driver state,
 * builds everything through initServices and asks for the overlay. onStartCommand then handles
 * string actions and a "ble" reconnect marker. Handler fields, two of them handed to KeyMapping
 * and CfgFileManager, bring results back as messages. Package, heartbeat and rotation logic reads
 * and writes static state in AppState and DeviceState, and exitRemote tears everything down and
 * ends the process.
 */
package com.android.motionelf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.tormeren.common.AppContext;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgFileManager;
import com.tormeren.config.FloatingConfig;
import com.tormeren.config.ProfileSet;
import com.game.motionelf.DrawableIds;
import com.game.motionelf.StringIds;

/**
 * Foreground service that owns the key mapping socket and the BLE controller. Panel, menu, overlay
 * and status requests go to com.tormeren.floating.FloatingWindow as explicit service intents, told
 * apart by the "type" extra.
 */
public class FloatingWindow extends Service {
    /**
     * Set by the first onCreate that finds it null; nothing in this class resets it.
     */
    public static FloatingWindow instance = null;


    String tag = "";
    String lastSource = "";

    private GameState gameState = null;
    public KeyMapping keyMapping = null;
    public InputController inputHandler = null;
    public BleController bleController = null;
    public com.tormeren.common.StatsReporter statsReporter = null;

    public boolean active = false;
    private int sequence = 0;
    private int retryCount = 0;
    private int retryLimit = 0;
    public boolean firstRun = true;

    /**
     * gameStarted and gameRunning are both set by setGameRunning(true), but on false only a
     * running game stops the helper.
     */
    public boolean gameRunning = false;
    public boolean gameStarted = false;

    public byte orientation = 0;

    public Handler mainHandler = new MainHandler(this);

    /**
     * With true it sets both game flags, switches BLE game mode on and logs a StartGame event for
     * AppState.currentPackage. With false it calls helper.stop() only if a game was running, then
     * turns BLE game mode off. helper is created in initServices, so this needs that setup first.
     */
    void setGameRunning(boolean running) {
        if (running) {
            gameStarted = true;
            if (bleController != null) {
                bleController.setGameMode(true);
            }
            gameRunning = true;
            EventTracker.getInstance().onEvent(AppState.currentPackage, "StartGame");
        } else {
            if (gameRunning) {
                helper.stop();
                gameRunning = false;
            }
            if (bleController != null) {
                bleController.setGameMode(false);
            }
            gameStarted = false;
        }
    }

    /**
     * Broadcasts only while testing is on; the event code goes in "extra" and the current time in
     * milliseconds in "extra1".
     */
    final void sendKeyTestEvent(int ev) {
        if (testing) {
            Intent intent = new Intent("keymapping_test_event");
            intent.putExtra("action", "km_key_event");
            intent.putExtra("extra", ev);
            intent.putExtra("extra1", System.currentTimeMillis());
            sendBroadcast(intent);
        }
    }

    /**
     * Resets the BLE connection without touching DeviceState.forceUart, unlike the two methods
     * below.
     */
    final void forceApexUartMode() {
        Log.e("", "examplepad forceApexUARTMode");
        if (bleController != null) {
            bleController.resetConnection();
        }
    }

    final void forceUartMode() {
        Log.e("", "examplepad forceUARTMode");
        // The flag is written before the reset. Both UART methods do nothing to BLE when no
        // controller was created because the device lacks BLE.
        DeviceState.forceUart = true;
        if (bleController != null) {
            bleController.resetConnection();
        }
    }

    final void clearForceUartMode() {
        Log.e("", "examplepad clearForceUARTMode");
        DeviceState.forceUart = false;
        if (bleController != null) {
            bleController.resetConnection();
        }
    }

    /**
     * Plain handler, used by onStartCommand to run CommInitFailedTask one second later.
     */
    public Handler delayHandler = new Handler();

    public Handler packageHandler = new PackageHandler(this);

    public Handler deviceHandler = new DeviceHandler(this);

    /**
     * A package change consumes the bleReconnected flag, so message 11 is sent once per reconnect
     * and 10 otherwise. The same package again relaunches the floating service with startFrom 0
     * and sends message 4 instead.
     */
    void switchPackage(String pkg) {
        // AppState.lastPackage must be non-null here, since equals is called on it.
        if (!AppState.lastPackage.equals(pkg)) {
            AppState.lastPackage = pkg;
            AppState.currentPackage = pkg;

            if (AppState.bleReconnected) {
                overlayHandler.sendEmptyMessage(11);
                AppState.bleReconnected = false;
            } else {
                overlayHandler.sendEmptyMessage(10);
            }
        } else {
            // Same package as before: only the current package is refreshed, e.g. returning to
            // "a.b" after "a.b" relaunches the floating service with startFrom 0 and sends message
            // 4.
            AppState.currentPackage = pkg;
            startFloatingService(0);
            overlayHandler.sendEmptyMessage(4);
        }
    }

    boolean exited = false;

    public Handler testHandler = new Handler();

    /**
     * Sends the frame status to test listeners only while bleTesting is on.
     */
    public void sendBleFrame(int status) {
        if (bleTesting) {
            Intent intent = new Intent("keymapping_test_event");
            intent.putExtra("action", "km_ble_frame");
            intent.putExtra("extra", status);
            sendBroadcast(intent);
        }
    }

    /**
     * A BleTestTask thread starts only when testing goes from off to on, so enabling twice still
     * starts one thread. Disabling only clears the flag.
     */
    public void setTestingEnabled(boolean enabled) {
        if (enabled) {
            if (!bleTesting) {
                bleTesting = true;
                new Thread(new BleTestTask(this)).start();
            }
        } else {
            bleTesting = false;
        }
    }

    int screenHeight = 15;

    public Handler overlayHandler = new OverlayHandler(this);

    /**
     * Receives message 0 from the "startKeyMapping" action once the driver state has been reset.
     */
    private Handler keyMappingStartHandler = new KeyMappingStartHandler(this);


    /**
     * Passed to the KeyMapping constructor in initKeyMapping, so socket events arrive here.
     */
    private Handler keyMappingHandler = new KeyMappingHandler(this);

    public Handler bleHandler = new BleHandler(this);

    /**
     * Each call starts a new BleStartTask thread; initServices calls it once, right after creating
     * the BleController.
     */
    public void startBleThread() {
        new Thread(new BleStartTask(this)).start();
    }

    /**
     * Listens for "tormeren_floating_service_event" between registerEventReceiver and
     * unregisterEventReceiver.
     */
    private BroadcastReceiver eventReceiver = new EventReceiver(this);

    public Handler modeHandler = new ModeHandler(this);

    /**
     * Both test flags gate the test broadcasts, and stopKeyMapping and exitRemote clear them.
     */
    boolean testing = false;
    boolean bleTesting = false;

    /**
     * Heartbeat tracking for checkHeartBeat: the last socket heartbeat seen, a call counter, a
     * count of unchanged checks and a latch once loss is reported.
     */
    private int lastHeartBeat = -1;
    private int heartBeatTicks = 0;
    private int heartBeatMisses = 0;
    boolean heartBeatLost = false;

    // Reports a lost key mapping socket once its heartbeat stops changing.
    final void checkHeartBeat() {
        // Only every second call does a real check, so with five misses needed a loss is reported
        // after ten calls with an unchanged heartbeat.
        heartBeatTicks++;
        if (heartBeatTicks >= 2) {
            heartBeatTicks = 0;
            // No socket or no active driver: the check is skipped and the counters keep their
            // values.
            if (keyMapping == null || DeviceState.driver <= 0) {
                return;
            }
            if (lastHeartBeat != keyMapping.mSockHeartBeat) {
                lastHeartBeat = keyMapping.mSockHeartBeat;
                heartBeatMisses = 0;
            } else if (!heartBeatLost) {
                heartBeatMisses++;
                if (heartBeatMisses >= 5) {
                    heartBeatMisses = 0;
                    heartBeatLost = true;
                    // Resetting to -1 makes the next heartbeat read count as a change, which
                    // restarts the miss count.
                    lastHeartBeat = -1;
                    // A loss is not reported while this app's own package is in front.
                    if (!AppState.currentPackage.equals(getPackageName())) {
                        heartBeatHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    /**
     * Receives message 1 from checkHeartBeat when the socket heartbeat is judged lost.
     */
    public Handler heartBeatHandler = new HeartBeatHandler(this);

    public Handler flipHandler = new FlipHandler(this);

    public Handler statusHandler = new StatusHandler(this);

    /**
     * Booleans travel as 1 or -1 in "x9", and the pid as a string, the same encoding the service
     * intents below use.
     */
    public void broadcastFloatingUpdate() {
        Intent intent = new Intent("tormeren_floating_server_event");
        intent.putExtra("action", "update_floating");
        intent.putExtra("pkg", AppState.currentPackage);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("x9", DeviceState.isX9 ? 1 : -1);
        sendBroadcast(intent);
    }

    /**
     * Type 0 intent; cmd is passed through as "startFrom", which switchPackage sets to 0.
     */
    public void startFloatingService(int cmd) {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        // The same flag is set on every intent this class starts a service or an activity with.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        intent.putExtra("pkg", AppState.currentPackage);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("x9", DeviceState.isX9 ? 1 : -1);
        intent.putExtra("startFrom", cmd);
        startService(intent);
    }

    /**
     * Events with subType 2 are ignored. Otherwise event 6 opens the panel (type 1), event 14 the
     * menu (type 5), and 12 and any other event do nothing.
     */
    public void handleEvent(int eventType, int subType) {
        if (subType != 2) {
            switch (eventType) {
            case 6:
                startPanelService();
                break;
            case 12:
                break;
            case 14:
                startFloatingMenu();
                break;
            }
        }
    }

    /**
     * Type 7 intent that carries only the device name.
     */
    public void notifyDevice(String deviceName) {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 7);
        intent.putExtra("device", deviceName);
        startService(intent);
    }


    /**
     * This app's own package stops the helper and turns BLE game mode off. Another package acts
     * only while a driver is active: on X9 its profile is requested with sendRequested set to the
     * opposite of isTop, otherwise the helper is stopped. With no driver, another package changes
     * nothing.
     */
    public void switchToPackage(String pkg, boolean isTop) {
        if (getPackageName().equals(pkg)) {
            helper.stop();
            if (bleController != null) {
                bleController.setGameMode(false);
            }
        } else if (DeviceState.driver > 0) {
            if (DeviceState.isX9) {
                requestPackageInfo(pkg, !isTop);
            } else {
                helper.stop();
            }
        }
    }

    public void startPanelService() {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 1);
        intent.putExtra("pkg", AppState.currentPackage);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("x9", !DeviceState.isX9 ? -1 : 1);
        startService(intent);
    }

    /**
     * subType becomes the "type" extra, and a full snapshot of DeviceState and AppState goes with
     * it; flags are sent as 1 or -1 and the rest as stored.
     */
    public void startFloatingStatus(int subType) {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", subType);
        intent.putExtra("driver", DeviceState.driver);
        intent.putExtra("x9", DeviceState.isX9 ? 1 : -1);
        intent.putExtra("root", !DeviceState.noRoot ? 1 : -1);
        intent.putExtra("x9ty", DeviceState.x9Type);
        intent.putExtra("name", DeviceState.deviceName);
        intent.putExtra("gver", DeviceState.gamepadVersion);
        intent.putExtra("mac", DeviceState.mac);
        intent.putExtra("peripheral_type", DeviceState.peripheralType);
        intent.putExtra("bond", DeviceState.bonded);
        intent.putExtra("connect", DeviceState.connected);
        intent.putExtra("x9et", DeviceState.deviceName);
        intent.putExtra("x9etcm", DeviceState.x9etcm);
        intent.putExtra("dataon", AppState.dataOn);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("pkg", AppState.currentPackage);
        startService(intent);
    }

    /**
     * Starts true; requestPackageInfo overwrites it on every call before the profile is delivered.
     */
    boolean sendRequested = true;

    /**
     * The flag is stored before either path posts to profileHandler.
     */
    public void requestPackageInfo(String pkg, boolean sendRequested) {
        this.sendRequested = sendRequested;
        // For a cached set, the first pad profile is used when peripheralType is 0 and the first
        // mouse profile for any other type, so the chosen list must not be empty.
        ProfileSet profile = CfgFileManager.getCached(pkg);
        if (profile != null) {
            Message msg = new Message();
            msg.what = 0;
            if (DeviceState.peripheralType == 0) {
                msg.obj = profile.padProfiles.get(0);
            } else {
                msg.obj = profile.mouseProfiles.get(0);
            }
            profileHandler.sendMessage(msg);
            return;
        }
        // With no cached profile, the load reports back through profileHandler instead.
        CfgFileManager.load(pkg, CfgFileManager.getConfigPath(pkg), profileHandler);
    }
    
    /**
     * Created by initGamepadHelper during initServices; the methods that call helper.stop() depend
     * on that having run.
     */
    FloatingConfig helper = null;

    /**
     * Receives what 0 with a profile in obj directly from requestPackageInfo, or the result of
     * CfgFileManager.load.
     */
    public Handler profileHandler = new ProfileHandler(this);

    /**
     * Sends the same status snapshot as startFloatingStatus with type 3, then broadcasts
     * "stop_testing". It leaves the local test flags as they are.
     */
    public void stopTesting() {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 3);
        intent.putExtra("driver", DeviceState.driver);
        intent.putExtra("x9", DeviceState.isX9 ? 1 : -1);
        intent.putExtra("root", !DeviceState.noRoot ? 1 : -1);
        intent.putExtra("x9ty", DeviceState.x9Type);
        intent.putExtra("name", DeviceState.deviceName);
        intent.putExtra("gver", DeviceState.gamepadVersion);
        intent.putExtra("mac", DeviceState.mac);
        intent.putExtra("peripheral_type", DeviceState.peripheralType);
        intent.putExtra("bond", DeviceState.bonded);
        intent.putExtra("connect", DeviceState.connected);
        intent.putExtra("x9et", DeviceState.deviceName);
        intent.putExtra("x9etcm", DeviceState.x9etcm);
        intent.putExtra("dataon", AppState.dataOn);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("pkg", AppState.currentPackage);
        startService(intent);
        Intent intent1 = new Intent("keymapping_test_event");
        intent1.putExtra("action", "stop_testing");
        sendBroadcast(intent1);
    }

    /**
     * Any value above zero picks the connected status text and zero or less the not-connected
     * text. The tap intent opens the app's launcher activity in a new task.
     */
    public void showForegroundNotification(int enabled) {
        String title;
        if (enabled > 0) {
            title = String.format("示例按键映射服务：%s", "【手柄已连接】");
        } else {
            title = String.format("示例按键映射服务：%s", "【手柄未连接】");
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName(getPackageName(), "com.game.motionelf.activity.ActivityStart");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        // Request code 0 is reused, so each call refreshes the same pending intent.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(DrawableIds.notification_icon)
                .setAutoCancel(false)
                .setContentTitle("示例游戏厅")
                .setContentText(title)
                .setTicker(title)
                .setContentIntent(pi)
                .setWhen(System.currentTimeMillis())
                .build();
        // The notification ID is the current time in milliseconds cast to int, so it differs
        // between calls.
        startForeground((int)System.currentTimeMillis(), notification);
    }

    /**
     * Type 5 menu request with pid, package and X9 flag.
     */
    public void startFloatingMenu() {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 5);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("pkg", AppState.currentPackage);
        intent.putExtra("x9", DeviceState.isX9 ? 1 : -1);
        startService(intent);
    }

    /**
     * Type 6 overlay request, sent by onCreate once setup is done.
     */
    public void startFloatingOverlay() {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 6);
        intent.putExtra("pid", String.valueOf(android.os.Process.myPid()));
        intent.putExtra("pkg", AppState.currentPackage);
        intent.putExtra("x9", DeviceState.isX9 ? 1 : -1);
        startService(intent);
    }

    /**
     * Type 8 request that carries no extras.
     */
    public void startFloatingDisplay() {
        Intent intent = new Intent(this, com.tormeren.floating.FloatingWindow.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 8);
        startService(intent);
    }

    /**
     * Order of setup: screen size and scale, the KeyMapping socket client, the event receiver,
     * then the gamepad helper. A BleController and its start thread exist only when the system
     * reports BLE support. The device type is saved as "simulator" or "phone" under
     * "DeviceTypeDetect".
     */
    public void initServices() {
        initScreenMetrics();
        initKeyMapping();
        registerEventReceiver();
        initGamepad();
        initPlaceholder();

        if (AppState.isSimulator()) {
            new SimulatorSupport(this);
            AppUtil.putString(this, "DeviceTypeDetect", "simulator");
        } else {
            AppUtil.putString(this, "DeviceTypeDetect", "phone");
        }
        if (hasBluetoothLe()) {
            bleController = new BleController(this);
            startBleThread();
        }
    }



    public void initPlaceholder() {
    }

    public void initGamepad() {
        initGamepadHelper();
    }

    public void initGamepadHelper() {
        helper = new FloatingConfig(this);
    }

    /**
     * A negative device mode from AppUtil leaves AppState.deviceMode as it was. KeyMapping gets
     * the application context and keyMappingHandler.
     */
    public void initKeyMapping() {
        int dev = AppUtil.getDeviceMode(this);
        if (dev >= 0) {
            AppState.deviceMode = dev;
        }
        keyMapping = new KeyMapping(getApplicationContext(), keyMappingHandler);
    }

    private boolean hasBluetoothLe() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Dropping the KeyMapping reference lets a later "startKeyMapping" action, which checks for
     * null, start it again.
     */
    public void stopKeyMapping() {
        testing = false;
        bleTesting = false;
        if (keyMapping != null) {
            keyMapping.exit();
            keyMapping = null;
        }
    }

    public void shutdownReceiver() {
        unregisterEventReceiver();
    }

    /**
     * The user-facing state is updated first (not-connected notification, type 3 status,
     * stop_testing broadcast), then the socket, foreground state and BLE are released.
     * bleController is nulled before shutdownReceiver, so that step unregisters only
     * eventReceiver. killProcess ends the process, so nothing after this call runs.
     */
    public void exitRemote() {
        Log.e("", "examplepad remote exit");
        showForegroundNotification(0);
        stopTesting();
        exited = true;
        bleTesting = false;
        testing = false;
        if (keyMapping != null) {
            keyMapping.exit();
            keyMapping = null;
        }
        stopForeground(true);
        if (bleController != null) {
            bleController.destroy();
            bleController = null;
        }
        shutdownReceiver();
        stopSelf();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Uses the real display size on API 17 and later, and the metrics size before that or when
     * getRealSize is missing. After the swap, width is the longer side. Example: 1080x2400 at 480
     * dpi becomes width 2400 and height 1080, scale 2400/1280 = 1.875, and dpScale 1.875*160/480 =
     * 0.625.
     */
    public void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point size = new Point();
            try {
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
                AppState.screenWidth = size.x;
                AppState.screenHeight = size.y;
            } catch (NoSuchMethodError e) {
                Log.i("error", "it can't work");
                AppState.screenWidth = dm.widthPixels;
                AppState.screenHeight = dm.heightPixels;
            }
        } else {
            AppState.screenWidth = dm.widthPixels;
            AppState.screenHeight = dm.heightPixels;
        }
        // Always store the landscape size: width is the longer side.
        if (AppState.screenWidth < AppState.screenHeight) {
            int h = AppState.screenWidth;
            AppState.screenWidth = AppState.screenHeight;
            AppState.screenHeight = h;
        }
        AppState.densityDpi = dm.densityDpi;
        AppState.scale = (1.0f * ((float) AppState.screenWidth)) / 1280.0f;
        AppState.dpScale = ((AppState.scale * 160.0f) / ((float) AppState.densityDpi));
    }

    /**
     * The manifest meta-data "TormerenAndroidProjectID" picks the dialog activity, "0" or "1". The
     * title, description and button texts come from string resources.
     */
    final void showErrorDialog() {
        Intent intent = new Intent();
        if (AppUtil.getMetaData(getApplicationContext(), "TormerenAndroidProjectID").equals("0")) {
            intent.setComponent(new ComponentName(AppContext.context.getPackageName(), "com.mobile.activity.mobile_activity_common_dialog"));
        } else if (AppUtil.getMetaData(getApplicationContext(), "TormerenAndroidProjectID").equals("1")) {
            intent.setComponent(new ComponentName(AppContext.context.getPackageName(), "com.game.motionelf.activity.Activity_MyDialog"));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", AppContext.context.getResources().getString(StringIds.str_comminitfailed_err_title));
        intent.putExtra("desc", AppContext.context.getResources().getString(StringIds.str_comminitfailed_err_desc));
        intent.putExtra("cancel", AppContext.context.getResources().getString(StringIds.str_button_yes));
        startActivity(intent);
    }

    /**
     * Returns false when the touch flip had to change and true when in portrait or already in
     * sync.
     */
    public boolean syncRotation() {
        boolean ret = true;
        // Outside landscape the flip state is not touched and the result is true.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            ret = true;
        } else {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int rotation = wm.getDefaultDisplay().getRotation();
            // Rotations of 180 and 270 degrees need flip 1, and 0 and 90 degrees need flip 0.
            if ((rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) && AppState.tsFlip != 1) {
                // Without a KeyMapping the flip is neither stored nor sent, but false is still
                // returned. Example: rotation 270 with tsFlip 0 stores 1, sends true and returns
                // false.
                if (keyMapping != null) {
                    AppState.tsFlip = 1;
                    keyMapping.SocketWriteSetTSFlip(true);
                }
                ret = false;
            } else if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) && AppState.tsFlip != 0) {
                if (keyMapping != null) {
                    AppState.tsFlip = 0;
                    keyMapping.SocketWriteSetTSFlip(false);
                }
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Must be paired with unregisterEventReceiver, which exitRemote reaches through
     * shutdownReceiver.
     */
    public void registerEventReceiver() {
        registerReceiver(eventReceiver, new IntentFilter("tormeren_floating_service_event"));
    }

    public void unregisterEventReceiver() {
        unregisterReceiver(eventReceiver);
        if (bleController != null) {
            bleController.unregister();
        }
    }

    /**
     * Returns null, so clients can start this service but cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Message 0 is queued on mainHandler before setup, so it is handled after onCreate returns.
     * The driver is reset to 0 before initServices builds the socket client, and the overlay is
     * requested only after setup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler.sendEmptyMessage(0);
        Log.e("examplepad", "examplepad remote:onCreate");
        if (instance == null) {
            instance = this;
        }
        DeviceState.driver = 0;
        initServices();
        startFloatingOverlay();
        EventTracker.getInstance().onEvent("com.android.motionelf", "StartGame");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null intent skips all parsing but still refreshes AppState.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startID) {
        if (intent != null) {
            String ble = intent.getStringExtra("ble");
            String action = intent.getStringExtra("action");
            String extra1;
            String extra2;
            if (action != null) {
                Log.e("examplepad", "examplepad onStartCommand action=" + action);
                int value;
                float x;
                // "x" and "y" arrive as strings; a missing or non-numeric value ends in the catch
                // block, and nothing is injected.
                if (action.equals("inject")) {
                    extra1 = intent.getStringExtra("x");
                    extra2 = intent.getStringExtra("y");
                    try {
                        x = Float.parseFloat(extra1);
                        float y = Float.parseFloat(extra2);
                        if (keyMapping != null) {
                            keyMapping.InsertEvent(x, y);
                        }
                    } catch (Exception e) {
                        Log.e("", "examplepad insert param error!");
                    }
                } else if (action.equals("rotate")) {
                    // The parsed integer is cast to a byte, so values above 127 wrap, e.g. 270
                    // becomes 270-256 = 14.
                    extra1 = intent.getStringExtra("orientation");
                    try {
                        value = Integer.parseInt(extra1);
                        if (keyMapping != null) {
                            keyMapping.SocketWriteSetTSRotation((byte) value);
                        }
                    } catch (Exception e) {
                        Log.e("", "examplepad rotate param error!");
                    }
                } else if (action.equals("startKeyMapping")) {
                    // Ignored while a KeyMapping exists; otherwise the driver state is reset
                    // before the start message is posted.
                    if (keyMapping == null) {
                        DeviceState.driver = 0;
                        keyMappingStartHandler.sendEmptyMessage(0);
                    }
                } else if (action.equals("inputevent")) {
                    // Passes the request on as a "mi_usb_security_err" broadcast to the gamepad
                    // service event.
                    Intent i = new Intent("tormeren_gamepad_service_event");
                    i.putExtra("action", "mi_usb_security_err");
                    sendBroadcast(i);
                } else if (action.equals("comminitfailed")) {
                    delayHandler.postDelayed(new CommInitFailedTask(this), 1000L);
                }
            }
            // Any non-null "ble" value marks a reconnect, which switchPackage consumes on the next
            // package change by sending message 11.
            if (ble != null) {
                AppState.bleReconnected = true;
                if (bleController != null) {
                    bleController.reconnect();
                }
            }
        }
        AppState.refresh();
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

}
