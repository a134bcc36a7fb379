/*
 * Holds one user's nickname, avatar URL, country, language, email and phone as Strings. Each
 * starts null and is reached only through its getter and setter; no value is checked or formatted.
 */
package com.alibaba.android.aliexpress.model;

public final class UserProfile {

	private String nickName;
	private String avatarUrl;
	private String country;
	private String language;
	private String email;
	private String phone;
	
	public final String getNickName() {
		return nickName;
	}
	public final void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public final String getAvatarUrl() {
		return avatarUrl;
	}
	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public final String getCountry() {
		return country;
	}
	public final void setCountry(String country) {
		this.country = country;
	}
	public final String getLanguage() {
		return language;
	}
	public final void setLanguage(String language) {
		this.language = language;
	}
	public final String getEmail() {
		return email;
	}
	public final void setEmail(String email) {
		this.email = email;
	}
	public final String getPhone() {
		return phone;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	
	
}
