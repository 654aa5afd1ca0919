/*
 * Shows the ways to link a gamepad and routes each tap through one onClick switch keyed on view
 * id. onCreate makes the status bar translucent on KitKat and later and inflates the layout.
 * initViews then finds the views and sets this activity as their click listener, so no tap reaches
 * onClick before it runs. The simulator and phone entries open the web view activity with a fixed
 * link, the system entry starts the first connect tutorial step, and the application entry shows
 * an overlay panel that the close button hides again.
 */
package com.tormeren.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeren.android.tutorial.connect.Activity_Gamepad_Connect_1;
import com.tormeren.floating.ActivityX5WebView;
import com.game.motionelf.R;

public class Activity_Gamepad_Connect extends Activity implements View.OnClickListener{
	
	private ImageView backButton;
	private View connectApplicationLayout;
	private TextView connectSystemText;
	private TextView connectApplicationText;
	private TextView connectSimulatorText;
	private TextView connectPhoneText;
	private ImageView closeButton;
	
	private View imageWaterwave;
	private ImageView gamepadImage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			 getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	     }
		setContentView(R.layout.activity_gamepad_connect);        
        initViews();
	}	
	
	private void initViews()
    {
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        
        // Panel that connect_application makes VISIBLE and the close button sets back to GONE.
        connectApplicationLayout = findViewById(R.id.layout_application_connect);
        closeButton = (ImageView)findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        
        connectSystemText = (TextView)findViewById(R.id.connect_system);
        connectApplicationText = (TextView)findViewById(R.id.connect_application);
        connectSimulatorText = (TextView)findViewById(R.id.connect_simulator);
        connectPhoneText = (TextView)findViewById(R.id.connect_phone);
        connectSystemText.setOnClickListener(this);
        connectApplicationText.setOnClickListener(this);
        connectSimulatorText.setOnClickListener(this);
        connectPhoneText.setOnClickListener(this);
        
        imageWaterwave = findViewById(R.id.image_waterwave);
        gamepadImage = (ImageView)findViewById(R.id.image_gamepad);
    }

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.back:
				finish();
				break;
				
			case R.id.close:
				// GONE rather than INVISIBLE, so the hidden panel also gives up its layout space.
				connectApplicationLayout.setVisibility(View.GONE);
				break;			
				
			case R.id.connect_system:
				startActivity(new Intent(this, Activity_Gamepad_Connect_1.class));
				break;			
				
			case R.id.connect_application:
				connectApplicationLayout.setVisibility(View.VISIBLE);
				break;

			case R.id.connect_simulator:
				// "path" carries the link and "orientation" the value 1 for ActivityX5WebView to
				// read; the phone entry below builds the same intent with a different link.
				Intent intent = new Intent(this, ActivityX5WebView.class);
				intent.putExtra("path", "http://www.vendor.example/a/u.php?u=RKpjB7iB95W");
				intent.putExtra("orientation", 1);
				startActivity(intent);
				break;

			case R.id.connect_phone:
				Intent phoneIntent = new Intent(this, ActivityX5WebView.class);
				phoneIntent.putExtra("path", "http://www.vendor.example/a/u.php?u=ykW6Ax7620r");
				phoneIntent.putExtra("orientation", 1);
				startActivity(phoneIntent);
				break;			
		
			default:
				break;
		}
	}
}
