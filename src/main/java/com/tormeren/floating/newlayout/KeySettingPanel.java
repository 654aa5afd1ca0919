/*
 * Runs the full-screen overlay where the user places key icons on the screen and gives each one a
 * stored position and behaviour. The constructor attaches the overlay window, builds the setting
 * menu and a palette of FloatButton views, then loadProfile moves the buttons named in the stored
 * profile to their saved spots. A button's tag holds its state: 1 to 3 is the palette page it
 * waits on, and 0 marks it as placed. Only placed buttons are written back by collectProfile
 * before saving. Editing a placed button opens the joystick dialog or MacroDialog. In mouse mode,
 * raw input frames name the key of a pending placeholder button.
 */
package com.tormeren.floating.newlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormeren.config.CfgEntity;
import com.tormeren.config.CfgFileManager;
import com.tormeren.model.JoystickEntry;
import com.tormeren.model.KeyEntry;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.Macro;
import com.tormeren.model.MacroStep;
import com.tormeren.config.ProfileSet;
import com.tormeren.common.AppState;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingState;
import com.tormeren.floating.FloatingWindow;
import com.tormeren.floating.RawDataListener;
import com.tormeren.floating.layout.LayoutScale;
import com.tormeren.floating.layout.TVLinearLayout;
import com.tormeren.floating.layout.TVRelativeLayout;
import com.game.motionelf.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeySettingPanel implements View.OnClickListener, RawDataListener {

    /**
     * View ids and handler message codes that onClick switches on, so every id set on a view here
     * must stay distinct. MODE_PAGE1 to MODE_PAGE3 must stay consecutive because tab ids are set
     * as MODE_PAGE1 + k. SAVE to SAVE_AS must stay consecutive because the side buttons get ids k
     * + 111.
     */
    private static final int ACTION_CANCEL_LISTEN = 99;
    private static final int CLICK_KEY_PANEL = 100;
    private static final int TOGGLE_SETTING_MENU = 101;
    private static final int MODE_PAGE1 = 102;
    private static final int MODE_PAGE2 = 103;
    private static final int MODE_PAGE3 = 104;
    private static final int CLICK_HELP = 105;
    private static final int CLICK_MAPPING_MODE = 106;
    /**
     * Id of settingMenu itself, which has no case in onClick. Because settingMenu has a click
     * listener, a tap on it is consumed there and does not reach rootLayout's CLICK_KEY_PANEL
     * case.
     */
    private static final int SHOW_SETTING_MENU = 98; 
    private static final int SAVE = 111;
    private static final int ABANDON = 112;
    private static final int IMPORT = 113;
    private static final int SAVE_AS = 114;
    /**
     * Value 0 has two roles: it is the AppState.inputMode value of the pad layout, and it is the
     * tag a FloatButton carries once it is placed on screen rather than waiting on a palette page.
     */
    private static final int MENU_PAGE_WITHOUT_TOUCHPAD = 0;
    /**
     * Page number given to every button of the mouse/keyboard layout; onClick case 99 restores a
     * button's tag from its page.
     */
    private static final int MODE_ALT = 1;
    
    TVRelativeLayout rootLayout;
	private WindowManager windowManager;
	Handler callbackHandler;

    /**
     * Default palette positions in layout units, multiplied by LayoutScale.scale when a button is
     * built. Index k of defaultXPage1 and defaultYPage1 belongs to index k of slotIdsPage1, so all
     * three arrays must keep the same length (14).
     */
    private int[] defaultXPage1 = {400, 660, 385, 446, 527, 588, 669, 730, 385, 446, 527, 588, 669, 730};
	private int[] defaultYPage1 = {190, 190, 315, 315, 315, 315, 315, 315, 380, 380, 380, 380, 380, 380};
	/**
	 * Key codes for page 1. The first two entries become 100-unit joystick buttons and the rest
	 * become 45-unit keys, so the joysticks must stay at indices 0 and 1.
	 */
	private int[] slotIdsPage1 = {240, 241, 4, 5, 3, 1, 12, 11, 7, 8, 2, 0, 10, 13};
    /**
     * The page 2 arrays hold 13 entries each and the page 3 arrays hold 24; each x/y pair lines up
     * with the icon id at the same index.
     */
    private int[] defaultXPage2 = {385, 454, 523, 385, 454, 523, 592, 385, 454, 523, 592, 661, 730};
	private int[] defaultYPage2 = {185, 185, 185, 250, 250, 250, 250, 315, 315, 315, 315, 315, 315};
	private int[] iconIdsPage2 = {18, 19, 20, 6, 9, 14, 15, 39, 40, 41, 42, 37, 38};	
    private int[] defaultXPage3 = {385, 446, 527, 588, 669, 730, 385, 446, 527, 588, 669, 730, 385, 446, 527, 588, 669, 730, 385, 446, 527, 588, 669, 730};
	private int[] defaultYPage3 = {185, 185, 185, 185, 185, 185, 250, 250, 250, 250, 250, 250, 315, 315, 315, 315, 315, 315, 380, 380, 380, 380, 380, 380};
	private int[] iconIdsPage3 = {21, 22, 29, 30, 44, 45, 23, 24, 31, 32, 46, 47, 25, 26, 33, 34, 48, 49, 27, 28, 35, 36, 50, 51};
    /**
     * Mouse/keyboard layout slots, 14 in all. The last id, 999, is a placeholder that shows a
     * question-mark icon until a raw input frame assigns it a real key. onDataReceived reads the
     * last index of these arrays to build each new placeholder.
     */
    private int[] defaultXAlt = {400, 660, 385, 454, 523, 592, 661, 730, 385, 454, 523, 592, 661, 730};
	private int[] defaultYAlt = {190, 190, 315, 315, 315, 315, 315, 315, 380, 380, 380, 380, 380, 380};
	int[] iconIdsAlt = {240, 241, 100, 101, 105, 106, 103, 104, 102, 108, 109, 110, 111, 999};
    /**
     * Icons of the four side buttons. Button k gets id k + 111, so this order decides which icon
     * triggers SAVE, ABANDON, IMPORT and SAVE_AS.
     */
    private int[] settingIconIds = {R.drawable.btn_setting_modify, R.drawable.btn_setting_abandon, R.drawable.btn_setting_import, R.drawable.btn_setting_save_as}; 
    /**
     * Two squares, both centred on (340, 100) in layout units and scaled in the constructor: the
     * inner one is 50 units wide and the outer one 100. This class only assigns them.
     */
    float recycleInnerLeft;
    float recycleInnerRight;
    float recycleInnerTop;
    float recycleInnerBottom;
    float recycleOuterLeft;
    float recycleOuterRight;
    float recycleOuterTop;
    float recycleOuterBottom;
    /**
     * Palette page shown: 1 to 3 in pad mode; only 1 is used in mouse mode.
     */
    int currentPage = 1;
    /**
     * Set as soon as commitKeyEdit opens a button for editing.
     */
    boolean edited = false;
    /**
     * True while a raw input frame is awaited to name the pending placeholder key. Cleared when a
     * usable frame arrives or when configListenView is tapped.
     */
    boolean listening = false;
    /**
     * Every FloatButton in the overlay, palette and placed alike, in creation order. This is a raw
     * ArrayList, so each access casts to FloatButton.
     */
    ArrayList keyViews = new ArrayList();
    View configListenView;
    Button toggleButton;
    Button mappingButton;
    TVRelativeLayout settingMenu;
    private TVRelativeLayout menuContainer;
    FloatButton pendingView = null;
    /**
     * Button currently shown scaled up. A tap on the background (CLICK_KEY_PANEL) shrinks it back
     * and clears this field, and showTip reads its keyCode.
     */
    FloatButton scaledView = null;
    /**
     * Screen size in pixels, copied once in the constructor. Saved positions are stored as
     * fractions of these values.
     */
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Profile being edited. loadProfile replaces it with the stored one, and collectProfile
     * rebuilds its lists from placed buttons before any save.
     */
    CfgEntity profile = new CfgEntity();
    private FloatingSettingsView joystickDialog = null;
    MacroDialog macroPanel = null;
    private PendingDialog pendingDialog = null;
    LayoutPanel secondaryDialog = null;
    private RecordDialog recordDialog = null;
    View.OnTouchListener touchListener;
    /**显隐setting_menu*/
	boolean menuHidden = false;
    long lastClickTime = 0;
    float touchStartX = 0;
	float touchStartY = 0;
	float touchOffsetX = 0;
	float touchOffsetY = 0;
	boolean removalMode = false;
	Context context;
	View divider;
	View verticalDivider;
	private TextView tipText;
    private TextView helpText;
    private TVLinearLayout tipBar;
    /**
     * Handlers created in the constructor and handed on: dialogHandler to the joystick, macro and
     * pending dialogs; saveHandler to the config save; recordHandler to RecordDialog;
     * resultHandler to LayoutPanel.
     */
    Handler dialogHandler;
	Handler saveHandler;
	Handler recordHandler;
	Handler resultHandler;
    private String[] tabNames;
    /**
     * Tab TextViews in creation order; selectPage indexes them with page - 1. The list is filled
     * only in pad mode.
     */
    private ArrayList pageTabs = new ArrayList();

    /**
     * In mouse mode the context must be a FloatingWindow, since it is cast to register this panel
     * for raw input frames. Build order matters: createRootWindow makes rootLayout, which
     * buildSettingMenu and the button builders add into. loadProfile runs last so it can retag
     * buttons that already exist.
     */
    public KeySettingPanel(Context context, Handler handler){
		
		this.context = context;
		this.callbackHandler = handler;
		
		recycleInnerLeft = 315 * LayoutScale.scale;
		recycleInnerRight = 365 * LayoutScale.scale;
		recycleInnerTop = 75 * LayoutScale.scale;
		recycleInnerBottom = 125 * LayoutScale.scale;	
		recycleOuterLeft = 290 * LayoutScale.scale;
		recycleOuterRight = 390 * LayoutScale.scale;
		recycleOuterTop = 50 * LayoutScale.scale;
		recycleOuterBottom = 150 * LayoutScale.scale;
		// Each helper gets this panel so its callbacks can reach the panel's fields and methods.
		touchListener = new ButtonTouchListener(KeySettingPanel.this);
		dialogHandler = new MacroMessageHandler(KeySettingPanel.this);
		saveHandler = new ApplyResultHandler(KeySettingPanel.this);
		recordHandler = new SaveResultHandler(KeySettingPanel.this);
		resultHandler = new FinishHandler(KeySettingPanel.this);
		/**屏幕尺寸，用于换算图标位置*/
		screenWidth = FloatingState.screenWidth;
		screenHeight = FloatingState.screenHeight;
		// Enters the pad or mouse setting state; hide and destroy call the matching exit method.
		if (AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD) {
			AppUtil.enterPadSetting();
		} else {
			((FloatingWindow)context).setRawDataListener(this);
			AppUtil.enterMouseSetting();
		}

		if (AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD) {
			// Tab labels must be set before buildSettingMenu, which creates one tab per name in
			// pad mode.
			tabNames = new String[] {"基础", "扩展", "组合"};
			createRootWindow();
			buildSettingMenu();
			// each key is added twice so it can be mapped twice; the joysticks only once
			addKeyViews();
			addKeyViews();
		} else {
			tabNames = new String[] {"鼠标", "键盘"};
			createRootWindow();
			buildSettingMenu();
			// The second call adds only the 12 non-joystick slots, because joystick slots are
			// skipped once keyViews holds more than 2 buttons; this gives 14 + 12 = 26 buttons.
			addAltKeyViews();
			addAltKeyViews();
		}
		// Full-screen view shown while listening for a key. Its id 99 sends a tap to onClick,
		// which cancels listening. It starts out GONE.
		configListenView = View.inflate(context, R.layout.layout_floatingsetting_config_listen, null);
		configListenView.setId(99);
		configListenView.setOnClickListener(this);
        rootLayout.addView(configListenView);
        configListenView.setVisibility(View.GONE);
        rootLayout.updateViewLayout(configListenView, configListenView.getLayoutParams());
		// Page 1 is selected first so that currentPage is set; loadProfile ends by calling
		// selectPage again to show the buttons it placed.
		selectPage(1);
		loadProfile();
	}
    
    /**
     * Shows the buttons of one palette page plus every placed button, and hides the rest. Placed
     * buttons whose icon is the black variant are hidden even so. In pad mode the tab at page - 1
     * is highlighted, so page must be 1 to 3 there.
     */
    public void selectPage(int page) {
		currentPage = page;
		// The tab highlight applies only in pad mode, the only mode that has tabs.
		if (AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD){
			for (int i=0; i<pageTabs.size(); i++){
				((TextView)pageTabs.get(i)).setBackgroundResource(R.color.lib_color_19);
			}
			((TextView)pageTabs.get(page-1)).setBackgroundResource(R.color.lib_color_18);
		}
		
		// Tag 1 to 3 means a palette page and 0 a placed button. In mouse mode every palette
		// button has tag 1, so page 1 shows them all.
		for (int i=0; i<keyViews.size(); i++){
			if ((Integer)((FloatButton)keyViews.get(i)).getTag() == page){
				((FloatButton)keyViews.get(i)).setVisibility(View.VISIBLE);
			} else if ((Integer)((FloatButton)keyViews.get(i)).getTag() == MENU_PAGE_WITHOUT_TOUCHPAD){
				((FloatButton)keyViews.get(i)).setVisibility(View.VISIBLE);
				// Removing each placed button and re-adding it at index 0 on every call keeps
				// placed buttons drawn below the palette icons.
				rootLayout.removeView(((FloatButton)keyViews.get(i)));
				rootLayout.addView(((FloatButton)keyViews.get(i)),0);
			} else 
				((FloatButton)keyViews.get(i)).setVisibility(View.GONE);
			// This runs after the branch above, so it overrides the VISIBLE just set for
			// black-icon placed buttons.
			if (((Integer)((FloatButton)keyViews.get(i)).getTag() == MENU_PAGE_WITHOUT_TOUCHPAD)){
              if(((FloatButton)keyViews.get(i)).getIconBlack()){
					((FloatButton)keyViews.get(i)).setVisibility(View.GONE);
				} 
              
            }
		}
	}
    
    /**
     * Works like selectPage, but leaves only the given button and the placed ones visible, with
     * the same black-icon rule for placed buttons.
     */
    private void showOnlyView(View view) {
		for (int i=0; i<keyViews.size(); i++){
			if (keyViews.get(i) == view || (Integer)((FloatButton)keyViews.get(i)).getTag() == MENU_PAGE_WITHOUT_TOUCHPAD){
				((FloatButton)keyViews.get(i)).setVisibility(View.VISIBLE);
			} else 
				((FloatButton)keyViews.get(i)).setVisibility(View.GONE);
			if (((Integer)((FloatButton)keyViews.get(i)).getTag() == MENU_PAGE_WITHOUT_TOUCHPAD)){
              if(((FloatButton)keyViews.get(i)).getIconBlack()){
					((FloatButton)keyViews.get(i)).setVisibility(View.GONE);
				} 
              
           }
		}
	}
    
    /**
     * Reuses one dialog. A live dialog is shown and rebound to the new data; otherwise a new one
     * is built with the data passed to its constructor.
     */
    private void showJoystickDialog(JoystickEntry data, boolean isReset) {
		if (joystickDialog != null){
			joystickDialog.show();
			joystickDialog.bindConfig(data, isReset);
		} else {
			joystickDialog = new FloatingSettingsView(context, dialogHandler, data, isReset);
		}
	}
    
    /**
     * Copies a button's edit state into a new model object and opens the matching dialog: joystick
     * buttons go to the joystick dialog, while macro and plain key buttons both go to MacroDialog.
     * getReset is passed as the force-edit flag; in MacroDialog a true value skips loading values
     * and opens on the first tab and row.
     */
    void commitKeyEdit(FloatButton view) {
		edited = true;
		// Joystick buttons pass their link binding and linked keys along with the two
		// sensitivities, radius, delay and curve.
		if (view.getJoystick()){
			JoystickEntry data = new JoystickEntry();
			data.keyCode = view.keyCode;
			data.type = view.mode;
			data.enableFlag = view.enableFlag;
			data.horizontalSensitivity = view.speed;
			data.verticalSensitivity = view.sensitivity;
			data.radius = view.value;
			data.delay = view.deadZone;
			data.seniorProgress = view.curve;
			data.keyBinding = view.linkBinding;
			data.keyMappings.addAll(view.linkKeys);
			showJoystickDialog(data, view.getReset());
		} else if (view.getMacro()){
			Macro data = new Macro();
			data.keyCode = view.keyCode;
			data.triggerMode = view.mode;
			data.stopKey = view.macroLoop;
			data.name = view.macroName;
			data.steps.addAll(view.mMacroKeys);
			data.stopKeyCode = view.extraValue;
			showMacroDialog(data, view.getReset());
		} else {
			KeyEntry data = new KeyEntry();
			data.keyCode = view.keyCode;
			data.type = view.mode;
			data.clickType = view.subMode;
			data.display = view.enableFlag;
			data.clickRate = view.speed;
			data.sensitivityX = view.sensitivity;
			data.swipeAngle = view.direction;
			data.sensitivityY = view.mIndex;
			data.duration = view.duration;
			data.linkFlags = view.repeatCount;
			data.swipeDistance = view.delay;
			data.radius = view.value;
			showMacroDialog(data, view.getReset());
		}
		
	}
    
    /** Keeps the dragged button inside the screen. */
    void limitPositionToScreen(View view) {
		// Clamps the button so it stays fully on screen. With screenWidth 1920 and a 45-pixel
		// button, an x of 1900 becomes 1875 and an x of -10 becomes 0.
		view.setX(Math.max(0, Math.min(view.getX(), screenWidth - view.getWidth())));
		view.setY(Math.max(0, Math.min(view.getY(), screenHeight - view.getHeight())));
	}
    
    /**
     * Same reuse pattern as showJoystickDialog. The data is either a KeyEntry or a Macro, and
     * MacroDialog checks which.
     */
    private void showMacroDialog(Object data, boolean isReset) {
		if (macroPanel != null){
			macroPanel.show();
			macroPanel.showMacroDialog(data, isReset);
		} else {
			macroPanel = new MacroDialog(context, dialogHandler, data, isReset);
		}
	}
    
    /**
     * Each dismiss method tears its dialog down once and nulls the field, so a second call, such
     * as the one in destroy, does nothing.
     */
    final void dismissJoystickDialog() {
		if (joystickDialog != null){
			joystickDialog.destroy();
			joystickDialog = null;
		}
	}
    
    private void dismissMacroDialog() {
		if (macroPanel != null){
			macroPanel.destroy();
			macroPanel = null;
		}
	}
    
    /**
     * The pending, secondary and record dialogs are closed with dismiss rather than destroy.
     */
    final void dismissPendingDialog() {
    	if (pendingDialog != null){
    		pendingDialog.dismiss();
    		pendingDialog = null;
    	}
    }
    
    final void dismissSecondaryDialog() {
    	if (secondaryDialog != null){
    		secondaryDialog.dismiss();
    		secondaryDialog = null;
    	}
    }
    
    final void dismissRecordDialog() {
    	if (recordDialog != null){
    		recordDialog.dismiss();
    		recordDialog = null;
    	}
    }
    
    /**
     * tipIndex picks the tip and must be 0 to 3. scaledView must be set before calling, since its keyCode
     * is read. For key codes 6 and 14, tips 1 to 3 are replaced by a warning. The help link text
     * shows only with tip 0.
     */
    final void showTip(int tipIndex) {
    	String[] tips = {"按住并拖动图标可以调整映射位置|",
    			context.getString(R.string.str_selfdefine_tips2),
    			context.getString(R.string.str_selfdefine_tips3),
    			context.getString(R.string.str_selfdefine_tips4),
    			};
    	tipText.setText(tips[tipIndex]);
    	if (scaledView.keyCode == 6 && (tipIndex==1 || tipIndex==2 || tipIndex==3)){
			tipText.setText("SELECT键被配置后，将失去呼出悬浮菜单的作用。可点击屏幕左上角绿色图标呼出菜单");
		}
    	if (scaledView.keyCode == 14 && (tipIndex==1 || tipIndex==2 || tipIndex==3)){
    		tipText.setText("L3键被配置后，游戏中下压左摇杆无法再显示/隐藏图标。可手动点击悬浮菜单-隐藏图标");
    		if (AppUtil.getDeviceName().equals("wee")){
    			tipText.setText("L3键被配置后，点击Logo键无法再显示/隐藏图标。可手动点击悬浮菜单-隐藏图标");
    		}
		}
    		
    	if (tipIndex==0)
    			helpText.setText("更多帮助");
    		else
    			helpText.setText("");
	}
    
    /**
     * Builds the menu area: a 700 by 460 container holding the translucent settingMenu (tabs in
     * pad mode plus the four-button side panel), a toggle button and a layout button. The tip bar
     * and two hidden lines go straight into rootLayout. Must run after createRootWindow.
     */
    private void buildSettingMenu() {
		menuContainer = new TVRelativeLayout(context);
		// Sizes are layout units multiplied by LayoutScale.scale, as everywhere in this class.
		RelativeLayout.LayoutParams menuContainerLayoutParams = new RelativeLayout.LayoutParams((int)(700* LayoutScale.scale), (int)(460 * LayoutScale.scale));
		menuContainerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		menuContainerLayoutParams.topMargin = (int)(50 * LayoutScale.scale);
		menuContainer.setLayoutParams(menuContainerLayoutParams);
		/**显隐setting_menu*/
		settingMenu = new TVRelativeLayout(context);
		settingMenu.setBackgroundResource(R.color.lib_color_18);
		settingMenu.getBackground().setAlpha(200);
		settingMenu.setId(SHOW_SETTING_MENU);
		settingMenu.setOnClickListener(KeySettingPanel.this);
		RelativeLayout.LayoutParams settingMenuLayoutParams = new RelativeLayout.LayoutParams((int)(600* LayoutScale.scale), (int)(360 * LayoutScale.scale));
		settingMenuLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		settingMenu.setLayoutParams(settingMenuLayoutParams);
		/**提示语*/
		tipBar = new TVLinearLayout(context);
		tipBar.setOrientation(LinearLayout.HORIZONTAL);
		tipBar.setBackgroundColor(context.getResources().getColor(R.color.lib_color_18));
		tipText = new TextView(context);
		tipText.setText("按住并拖动图标可以调整映射位置|");
		tipText.setTextColor(context.getResources().getColor(R.color.lib_color_11));
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * LayoutScale.scale);
		helpText = new TextView(context);
		helpText.setText("更多帮助");
		helpText.setTextColor(context.getResources().getColor(R.color.lib_color_8));
		helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * LayoutScale.scale);
		helpText.setId(CLICK_HELP);
		helpText.setOnClickListener(KeySettingPanel.this);
		LinearLayout.LayoutParams tipTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tipTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		tipTextLayoutParams.leftMargin = (int)(20*LayoutScale.scale);
		tipText.setLayoutParams(tipTextLayoutParams);
		LinearLayout.LayoutParams helpTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		helpTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		helpTextLayoutParams.rightMargin = (int)(20*LayoutScale.scale);
		helpText.setLayoutParams(helpTextLayoutParams);
		tipBar.addView(tipText);
		tipBar.addView(helpText);
		RelativeLayout.LayoutParams tipBarLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(50*LayoutScale.scale));
		tipBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tipBarLayoutParams.topMargin = (int)(20 * LayoutScale.scale);
		tipBar.setLayoutParams(tipBarLayoutParams);
		rootLayout.addView(tipBar);
		/**tab*/
		if(AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD){
		// One equal-width tab per name with id MODE_PAGE1 + k, so three names give ids 102 to 104,
		// which onClick handles.
		TVLinearLayout tabBar = new TVLinearLayout(context);
		tabBar.setOrientation(LinearLayout.HORIZONTAL);
		tabBar.setGravity(Gravity.CENTER_VERTICAL);
		for (int k=0; k<tabNames.length; k++){
			TextView tabView = new TextView(context);
			tabView.setText(tabNames[k]);
			tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * LayoutScale.scale);
			tabView.setTextColor(Color.parseColor("#ffffff"));
			tabView.setGravity(Gravity.CENTER);
			tabView.setBackgroundResource(R.color.lib_color_19);
			tabView.getBackground().setAlpha(200);
			tabView.setId(MODE_PAGE1+k);
			tabView.setOnClickListener(KeySettingPanel.this);
			pageTabs.add(tabView);
			LinearLayout.LayoutParams tabViewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			tabViewLayoutParams.weight = 1;
			tabView.setLayoutParams(tabViewLayoutParams);
			tabBar.addView(tabView);
			/**分割线*/
			View lineView = new View(context);
			lineView.setBackgroundResource(R.color.lib_color_18);
			LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams((int)(2 * LayoutScale.scale), LayoutParams.MATCH_PARENT);
			lineView.setLayoutParams(lineLayoutParams);
			// A separator follows only the first two tabs, so none follows the last of the three.
			if(k < 2)
			tabBar.addView(lineView);
		
		}
		RelativeLayout.LayoutParams tabBarLayoutParams = new RelativeLayout.LayoutParams((int)(480 * LayoutScale.scale), (int)(56 * LayoutScale.scale));
		tabBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		tabBar.setLayoutParams(tabBarLayoutParams);
		settingMenu.addView(tabBar);
		}
		/**四个按钮和分割线*/
		TVLinearLayout sidePanel = new TVLinearLayout(context);
		sidePanel.setBackgroundResource(R.color.lib_color_19);
		sidePanel.getBackground().setAlpha(200);
		sidePanel.setOrientation(LinearLayout.VERTICAL);
		sidePanel.setGravity(Gravity.CENTER_HORIZONTAL);
		for (int k=0; k<settingIconIds.length; k++){
			TVRelativeLayout buttonWrapper = new TVRelativeLayout(context);
			Button button = new Button(context);
			button.setBackgroundResource(settingIconIds[k]);
			// k + 111 maps index 0 to SAVE, 1 to ABANDON, 2 to IMPORT and 3 to SAVE_AS.
			button.setId(k+111);
			button.setOnClickListener(KeySettingPanel.this);
			RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams((int)(70 * LayoutScale.scale), (int)(70 * LayoutScale.scale));
			buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			button.setLayoutParams(buttonLayoutParams);
			buttonWrapper.addView(button);
			LinearLayout.LayoutParams buttonWrapperLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
			buttonWrapperLayoutParams.weight = 1;
			buttonWrapper.setLayoutParams(buttonWrapperLayoutParams);
			sidePanel.addView(buttonWrapper);
			View lineView = new View(context);
			lineView.setBackgroundResource(R.color.lib_color_18);
			LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams((int)(120 * LayoutScale.scale), (int)(2 * LayoutScale.scale));
			lineView.setLayoutParams(lineLayoutParams);
			// Separators go only between buttons: three for four buttons.
			if(k < 3)
			sidePanel.addView(lineView);
		}
		RelativeLayout.LayoutParams sidePanelLayoutParams = new RelativeLayout.LayoutParams((int)(120 * LayoutScale.scale), (int)(360 * LayoutScale.scale));
		sidePanelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		sidePanelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		sidePanel.setLayoutParams(sidePanelLayoutParams);
		settingMenu.addView(sidePanel);
		menuContainer.addView(settingMenu);
		
		// Toggle button in the container's top-left corner. onClick swaps its icon between minus
		// and plus as it shows or hides settingMenu.
		RelativeLayout.LayoutParams toggleButtonLayoutParams = new RelativeLayout.LayoutParams((int)(50 * LayoutScale.scale), (int)(50 * LayoutScale.scale));
		toggleButtonLayoutParams.leftMargin = (int)(25 * LayoutScale.scale);
		toggleButtonLayoutParams.topMargin = (int)(25 * LayoutScale.scale);
		toggleButton = new Button(context);
		toggleButton.setBackgroundResource(R.drawable.x9_minus);
		toggleButton.setLayoutParams(toggleButtonLayoutParams);
		toggleButton.setId(TOGGLE_SETTING_MENU);
		toggleButton.setOnClickListener(KeySettingPanel.this);
		menuContainer.addView(toggleButton);
		
		// Button placed 65 units below the toggle. onClick opens PendingDialog with the profile's
		// layout setting.
		RelativeLayout.LayoutParams mappingButtonLayoutParams = new RelativeLayout.LayoutParams((int)(50 * LayoutScale.scale), (int)(50 * LayoutScale.scale));
		mappingButtonLayoutParams.topMargin = (int)(90 * LayoutScale.scale);
		mappingButtonLayoutParams.leftMargin = (int)(25 * LayoutScale.scale);
		mappingButton = new Button(context);
		mappingButton.setBackgroundResource(R.drawable.flymapping_setting);
		mappingButton.setLayoutParams(mappingButtonLayoutParams);
		mappingButton.setId(CLICK_MAPPING_MODE);
		mappingButton.setOnClickListener(KeySettingPanel.this);
		menuContainer.addView(mappingButton);
		// The container is added after tipBar, so it draws above it.
		rootLayout.addView(menuContainer);
		// Two 1-unit lines, one 90 layout units from the top and one 90 from the left, tagged 121
		// and 122 and left INVISIBLE here.
		RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1 * LayoutScale.scale));
		dividerLayoutParams.topMargin = (int)(90 * LayoutScale.scale);
		divider = new View(context);
		divider.setBackgroundColor(context.getResources().getColor(R.color.lib_color_8));
		divider.setLayoutParams(dividerLayoutParams);
        
		divider.setTag(121);
		divider.setVisibility(View.INVISIBLE);
		rootLayout.addView(divider);

		RelativeLayout.LayoutParams verticalDividerLayoutParams = new RelativeLayout.LayoutParams((int)(1 * LayoutScale.scale), LayoutParams.MATCH_PARENT);
		verticalDividerLayoutParams.leftMargin = (int)(90 * LayoutScale.scale);
		verticalDivider = new View(context);
		verticalDivider.setBackgroundColor(context.getResources().getColor(R.color.lib_color_8));
		verticalDivider.setLayoutParams(verticalDividerLayoutParams);

		verticalDivider.setTag(122);
		verticalDivider.setVisibility(View.INVISIBLE);
		rootLayout.addView(verticalDivider);
	
	}
    
    
    /**
     * Builds the pad palette: page 1 (two joysticks and twelve keys), page 2 and page 3. Each
     * button starts at its default spot, with tag and page equal to its palette page and with
     * reset set. This is called twice, and the second call skips the joystick slots, so a full
     * build adds 51 + 49 = 100 buttons.
     */
    private void addKeyViews() {
		for (int k=0; k<slotIdsPage1.length; k++){
			FloatButton keyView = new FloatButton(context);
			// X0/Y0 keep the palette spot so that a cancelled placement can return there (onClick
			// case 99).
			keyView.setX0((int)(defaultXPage1[k] * LayoutScale.scale));
			keyView.setY0((int)(defaultYPage1[k] * LayoutScale.scale));
			keyView.setX((int)(defaultXPage1[k] * LayoutScale.scale));
			keyView.setY((int)(defaultYPage1[k] * LayoutScale.scale));
			// MENU_PAGE_WITHOUT_TOUCHPAD + 1 is page 1.
			keyView.setPage(MENU_PAGE_WITHOUT_TOUCHPAD+1);
			keyView.setTag(1);
			keyView.setReset(true);
			keyView.setBackgroundResource(KeyIcons.getIcon(slotIdsPage1[k]));
			keyView.setClickable(true);
			keyView.setOnTouchListener(touchListener);
			keyView.keyCode = slotIdsPage1[k];
			keyView.label = KeyIcons.getName(slotIdsPage1[k]);
			// The first two page-1 slots are 100-unit joysticks; all other buttons are 45 units
			// square.
			if (k<2){
				keyView.setJoystick(true);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(100 * LayoutScale.scale), (int)(100 * LayoutScale.scale));
				keyView.setLayoutParams(layoutParams);
			} else {
				keyView.setJoystick(false);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(45 * LayoutScale.scale), (int)(45 * LayoutScale.scale));
				keyView.setLayoutParams(layoutParams);
			}
			// The button is fully built before this check. In the second call the joystick slots
			// are dropped, because keyViews already holds the first 51 buttons; in the first call
			// the size is still 0 or 1 here.
			if ((k== 0 || k== 1) && keyViews.size() > 2){
				continue;
			}
			rootLayout.addView(keyView);
			keyViews.add(keyView);
		}
		// Page 2 buttons carry tag 2 and page 2.
		for (int k=0; k<iconIdsPage2.length; k++){
			FloatButton keyView = new FloatButton(context);
			keyView.setX0((int)(defaultXPage2[k] * LayoutScale.scale));
			keyView.setY0((int)(defaultYPage2[k] * LayoutScale.scale));
			keyView.setX((int)(defaultXPage2[k] * LayoutScale.scale));
			keyView.setY((int)(defaultYPage2[k] * LayoutScale.scale));
			keyView.setPage(2);
			keyView.setTag(2);
			keyView.setReset(true);
			// On devices other than the first named one, page-2 slots past index 6 get the black
			// icon and no touch listener. On the second named device, slots 0 to 2 and slot 6 are
			// also black. Elsewhere all slots get the normal icon, the clickable flag and the
			// touch listener.
			if(!AppUtil.getDeviceName().equals("apex")){
			if(k > 6){
				keyView.setIconBlack(true);
				keyView.setBackgroundResource(KeyIcons.getBlackIcon(iconIdsPage2[k]));
			}else if((k >= 3 && k != 6) || !AppUtil.getDeviceName().equals("wee")){
				keyView.setBackgroundResource(KeyIcons.getIcon(iconIdsPage2[k]));
				keyView.setClickable(true);
				keyView.setOnTouchListener(touchListener);
			}else{
				keyView.setIconBlack(true);
				keyView.setBackgroundResource(KeyIcons.getBlackIcon(iconIdsPage2[k]));
				
			}
			}else{
				keyView.setBackgroundResource(KeyIcons.getIcon(iconIdsPage2[k]));
				keyView.setClickable(true);
				keyView.setOnTouchListener(touchListener);
			}
			keyView.keyCode = iconIdsPage2[k];
			keyView.label = KeyIcons.getName(iconIdsPage2[k]);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(45 * LayoutScale.scale), (int)(45 * LayoutScale.scale));
			keyView.setLayoutParams(layoutParams);
			rootLayout.addView(keyView);
			keyViews.add(keyView);
		}
		// Page 3 buttons carry tag 3 and page 3.
		for (int k=0; k<iconIdsPage3.length; k++){
			FloatButton keyView = new FloatButton(context);
			keyView.setX0((int)(defaultXPage3[k] * LayoutScale.scale));
			keyView.setY0((int)(defaultYPage3[k] * LayoutScale.scale));
			keyView.setX((int)(defaultXPage3[k] * LayoutScale.scale));
			keyView.setY((int)(defaultYPage3[k] * LayoutScale.scale));
			keyView.setPage(3);
			keyView.setTag(3);
			keyView.setReset(true);
			if(!AppUtil.getDeviceName().equals("apex")){
				// Outside the first named device, indices 4, 5, 10, 11 and 16 to 23 get the black
				// icon and no touch listener.
				if(k==4 || k==5|| k==10|| k==11|| k==16|| k>15){
					keyView.setIconBlack(true);
					keyView.setBackgroundResource(KeyIcons.getBlackIcon(iconIdsPage3[k]));
				}else{
					keyView.setBackgroundResource(KeyIcons.getIcon(iconIdsPage3[k]));
					keyView.setClickable(true);
					keyView.setOnTouchListener(touchListener);
				}
			}else{
				keyView.setBackgroundResource(KeyIcons.getIcon(iconIdsPage3[k]));
				keyView.setClickable(true);
				keyView.setOnTouchListener(touchListener);
			}
			keyView.keyCode = iconIdsPage3[k];
			keyView.label = KeyIcons.getName(iconIdsPage3[k]);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(45 * LayoutScale.scale), (int)(45 * LayoutScale.scale));
			
			keyView.setLayoutParams(layoutParams);
			rootLayout.addView(keyView);
			keyViews.add(keyView);
		}
	}
    
    /**
     * Mouse/keyboard counterpart of addKeyViews with a single page: every button gets tag 1 and
     * page MODE_ALT, the first two are 100-unit joysticks, and slot 999 shows the question-mark
     * icon. This is also called twice.
     */
    private void addAltKeyViews() {
		for (int k=0; k<iconIdsAlt.length; k++){
			FloatButton keyView = new FloatButton(context);
			keyView.setX0((int)(defaultXAlt[k] * LayoutScale.scale));
			keyView.setY0((int)(defaultYAlt[k] * LayoutScale.scale));
			keyView.setX((int)(defaultXAlt[k] * LayoutScale.scale));
			keyView.setY((int)(defaultYAlt[k] * LayoutScale.scale));
			keyView.setPage(MODE_ALT);
			keyView.setTag(1);
			keyView.setReset(true);
			keyView.setVisibility(View.VISIBLE);
			keyView.setBackgroundResource(KeyIcons.getIcon(iconIdsAlt[k]));
			keyView.setClickable(true);
			keyView.setOnTouchListener(touchListener);
			keyView.keyCode = iconIdsAlt[k];
			keyView.label = KeyIcons.getName(iconIdsAlt[k]);
			RelativeLayout.LayoutParams layoutParams;
			if (k<2){
				keyView.setJoystick(true);
				layoutParams = new RelativeLayout.LayoutParams((int)(100 * LayoutScale.scale), (int)(100 * LayoutScale.scale));
			} else {
				keyView.setJoystick(false);
				layoutParams = new RelativeLayout.LayoutParams((int)(45 * LayoutScale.scale), (int)(45 * LayoutScale.scale));
			}
			if(keyView.keyCode == 999){
				keyView.setBackgroundResource(R.drawable.floatingsetting__icon_question);
			}
			keyView.setLayoutParams(layoutParams);
			// Same skip as in addKeyViews: in the second call the two joystick slots are not
			// added.
			if ((k== 0 || k== 1) && keyViews.size() > 2){
				continue;
			}
			rootLayout.addView(keyView);
			keyViews.add(keyView);
		}
	}
    
    /**
     * Adds a full-screen translucent overlay to the WindowManager. Its id 100 sends a tap on empty
     * space to onClick as CLICK_KEY_PANEL.
     */
    private void createRootWindow() {
		rootLayout = new TVRelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.setBackgroundResource(R.color.translucent_black);
        rootLayout.setId(100);
        rootLayout.setOnClickListener(this);
	    rootLayout.setLayoutParams(layoutParams); 
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
		// API levels 19 to 24 use TYPE_TOAST with full-screen flags unless the manufacturer string
		// matches one excluded name. All other cases use TYPE_PHONE.
		if (!Build.MANUFACTURER.toLowerCase().contains("xiaomi") && Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 25)
		{
			windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
	    	windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	        /**使window的绘制范围全屏*/
	        windowParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		} else{
			windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		// NOT_FOCUSABLE leaves key focus with other windows, and NOT_TOUCH_MODAL lets touches
		// outside this window's bounds pass through to them.
		windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowParams.gravity = Gravity.CENTER;
        windowParams.width = LayoutParams.MATCH_PARENT;
        windowParams.height = LayoutParams.MATCH_PARENT;
		windowParams.format = PixelFormat.TRANSPARENT;
		// Attaching here shows the overlay at once; after that, show and hide only toggle its
		// visibility.
		windowManager.addView(rootLayout, windowParams);
	}
    
    /**
     * Hides every palette button and leaves the placed ones; used when the menu is collapsed.
     */
    private void hideNonDefaultKeys() {
		for (int i=0; i<keyViews.size(); i++){
			if ((Integer)((FloatButton)keyViews.get(i)).getTag() != MENU_PAGE_WITHOUT_TOUCHPAD)
				((FloatButton)keyViews.get(i)).setVisibility(View.GONE);
		}
	}
    
    /**
     * Rebuilds the profile's key, joystick and macro lists from placed buttons (tag 0) only.
     * Positions are stored as the button centre divided by the screen size: a button at x 400 with
     * width 100 on a 1920-pixel screen gives (400 + 50) / 1920 ≈ 0.234.
     */
    private void collectProfile(){
		profile.keys.clear();
		profile.joysticks.clear();
		profile.macros.clear();
        for (int i=0; i<keyViews.size(); i++){
			if ((Integer)((FloatButton)keyViews.get(i)).getTag() == MENU_PAGE_WITHOUT_TOUCHPAD){
				if (((FloatButton)keyViews.get(i)).getJoystick()){
					JoystickEntry data  = new JoystickEntry();
					data.keyCode = ((FloatButton)keyViews.get(i)).keyCode;
					data.label = ((FloatButton)keyViews.get(i)).label;
					// getWidth() / 2 is integer division; the float sum then keeps the fraction.
					data.x = (((FloatButton)keyViews.get(i)).getX()+((FloatButton)keyViews.get(i)).getWidth()/2)/screenWidth;
					data.y = (((FloatButton)keyViews.get(i)).getY()+((FloatButton)keyViews.get(i)).getHeight()/2)/screenHeight;
					data.type = ((FloatButton)keyViews.get(i)).mode;
					data.enableFlag = ((FloatButton)keyViews.get(i)).enableFlag;
					data.radius = ((FloatButton)keyViews.get(i)).value;
					data.horizontalSensitivity = ((FloatButton)keyViews.get(i)).speed;
					data.verticalSensitivity = ((FloatButton)keyViews.get(i)).sensitivity;
					data.delay = ((FloatButton)keyViews.get(i)).deadZone;
					data.seniorProgress = ((FloatButton)keyViews.get(i)).curve;
					data.keyBinding = ((FloatButton)keyViews.get(i)).linkBinding;
					data.keyMappings.addAll(((FloatButton)keyViews.get(i)).linkKeys);
					profile.joysticks.add(data);
				} else if (((FloatButton)keyViews.get(i)).getMacro()){
					Macro data = new Macro();
					data.keyCode = ((FloatButton)keyViews.get(i)).keyCode;
					data.label = ((FloatButton)keyViews.get(i)).label;
					data.triggerMode = ((FloatButton)keyViews.get(i)).mode;
					data.stopKey = ((FloatButton)keyViews.get(i)).macroLoop;
					data.name = ((FloatButton)keyViews.get(i)).macroName;
					data.steps.addAll(((FloatButton)keyViews.get(i)).mMacroKeys);
					data.stopKeyCode = ((FloatButton)keyViews.get(i)).extraValue;
					profile.macros.add(data);
				} else {
					KeyEntry data = new KeyEntry();
					data.keyCode = ((FloatButton)keyViews.get(i)).keyCode;
					data.label = ((FloatButton)keyViews.get(i)).label;
					data.x = (((FloatButton)keyViews.get(i)).getX()+((FloatButton)keyViews.get(i)).getWidth()/2)/screenWidth;
					data.y = (((FloatButton)keyViews.get(i)).getY()+((FloatButton)keyViews.get(i)).getHeight()/2)/screenHeight;
					data.type = ((FloatButton)keyViews.get(i)).mode;
					data.clickType = ((FloatButton)keyViews.get(i)).subMode;
					data.display = ((FloatButton)keyViews.get(i)).enableFlag;
					data.clickRate = ((FloatButton)keyViews.get(i)).speed;
					data.sensitivityX = ((FloatButton)keyViews.get(i)).sensitivity;
					data.swipeAngle = ((FloatButton)keyViews.get(i)).direction;
					data.sensitivityY = ((FloatButton)keyViews.get(i)).mIndex;
					data.duration = ((FloatButton)keyViews.get(i)).duration;
					data.linkFlags = ((FloatButton)keyViews.get(i)).repeatCount;
					data.swipeDistance = ((FloatButton)keyViews.get(i)).delay;
					data.radius = ((FloatButton)keyViews.get(i)).value;
					profile.keys.add(data);
				}
			}
		}
	}
    
    /**
     * Reads the stored set for the current package, takes its first pad or mouse profile, and
     * places one palette button per stored entry. If a set has no profile of the needed kind, the
     * current profile is kept. Each entry goes to the first unplaced button with the same key code
     * and is then removed, so two entries for one key fill both copies of that key.
     */
    private void loadProfile() {
		int mode = AppState.inputMode;
		CopyOnWriteArrayList<KeyEntry> keyList;
		CopyOnWriteArrayList<JoystickEntry> joyList;
		CopyOnWriteArrayList<Macro> macroList;
		ProfileSet profileSet = CfgFileManager.loadProfileSet(FloatingState.currentPackage);
		// With no stored set, the panel keeps its current profile and places nothing.
		if (profileSet != null){
			if (mode == MENU_PAGE_WITHOUT_TOUCHPAD)
			{
			    if (profileSet.padProfiles.size() > 0)
				profile = profileSet.padProfiles.get(0);
			}
			else if (profileSet.mouseProfiles.size() > 0)
				profile = profileSet.mouseProfiles.get(0);

			// Working on copies lets entries be removed without changing profile.keys.
			keyList = new CopyOnWriteArrayList<KeyEntry>();
			keyList.addAll(profile.keys);
			Log.e("KeyMapper", "list_key.size():" + keyList.size());
			// Placement turns the stored centre fraction back into a top-left corner: fraction ×
			// screen size − width / 2, using the layout width because the view may not be measured
			// yet. For 0.234 on 1920 pixels and width 100, x ≈ 449 − 50 = 399.
			for (int i=0; i<keyViews.size(); i++){
				for (int n = 0; n< keyList.size(); n++){
					// The tag test skips buttons already placed by an earlier entry.
					if ((((FloatButton)keyViews.get(i)).keyCode == keyList.get(n).keyCode)&&
					(((Integer)((FloatButton)keyViews.get(i)).getTag()) != MENU_PAGE_WITHOUT_TOUCHPAD)){
						((FloatButton)keyViews.get(i)).setReset(false);
						((FloatButton)keyViews.get(i)).setTag(MENU_PAGE_WITHOUT_TOUCHPAD);
						((FloatButton)keyViews.get(i)).setX(keyList.get(n).x*screenWidth - ((FloatButton)keyViews.get(i)).getLayoutParams().width/2);
						((FloatButton)keyViews.get(i)).setY(keyList.get(n).y*screenHeight - ((FloatButton)keyViews.get(i)).getLayoutParams().height/2);
						((FloatButton)keyViews.get(i)).keyCode = keyList.get(n).keyCode;
						((FloatButton)keyViews.get(i)).label = keyList.get(n).label;
						((FloatButton)keyViews.get(i)).mode = keyList.get(n).type;
						((FloatButton)keyViews.get(i)).subMode = keyList.get(n).clickType;
						((FloatButton)keyViews.get(i)).enableFlag = keyList.get(n).display;
						((FloatButton)keyViews.get(i)).speed = keyList.get(n).clickRate;
						((FloatButton)keyViews.get(i)).sensitivity = keyList.get(n).sensitivityX;
						((FloatButton)keyViews.get(i)).direction = keyList.get(n).swipeAngle;
						((FloatButton)keyViews.get(i)).mIndex = keyList.get(n).sensitivityY;
						((FloatButton)keyViews.get(i)).duration = keyList.get(n).duration;
						((FloatButton)keyViews.get(i)).repeatCount = keyList.get(n).linkFlags;
						((FloatButton)keyViews.get(i)).delay = keyList.get(n).swipeDistance;
						((FloatButton)keyViews.get(i)).value = keyList.get(n).radius;
						// Removing the entry and breaking lets the next copy of the same key take
						// the next entry with that code.
						keyList.remove(n);
						break;
					}
				}
			}
			
			// Joysticks follow the same rule; their linked keys are appended to the button's
			// linkKeys list.
			joyList = new CopyOnWriteArrayList<JoystickEntry>();
			joyList.addAll(profile.joysticks);
			Log.e("KeyMapper", "list_js.size():" + joyList.size());
			for (int i=0; i<keyViews.size(); i++){
				for (int n = 0; n< joyList.size(); n++){
					if ((((FloatButton)keyViews.get(i)).keyCode == joyList.get(n).keyCode)&&
					(((Integer)((FloatButton)keyViews.get(i)).getTag()) != MENU_PAGE_WITHOUT_TOUCHPAD)){
						((FloatButton)keyViews.get(i)).setReset(false);
						((FloatButton)keyViews.get(i)).setTag(MENU_PAGE_WITHOUT_TOUCHPAD);
						((FloatButton)keyViews.get(i)).setX(joyList.get(n).x*screenWidth - ((FloatButton)keyViews.get(i)).getLayoutParams().width/2);
						((FloatButton)keyViews.get(i)).setY(joyList.get(n).y*screenHeight - ((FloatButton)keyViews.get(i)).getLayoutParams().height/2);
						((FloatButton)keyViews.get(i)).keyCode = joyList.get(n).keyCode;
						((FloatButton)keyViews.get(i)).label = joyList.get(n).label;
						((FloatButton)keyViews.get(i)).mode = joyList.get(n).type;
						((FloatButton)keyViews.get(i)).enableFlag = joyList.get(n).enableFlag;
						((FloatButton)keyViews.get(i)).value = joyList.get(n).radius;
						((FloatButton)keyViews.get(i)).speed = joyList.get(n).horizontalSensitivity;
						((FloatButton)keyViews.get(i)).sensitivity = joyList.get(n).verticalSensitivity;
						((FloatButton)keyViews.get(i)).deadZone = joyList.get(n).delay;
						((FloatButton)keyViews.get(i)).curve = joyList.get(n).seniorProgress;
						((FloatButton)keyViews.get(i)).linkBinding = joyList.get(n).keyBinding;
						((FloatButton)keyViews.get(i)).linkKeys.addAll(joyList.get(n).keyMappings);
						joyList.remove(n);
						break;
					}
				}
			}
			
			// Macro buttons are also flagged as macros, and their position comes from the first
			// step, so each stored macro needs at least one step. MacroDialog.confirm refuses to
			// send a macro without one.
			macroList = new CopyOnWriteArrayList<Macro>();
			macroList.addAll(profile.macros);
			Log.e("KeyMapper", "list_macro.size():" + macroList.size());
			for (int i=0; i<keyViews.size(); i++){
				for (int n = 0; n< macroList.size(); n++){
					if ((((FloatButton)keyViews.get(i)).keyCode == macroList.get(n).keyCode) &&
							(((Integer)((FloatButton)keyViews.get(i)).getTag()) != MENU_PAGE_WITHOUT_TOUCHPAD)){
						((FloatButton)keyViews.get(i)).setReset(false);
						((FloatButton)keyViews.get(i)).setMacro(true);
						((FloatButton)keyViews.get(i)).setTag(MENU_PAGE_WITHOUT_TOUCHPAD);
						((FloatButton)keyViews.get(i)).setX(macroList.get(n).steps.get(0).x*screenWidth - ((FloatButton)keyViews.get(i)).getLayoutParams().width/2);
						((FloatButton)keyViews.get(i)).setY(macroList.get(n).steps.get(0).y*screenHeight - ((FloatButton)keyViews.get(i)).getLayoutParams().height/2);
						((FloatButton)keyViews.get(i)).keyCode = macroList.get(n).keyCode;
						((FloatButton)keyViews.get(i)).label = macroList.get(n).label;
						((FloatButton)keyViews.get(i)).mode = macroList.get(n).triggerMode;
						((FloatButton)keyViews.get(i)).macroLoop = macroList.get(n).stopKey;
						((FloatButton)keyViews.get(i)).macroName = macroList.get(n).name;
						((FloatButton)keyViews.get(i)).mMacroKeys.addAll(macroList.get(n).steps);
						((FloatButton)keyViews.get(i)).extraValue = macroList.get(n).stopKeyCode;
						macroList.remove(n);
					}
				}
			}
		}
		// Runs whether or not a set was found, so the current page shows together with any newly
		// placed buttons.
		selectPage(currentPage);
	}
    
    /**
     * Re-enters the setting state before showing; pairs with hide.
     */
    public void show() {
		if (AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD) {
			AppUtil.enterPadSetting();
		} else {
			AppUtil.enterMouseSetting();
		}
		if (rootLayout != null)
			rootLayout.setVisibility(View.VISIBLE);
	}
    
       /**
        * Acts only while listening. Byte 5 is read as a key code, byte 8 as a modifier value and
        * byte 9 as a mouse value, each unsigned, so data must hold at least 10 bytes. A frame with
        * 0, 0 and 0x80 in these bytes is ignored. Codes are collected key first, then modifier,
        * then mouse, and only the first is used.
        */
       @Override
    public void onDataReceived(byte[] data)
	{
	    /**录入状态下，把收到的按键赋给待录入的图标，并补充一个新的待录入图标*/
	    	Log.e("KeyMapper", "setttingconfig data:" + AppUtil.toHexString(data));
		if(listening){

		int keyId = AppUtil.toUnsigned(data[5]);
		int modifiers = AppUtil.toUnsigned(data[8]);
		int mouseButtons = AppUtil.toUnsigned(data[9]);
		// For example, byte 5 = 0, byte 8 = 0x02 and byte 9 = 0x80 yields [108].
		if(keyId != 0 || modifiers != 0||mouseButtons != Integer.parseInt("80", 16)){
			List<Integer> keyIds = new ArrayList<Integer>();
			if (keyId != 0){
				keyIds.add(keyId);
			}
		// Modifier values are compared whole, not bit by bit: 0x01 or 0x10 gives 109, 0x02 or 0x20
		// gives 108, 0x04 or 0x40 gives 111, and 0x08 or 0x80 gives 110. Any other value,
		// including two modifiers at once, adds nothing.
		if(modifiers == Integer.parseInt("01", 16) || modifiers == Integer.parseInt("10", 16))
			{
			keyIds.add(109);
			}
		if(modifiers == Integer.parseInt("02", 16) || modifiers == Integer.parseInt("20", 16))
			{
			keyIds.add(108);
			}
		if(modifiers == Integer.parseInt("04", 16) || modifiers == Integer.parseInt("40", 16))
			{
			keyIds.add(111);
			}
		if(modifiers == Integer.parseInt("08", 16) || modifiers == Integer.parseInt("80", 16))
			{
			keyIds.add(110);
			}

		// The mouse value is also compared whole: 0x81, 0x82, 0x84, 0x90, 0x88, 0xa0 and 0xc0 map
		// to 100 through 106 in that order.
		if(mouseButtons == Integer.parseInt("81", 16))
			{
 		    keyIds.add(100);
			}
		if(mouseButtons == Integer.parseInt("82", 16))
			{
			keyIds.add(101);
			}
		if(mouseButtons == Integer.parseInt("84", 16))
			{
			keyIds.add(102);
			}
		if(mouseButtons == Integer.parseInt("90", 16))
			{
			keyIds.add(103);
			}
		if(mouseButtons == Integer.parseInt("88", 16))
			{
			keyIds.add(104);
			}
		if(mouseButtons == Integer.parseInt("a0", 16))
			{
			keyIds.add(105);
			}
		if(mouseButtons == Integer.parseInt("c0", 16))
			{
			keyIds.add(106);
			}
	
			// Only a frame that produced a code ends listening; any other frame leaves it waiting.
			if(keyIds.size() != 0){
			
			listening = false;
			configListenView.setVisibility(View.GONE);
	    	// Every placed placeholder (key code 999, tag 0) takes the first code, with its name
	    	// and icon.
	    	for (int i=0; i<keyViews.size(); i++){
	    		if ((((FloatButton)keyViews.get(i)).keyCode == 999)&&(((Integer)((FloatButton)keyViews.get(i)).getTag()) == MENU_PAGE_WITHOUT_TOUCHPAD)){
				((FloatButton)keyViews.get(i)).keyCode = keyIds.get(0);
				((FloatButton)keyViews.get(i)).label = KeyIcons.getName(keyIds.get(0));
				((FloatButton)keyViews.get(i)).setBackgroundResource(KeyIcons.getIcon(keyIds.get(0)));
	    		}
	    	}
			// A new placeholder is built at the last alt slot with tag 1, so another key can be
			// placed. It is added even when no placed placeholder was found.
			int index = iconIdsAlt.length - 1;
			FloatButton keyView = new FloatButton(context);
			keyView.setX0((int)(defaultXAlt[index] * LayoutScale.scale));
			keyView.setY0((int)(defaultYAlt[index] * LayoutScale.scale));
			keyView.setX((int)(defaultXAlt[index] * LayoutScale.scale));
			keyView.setY((int)(defaultYAlt[index] * LayoutScale.scale));
			keyView.setPage(MODE_ALT);
			keyView.setTag(1);
			keyView.setReset(true);
			keyView.setVisibility(View.VISIBLE);
			keyView.setBackgroundResource(KeyIcons.getIcon(iconIdsAlt[index]));
			keyView.setClickable(true);
			keyView.setOnTouchListener(touchListener);
			keyView.keyCode = iconIdsAlt[index];
			keyView.label = KeyIcons.getName(iconIdsAlt[index]);
			RelativeLayout.LayoutParams layoutParams;
			keyView.setJoystick(false);
		    layoutParams = new RelativeLayout.LayoutParams((int)(45 * LayoutScale.scale), (int)(45 * LayoutScale.scale));
			// The question-mark icon replaces the icon set a few lines above.
			keyView.setBackgroundResource(R.drawable.floatingsetting__icon_question);
			keyView.setLayoutParams(layoutParams);
			rootLayout.addView(keyView);
			keyViews.add(keyView);
	    	
	        }
		}
	  	}
	}
   
    /**
     * Leaves the setting state and hides the overlay; unlike destroy, the window stays attached.
     */
    public void hide() {
		if (AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD) {
			AppUtil.exitPadSetting();
		} else {
			AppUtil.exitMouseSetting();
		}
		if (rootLayout != null)
			rootLayout.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return rootLayout != null && rootLayout.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * Removes the overlay window once (rootLayout is then null), leaves the setting state, then
	 * dismisses all five dialogs.
	 */
	public void destroy() {
		if (rootLayout != null) {
			rootLayout.setVisibility(View.GONE);
			windowManager.removeView(rootLayout);
			windowManager = null;
			rootLayout = null;
		}
		if (AppState.inputMode == MENU_PAGE_WITHOUT_TOUCHPAD) {
			AppUtil.exitPadSetting();
		} else {
			AppUtil.exitMouseSetting();
		}
		dismissJoystickDialog();
		dismissMacroDialog();
		dismissPendingDialog();
		dismissSecondaryDialog();
		dismissRecordDialog();
	}
	
	/**
	 * Dispatches on the view ids assigned during construction.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		/** 取消按键录入，复位待录入的图标*/
		case 99:
		{
			// Cancel: each placed placeholder returns to its palette spot and page tag with its
			// state cleared. It is then removed and re-added, which moves it to the top of the
			// drawing order.
			listening = false;
			configListenView.setVisibility(View.GONE);
	    	for (int i=0; i<keyViews.size(); i++){
	    		if ((((FloatButton)keyViews.get(i)).keyCode == 999)&&(((Integer)((FloatButton)keyViews.get(i)).getTag()) == MENU_PAGE_WITHOUT_TOUCHPAD)){
	    		((FloatButton)keyViews.get(i)).setX(((FloatButton)keyViews.get(i)).getX0());
				((FloatButton)keyViews.get(i)).setY(((FloatButton)keyViews.get(i)).getY0());
				((FloatButton)keyViews.get(i)).setScaleX(1);
				((FloatButton)keyViews.get(i)).setScaleY(1);
				((FloatButton)keyViews.get(i)).setTag(((FloatButton)keyViews.get(i)).getPage());
				((FloatButton)keyViews.get(i)).clearState();
				((FloatButton)keyViews.get(i)).setReset(true);
				((FloatButton)keyViews.get(i)).setMacro(false);
				((FloatButton)keyViews.get(i)).setRemove(false);
				((FloatButton)keyViews.get(i)).setScale(false);
				rootLayout.removeView(((FloatButton)keyViews.get(i)));
				rootLayout.addView(((FloatButton)keyViews.get(i)));
	    		}
	    	}
			break;
		} 
		// A tap on empty overlay space returns the enlarged button to normal size.
		case CLICK_KEY_PANEL:
			if (scaledView != null){
				scaledView.setScale(false);
				scaledView.setScaleX(1);
				scaledView.setScaleY(1);
				scaledView = null;
			}
			break;
		// Hiding the menu also hides the palette, leaving only placed buttons; showing it calls
		// selectPage to bring the current page back.
		case TOGGLE_SETTING_MENU:
			if (settingMenu.getVisibility() == View.GONE){
				menuHidden = false;
				mappingButton.setVisibility(View.VISIBLE);
				settingMenu.setVisibility(View.VISIBLE);
				toggleButton.setBackgroundResource(R.drawable.x9_minus);
				selectPage(currentPage);
			} else{
				/**显隐setting_menu*/
				menuHidden = true;
				mappingButton.setVisibility(View.GONE);
				settingMenu.setVisibility(View.GONE);
				toggleButton.setBackgroundResource(R.drawable.x9_plus);
				hideNonDefaultKeys();
							}
			break;		
		case MODE_PAGE1:
			selectPage(1);
			break;		
		case MODE_PAGE2:
			selectPage(2);
			break;		
		case MODE_PAGE3:
			selectPage(3);
			break;
		// The help text sends ACTION_CANCEL_LISTEN (99) to the owner's handler.
		case CLICK_HELP:
			callbackHandler.sendEmptyMessage(ACTION_CANCEL_LISTEN);
			break;
		case CLICK_MAPPING_MODE://悬停菜单中靠下的图标
			// PendingDialog gets the profile's layout setting and index, and answers through
			// dialogHandler.
			pendingDialog = new PendingDialog(context, dialogHandler, profile.layoutSetting, profile.layoutIndex);
			break;
		// collectProfile must run first so that the saved profile matches the placed buttons; the
		// result arrives on saveHandler.
		case SAVE:
			collectProfile();
			CfgFileManager.saveConfig(profile, saveHandler, true);
			
			break;
		case ABANDON:
			// Sends 404 to the owner's handler; nothing is saved here.
			callbackHandler.sendEmptyMessage(404);
			break;
		case IMPORT:
			// Reads the stored set again. deviceMode 1 opens the record dialog in mode 1; any other
			// value, or no stored set yet, opens the layout panel.
			ProfileSet stored = CfgFileManager.loadProfileSet(FloatingState.currentPackage);
			if (stored != null && stored.deviceMode == 1){
				recordDialog = new RecordDialog(context, recordHandler, profile, 1);
			} else {
				secondaryDialog = new LayoutPanel(context, resultHandler);
			}
			break;
		// Collects first, as SAVE does, then opens RecordDialog in mode 0 with the profile;
		// results arrive on recordHandler.
		case SAVE_AS:
			collectProfile();
			recordDialog = new RecordDialog(context, recordHandler, profile, 0);
			break;
		default:
			break;
		}
	}
}
