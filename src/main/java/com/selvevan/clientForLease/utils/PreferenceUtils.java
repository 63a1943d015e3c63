package com.selvevan.clientForLease.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Sharedpreference工具类
 *
 * 
 */
public class PreferenceUtils {

	/**
	 * Shared static list: readList clears and refills this same object, so a list returned earlier
	 * changes on the next read.
	 */
	private static List<String> list = new ArrayList<String>();

	/* 存数据 */
	public static void write(Context context, String fileName, String key, int values) {
		// commit() writes synchronously on the calling thread; every write and remove here blocks
		// until the file is saved.
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, values);
		editor.commit();
	}

	public static void write(Context context, String fileName, String key, boolean values) {
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, values);
		editor.commit();
	}

	public static void write(Context context, String fileName, String key, String values) {
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putString(key, values);
		editor.commit();
	}

	public static void writeList(Context context, String fileName,
			String key, List<String> values) {
		// The caller's list is copied into the shared static list, so the next readList does not
		// clear the caller's own list.
		list = new ArrayList<String>(values);
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		// Entries go under key + "_size" and key + "_0".."_n", so lists under other keys in the
		// same file stay apart.
		editor.putInt(key + "_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			// Entries past the new size from a longer earlier list stay in the file; readList
			// stops at the saved size so they are not returned.
			editor.remove(key + "_" + i);
			editor.putString(key + "_" + i, list.get(i));
		}
		editor.commit();
	}

	public static List<String> readList(Context context, String fileName, String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		list.clear();
		// With no saved size this reads 0 and returns an empty list; a missing entry is added as
		// null.
		int size = sharedPreferences.getInt(key + "_size", 0);
		for (int i = 0; i < size; i++) {
			String bookName = sharedPreferences.getString(key + "_" + i, null);
			list.add(bookName);
		}
		return list;
	}

	/* 读数据 */
	public static int readInt(Context context, String fileName, String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		// A missing key reads as 0, which cannot be told apart from a stored 0; use the overload
		// with a default for that.
		return sharedPreferences.getInt(key, 0);
	}
	
	public static int readInt(Context context, String fileName, String key, int defau) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, defau);
	}


	public static boolean readBoolean(Context context, String fileName, String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		sharedPreferences.getAll();
		return sharedPreferences.getBoolean(key, false);
	}
	
	public static boolean readBoolean(Context context, String fileName, String key, boolean orgin) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, orgin);
	}


	public static String readString(Context context, String fileName, String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		// A missing key reads as "", so every getter below returns "" rather than null when
		// nothing was saved.
		return sharedPreferences.getString(key, "");
	}

	/* 读String类型时设置默认值 */
	public static String readString(Context context, String fileName, String key, String defaultValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, defaultValue);
	}


	/* 清除指定数据 */
	public static void remove(Context context, String fileName, String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(key);
		editor.commit();
	}

	/* 清除所有数据 */
	public static void clean(Context context,String fileName) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}



	/**
	 * 获取手机号码
	 * @return
	 */
	public static String getMobile(Context context){
		// All user getters below read from the "hf_sql" file; keys are case-sensitive and must
		// match those used when writing.
		String data=readString(context,"hf_sql", "mobile");
		return data;
	}


	/**
	 * 获取用户id
	 * @param context
	 * @return
	 */
	public static String getUserID(Context context){
		String data=readString(context,"hf_sql", "userId");
		return data;
	}

	/**
	 * get TokenId
	 * @param context
	 * @return
	 */
	public static String getTokenId(Context context){
		String data=readString(context,"hf_sql", "tokenID");
		return data;
	}



	/**
	 * 获取用户 是否有同意协议
	 * @return
	 */
	public static String getIsAgree(Context context){
		String data=readString(context,"hf_sql", "IS_AGREE");
		return data;
	}

	/**
	 * 获取用户认证状态
	 * @return
	 */
	public static String getIsVerifyStatus(Context context){
		String data=readString(context,"hf_sql", "isVerifyStatus");
		return data;
	}

	/**
	 * 获取用户信息
	 *
	 * @param context :上下文
	 * @return 用户信息，如果没有，则返回空
	 */
	public static String getUserInfo(Context context) {
		String result = readString(context, "hf_sql", "user_info");

		return result;
	}

	/**
	 * 获取用户头像
	 * @param context
	 * @return
	 */
	public static String getUserHead(Context context){
		String data=readString(context,"hf_sql", "user_head_img");
		return data;
	}

	/**
	 * 获取用户邮箱
	 * @param context
	 * @return
	 */
	public static String getUserEmail(Context context){
		String data=readString(context,"hf_sql", "user_emails");
		return data;
	}

	/**
	 * 获取用户名称
	 * @param context
	 * @return
	 */
	public static String getUserName(Context context){
		String data=readString(context,"hf_sql", "user_name");
		return data;
	}

	/**
	 * 获取用户昵称
	 * @param context
	 * @return
	 */
	public static String getUserNickName(Context context){
		String data=readString(context,"hf_sql", "user_nick_name");
		return data;
	}
	/**
	 * 获取用户真实姓名
	 * @param context
	 * @return
	 */
	public static String getUserRealName(Context context){
		String data=readString(context,"hf_sql", "user_real_name");
		return data;
	}
	/**
	 * 获取用户会员ID
	 * @param context
	 * @return
	 */
	public static String getMemberId(Context context){
		String data=readString(context,"hf_sql", "memberId");
		return data;
	}

	/**
	 * 用户积分
	 * @param context
	 * @return
	 */
	public static String getUserIntegral(Context context){
		String data=readString(context,"hf_sql", "UserIntegral");
		return data;
	}


	/**
	 * 获取用户身份证号
	 * @param context
	 * @return
	 */
	public static String getUserIdCard(Context context){
		String data=readString(context,"hf_sql", "user_id_number");
		return data;
	}

	/**
	 * 支付折扣
	 * @param context
	 * @return
	 */
	public static String getPayDiscount(Context context){
		String data=readString(context,"hf_sql", "PAY_DISCOUNT");
		return data;
	}


	/**
	 * 获取safeType
	 * @param context
	 * @return
	 */
	public static String getSafeType(Context context){
		String data=readString(context,"hf_sql", "safeType");
		return data;
	}

	/**
	 * 房间ID
	 * @param context
	 * @return
	 */
	public static String getHouseId(Context context){
		String data=readString(context,"hf_sql", "houseId");
		return data;
	}

	/**
	 * 获取referId
	 * @param context
	 * @return
	 */
	public static String getReferId(Context context){
		String data=readString(context,"hf_sql", "referId");
		return data;
	}
	/**
	 * 用户人脸数据
	 * @param context
	 * @return
	 */
	public static String getUserFaceData(Context context){
		String data=readString(context,"hf_sql", "userFaceData");
		return data;
	}
	/**
	 * 房间人脸数据
	 * @param context
	 * @return
	 */
	public static String getRoomFaceData(Context context){
		String data=readString(context,"hf_sql", "ROOMFaceData");
		return data;
	}
}
