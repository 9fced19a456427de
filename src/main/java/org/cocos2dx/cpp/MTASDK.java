/*
 * Sends gameplay, connection and payment events to a statistics service. getInstance must run
 * first: it loads the library classes into shared static fields and starts the service, and every
 * event method reads those same fields, so an event sent earlier is skipped. Each event method
 * builds a Properties with a single key/value pair, often with an id folded into the key or the
 * value. It sends that pair under a fixed event name, using AppActivity.s_self as the Context.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

/**
 * All statistics calls go through reflection on the com.tencent.stat classes, so this class
 * compiles without them. Each event method tracks one custom KV event and then commits right away;
 * without the StatService class it does nothing.
 */
public class MTASDK
{
	static private MTASDK s_self = null;
	/**
	 * Class handles filled once by getInstance. Each one stays null if its own lookup fails or an
	 * earlier lookup in the same try block fails, and the event methods test only StatService.
	 */
	static private Class<?> StatConfig=null;
	static private Class<Enum> StatReportStrategy=null;
	static private Class<?> StatService=null;
	static private Class<?> StatConstants=null;
	
	/**
	 * Only the first call does work: it loads the four classes, builds the instance and runs init.
	 * Later calls return the same object and ignore their argument. Lookup and init failures are
	 * printed, not thrown, so the result is never null even when statistics cannot start.
	 */
	static public MTASDK getInstance(Application context)
	{
		if (null == s_self) {
			try {
				StatConfig = Class.forName("com.tencent.stat.StatConfig");
				StatReportStrategy = (Class<Enum>) Class.forName("com.tencent.stat.StatReportStrategy");
				StatService = Class.forName("com.tencent.stat.StatService");
				StatConstants = Class.forName("com.tencent.stat.common.StatConstants");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			// s_self is set before init runs, so after a failing init the cached instance stays in
			// place and init is not tried again on later calls.
			s_self = new MTASDK();
			try {
				s_self.init(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s_self;
	}
	
	/**
	 * Runs its steps in a fixed order: debug off, report strategy, start the service, log the key,
	 * then register lifecycle callbacks. The first reflective failure stops the rest, and true is
	 * returned only when all of them succeed.
	 */
	private boolean init(Application context) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, NoSuchFieldException {
		
		StatConfig.getMethod("setDebugEnable",boolean.class ).invoke(null,false);
		// Enum.valueOf finds the INSTANT constant by name at run time. If that constant is absent,
		// it throws IllegalArgumentException, which getInstance catches.
		StatConfig.getMethod("setStatSendStrategy",StatReportStrategy ).invoke(null, Enum.valueOf(StatReportStrategy, "INSTANT"));
		// The service starts with AppActivity.s_self as its Context, not the Application passed
		// in. The version argument is the library's own VERSION static field, read by reflection.
		StatService.getMethod("startStatService", Context.class,String.class,String.class).invoke(null,AppActivity.s_self,"YOUR_MTA_APP_KEY",StatConstants.getDeclaredField("VERSION").get(null));
		// 使用getAppKey获取AppKey
		Log.d("MTA", "MTA初始化成功"+StatConfig.getMethod("getAppKey", Context.class).invoke(null, context));
		
		// Lifecycle callbacks are registered on the Application that was given to getInstance.
		StatService.getMethod("registerActivityLifecycleCallbacks",Application.class).invoke(null, context);
		
		return true;
	}
	
	//玩家登陆
	public static void onLogin(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		// Returns at once when StatService is null, which also covers any call made before
		// getInstance. Otherwise the two reflective calls run in order, and any failure reaches
		// the caller as a checked exception; errors thrown inside the library arrive wrapped in
		// InvocationTargetException.
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// The pair is constant, so every login sends login=success.
		prop.setProperty("login", "success");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"Login",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	//教学步骤
	public static void onTeach(int teach_type,int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// The step number becomes part of the key: onTeach(3, ...) sends teach_3=compiled, so each
		// step has its own property name.
		prop.setProperty("teach_" + teach_type, "compiled");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"Teach",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	//掉线
	public static void onDisconnect(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		prop.setProperty("disconnect","onDisconnect");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"Disconnect",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	/**
	 * Has no body, so nothing is tracked for it even when StatService is loaded.
	 */
	public static void onRescource()
	{
	}
	
	public static void onLevelEnter(int level_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// onLevelEnter(12) sends level_12=enter under the LevelEnter event. The two level methods
		// below use the same key shape with a different value.
		prop.setProperty("level_" + level_id, "enter");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"LevelEnter",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	public static void onLevelCompiled(int level_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		prop.setProperty("level_" + level_id, "compiled");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"LevelCompiled",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	public static void onLevelFalied(int level_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		prop.setProperty("level_" + level_id, "falied");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"LevelFalide",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	public static void onLevelAddTime(int level_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// Here the id is the value and not part of the key: onLevelAddTime(12) sends level_id=12,
		// so every level uses the same key.
		prop.setProperty("level_id", "" + level_id);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"LevelAddTime",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);			
	}
	
	//请求任务点击领取
	public static void onHomeDaliyTask(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		prop.setProperty("HomeTask", "compilied");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"HomeDaliyTask",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
	
	//充值任务点击领取
	public static void onHomePayTask(int task_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// onHomePayTask(5) sends task_id=5.
		prop.setProperty("task_id", "" + task_id); 
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"HomePayTask",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
	
	//体力结算
	public static void onHomeSpritePower(int account_id,int sprite_power) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// Both numbers are sent: onHomeSpritePower(7, 40) sends power_7=40, so the key changes
		// with each account.
		prop.setProperty("power_" + account_id, "" + sprite_power);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"HomeSpritePower",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
	
	//星级结算
	public static void onHomeStarCount(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// The parameter is sent as the star_count value: onHomeStarCount(15) sends star_count=15.
		prop.setProperty("star_count", "" + account_id);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"HomeStarCount",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
		
	//解锁地图数
	public static void onHomeUnlockGround(int account_id,int unlock_ground) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		// onHomeUnlockGround(7, 3) sends unlock_7=3.
		prop.setProperty("unlock_" + account_id, "" + unlock_ground);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"HomeUnlockGround",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);			
	}
	
	//每日交易
	public static void onHomeDaliyTrade(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop = new Properties();
		prop.setProperty("HomeDaliyTrade", "compiled");
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"HomeDaliyTrade",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
		
	//连接gate出错
	public static void onConnectGateFalied(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop  = new Properties();
		// The three connection-failure methods share the key id. They differ only in the event
		// name: ConnectGateFalied, ConnectLogicFalied or ConnectBalanceFalied.
		prop.setProperty("id", "" + account_id);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"ConnectGateFalied",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
		
	//连接logic出错
	public static void onConnectLogicFalied(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop  = new Properties();
		prop.setProperty("id", "" + account_id);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"ConnectLogicFalied",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);		
	}
	
	//连接balance出错
	public static void onConnectBalanceFalied(int account_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop  = new Properties();
		prop.setProperty("id", "" + account_id);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"ConnectBalanceFalied",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
	
	//充值信息
	public static void onChargeInfo(String goods_id) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException
	{
		if (null == StatService) return;
		// 定义自定义属性
		Properties prop  = new Properties();
		// String concatenation turns a null goods_id into the text "null", so setProperty, which
		// rejects null values, always gets a string.
		prop.setProperty("goods_id", "" + goods_id);
		// 添加自定义事件KV
		StatService.getMethod("trackCustomKVEvent", Context.class,String.class,Properties.class ).invoke(null,AppActivity.s_self,"ChargeInfo",prop);
		StatService.getMethod("commitEvents", Context.class,int.class).invoke(null,AppActivity.s_self, -1);
	}
}
