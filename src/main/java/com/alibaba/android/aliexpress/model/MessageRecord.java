/*
 * Flat record that, through writeTo, copies its fields into a LoginInfo. Setters fill the fields,
 * and a single writeTo call then forwards each one to a LoginInfo setter, together with the
 * timestamp inherited from BaseResult.
 */
package com.alibaba.android.aliexpress.model;

public class MessageRecord extends BaseResult {

	private Integer sequence;
	private Integer priority;
	private String title;
	private String subject;
	private long accessTokenTimeout;
	private String body;
	private String sender;
	private String receiver;
	private Integer status;
	private String extra;
	private String remark;
	private long updateTime;
	
	/**
	 * Kept for writeTo, which passes it on to LoginInfo.
	 */
	public final void setAccessTokenTimeout(long accessTokenTimeout) {
		this.accessTokenTimeout = accessTokenTimeout;
	}

	/**
	 * Maps every field onto a LoginInfo setter under a different name: title to first name,
	 * subject to last name, body to login id, sender to email, and so on. li must not be null.
	 */
	public final void writeTo(LoginInfo li) {
		li.setMemberSeq(sequence);
		// priority and status are forwarded only when they are non-null, so a null leaves the
		// LoginInfo's existing company id or admin seq as it was. The other fields are passed as
		// they are, nulls included.
		if (priority != null) {
			li.setCompanyId(priority);
		}
		li.setFirstName(title);
		li.setLastName(subject);
		li.setLoginId(body);
		li.setEmail(sender);
		li.setIsAdmin(receiver);
		if (status != null) {
			li.setAdminSeq(status);
		}
		li.setAccessToken(extra);
		li.setRefreshToken(remark);
		li.setAccessTokenTimeOut(accessTokenTimeout);

		// The authorized time comes from the inherited getTimestampMillis. The local authorized
		// time comes from updateTime, which is 0 unless setUpdateTime was called.
		li.setAuthorizedTime(getTimestampMillis());
		li.setAuthorizedTimeLocal(updateTime);
	}

	public final void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPriority(Integer priority) {
		this.priority = priority;
	}

	public final void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public final Integer getSequence() {
		return sequence;
	}

	public final void setStatus(Integer status) {
		this.status = status;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	public final String getBody() {
		return body;
	}

	public final void setSender(String sender) {
		this.sender = sender;
	}

	public final void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final void setSubject(String subject) {
		this.subject = subject;
	}
	
}
