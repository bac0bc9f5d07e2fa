/*
 * Holds one shared on/off flag, created lazily by getInstance, and tells registered listeners in
 * registration order each time the flag really changes.
 */
package com.quavenor;

import java.util.ArrayList;
import java.util.List;

public class Setting {
	List<Listener> mListeners = new ArrayList<Setting.Listener>();
	private volatile boolean mEnabled;
	
	private static Setting sInstance;
	
	public static synchronized Setting getInstance(){
		if (sInstance == null) {
			sInstance = new Setting();
		}
		return sInstance;
	}
	
	public void regiesterListener(Listener listener){
		mListeners.add(listener);
	}
	
	public void removeListener(Listener listener){
		mListeners.remove(listener);
	}
	
	public void setEnabled(boolean enabled){
		// A repeated value returns early, so listeners hear only real changes; the flag starts
		// false, so an initial setEnabled(false) notifies no one.
		if (enabled == mEnabled) {
			return;
		}
		mEnabled = enabled;
		for (Listener listener : mListeners) {
			listener.updateEnabled(enabled);
		}
	}
	
	public boolean isEnabled(){
		return mEnabled;
	}
	
	public interface Listener{
		void updateEnabled(boolean enable);
	}
}
