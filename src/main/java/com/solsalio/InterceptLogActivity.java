/*
 * Shows a timeline of intercepted events read from the INTERCEPTION table of a SQLite database.
 * onCreate lays out the views and posts message 10000 to the activity's own Handler 200 ms later.
 * handleMessage then calls updateLogListView, which rebuilds mLogList through updateLogData and
 * shows either the list or the empty-log tip. Each row's type code becomes a LogType, its text
 * comes from the stored name or an APPINFOS lookup, and its time becomes hour:minute. The isCreate
 * flag, set in onCreate and cleared on first window focus, keeps onResume from posting a second
 * refresh at startup.
 */
package com.solsalio;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ShellUtils;

import com.adapter.LogItemInfo;
import com.adapter.LogListAdapter;
import com.quavenor.DatabaseHelper;
import com.quavenor.Helper;
import com.quavenor.ViewParamsUtils;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class InterceptLogActivity extends Activity implements View.OnClickListener, Handler.Callback
{
    
    private static final String SDCARD = Environment.getExternalStorageDirectory().getPath() + "/";
    
    /**
     * True from onCreate until the first onWindowFocusChanged; while true, onResume skips its
     * refresh because initViews already posted one.
     */
    private boolean isCreate = false;
    
    private LinearLayout.LayoutParams ll_params = null;
    
    private RelativeLayout.LayoutParams rl_params = null;
    
    private RelativeLayout title_bar_rl = null;
    
    private RelativeLayout help_rl = null;
    
    private ImageView help_imv = null;
    
    private ImageView log_head_icon_imv = null;
    
    private ImageView nologtip_imv = null;
    
    private TextView title_txv = null;
    
    private TextView title_dis_txv = null;
    
    private TextView nolog_dis_txv = null;
    
    private ListView log_listv = null;
    
    private LogListAdapter logListAdapter = null;
    
    private List<LogItemInfo> mLogList = null;
    
    /**
     * Table read by updateLogData; tableIsExist is checked first so a database without it yields
     * an empty list instead of a query error.
     */
    private final String logTableName = "INTERCEPTION";
    
    /**
     * Handler bound to this activity as its Callback, so delayed messages are delivered to
     * handleMessage on the thread that created it.
     */
    private Handler mHandler = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.intercept_log_activity);
        Helper.initSystemBar(InterceptLogActivity.this);
        isCreate = true;
        // The handler must exist before initViews runs, since initViews ends by posting the first
        // refresh message to it.
        if (mHandler == null)
            mHandler = new Handler(this);
        initViews();
    }
    
    private void initViews()
    {
        findViewById(R.id.top_back_btn).setLayoutParams(ViewParamsUtils.getBtnParams(this));
        title_bar_rl = (RelativeLayout)findViewById(R.id.top_back_btn_rl);
        title_bar_rl.setLayoutParams(ViewParamsUtils.getBtnRlParams(this));
        title_bar_rl.setOnClickListener(this);
        
        help_rl = (RelativeLayout)findViewById(R.id.help_rl);
        // The help area is given a fixed 64 by 64 size from Helper.getdpbypx and pinned to the
        // parent's bottom-right corner; the icon inside gets 40 by 40 with 24 margins on the same
        // corner.
        rl_params =
                new RelativeLayout.LayoutParams(Helper.getdpbypx(64, InterceptLogActivity.this), Helper.getdpbypx(64,
                        InterceptLogActivity.this));
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        help_rl.setLayoutParams(rl_params);
        help_rl.setOnClickListener(this);
        
        help_imv = (ImageView)findViewById(R.id.help_imv);
        rl_params =
                new RelativeLayout.LayoutParams(Helper.getdpbypx(40, InterceptLogActivity.this), Helper.getdpbypx(40,
                        InterceptLogActivity.this));
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_params.bottomMargin = Helper.getdpbypx(24, InterceptLogActivity.this);
        rl_params.rightMargin = Helper.getdpbypx(24, InterceptLogActivity.this);
        help_imv.setLayoutParams(rl_params);
        
        log_head_icon_imv = (ImageView)findViewById(R.id.log_head_icon_imv);
        ll_params = new LinearLayout.LayoutParams(Helper.getdpbypx(120, InterceptLogActivity.this), Helper.getdpbypx(120, InterceptLogActivity.this));
        ll_params.leftMargin = Helper.getdpbypx(44, InterceptLogActivity.this);
        ll_params.topMargin = Helper.getdpbypx(48, InterceptLogActivity.this);
        log_head_icon_imv.setLayoutParams(ll_params);
        
        title_txv = (TextView)findViewById(R.id.title_txv);
        ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_params.topMargin = Helper.getdpbypx(65, InterceptLogActivity.this);
        ll_params.leftMargin = Helper.getdpbypx(20, InterceptLogActivity.this);
        title_txv.setLayoutParams(ll_params);
        
        title_dis_txv = (TextView)findViewById(R.id.title_dis_txv);
        ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_params.leftMargin = Helper.getdpbypx(20, InterceptLogActivity.this);
        title_dis_txv.setLayoutParams(ll_params);
        // The day count is read from a static field of MainActivity at layout time, so it is not
        // refreshed while this screen stays open.
        title_dis_txv.setText("已经陪伴您" + MainActivity.standbyme_day + "天啦！");
        
        View line_vertical = findViewById(R.id.line_vertical);
        rl_params = new RelativeLayout.LayoutParams(Helper.getdpbypx(2, InterceptLogActivity.this), RelativeLayout.LayoutParams.FILL_PARENT);
        rl_params.leftMargin = Helper.getdpbypx(104, InterceptLogActivity.this);
        line_vertical.setLayoutParams(rl_params);
        
        log_listv = (ListView)findViewById(R.id.log_listv);
        rl_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl_params.topMargin = Helper.getdpbypx(70, InterceptLogActivity.this);
        log_listv.setLayoutParams(rl_params);
        // The list starts empty and the adapter keeps this same instance; updateLogData later
        // clears and refills it rather than replacing it.
        mLogList = new ArrayList<LogItemInfo>();
        logListAdapter = new LogListAdapter(InterceptLogActivity.this, mLogList);
        AnimationAdapter mCardsAnimationAdapter = new ScaleInAnimationAdapter(logListAdapter);
        mCardsAnimationAdapter.setAbsListView(log_listv);
        log_listv.setAdapter(mCardsAnimationAdapter);
        
        nologtip_imv = (ImageView)findViewById(R.id.nologtip_imv);
        ll_params = new LinearLayout.LayoutParams(Helper.getdpbypx(177, InterceptLogActivity.this), Helper.getdpbypx(300, InterceptLogActivity.this));
        nologtip_imv.setLayoutParams(ll_params);
        
        nolog_dis_txv = (TextView)findViewById(R.id.nolog_dis_txv);
        nolog_dis_txv.setText("流量保镖已经陪伴您" + MainActivity.standbyme_day + "天啦！");
        // Refresh is deferred 200 ms through message 10000, so the database read happens after
        // onCreate returns rather than inside it.
        mHandler.sendEmptyMessageDelayed(10000, 200);
    }
    
    private void updateLogListView()
    {
        updateLogData();
        // With no rows the header and list are hidden and the no-log tip is shown; otherwise the
        // reverse.
        if (mLogList.isEmpty())
        {
            findViewById(R.id.log_head_ll).setVisibility(View.GONE);
            findViewById(R.id.loglist_rl).setVisibility(View.GONE);
            findViewById(R.id.nologtip_ll).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.log_head_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.loglist_rl).setVisibility(View.VISIBLE);
            findViewById(R.id.nologtip_ll).setVisibility(View.GONE);
            // initViews already builds the adapter, so normally the else branch runs and only
            // hands the refilled list to updataData.
            if (logListAdapter == null)
            {
                logListAdapter = new LogListAdapter(InterceptLogActivity.this, mLogList);
                AnimationAdapter mCardsAnimationAdapter = new ScaleInAnimationAdapter(logListAdapter);
                mCardsAnimationAdapter.setAbsListView(log_listv);
                log_listv.setAdapter(mCardsAnimationAdapter);
            }
            else
                logListAdapter.updataData(mLogList);
        }
    }
    
    private void updateLogData()
    {
        // Clearing instead of reallocating keeps the list object the adapter was built with.
        if (mLogList == null)
            mLogList = new ArrayList<LogItemInfo>();
        else
            mLogList.clear();
        SQLiteDatabase mSQLiteDatabase = null;
        try
        {
            // The helper is used only for the APPINFOS name lookup below and is torn down in the
            // finally block.
            DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance(InterceptLogActivity.this);
            // Opened read-write by absolute path; if the file is missing, the exception is caught
            // below and the list stays empty.
            mSQLiteDatabase =
                    SQLiteDatabase.openDatabase("/data/data/com.solsalio/databases/Intercept.db", null,
                            SQLiteDatabase.OPEN_READWRITE);
            if (tableIsExist(mSQLiteDatabase, logTableName))
            {
                // Reads up to five columns per row, newest first by TSTAMP. By index: [1] is the
                // id matched against APPINFOS._id, [2] the time text, [3] the type code, [4] a
                // stored name.
                List<String[]> ssList =
                        exeScalars(mSQLiteDatabase, 5, "select * from " + logTableName
                                + " ORDER BY TSTAMP desc");
                if (ssList != null && !ssList.isEmpty())
                {
                    Helper.PrintLog("列表长度" + ssList.size());
                    for (int i = 0; i < ssList.size(); i++)
                    {
                        LogItemInfo mLogItemInfo = new LogItemInfo();
                        // Codes "1", "2" and "3" map to StealTraffic, Adblock and SilentInstall;
                        // any other code leaves the title unset but the row can still be listed.
                        if (ssList.get(i)[3].equals("1"))
                            mLogItemInfo.setLogTitle(LogItemInfo.LogType.StealTraffic);
                        else if (ssList.get(i)[3].equals("2"))
                            mLogItemInfo.setLogTitle(LogItemInfo.LogType.Adblock);
                        else if (ssList.get(i)[3].equals("3"))
                            mLogItemInfo.setLogTitle(LogItemInfo.LogType.SilentInstall);
                        
                        // A row is added only when some non-empty name is found, either stored or
                        // looked up.
                        boolean find = false;
                        String name = ssList.get(i)[4];
                        if (name != null && !name.isEmpty())
                        {
                            mLogItemInfo.setLogContent(name);
                            find = true;
                        }
                        else
                        {
                            // No stored name: look up the app name by its id
                            String uidStr = ssList.get(i)[1];
                            // Fallback when the stored name is null or empty: the app name is
                            // fetched from APPINFOS using the row's id column.
                            name = mDatabaseHelper.exeScalar("select APPNAME from APPINFOS where _id = ?", new String[]{uidStr});
                            if (name != null && !name.isEmpty())
                            {
                                // Rows whose looked-up name is "QQ" or "微信" (ignoring case) are
                                // dropped entirely; this check applies only to looked-up names,
                                // not stored ones.
                                if (name.equalsIgnoreCase("QQ") || name.equalsIgnoreCase("微信"))
                                    continue;
                                mLogItemInfo.setLogContent(name);
                                find = true;
                            }
                        }
                        if (find)
                        {
                            String time = ssList.get(i)[2];
                            if (time != null && !time.isEmpty())
                            {
                                // The time text is split on "-" and parts [3] and [4] are joined;
                                // for example "a-b-c-14-05-30" gives "14:05". If either part is
                                // empty, no time is set.
                                String[] strings = timeFormat(time);
                                if (!strings[3].isEmpty() && !strings[4].isEmpty())
                                    mLogItemInfo.setOccurTime(strings[3] + ":" + strings[4]);
                            }
                            mLogList.add(mLogItemInfo);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            Helper.PrintLog("updateLogData Exception : " + e.getMessage());
        }
        finally
        {
            // The database opened here and the DatabaseHelper singleton are both released on every
            // exit path, so each refresh reopens them.
            if (mSQLiteDatabase != null)
                mSQLiteDatabase.close();
            DatabaseHelper.destoryInstance();
        }
    }
    
    private String getApkName(String filePath)
    {
        String apk = SDCARD + filePath.substring(filePath.lastIndexOf("/"));
        ShellUtils.execCommand("mv " + shellQuote(filePath) + " " + shellQuote(apk), true);
        
        String result = null;
        PackageManager pm = getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apk, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null)
        {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            result = appInfo.loadLabel(pm).toString();
        }
        return result;
    }
    
    // Wraps an argument in single quotes so the shell treats it literally
    private static String shellQuote(String arg)
    {
        return "'" + arg.replace("'", "'\\''") + "'";
    }
    
    /**
     * Counts matching entries in sqlite_master, binding the name as a parameter. Returns false for
     * a null database, a null or empty name, or an SQLiteException.
     */
    public boolean tableIsExist(SQLiteDatabase db, String tablename)
    {
        if (db == null || tablename == null || tablename.isEmpty())
            return false;
        boolean result = false;
        String sql = null;
        try
        {
            sql = "select count(*) from sqlite_master where type='table' and name=?";
            Cursor mCursor = db.rawQuery(sql, new String[]{tablename});
            if (mCursor != null && mCursor.moveToFirst())
            {
                int count = mCursor.getInt(0);
                if (count > 0)
                    result = true;
                mCursor.close();
            }
            return result;
        }
        catch (SQLiteException e)
        {
            Helper.PrintLog("tableIsExist SQLException : " + e.getMessage());
            return result;
        }
    }
    
    /**
     * Runs sql and returns each row as a String array of scalarCount column values. Returns null
     * only for a null database; on SQLException it returns the rows collected so far.
     */
    public List<String[]> exeScalars(SQLiteDatabase db, int scalarCount, String sql, String... bindArgs)
    {
        if (db == null)
            return null;
        List<String[]> result = new ArrayList<String[]>();
        // Null bind arguments are replaced in place with empty strings before rawQuery sees the
        // array; with no varargs given the array is empty and nothing changes.
        filterWhereArgs(bindArgs);
        try
        {
            Cursor mCursor = db.rawQuery(sql, bindArgs);
            if (mCursor != null)
            {
                while (mCursor.moveToNext())
                {
                    // The array is sized from the requested count before the cap below, so when
                    // the cursor has fewer columns the slots past its column count stay null.
                    String[] where = new String[scalarCount];
                    int dbCC = mCursor.getColumnCount();
                    // Lowering scalarCount to the cursor's column count keeps getString from
                    // reading a column index that does not exist.
                    if (scalarCount > dbCC)
                        scalarCount = dbCC;
                    for (int i = 0; scalarCount > i; i++)
                        where[i] = mCursor.getString(i);
                    result.add(where);
                }
                mCursor.close();
            }
            return result;
        }
        catch (SQLException e)
        {
            Helper.PrintLog("exeScalars SQLException List<String[]> : " + e.getMessage());
            return result;
        }
    }
    
    /**
     * Mutates the caller's array directly, which is the same array exeScalars passes on to
     * rawQuery.
     */
    private void filterWhereArgs(final String... bindArgs)
    {
        if (bindArgs != null && bindArgs.length > 0)
        {
            for (int i = 0, j = bindArgs.length; i < j; i++)
            {
                if (bindArgs[i] == null)
                    bindArgs[i] = "";
            }
            return;
        }
        return;
    }
    
    /**
     * Splits on "-" into at most six parts, so any further dashes stay in the sixth part. A null
     * input returns an array of six nulls.
     */
    private String[] timeFormat(String timeString)
    {
        String[] result = new String[6];
        String pattern = "-";
        String[] strings;
        try
        {
            strings = timeString.split(pattern, 6);
        }
        catch (NullPointerException e)
        {
            return result;
        }
        catch (PatternSyntaxException pe)
        {
            return result;
        }
        return strings;
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(InterceptLogActivity.this);
        // Refreshes on every resume after the first, for example when returning from another
        // screen, using the same delayed message as initViews.
        if (!isCreate)
            mHandler.sendEmptyMessageDelayed(10000, 200);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(InterceptLogActivity.this);
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Runs once: on first focus the title bar is set to full width and 110 high, with the
        // status bar height as its top margin, then isCreate is cleared so later resumes refresh
        // the list.
        if (isCreate)
        {
            title_bar_rl = (RelativeLayout)findViewById(R.id.titlebar);
            ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Helper.getdpbypx(110, InterceptLogActivity.this));
            ll_params.topMargin = Helper.getStatusBarHeight(InterceptLogActivity.this);
            title_bar_rl.setLayoutParams(ll_params);
            isCreate = false;
        }
    }
    
    @Override
    public void onClick(View v)
    {
        
        switch (v.getId())
        {
            // Only the back-button area is matched; the help area also uses this listener but has
            // no case here, so its clicks do nothing.
            case R.id.top_back_btn_rl:
                InterceptLogActivity.this.finish();
                break;
        }
    }
    
    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Message 10000 is the single refresh trigger, posted from initViews and onResume.
            case 10000:
                updateLogListView();
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which has no effect for
        // this plain Handler.
        return false;
    }
}
