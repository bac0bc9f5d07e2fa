/*
 * Wraps one SQLite database file behind a lazily built, process-wide helper that creates three
 * tables: one keyed by package name with Wi-Fi and mobile columns, one of traffic control
 * settings, and one flag table. Every public data method is synchronized on the shared instance
 * and opens the database on demand through SQLiteOpenHelper. These methods log SQLite errors and
 * hide them behind a default result such as false, 0, an empty string or null. Query helpers
 * return cell values as strings, so callers parse numbers themselves, and destoryInstance closes
 * the connection so the next getInstance builds a fresh helper.
 */
package com.quavenor;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 管理数据库建立、升级、查询、删除等通用的封装
 * 
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String TAG = "DatabaseHelper";
	/**
	 * The constructor passes this same value as the new version, so the newVersion check in
	 * onUpgrade always holds, and raising it makes SQLiteOpenHelper call onUpgrade for files
	 * stored under a lower version.
	 */
	private static final int DB_VERSION = 4;
	/**
	 * Shared helper set by getInstance and cleared by destoryInstance; both are static
	 * synchronized, so they guard it with the same class lock.
	 */
	private static DatabaseHelper mInstance;

    private static final String DB_NAME = "Netflow.db";
    
    /**
     * App信息表
     */
    private static final String SQL_CREATE_APPINFOS = 
            "CREATE TABLE APPINFOS ("+
            "_id  INTEGER PRIMARY KEY NOT NULL,"+  
            "WIFI INTEGER NOT NULL DEFAULT 1,"+  
            "MOBILE INTEGER NOT NULL DEFAULT 1,"+  
            "WUPLINK  TEXT NOT NULL DEFAULT 0,"+   
            "WDOWNLINK  TEXT NOT NULL DEFAULT 0,"+   
            "MUPLINK TEXT NOT NULL DEFAULT 0,"+      
            "MDOWNLINK  TEXT NOT NULL DEFAULT 0,"+                  
            "WMONTH  TEXT NOT NULL DEFAULT 0,"+                 
            "WWEEK   TEXT NOT NULL DEFAULT 0,"+
            "WDAY  TEXT NOT NULL DEFAULT 0," +
            "MMONTH  TEXT NOT NULL DEFAULT 0," +
            "MWEEK  TEXT NOT NULL DEFAULT 0," +
            "MDAY  TEXT NOT NULL DEFAULT 0," +
            "APPNAME  TEXT,"+
            "APPPACAGENAME  TEXT NOT NULL,"+
            
            "T_ENABLE  INTEGER NOT NULL DEFAULT 0,"+
            "EXPAND  INTEGER,"+
            "EXPAND1  INTEGER,"+
            "EXPAND2  INTEGER,"+
            "EXPAND3  TEXT,"+
            "EXPAND4  TEXT,"+
            "EXPAND5  TEXT,"+
            "EXPAND6  TEXT,"+
            "EXPAND7  TEXT,"+
            "EXPAND8  REAL,"+
            "EXPAND9  REAL,"+
            "EXPAND10  BLOB,"+
            "EXPAND11  BLOB"+
            
            ")";

    /**
     *  流量管控表
     */
    private static final String SQL_CREATE_NETCTRL = 
            "CREATE TABLE NETCTRL (" +
            "_id  INTEGER PRIMARY KEY NOT NULL,"+  
            "THRESHOLD_FLAG  INTEGER NOT NULL," +     //门限值查询标志
            "THRESHOLD_VALUE INTEGER NOT NULL," +     //门限值  设置值 
            "LAST_TIME TEXT NOT NULL," +              //月流量最后一天
            "MOBILE_TOTAL TEXT NOT NULL," +           //移动网络总流量
            "MAX_TRAFFIC TEXT NOT NULL," +            //移动网络最大流量 
            "CUR_USE TEXT NOT NULL," +                //移动网络已使用流入量
            "TIME_FLAG INTEGER NOT NULL DEFAULT 0," + //是否是晚上的节假日时间标志
            "START_TIME TEXT NOT NULL DEFAULT '23:00'," +       //免费时段的起始时间，默认
            "END_TIME TEXT NOT NULL DEFAULT '7:30'," +          //免费时段的结束时间，默认
            "FLOW_SWITCH INTEGER NOT NULL DEFAULT 1," +         //流量管理状态默认打开
            "ACCOUNT_DAY INTEGER NOT NULL DEFAULT 1," +         //账户日，默认1号
            "PACKAGE_FLAG INTEGER NOT NULL DEFAULT 1," +        //是否在套餐内，默认是之内
            "THRESHOLD_VALUE_USED TEXT NOT NULL DEFAULT '0'," + //用户曾经设定的流量
            
            "EXPAND  INTEGER,"+      //EXPAND整数型
            "EXPAND1  INTEGER,"+     //EXPAND1整数型
            "EXPAND2  INTEGER,"+     //EXPAND2整数型
            "EXPAND3  TEXT,"+        //EXPAND3文本型
            "EXPAND4  TEXT,"+        //EXPAND4文本型
            
            "WIFI_FLAG INTEGER NOT NULL DEFAULT 1,"+//wifi流量保护开启状态默认打开
            "MOBILE_FLAG INTEGER NOT NULL DEFAULT 1"+//移动网络流量保护开启状态默认打开
            
            ")";

    /**
     * VPN临时关闭标志表
     */
    private static final String SQL_CREATE_PROTECTED = 
            "CREATE TABLE PROTECTED ("+
            "_id  INTEGER PRIMARY KEY NOT NULL,"+  
            "P_ENABLE  INTEGER NOT NULL DEFAULT 0"+
            ")";
	/**
	 * Private, so getInstance is the only way to get a helper; the file is opened or created
	 * later, on the first getReadableDatabase or getWritableDatabase call.
	 */
	private DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * 获取单例
	 */
	@SuppressLint("NewApi")
	public static synchronized DatabaseHelper getInstance(Context context)
	{
        // The context from the first call is the one kept; later calls ignore their argument and
        // return the same helper until destoryInstance clears it.
        if (mInstance == null) { mInstance = new DatabaseHelper(context); }
        return mInstance;
    }
		
	/**
	 * Runs only when the file does not exist yet and builds every table with all current columns,
	 * so a fresh install never passes through onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(SQL_CREATE_APPINFOS);
			db.execSQL(SQL_CREATE_NETCTRL);
			db.execSQL(SQL_CREATE_PROTECTED);
			// Sets the locale the database uses for LOCALIZED collation.
			db.setLocale(Locale.CHINA);
		} catch (android.database.SQLException e) {
			Helper.PrintLog("onCreate SQLException : " + e.getMessage());
			// Rethrowing makes the open fail instead of leaving a file with a version but missing
			// tables.
			throw e;
		}
	}
	/**
	 * Run only from onUpgrade, in array order; SQLite needs the DEFAULT to add a NOT NULL column,
	 * and existing rows get 1.
	 */
	private  final String[] SQL_ADD = new String[]{
			"alter table NETCTRL add WIFI_FLAG INTEGER NOT NULL DEFAULT 1",
			"alter table NETCTRL add MOBILE_FLAG INTEGER NOT NULL DEFAULT 1"
			};
    /**
     * Example: a version 2 file runs both ALTER statements and then creates PROTECTED, while a
     * version 3 file runs only the ALTER statements.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (newVersion == DB_VERSION) {
        	int length = SQL_ADD.length ;
        	try{
	            for(int i = 0; i < length;i++){
	            	db.execSQL(SQL_ADD[i]);
	            }
        		if (oldVersion < 3) {
        			db.execSQL(SQL_CREATE_PROTECTED);
        		}
        	}catch(Exception e){
    			Helper.PrintLog("onUpgrade SQLException : " + e.getMessage());
    			// Rethrown so the upgrade is abandoned and the stored version stays as it was.
    			throw e;
        	}
	    }
	}

	/**
	 * Closes the shared helper and drops the reference, so the next getInstance call builds a new
	 * one.
	 */
	public static synchronized void destoryInstance() {
		if (mInstance != null) {
			mInstance.close();
			mInstance = null;
		}
	}

	/**
	 * Returns the row count, or 0 when the query fails or yields no row; the name is joined into
	 * the SQL text rather than bound, so it must be a plain table name.
	 */
	public synchronized int getCount(String tablename) {
		Cursor cursor = null;
		int result = 0;
		try 
		{
			SQLiteDatabase dbs = getReadableDatabase();
			cursor = dbs.rawQuery("select count(*) from " + tablename, null);
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getInt(0); cursor.close(); cursor = null;
			}
		} 
		catch (SQLiteException e) 
		{
			Helper.PrintLog("getCount SQLException : " + e.getMessage());
		}
			
		return result;
	}

	/**
	 * Looks for a table entry in sqlite_master with the name bound as a parameter, so views or
	 * indexes of that name do not count; a null or empty name returns false without opening the
	 * database.
	 */
	public synchronized boolean tableIsExist(String tableName) {

		boolean result = false;
		if (tableName == null || tableName.isEmpty()) {
			return false;
		}
		
		try 
		{
            SQLiteDatabase db = this.getReadableDatabase();
            
            String sql = "select count(*) from sqlite_master where type='table' and name=?";
            
            Cursor cursor = db.rawQuery(sql, new String[]{tableName});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
                cursor.close(); cursor = null;
            }           
		}
		catch(SQLiteException et)
		{
			Helper.PrintLog("tableIsExist SQLException : " + et.getMessage());
		}
		
		return result;
	
	}	
	
	/**
	 * True only when at least one row changed; a clause that matches nothing or a logged
	 * SQLiteException gives false. Null entries in whereArgs are replaced first, in the caller's
	 * own array.
	 */
	public synchronized boolean update(String table, ContentValues values, String whereClause, String... whereArgs)
	{
		boolean result  = false;
		
		filterWhereArgs(whereArgs);
		
		try
		{
			SQLiteDatabase dbs = getWritableDatabase();
			
			int row = dbs.update(table, values, whereClause, whereArgs); 
		
			if (row > 0) result = true;
		}
		catch (SQLiteException e) 
		{
			Helper.PrintLog("update SQLException : " + e.getMessage());
		}
		
		return result;
	}	
	
	/**
	 * Gives the new row id, -1 when SQLiteDatabase.insert reports failure itself, or 0 when a
	 * SQLiteException reaches this method, so both -1 and 0 can mean nothing was inserted.
	 */
	public synchronized long insert(String table, ContentValues values) 
	{
		long result = 0;
		try 
		{
			SQLiteDatabase dbs = getWritableDatabase();
			result = dbs.insert(table, null, values);
		} 
		catch (SQLiteException e) 
		{
			Helper.PrintLog("insert SQLException : " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * Same result rule as update, but it catches android.database.SQLException, the parent of
	 * SQLiteException, so a wider set of errors is logged and turned into false.
	 */
	public synchronized boolean delete(String table, String whereClause, String...  whereArgs) 
	{
		boolean result = false;
		
		filterWhereArgs(whereArgs);
		
		try 
		{
			SQLiteDatabase dbs = getWritableDatabase();
			int row = dbs.delete(table, whereClause, whereArgs);
			if (row > 0) {
				result = true;
			}
		} 
		catch (android.database.SQLException e) 
		{
			Helper.PrintLog("delete SQLException : " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * 将whereArgs参数中为null的内容替换为空字符串
	 * @param whereArgs
	 */
	private void filterWhereArgs(String... whereArgs)
	{
		// A null array reaches the query as is. Example: {"a", null} becomes {"a", ""}, so the
		// clause compares with an empty string instead of passing a null bind argument, which
		// SQLiteDatabase rejects.
		if (whereArgs != null && whereArgs.length > 0)
		{
			for (int i = 0; i < whereArgs.length; i++)
			{
				if (whereArgs[i] == null) { whereArgs[i] = ""; }
			}
		}
		
		return;
	}
	
	/**
	 * Returns the first column of the first row; no row or a logged error gives "", while a SQL
	 * NULL in that cell gives null.
	 */
	public synchronized String exeScalar(String sql, String... whereArgs)
	{
		String result = "";
		
		filterWhereArgs(whereArgs);
		
		try
		{
			SQLiteDatabase dbs = getWritableDatabase();
			Cursor  cursor = dbs.rawQuery(sql, whereArgs);
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			if (cursor != null) { cursor.close(); cursor = null; }
		}
		catch (SQLException e) 
		{
			Helper.PrintLog("exeScalar SQLException : " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * 执行一条语句，结果以String []载入结果集，只适用于只有一个语句
	 * @param columnCount String []的长度
	 * @return String []
	 */
	public synchronized String [] exeScalarsT(int columnCount, String sql, String... whereArgs)
	{
		// Each row replaces the array, so the result is the last row: three rows with columnCount
		// 2 return the first two columns of row three, and no rows or an error return null.
		String [] result = null;
		
		filterWhereArgs(whereArgs);
		
		try
		{
			SQLiteDatabase dbs = getWritableDatabase();
			Cursor  cursor = dbs.rawQuery(sql, whereArgs);
			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					result = new String [columnCount];
					int dbCC = cursor.getColumnCount();
					
					// Keeps getString within the cursor's columns; the array already has the
					// requested length, so extra slots stay null, and the lowered count carries
					// over to later rows.
					if (columnCount > dbCC) { columnCount = dbCC;  }
					
					for (int index = 0; columnCount > index; ++index)
					{
						result[index] = cursor.getString(index);
					}
					
				}
				
				cursor.close(); cursor = null;
			}
		}
		catch (SQLException e) 
		{
			Helper.PrintLog("exeScalarsT SQLException : " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * 执行一条语句，结果以String []载入结果集，只适用于只有一个语句
	 * @param columnCount String []的长度
	 * @return String []
	 */
	public synchronized String [] exeScalar(int columnCount, String sql, String... whereArgs)
	{
		filterWhereArgs(whereArgs);
		
		// Built before the query, so callers always get an array of columnCount entries, filled
		// from the first row only; a negative count throws here, outside the try.
		String [] result = new String [columnCount] ;
		
		try
		{
			SQLiteDatabase dbs = getWritableDatabase();
			Cursor  cursor = dbs.rawQuery(sql, whereArgs);
			if (cursor != null)
			{
				if (cursor.moveToFirst())
				{
					int dbCC = cursor.getColumnCount();
					
					// Example: columnCount 4 against a two-column query gives {a, b, null, null};
					// no row or an error leaves all four null.
					if (columnCount > dbCC) { columnCount = dbCC;  }
					
					for (int index = 0; columnCount > index; ++index)
					{
						result[index] = cursor.getString(index);
					}
				}
				
				cursor.close(); cursor = null;
			}
		}
		catch (SQLException e) 
		{
			Helper.PrintLog("exeScalar SQLException String[] : " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * 执行一条语句，每一行结果以String []载入结果集
	 * @param columnCount String []的长度
	 * @return List<String []>
	 */
	public synchronized List<String []> exeScalars(int columnCount, String sql, String... whereArgs)
	{
		// One array per row in query order; an empty or failed query gives an empty list, not
		// null.
		List<String []> result = new ArrayList<String []>();
		
		filterWhereArgs(whereArgs);
		
		try
		{
			SQLiteDatabase dbs = getWritableDatabase();
			Cursor  cursor = dbs.rawQuery(sql, whereArgs);
			if (cursor != null)
			{
				while (cursor.moveToNext()){
					
					// Sized before the clamp below: requesting 4 from a two-column query makes row
					// one length 4 with two null slots, while every later row has length 2.
					String [] scl = new String [columnCount];
					
					int dbCC = cursor.getColumnCount();
					if (columnCount > dbCC) { columnCount = dbCC;  } 
					for (int index = 0; columnCount > index; ++index)
					{
						scl[index] = cursor.getString(index);
					}
					
					result.add(scl);
				}
				
				cursor.close(); cursor = null;
			}
		}
		catch (SQLException e) 
		{
			Helper.PrintLog("exeScalars SQLException List<String[]> : " + e.getMessage());
		}
		
		return result;
	}
	
}
