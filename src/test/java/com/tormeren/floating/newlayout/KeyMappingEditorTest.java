/*
 * Drives the floating service under Robolectric the way the key-mapping service would. Intents
 * open the key overlay and the editor, views are tapped and dragged with synthetic motion events,
 * and gamepad reports are fed through the key-mapping service's controller. Results are read back
 * from the window manager's views, toasts, broadcast intents and the profiles loaded from storage.
 * Most tests store a profile from fullProfile, open the editor for the game, act on it, then save
 * or close it. The "setting" broadcasts show whether mapping is paused while a setting window is
 * open.
 */
package com.tormeren.floating.newlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.game.motionelf.R;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.FloatingWindow;
import com.tormeren.floating.layout.LayoutScale;
import com.tormeren.model.JoystickEntry;
import com.tormeren.model.KeyBinding;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.KeyMapping;
import com.tormeren.model.Macro;
import com.tormeren.model.MacroStep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The key overlay, the key-mapping editor and its dialogs, opened by the intents the key-mapping
 * service sends the floating service; gamepad reports come from the key-mapping service's gamepad.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyMappingEditorTest {
    /**
     * Package used as the current game by every test except the overlay test, which uses one of
     * its own; profiles are stored and loaded under it.
     */
    private static final String GAME = "com.example.game";
    /**
     * Controller of the floating service under test; intents reach it through withIntent and
     * startCommand, and tearDown destroys it.
     */
    private ServiceController<FloatingWindow> service;
    /**
     * The key-mapping service, a different class with the same simple name; only its controller is
     * used, to inject gamepad reports.
     */
    private com.android.motionelf.FloatingWindow keyMapping;

    @Before
    public void setUp() {
        // Statics keep their values across tests in one JVM, so each one is reset here before
        // either service is created.
        FloatingState.currentPackage = GAME;
        // Mode 0 is the default for every test; the mouse test sets 1 before it opens the editor.
        AppState.inputMode = 0;
        AppState.deviceName = "";
        service = Robolectric.buildService(FloatingWindow.class).create();
        // The Bluetooth LE feature is switched on after the floating service exists but before the
        // key-mapping service is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        keyMapping = Robolectric.buildService(com.android.motionelf.FloatingWindow.class).create().get();
    }

    /** Closes what is open, so that the next test's first setting window pauses the mapping again. */
    @After
    public void tearDown() {
        service.destroy();
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** An intent of that type for the game, as the key-mapping service sends the floating service. */
    private void send(int type, String pkg) {
        // The pid travels as a string extra; flags 0 and start id 1 are used on every call, and
        // idle(0) then runs whatever the command posted to the main thread.
        service.withIntent(new Intent().putExtra("type", type).putExtra("pkg", pkg).putExtra("pid", "1")).startCommand(0, 1);
        idle(0);
    }

    /** Opens the editor (type 1, as gamepad key 6 has the key-mapping service send); its window. */
    private View open(String pkg) {
        // The editor is taken to be the newest window the window manager holds once the intent has
        // been handled.
        send(1, pkg);
        return lastWindow();
    }

    /** The gamepad reports data: the key-mapping service broadcasts it to the setting windows. */
    private void press(byte[] data) {
        // idle(0) lets the resulting broadcast be handled before the test checks its effect.
        keyMapping.bleController.report(data);
        idle(0);
    }

    /** Touches the view at its centre, moves to each further point and lifts at the last. */
    private static void touch(View view, float... points) {
        long now = SystemClock.uptimeMillis();
        // The start point is the view's centre in its parent's coordinates, and every event shares
        // one time stamp. Example: touch(keyA, 100, 200, 100, 200) sends a down at the centre, two
        // moves to (100, 200) and an up at (100, 200); touch(keyA) with no points is a plain tap,
        // and the tests tap twice in a row to open a key's dialog.
        float x = view.getX() + view.getWidth() / 2, y = view.getY() + view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Points are read as x,y pairs, so the caller must pass an even count.
        for (int i = 0; i < points.length; i += 2) {
            x = points[i];
            y = points[i + 1];
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up reuses the last point, so the view is dropped where the final move left it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms of idle lets work that the gesture posts with a delay of up to that long run
        // before the next step.
        idle(400);
    }

    private static List<View> windows() {
        // Reads the views held by Robolectric's window-manager shadow in the order they were
        // added, so the overlay, editor and dialogs can be found without a handle from the
        // service.
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    private static View lastWindow() {
        // Newest added window; throws if no window is open.
        return windows().get(windows().size() - 1);
    }

    private static void click(View root, int id) {
        // The id is a raw number for views the editor builds itself and an R id for views from
        // layouts; the 400 ms idle lets the click's effects settle.
        root.findViewById(id).performClick();
        idle(400);
    }

    private static void choose(View root, int row) {
        ListView list = root.findViewById(R.id.listview_1);
        // getChildAt counts only the list's shown children, so the row matches the position only
        // while the list is scrolled to the top. The row also serves as the item id, and no idle
        // follows because the next click runs the looper.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static int progress(View page, int id) {
        // Reads a seek bar's progress, which is how the tests check what a dialog restored.
        return ((SeekBar) page.findViewById(id)).getProgress();
    }

    /** The editor's key buttons, in the order they were added. */
    private static List<FloatButton> buttons(View editor) {
        List<FloatButton> buttons = new ArrayList<>();
        // Only direct children of the editor are scanned, so buttons nested in other groups are
        // not returned.
        for (int i = 0; i < ((ViewGroup) editor).getChildCount(); i++) {
            if (((ViewGroup) editor).getChildAt(i) instanceof FloatButton) {
                buttons.add((FloatButton) ((ViewGroup) editor).getChildAt(i));
            }
        }
        return buttons;
    }

    private static FloatButton button(View editor, int keyCode) {
        for (FloatButton button : buttons(editor)) {
            // Returns the first button with that key code, or null when there is none; the mouse
            // test relies on null to show that a report added no button.
            if (button.keyCode == keyCode) {
                return button;
            }
        }
        return null;
    }

    private static void store(CfgEntity profile) {
        // Saves through CfgFileManager with a main-looper handler, then idle(0) runs whatever the
        // save posted back to that handler.
        CfgFileManager.saveConfig(profile, new Handler(Looper.getMainLooper()), false);
        idle(0);
    }

    private static byte[] report(int index, int value) {
        // Ten bytes, all zero except byte 9 and the given byte. Example: report(4, 0x20) holds
        // 0x20 at index 4 and 0x80 at index 9; the mouse test then overwrites byte 9 with 0x81. An
        // index of 9 would replace the 0x80.
        byte[] data = new byte[10];
        data[9] = (byte) 0x80;
        data[index] = (byte) value;
        return data;
    }

    private static int lastSetting() {
        // Scans every broadcast sent during the test and keeps the state of the last one whose
        // action is "setting"; -1 means none was sent or the last carried no state. It reads 1
        // after the editor opens and 0 after it goes.
        int state = -1;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("setting".equals(intent.getStringExtra("action"))) {
                state = intent.getIntExtra("state", -1);
            }
        }
        return state;
    }

    /** A profile with a key, a joystick and a macro, every setting away from its default. */
    private static CfgEntity fullProfile() {
        // Most values differ from one another, so assertSameFields would catch two fields swapped
        // on the way through storage.
        CfgEntity profile = new CfgEntity();
        profile.name = "我的布局";
        profile.layoutIndex = 2;
        KeyEntry key = new KeyEntry();
        key.keyCode = 4;
        key.label = "A";
        key.x = 0.25f;
        key.y = 0.5f;
        key.type = 2;
        key.clickType = 3;
        key.display = 0;
        key.clickRate = 4;
        key.sensitivityX = 11;
        key.swipeAngle = 45;
        key.sensitivityY = 12;
        key.duration = 60;
        key.linkFlags = 6;
        key.swipeDistance = 30;
        key.radius = 70;
        profile.keys.add(key);
        JoystickEntry stick = new JoystickEntry();
        // Key code 240 is how the tests find the stick's button in the editor.
        stick.keyCode = 240;
        stick.label = "左摇杆";
        stick.x = 0.125f;
        stick.y = 0.75f;
        stick.radius = 50;
        stick.delay = 10;
        stick.seniorProgress = 20;
        stick.enableFlag = 0;
        stick.horizontalSensitivity = 7;
        stick.verticalSensitivity = 9;
        stick.keyBinding = new KeyBinding();
        stick.keyBinding.keyCode = 10;
        stick.keyBinding.keyValue = 102;
        KeyMapping mapping = new KeyMapping();
        mapping.keyCode = 11;
        mapping.keyValue = 103;
        mapping.seniorValue = 30;
        stick.keyMappings.add(mapping);
        profile.joysticks.add(stick);
        Macro macro = new Macro();
        macro.keyCode = 5;
        macro.label = "B";
        macro.triggerMode = 2;
        macro.stopKey = 7;
        macro.stopKeyCode = 99;
        macro.name = "连招";
        // Two steps at x 0.5, with y 0.25 and 0.5 and loop 0 and 1.
        for (int i = 0; i < 2; i++) {
            MacroStep step = new MacroStep();
            step.x = 0.5f;
            step.y = 0.25f * (i + 1);
            step.loop = i;
            macro.steps.add(step);
        }
        profile.macros.add(macro);
        return profile;
    }

    /** Every public field, lists item by item, is the same in both. */
    private static void assertSameFields(String path, Object expected, Object actual) throws Exception {
        // Numbers and strings compare with equals, so floats must match exactly and an Integer
        // never equals a Long.
        if (expected == null || expected instanceof Number || expected instanceof String) {
            assertEquals(path, expected, actual);
        } else if (expected instanceof List) {
            // Lists must match in size before items are compared at the same index; actual must
            // also be a List, or the cast throws.
            assertEquals(path, ((List<?>) expected).size(), ((List<?>) actual).size());
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                assertSameFields(path + "[" + i + "]", ((List<?>) expected).get(i), ((List<?>) actual).get(i));
            }
        } else {
            // Any other object is compared over the public fields of expected's class, inherited
            // ones included; the path grows as in profile.keys[0].x, so a failure names the field.
            for (Field field : expected.getClass().getFields()) {
                assertSameFields(path + "." + field.getName(), field.get(expected), field.get(actual));
            }
        }
    }

    @Test
    public void overlayShowsTheAppliedKeysAfterAGameSwitchAndASave() {
        // A game of its own here: what earlier tests applied stays cached while the JVM runs.
        String game = "com.example.switched";
        FloatingState.currentPackage = game;
        CfgEntity profile = fullProfile();
        // Key 4 is shown and key 7 has display 0, so the overlay is expected to hold one child,
        // placed at key 4's stored screen fraction.
        profile.keys.get(0).display = 1;
        KeyEntry hidden = new KeyEntry();
        hidden.keyCode = 7;
        hidden.display = 0;
        profile.keys.add(hidden);
        store(profile);
        // Another game's keys were saved and applied last.
        View editor = open("com.example.other");
        // Key 7 of the other game is dragged and 111 saves, so the other game's layout is the last
        // one applied before this game returns.
        touch(button(editor, 7), 300, 300, 300, 300);
        click(editor, 111);

        // The game comes to the front (again): the key-mapping service sends the package change
        // (type 0) and then the overlay (type 6), which reach the floating service before its queue runs.
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(AppUtil.serviceEvent("package").putExtra("pkg", game).putExtra("top", true));
            idle(0);
        }
        // Drains the services the broadcasts started and hands each intent straight to the
        // floating service's onStartCommand, bypassing the controller.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                service.get().onStartCommand(intent, 0, 1);
        }
        idle(0);
        ViewGroup overlay = (ViewGroup) lastWindow();
        assertEquals(1, overlay.getChildCount());
        // Position is the stored fraction times the screen size: x 0.25 of the width, y 0.5 of the
        // height.
        assertEquals(0.25f * FloatingState.screenWidth, overlay.getChildAt(0).getX(), 0.01f);
        assertEquals(0.5f * FloatingState.screenHeight, overlay.getChildAt(0).getY(), 0.01f);

        // The editor moves the key and saves: the overlay shows where it is now.
        editor = open(game);
        touch(button(editor, 4), 100, 200, 100, 200);
        click(editor, 111);
        // The same overlay object is updated rather than replaced by a new window, and key 4 now
        // sits at the x of 100 it was dragged to.
        assertSame(overlay, lastWindow());
        assertEquals(100f, overlay.getChildAt(0).getX(), 0.01f);

        // Type 8 flips the overlay between GONE and VISIBLE on each send; a click on the overlay
        // hides it.
        send(8, game);
        assertEquals(View.GONE, overlay.getVisibility());
        send(8, game);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        idle(0);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void editorPagesDragSaveAndAbandon() {
        View editor = open(GAME);
        // Opening the editor sends setting state 1.
        assertEquals(1, lastSetting());
        FloatButton keyA = button(editor, 4);
        touch(keyA, 100, 200, 100, 200);
        // A drop at (100, 200) leaves tag 0; a drop on the recycle area gives 1, as the recycle
        // test checks.
        assertEquals(0, keyA.getTag());

        // View 103 shows button 6 and hides button 5; view 101 then hides view 98 and button 6,
        // and key A stays visible throughout.
        click(editor, 103);
        assertEquals(View.VISIBLE, button(editor, 6).getVisibility());
        assertEquals(View.GONE, button(editor, 5).getVisibility());
        assertEquals(View.VISIBLE, keyA.getVisibility());
        click(editor, 101);
        assertEquals(View.GONE, editor.findViewById(98).getVisibility());
        assertEquals(View.GONE, button(editor, 6).getVisibility());
        assertEquals(View.VISIBLE, keyA.getVisibility());

        // 111 shows the success toast, removes the editor window, sends state 0, stores key A with
        // x as 100 over the screen width and sets configName to the game plus ".applied".
        click(editor, 111);
        assertEquals("应用成功", ShadowToast.getTextOfLatestToast());
        assertFalse(windows().contains(editor));
        assertEquals(0, lastSetting());
        KeyEntry saved = CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).keys.get(0);
        assertEquals(4, saved.keyCode);
        assertEquals(100f / FloatingState.screenWidth, saved.x, 0.0001f);
        assertEquals(GAME + ".applied", FloatingState.configName);

        editor = open(GAME);
        assertEquals(1, lastSetting());
        // 112 also removes the editor and sends state 0.
        click(editor, 112);
        assertFalse(windows().contains(editor));
        assertEquals(0, lastSetting());
    }

    @Test
    public void importOnANewGameSaveAsAndMappingOption() {
        // No layout saved for the game yet: import offers the others, the app's default among them.
        View editor = open(GAME);
        // 113 adds a panel window; row 0 with OK stores key code 4 for the game and removes both
        // the panel and the editor.
        click(editor, 113);
        View panel = lastWindow();
        choose(panel, 0);
        click(panel, R.id.tv_ok);
        assertEquals(4, CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).keys.get(0).keyCode);
        assertFalse(windows().contains(panel));
        assertFalse(windows().contains(editor));

        editor = open(GAME);
        // 114 opens a name prompt; OK saves under the typed name, shows its toast and removes the
        // prompt.
        click(editor, 114);
        View record = lastWindow();
        ((TextView) record.findViewById(R.id.et_content)).setText("布局二");
        click(record, R.id.tv_ok);
        assertEquals("另存并应用成功", ShadowToast.getTextOfLatestToast());
        assertEquals("布局二", CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).name);
        assertFalse(windows().contains(record));

        editor = open(GAME);
        // 106 opens an option list; row 2 with OK removes it, and the next save stores layoutIndex
        // 2 with a non-null layoutSetting.
        click(editor, 106);
        View option = lastWindow();
        choose(option, 2);
        click(option, R.id.tv_ok);
        assertFalse(windows().contains(option));
        click(editor, 111);
        CfgEntity saved = CfgFileManager.loadProfileSet(GAME).padProfiles.get(0);
        assertEquals(2, saved.layoutIndex);
        assertNotNull(saved.layoutSetting);
    }

    @Test
    public void saveThenLoadKeepsKeyJoystickAndMacroWithEverySetting() throws Exception {
        CfgEntity profile = fullProfile();
        store(profile);
        // The editor loads the stored profile and 111 saves it back, so the comparison covers a
        // full round trip through the editor.
        click(open(GAME), 111);

        assertSameFields("profile", profile, CfgFileManager.loadProfileSet(GAME).padProfiles.get(0));
    }

    @Test
    public void keyDialogRestoresTheSavedSwipeAndKeepsWhatOkSends() {
        CfgEntity profile = fullProfile();
        // Runs for flags 0 and 4: key 6 at x 0.5 with no flag and key 7 at x 0.75 with flag 4,
        // both of type 5 and radius 50.
        for (int flags = 0; flags <= 4; flags += 4) {
            KeyEntry link = new KeyEntry();
            link.keyCode = 6 + flags / 4;
            link.x = 0.5f + flags / 16f;
            link.y = 0.5f;
            link.type = 5;
            link.linkFlags = flags;
            link.radius = 50;
            profile.keys.add(link);
        }
        store(profile);
        View editor = open(GAME);
        FloatButton keyA = button(editor, 4);
        // Two taps open the key dialog as the newest window; page 46 is the one shown for key A.
        touch(keyA);
        touch(keyA);
        View dialog = lastWindow();
        View page = dialog.findViewById(46);
        assertEquals(View.VISIBLE, page.getVisibility());
        // Bar 1 reads 29 and bar 2 reads 11, and the display text matches the stored display 0.
        assertEquals(29, progress(page, R.id.seekbar_1));
        assertEquals(11, progress(page, R.id.seekbar_2));
        assertEquals("隐藏", ((TextView) dialog.findViewById(R.id.key_display_state_text)).getText().toString());

        ((SeekBar) page.findViewById(R.id.seekbar_1)).setProgress(39);
        // With bar 1 moved to 39, OK gives delay 40, one above the progress; direction and
        // duration equal the stored swipeAngle 45 and duration 60.
        click(dialog, R.id.tv_ok);
        assertEquals(2, keyA.mode);
        assertEquals(45, keyA.direction);
        assertEquals(40, keyA.delay);
        assertEquals(60, keyA.duration);
        assertEquals(0, keyA.enableFlag);
        // OK only hides the dialog window: the next tap on key A shows the same window with bar 1
        // still at 39, and cancel leaves delay at 40.
        assertEquals(View.GONE, dialog.getVisibility());

        touch(keyA);
        assertEquals(39, progress(page, R.id.seekbar_1));
        click(dialog, R.id.tv_cancel);
        assertEquals(View.GONE, dialog.getVisibility());
        assertEquals(40, keyA.delay);

        // A left-stick link key with box 1 checked, then one with no box: OK keeps no box.
        FloatButton checked = button(editor, 7), unchecked = button(editor, 6);
        // Keys 7 and 6 open in the same dialog window as key A, so key 6's OK runs on what key 7
        // left in it before cancel.
        touch(checked);
        touch(checked);
        click(dialog, R.id.tv_cancel);
        touch(unchecked);
        touch(unchecked);
        click(dialog, R.id.tv_ok);
        assertEquals(5, unchecked.mode);
        assertEquals(0, unchecked.repeatCount);
    }

    @Test
    public void macroTabCapturesTheStopKeyAndOkKeepsIt() {
        store(fullProfile());
        View editor = open(GAME);
        FloatButton keyB = button(editor, 5);
        touch(keyB);
        touch(keyB);
        View dialog = lastWindow();
        View page = dialog.findViewById(51);
        assertEquals(View.VISIBLE, page.getVisibility());
        // Key B carries the stored macro, so page 51 shows, with macroUI_tv_2 visible and
        // macroUI_tv_3 invisible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.macroUI_tv_2).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.macroUI_tv_3).getVisibility());

        // add_stop_key is clicked twice before any report arrives.
        click(page, R.id.add_stop_key);
        click(page, R.id.add_stop_key);
        // 0x20 at byte 4 is refused with a toast, while 0x01 at byte 4 is taken and the wait
        // layout hides.
        press(report(4, 0x20));
        assertEquals("当前按键不能作为终止键！", ShadowToast.getTextOfLatestToast());
        press(report(4, 0x01));
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_wait_click).getVisibility());

        click(dialog, R.id.tv_ok);
        // OK keeps the macro, with macroLoop 0, extraValue from KeyIcons.getKeyValue(0) and mode
        // 2.
        assertTrue(keyB.getMacro());
        assertEquals(0, keyB.macroLoop);
        assertEquals(KeyIcons.getKeyValue(0), keyB.extraValue);
        assertEquals(2, keyB.mode);
        // The dialog closed over the open editor: mapping stays paused until the editor goes.
        assertEquals(1, lastSetting());
        click(editor, 112);
        assertEquals(0, lastSetting());
    }

    @Test
    public void editMacroAddsTouchedStepsToAKeyWithoutOne() {
        store(fullProfile());
        View editor = open(GAME);
        FloatButton keyA = button(editor, 4);
        touch(keyA);
        touch(keyA);
        View dialog = lastWindow();
        ListView macroTab = dialog.findViewById(R.id.listview_3);
        // Row 0 of the tab list is clicked by hand, and the idle lets the switch finish before
        // page 51's edit button is used.
        macroTab.performItemClick(macroTab.getChildAt(0), 0, 0);
        idle(400);
        click(dialog.findViewById(51), R.id.btn_edit_macro);
        assertEquals(View.GONE, dialog.getVisibility());

        // Robolectric only records started activities, so the screen is built from the recorded
        // intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShortCutActivity screen = Robolectric.buildActivity(ShortCutActivity.class, started).setup().get();
        idle(0);
        assertEquals(View.GONE, editor.getVisibility());
        View content = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Two taps at (100, 250) and (300, 200) become the two steps; done finishes the activity
        // and brings the editor and dialog back.
        for (float[] place : new float[][] {{100, 250}, {300, 200}}) {
            content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place[0], place[1], 0));
            content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, place[0], place[1], 0));
        }
        click(content, R.id.btn_done);
        assertTrue(screen.isFinishing());
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.macroUI_tv_2).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.macroUI_tv_3).getVisibility());

        click(dialog, R.id.tv_ok);
        click(editor, 111);
        keyA = button(open(GAME), 4);
        assertTrue(keyA.getMacro());
        assertEquals(2, keyA.mMacroKeys.size());
        // The second step is stored as a screen fraction: 300 over the width and 200 over the
        // height.
        assertEquals(300f / FloatingState.screenWidth, ((MacroStep) keyA.mMacroKeys.get(1)).x, 0.0001f);
        assertEquals(200f / FloatingState.screenHeight, ((MacroStep) keyA.mMacroKeys.get(1)).y, 0.0001f);
    }

    @Test
    public void joystickDialogCapturesKeysSavesAndReopensWithTheSameValues() {
        store(fullProfile());
        View editor = open(GAME);
        FloatButton stick = button(editor, 240);
        touch(stick);
        touch(stick);
        View dialog = lastWindow();
        View page = dialog.findViewById(1);
        // Bar 1 reads 49 and bar 2 reads 1; with no bar moved, OK gives value 50 and deadZone 10.
        assertEquals(49, progress(page, R.id.seekbar_1));
        assertEquals(1, progress(page, R.id.seekbar_2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.key_value_1).getVisibility());

        // key_button_3 is clicked twice, then 0x01 at byte 5 binds key code 8, and afterwards the
        // floating service holds no raw-data listener.
        click(page, R.id.key_button_3);
        click(page, R.id.key_button_3);
        press(report(5, 0x01));
        click(dialog, R.id.tv_ok);
        assertEquals(50, stick.value);
        assertEquals(10, stick.deadZone);
        assertEquals(8, stick.linkBinding.keyCode);
        assertEquals(1, stick.linkKeys.size());
        assertTrue(service.get().rawDataListeners.isEmpty());

        touch(stick);
        dialog = lastWindow();
        page = dialog.findViewById(1);
        assertEquals(49, progress(page, R.id.seekbar_1));
        assertEquals(1, progress(page, R.id.seekbar_2));
        // Row 1 of the dialog's list with OK gives mode 4 and speed 64.
        choose(dialog, 1);
        click(dialog, R.id.tv_ok);
        assertEquals(4, stick.mode);
        assertEquals(64, stick.speed);

        // A stored macro on the stick's key: the joystick's OK makes it a plain joystick.
        click(editor, 112);
        // Only the macro is stored this time, moved onto key code 240, so the 240 button loads as
        // a macro.
        CfgEntity profile = fullProfile();
        profile.joysticks.clear();
        profile.macros.get(0).keyCode = 240;
        store(profile);
        stick = button(open(GAME), 240);
        assertTrue(stick.getMacro());
        touch(stick);
        touch(stick);
        click(lastWindow(), R.id.tv_ok);
        assertFalse(stick.getMacro());
    }

    @Test
    public void recycleAreaRemovesAPlacedKey() {
        store(fullProfile());
        View editor = open(GAME);
        FloatButton keyA = button(editor, 4);
        float scale = LayoutScale.scale;
        // 340 and 100 scaled by LayoutScale.scale land in the recycle area: tag becomes 1 and the
        // key returns to its getX0 position.
        touch(keyA, 340 * scale, 100 * scale, 340 * scale, 100 * scale);
        assertEquals(1, keyA.getTag());
        assertEquals(keyA.getX0(), keyA.getX(), 0.01f);

        // The joystick too; placed again it keeps none of its old settings.
        FloatButton stick = button(editor, 240);
        // After the stick is dropped in the recycle area and dragged out to (200, 300), the saved
        // keys list is empty and the stick's delay and seniorProgress are -1.
        touch(stick, 340 * scale, 100 * scale, 340 * scale, 100 * scale);
        touch(stick, 200, 300, 200, 300);

        click(editor, 111);
        assertTrue(CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).keys.isEmpty());
        JoystickEntry placed = CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).joysticks.get(0);
        assertEquals(-1, placed.delay);
        assertEquals(-1, placed.seniorProgress);
    }

    @Test
    public void mousePlaceholderTakesTheFirstReportedKey() {
        AppState.inputMode = 1;
        View editor = open(GAME);
        // In mode 1 the editor holds a placeholder button with key code 999.
        FloatButton placeholder = button(editor, 999);
        int buttons = buttons(editor).size();
        touch(placeholder, 200, 300, 200, 300);
        // Dragging the placeholder shows view 99, which hides once a key is taken.
        assertEquals(View.VISIBLE, editor.findViewById(99).getVisibility());

        // Byte 8 at 0x01 with byte 9 at 0x81 yields key code 109; the placeholder takes that code
        // and its name, and a fresh 999 placeholder is added at the end.
        byte[] data = report(8, 0x01);
        data[9] = (byte) 0x81;
        press(data);
        assertEquals(109, placeholder.keyCode);
        assertEquals(KeyIcons.getName(109), placeholder.label);
        assertEquals(View.GONE, editor.findViewById(99).getVisibility());
        assertEquals(buttons + 1, buttons(editor).size());
        assertEquals(999, buttons(editor).get(buttons).keyCode);
        // With no placeholder waiting, 3 at byte 5 adds no button with key code 3.
        press(report(5, 3));
        assertNull(button(editor, 3));
    }
}
