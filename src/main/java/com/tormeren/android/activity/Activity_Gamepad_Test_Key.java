/*
 * Drives a live key-test screen that draws each gamepad button and both sticks from raw report
 * bytes. onCreate picks one of two layouts, stores the button views in buttonViews under integer
 * keys, and registers gamepadReceiver for the "tormeren_gamepad_service_event" action. onResume
 * asks AppUtil to start the key test, and finish stops it and unregisters. Incoming bytes enter
 * through onGamepadData, which passes the button bytes to updateButtons and the stick bytes to
 * updateJoysticks. For that reason initViews must run before the first report arrives.
 */
package com.tormeren.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.tormeren.common.AppUtil;
import com.tormeren.floating.layout.LayoutScale;
import com.game.motionelf.R;
import com.game.motionelf.view.SuperButton;

import java.util.HashMap;
import java.util.Map;

public class Activity_Gamepad_Test_Key extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private Button leftJoystickButton;
	private Button rightJoystickButton;	
	/**
	 * Raw map from an integer key to the SuperButton drawn for it; updateButtons looks views up by
	 * the same keys initViews stores, so the two lists must stay in step.
	 */
	private Map buttonViews = new HashMap();
	
	/**
	 * Created along with the activity, but it only receives broadcasts between
	 * registerGamepadReceiver in onCreate and the unregister in finish.
	 */
	private BroadcastReceiver gamepadReceiver = new GamepadTestReceiver(this);	
	/**
	 * Half of a stick marker's travel in layout units before scaling: a normalised offset from -1
	 * to 1 moves the marker from 0 to 2 * 95 = 190.
	 */
	public float joystickRadius = 95;

	/**
	 * Arguments are signed bytes; masking with 0xFF turns them into 0..255, so a raw -1 reads as
	 * 255. The left stick uses xa/ya and the right xb/yb, and a stick whose two bytes are both
	 * zero is left where it was.
	 */
	private void updateJoysticks(int xa, int ya, int xb, int yb) {
		if ((xa != 0) || (ya != 0)) 
		{		
			float x = (xa & 0xFF);
			float y = (ya & 0xFF);	       
			Log.e("mydatatest", "L X" + x);
			Log.e("mydatatest", "L Y" + y);
	        
			// Maps 0..255 onto -1..1 around the midpoint 127.5: 0 gives -1, 255 gives 1, 128 gives
			// about 0.004.
			float normX = (float)((x - 127.5)/127.5);
			float normY = (float)((y - 127.5)/127.5);
	        
			// Adding the radius shifts the range to start at 0: x = 255 gives 1 * 95 + 95 = 190,
			// and x = 0 gives 0.
			float markerX = normX * joystickRadius + joystickRadius;
			float markerY = normY * joystickRadius + joystickRadius;
	       
			// The same LayoutScale.scale factor that FragmentA applies to tip margins.
			markerX *= LayoutScale.scale;
			markerY *= LayoutScale.scale;
			
			// Stick near its centre position
			if ((114.75 < x) && (x < 140.25) && (114.75 < y) && (y < 140.25))
			{
				this.leftJoystickButton.setBackgroundResource(R.drawable.bg_point_green);
			} 
			else
			{
				this.leftJoystickButton.setBackgroundResource(R.drawable.bg_point_blue);
			}
			
			// setX/setY position the view's left and top edges relative to its parent, so the
			// marker's corner, not its centre, follows the stick.
			leftJoystickButton.setX(markerX);
			leftJoystickButton.setY(markerY);
		}
		
		// Same rule as for the left stick: both right-stick bytes zero means no update.
		if ((xb == 0) && (yb == 0)) 
		{
			return;
		}
		
		// Ints here, where the left stick uses floats; the comparisons and division below promote
		// them to double, so both sticks get the same results.
		int x = (xb & 0xFF);
		int y = (yb & 0xFF);	 
	    
		float normX = (float) ((x - 127.5) / 127.5);
		float normY = (float) ((y - 127.5) / 127.5);
	        
		float markerX = normX * joystickRadius + joystickRadius;
		float markerY = normY * joystickRadius + joystickRadius;
	       
		markerX *= LayoutScale.scale;
		markerY *= LayoutScale.scale;
	        
		if ((114.75 < x) && (x < 140.25) && (114.75 < y) && (y < 140.25))
		{
			this.rightJoystickButton.setBackgroundResource(R.drawable.bg_point_green);
		} 
		else
		{
			this.rightJoystickButton.setBackgroundResource(R.drawable.bg_point_blue);
		}
	        
		this.rightJoystickButton.setX(markerX);
		this.rightJoystickButton.setY(markerY);
	}	   
	
	/**
	 * Reports of fewer than ten bytes are dropped because index 9 is read. Bytes 0-3 are the stick
	 * axes, bytes 4, 5, 8 and 9 carry button bits, and bytes 6 and 7 are not read here.
	 */
	final void onGamepadData(byte[] data)
	{
		if (data.length > 9)
		{
			updateButtons(data[4], data[5], data[8], data[9]);	
			updateJoysticks(data[0], data[1], data[2], data[3]);
		}
	}	
	
	private void initViews()
	{
	    backButton = (ImageView)findViewById(R.id.back);
	    backButton.setOnClickListener(this);
	    
		// The two stick markers are not put in buttonViews; only updateJoysticks moves and
		// recolours them.
		leftJoystickButton = (Button)findViewById(R.id.button_lj);   
		rightJoystickButton = (Button)findViewById(R.id.button_rj);
		
		// updateButtons calls setTouch on every view stored here, so whichever layout onCreate
		// picked must contain each of these ids; a missing id gives null and setTouch would throw.
		SuperButton b1 = (SuperButton)findViewById(R.id.button_lb);
		buttonViews.put(10, b1);
		SuperButton b2 = (SuperButton)findViewById(R.id.button_rb);
		buttonViews.put(11, b2);
		SuperButton b3 = (SuperButton)findViewById(R.id.button_lt);
		buttonViews.put(12, b3);
		SuperButton b4 = (SuperButton)findViewById(R.id.button_rt);
		buttonViews.put(13, b4);
		SuperButton b5 = (SuperButton)findViewById(R.id.button_up);
		buttonViews.put(0, b5);
		SuperButton b6 = (SuperButton)findViewById(R.id.button_right);
		buttonViews.put(1, b6);
		SuperButton b7 = (SuperButton)findViewById(R.id.button_down);
		buttonViews.put(2, b7);
		SuperButton b8 = (SuperButton)findViewById(R.id.button_left);
		buttonViews.put(3, b8);
		SuperButton b9 = (SuperButton)findViewById(R.id.button_a);
		buttonViews.put(4, b9);
		SuperButton b10 = (SuperButton)findViewById(R.id.button_b);
		buttonViews.put(5, b10);
		SuperButton b11 = (SuperButton)findViewById(R.id.button_x);
		buttonViews.put(7, b11);
		SuperButton b12 = (SuperButton)findViewById(R.id.button_y);
		buttonViews.put(8, b12);
		SuperButton b13 = (SuperButton)findViewById(R.id.button_c);
		buttonViews.put(37, b13);
		SuperButton b14 = (SuperButton)findViewById(R.id.button_z);
		buttonViews.put(38, b14);
		SuperButton b15 = (SuperButton)findViewById(R.id.button_m1);
		buttonViews.put(39, b15);
		SuperButton b16 = (SuperButton)findViewById(R.id.button_m2);
		buttonViews.put(40, b16);
		SuperButton b17 = (SuperButton)findViewById(R.id.button_m3);
		buttonViews.put(41, b17);
		SuperButton b18 = (SuperButton)findViewById(R.id.button_m4);
		buttonViews.put(42, b18);	
		SuperButton b19 = (SuperButton)findViewById(R.id.button_select);
		buttonViews.put(6, b19);
		SuperButton b20 = (SuperButton)findViewById(R.id.button_start);
		buttonViews.put(9, b20);
		SuperButton b21 = (SuperButton)findViewById(R.id.button_back);
		buttonViews.put(18, b21);
		SuperButton b22 = (SuperButton)findViewById(R.id.button_home);
		buttonViews.put(19, b22);
		SuperButton b23 = (SuperButton)findViewById(R.id.button_menu);
		buttonViews.put(20, b23);	
		SuperButton b30 = (SuperButton)findViewById(R.id.button_thumbl);
		buttonViews.put(14, b30);
		SuperButton b31 = (SuperButton)findViewById(R.id.button_thumbr);
		buttonViews.put(15, b31);			
	}
	
	   /**
	    * Masks each byte to 0..255 and tests one bit per button, pressing the view when the bit is
	    * set and releasing it otherwise, so every mapped button is rewritten on each report. Byte
	    * a bits 0x1 to 0x80 drive keys 0 to 7 in order, and byte b bits 0x1 to 0x80 drive keys 8
	    * to 15. For example, b = 0x14 presses keys 10 and 12 and releases the other keys tied to
	    * b.
	    */
	   private void updateButtons(int rawA, int rawB, int rawC, int rawD)
	   {
	      int a = rawA & 0xFF;
	      int b = rawB & 0xFF;
	      int c = rawC & 0xFF;
	      int d = rawD & 0xFF;
	      
	      SuperButton view = (SuperButton)this.buttonViews.get(12);
	      if ((b & 0x10) != 0) 
	      {
	         view.setTouch(true);	         
	      } 
	      else 
	      {
	         view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(10);
	      if ((b & 0x4) != 0) 
	      {
	         view.setTouch(true);
	      } 
	      else 
	      {
	         view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(13);
	      if ((b & 0x20) != 0) 
	      {
	         view.setTouch(true);
	      } 
	      else {
	        view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(11);
	      if ((b & 0x8) != 0) 
	      {
	         view.setTouch(true);
	      } 
	      else 
	      {
	         view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(0);
	      if ((a & 0x1) != 0) 
	      {
	         view.setTouch(true);
	      } 
	   	  else 
	      {
	    	  view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(3);
	      if ((a & 0x8) != 0) 
	      {
	         view.setTouch(true);
	      } 
	      else 
	      {
	         view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(1);
	      if ((a & 0x2) != 0) 
	      {
	         view.setTouch(true);
	      } 
	      else 
	      {
	         view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(2);
	      if ((a & 0x4) != 0) 
	      {
	         view.setTouch(true);
	      } 
	      else 
	      {
	         view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(8);
	      if ((b & 0x1) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	        view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(7);
	      if ((a & 0x80) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(4);
	      if ((a & 0x10) != 0) 
	      {
	          view.setTouch(true);
	      }
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(5);
	      if ((a & 0x20) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(6);
	      if ((a & 0x40) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(9);
	      if ((b & 0x2) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      // Only bits 0x10, 0x8 and 0x1 of c are tested, for keys 18, 19 and 20; its other bits
	      // have no effect.
	      view = (SuperButton)this.buttonViews.get(18);
	      if ((c & 0x10) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(19);
	      if ((c & 0x8) != 0)
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(20);
	      if ((c & 0x1) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }	      
	      
	      view = (SuperButton)this.buttonViews.get(15);
	      if ((b & 0x80) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(14);
	      if ((b & 0x40) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }	      
	      
	      // Byte d uses its low six bits, 0x1 through 0x20, for keys 37 to 42 in that order.
	      view = (SuperButton)this.buttonViews.get(37);
	      if ((d & 0x1) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }
	      
	      view = (SuperButton)this.buttonViews.get(38);
	      if ((d & 0x2) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }

	      view = (SuperButton)this.buttonViews.get(39);
	      if ((d & 0x4) != 0)
	      {
	          view.setTouch(true);
	      } 
	      else
	      {
	          view.setTouch(false);
	      }

	      view = (SuperButton)this.buttonViews.get(40);
	      if ((d & 0x8) != 0)
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }

	      view = (SuperButton)this.buttonViews.get(41);
	      if ((d & 0x10) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }

	      view = (SuperButton)this.buttonViews.get(42);
	      if ((d & 0x20) != 0) 
	      {
	          view.setTouch(true);
	      } 
	      else 
	      {
	          view.setTouch(false);
	      }	      
	   }
	
	   private void unregisterGamepadReceiver()
	   {
		   // unregisterReceiver throws IllegalArgumentException for a receiver that is not
		   // registered, as on a second finish.
		   try
		   {
			   unregisterReceiver(this.gamepadReceiver);
		   }
		   catch (IllegalArgumentException e)
		   {
		   }
	   }
	
	   public void registerGamepadReceiver()
	   {
		   // Reports only arrive after this call, and only for broadcasts whose action matches
		   // this string exactly.
		   registerReceiver(this.gamepadReceiver, new IntentFilter("tormeren_gamepad_service_event"));
	   }	
	   
	   @Override
	   public void finish()
	   {
		   super.finish();	
		   // Pairs with startKeyTest in onResume, so leaving through the back view, which calls
		   // finish, also ends the test.
		   AppUtil.stopKeyTest();
		   unregisterGamepadReceiver();
	   }
	   
	   @Override 
	   protected void onResume() 
	   {
	        super.onResume();
			// Runs on every resume, including the first one after onCreate, so the test starts
			// again when the screen returns to the foreground.
			AppUtil.startKeyTest();
	   }
	
	   @Override
	   public void onClick(View v) 
		{
		  switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			default:
				break;
		  }
		}
	   
	   @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				 getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		     }
			// Pick one of the two layouts at random
			double choice = Math.random() * 2;
			// Math.random() is in [0, 1), so choice is in [0, 2) and each layout has an even chance.
			if(choice < 1){
				setContentView(R.layout.activity_gamepad_test_key);    			
			}
			else{
				setContentView(R.layout.activity_gamepad_test_key_wee);		
			}			    
	        initViews();
	        // Registered after initViews so that buttonViews and the stick markers exist before
	        // any report can be delivered.
	        registerGamepadReceiver();
		}
	
}
