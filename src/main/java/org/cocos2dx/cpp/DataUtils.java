/*
 * Holds the current role and the current purchase as two maps behind one lazily created instance.
 * initUser and initProduct each replace their whole map, and each getter returns that same map
 * object, so a caller gets null before the matching init has run.
 */
package org.cocos2dx.cpp;

import java.util.HashMap;

public class DataUtils {
	private static DataUtils instance = null;
	private HashMap<String, Object> userInfo = null;
	
	private HashMap<String, String> productInfo = null;
	
	public static DataUtils getInstance() {
		if ( null == instance ) instance = new DataUtils();
		return instance;
	}
	
	/**
	 * 初始化用户信息
	 * @param roleId 角色id
	 * @param roleCTime 角色创建时间
	 * @param type 类型
	 */
	public void initUser(String roleId,  String roleCTime, String type) {
		// Each call builds a new map, so no key from an earlier role remains. roleName repeats
		// roleId, and level, server id and server name start at fixed defaults.
		userInfo = new HashMap<String, Object>();
		userInfo.put("roleId", roleId);
		userInfo.put("roleName", roleId);
		userInfo.put("roleLevel", 0);
		userInfo.put("roleCTimeroleCTime",  roleCTime);
		userInfo.put("serverId", "0");
		userInfo.put("serverName", "无");
		userInfo.put("type",  type);
	}
	
	/**
	 * 初始化套餐信息
	 * @param orderNo 订单号id
	 * @param money 套餐金额
	 * @param productId 套餐id
	 * @param productName 套餐名称
	 * @param productDesc 套餐描述
	 * @param extendInfo 扩展信息
	 */
	public void initProduct(String orderNo, String money, String productId, String productName, String productDesc, String extendInfo) {
		productInfo = new HashMap<String, String>();
		productInfo.put("orderNo", orderNo);
		productInfo.put("money", money);
		productInfo.put("productId", productId);
		productInfo.put("productName", productName);
		productInfo.put("productDesc", productDesc);
		// The count is fixed at one per order, whatever the money value is.
		productInfo.put("count", "1");
		productInfo.put("productUnit", "个");
		productInfo.put("extendInfo", extendInfo);
	}
	
	public HashMap<String, Object> getUserInfo() {
		return userInfo;
	}
	
	public HashMap<String, String> getProductInfo() {
		return productInfo;
	}
}
