/*
 * Acts as the base settings screen: it inflates the preference XML and forwards every changed
 * setting to a service whose intent subclasses build. While the screen is resumed, the
 * SharedPreferences listener sends the changed key with action preference_changed. The ringtone
 * preference also has its own change listener, which adds the new value. The listener is
 * registered in onResume and unregistered in onPause, so only a visible screen forwards changes.
 * Both back and home finish with a left-to-right transition, the reverse of the one played in
 * onCreate.
 */
package com.velrodor.timerwidgets.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.view.KeyEvent;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.XmlIds;
import com.velrodor.timerwidgets.timing.TimerUtils;

public abstract class SettingsPreferenceActivity extends SherlockPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener {
	
	private DefaultPreferences preferences;
	
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    TimerUtils.transitionRightToLeft(this);
	    addPreferencesFromResource(XmlIds.preferences);
	    preferences = DefaultPreferences.getInstance(getApplicationContext());
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		Intent intent = buildServiceIntent(getApplicationContext());					
		intent.setAction("preference_changed");
		intent.putExtra("preference_changed", "notification_ringtone");
		intent.putExtra("new_preference_value", (String)newValue);
		getApplicationContext().startService(intent);
		return true;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Volume changes are not forwarded to the service; every other key is sent by name,
		// without its value.
		if (false == key.equals("volume")) {
			Intent intent = buildServiceIntent(getApplicationContext());					
			intent.setAction("preference_changed");
			intent.putExtra("preference_changed", key);
			getApplicationContext().startService(intent);
		}
	}
	
	/**
	 * Subclasses supply the intent that targets their service; the action and extras are set here.
	 */
	protected abstract Intent buildServiceIntent(Context context);

	@Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        		TimerUtils.transitionLeftToRight(this);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
 
        return handled;
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// Looks the preference up by the string-resource key and assumes it is a
		// RingtonePreference; the cast fails if the XML declares another type under that key.
		RingtonePreference ringtonePreference = (RingtonePreference)findPreference(getString(StringResourceIds.notification_ringtone_key));		
		ringtonePreference.setOnPreferenceChangeListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {       
	    // Handled here so that back plays the same exit transition as the home button.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {	    	    
	        finish();	        
	        TimerUtils.transitionLeftToRight(this);
	        return true;
	    } else {
	        return super.onKeyDown(keyCode, event);
	    }    
	}		

	
}
