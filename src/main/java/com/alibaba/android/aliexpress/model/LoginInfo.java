/*
 * Holds a signed-in user's ids, names, tokens and time values, filled through setters and read
 * through getters. toString lays every field out as one name=value line between an opening
 * LoginInfo[ line and a closing ] line.
 */
package com.alibaba.android.aliexpress.model;

public final class LoginInfo {

    /**
     * As an int literal, 0xFFFFFFFF is -1. memberSeq, companyId and adminSeq start at this value,
     * so -1 from their getters means either that no setter has run or that -1 was set.
     */
    public static int UNSET_VALUE = 0xFFFFFFFF;
    public static int DEFAULT_TYPE = 2;
    /**
     * Login type names, kept as plain strings. Because these and UNSET_VALUE are static but not
     * final, reassigning one changes the starting values of every LoginInfo created afterwards,
     * since the field initializers read them at construction.
     */
    public static String LOGIN_TYPE_NORMAL = "NORMAL";
	public static String LOGIN_TYPE_FACEBOOK = "FACEBOOK";
	public static String LOGIN_TYPE_TWITTER = "TWITTER";
    public static String LOGIN_TYPE_GOOGLE = "GOOGLE";

	private int memberSeq = UNSET_VALUE;
    private int companyId = UNSET_VALUE;
    private int adminSeq = UNSET_VALUE;
	
    /**
     * The three time values start at 0. Their units are not fixed here; they are only stored and
     * returned.
     */
    private long accessTokenTimeOut;
    private long authorizedTime;
    private long authorizedTimeLocal;

	private String firstName;
    private String lastName;
    private String loginId;
    private String email;
    /**
     * isAdmin is a String, not a boolean, and is returned exactly as set.
     */
    private String isAdmin;
    private String accessToken;
    private String refreshToken;
    /**
     * Starts as LOGIN_TYPE_NORMAL. setLoginType accepts any string, not only the four constants.
     */
    private String loginType = LOGIN_TYPE_NORMAL;

    public final int getMemberSeq() {
		return memberSeq;
	}

	public final void setMemberSeq(int memberSeq) {
		this.memberSeq = memberSeq;
	}

	public final void setAccessTokenTimeOut(long accessTokenTimeOut) {
		this.accessTokenTimeOut = accessTokenTimeOut;
	}

	public final void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public final int getCompanyId() {
		return companyId;
	}

	public final void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public final void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public final void setAuthorizedTime(long authorizedTime) {
		this.authorizedTime = authorizedTime;
	}

	public final String getFirstName() {
		return firstName;
	}

	public final void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public final void setAdminSeq(int adminSeq) {
		this.adminSeq = adminSeq;
	}

	public final void setAuthorizedTimeLocal(long authorizedTimeLocal) {
        this.authorizedTimeLocal = authorizedTimeLocal;
	}

	public final String getLastName() {
		return lastName;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getLoginId() {
		return loginId;
	}

	public final void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public final String getEmail() {
		return email;
	}

	public final void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public final String getIsAdmin() {
		return isAdmin;
	}

	public final void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public final int getAdminSeq() {
		return adminSeq;
	}

	public final void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public final String getAccessToken() {
		return accessToken;
	}

	public final String getRefreshToken() {
		return refreshToken;
	}

	public final long getAccessTokenTimeOut() {
		return accessTokenTimeOut;
	}

	public final long getAuthorizedTime() {
		return authorizedTime;
	}

	public final long getAuthorizedTimeLocal() {
		return authorizedTimeLocal;
	}

	public final String getLoginType() {
		return loginType;
	}
	
	@Override
	public final String toString() {
		// Each value is joined by string concatenation, so null fields print as null and unset ids
		// print as -1. For example, a fresh instance gives memberSeq=-1 and loginType=NORMAL.
		StringBuilder strBuild = new StringBuilder();
		strBuild.append("LoginInfo[").append("\n");
        strBuild.append("memberSeq=" + this.memberSeq).append("\n");
        strBuild.append("companyId=" + this.companyId).append("\n");
        strBuild.append("firstName=" + this.firstName).append("\n");
        strBuild.append("lastName=" + this.lastName).append("\n");
        strBuild.append("loginId=" + this.loginId).append("\n");
        strBuild.append("email=" + this.email).append("\n");
        strBuild.append("isAdmin=" + this.isAdmin).append("\n");
        strBuild.append("adminSeq=" + this.adminSeq).append("\n");

        strBuild.append("accessToken=" + this.accessToken).append("\n");
        strBuild.append("refreshToken=" + this.refreshToken).append("\n");
        strBuild.append("accessTokenTimeOut=" + this.accessTokenTimeOut).append("\n");
        strBuild.append("authorizedTime=" + this.authorizedTime).append("\n");
        strBuild.append("authorizedTimeLocal=" + this.authorizedTimeLocal).append("\n");
        strBuild.append("loginType=" + this.loginType).append("\n");

        // The closing bracket goes on its own line, after the newline that ends the last field.
        strBuild.append("]\n");

        return strBuild.toString();
    }
}
