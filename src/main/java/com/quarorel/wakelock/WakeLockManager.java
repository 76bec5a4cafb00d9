/*
 * Shares one partial wake lock, which keeps the CPU running while the screen may be off, among its
 * callers. acquire and acquireTimed take the lock only when it is not held, and release drops it
 * whenever it is held. owner records the last acquirer and is reset on every release.
 */
package com.quarorel.wakelock;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockManager {

    private static WakeLockManager instance=null;
    private PowerManager powerManager;
    private String owner;
    private PowerManager.WakeLock wakeLock;

    public static WakeLockManager getInstance(Context context){
        // Creates the single shared instance from the first context given; contexts passed later
        // are ignored.
        if(instance == null) instance = new WakeLockManager(context);
        return instance;
    }
    
    public WakeLockManager(Context context) {
        this.powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLocker");
    }
    
    
    public boolean acquire(String owner){

        // Returns false without acquiring when the lock is already held, so at most one
        // acquisition is outstanding and one release frees it.
        if(!this.wakeLock.isHeld()){            
            this.wakeLock.acquire();
            this.owner = owner;
            return true;
        }
        return false;
    }
    
    
    public boolean  acquireTimed(String owner, long timeout){

        if(!this.wakeLock.isHeld()){            
            // The lock frees itself after timeout milliseconds even if release is never called.
            this.wakeLock.acquire(timeout);
            this.owner = owner;
            return true;
        }
        return false;
    }



    public boolean release(String owner){
        // Returns true only when it actually released, whichever owner string is passed; owner is
        // reset either way.
        if(this.wakeLock.isHeld()){
            this.wakeLock.release();
            this.owner = "no owner";
            return true;
        }
        this.owner = "no owner";
        return false;
    }

}
