/*
 * Holds one protection-log row for display. setLogTitle picks a title, an icon id, a background
 * id, and a prefix and suffix from a LogType. setLogContent wraps its text in that prefix and
 * suffix. Call setLogTitle before setLogContent, because the content is built once, from whatever
 * prefix and suffix are current at that moment.
 */
package com.adapter;

import com.solsalio.R;

public class LogItemInfo
{
    
    private String mLogTitle = "";
    
    private String mOccurTime = "";
    
    private String mLogContent = "";
    
    /**
     * Drawable ids stay 0 until setLogTitle matches a type; a null type matches none of the
     * branches and leaves every field as it was.
     */
    private int mLogIconResId = 0;
    
    private int mContentBgResId = 0;
    
    private String prefixStr = "";
    
    private String suffixStr = "";
    
    public LogItemInfo()
    {
        
    }
    
    public static enum LogType
    {
        StealTraffic, Adblock, SilentInstall
    }
    
    public void setLogTitle(final LogType logType)
    {
        if (logType == LogType.StealTraffic)
        {
            mLogTitle = "偷跑流量";
            mLogIconResId = R.drawable.green_icon;
            mContentBgResId = R.drawable.green_bg;
            prefixStr = "阻止了";
            suffixStr = "偷跑流量";
        }
        else if (logType == LogType.Adblock)
        {
            mLogTitle = "广告屏蔽";
            mLogIconResId = R.drawable.adblock_icon;
            mContentBgResId = R.drawable.adblock_bg;
            prefixStr = "跳过了";
            suffixStr = "的广告";
        }
        else if (logType == LogType.SilentInstall)
        {
            mLogTitle = "恶意安装";
            mLogIconResId = R.drawable.silent_install_icon;
            mContentBgResId = R.drawable.silent_install_bg;
            prefixStr = "阻止了";
            suffixStr = "的恶意安装";
        }
    }
    
    public int getIconResId()
    {
        return mLogIconResId;
    }
    
    public int getContentBgResId()
    {
        return mContentBgResId;
    }
    
    public String getLogTitle()
    {
        return mLogTitle;
    }
    
    public void setOccurTime(String time)
    {
        mOccurTime = time;
    }
    
    public String getOccurTime()
    {
        return mOccurTime;
    }
    
    public void setLogContent(String content)
    {
        // With Adblock chosen first, content "X" becomes the Adblock prefix, then "X", then its
        // suffix; a later setLogTitle does not rewrite this.
        mLogContent = prefixStr + content + suffixStr;
    }
    
    public String getLogContent()
    {
        return mLogContent;
    }
}
