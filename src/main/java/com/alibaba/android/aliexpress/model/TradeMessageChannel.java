/*
 * Keeps one chat conversation between a local sender and a remote target. Messages arrive through
 * relayMessage or sendText and go into a synchronized in-memory list, and registered remote
 * listeners are told of each relayed one. saveHistory writes the conversation to targetId.xml in
 * the folder under the storage directory: toXml merges the file's current contents, read back by
 * getMessages, with the in-memory messages not yet saved. savedCount links these steps by marking
 * how much of the in-memory list is already in the file. getRecentMessages returns the in-memory
 * list, while getMessages returns only what the file holds.
 */
package com.alibaba.android.aliexpress.model;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Xml;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.service.MessageType;
import com.alibaba.android.aliexpress.country.DateUtil;
import com.alibaba.android.aliexpress.country.StorageUtils;
import com.alibaba.android.aliexpress.error.ClientException;
import com.alibaba.android.aliexpress.error.HttpStatusException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class TradeMessageChannel extends ChatStub {

    /**
     * Remote listeners told of each relayed message. Entries are read only between a
     * beginBroadcast and finishBroadcast pair, and RemoteCallbackList drops a listener whose
     * process dies.
     */
    private final RemoteCallbackList listeners = new RemoteCallbackList();

    /**
     * Passed as the sender to the chat service in sendText; it is not stored on the local message
     * copies.
     */
    private String senderId;

    /**
     * Remote party id. It names the history file and is returned as the title.
     */
    private String targetId;

    /**
     * Subdirectory under the storage directory that holds the history files.
     */
    private String folder;

    /**
     * Messages relayed or sent in this session, in arrival order.
     */
    private List messages;

    /**
     * Stored and returned only; nothing else in this class reads it.
     */
    private boolean notifyEnabled;

    /**
     * Number of messages already written to the history file
     */
    private int savedCount = 0;

    /**
     * Constructor
     */
    public TradeMessageChannel(String senderId, String remoteId, String folder) {
        this.senderId = senderId;
        this.targetId = remoteId;
        this.folder = folder;
        // Single add, get and size calls on this list are synchronized, but iterating it needs a
        // lock on the list. An empty list with savedCount 0 means nothing has been written yet.
        this.messages = Collections.synchronizedList(new ArrayList());
    }
    
    /*
     * Convert message list to xml document
     */
    private String toXml() {
        // Returns null when nothing is in memory. In that case saveHistory writes nothing, even
        // if a history file already exists.
        if (this.messages.size() == 0) 
            return null;
        
        // result stays null if any step below throws, because the catch ignores the exception.
        // saveHistory then writes nothing.
        String result = null;
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "messages");
            
            // The messages already in the file are re-read and written first, so the rewritten
            // file keeps the older history. getMessages returns null when no file exists, which
            // skips this loop.
            List list = getMessages();
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    TradeManagerMessage msg = (TradeManagerMessage) iterator.next();
                    serializer.startTag("", "msg");
                    // Tag mapping: the sender id is written to senderid, the send time to date, and
                    // the content to content. getMessages reads these tags back into the same fields.
                    serializer.startTag("", "senderid");
                    serializer.text(msg.getSenderId());
                    serializer.endTag("", "senderid");
                    serializer.startTag("", "date");
                    serializer.text(msg.getSendTime());
                    serializer.endTag("", "date");
                    serializer.startTag("", "content");
                    // Content goes in a CDATA section, so markup characters in the text are
                    // written as is.
                    serializer.cdsect(msg.getContent());
                    serializer.endTag("", "content");
                    serializer.endTag("", "msg");
                }
            }
            
            // Next, only the in-memory messages not yet saved are appended. For example, if the
            // file holds 3 messages, the list holds 5 and savedCount is 2, then indices 2 to 4 are
            // added, giving 6 messages in all.
            for (int i = savedCount; i < this.messages.size(); i++) {
                TradeManagerMessage msg = (TradeManagerMessage) this.messages.get(i);
                serializer.startTag("", "msg");
                serializer.startTag("", "senderid");
                serializer.text(msg.getSenderId());
                serializer.endTag("", "senderid");
                serializer.startTag("", "date");
                serializer.text(msg.getSendTime());
                serializer.endTag("", "date");
                serializer.startTag("", "content");
                serializer.cdsect(msg.getContent());
                serializer.endTag("", "content");
                serializer.endTag("", "msg");
            }
            
            // savedCount moves to the list size here, inside toXml and before saveHistory writes
            // the file, so the next call adds only messages that arrived after this point.
            savedCount = this.messages.size();
            serializer.endTag("", "messages");
            serializer.endDocument();
            result = writer.toString();
        } catch (Exception e) {
        }
        
        return result;
    }

    @Override
    public final String getTitle() {
        // The channel is titled by the remote party's id.
        return this.targetId;
    }

    @Override
    public final synchronized void relayMessage(IChat sender, TradeManagerMessage message) {
        // The message is stored before listeners are called, so a listener that reads
        // getRecentMessages already sees it.
        this.messages.add(message);
        // Each beginBroadcast must be paired with finishBroadcast, and starting a second broadcast
        // on this list before finishing throws, hence one relay at a time. A RemoteException from
        // one listener is ignored so the rest still receive the message.
        int count = listeners.beginBroadcast();
        for (int index = 0; index < count; index++) {
            IMessageListener listener = (IMessageListener) listeners
                    .getBroadcastItem(index);
            // Null entries are skipped.
            if (listener != null) {
                try {
                    listener.onMessage(this, message);
                } catch (RemoteException e) {
                }
            }
        }
        listeners.finishBroadcast();
    }

    @Override
    public final void addListener(IMessageListener listener) {
        // A null listener is ignored. register is keyed by the listener's binder, so adding the
        // same listener twice keeps one entry.
        if (listener != null) {
            listeners.register(listener);
        }
    }

    @Override
    public final void setNotifyEnabled(boolean value) {
        this.notifyEnabled = value;
    }

    @Override
    public final boolean sendText(String text) {
        boolean success = false;
        try {
            // Sends from senderId to targetId with the fixed arguments -1 and
            // MessageType.SendMessage. An HttpStatusException or ClientException leaves success
            // false.
            success = ServiceRegistry.chatService.sendChatMessage(
                senderId,
                targetId,
                text,
                -1,
                MessageType.SendMessage);
        } catch (HttpStatusException e) {
        } catch (ClientException e) {
        }

        // The local copy is recorded whether or not sending succeeded. It has an empty sender id and
        // the current time, formatted by DateUtil, as its send time.
        TradeManagerMessage msg = new TradeManagerMessage();
        msg.setSenderId("");
        msg.setContent(text);
        msg.setSendTime(DateUtil.format(new Date()));
        this.messages.add(msg);
        
        return success;
    }

    /**
     * Writes the message history to the target's xml file.
     */
    @Override
    public final void saveHistory() {
        // The history path is the storage directory, then folder, then targetId plus .xml.
        // getMessages rebuilds the same path, so the two must stay in step.
        File logDir = new File(StorageUtils.getStorageDir() + "/" + this.folder);
        File txtFile = new File(logDir, this.targetId + ".xml");
        String m = "targetId:" + this.targetId;

        // The result of mkdirs is not checked. If it fails, opening the stream throws
        // FileNotFoundException, which is caught below.
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        try {
            String xmlDoc = toXml();
            if (xmlDoc != null) {
                // false means the file is overwritten. Older messages are kept because toXml has
                // already copied the old file contents into xmlDoc.
                FileOutputStream out = new FileOutputStream(txtFile, false);
                OutputStreamWriter writer = new OutputStreamWriter(out);
                writer.write(xmlDoc);
                writer.close();
                out.close();
            }
        } catch (FileNotFoundException e) {
            // Write failures are not reported to the caller.
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        }

    }

    @Override
    public final void removeListener(IMessageListener listener) {
        // Null is ignored, and unregistering a listener that was never registered has no effect.
        if (listener != null) {
            listeners.unregister(listener);
        }
    }

    @Override
    public final List getMessages() {
        // Reads only the saved history, not the in-memory list. Returns null when the file does
        // not exist or cannot be read or parsed, and an empty list for a file that has no msg
        // elements.
        List result = new ArrayList();
        File logDir = new File(StorageUtils.getStorageDir() + "/" + this.folder);
        File txtFile = new File(logDir, this.targetId + ".xml");
        if (!txtFile.exists()) {
            result = null;
        } else {
            try {
                FileInputStream stream = new FileInputStream(txtFile);
                TradeManagerMessage temp = null;
                XmlPullParser parser = Xml.newPullParser(); // Get
                                                            // the
                                                            // pull
                                                            // parser
                parser.setInput(stream, "UTF-8");
                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) { // Until
                                                                  // the
                                                                  // document
                                                                  // ends,
                    switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG: // At
                                                  // the
                                                  // start
                                                  // of
                                                  // some
                                                  // tag
                        String name = parser.getName(); // Get
                                                        // the
                                                        // tag
                                                        // name

                        if (name.equalsIgnoreCase("msg")) {
                            // Each msg start tag begins a new message. The date, content and
                            // senderid tags that follow fill its fields, and tag names are matched
                            // without regard to case.
                            temp = new TradeManagerMessage();
                        } else if (name.equalsIgnoreCase("date")) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, so the parser.next call at the bottom of the loop moves past
                            // it.
                            temp.setSendTime(parser.nextText());
                        } else if (name.equalsIgnoreCase("content")) {
                            temp.setContent(parser.nextText());
                        } else if (name.equalsIgnoreCase("senderid")) {
                            temp.setSenderId(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // A message is added only when its msg end tag is reached. temp is then
                        // cleared so the next msg starts fresh.
                        if (name.equalsIgnoreCase("msg")
                                && temp != null) {
                            result.add(temp);
                            temp = null;
                        }
                        break;
                    }
                    eventType = parser.next();
                }
            } catch (FileNotFoundException e) {
                // Any error discards what was parsed so far, and the caller gets null, the same as
                // when no file exists.
                result = null;
                e.getMessage();
            } catch (XmlPullParserException e) {
                result = null;
                e.getMessage();
            } catch (IOException e) {
                result = null;
                e.getMessage();
            }
        }
        return result;
    }

    @Override
    public final boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    @Override
    public final List getRecentMessages() {
        // Returns the live synchronized list, not a copy. Callers see later additions and must
        // hold the list's lock while iterating it, as Collections.synchronizedList requires.
        return this.messages;
    }
}
