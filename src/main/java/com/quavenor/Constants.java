/*
 * Shared constants: string keys and values, broadcast action names, server and page addresses, and
 * integer codes for network types, events, whitelist kinds and sort orders.
 */
package com.quavenor;

public class Constants {
	public static final String TOTALRATE="TOTALRATE";
	public static final String USEDRATE="USEDRATE";
	public final static String ISFIRSTOPENRATE="ISFIRSTOPENRATE";
	/**
	 * WIFI and MOBILENET are the distinct codes 1 and 2; 0 is not used for either.
	 */
	public static final int WIFI = 1;
	public static final int MOBILENET = 2;
	public static final String RATESUPERSET="ISOPENSUPERSET";
	public static final String VPNSERVICE_STATE = "STATE";
	public static final String DBINITFINISHED = "databaseinit";
	public static final String ISFIRSTINSTALL = "isfirstinstall1111";
	public static final String NEEDSTART = "ISNEEDSTART";
	/**
	 * Each start and stop action differs from its partner only in the last word, so sender and
	 * receiver must use the identical full string for a broadcast to match.
	 */
	public static final String VPN_START = "com.blmonitor.vpnstart";
	public static final String VPN_STOP = "com.blmonitor.vpnstop";
	public static final String ENSURECLOSE = "ensureclose";
	public static final String FLOATVIEW_STATE="FLOAT_STATE";
	public static final String EXITTING = "exit";
	public static final String ON = "on";
	public static final String OFF = "off";
	public static final String ISROOT="root_2.5";
	public static final String SORT_TYPE="sortType";
	/**
	 * AdsApplication.onNewVersion uses this as the config key holding the version the last seeding
	 * ran for.
	 */
	public static final String VERSION = "ads_version";
	/**
	 * TOKEN and Key_Token have the same value "token", so either one names the same entry.
	 */
	public static final String TOKEN="token";
	public static final String TRAFFIC_MANAGER = "traffic_manager";
	public static final String FILTER_START = "com.blmonitor.filterstart";
	public static final String FILTER_STOP = "com.blmonitor.filterstop";
	public static final String HELP_PATH_VALUE = "http://m.vendor.example/help/faq.html";
	public static final String INFORMATION_PATH_VALUE = "http://m.vendor.example/active/activityCenter.html";
	public static final String VPN_HELP_PATH_VALUE = "http://m.vendor.example/help/detailsVPN2.html";
	public static final String VPN_HELP_PATH = "vpnpath";
	public static final String NEED_SHOW_WARING_DIALOG = "need_show_waring_dialog";
	public static final String NEED_SHOW_AIQIYI_DIALOG = "need_show_aiqiyi_dialog";
	public static final String NEW_FLAG_NEED_SHOW = "new_flag_need_show";
	public static final String ORDER_NEW_FLAG_NEED_SHOW = "order_new_flag_need_show";
	public static final String BUY_NEW_FLAG_NEED_SHOW = "buy_new_flag_need_show";
	public static final String Key_Token = "token";
	/**
	 * Base address for the API; the endpoint fragments that follow are relative to it, and the two
	 * ending in "phone=" expect a phone number appended as the query value.
	 */
	public static final String Server_url = "https://flow.vendor.example/v1/";
	public static final String WHERE_PHONE = "wherephone?phone=";
	public static final String PACKAGE_SERACH = "package_available?phone=";
	
	public static final int EVENT_SETTING = 0;
	public static final int EVENT_UPDATE = 1;
	public static final int EVENT_FEEDBACK = 2;
	public static final int EVENT_HELPER = 3;
	public static final int EVENT_ABOUTUS = 4;
	
	public static final String active_server = "http://phone-cdn.vendor.example/adscdn/activity.ashx";
	public static final String image_path = "/image/";
	public static final String active_bg_name = "active_bg";
	public static final String active_bg_url = "active_bg_url";
	public static final String has_active = "has_active";
	public static final String active_bg_download_finished = "active_bg_download_finished";
	public static final String active_jmp_url = "active_jmp_url";
	public static final String active_update_time = "active_update_time";
	public static final String clearCache = "clear_cache";
	public static final String simLocationIsShanghai = "simLocationIsShanghai";
	public static final String ORDER = "orders";
	public static final String TOKEN_AUTH = "token/auth";
	
	/**
	 * Whitelist kinds are 1 for protect and 0 for sleep; a stored value of 0 therefore means the
	 * sleep list.
	 */
	public static final int PROTECT_WHITELIST = 1;
	public static final int SLEEP_WHITELIST = 0;
	
	/**
	 * The sort codes are not in calendar order: SORT_BY_MOUTH is 0, SORT_BY_WEEK 1 and SORT_BY_DAY
	 * 2, so code that compares or steps through them must use these values rather than assume day
	 * < week < month.
	 */
	public static final int SORT_BY_WEEK = 1;
	public static final int SORT_BY_MOUTH = 0;
	public static final int SORT_BY_DAY = 2;
	public static final int First_Publish = 0;

	/**
	 * Base64-encoded key material held as a plain string constant.
	 */
	public static final String passString ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDCPem8nKmhzOtgzcDErgQ+gMIFvxVh6tqSQJhyXNh0f/BTDhX/hNoUJAZwyiBOaJC9ej/zzt4+Vx9GYMfusYry5UnuSORyyiv6BkRt4X76xtUMsYg1GafI/nGh42kSwL+EqVZorarLWG1+g6LDV1zBNZxNf5FJ3FrTQqUNqXGSdQIDAQAB";
}
