package com.alibaba.android.aliexpress.model;

public final class MessageDraft {

    /**
     * The fields are package-private, so classes in this package can set id, content and type
     * directly.
     */
    String id;
   
    public ImageHolder attachment;

    String recipient;

    String sender;

    String subject;

    String content;

    /**
     * The message type
     */
    int type = 0;

    public MessageDraft() {
        // Each draft gets its own ImageHolder, so attachment is non-null after either constructor.
        // Its image still starts null.
        this.attachment = new ImageHolder();
    }

    public MessageDraft(String id, String subject, int type) {
        this.attachment = new ImageHolder();
        this.id = id;
        this.content = subject;
        this.type = type;
    }

    /**
     * @return the id
     */
    public final String getId() {
        return id;
    }

    /**
     * @param subject the subject to set
     */
    public final void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return the content
     */
    public final String getContent() {
        return content;
    }

    /**
     * @param recipient the recipient to set
     */
    public final void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    /**
     * @return the recipient
     */
    public final String getRecipient() {
        return recipient;
    }

    /**
     * @param sender the sender to set
     */
    public final void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * @return the sender
     */
    public final String getSender() {
        return sender;
    }

    /**
     * @return the type
     */
    public final int getType() {
        return type;
    }
    
}
