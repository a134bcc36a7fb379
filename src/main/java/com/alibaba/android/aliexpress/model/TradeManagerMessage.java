/*
 * Chat message value carried between processes: writeToParcel and the package-private Parcel
 * constructor handle type, sender id, content, send time and ack sequence in one fixed order, and
 * MessageListenerProxy writes it inside onMessage.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One trade manager chat message. The sender id is the contact's id for a received message and
 * empty for one this user sent; it also names the chat. It crosses processes as a Parcelable,
 * rebuilt by TradeMessageCreator in the order writeToParcel writes the fields.
 */
public final class TradeManagerMessage implements Parcelable {

    /**
     * Android looks this field up by the name CREATOR, so it must stay public and static.
     */
    public static final Parcelable.Creator CREATOR = new TradeMessageCreator();

    private int type;
    private String senderId;
    private String content;
    private String sendTime;
    private String ackSeq;

    public TradeManagerMessage() {
    }

    /**
     * The reads must match writeToParcel field for field; a field added in only one place shifts
     * all the later values.
     */
    TradeManagerMessage(Parcel in) {
        type = in.readInt();
        senderId = in.readString();
        content = in.readString();
        sendTime = in.readString();
        ackSeq = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(senderId);
        out.writeString(content);
        out.writeString(sendTime);
        out.writeString(ackSeq);
    }

    /**
     * type has a setter but no getter here, yet it is still written to and read from the parcel.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final String getSenderId() {
        return senderId;
    }

    public final void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getSendTime() {
        return sendTime;
    }

    public final void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public final String getAckSeq() {
        return ackSeq;
    }

    public final void setAckSeq(String ackSeq) {
        this.ackSeq = ackSeq;
    }
}
