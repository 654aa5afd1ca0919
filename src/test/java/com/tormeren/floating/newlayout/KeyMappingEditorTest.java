package com.tormeren.floating.newlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.FloatingWindow;
import com.tormeren.model.JoystickEntry;
import com.tormeren.model.KeyBinding;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.KeyMapping;
import com.tormeren.model.Macro;
import com.tormeren.model.MacroStep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The key overlay, the key-mapping editor and its dialogs, built as the floating service builds them. */
@RunWith(RobolectricTestRunner.class)
public class KeyMappingEditorTest {
    private static final String GAME = "com.example.game";
    private FloatingWindow service;
    private final List<Integer> codes = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            codes.add(message.what);
        }
    };

    @Before
    public void setUp() {
        service = Robolectric.buildService(FloatingWindow.class).create().get();
        FloatingState.currentPackage = GAME;
        AppState.inputMode = 0;
        AppState.deviceName = "";
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches the view at its centre, moves to each further point and lifts at the last. */
    private static void touch(View view, float... points) {
        long now = SystemClock.uptimeMillis();
        float x = view.getX() + view.getWidth() / 2, y = view.getY() + view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < points.length; i += 2) {
            x = points[i];
            y = points[i + 1];
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(400);
    }

    private static View lastWindow() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        return views.get(views.size() - 1);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(400);
    }

    private static void choose(View root, int row) {
        ListView list = root.findViewById(R.id.listview_1);
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static int progress(View page, int id) {
        return ((SeekBar) page.findViewById(id)).getProgress();
    }

    private static FloatButton button(KeySettingPanel editor, int keyCode) {
        for (Object view : editor.keyViews) {
            if (((FloatButton) view).keyCode == keyCode) {
                return (FloatButton) view;
            }
        }
        return null;
    }

    /** The editor's dialog of that name, the one the service hands the gamepad reports to. */
    private static Object dialog(KeySettingPanel editor, String name) throws Exception {
        Field field = KeySettingPanel.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(editor);
    }

    private static void store(CfgEntity profile) {
        CfgFileManager.saveConfig(profile, new Handler(Looper.getMainLooper()), false);
        idle(0);
    }

    private static byte[] report(int index, int value) {
        byte[] data = new byte[10];
        data[9] = (byte) 0x80;
        data[index] = (byte) value;
        return data;
    }

    private static int lastSetting() {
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
        if (expected == null || expected instanceof Number || expected instanceof String) {
            assertEquals(path, expected, actual);
        } else if (expected instanceof List) {
            assertEquals(path, ((List<?>) expected).size(), ((List<?>) actual).size());
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                assertSameFields(path + "[" + i + "]", ((List<?>) expected).get(i), ((List<?>) actual).get(i));
            }
        } else {
            for (Field field : expected.getClass().getFields()) {
                assertSameFields(path + "." + field.getName(), field.get(expected), field.get(actual));
            }
        }
    }

    @Test
    public void overlayShowsTheAppliedConfigsShownKeysAndToggles() {
        CfgEntity profile = fullProfile();
        KeyEntry hidden = new KeyEntry();
        hidden.keyCode = 7;
        hidden.display = 0;
        profile.keys.add(hidden);
        profile.keys.get(0).display = 1;
        CfgFileManager.applyCfg(profile, new Handler(Looper.getMainLooper()), false);
        idle(0);

        FloatOverlay overlay = new FloatOverlay(service, handler);
        ViewGroup window = (ViewGroup) lastWindow();
        assertEquals(1, window.getChildCount());
        assertEquals(0.25f * FloatingState.screenWidth, window.getChildAt(0).getX(), 0.01f);
        assertEquals(0.5f * FloatingState.screenHeight, window.getChildAt(0).getY(), 0.01f);

        overlay.toggleVisibility();
        assertEquals(View.GONE, window.getVisibility());
        overlay.toggleVisibility();
        assertEquals(View.VISIBLE, window.getVisibility());
        window.performClick();
        idle(0);
        assertEquals(List.of(0), codes);
        overlay.destroy();
    }

    @Test
    public void editorPagesDragSaveAndAbandon() {
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        assertEquals(1, lastSetting());
        FloatButton keyA = button(editor, 4);
        touch(keyA, 100, 200, 100, 200);
        assertEquals(0, keyA.getTag());

        click(editor.rootLayout, 103);
        assertEquals(View.VISIBLE, button(editor, 6).getVisibility());
        assertEquals(View.GONE, button(editor, 5).getVisibility());
        assertEquals(View.VISIBLE, keyA.getVisibility());
        click(editor.rootLayout, 101);
        assertEquals(View.GONE, editor.settingMenu.getVisibility());
        assertEquals(View.GONE, button(editor, 6).getVisibility());
        assertEquals(View.VISIBLE, keyA.getVisibility());

        click(editor.rootLayout, 111);
        assertEquals("应用成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(0), codes);
        KeyEntry saved = CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).keys.get(0);
        assertEquals(4, saved.keyCode);
        assertEquals(100f / FloatingState.screenWidth, saved.x, 0.0001f);
        assertEquals(GAME + ".applied", FloatingState.configName);

        click(editor.rootLayout, 112);
        assertEquals(List.of(0, 404), codes);
        editor.destroy();
        assertEquals(0, lastSetting());
    }

    @Test
    public void editorSaveAsImportAndMappingOption() {
        CfgEntity other = new CfgEntity();
        KeyEntry key = new KeyEntry();
        key.keyCode = 8;
        other.keys.add(key);
        FloatingState.currentPackage = "default";
        store(other);
        FloatingState.currentPackage = GAME;
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);

        click(editor.rootLayout, 114);
        View record = lastWindow();
        ((TextView) record.findViewById(R.id.et_content)).setText("布局二");
        click(record, R.id.tv_ok);
        assertEquals("另存并应用成功", ShadowToast.getTextOfLatestToast());
        assertEquals("布局二", CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).name);
        assertTrue(lastWindow() != record);

        click(editor.rootLayout, 113);
        View panel = lastWindow();
        choose(panel, 0);
        click(panel, R.id.tv_ok);
        assertEquals(8, CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).keys.get(0).keyCode);
        assertEquals(List.of(0, 0), codes);

        click(editor.rootLayout, 106);
        View option = lastWindow();
        choose(option, 2);
        click(option, R.id.tv_ok);
        assertEquals(2, editor.profile.layoutIndex);
        assertNotNull(editor.profile.layoutSetting);
        assertTrue(lastWindow() != option);
        editor.destroy();
    }

    @Test
    public void saveThenLoadKeepsKeyJoystickAndMacroWithEverySetting() throws Exception {
        CfgEntity profile = fullProfile();
        store(profile);
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        click(editor.rootLayout, 111);
        editor.destroy();

        assertSameFields("profile", profile, CfgFileManager.loadProfileSet(GAME).padProfiles.get(0));
    }

    @Test
    public void keyDialogRestoresTheSavedSwipeAndKeepsWhatOkSends() {
        store(fullProfile());
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        FloatButton keyA = button(editor, 4);
        touch(keyA);
        touch(keyA);
        View dialog = lastWindow();
        View page = dialog.findViewById(46);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(29, progress(page, R.id.seekbar_1));
        assertEquals(11, progress(page, R.id.seekbar_2));
        assertEquals("隐藏", ((TextView) dialog.findViewById(R.id.key_display_state_text)).getText().toString());

        ((SeekBar) page.findViewById(R.id.seekbar_1)).setProgress(39);
        click(dialog, R.id.tv_ok);
        assertEquals(2, keyA.mode);
        assertEquals(45, keyA.direction);
        assertEquals(40, keyA.delay);
        assertEquals(60, keyA.duration);
        assertEquals(0, keyA.enableFlag);
        assertEquals(View.GONE, dialog.getVisibility());

        touch(keyA);
        assertEquals(39, progress(page, R.id.seekbar_1));
        click(dialog, R.id.tv_cancel);
        assertEquals(View.GONE, dialog.getVisibility());
        assertEquals(40, keyA.delay);
        editor.destroy();
    }

    @Test
    public void macroTabCapturesTheStopKeyAndOpensTheMacroScreen() throws Exception {
        store(fullProfile());
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        FloatButton keyB = button(editor, 5);
        touch(keyB);
        touch(keyB);
        View dialog = lastWindow();
        View page = dialog.findViewById(51);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.macroUI_tv_2).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.macroUI_tv_3).getVisibility());

        click(page, R.id.add_stop_key);
        click(page, R.id.add_stop_key);
        MacroDialog macroDialog = (MacroDialog) dialog(editor, "macroPanel");
        macroDialog.onDataReceived(report(4, 0x20));
        assertEquals("当前按键不能作为终止键！", ShadowToast.getTextOfLatestToast());
        macroDialog.onDataReceived(report(4, 0x01));
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_wait_click).getVisibility());

        click(page, R.id.btn_edit_macro);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortCutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("key_id", 0));
        assertEquals(2, ((Macro) started.getSerializableExtra("macro")).steps.size());
        click(dialog, R.id.tv_ok);
        assertTrue(keyB.getMacro());
        assertEquals(0, keyB.macroLoop);
        assertEquals(KeyIcons.getKeyValue(0), keyB.extraValue);
        assertEquals(2, keyB.mode);
        // The dialog closed over the open editor: mapping stays paused until the editor goes.
        assertEquals(1, lastSetting());
        editor.destroy();
        assertEquals(0, lastSetting());
    }

    @Test
    public void joystickDialogCapturesKeysSavesAndReopensWithTheSameValues() throws Exception {
        store(fullProfile());
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        FloatButton stick = button(editor, 240);
        touch(stick);
        touch(stick);
        View dialog = lastWindow();
        View page = dialog.findViewById(1);
        assertEquals(49, progress(page, R.id.seekbar_1));
        assertEquals(1, progress(page, R.id.seekbar_2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.key_value_1).getVisibility());

        click(page, R.id.key_button_3);
        click(page, R.id.key_button_3);
        FloatingSettingsView joystickDialog = (FloatingSettingsView) dialog(editor, "joystickDialog");
        joystickDialog.onDataReceived(report(5, 0x01));
        click(dialog, R.id.tv_ok);
        assertEquals(50, stick.value);
        assertEquals(10, stick.deadZone);
        assertEquals(8, stick.linkBinding.keyCode);
        assertEquals(1, stick.linkKeys.size());

        touch(stick);
        dialog = lastWindow();
        page = dialog.findViewById(1);
        assertEquals(49, progress(page, R.id.seekbar_1));
        assertEquals(1, progress(page, R.id.seekbar_2));
        choose(dialog, 1);
        click(dialog, R.id.tv_ok);
        assertEquals(4, stick.mode);
        assertEquals(64, stick.speed);
        editor.destroy();
    }

    @Test
    public void recycleAreaRemovesAPlacedKey() {
        store(fullProfile());
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        FloatButton keyA = button(editor, 4);
        float scale = editor.sizeLarge / 315;
        touch(keyA, 340 * scale, 100 * scale, 340 * scale, 100 * scale);
        assertEquals(1, keyA.getTag());
        assertEquals(keyA.getX0(), keyA.getX(), 0.01f);

        click(editor.rootLayout, 111);
        assertTrue(CfgFileManager.loadProfileSet(GAME).padProfiles.get(0).keys.isEmpty());
        editor.destroy();
    }

    @Test
    public void mousePlaceholderTakesTheFirstReportedKey() {
        AppState.inputMode = 1;
        KeySettingPanel editor = new KeySettingPanel(service, handler);
        idle(0);
        FloatButton placeholder = button(editor, 999);
        int buttons = editor.keyViews.size();
        touch(placeholder, 200, 300, 200, 300);
        assertEquals(View.VISIBLE, editor.configListenView.getVisibility());

        byte[] data = report(8, 0x01);
        data[9] = (byte) 0x81;
        editor.onDataReceived(data);
        assertEquals(109, placeholder.keyCode);
        assertEquals(KeyIcons.getName(109), placeholder.label);
        assertEquals(View.GONE, editor.configListenView.getVisibility());
        assertEquals(buttons + 1, editor.keyViews.size());
        assertEquals(999, ((FloatButton) editor.keyViews.get(buttons)).keyCode);
        editor.onDataReceived(report(5, 3));
        assertNull(button(editor, 3));
        editor.destroy();
    }
}
