/*
 * Hands out one lazily created shared instance through which callers reach a set of native
 * methods. The Java side only declares them; their bodies live in native code bound through JNI.
 */
package com.quavenor;

public class AdsTrafficStatistics {

    /**
     * Created on the first call to singleTrafficStatistics and returned on every later call.
     */
    private static AdsTrafficStatistics sAdsTrafficStatistics = null;

    private AdsTrafficStatistics(){}


    public static AdsTrafficStatistics singleTrafficStatistics(){
        if(sAdsTrafficStatistics == null){
            sAdsTrafficStatistics = new AdsTrafficStatistics();
        }
        return sAdsTrafficStatistics;
    }
    
  /**
   * Each native method throws UnsatisfiedLinkError when called if no loaded native library
   * provides it.
   */
  public native void openSwitchs(boolean flag,int type);
public native void setClearDay(int day);
    public native void gprsManager(boolean sleep);
    public native void updateWhiteList(boolean sleep, int position);
    public native void openSleepModel(boolean sleep, String startTime, String endTime);
    public native String getTodayUsedTraffic();
    public native String getTodayWaringTraffic();
    public native void setNetworkType(int NetType);
    
  public native void AdsProtect();
  public native void notifyDeleteItem(int position);
public native void notifyUpdateDB();
public native void notifyUpdateItem(int position ,int sortType ,  boolean enable);
public native void notifyAddItem(int uid, String pkgName,  String appName);
public native void notifyScreenState(int state);  
public native void lock();
public native void unlock();

}
