/*
 * Shows a full-screen overlay for choosing what one key does: a click variant, a two-axis
 * sensitivity mode, a link to a joystick, a swipe in one of eight directions, or a macro with a
 * trigger mode and an optional stop key. listView1 picks the tab, listView2 the sub-option and
 * listView3 the macro tab. Each tab/sub-option pair maps to a settings page that createItem builds
 * on first use and resetData resets. showMacroDialog loads a KeyEntry or Macro into the pages and
 * selects the matching rows by posted clicks. confirm turns the selection back into an entry sent
 * to callbackHandler as message 101.
 */
package com.tormeren.floating.newlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.tormeren.model.KeyEntry;
import com.tormeren.model.KeyIcons;
import com.tormeren.model.Macro;
import com.tormeren.common.AppUtil;
import com.tormeren.floating.FloatingWindow;
import com.tormeren.floating.RawDataListener;
import com.tormeren.floating.layout.TVRelativeLayout;
import com.game.motionelf.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MacroDialog implements OnClickListener, RawDataListener {
	
	private WindowManager windowManager;
	
	Context context;
	private TVRelativeLayout rootLayout;
	private TVRelativeLayout menuContainer;
	
	/**
	 * Overlay shown while a stop key is awaited; tapping it cancels the wait.
	 */
	View waitClick;
	
	private TextView title;
	private TextView cancelText;
	private TextView okText;
	View mappingButton;
	private ImageView stateImage;
	private TextView stateText;
	/**
	 * Whether the key's icon is displayed. confirm writes it to KeyEntry.display, and a
	 * mappingButton click toggles it.
	 */
	private boolean keyDisplayed = true;
	
	/**
	 * listView1 shows tabNames, listView2 the sub-options of the current tab (refilled on a tab
	 * change) and listView3 the single macro tab.
	 */
	ListView listView1, listView2, listView3;
	ModeListAdapter adapter1, adapter2, adapter3;
	private List list1 = new ArrayList();
	List list2 = new ArrayList();
	private List list3 = new ArrayList();
	/**
	 * The four main tabs; their index is currentTab 0 to 3.
	 */
	private String[] tabNames = {"点击", "FPS定制", "MOBA定制", "划屏"};
	/**
	 * Sub-option names per tab. Rows 0 to 3 belong to tabNames; row 4, the macro trigger modes, is
	 * reached only through listView3. The page id is (tab + 1) × 10 + sub-option + 1, so tab 3
	 * item 2 is page 43; all macro rows use page 51.
	 */
	String[][] subNames = {
			{"普通点击", "连续点击", "按下点击", "松开点击", "按下松开点击"},
			{"体感视角", "体感射击"},
			{"左摇杆关联", "右摇杆关联", "智能摇杆关联", "取消技能", "查看地图", "MOBA攻击键"},
			{"往上", "往下", "往左", "往右", "往左上", "往右上", "往左下", "往右下"},
			{"按下触发", "松开触发", "按住循环"}
	};
	/**
	 * Label of the single macro row in listView3.
	 */
	private String[] macroTabNames = {"宏定义"};
	
	/**
	 * Selected tab (0 to 3, or 4 for macros) and sub-option; confirm decides its output from these
	 * two alone.
	 */
	int currentTab = 0;
	int currentSub = 0;
	
	Handler callbackHandler;
	
	boolean flag = true;
	
	/**
	 * Pages in creation order; showMacroDialog resets every one of them.
	 */
	private ArrayList itemViews = new ArrayList();
	
	/**
	 * Maps page id to page layout; a missing id means that page has not been built yet.
	 */
	Map layoutsById = new HashMap();
	
	View macroLayout;
	/**
	 * Step slot views keyed 0 to 9 and connector views keyed 0 to 8. showMacroDialog shows one
	 * slot per macro step and the connector before each slot after the first.
	 */
	Map macroTextViews = new HashMap();
	Map macroLineViews = new HashMap();
	
	/**
	 * Macro under edit. It is null for key entries, and onDataReceived creates one if a stop key
	 * arrives while it is null.
	 */
	Macro macro = null;
	
	/**
	 * Key code being edited. A frame naming this key is refused as a stop key, and the code is
	 * passed to the macro editor activity.
	 */
	int keyId = 0;
	
	/**
	 * Task dropped by cancelPending; this class only cancels it.
	 */
	PendingTask pendingTask = null;
	/**
	 * Set while a stop key is awaited; onDataReceived does nothing unless this is true.
	 */
	boolean waitingForStop = false;
	
	/**
	 * Order matters: createRootWindow sets up menuContainer and the adapters that createItem and
	 * populateLists use, and page 11, the page for tab 0 row 0, is built up front. The dialog then
	 * registers for raw frames, so the context must be a FloatingWindow.
	 */
	public MacroDialog(Context context, Handler callbackHandler, Object entry, boolean forceEdit) {
		this.context = context;
		this.callbackHandler = callbackHandler;
		createRootWindow();
		createItem(11);
		populateLists();
		showMacroDialog(entry, forceEdit);
		((FloatingWindow)context).addRawDataListener(this);
		// Pairs with onSettingHidden in hide and destroy.
		AppUtil.onSettingShown();
	}
	
	/**
	 * Inflates the page for one id, hides the parts it does not need, adds it to menuContainer,
	 * itemViews and layoutsById, then resets it. resetData reads the page just stored, so id must
	 * be one of the cases below.
	 */
	private void createItem(int id) {
		switch (id) {
			// Page 51 is the macro page, with its own layout and no seek bars.
			case 51:
				TVRelativeLayout	layout3 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_macro, null);	
				layout3.setId(51);
				layout3.setVisibility(View.GONE);
				menuContainer.addView(layout3);
				itemViews.add(layout3);
				layoutsById.put(51, layout3);
				
				((TextView)layout3.findViewById(R.id.add_stop_key)).setOnClickListener(new OnClickListener() {
			
					@Override
					public void onClick(View v) {
						// Without a macro there is nothing to attach a stop key to.
						if (macro == null) {
							return;
						}
						
						// 255 stands for no stop key; showMacroDialog shows a stop key only for
						// other values. The first tap shows the wait overlay and the key arrives
						// through onDataReceived; a later tap resets it to 255.
						if (macro.stopKey == 255) {
							((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.add_stop_key)).setText("删除");
							((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setVisibility(View.VISIBLE);
							waitClick.setVisibility(View.VISIBLE);
							waitingForStop = true;
						} else {
							((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.add_stop_key)).setText("添加");
							((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setVisibility(View.GONE);
							// Clearing needs no capture, so the label goes straight back.
							macro.stopKey = 255;
						}
					}
				});
				
				((TextView)layout3.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_226));
				
				macroTextViews.put(0, (TextView)layout3.findViewById(R.id.macroUI_tv_1));
				macroTextViews.put(1, (TextView)layout3.findViewById(R.id.macroUI_tv_2));
				macroTextViews.put(2, (TextView)layout3.findViewById(R.id.macroUI_tv_3));
				macroTextViews.put(3, (TextView)layout3.findViewById(R.id.macroUI_tv_4));
				macroTextViews.put(4, (TextView)layout3.findViewById(R.id.macroUI_tv_5));
				macroTextViews.put(5, (TextView)layout3.findViewById(R.id.macroUI_tv_6));
				macroTextViews.put(6, (TextView)layout3.findViewById(R.id.macroUI_tv_7));
				macroTextViews.put(7, (TextView)layout3.findViewById(R.id.macroUI_tv_8));
				macroTextViews.put(8, (TextView)layout3.findViewById(R.id.macroUI_tv_9));
				macroTextViews.put(9, (TextView)layout3.findViewById(R.id.macroUI_tv_10));
				
				macroLineViews.put(0, layout3.findViewById(R.id.macroUI_line_1));
				macroLineViews.put(1, layout3.findViewById(R.id.macroUI_line_2));
				macroLineViews.put(2, layout3.findViewById(R.id.macroUI_line_3));
				macroLineViews.put(3, layout3.findViewById(R.id.macroUI_line_4));
				macroLineViews.put(4, layout3.findViewById(R.id.macroUI_line_5));
				macroLineViews.put(5, layout3.findViewById(R.id.macroUI_line_6));
				macroLineViews.put(6, layout3.findViewById(R.id.macroUI_line_7));
				macroLineViews.put(7, layout3.findViewById(R.id.macroUI_line_8));
				macroLineViews.put(8, layout3.findViewById(R.id.macroUI_line_9));
				
				// Container of the step slots; resetMacroUI hides it and loading a macro shows it.
				macroLayout = layout3.findViewById(R.id.layout_macro);
				
				((Button)layout3.findViewById(R.id.btn_edit_macro)).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Hands the macro and key code to ShortCutActivity as extras, starting it
						// with FLAG_ACTIVITY_NEW_TASK.
						try {
							Intent intent = new Intent(context, ShortCutActivity.class);
							intent.putExtra("macro", macro);
							intent.putExtra("key_id", keyId);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);	
							// The dialog is hidden, not destroyed, so it still exists when the
							// editor closes.
							hide();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				});
				break;
			// Page 11 (plain click) hides both bars and shows only its description.
			case 11:
				TVRelativeLayout	layout0 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);	
				layout0.setId(11);
		        // Page 11 fills the width and wraps its height; the other pages keep their
		        // inflated layout params.
		        layout0.findViewById(R.id.layout_two_bar).setVisibility(View.GONE);
		        layout0.setLayoutParams(new RelativeLayout.LayoutParams(
		        		ViewGroup.LayoutParams.MATCH_PARENT,
		        		ViewGroup.LayoutParams.WRAP_CONTENT));
				menuContainer.addView(layout0);
				itemViews.add(layout0);
				layoutsById.put(11, layout0);
				
				((TextView)layout0.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_201));
				
				break;
			// Single-bar pages: 12 sets clicks per second, and 13 to 15 set a duration with a unit
			// label.
			case 12:
				TVRelativeLayout	layout1 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);	
				layout1.setId(12);
				layout1.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout1.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout1.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				layout1.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout1.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				((TextView)layout1.findViewById(R.id.tv_1)).setText("每秒点击次数");
				menuContainer.addView(layout1);
				itemViews.add(layout1);
				layoutsById.put(12, layout1);
				
				((TextView)layout1.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_202));
				
				break;
			case 13:
				TVRelativeLayout	layout2 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout2.setId(13);
				layout2.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout2.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout2.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout2.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				layout2.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				((TextView)layout2.findViewById(R.id.tv_1)).setText("时长");
				layout2.findViewById(R.id.unit_1).setVisibility(View.VISIBLE);
				menuContainer.addView(layout2);
				itemViews.add(layout2);
				layoutsById.put(13, layout2);
				
				((TextView)layout2.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_203));
		
				break;
			case 14:
				TVRelativeLayout	layout4 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);	
				layout4.setId(14);
				layout4.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout4.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout4.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout4.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				layout4.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				((TextView)layout4.findViewById(R.id.tv_1)).setText("时长");
				layout4.findViewById(R.id.unit_1).setVisibility(View.VISIBLE);
				menuContainer.addView(layout4);
				itemViews.add(layout4);
				layoutsById.put(14, layout4);
				
				((TextView)layout4.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_204));
				
				break;
			case 15:
				TVRelativeLayout	layout5 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout5.setId(15);
				layout5.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout5.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout5.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout5.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				layout5.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				((TextView)layout5.findViewById(R.id.tv_1)).setText("时长");
				layout5.findViewById(R.id.unit_1).setVisibility(View.VISIBLE);
				menuContainer.addView(layout5);
				itemViews.add(layout5);
				layoutsById.put(15, layout5);
				
				((TextView)layout5.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_229));
				
				break;
			// Pages 21 and 22 keep both bars and the lock, one bar per axis.
			case 21:
				TVRelativeLayout	layout6 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout6.setId(21);
				((TextView)layout6.findViewById(R.id.tv_1)).setText("左右方向灵敏度");
				((TextView)layout6.findViewById(R.id.tv_2)).setText("上下方向灵敏度");
				menuContainer.addView(layout6);
				itemViews.add(layout6);
				layoutsById.put(21, layout6);
				
				((TextView)layout6.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_205));
				
				break;
			case 22:
				TVRelativeLayout	layout7 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout7.setId(22);
				((TextView)layout7.findViewById(R.id.tv_1)).setText("左右方向灵敏度");
				((TextView)layout7.findViewById(R.id.tv_2)).setText("上下方向灵敏度");
				menuContainer.addView(layout7);
				itemViews.add(layout7);
				layoutsById.put(22, layout7);
				
				((TextView)layout7.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_206));
				
				break;
			// Pages 31 to 33 have one bar plus two checkboxes whose values add up to the link
			// flags.
			case 31:
				TVRelativeLayout	layout8 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout8.setId(31);
				layout8.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout8.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout8.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout8.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				layout8.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				// The checkboxes are shown only on pages 31 to 33.
				layout8.findViewById(R.id.layout_checkbox).setVisibility(View.VISIBLE);
				((TextView)layout8.findViewById(R.id.tv_1)).setText("半径");
				menuContainer.addView(layout8);
				itemViews.add(layout8);
				layoutsById.put(31, layout8);
				
				((TextView)layout8.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_207));
				
				break;
			case 32:
				TVRelativeLayout	layout9 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout9.setId(32);
				layout9.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout9.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout9.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout9.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				layout9.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				layout9.findViewById(R.id.layout_checkbox).setVisibility(View.VISIBLE);
				((TextView)layout9.findViewById(R.id.tv_1)).setText("半径");
				menuContainer.addView(layout9);
				itemViews.add(layout9);
				layoutsById.put(32, layout9);
				
				((TextView)layout9.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_208));
				
				break;
			case 33:
				TVRelativeLayout	layout10 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout10.setId(33);
				layout10.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout10.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout10.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout10.findViewById(R.id.layout_tip_1).setVisibility(View.GONE);
				layout10.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				layout10.findViewById(R.id.layout_checkbox).setVisibility(View.VISIBLE);
				((TextView)layout10.findViewById(R.id.tv_1)).setText("半径");
				menuContainer.addView(layout10);
				itemViews.add(layout10);
				layoutsById.put(33, layout10);
				
				((TextView)layout10.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_209));
				
				break;
			case 34:
				TVRelativeLayout	layout11 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout11.setId(34);
				layout11.findViewById(R.id.layout_two_bar).setVisibility(View.GONE);
				menuContainer.addView(layout11);
				itemViews.add(layout11);
				layoutsById.put(34, layout11);
				
				((TextView)layout11.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_210));
				
				break;
			// Page 35 keeps its first tip; pages 34 and 36 hide both bars.
			case 35:
				TVRelativeLayout	layout12 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout12.setId(35);
				layout12.findViewById(R.id.layout_bar_2).setVisibility(View.GONE);
				layout12.findViewById(R.id.tv_2).setVisibility(View.GONE);
				layout12.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				layout12.findViewById(R.id.layout_tip_2).setVisibility(View.GONE);
				((TextView)layout12.findViewById(R.id.tv_1)).setText("灵敏度");
				menuContainer.addView(layout12);
				itemViews.add(layout12);
				layoutsById.put(35, layout12);
				
				((TextView)layout12.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_211));
				
				break;
			case 36:
				TVRelativeLayout	layout13 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout13.setId(36);
		        layout13.findViewById(R.id.layout_two_bar).setVisibility(View.GONE);
		        menuContainer.addView(layout13);
				itemViews.add(layout13);
				layoutsById.put(36, layout13);
				
				((TextView)layout13.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_212));
				
				break;
			// Pages 41 to 48 share one setup: the first bar sets the swipe distance and the second
			// its duration.
			case 41:
				TVRelativeLayout	layout14 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout14.setId(41);
				layout14.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout14.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout14.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout14.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout14.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout14.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout14.findViewById(R.id.tip_right_2)).setText("慢");
				layout14.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout14);
					itemViews.add(layout14);
				layoutsById.put(41, layout14);
				
				((TextView)layout14.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_213));
				
				break;
			case 42:
				TVRelativeLayout	layout15 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout15.setId(42);
				layout15.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout15.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout15.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout15.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout15.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout15.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout15.findViewById(R.id.tip_right_2)).setText("慢");
				layout15.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout15);
				itemViews.add(layout15);
				layoutsById.put(42, layout15);
				
				((TextView)layout15.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_214));
				
				break;
			case 43:
				TVRelativeLayout	layout16 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout16.setId(43);
				layout16.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout16.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout16.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout16.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout16.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout16.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout16.findViewById(R.id.tip_right_2)).setText("慢");
				layout16.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout16);
				itemViews.add(layout16);
				layoutsById.put(43, layout16);
				
				((TextView)layout16.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_215));
				
				break;
			case 44:
				TVRelativeLayout	layout17 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout17.setId(44);
				layout17.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout17.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout17.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout17.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout17.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout17.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout17.findViewById(R.id.tip_right_2)).setText("慢");
				layout17.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout17);
				itemViews.add(layout17);
				layoutsById.put(44, layout17);
				
				((TextView)layout17.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_216));
				
				break;
			case 45:
				TVRelativeLayout	layout18 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout18.setId(45);
				layout18.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout18.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout18.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout18.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout18.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout18.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout18.findViewById(R.id.tip_right_2)).setText("慢");
				layout18.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout18);
				itemViews.add(layout18);
				layoutsById.put(45, layout18);
				
				((TextView)layout18.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_217));
				
				break;
			case 46:
				TVRelativeLayout	layout19 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout19.setId(46);
				layout19.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout19.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout19.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout19.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout19.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout19.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout19.findViewById(R.id.tip_right_2)).setText("慢");
				layout19.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout19);
				itemViews.add(layout19);
				layoutsById.put(46, layout19);
				
				((TextView)layout19.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_218));
				
				break;
			case 47:
				TVRelativeLayout	layout20 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout20.setId(47);
				layout20.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout20.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout20.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout20.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout20.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout20.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout20.findViewById(R.id.tip_right_2)).setText("慢");
				layout20.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout20);
				itemViews.add(layout20);
				layoutsById.put(47, layout20);
				
				((TextView)layout20.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_219));
				
				break;
			case 48:
				TVRelativeLayout	layout21 = (TVRelativeLayout) View.inflate(context, R.layout.layout_floatingsetting_tool_key, null);
				layout21.setId(48);
				layout21.findViewById(R.id.layout_locking).setVisibility(View.GONE);
				((TextView)layout21.findViewById(R.id.tv_1)).setText("划屏幅度");
				((TextView)layout21.findViewById(R.id.tv_2)).setText("划屏用时");
				((TextView)layout21.findViewById(R.id.tip_left_1)).setText("小");
				((TextView)layout21.findViewById(R.id.tip_right_1)).setText("大");
				((TextView)layout21.findViewById(R.id.tip_left_2)).setText("快");
				((TextView)layout21.findViewById(R.id.tip_right_2)).setText("慢");
				layout21.findViewById(R.id.unit_2).setVisibility(View.VISIBLE);
				menuContainer.addView(layout21);
				itemViews.add(layout21);
				layoutsById.put(48, layout21);
				
				((TextView)layout21.findViewById(R.id.desc)).setText(context.getString(R.string.str_lib_text_220));
				
				break;
			default:
				break;
		}
		
		// Gives every newly built page its defaults and wires its controls.
		resetData(id);
	}
	
	/**
	 * For bar pages, hides the page, clears both checkboxes and their values, replaces every
	 * control listener, and sets each page's range, starting point and unit. For page 51 it clears
	 * the macro step views. The shown value is (progress + 1) × unit, so progress 0 shows one
	 * unit.
	 */
	private void resetData(int id) {
		if (id != 51) {
			Log.e("tormeren", "resetAllData");
			// Cast to ExpandRelativeLayout, which holds the lock, the units and the values confirm
			// reads.
			ExpandRelativeLayout layout = (ExpandRelativeLayout)layoutsById.get(id);
			layout.setVisibility(View.GONE);
			SeekBar seekbar1 = (SeekBar)layout.findViewById(R.id.seekbar_1);
			TextView value1 = (TextView)layout.findViewById(R.id.value_1);
			Button minus1 = (Button)layout.findViewById(R.id.btn_minus_1);
			Button plus1 = (Button)layout.findViewById(R.id.btn_plus_1);
			SeekBar seekbar2 = (SeekBar)layout.findViewById(R.id.seekbar_2);
			TextView value2 = (TextView)layout.findViewById(R.id.value_2);
			Button minus2 = (Button)layout.findViewById(R.id.btn_minus_2);
			Button plus2 = (Button)layout.findViewById(R.id.btn_plus_2);
			ImageView lock = (ImageView)layout.findViewById(R.id.iv_locking);
			ImageView checkBox1 = (ImageView)layout.findViewById(R.id.checkbox_1);
			ImageView checkBox2 = (ImageView)layout.findViewById(R.id.checkbox_2);
			// Checkbox state lives in the view tag, which the click listeners read back as a
			// Boolean.
			checkBox1.setTag(false);
			checkBox2.setTag(false);
			checkBox1.setBackgroundResource(R.drawable.floatingsetting_checkbox);
			checkBox2.setBackgroundResource(R.drawable.floatingsetting_checkbox);
			// Checkbox values start at 0, matching the cleared boxes.
			layout.setValue_3(0);
			layout.setValue_4(0);
			// Plus and minus step by one and stop at max and at 0.
			plus1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					int i = seekbar1.getProgress();
					if (i < seekbar1.getMax()){
						i++;
					}
					seekbar1.setProgress(i);
					// With the lock on, each control moves both bars.
					if (layout.getLocking()){
							seekbar2.setProgress(i);
					}
				}
			});
			minus1.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v){
					int i = seekbar1.getProgress();
					if (i > 0){
						i--;
					}
					seekbar1.setProgress(i);
					if (layout.getLocking()){
						seekbar2.setProgress(i);
					}
				}
			});
			// Listeners are set fresh on every reset; a view keeps one listener of each kind, so
			// the old ones are replaced, not stacked.
			seekbar1.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar){
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {	
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar,
						int progress, boolean fromUser) {
					
					// A unit of exactly 1 prints an integer, and any other unit prints two
					// decimals. On page 13, progress 24 with unit 0.04 shows (24 + 1) × 0.04 =
					// 1.00.
					if (layout.getUnit_1() == 1.0F){
						value1.setText(String.valueOf((progress + 1) * (int)layout.getUnit_1()));
					} else {
						value1.setText(new DecimalFormat("##0.00").format((progress + 1) * layout.getUnit_1()));
					}
					if (layout.getLocking()){
						seekbar2.setProgress(progress);
					}
				}
			});
			plus2.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					int i = seekbar2.getProgress();
					if (i < seekbar2.getMax()){
						i++;
					}
					seekbar2.setProgress(i);
					if (layout.getLocking()){
						seekbar1.setProgress(i);
					}
				}
			});
			minus2.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					int i = seekbar2.getProgress();
					if (i > 0){
						i--;
					}
					seekbar2.setProgress(i);
					if (layout.getLocking()) {
						seekbar1.setProgress(i);
					}
				}
			});
			seekbar2.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {	
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {	
				}

				@Override
				public void onProgressChanged(SeekBar seekBar,
						int progress, boolean fromUser) {
					
					if (layout.getUnit_2() == 1.0F){
						value2.setText(String.valueOf((progress + 1) * (int)layout.getUnit_2()));
					} else {
						value2.setText(new DecimalFormat("##0.00").format((progress + 1) * layout.getUnit_2()));
					}
					if (layout.getLocking()){
						seekbar1.setProgress(progress);
					}
				}
			});
			 // Turning the lock on copies the first bar to the second at once.
			 lock.setOnClickListener(new View.OnClickListener()
		      {
		        public void onClick(View v)
		        {
		          if (layout.getLocking()) {
		            layout.setLocking(false);
		            lock.setBackgroundResource(R.drawable.floatingsetting_notlocking);
		          } else {
		            layout.setLocking(true);
		            lock.setBackgroundResource(R.drawable.floatingsetting_locking);
		            seekbar2.setProgress(seekbar1.getProgress());
		          }
		        }
		      });
		      // the first checkbox contributes 4 to the link flags, the second one 2
		      checkBox1.setOnClickListener(new View.OnClickListener()
		      {
		        public void onClick(View v) {
		          if ((Boolean)checkBox1.getTag()) {
		            checkBox1.setBackgroundResource(R.drawable.floatingsetting_checkbox);
		            checkBox1.setTag(false);
		            ((ExpandRelativeLayout)layoutsById.get(id)).setValue_3(0);
		          } else {
		            checkBox1.setBackgroundResource(R.drawable.floatingsetting_checked);
		            checkBox1.setTag(true);
		            ((ExpandRelativeLayout)layoutsById.get(id)).setValue_3(4);
		          }
		        }
		      });
		      checkBox2.setOnClickListener(new View.OnClickListener()
		      {
		        public void onClick(View v) {
		          if ((Boolean)checkBox2.getTag()) {
		            checkBox2.setBackgroundResource(R.drawable.floatingsetting_checkbox);
		            checkBox2.setTag(false);
		            ((ExpandRelativeLayout)layoutsById.get(id)).setValue_4(0);
		          } else {
		            checkBox2.setBackgroundResource(R.drawable.floatingsetting_checked);
		            checkBox2.setTag(true);
		            ((ExpandRelativeLayout)layoutsById.get(id)).setValue_4(2);
		          }
		        }
		      });
		      
		      // Defaults per page. Page 12: 10 steps starting at 4, shown as 5. Pages 13 and 14:
		      // 50 steps of 0.04 starting at 24, shown as 1.00; page 15 starts at 2, shown as
		      // 0.12. Sensitivity, radius and distance bars: 127 steps starting at 63, shown as
		      // 64.
		      switch (layout.getId()) {
		      	case 12:
		      		seekbar1.setMax(9);
		      		seekbar1.setProgress(4);
		      		layout.setUnit_1(1);
		      		break;
		      	case 13:
		      		seekbar1.setMax(49);
		      		seekbar1.setProgress(24);
		      		layout.setUnit_1(0.04f);
		      		break;
		      	case 14:
		      		seekbar1.setMax(49);
		      		seekbar1.setProgress(24);
		      		layout.setUnit_1(0.04f);
		      		break;
		      	case 15:
		      		seekbar1.setMax(49);
		      		seekbar1.setProgress(2);
		      		layout.setUnit_1(0.04f);
		      		break;
		      	case 21:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(126);
		      		seekbar2.setProgress(63);
		      		layout.setUnit_2(1);
		      		// Both sensitivity pages start locked, so their two axes move together.
		      		layout.setLocking(true);
		      		break;
		      	case 22:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(126);
		      		seekbar2.setProgress(63);
		      		layout.setUnit_2(1);
		      		layout.setLocking(true);
		      		break;
		      	case 31:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		break;
		      	case 32:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		break;
		      	case 33:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		break;
		      	case 35:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		break;
		      	case 41:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		// Duration bar of the swipe pages: 25 steps of 0.04 starting at 4, shown as
		      		// 0.20.
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 42:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 43:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 44:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 45:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 46:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 47:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	case 48:
		      		seekbar1.setMax(126);
		      		seekbar1.setProgress(63);
		      		layout.setUnit_1(1);
		      		seekbar2.setMax(24);
		      		seekbar2.setProgress(4);
		      		layout.setUnit_2(0.04f);
		      		break;
		      	default:
		      		break;
		      }
		      
		      // The starting text is written here because setProgress fires onProgressChanged only
		      // when the progress actually changes.
		      if (layout.getUnit_1() == 1.0F){
		    	  value1.setText(String.valueOf((seekbar1.getProgress() + 1) * (int)layout.getUnit_1()));
		      } else {
		    	  value1.setText(new DecimalFormat("##0.00").format((seekbar1.getProgress() + 1) * layout.getUnit_1()));
		      }
		      if (layout.getUnit_2() == 1.0F){
		    	  value2.setText(String.valueOf((seekbar2.getProgress() + 1) * (int)layout.getUnit_2()));
		      } else {
		    	  value2.setText(new DecimalFormat("##0.00").format((seekbar2.getProgress() + 1) * layout.getUnit_2()));
		      }
		} else {
			// Page 51 has no bars; only its step views are cleared.
			resetMacroUI();
		}
	}
	
	/**
	 * Hides the current page and shows pageId, building it first when needed. createItem leaves
	 * a new page hidden, so the VISIBLE call must come after it.
	 */
	final void showPage(int pageId)
	{
		if (currentView != null){
			currentView.setVisibility(View.GONE);
		}
		if (layoutsById.get(pageId) == null){
			createItem(pageId);
		}
		((ExpandRelativeLayout)layoutsById.get(pageId)).setVisibility(View.VISIBLE);
		currentView = ((View)layoutsById.get(pageId));
	}
	
	/**
	 * Fills the three lists once; list2 starts with the tab 0 sub-options to match currentTab 0.
	 */
	private void populateLists()
	{
		for (int i = 0; i < tabNames.length; i++) {
			list1.add(tabNames[i]);
		}
		adapter1.notifyDataSetChanged();
		for (int j = 0; j < subNames[0].length; j++) {
			list2.add(subNames[0][j]);
		}
		adapter2.notifyDataSetChanged();
		// macroTabNames has one entry, so list3 gets one row.
		for (int k = 0; k < macroTabNames.length; k++) {
			list3.add(macroTabNames[0]);
		}
		adapter3.notifyDataSetChanged();
	}
	
	/**
	 * Page now visible; showPage hides it before showing the next one.
	 */
	private View currentView = null;
	
	/**
	 * Handler with an empty handleMessage, so any message sent to it is dropped.
	 */
	Handler touchListener = new Handler()
	{
		public void handleMessage(Message msg)
		{
		}
	};
	
	@SuppressLint("InflateParams")
	private void createRootWindow(){
		
		// Inflates the dialog layout and wires its controls; the window is added last.
		rootLayout = (TVRelativeLayout)View.inflate(context, R.layout.service_floating_setting_key, null);
		waitClick = rootLayout.findViewById(R.id.layout_wait_click);
		// Tapping the wait overlay stops stop-key capture and resets the stop-key label, leaving
		// macro.stopKey as it was.
		waitClick.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				waitingForStop = false;
				waitClick.setVisibility(View.GONE);
				((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.add_stop_key)).setText("添加");
				((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setVisibility(View.GONE);
			}
		});
		
		title = (TextView)rootLayout.findViewById(R.id.tv_title);
		cancelText = (TextView)rootLayout.findViewById(R.id.tv_cancel);
		okText = (TextView)rootLayout.findViewById(R.id.tv_ok);
		
		cancelText.setOnClickListener(this);
		okText.setOnClickListener(this);
		
		mappingButton = rootLayout.findViewById(R.id.key_display_state);
		stateImage = (ImageView)rootLayout.findViewById(R.id.key_display_state_image);
		stateText = (TextView)rootLayout.findViewById(R.id.key_display_state_text);
		
		mappingButton.setOnClickListener(this);
		
		menuContainer = (TVRelativeLayout)rootLayout.findViewById(R.id.layout_relativeLayout);
		
		listView1 = (ListView)rootLayout.findViewById(R.id.listview_1);
		listView2 = (ListView)rootLayout.findViewById(R.id.listview_2);
		listView3 = (ListView)rootLayout.findViewById(R.id.listview_3);
		adapter1 = new ModeListAdapter(context, listView1, list1, 1);
		adapter2 = new ModeListAdapter(context, listView2, list2, 2);
		adapter3 = new ModeListAdapter(context, listView3, list3, 1);
		listView1.setAdapter(adapter1);
		listView2.setAdapter(adapter2);
		listView3.setAdapter(adapter3);
		
		// A tab change refills list2 with that tab's names, resets the sub-option to 0 and shows
		// the tab's first page. A tap on the current tab does nothing, so its sub-option is kept.
		listView1.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (position != currentTab) {
					currentTab = position;
					currentSub = 0;
					switch (position) {
					case 0:
						list2.clear();
						for (int i = 0; i < subNames[0].length; i++) {
							list2.add(subNames[0][i]);
						}
						adapter2.notifyDataSetChanged();
						showPage(11);
						break;
					case 1:
						list2.clear();
						for (int i = 0; i < subNames[1].length; i++) {
							list2.add(subNames[1][i]);
						}
						adapter2.notifyDataSetChanged();
						showPage(21);
						break;
					case 2:
						list2.clear();
						for (int i = 0; i < subNames[2].length; i++) {
							list2.add(subNames[2][i]);
						}
						adapter2.notifyDataSetChanged();
						showPage(31);
						break;
					case 3:
						list2.clear();
						for (int i = 0; i < subNames[3].length; i++) {
							list2.add(subNames[3][i]);
						}
						adapter2.notifyDataSetChanged();
						showPage(41);
						break;
					default:
						break;
					}
				}
			}
			
		});
		
		// Maps the current tab and the tapped row to a page id; a row with no case is ignored.
		listView2.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				currentSub = position;
		        // The page id is (tab + 1) × 10 + row + 1, so tab 2 row 4 is page 35.
		        switch (currentTab) {
		        default:
		        	break;
		        case 0:
		        	switch (currentSub) {
		        	case 0:
		        		showPage(11);
		        		break;
		        	case 1:
		        		showPage(12);
		        		break;
		        	case 2:
		        		showPage(13);
		        		break;
		        	case 3:
		        		showPage(14);
		        		break;
		        	case 4:
		        		showPage(15);
		        		break;
		        	default:
		        		break;
		        	}
		        	break;
		        case 1:
		        	switch(currentSub){
		        	default:
		        		break;
		        	case 0:
		        		showPage(21);
		        		break;
		        	case 1:
		        		showPage(22);
		        		break;
		        	}
		        	break;
		        case 2:
		        	switch(currentSub){
		        	default:
		        		break;
		        	case 0:
		        		showPage(31);
		        		break;
		        	case 1:
		        		showPage(32);
		        		break;
		        	case 2:
		        		showPage(33);
		        		break;
		        	case 3:
		        		showPage(34);
		        		break;
		        	case 4:
		        		showPage(35);
		        		break;
		        	case 5:
		        		showPage(36);
		        		break;
		        	}
		        	break;
		        case 3:
		        	switch(currentSub){
		        	default:
		        		break;
		        	case 0:
		        		showPage(41);
		        		break;
		        	case 1:
		        		showPage(42);
		        		break;
		        	case 2:
		        		showPage(43);
		        		break;
		        	case 3:
		        		showPage(44);
		        		break;
		        	case 4:
		        		showPage(45);
		        		break;
		        	case 5:
		        		showPage(46);
		        		break;
		        	case 6:
		        		showPage(47);
		        		break;
		        	case 7:
		        		showPage(48);
		        		break;
		        	}
		        	break;
		        	
		        // Tab 4 is set only by listView3. All three trigger modes share page 51, and
		        // confirm tells them apart.
		        case 4: 
		        	switch(currentSub){
		        	default:
		        		break;
		        	case 0:// 按下触发
		        		showPage(51);
		        		break;
		        	case 1:// 松开触发
		        		showPage(51);
		        		break;
		        	case 2:// 按住循环
		        		showPage(51);
		        		break;
		        	}
		        	break;
		        }
			}
		});
		
		// The single macro row switches to tab 4, refills list2 with the trigger modes and shows
		// page 51.
		listView3.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				currentTab = 4;
				currentSub = 0;
				list2.clear();
				for (int i = 0; i < subNames[4].length; i++) {
					list2.add(subNames[4][i]);
				}
				adapter2.notifyDataSetChanged();
				showPage(51);
			}
		});
		
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		WindowManager.LayoutParams param = new WindowManager.LayoutParams();
		
		// Same window setup as KeySettingPanel.createRootWindow: TYPE_TOAST on API 19 to 24 unless
		// one manufacturer name matches, otherwise TYPE_PHONE. The pixel format here is
		// TRANSLUCENT.
		if (!Build.MANUFACTURER.toLowerCase().contains("xiaomi") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
			param.type = WindowManager.LayoutParams.TYPE_TOAST;
			param.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			param.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		} else {
			param.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		param.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		param.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		param.gravity = Gravity.CENTER;
		param.width = WindowManager.LayoutParams.MATCH_PARENT;
		param.height = WindowManager.LayoutParams.MATCH_PARENT;
		param.format = PixelFormat.TRANSLUCENT;
		
		windowManager.addView(rootLayout, param);
		
	}
	
	/**
	 * Builds the result from currentTab, currentSub and the values of their page, sends it to
	 * callbackHandler as message 101, then hides the dialog. Only the selected page's values are
	 * read.
	 */
	final void confirm()
	{
		KeyEntry entry = new KeyEntry();
		// keyDisplayed true is written as display 1.
		entry.display = (keyDisplayed ? 1 : 0);
		// Each tab/row pair sets type and, where used, clickType; the other fields come from that
		// pair's page.
		switch (currentTab) {
		case 0:
			switch (currentSub) {
			case 0:
				entry.type = 1;
				entry.clickType = 0;
				break;
			case 1:
				entry.type = 1;
				entry.clickType = 1;
				// Continuous click stores the page value as clickRate without scaling.
				entry.clickRate = ((ExpandRelativeLayout)layoutsById.get(12)).getValue_1();
				break;
			case 2:
				entry.type = 1;
				entry.clickType = 4;
				// Durations are the page value times 5. showMacroDialog reverses this with
				// progress = duration / 5 − 1, so a duration of 125 loads as progress 24.
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(13)).getValue_1() * 5;
				break;
			case 3:
				entry.type = 1;
				entry.clickType = 5;
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(14)).getValue_1() * 5;
				break;
			case 4:
				entry.type = 1;
				entry.clickType = 6;
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(15)).getValue_1() * 5;
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (currentSub) {
			case 0:
				entry.type = 3;
				// Sensitivity types 3 and 4 take the two axes from bars 1 and 2.
				entry.sensitivityX = ((ExpandRelativeLayout)layoutsById.get(21)).getValue_1();
				entry.sensitivityY = ((ExpandRelativeLayout)layoutsById.get(21)).getValue_2();
				break;
			case 1:
				entry.type = 4;
				entry.sensitivityX = ((ExpandRelativeLayout)layoutsById.get(22)).getValue_1();
				entry.sensitivityY = ((ExpandRelativeLayout)layoutsById.get(22)).getValue_2();
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (currentSub) {
			case 0:
				entry.type = 5;
				// Link flags are the checkbox values summed, 4 for the first and 2 for the second,
				// so both on gives 6.
				entry.radius = ((ExpandRelativeLayout)layoutsById.get(31)).getValue_1();
				entry.linkFlags = ((ExpandRelativeLayout)layoutsById.get(31)).getValue_3()
						+ ((ExpandRelativeLayout)layoutsById.get(31)).getValue_4();
				break;
			case 1:
				entry.type = 6;
				entry.radius = ((ExpandRelativeLayout)layoutsById.get(32)).getValue_1();
				entry.linkFlags = ((ExpandRelativeLayout)layoutsById.get(32)).getValue_3()
						+ ((ExpandRelativeLayout)layoutsById.get(32)).getValue_4();
				break;
			case 2:
				entry.type = 7;
				entry.radius = ((ExpandRelativeLayout)layoutsById.get(33)).getValue_1();
				// The smart link adds 8, so both checkboxes on gives 4 + 8 + 2 = 14;
				// showMacroDialog subtracts 8 before reading the boxes back.
				entry.linkFlags = ((ExpandRelativeLayout)layoutsById.get(33)).getValue_3() + 8
						+ ((ExpandRelativeLayout)layoutsById.get(33)).getValue_4();
				break;
			case 3:
				entry.type = 1;
				entry.clickType = 2;
				break;
			case 4:
				entry.type = 8;
				entry.radius = ((ExpandRelativeLayout)layoutsById.get(35)).getValue_1();
				// The map view uses type 8 with link flags fixed at 1.
				entry.linkFlags = 1;
				break;
			case 5:
				entry.type = 1;
				entry.clickType = 3;
				break;
			default:
				break;
			}
			break;
		// Swipe angles by row, in list order: 0, 180, 270, 90, 315, 45, 225 and 135 degrees.
		case 3:
			switch (currentSub) {
			case 0:
				// swipeDistance comes from bar 1 and duration from bar 2 times 5.
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(41)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(41)).getValue_2() * 5;
				entry.swipeAngle = 0;
				break;
			case 1:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(42)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(42)).getValue_2() * 5;
				entry.swipeAngle = 180;
				break;
			case 2:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(43)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(43)).getValue_2() * 5;
				entry.swipeAngle = 270;
				break;
			case 3:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(44)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(44)).getValue_2() * 5;
				entry.swipeAngle = 90;
				break;
			case 4:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(45)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(45)).getValue_2() * 5;
				entry.swipeAngle = 315;
				break;
			case 5:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(46)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(46)).getValue_2() * 5;
				entry.swipeAngle = 45;
				break;
			case 6:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(47)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(47)).getValue_2() * 5;
				entry.swipeAngle = 225;
				break;
			case 7:
				entry.type = 2;
				entry.swipeDistance = ((ExpandRelativeLayout)layoutsById.get(48)).getValue_1();
				entry.duration = ((ExpandRelativeLayout)layoutsById.get(48)).getValue_2() * 5;
				entry.swipeAngle = 135;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		// On the macro tab the entry built above is dropped and the macro object is sent instead.
		if (currentTab == 4) {
			// A macro needs at least one step; otherwise the toast shows and the dialog stays
			// open.
			if(macro == null || macro.steps.size() == 0) {
				Toast.makeText(context, "宏定义至少设置一个子按键", Toast.LENGTH_SHORT).show();
				return ;
			}
			// The trigger mode is the row index. Mode 2 sets loop 1 on the last step, and modes 0
			// and 1 set it to 0.
			switch (currentSub) {
				case 0:
					macro.triggerMode = 0;
					macro.steps.get(macro.steps.size() - 1).loop = 0 ;
					break;
				case 1:
					macro.triggerMode = 1;
					macro.steps.get(macro.steps.size() - 1).loop = 0 ;
					break;
				case 2:
					macro.triggerMode = 2;
					macro.steps.get(macro.steps.size() - 1).loop = 1 ;
					break;
				default:
					break;
			}
			
			// Message 101 carries either the Macro or the KeyEntry in obj.
			Message message = new Message();
			message.what = 101;
			message.obj = macro;
			callbackHandler.sendMessage(message);
		}
		else{
		    Message message = new Message();
		    message.what = 101;
		    message.obj = entry;
		    callbackHandler.sendMessage(message);
		}
	    // The dialog is hidden, not destroyed; KeySettingPanel brings it back through show.
	    hide();
	}
	
	/**
	 * Hides the step area and every step and connector view; loading a macro turns the needed ones
	 * back on.
	 */
	final void resetMacroUI(){
		Log.e("tormeren", "resetMacroUI");
		macroLayout.setVisibility(View.GONE);
		for(int i = 0; i < macroTextViews.size(); i++){
			((TextView)macroTextViews.get(i)).setVisibility(View.INVISIBLE);
		}
		for(int i = 0; i < macroLineViews.size(); i++){
			((View)macroLineViews.get(i)).setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Cancels and drops any pending task; destroy calls this.
	 */
	final void cancelPending(){
		if (pendingTask != null){
			pendingTask.cancel();
			pendingTask = null;
		}
	}
	
	/**
	 * Hides without detaching; onSettingHidden pairs with onSettingShown in show and in the
	 * constructor.
	 */
	public void hide() {
		AppUtil.onSettingHidden();
		if(rootLayout != null){
			rootLayout.setVisibility(View.GONE);
		}
	}
	
	public void show() {
		AppUtil.onSettingShown();
		if(rootLayout != null){
			rootLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Detaches the window once, then cancels pending work and leaves the setting state.
	 * KeySettingPanel drops its reference after calling this.
	 */
	public void  destroy() {
		if(rootLayout != null){
			rootLayout.setVisibility(View.GONE);
			windowManager.removeView(rootLayout);
			windowManager = null;
			rootLayout = null;
		}
		cancelPending();
		AppUtil.onSettingHidden();
	}
	
	/**
	 * Loads an entry into the dialog. Every built page is reset, and the title and keyId come from
	 * the entry. Unless forceEdit is set, the stored values go into their page, and
	 * position_1/position_2 record the tab and row to select. The selection itself happens later
	 * through posted clicks.
	 */
	public void showMacroDialog(Object entry, boolean forceEdit)
	{
			int position_1 = 0;
			int position_2 = 0;
			// Only pages built so far are reset here; later pages get their defaults when
			// createItem builds them.
			for (int i = 0; i < itemViews.size(); i++){
				resetData(((ExpandRelativeLayout)itemViews.get(i)).getId());
			}

			// Cleared so that a key entry never keeps the macro from a previous call.
			macro = null;
			// The title and keyId come from the entry's key code whether or not its values are
			// loaded.
			if ((entry instanceof KeyEntry)) {
				KeyEntry pkey = (KeyEntry)entry;
				title.setText(KeyIcons.getName(pkey.keyCode) + "属性设置");
				Log.e("tormeren", "pkey.key_id" + pkey.keyCode);
				keyId = pkey.keyCode;
			}
			if ((entry instanceof Macro)){
				Macro macroEntry = (Macro)entry;
				title.setText(KeyIcons.getName(macroEntry.keyCode) + "属性设置");
				Log.e("tormeren", "mMacro.key_id" + macroEntry.keyCode);
				keyId = macroEntry.keyCode;
			}
			// With forceEdit, nothing is loaded, tab 0 row 0 is picked, and keyDisplayed keeps its
			// last value.
			if (!forceEdit)
			{
				if ((entry instanceof KeyEntry)){
					KeyEntry pkey = (KeyEntry)entry;
					// keyDisplayed is set to the opposite of the wanted state because the
					// performClick below flips it and refreshes the icon and text. For example,
					// display 1 gives false, the click turns it to true, and the key shows as
					// displayed.
					if (pkey.display == 1){
						keyDisplayed = false;
					}else{
						keyDisplayed = true;
					}
						mappingButton.performClick();
						
						// Each case builds the needed page, sets its bars to the stored value − 1
						// and records the list rows; for example, clickRate 5 sets progress 4 on
						// page 12.
						switch (pkey.type) {
						default:
							break;
						case 1://点击
							switch (pkey.clickType) {
							default:
								break;
							case 0://普通点击
								position_1 = 0;
								position_2 = 0;
								break;
							case 1://连续点击
								// Page 12 may not exist yet, so it is built before its bar is set.
								if (layoutsById.get(12) == null){
									createItem(12);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(12)).findViewById(R.id.seekbar_1)).setProgress(pkey.clickRate - 1);
								position_1 = 0;
								position_2 = 1;
								break;
							case 2://取消技能
								position_1 = 2;
								position_2 = 3;
								break;
							case 3://MOBA攻击键
								position_1 = 2;
								position_2 = 5;
								break;
							case 4://按下点击
								if (layoutsById.get(13) == null){
									createItem(13);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(13)).findViewById(R.id.seekbar_1)).setProgress(pkey.duration / 5 - 1);
								position_1 = 0;
								position_2 = 2;
								break;
							case 5://松开点击
								if (layoutsById.get(14) == null){
									createItem(14);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(14)).findViewById(R.id.seekbar_1)).setProgress(pkey.duration / 5 - 1);
								position_1 = 0;
								position_2 = 3;
								break;
							case 6://按下松开点击
								if (layoutsById.get(15) == null){
									createItem(15);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(15)).findViewById(R.id.seekbar_1)).setProgress(pkey.duration / 5 - 1);
								position_1 = 0;
								position_2 = 4;
								break;
							}
							break;
						case 2://划屏
							// Swipe pages are chosen by angle, the reverse of the mapping in
							// confirm; an unlisted angle leaves tab 0 row 0.
							switch (pkey.swipeAngle) {
							default:
								break;
							case 0://往上
								if (layoutsById.get(41) == null){
									createItem(41);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(41)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(41)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 0;
								break;
							case 45://往右上
								if (layoutsById.get(46) == null){
									createItem(46);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(46)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(46)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 5;
								break;
							case 90://往右
								if (layoutsById.get(44) == null){
									createItem(44);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(44)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(44)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 3;
								break;
							case 135://往右下
								if (layoutsById.get(48) == null){
									createItem(48);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(48)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(48)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 7;
								break;
							case 180://往下
								if (layoutsById.get(42) == null){
									createItem(42);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(42)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(42)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 1;
								break;
							case 225://往左下
								if (layoutsById.get(47) == null){
									createItem(47);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(47)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(47)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 6;
								break;
							case 270://往左
								if (layoutsById.get(43) == null){
									createItem(43);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(43)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(43)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 2;
								break;
							case 315://往左上
								if (layoutsById.get(45) == null){
									createItem(45);
								}
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(45)).findViewById(R.id.seekbar_1)).setProgress(pkey.swipeDistance - 1);
								((SeekBar)((ExpandRelativeLayout)layoutsById.get(45)).findViewById(R.id.seekbar_2)).setProgress(pkey.duration / 5 - 1);
								position_1 = 3;
								position_2 = 4;
								break;
							}
							break;
						// Type 3 loads page 21 (tab 1 row 0), and type 4 below loads page 22 (row
						// 1).
						case 3://体感视角
							if (layoutsById.get(21) == null){
								createItem(21);
							}
							// The lock is set before the bars so that an unlocked pair keeps two
							// different values; setting bar 1 while locked drags bar 2 along.
							if (pkey.sensitivityX == pkey.sensitivityY){
								((ExpandRelativeLayout)layoutsById.get(21)).setLocking(true);
								((ImageView)((ExpandRelativeLayout)layoutsById.get(21)).findViewById(R.id.iv_locking)).setBackgroundResource(R.drawable.floatingsetting_locking);
							} else {
								((ExpandRelativeLayout)layoutsById.get(21)).setLocking(false);
								((ImageView)((ExpandRelativeLayout)layoutsById.get(21)).findViewById(R.id.iv_locking)).setBackgroundResource(R.drawable.floatingsetting_notlocking);
							}
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(21)).findViewById(R.id.seekbar_1)).setProgress(pkey.sensitivityX - 1);
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(21)).findViewById(R.id.seekbar_2)).setProgress(pkey.sensitivityY - 1);
							position_1 = 1;
							position_2 = 0;
							break;
						case 4://体感射击
							if (layoutsById.get(22) == null){
								createItem(22);
							}
							if (pkey.sensitivityX == pkey.sensitivityY){
								((ExpandRelativeLayout)layoutsById.get(22)).setLocking(true);
								((ImageView)((ExpandRelativeLayout)layoutsById.get(22)).findViewById(R.id.iv_locking)).setBackgroundResource(R.drawable.floatingsetting_locking);
							} else {
								((ExpandRelativeLayout)layoutsById.get(22)).setLocking(false);
								((ImageView)((ExpandRelativeLayout)layoutsById.get(22)).findViewById(R.id.iv_locking)).setBackgroundResource(R.drawable.floatingsetting_notlocking);
							}
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(22)).findViewById(R.id.seekbar_1)).setProgress(pkey.sensitivityX - 1);
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(22)).findViewById(R.id.seekbar_2)).setProgress(pkey.sensitivityY - 1);
							position_1 = 1;
							position_2 = 1;
							break;
						case 5://左摇杆关联
							if (layoutsById.get(31) == null){
								createItem(31);
							}
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(31)).findViewById(R.id.seekbar_1)).setProgress(pkey.radius - 1);
							// resetData left both checkboxes off, so a click turns each one on.
							// linkFlags 6 clicks both, and confirm adds 4 + 2 back; values with no
							// case leave both off.
							switch (pkey.linkFlags) {
							default:
								break;
							case 0:
								position_1 = 2;
								position_2 = 0;
								break;
							case 2:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(31)).findViewById(R.id.checkbox_2)).performClick();
								position_1 = 2;
								position_2 = 0;
								break;
							case 4:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(31)).findViewById(R.id.checkbox_1)).performClick();
								position_1 = 2;
								position_2 = 0;
								break;
							case 6:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(31)).findViewById(R.id.checkbox_1)).performClick();
								((ImageView)((ExpandRelativeLayout)layoutsById.get(31)).findViewById(R.id.checkbox_2)).performClick();
								break;
							}
							// The rows are set again after the switch, so every linkFlags value
							// ends on tab 2 row 0.
							position_1 = 2;
							position_2 = 0;
							break;
						case 6://右摇杆关联
							if (layoutsById.get(32) == null){
								createItem(32);
							}
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(32)).findViewById(R.id.seekbar_1)).setProgress(pkey.radius - 1);
							switch (pkey.linkFlags) {
							default:
								break;
							case 0:
								position_1 = 2;
								position_2 = 1;
								break;
							case 2:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(32)).findViewById(R.id.checkbox_2)).performClick();
								position_1 = 2;
								position_2 = 1;
								break;
							case 4:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(32)).findViewById(R.id.checkbox_1)).performClick();
								position_1 = 2;
								position_2 = 1;
								break;
							case 6:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(32)).findViewById(R.id.checkbox_1)).performClick();
								((ImageView)((ExpandRelativeLayout)layoutsById.get(32)).findViewById(R.id.checkbox_2)).performClick();
								break;
							}
							position_1 = 2;
							position_2 = 1;
							break;
						case 7://智能摇杆关联
							if (layoutsById.get(33) == null){
								createItem(33);
							}
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(33)).findViewById(R.id.seekbar_1)).setProgress(pkey.radius - 1);
							// The smart link subtracts the 8 that confirm added, so 14 becomes 6
							// and turns on both checkboxes.
							switch (pkey.linkFlags - 8) {
							default:
								break;
							case 0:
								position_1 = 2;
								position_2 = 2;
								break;
							case 2:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(33)).findViewById(R.id.checkbox_2)).performClick();
								position_1 = 2;
								position_2 = 2;
								break;
							case 4:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(33)).findViewById(R.id.checkbox_1)).performClick();
								position_1 = 2;
								position_2 = 2;
								break;
							case 6:
								((ImageView)((ExpandRelativeLayout)layoutsById.get(33)).findViewById(R.id.checkbox_1)).performClick();
								((ImageView)((ExpandRelativeLayout)layoutsById.get(33)).findViewById(R.id.checkbox_2)).performClick();
								break;
							}
							position_1 = 2;
							position_2 = 2;
							break;
						case 8://查看地图
							if (layoutsById.get(35) == null){
								createItem(35);
							}
							((SeekBar)((ExpandRelativeLayout)layoutsById.get(35)).findViewById(R.id.seekbar_1)).setProgress(pkey.radius - 1);
							position_1 = 2;
							position_2 = 4;
							break;
						}
				}
				// Macros: page 51 is built if needed and its step views are reset, then the stop
				// key and one slot per step are shown. position_1 4 makes the selection go through
				// listView3.
				if ((entry instanceof Macro))
				{
				    if (layoutsById.get(51) == null) {
				      createItem(51);
				    }
				    
				    resetMacroUI();
				    
				    // This is the object that confirm edits and sends.
				    macro = (Macro)entry;
				    
				    switch (macro.triggerMode) {
				    case 0:
				    	position_1 = 4;
				    	position_2 = 0;
				    	break;
				    case 1:
				    	position_1 = 4;
				    	position_2 = 1;
				    	break;
				    case 2:
				    	position_1 = 4;
				    	position_2 = 2;
				    	break;
				      default:
				        break;
				    }
				    
				    // A stop key other than 255 shows its icon and the delete label.
				    if(macro.stopKey != 255){
				    	((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.add_stop_key)).setText("删除");
				    	((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setVisibility(View.VISIBLE);
				    	((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setBackgroundResource(KeyIcons.getIcon(macro.stopKey));
				    }
				    else{
				    	((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.add_stop_key)).setText("添加");
				    	((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setVisibility(View.GONE);
				    }
				    macroLayout.setVisibility(View.VISIBLE);
				    // Step slot i is shown for each step, with connector i − 1 between it and the
				    // slot before; the views cover up to 10 steps.
				    for(int i = 0; i < macro.steps.size(); i++){
				    	((TextView)macroTextViews.get(i)).setVisibility(View.VISIBLE);
				    	if(i > 0){
					    	((View)macroLineViews.get(i - 1)).setVisibility(View.VISIBLE);
				    	}
				    }
				    // Set again so that a macro always selects through listView3, even for a
				    // trigger mode outside 0 to 2.
				    position_1 = 4;
				}
			} else {
				// forceEdit path: first tab, first row.
				position_1 = 0;
				position_2 = 0;
			}
		    Log.e("tormeren", "position_1" + position_1);
		    Log.e("tormeren", "position_2" + position_2);
		    // Final copies for the posted runnables.
		    final int tabPosition = position_1;
		    final int subPosition = position_2;
		    // For a macro, listView3's only row is clicked first, which sets tab 4 and refills
		    // list2. The row click waits 300 ms so that list2 can lay out its new rows, since
		    // getChildAt returns only rows already laid out.
		    if (position_1 > 3) {
		      listView3.post(new Runnable()
		      {
		        public void run()
		        {
		          listView3.setSelection(0);
		          adapter3.notifyDataSetChanged();
		          listView3.performItemClick(listView3.getChildAt(0), 0, 0);
		        }
		      });
		      listView2.postDelayed(new Runnable()
		      {
		        public void run()
		        {
		          adapter2.setCurrentIndex(subPosition);
		          adapter2.notifyDataSetChanged();
		          listView2.performItemClick(listView2.getChildAt(subPosition), subPosition, subPosition);
		        }
		      }, 300L);
		      } else {
		      // The tab row is clicked first, then the row after the same delay; the tab click
		      // refills list2 only when the tab changes.
		      listView1.post(new Runnable()
		      {
		        public void run()
		        {
		          listView1.setSelection(0);
		          adapter1.setCurrentIndex(tabPosition);
		          adapter1.notifyDataSetChanged();
		          listView1.performItemClick(listView1.getChildAt(tabPosition), tabPosition, tabPosition);
		        }
		      });
		      listView2.postDelayed(new Runnable()
		      {
		        public void run()
		        {
		          adapter2.setCurrentIndex(subPosition);
		          adapter2.notifyDataSetChanged();
		          listView2.performItemClick(listView2.getChildAt(subPosition), subPosition, subPosition);
		        }
		      }, 300L);
		    }
			
	}

	/**
	 * While a stop key is awaited, turns single bits of bytes 4, 5, 8 and 9 into key codes and
	 * takes the first one found, so data must hold at least 10 bytes.
	 */
	@Override
	public void onDataReceived(byte[] data) {
	    if (waitingForStop) {
	    	List codeList = new ArrayList();
	    	
	    	int byte4 = data[4] & 0xFF;
		    int byte5 = data[5] & 0xFF;
		    int byte8 = data[8] & 0xFF;
		    int byte9 = data[9] & 0xFF;
	    	
		    
		   	if ((byte4 & 0x01) != 0) {
		   		codeList.add(0);
		   	} 
		   	if ((byte4 & 0x02) != 0) {
		   		codeList.add(1);
		   	} 
		   	if ((byte4 & 0x04) != 0) {
		   		codeList.add(2);
		   	} 
		   	if ((byte4 & 0x08) != 0) {
		   		codeList.add(3);
		   	} 
		   	if ((byte4 & 0x10) != 0) {
		   		codeList.add(4);
		   	} 
		   	if ((byte4 & 0x20) != 0) {
		   		codeList.add(5);
		   	} 
		   	// Tests run in listing order, not bit order: byte 4 bit 0x80 (code 7) and byte 5 bit
		   	// 0x01 (code 8) come before byte 4 bit 0x40 (code 6), so a byte 4 of 0xC0 gives 7.
		   	if ((byte4 & 0x80) != 0) {
		   		codeList.add(7);
		   	} 
		   	if ((byte5 & 0x01) != 0) {
		   		codeList.add(8);
		   	} 
		   	if ((byte4 & 0x40) != 0) {
		   		codeList.add(6);
		   	} 
		   	if ((byte5 & 0x02) != 0) {
		   		codeList.add(9);
		   	} 
		   	if ((byte5 & 0x04) != 0) {
		   		codeList.add(10);
		   	} 
		   	if ((byte5 & 0x08) != 0) {
		   		codeList.add(11);
		   	} 
		   	if ((byte5 & 0x10) != 0) {
		   		codeList.add(12);
		   	} 
		   	if ((byte5 & 0x20) != 0) {
		   		codeList.add(13);
		   	} 
		   	if ((byte5 & 0x40) != 0) {
		   		codeList.add(14);
		   	} 
		   	if ((byte5 & 0x80) != 0) {
		   		codeList.add(15);
		   	} 
		   	if ((byte8 & 0x10) != 0) { 
		   		codeList.add(18);
		   	}
		   	if ((byte8 & 0x08) != 0) {
		   		codeList.add(19);
		   	} 
		   	if ((byte8 & 0x01) != 0) { 
		   		codeList.add(20);
		   	}
		   	if ((byte9 & 0x01) != 0) { 
		   		codeList.add(37);
		   	}
		   	if ((byte9 & 0x02) != 0) { 
		   		codeList.add(38);
		   	}
		   	if ((byte9 & 0x04) != 0) { 
		   		codeList.add(39);
		   	}
		   	if ((byte9 & 0x08) != 0) { 
		   		codeList.add(40);
		   	}
		   	if ((byte9 & 0x10) != 0) { 
		   		codeList.add(41);
		   	}
		   	if ((byte9 & 0x20) != 0) { 
		   		codeList.add(42);
		   	}

		   	// A frame with no matching bit leaves capture running.
		   	if (codeList.size() != 0) {
		   		
		   		// A frame naming the key being edited is refused with a toast, and capture goes
		   		// on.
		   		if ((Integer)codeList.get(0) == keyId) {
		   			AppUtil.toast("当前按键不能作为终止键！");
		   		} else {
		   			waitingForStop = false;
		   			waitClick.setVisibility(View.GONE);
		    	
	    			((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setVisibility(View.VISIBLE);
	    			((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.value_stop_key)).setBackgroundResource(KeyIcons.getIcon((Integer)codeList.get(0)));
	    			((TextView)((ExpandRelativeLayout)layoutsById.get(51)).findViewById(R.id.add_stop_key)).setText("删除");
	    			// A stop key can arrive before any macro exists; a new Macro then holds it.
	    			if (macro == null) {
	    				macro = new Macro();
	    			}
	    			// stopKey keeps the code used for the icon, and stopKeyCode gets the value
	    			// KeyIcons maps it to.
	    			macro.stopKey = (Integer)codeList.get(0);
	    			macro.stopKeyCode = KeyIcons.getKeyValue((Integer)codeList.get(0));
		   		}
	    	}
	    }
	}
	
	/**
	 * Cancel hides the dialog and sends message 111 with no data; OK runs confirm; the display
	 * button toggles keyDisplayed along with its icon and label.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == cancelText) {
			hide();
			callbackHandler.sendEmptyMessage(111);
		} else if (v == okText) {
			confirm();
		} else if (v == mappingButton) {
			if (keyDisplayed) {
				keyDisplayed = false;
				stateImage.setBackgroundResource(R.drawable.floatingsetting_notdisplay);
				stateText.setText("隐藏");
			} else {
				keyDisplayed = true;
				stateImage.setBackgroundResource(R.drawable.floatingsetting_display);
				stateText.setText("显示");
			}
		}
	}
}
