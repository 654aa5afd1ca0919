/*
 * Home tab fragment that shows gamepad connection and key-mapping status from AppState, a grid of
 * help links and a strip of tips. onCreateView builds the views, posts a TipsRequest through the
 * application's request queue and registers the fragment with Activity_Home as its
 * ConnectionStateListener. refreshStatus runs on every resume and on onStateChanged. loadTips adds
 * the tip items tagged with a group id, and refreshStatus chooses which group is visible through
 * showTipGroup. Tips and grid items open ActivityX5WebView with a "path" extra and orientation 1.
 */
package com.tormeren.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.tormeren.android.tutorial.flymapping.ActivityTutorialFlymapping;
import com.tormeren.floating.ActivityX5WebView;
import com.tormeren.common.AppState;
import com.tormeren.floating.layout.LayoutScale;
import com.tormeren.floating.layout.TVLinearLayout;
import com.game.motionelf.ApplicationApp;
import com.game.motionelf.R;
import com.mobile.activity.mobile_activity_gamepad_test_mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentA extends Fragment implements View.OnClickListener, ConnectionStateListener {
	
	private View rootView;
	private ImageView backButton;
	private TVLinearLayout tipsLayout;
	private GridView questionGrid;
	private TextView connectGamepadButton;
	private TextView startMappingButton;
	
	private ImageView connectIcon;
	private TextView connectText1;
	private TextView connectText2;
	
	private ImageView mappingIcon;
	private TextView mappingText1;
	private TextView mappingText2;	
    /**
     * Every tip view that loadTips has added, in insertion order; showTipGroup walks it to toggle
     * visibility.
     */
    private List tipViews = new ArrayList();
    
    /**
     * questionTitles, questionUrls and questionIcons are parallel arrays indexed by grid position,
     * so their entries must stay aligned and equal in length.
     */
    private String[] questionTitles = {"升级手柄", "常见问题", "产品手册", "其他"};
    private String[] questionUrls = {"http://www.vendor.example/a/u.php?u=1516700960",
    								"http://www.vendor.example/a/u.php?u=1516701027",
    								"http://www.vendor.example/a/u.php?u=1516700772",
    								"http://www.vendor.example/a/u.php?u=1516701180"};
    private int[] questionIcons = {R.drawable.home_gridview_1, R.drawable.home_gridview_2, R.drawable.home_gridview_3, R.drawable.home_gridview_4};
    private SimpleAdapter questionAdapter;
    
    /**
     * Views whose id equals groupId become VISIBLE and all others GONE, so only one group shows at
     * a time; an id that no view carries hides every tip.
     */
    private void showTipGroup(int groupId)
	{
		for (int i = 0; i < this.tipViews.size(); i++)
		{
			if (((View)this.tipViews.get(i)).getId() == groupId) {
				((View)this.tipViews.get(i)).setVisibility(View.VISIBLE);
			
			} else {
				((View)this.tipViews.get(i)).setVisibility(View.GONE);
			}
		}
	}	
	
	/**
	 * Parses a JSON array whose objects each need "url", "title" and "desc". A missing key or
	 * malformed text throws JSONException, which ends the loop while the items added before it
	 * stay in the layout.
	 */
	final void loadTips(String jsonArrayStr, int tipGroupId) {
		try {
			JSONArray jsonArray = new JSONArray(jsonArrayStr);
			for (int j = 0; j < jsonArray.length(); j++) {
				JSONObject jsonObject = jsonArray.getJSONObject(j);
				String url = jsonObject.getString("url");
				String title = jsonObject.getString("title");
				String desc = jsonObject.getString("desc");

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Gap for every item after the first; with a scale of 1.5 it is (int)(20 * 1.5) =
				// 30 pixels.
				layoutParams.leftMargin = (int) (20 * LayoutScale.scale);
				View item = View.inflate(getActivity(),
						R.layout.item_home_tips, null);

				TextView titleText = (TextView) item.findViewById(R.id.title);
				titleText.setText(title);
				TextView descText = (TextView) item.findViewById(R.id.desc);
				descText.setText(desc);
				// The first item keeps the params it was inflated with, so the row starts without
				// the left gap.
				if (j > 0) {
					item.setLayoutParams(layoutParams);
				}
				// The id marks the tip group, the tag holds the link
				item.setId(tipGroupId);
				item.setTag(url);
				// The link is read from the clicked view's tag at click time, so one listener
				// shape serves every item.
				item.setOnClickListener(new View.OnClickListener() {
					public void onClick(View clicked) {
						Intent intent = new Intent(getActivity(),
								ActivityX5WebView.class);
						intent.putExtra("path",
								(String) clicked.getTag());
						intent.putExtra("orientation", 1);
						startActivity(intent);
					}

				});
				tipsLayout.addView(item);
				this.tipViews.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
	
	private void initViews()
    {
		backButton = (ImageView)rootView.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		
		tipsLayout = (TVLinearLayout)rootView.findViewById(R.id.layout_tips);
		connectGamepadButton = (TextView)rootView.findViewById(R.id.connect_gamepad);
		connectIcon = (ImageView)rootView.findViewById(R.id.image_connect);
		connectText1 = (TextView)rootView.findViewById(R.id.connect_text_1);
		connectText2 = (TextView)rootView.findViewById(R.id.connect_text_2);
		
		connectGamepadButton.setOnClickListener(this);
		
		mappingIcon = (ImageView)rootView.findViewById(R.id.image_mapping);
		mappingText1 = (TextView)rootView.findViewById(R.id.mapping_text_1);
		mappingText2 = (TextView)rootView.findViewById(R.id.mapping_text_2);		
		startMappingButton = (TextView) rootView.findViewById(R.id.start_mapping);
		startMappingButton.setOnClickListener(this);
		
		questionGrid = (GridView)rootView.findViewById(R.id.gridview);
		// Each map also stores "url", but only "image" and "name" are bound below; a click reads
		// its link from questionUrls by position instead.
		List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();  
        for(int i = 0;i < questionTitles.length;i++)
        {  
            Map<String,Object> map = new HashMap<String, Object>();  
            map.put("image", questionIcons[i]);  
            map.put("name", questionTitles[i]);  
            map.put("url", questionUrls[i]);  
            data_list.add(map);  
        }  
        //新建适配器   
        String [] from ={ "image", "name"};  
        int [] to = {R.id.iv_image, R.id.tv_name};  
        questionAdapter = new SimpleAdapter(getActivity(), data_list, R.layout.item_fragment_a_question, from, to);  
        questionGrid.setAdapter(questionAdapter);
        questionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(),
						ActivityX5WebView.class);
				intent.putExtra("path",
						questionUrls[position]);
				intent.putExtra("orientation", 1);
				startActivity(intent);
			}
        	
        });
    }
	
	private void fetchTips()
	{
		// Results come back through the listeners built with this fragment; ApplicationApp's queue
		// sends the request.
		TipsRequest request = new TipsRequest(this, Request.Method.POST, "https://api.vendor.example/api/android", new ApiResponseListener(this), new ApiErrorListener(this));
        ApplicationApp.getInstance().addRequest(request);
	}
	
	final void refreshStatus()
   {
	  // Connected only when connectState and serviceState are both 1 and gamepadAvailable is true;
	  // mapping counts as enabled for any mappingState above 0.
	  boolean isGamepadConnected = (AppState.connectState == 1) && (AppState.serviceState == 1) && (AppState.gamepadAvailable);
	  boolean isMappingEnabled = AppState.mappingState > 0;
      // The four blocks cover every combination of the two flags, so exactly one runs: tip group 1
      // for neither, 2 for connected only, 3 for mapping only and 4 for both.
      if ((!isGamepadConnected) && (!isMappingEnabled))
      {
         showTipGroup(1);
         connectIcon.setBackgroundResource(R.drawable.gamepad_disconnect);
         connectText1.setText("手柄未连接");
         connectText2.setText("仅支持示例手柄");
         connectGamepadButton.setText("连接手柄");
         mappingIcon.setBackgroundResource(R.drawable.mapping_inactive);
         mappingText1.setText("映射未开启");
         mappingText2.setText("开启后才能用手柄哦");
         startMappingButton.setText("开启映射");
      }
      if ((isGamepadConnected) && (!isMappingEnabled))
      {
         showTipGroup(2);
         connectIcon.setBackgroundResource(R.drawable.gamepad_connect);
         connectText1.setText("手柄已连接");
         connectText2.setText("玩出更多可能");
         connectGamepadButton.setText("按键测试");
         mappingIcon.setBackgroundResource(R.drawable.mapping_inactive);
         mappingText1.setText("映射未开启");
         mappingText2.setText("开启后才能用手柄哦");
         startMappingButton.setText("开启映射");
      }
      if ((!isGamepadConnected) && (isMappingEnabled))
      {
         showTipGroup(3);
         connectIcon.setBackgroundResource(R.drawable.gamepad_disconnect);
         connectText1.setText("手柄未连接");
         connectText2.setText("仅支持示例手柄");
         connectGamepadButton.setText("连接手柄");
         mappingIcon.setBackgroundResource(R.drawable.mapping_active);
         mappingText1.setText("映射已开启");
         mappingText2.setText("手机重启后需要重新开启");
         startMappingButton.setText("映射测试");
      }
      if ((isGamepadConnected) && (isMappingEnabled))
      {
         showTipGroup(4);
         connectIcon.setBackgroundResource(R.drawable.gamepad_connect);
         connectText1.setText("手柄已连接");
         connectText2.setText("玩出更多可能");
         connectGamepadButton.setText("按键测试");
         mappingIcon.setBackgroundResource(R.drawable.mapping_active);
         mappingText1.setText("映射已开启");
         mappingText2.setText("手机重启后需要重新开启");
         startMappingButton.setText("映射测试");
      }
   }

	@Override
	public void onStateChanged()
	{
		refreshStatus();
	}	
	
	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
			case R.id.back:
				getActivity().finish();
				break;
				
			case R.id.connect_gamepad:
				// Recomputed from AppState at click time with the same test as refreshStatus, so
				// the tap opens the key test when connected and the connect screen otherwise.
				boolean isGamepadConnected = (AppState.connectState == 1) && (AppState.serviceState == 1) && (AppState.gamepadAvailable);
				if(isGamepadConnected)
				{
					startActivity(new Intent(getActivity(), Activity_Gamepad_Test_Key.class));
				}
				else
				{
					startActivity(new Intent(getActivity(), Activity_Gamepad_Connect.class));
				}
				break;
				
			case R.id.start_mapping:
				// With mapping enabled the mapping test opens; otherwise the mapping tutorial
				// starts for a result under request code 302.
				if (AppState.mappingState > 0)
		        {         
		        	startActivity(new Intent(getActivity(), mobile_activity_gamepad_test_mapping.class));
		        }
		        else
		        {
		        	Intent intent = new Intent(getActivity(), ActivityTutorialFlymapping.class);
		        	startActivityForResult(intent, 302);
		        }
				break;		
			default:
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_a, container, false);
		
		initViews();
		fetchTips();		
		// Depends on Activity_Home having set its instance in onCreate before adding this
		// fragment; the activity keeps only the latest listener.
		Activity_Home.getInstance().setStateListener(this);		
		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Refreshing on every resume brings the status back in line with AppState after returning
		// from the connect, key-test or mapping screens.
		refreshStatus();
	}	
}
