/*
 * Defines string constants that tie user actions and outcomes to numeric codes, grouped by screen
 * or feature under banner comments; the class has no methods or state, and callers refer to the
 * codes by field name. Each value is a string of digits, so it is stored and compared as text.
 * Every field is a compile-time constant, which Java copies into each class that reads it, so
 * changing a code here reaches those classes only once they are recompiled. No two fields share a
 * value, so each code maps back to exactly one name.
 */
package com.quavenor;

/**
 * 友盟-运营数据定义类
 *
 */
public class OpDef {

		//***************----FAQ统计----***************
		public static final String clickFAQ = "2603";//点击FAQ							
		//***************----论坛统计----***************
		public static final String clickFroum = "2602";//点击过论坛		
		//***************----微博统计----***************
		public static final String clickWeibo = "2601";//点击过微博						
		//*************----我的移界面-官网统计----***************
		public static final String clickOfficalWeb = "2600";//点击官网							

	// *************----启动路由助手----*************
	public static final String ClickMainVedio = "2031";// 点击了引导页开启VPN->演示视频
	/**
	 * Codes 2015 to 2035 form one unbroken run across this group, the ones below and the VPN group
	 * at the end, so 2036 is the next unused value in that run.
	 */
	public static final String ClickMainWeb = "2030";// 点击了引导页开启VPN->官网

	/**
	 * Open and close actions sit at adjacent values: 2026 with 2027 and 2028 with 2029, while 2022
	 * to 2025 hold the success and failure results.
	 */
	public static final String ClickCloseRoot = "2029";// 取消开启特权界面
	public static final String clickCloseVpn = "2027";// 在方案页面点击关闭VPN
	public static final String clickOpenRoot = "2028";// 开启特权界面
	public static final String clickOpenVpn = "2026";// 在方案页面点击开启VPN
	public static final String OPENROOTFAILED_STRING = "2025";// 特权开启失败
	public static final String OPENROOTSUCC_STRING = "2024";// 特权开启成功
	public static final String OPENVPNFAILED_STRING = "2023";// 路由开启失败
	public static final String OPENVPNSUCC_STRING = "2022";// 路由开启成功

	// *************----开启网络助推器或者流量管理失败----*************
	public static final String assistSucc = "2020";// 助推器成功开启
	/**
	 * Listed after 2020 although smaller values follow; field order has no effect, since each code
	 * is read by name.
	 */
	public static final String assistTimeout = "2021"; // 开启超时
	public static final String networkIsInvalid = "2019";// 提示网络不可用

	// *************----进入360提权选择界面或者百度提权选择界面----*************
	public static final String clickBtn360Root = "2016";// 特权开启界面选择360提权
	public static final String clickBtnBaiduRoot = "2017";// 特权开启界面选择百度提权
	public static final String clickBtnRootElves = "2018";// 特权开启界面选择ROOTElves提权

	// *************----首页相关----*************
	public static final String clickMainMenu = "2015";// 主界面点击菜单按钮

	// *************----选择菜单项----*************
	public static final String clickActivityMark = "2211";
	/**
	 * Menu codes fill 2200 to 2213 with no gaps, even though the fields are not declared in value
	 * order.
	 */
	public static final String clickActivityShare = "2210";
	public static final String clickMenuAboutUs = "2207";// 有关路由
	public static final String clickMenuCancel = "2202"; // 取消操作
	public static final String clickMenuExit = "2201"; // 退出路由
	public static final String clickMenuFeedback = "2206"; // 用户反馈
	public static final String clickMenuFilterList = "2208";// 确保网络顺畅选项
	public static final String clickMenuMoudelChange = "2212"; // 点击模块切换
	public static final String clickMenuSet = "2213"; // 设置
	public static final String clickMenuShare = "2209";// 与朋友分享
	public static final String clickMenuUpdate = "2200"; // 检查更新
	public static final String clickPhyMenuCloseMenu = "2204"; // 点击隐藏菜单
	public static final String clickPhyMenuShowMenu = "2203"; // 点击显示菜单
	public static final String clickScreenToCloseMenu = "2205"; // 点击屏幕关闭菜单
	public static final String startApp = "1000";// 启动触发
	/**
	 * Codes starting with 1 cover 1000 and 1005 to 1014; 1001 to 1004 are not assigned in this
	 * class.
	 */
	public static final String isRoot = "1005";
	public static final String isUnRoot = "1006";
	
	// *************----后台程序----*************
	public static final String clickTrafficOptByTimer = "5005"; //点击开启
	// *************----更新下载----*************
	public static final String updateAppFailed = "1008";//下载更新失败
	/**
	 * Success takes the lower value of each pair here, as it does for the upload codes 1011 to
	 * 1014 further down.
	 */
	public static final String updateAppSuc = "1007";// 下载更新成功

	// *************----物理键点击----*************
	public static final String clickPhyBack = "1009";
	public static final String clickPhyHome = "1010";

	/***********************---流量操作---**********************/
	public static final String clickOpenMasterSwitch = "2701";//开机自启动点击开启功能总开关
	/**
	 * The 2701 to 2705 block is contiguous and declared in value order.
	 */
	public static final String clickCloseMasterSwitch = "2702";//开机自启动点击关闭功能总开关
	public static final String clickReturnMainActivity = "2703";//点击了返回键,关闭了“开机自行”右下角的Dialog,回到主页面
	public static final String clickOpenApp = "2704";//点击了“开机自行”右下角Dialog上的打开应用按钮,提示开启应用
	public static final String clickInstallApp = "2705";//从“开机自行”右下角的Dialog上点击关闭,看是会否会打开应用宝一键安装路由
	/**********************----重要界面_2----*********************/
	public static final String clickRootMoudel = "3002";//在方案页面点击特权模块
	public static final String clickVpnMoudel = "3001";//在方案页面点击路由模块
	
	/**********************----市场方面----************************/
	public static final String baidumarket = "2801";//百度
	public static final String anzhuomarket = "2802";//安卓
	/**
	 * Store codes run from 2801 to 2814 in declaration order; the leading underscore makes names
	 * whose label starts with a digit valid Java identifiers.
	 */
	public static final String _91market = "2803";//91
	public static final String wandoumarket = "2804";//豌豆荚
	public static final String tengmarket = "2805";//腾讯
	public static final String _360market = "2806";//360
	public static final String xiaomimarket = "2807";//小米
	public static final String huaweimarket = "2808";//华为
	public static final String anzhimarket = "2809";//安智
	public static final String oppomarket = "2810";//oppo
	public static final String lenovomarket = "2811";//联想
	public static final String ppmarket = "2812";//pp
	public static final String taobaomarket = "2813";//淘宝
	public static final String meizumarket = "2814";//魅族

	/****************----一键加速----************************/
	public static final String clickStatrAssist = "2104";//点击了立即开启一键加速
	/**
	 * The acceleration codes start at 2102; 2101 is not assigned in this class.
	 */
	public static final String openFilterSuc = "2102";//开启加速成功
	public static final String openFilterFailed ="2103";//加速的过滤功能启动失败
	
	/****************----手机帮助----************************/
	public static final String clickHelp = "3003";
	
	/****************----弹出广告----************************/
	public static final String dialogDontShow = "20007";//Dialog上的不再提示被按下
	/**
	 * Dialog codes have five digits and lie in 20001 to 20008: the first set uses 20005 to 20008
	 * and the second 20001 to 20004, with the same order of actions in each: close, acknowledge,
	 * don't show again, shown.
	 */
	public static final String dialogIKnow = "20006";//Dialog上的我知道了被按下
	public static final String dialogShow = "20008";//Dialog出现还未被点击
	public static final String dialogClose = "20005";//Dialog出现后，点击关闭
	
	public static final String dialogAiqiyiDontShow = "20003";//爱奇艺下载的Dialog上（不再提示）
	public static final String dialogAiqiyiIKnow = "20002";//爱奇艺下载的Dialog上（我知道啦）
	public static final String dialogAiqiyiShow = "20004";//爱奇艺下载的Dialog出现
	public static final String dialogAiqiyiClose = "20001";//爱奇艺下载的Dialog上点击关闭

	/****************----用户运营----************************/
	public static final String clickContact = "8002";
	/**
	 * 8001 to 8008 are all in use, with two separate failure codes, 8006 and 8008, next to the
	 * single success code 8005.
	 */
	public static final String clickPay = "8004";
	public static final String alipayFailed = "8008";
	public static final String enterHistory = "8007";
	public static final String enterPay = "8003";
	public static final String enterRecharge = "8001";
	public static final String payFailed = "8006";
	public static final String paySucc = "8005";
	
	/****************----智能拦截----************************/
	public static final String enterIntercept = "9001";
	public static final String enterInformationCenter = "9002";
	/**
	 * Differs from the field above only by the trailing 1, but the values are distinct, so each is
	 * reported separately.
	 */
	public static final String enterInformationCenter1 = "9003";
	
	/****************----睡眠闪退----************************/
	public static final String setSleepTime = "6003";
	public static final String closeSleepModel = "6002";
	/**
	 * Sleep-mode codes span 6001 to 6006: open and close at 6001 and 6002, then the time setting
	 * and the whitelist actions.
	 */
	public static final String openSleepModel = "6001";
	public static final String addWhiteList = "6005";
	public static final String clickEnterWhiteList = "6004";
	public static final String deleteWhiteList = "6006";
	/****************----手动更新界面----************************/
	public static final String manualUpdatePageClickLaterBtn = "2501";
	public static final String manualUpdatePageClickUpdateImm = "2500";
	/****************----自动更新界面----************************/
	public static final String autoUpdatePageCheckIgnore = "2400";//勾选忽略该版本
	/**
	 * The automatic update screen uses 2400 to 2403, the manual one 2500 and 2501, and the exit
	 * screen 2302 and 2303.
	 */
	public static final String autoUpdatePageUnCheckIgnore = "2401";//取消勾选忽略该版本
	public static final String autoUpdatePageClickUpdateImm = "2402";//立即更新
	public static final String autoUpdatePageClickLaterBtn = "2403";//稍后更新
	/****************----退出内存优化助手推荐界面----************************/
	public static final String exitPageClickCancel = "2302";
	public static final String exitPageClickEnsure = "2303";
	
	/****************---信息收集实验---*****************/
	public static final String uploadAppInfo_succ = "1011";
	public static final String uploadAppInfo_failed = "1012";
	public static final String uploadLog_succ = "1013";
	public static final String uploadLog_failed = "1014";
	
	/****************---模块设置通知---*****************/
	public static final String setHideNotification = "2902";
	public static final String setShowNotification = "2901";
	
	public static final String setShowFloat = "2903";
	/**
	 * Toggles pair at adjacent values in 2901 to 2906, but which side comes first varies: show is
	 * 2901 and 2903, while auto start is the higher value, 2906, with 2905 for off.
	 */
	public static final String setHideFloat = "2904";
	
	public static final String setAutoStart = "2906";
	public static final String setNotAutoStart = "2905";
	
	/****************---流量设置---*****************/
	public static final String clickTrafficSet = "4002";
	public static final String clickTrafficOptimize = "4003"; //点击流量优化按钮
	public static final String enterTrafficManagerMain = "4001";//进入流量监控主界面
	/**
	 * Monitoring is switched on and off with 4004 and 4005, after the screen and button codes 4001
	 * to 4003.
	 */
	public static final String openTrafficManager = "4004";// 开启流量监控
	public static final String closeTrafficManager = "4005";// 关闭流量监控
	
	/****************---智能关闭运营---**************/
	public static final String clickSmsCheck = "5003";
	public static final String closeTrafficCtrl = "5002";
	/**
	 * This group uses 5001 to 5013 except 5005, which is declared under the background banner
	 * above.
	 */
	public static final String openTrafficCtrl = "5001";
	public static final String setAccountDay = "5007";
	public static final String openWaringByDay = "5004";
	public static final String setHasUsedTraffic = "5008";
	public static final String setMouthWaringValue = "5009";
	public static final String closeWaringByDay = "5010";
	public static final String setMouthTraffic = "5006";
	public static final String SmsCheckSucc = "5011";
	public static final String SmsCheckFaied = "5012";
	public static final String SmsCheckNoSim = "5013";
	
	/****************----流量屏蔽----************************/
	public static final String closeMobileTraffic = "7005";
	/**
	 * 7001 to 7003 pick the month, week or day sort; 7004 to 7007 toggle mobile and then Wi-Fi,
	 * each with open before close.
	 */
	public static final String openWifiTraffic = "7006";
	public static final String closeWifiTraffic = "7007";
	public static final String clickSortByMouth = "7001";
	public static final String clickSortByWeek = "7002";
	public static final String clickSortByDay = "7003";
	public static final String openMobileTraffic = "7004";
	
	/****************---VPN流程---*****************/
	public static final String VpnInterfaceCreateFalied = "2033";
	/**
	 * Declared out of value order, as 2033, 2035, 2034 and 2032, which still fills 2032 to 2035
	 * without overlap.
	 */
	public static final String VpnDialogCancle = "2035";
	public static final String VpnException = "2034";
	public static final String VpnOpenError = "2032";
}
