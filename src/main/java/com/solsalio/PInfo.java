/*
 * Mutable holder for an app's name, package name and uid. The fields start as empty strings and 0,
 * so unset getters return those, not null.
 */
package com.solsalio;

/**
 * 应用信息：应用名、包名、uid
 */
public class PInfo {
	private String appname = "";
	private String pname = "";
	private int uid = 0;

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
