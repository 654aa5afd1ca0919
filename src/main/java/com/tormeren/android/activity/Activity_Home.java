/*
 * Hosts two tabs, each backed by a fragment that is added once and then shown or hidden, and
 * listens for the gamepad service broadcast through a HomeReceiver. onCreate stores the activity
 * in a static field before selecting tab 0. That lets FragmentA reach it through getInstance while
 * its view is built and register itself with setStateListener. The receiver is registered in
 * onCreate and unregistered from both finish and onDestroy.
 */
package com.tormeren.android.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.motionelf.R;

public class Activity_Home extends FragmentActivity implements View.OnClickListener {
	private View contentView;
	private FragmentManager fragmentManager;
	private LinearLayout tabA;
	private LinearLayout tabB;
	private ImageView tabAIcon;
	private ImageView tabBIcon;	
	private TextView tabAText;
	private TextView tabBText;
	private FragmentA fragmentA;
	private FragmentB fragmentB;
	/**
	 * Set in onCreate and not cleared anywhere in this class, so it holds the most recently
	 * created instance.
	 */
	private static Activity_Home instance = null;
	private long lastBackPressTime = 0;
	
	public static Activity_Home getInstance()
	{
		return instance;
	}
	
	/**
	 * Each call first greys both tabs and hides any existing fragment in one transaction. It then
	 * highlights the chosen tab and either adds that tab's fragment under tag "a" or "b" on first
	 * use or shows the existing one. An index other than 0 or 1 leaves both fragments hidden.
	 */
	private void selectTab(int index)
	{
		resetTabs();
		
		FragmentTransaction ft = fragmentManager.beginTransaction();
   	 	hideFragments(ft);
   	 	
   	 	switch (index)
   	 	{
			case 0:
				tabAIcon.setImageResource(R.drawable.ic_launcher);
				tabAText.setTextColor(Color.parseColor("#FF8000"));
				if (fragmentA == null) 
				{
					fragmentA = new FragmentA();
		            ft.add(R.id.content, fragmentA, "a");
		        } 
				else 
				{
		            ft.show(fragmentA);
		        }
				break;
				
			case 1:
				tabBIcon.setImageResource(R.drawable.ic_launcher);
				tabBText.setTextColor(Color.parseColor("#FF8000"));
				if (fragmentB == null) 
				{
					fragmentB = new FragmentB();
		            ft.add(R.id.content, fragmentB, "b");
		        } 
				else 
				{
		            ft.show(fragmentB);
		        }
				break;			
			default:
				break;
		}
   	 	
   	 	ft.commit();
	}	
	
    private void hideFragments(FragmentTransaction ft) 
    {
        if (fragmentA != null) 
        {
            ft.hide(fragmentA);
        }
        if (fragmentB != null) 
        {
        	ft.hide(fragmentB);
        }
    }	

    /**
     * Holds only the last listener passed to setStateListener; FragmentA passes itself from
     * onCreateView.
     */
    ConnectionStateListener stateListener;

	public void setStateListener(ConnectionStateListener stateListener) {
		this.stateListener = stateListener;
	}
	
	private void initViews()
    {
		tabA = (LinearLayout)findViewById(R.id.linearlayout_a);
		tabB = (LinearLayout)findViewById(R.id.linearlayout_b);
		tabAIcon = (ImageView)findViewById(R.id.image_a);
		tabBIcon = (ImageView)findViewById(R.id.image_b);
		tabAText = (TextView)findViewById(R.id.text_a);
		tabBText = (TextView)findViewById(R.id.text_b);	
		
		tabA.setOnClickListener(this);
		tabB.setOnClickListener(this);
    }   
	
	private void resetTabs()
	{
		tabAIcon.setImageResource(R.drawable.ic_launcher);
		tabAText.setTextColor(Color.parseColor("#929292"));
		tabBIcon.setImageResource(R.drawable.ic_launcher);
		tabBText.setTextColor(Color.parseColor("#929292"));
	}
	
	/**
	 * Catches any exception because finish and onDestroy both call this, and the second call finds
	 * the receiver already unregistered.
	 */
	private void unregisterGamepadReceiver()
	{
		try
		{
			unregisterReceiver(this.receiver);
		}
		catch (Exception e)
		{
		}
	}	
	
	public void registerGamepadReceiver()
	{
		try
		{
			registerReceiver(this.receiver, new IntentFilter("tormeren_gamepad_service_event"));
		}
		catch (Exception e) 
		{
		}
	}
	
	public void finish()
	{
		super.finish();
		unregisterGamepadReceiver();
	}
	
	@Override
	protected void onDestroy()
	{
		unregisterGamepadReceiver();
		super.onDestroy();
	}
	
	/**
	 * Initialised with the field, so the receiver exists before onCreate registers it.
	 */
	BroadcastReceiver receiver = new HomeReceiver(this);	
	
	@Override
	public void onClick(View v) {
	  switch (v.getId()) {
		case R.id.linearlayout_a:
			selectTab(0);
			break;
		case R.id.linearlayout_b:
			selectTab(1);
			break;
		default:
			break;
	  }	  
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			 getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	     }
		
        contentView = this.getLayoutInflater().inflate(R.layout.activity_home, null);          
        this.setContentView(contentView);
        // Set before selectTab adds FragmentA, whose onCreateView calls getInstance.
        instance = this;
        initViews();
        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its fragments back from the saved state.
        fragmentA = (FragmentA)fragmentManager.findFragmentByTag("a");
        fragmentB = (FragmentB)fragmentManager.findFragmentByTag("b");
        selectTab(0);
        registerGamepadReceiver();
	}
}
