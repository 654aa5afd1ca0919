/*
 * Shows a full-screen floating overlay for editing one joystick entry, with two modes that each
 * have a page of sliders and a list that switches between the pages. The constructor inflates the
 * main window and adds it to the WindowManager, then builds both pages and wires their controls.
 * It then fills the mode list and binds the given entry, which copies stored values into the
 * sliders and posts a list click to show the matching page. While waitingForKey is set, raw
 * controller reports arriving through onDataReceived bind the first pressed key into the slot
 * named by pendingKeySlot. OK copies slider values back into the entry and sends it to the
 * handler, and cancel hides the view and notifies the handler.
 */
package com.tormeren.floating.newlayout;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormeren.model.JoystickEntry;
import com.tormeren.model.KeyBinding;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.KeyMapping;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingWindow;
import com.tormeren.floating.RawDataListener;
import com.tormeren.floating.layout.TVRelativeLayout;
import com.game.motionelf.ViewIds;
import com.game.motionelf.DrawableIds;
import com.game.motionelf.LayoutIds;
import com.game.motionelf.StringIds;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own cancel, OK and question-close controls, and as a raw data
 * listener registered with the FloatingWindow that is passed in as the context.
 */
public class FloatingSettingsView implements View.OnClickListener, RawDataListener {
    /**
     * Holds the service the overlay was added to; destroy removes the view through it and then
     * sets it to null.
     */
    private WindowManager windowManager;
    /**
     * Root of the overlay; it is null after destroy, which is why show and hide check it.
     */
    private TVRelativeLayout floatView;
    Context context;
    /**
     * Parent of both settings pages; it is assigned in initMainView and must exist before
     * initJoystickLayouts adds pages to it.
     */
    private TVRelativeLayout settingsContainer;
    /**
     * Receives results: message 102 carrying config when OK is pressed, and empty message 111 on
     * cancel.
     */
    private Handler handler;
    private TextView titleView;
    private TextView cancelView;
    private TextView okView;
    ListView listView;
    /**
     * Backing list handed to ModeListAdapter by reference; it is empty when the adapter is made
     * and is filled later from modeNames.
     */
    private List modeItems;
    private String[] modeNames;
    ModeListAdapter adapter;
    /**
     * Pages in insertion order, page id 1 then page id 2; showLayout and initLayoutControls walk
     * this list.
     */
    ArrayList layouts;
    /**
     * The same pages keyed by their ids 1 and 2, used for direct lookups in saveConfig, bindConfig
     * and onDataReceived.
     */
    Map layoutMap;
    View waitClickLayout;
    View questionLayout;
    TextView questionDesc;
    private Button questionCloseButton;
    /**
     * Selects the saveConfig branch: 0 writes a type 1 entry from page 1, and 1 writes a type 4
     * entry from page 2.
     */
    int mode;
    /**
     * Written into config.seniorProgress on save; bindConfig restores it from the entry.
     */
    int seniorProgress;
    /**
     * The entry being edited; saveConfig writes into this same object and sends it, so the entry
     * passed to bindConfig is changed in place.
     */
    JoystickEntry config;
    boolean waitingForKey;
    /**
     * Slots 1 and 2 store into keyMap and slot 3 into config.keyBinding; any other value binds
     * nothing but still ends the wait once a key arrives.
     */
    int pendingKeySlot;
    /**
     * Slot number to KeyMapping for slots 1 and 2; saveConfig copies these into config.keyMappings
     * in slot order.
     */
    HashMap keyMap;

    /**
     * Makes the page whose id matches visible and sets every other page to GONE, so an id that
     * matches no page hides them all.
     */
    void showLayout(int layoutId) {
        for (int i = 0; i < layouts.size(); ++i) {
            if (((ExpandRelativeLayout) layouts.get(i)).getId() == layoutId) {
                ((ExpandRelativeLayout) layouts.get(i)).setVisibility(View.VISIBLE);
            } else {
                ((ExpandRelativeLayout) layouts.get(i)).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Appends rather than replaces, so a second call would list each mode twice; the notify makes
     * the adapter redraw from modeItems.
     */
    private void fillModeList() {
        for (int i = 0; i < modeNames.length; ++i) {
            modeItems.add(modeNames[i]);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Both pages come from the same layout and are told apart only by the ids set here: page 1
     * hides its locking row and page 2 hides its setting row.
     */
    private void initJoystickLayouts() {
        View inflated = View.inflate(context, LayoutIds.layout_floatingsetting_tool_joystick, null);
        ExpandRelativeLayout page = (ExpandRelativeLayout) inflated;
        page.setId(1);
        inflated.findViewById(ViewIds.layout_locking).setVisibility(View.GONE);
        ((TextView) inflated.findViewById(ViewIds.tv_1)).setText("半径");
        ((TextView) inflated.findViewById(ViewIds.tv_2)).setText("延时响应");
        ((TextView) inflated.findViewById(ViewIds.tip_left_1)).setText("小");
        ((TextView) inflated.findViewById(ViewIds.tip_right_1)).setText("大");
        ((TextView) inflated.findViewById(ViewIds.tip_left_2)).setText("快");
        ((TextView) inflated.findViewById(ViewIds.tip_right_2)).setText("慢");
        // The page is added to the container and then recorded in both layouts and layoutMap under
        // the same id.
        this.settingsContainer.addView(inflated);
        layouts.add(page);
        layoutMap.put(1, page);
        ((TextView) inflated.findViewById(ViewIds.desc)).setText(context.getString(StringIds.str_lib_text_221));
        inflated = View.inflate(context, LayoutIds.layout_floatingsetting_tool_joystick, null);
        page = (ExpandRelativeLayout) inflated;
        page.setId(2);
        inflated.findViewById(ViewIds.layout_setting).setVisibility(View.GONE);
        ((TextView) inflated.findViewById(ViewIds.tv_1)).setText("左右方向灵敏度");
        ((TextView) inflated.findViewById(ViewIds.tv_2)).setText("上下方向灵敏度");
        this.settingsContainer.addView(inflated);
        layouts.add(page);
        layoutMap.put(2, page);
        ((TextView) inflated.findViewById(ViewIds.desc)).setText(context.getString(StringIds.str_lib_text_222));
        // Runs only after both pages are in layouts, because it wires every page it finds there.
        this.initLayoutControls();
    }

    /**
     * For every page this looks up the controls, attaches fresh listeners, and resets the senior
     * sliders and the two main sliders to defaults. Each main value label shows (progress + 1) *
     * unit. It is called again from bindConfig on reset, which replaces the earlier listeners and
     * discards any edits.
     */
    private void initLayoutControls() {
        int i = 0;

        for (; i < layouts.size(); i++) {
            final ExpandRelativeLayout page = (ExpandRelativeLayout) layouts.get(i);
            // Every page starts hidden; the list click posted by bindConfig later shows one page.
            page.setVisibility(View.GONE);
            final SeekBar seekbar1 = (SeekBar) page.findViewById(ViewIds.seekbar_1);
            final TextView value1View = (TextView) page.findViewById(ViewIds.value_1);
            final Button minus1 = (Button) page.findViewById(ViewIds.btn_minus_1);
            final Button plus1 = (Button) page.findViewById(ViewIds.btn_plus_1);
            final SeekBar seekbar2 = (SeekBar) page.findViewById(ViewIds.seekbar_2);
            final TextView value2View = (TextView) page.findViewById(ViewIds.value_2);
            final Button minus2 = (Button) page.findViewById(ViewIds.btn_minus_2);
            final Button plus2 = (Button) page.findViewById(ViewIds.btn_plus_2);
            final ImageView lockingIcon = (ImageView) page.findViewById(ViewIds.iv_locking);
            final View seniorSetting = page.findViewById(ViewIds.layout_senior_setting);
            final View switchSetting = page.findViewById(ViewIds.switch_setting);
            ImageView switchImage = (ImageView) page.findViewById(ViewIds.switch_setting_image);
            ImageView question1 = (ImageView) page.findViewById(ViewIds.question_1);
            ImageView question2 = (ImageView) page.findViewById(ViewIds.question_2);
            ImageView question3 = (ImageView) page.findViewById(ViewIds.question_3);
            question1.setOnClickListener(new Question1ClickListener(this));
            question2.setOnClickListener(new Question2ClickListener(this));
            question3.setOnClickListener(new Question3ClickListener(this));
            plus1.setOnClickListener(new Plus1ClickListener(this, seekbar1, page, seekbar2));
            minus1.setOnClickListener(new Minus1ClickListener(this, seekbar1, page, seekbar2));
            // i is the page's position in layouts, which is its id minus 1 given the insertion
            // order.
            seekbar1.setOnSeekBarChangeListener(new Seekbar1ChangeListener(this, page, value1View, i, seekbar2));
            plus2.setOnClickListener(new Plus2ClickListener(this, seekbar2, page, seekbar1));
            minus2.setOnClickListener(new Minus2ClickListener(this, seekbar2, page, seekbar1));
            seekbar2.setOnSeekBarChangeListener(new Seekbar2ChangeListener(this, page, value2View, i, seekbar1));
            lockingIcon.setOnClickListener(new LockingClickListener(this, page, lockingIcon, seekbar2, seekbar1));
            switchSetting.setOnClickListener(new SwitchSettingClickListener(this, seniorSetting, switchImage));
            Button seniorMinus = (Button) page.findViewById(ViewIds.btn_senior_minus_1);
            SeekBar seniorSeekbar = (SeekBar) page.findViewById(ViewIds.senior_seekbar_1);
            Button seniorPlus = (Button) page.findViewById(ViewIds.btn_senior_plus_1);
            TextView seniorValue = (TextView) page.findViewById(ViewIds.senior_value_1);
            // The label shows progress + 1, so a progress of 63 displays 64; the slider's max is
            // not set here, so it comes from the layout.
            seniorSeekbar.setProgress(63);
            seniorValue.setText(String.valueOf(seniorSeekbar.getProgress() + 1));
            seniorMinus.setOnClickListener(new SeniorMinus1ClickListener(this, seniorSeekbar));
            seniorPlus.setOnClickListener(new SeniorPlus1ClickListener(this, seniorSeekbar));
            seniorSeekbar.setOnSeekBarChangeListener(new SeniorSeekbar1ChangeListener(this, seniorValue));
            seniorMinus = (Button) page.findViewById(ViewIds.btn_senior_minus_2);
            seniorSeekbar = (SeekBar) page.findViewById(ViewIds.senior_seekbar_2);
            seniorPlus = (Button) page.findViewById(ViewIds.btn_senior_plus_2);
            seniorValue = (TextView) page.findViewById(ViewIds.senior_value_2);
            seniorSeekbar.setProgress(63);
            seniorValue.setText(String.valueOf(seniorSeekbar.getProgress() + 1));
            seniorMinus.setOnClickListener(new SeniorMinus2ClickListener(this, seniorSeekbar));
            seniorPlus.setOnClickListener(new SeniorPlus2ClickListener(this, seniorSeekbar));
            seniorSeekbar.setOnSeekBarChangeListener(new SeniorSeekbar2ChangeListener(this, seniorValue));
            seniorMinus = (Button) page.findViewById(ViewIds.btn_senior_minus_3);
            seniorSeekbar = (SeekBar) page.findViewById(ViewIds.senior_seekbar_3);
            seniorPlus = (Button) page.findViewById(ViewIds.btn_senior_plus_3);
            seniorValue = (TextView) page.findViewById(ViewIds.senior_value_3);
            seniorSeekbar.setProgress(63);
            seniorValue.setText(String.valueOf(seniorSeekbar.getProgress() + 1));
            seniorMinus.setOnClickListener(new SeniorMinus3ClickListener(this, seniorSeekbar));
            seniorPlus.setOnClickListener(new SeniorPlus3ClickListener(this, seniorSeekbar));
            seniorSeekbar.setOnSeekBarChangeListener(new SeniorSeekbar3ChangeListener(this, seniorValue));
            TextView keyValue1 = (TextView) page.findViewById(ViewIds.key_value_1);
            TextView keyValue2 = (TextView) page.findViewById(ViewIds.key_value_2);
            TextView keyValue3 = (TextView) page.findViewById(ViewIds.key_value_3);
            TextView keyButton1 = (TextView) page.findViewById(ViewIds.key_button_1);
            TextView keyButton2 = (TextView) page.findViewById(ViewIds.key_button_2);
            TextView keyButton3 = (TextView) page.findViewById(ViewIds.key_button_3);
            keyButton1.setOnClickListener(new KeyButton1ClickListener(this, keyValue1, keyButton1));
            keyButton2.setOnClickListener(new KeyButton2ClickListener(this, keyValue2, keyButton2));
            keyButton3.setOnClickListener(new KeyButton3ClickListener(this, keyValue3, keyButton3));
            // Page 1 has a radius slider from 0 to 126 that shows 1 to 127, and a delay slider
            // from 0 to 6 that shows 0.04 to 0.28 in steps of 0.04. Page 2 has two 0 to 126
            // sensitivity sliders and starts locked.
            switch (page.getId()) {
                case 1:
                    seekbar1.setMax(126);
                    seekbar1.setProgress(63);
                    page.setUnit_1(1.0F);
                    seekbar2.setMax(6);
                    seekbar2.setProgress(1);
                    page.setUnit_2(0.04F);
                    break;
                case 2:
                    seekbar1.setMax(126);
                    seekbar1.setProgress(63);
                    page.setUnit_1(1.0F);
                    seekbar2.setMax(126);
                    seekbar2.setProgress(63);
                    page.setUnit_2(1.0F);
                    page.setLocking(true);
            }

            // A unit of exactly 1 prints a plain integer; the int cast is exact only because the
            // unit is 1 here, so progress 63 gives 64.
            if (page.getUnit_1() == 1.0F) {
                value1View.setText(String.valueOf((seekbar1.getProgress() + 1) * (int) page.getUnit_1()));
            } else {
                // Fractional units print two decimals, for example a delay progress of 1 gives (1
                // + 1) * 0.04, shown as 0.08.
                value1View.setText((new DecimalFormat("##0.00")).format((seekbar1.getProgress() + 1) * page.getUnit_1()));
            }

            if (page.getUnit_2() == 1.0F) {
                value2View.setText(String.valueOf((seekbar2.getProgress() + 1) * (int) page.getUnit_2()));
            } else {
                value2View.setText((new DecimalFormat("##0.00")).format((seekbar2.getProgress() + 1) * page.getUnit_2()));
            }
        }

    }

    /**
     * Inflates the root overlay, finds the title, the OK and cancel controls, the question panel
     * and the mode list, and then attaches the whole overlay to the window manager.
     */
    private void initMainView() {
        View root = View.inflate(context, LayoutIds.service_floating_setting_joystick, null);
        floatView = (TVRelativeLayout) root;
        waitClickLayout = root.findViewById(ViewIds.layout_wait_click);
        waitClickLayout.setOnClickListener(new WaitClickListener(this));
        titleView = (TextView) root.findViewById(ViewIds.tv_title);
        cancelView = (TextView) root.findViewById(ViewIds.tv_cancel);
        okView = (TextView) root.findViewById(ViewIds.tv_ok);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        questionLayout = root.findViewById(ViewIds.layout_question);
        questionDesc = (TextView) root.findViewById(ViewIds.question_desc);
        questionCloseButton = (Button) root.findViewById(ViewIds.layout_question_close);
        questionCloseButton.setOnClickListener(this);
        root = floatView.findViewById(ViewIds.layout_relativeLayout);
        settingsContainer = (TVRelativeLayout) root;
        listView = (ListView) floatView.findViewById(ViewIds.listview_1);
        // The adapter gets modeItems by reference, so names added later by fillModeList show up
        // after notifyDataSetChanged.
        adapter = new ModeListAdapter(context, listView, modeItems, 2);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        String manufacturer = Build.MANUFACTURER;
        // A matching manufacturer string always gets TYPE_PHONE. Otherwise, API levels
        // below 19 or 25 and above also get TYPE_PHONE. Levels 19 to 24 get TYPE_TOAST plus
        // FLAG_FULLSCREEN and FLAG_LAYOUT_IN_SCREEN.
        if (manufacturer.toLowerCase().contains("xiaomi")) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }

        // These two flags are added in every branch: the overlay never takes key focus, and
        // touches outside its bounds pass through to the windows behind.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Centered, MATCH_PARENT in both directions, transparent pixel format.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        // The overlay is visible from here on and stays attached until destroy calls removeView;
        // hide only sets it to GONE.
        windowManager.addView(floatView, layoutParams);
    }

    /**
     * Mode 0 writes a type 1 entry with radius, delay, senior progress and up to two key mappings,
     * and mode 1 writes a type 4 entry with the two sensitivities. The message is sent for any
     * mode, so any other mode value sends the entry unchanged.
     */
    private void saveConfig() {
        switch (mode) {
            case 0:
                config.type = 1;
                config.radius = ((ExpandRelativeLayout) layoutMap.get(1)).getValue_1();
                // The stored delay is value_2 times 5, and bindConfig restores the seekbar with
                // delay / 5 - 1, so both sides must change together.
                config.delay = ((ExpandRelativeLayout) layoutMap.get(1)).getValue_2() * 5;
                config.seniorProgress = seniorProgress;
                // A senior value is copied only for a slot whose key icon is visible; it is parsed
                // from the label, which is progress + 1, matching the - 1 in bindConfig.
                if (((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_1)).getVisibility() == View.VISIBLE) {
                    ((KeyMapping) keyMap.get(1)).seniorValue = Integer.parseInt(((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.senior_value_1)).getText().toString());
                }

                if (((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_2)).getVisibility() == View.VISIBLE) {
                    ((KeyMapping) keyMap.get(2)).seniorValue = Integer.parseInt(((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.senior_value_2)).getText().toString());
                }

                // The list is rebuilt from keyMap with slot 1 before slot 2 and null slots
                // skipped; if only slot 2 is set, it lands at index 0, and bindConfig will later
                // load it into slot 1.
                config.keyMappings.clear();
                if (keyMap.get(1) != null) {
                    config.keyMappings.add((KeyMapping) keyMap.get(1));
                }

                if (keyMap.get(2) != null) {
                    config.keyMappings.add((KeyMapping) keyMap.get(2));
                }
                break;
            case 1:
                // Type 4 is the value that bindConfig maps back to mode 1 and list position 1.
                config.type = 4;
                config.horizontalSensitivity = ((ExpandRelativeLayout) layoutMap.get(2)).getValue_1();
                config.verticalSensitivity = ((ExpandRelativeLayout) layoutMap.get(2)).getValue_2();
        }

        // The view is not hidden here; the handler receives the same config object that this view
        // keeps editing.
        Message message = new Message();
        message.what = 102;
        message.obj = config;
        handler.sendMessage(message);
    }

    /**
     * AppUtil is notified even when floatView is null after destroy.
     */
    public void show() {
        AppUtil.onSettingShown();
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When reset is false, type 1 loads page 1 and its key slots and sets mode 0, and type 4 loads
     * page 2 and its locking and sets mode 1. Other types leave mode as it was. When reset is
     * true, defaults are restored instead. Both paths end by posting a click on the list row for
     * position, so a stored radius of 64 and delay of 10 become progress 63 and 10 / 5 - 1 = 1.
     */
    public void bindConfig(JoystickEntry entry, boolean reset) {
        int position = 0;
        config = entry;
        // The title is the key's name from KeyIcons followed by a fixed suffix.
        titleView.setText(KeyIcons.getName(config.keyCode) + "属性设置");
        if (!reset) {
            switch (config.type) {
                case 1:
                    // Slider progress is one below the stored radius, and one below delay / 5 to
                    // match saveConfig.
                    mode = 0;
                    ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.seekbar_1)).setProgress(config.radius - 1);
                    ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.seekbar_2)).setProgress(config.delay / 5 - 1);
                    ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.senior_seekbar_3)).setProgress(config.seniorProgress);
                    // Kept in the field because saveConfig saves this field rather than reading
                    // the slider.
                    seniorProgress = config.seniorProgress;
                    // The bound key fills the third slot; it stays on config and is not put into
                    // keyMap, because saveConfig does not rebuild it.
                    if (config.keyBinding != null) {
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_3)).setVisibility(View.VISIBLE);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_3)).setBackgroundResource(KeyIcons.getIcon(config.keyBinding.keyCode));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_button_3)).setText("删除");
                    }

                    // Only the first two mappings are loaded, and saveConfig clears the list and
                    // adds back at most two, so any further entries are dropped on save.
                    if (config.keyMappings.size() > 0) {
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_1)).setVisibility(View.VISIBLE);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_1)).setBackgroundResource(KeyIcons.getIcon(config.keyMappings.get(0).keyCode));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_button_1)).setText("删除");
                        ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.senior_seekbar_1)).setProgress(config.keyMappings.get(0).seniorValue - 1);
                        keyMap.put(1, config.keyMappings.get(0));
                    }

                    if (config.keyMappings.size() > 1) {
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_2)).setVisibility(View.VISIBLE);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_2)).setBackgroundResource(KeyIcons.getIcon(config.keyMappings.get(1).keyCode));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_button_2)).setText("删除");
                        ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.senior_seekbar_2)).setProgress(config.keyMappings.get(1).seniorValue - 1);
                        keyMap.put(2, config.keyMappings.get(1));
                    }
                    break;
                // Types 2 and 3 and unknown types load nothing and keep the previous mode, and the
                // list position stays 0.
                case 2:
                case 3:
                default:
                    break;
                case 4:
                    mode = 1;
                    // Equal sensitivities turn locking on and show the locked icon; otherwise
                    // locking is off with the unlocked icon.
                    if (config.horizontalSensitivity == config.verticalSensitivity) {
                        ((ExpandRelativeLayout) layoutMap.get(2)).setLocking(true);
                        ((ImageView) ((ExpandRelativeLayout) layoutMap.get(2)).findViewById(ViewIds.iv_locking)).setBackgroundResource(DrawableIds.floatingsetting_locking);
                    } else {
                        ((ExpandRelativeLayout) layoutMap.get(2)).setLocking(false);
                        ((ImageView) ((ExpandRelativeLayout) layoutMap.get(2)).findViewById(ViewIds.iv_locking)).setBackgroundResource(DrawableIds.floatingsetting_notlocking);
                    }

                    // The two ints are joined with no separator, so 12 and 34 log as 1234.
                    Log.e("tormeren", "JS_CONFIG_TYPE_FPS：" + config.horizontalSensitivity + config.verticalSensitivity);
                    ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(2)).findViewById(ViewIds.seekbar_1)).setProgress(config.horizontalSensitivity - 1);
                    ((SeekBar) ((ExpandRelativeLayout) layoutMap.get(2)).findViewById(ViewIds.seekbar_2)).setProgress(config.verticalSensitivity - 1);
                    // Selects the second row of the mode list, the page 2 mode.
                    position = 1;
            }
        } else {
            // The new entry is stored, but none of its values reach the sliders; every page goes
            // back to its defaults with fresh listeners.
            this.initLayoutControls();
        }

        // View.post defers the click instead of running it now, so the list and its adapter are in
        // place when LayoutItemClickTask performs it.
        this.listView.post(new LayoutItemClickTask(this, position));
    }

    /**
     * Reads four bytes of the report as bit masks; each tracked set bit adds a key index, and only
     * the first index in check order is bound. The array needs at least ten bytes.
     */
    @Override
    public void onDataReceived(byte[] data) {
        List<Integer> keys;
        KeyMapping mapping;
        if (waitingForKey) {
            // Masking with 255 turns each signed byte into an unsigned value from 0 to 255 before
            // the bit tests.
            int buttons1 = data[4] & 255;
            int buttons2 = data[5] & 255;
            int buttons3 = data[8] & 255;
            int buttons4 = data[9] & 255;
            // Collect the indices of all keys whose bits are set in the report
            keys = new ArrayList<>();
            if ((buttons1 & 1) != 0) {
                keys.add(Integer.valueOf(0));
            }

            if ((buttons1 & 2) != 0) {
                keys.add(Integer.valueOf(1));
            }

            if ((buttons1 & 4) != 0) {
                keys.add(Integer.valueOf(2));
            }

            if ((buttons1 & 8) != 0) {
                keys.add(Integer.valueOf(3));
            }

            if ((buttons1 & 16) != 0) {
                keys.add(Integer.valueOf(4));
            }

            if ((buttons1 & 32) != 0) {
                keys.add(Integer.valueOf(5));
            }

            if ((buttons1 & 128) != 0) {
                keys.add(Integer.valueOf(7));
            }

            if ((buttons2 & 1) != 0) {
                keys.add(Integer.valueOf(8));
            }

            // Bit 64 of the first byte is tested after bit 1 of the second, so when both are
            // pressed index 8 comes first and wins over 6.
            if ((buttons1 & 64) != 0) {
                keys.add(Integer.valueOf(6));
            }

            if ((buttons2 & 2) != 0) {
                keys.add(Integer.valueOf(9));
            }

            if ((buttons2 & 4) != 0) {
                keys.add(Integer.valueOf(10));
            }

            if ((buttons2 & 8) != 0) {
                keys.add(Integer.valueOf(11));
            }

            if ((buttons2 & 16) != 0) {
                keys.add(Integer.valueOf(12));
            }

            if ((buttons2 & 32) != 0) {
                keys.add(Integer.valueOf(13));
            }

            if ((buttons2 & 64) != 0) {
                keys.add(Integer.valueOf(14));
            }

            if ((buttons2 & 128) != 0) {
                keys.add(Integer.valueOf(15));
            }

            // Only bits 16, 8 and 1 of this byte are read; other bits are ignored.
            if ((buttons3 & 16) != 0) {
                keys.add(Integer.valueOf(18));
            }

            if ((buttons3 & 8) != 0) {
                keys.add(Integer.valueOf(19));
            }

            if ((buttons3 & 1) != 0) {
                keys.add(Integer.valueOf(20));
            }

            if ((buttons4 & 1) != 0) {
                keys.add(Integer.valueOf(37));
            }

            if ((buttons4 & 2) != 0) {
                keys.add(Integer.valueOf(38));
            }

            if ((buttons4 & 4) != 0) {
                keys.add(Integer.valueOf(39));
            }

            if ((buttons4 & 8) != 0) {
                keys.add(Integer.valueOf(40));
            }

            if ((buttons4 & 16) != 0) {
                keys.add(Integer.valueOf(41));
            }

            if ((buttons4 & 32) != 0) {
                keys.add(Integer.valueOf(42));
            }

            // A report with no tracked bits set leaves waitingForKey true, so the next report is
            // tried.
            if (keys.size() != 0) {
                switch (pendingKeySlot) {
                    case 1:
                        mapping = new KeyMapping();
                        mapping.keyCode = keys.get(0);
                        mapping.keyValue = KeyIcons.getKeyValue(keys.get(0));
                        // A new mapping starts with senior value 63; saveConfig overwrites it from
                        // the slider label only while the slot's icon is visible.
                        mapping.seniorValue = 63;
                        keyMap.put(1, mapping);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_1)).setVisibility(View.VISIBLE);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_1)).setBackgroundResource(KeyIcons.getIcon(keys.get(0)));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_button_1)).setText("删除");
                        break;
                    case 2:
                        mapping = new KeyMapping();
                        mapping.keyCode = keys.get(0);
                        mapping.keyValue = KeyIcons.getKeyValue(keys.get(0));
                        mapping.seniorValue = 63;
                        keyMap.put(2, mapping);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_2)).setVisibility(View.VISIBLE);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_2)).setBackgroundResource(KeyIcons.getIcon(keys.get(0)));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_button_2)).setText("删除");
                        break;
                    case 3:
                        // Slot 3 writes straight into config, replacing any earlier binding,
                        // instead of going through keyMap.
                        config.keyBinding = new KeyBinding();
                        config.keyBinding.keyCode = keys.get(0);
                        config.keyBinding.keyValue = KeyIcons.getKeyValue(keys.get(0));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_3)).setVisibility(View.VISIBLE);
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_value_3)).setBackgroundResource(KeyIcons.getIcon(keys.get(0)));
                        ((TextView) ((ExpandRelativeLayout) layoutMap.get(1)).findViewById(ViewIds.key_button_3)).setText("删除");
                }

                // Any report with a key ends the wait and hides the prompt, even when
                // pendingKeySlot matched no case.
                waitingForKey = false;
                waitClickLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The overlay stays attached to the window manager, so show can make it visible again.
     */
    public void hide() {
        AppUtil.onSettingHidden();
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }

    }

    /**
     * Unregisters from raw data and detaches the overlay. A second call finds floatView null and
     * skips removal and the AppUtil notice, repeating only the listener removal.
     */
    public void destroy() {
        ((FloatingWindow) context).rawDataListeners.remove(this);
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
            windowManager.removeView(floatView);
            windowManager = null;
            floatView = null;
            AppUtil.onSettingHidden();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == cancelView) {
            hide();
            handler.sendEmptyMessage(111);
        } else {
            if (view == okView) {
                saveConfig();
            } else if (view == questionCloseButton) {
                questionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order of steps matters: modeItems must exist before initMainView builds the adapter,
     * settingsContainer before initJoystickLayouts adds pages, and layoutMap and titleView before
     * bindConfig looks them up. The context must be a FloatingWindow.
     */
    public FloatingSettingsView(Context context, Handler handler, JoystickEntry entry, boolean reset) {
        modeItems = new ArrayList();
        modeNames = new String[]{"摇杆模式", "视角模式"};
        layouts = new ArrayList();
        layoutMap = new HashMap();
        mode = 0;
        seniorProgress = 0;
        // A placeholder that bindConfig replaces with the entry passed in.
        config = new JoystickEntry();
        waitingForKey = false;
        // -1 matches no slot in onDataReceived, so no key is bound until a slot is chosen.
        pendingKeySlot = -1;
        keyMap = new HashMap();
        this.context = context;
        this.handler = handler;
        this.initMainView();
        this.initJoystickLayouts();
        this.fillModeList();
        this.bindConfig(entry, reset);
        ((FloatingWindow) context).addRawDataListener(this);
        AppUtil.onSettingShown();
    }
}
