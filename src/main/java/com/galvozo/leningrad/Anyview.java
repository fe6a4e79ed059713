/*
 * Shows a text passed in through intent extras on a full-screen view, and closes when the text is
 * tapped, but only once a minimum time has passed. onCreate reads the "iiString" text and an
 * optional "extraTime" string. onClick compares the time elapsed since the instance was created
 * with Timing.minimumViewTime plus that extra delay.
 */
package com.galvozo.leningrad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvozo.leningrad_free.R;

public class Anyview extends Activity implements View.OnClickListener
{
	/**
	 * Extra wait in milliseconds, added to Timing.minimumViewTime in onClick; stays 0 unless an
	 * "extraTime" extra is present.
	 */
	int extraDelay = 0;
    @Override
    protected void onCreate(Bundle b){ 
        super.onCreate(b);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.anyview);
        Intent intent = getIntent();
        String text="";
        TextView tv = findViewById(R.id.anyview_text);
        tv.setOnClickListener(this);
        if (intent!=null && intent.getExtras()!=null) {
	        try {
		        if (intent.getExtras()!=null && intent.getExtras().getString("iiString")!=null)      {text=intent.getExtras().getString("iiString");}  
	        }
	        catch (NullPointerException e) {
	        	finish();
	        }
        }
        if ((intent.getExtras()!=null) && ((intent.getExtras().getString("extraTime"))!=null)) {
        	// Integer.parseInt throws NumberFormatException on a non-numeric string; Guidemenu
        	// always sends "0".
        	extraDelay=Integer.parseInt(intent.getExtras().getString("extraTime"));
        }
        if (text!=null) {
        	tv.setText(text);
        }
    }

    /**
     * Set when the instance is constructed, before onCreate runs, so the wait counts from creation
     * rather than from when the text is first drawn.
     */
    private final long startTime = SystemClock.uptimeMillis();

	@Override
	public void onClick(View view) {
        // For example, if minimumViewTime plus extraDelay is 1500, a tap at 900 ms does nothing
        // and a tap at 1600 ms closes the screen.
        long diff = SystemClock.uptimeMillis() - startTime;
        //Make sure the screen is viewed for a minimum amount of time before it can be closed
        if (diff > Timing.minimumViewTime+extraDelay) {this.finish();}
	}

}
