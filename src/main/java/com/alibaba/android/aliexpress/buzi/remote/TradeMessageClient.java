/*
 * Talks to a chat server over HTTP. getTokenId exchanges an id and password for a token, login
 * turns the token into a client id, and that client id is passed to sendChatMessage and
 * pollMessages on every later request. pollMessages reads pending messages, cleans their text with
 * unescapeMessage, and acknowledges them while parsing by calling sendChatMessage itself, so
 * polling also sends requests. Instances hold no state; only the static marker table is shared.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import com.alibaba.android.aliexpress.buzi.service.ChatService;
import com.alibaba.android.aliexpress.buzi.service.MessageType;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.error.ResponseParseException;
import com.alibaba.android.aliexpress.model.ItemPage;
import com.alibaba.android.aliexpress.model.ResultCode;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;
import com.alibaba.android.aliexpress.net.HttpUtil;
import com.alibaba.android.aliexpress.util.ParamUtil;
import com.ali.andlabs.media.Base64Encoder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TradeMessageClient implements ChatService
{
    /**
     * Index 0 is the backslash that opens every marker. 1 (P) starts a picture, 2 (<) ends one, 3
     * (T) starts text, and 4 to 12 are the other letters that end a text segment.
     */
    private static char[] markerChars = "\\P<TBIUDCSFRE".toCharArray();

    // Keeps the text of \T segments (with \\ read as \), turns each \P segment into a picture tag
    // and drops everything else
    private static String unescapeMessage(String text)
    {
        StringBuffer buffer = new StringBuffer();
        int length = text.length();
        int i = 0;
        while (i < length)
        {
            // Outside a segment, ordinary characters are skipped, never copied.
            if (text.charAt(i) != markerChars[0])
            {
                i++;
                continue;
            }
            // A backslash as the final character is kept as a literal backslash, and the loop
            // ends.
            if (++i >= length)
            {
                buffer.append(markerChars[0]);
                continue;
            }
            if (text.charAt(i) == markerChars[1])
            {
                // Skips the picture content up to a '<' or the next backslash and leaves i on that
                // character for the outer loop. Each \P yields one tag however long its content
                // is.
                while (++i < length && text.charAt(i) != markerChars[2] && text.charAt(i) != markerChars[0])
                {
                }
                buffer.append('[').append("piCtuRe").append(']');
                continue;
            }
            // Example: input \Thi\Bx\Tyo gives hiyo. The \B ends the first segment, the x is
            // dropped as outside text, and the second \T resumes copying.
            if (text.charAt(i) == markerChars[3])
            {
                while (++i < length)
                {
                    if (text.charAt(i) != markerChars[0])
                    {
                        buffer.append(text.charAt(i));
                        continue;
                    }
                    if (++i >= length)
                    {
                        buffer.append(markerChars[0]);
                        continue;
                    }
                    // A doubled backslash inside text stands for one literal backslash.
                    if (text.charAt(i) == markerChars[0])
                    {
                        buffer.append(markerChars[0]);
                        continue;
                    }
                    if ((text.charAt(i) == markerChars[1]) || (text.charAt(i) == markerChars[3]))
                    {
                        // Rewinds i to just before this marker's backslash, so the outer loop
                        // re-reads the marker and opens the new segment.
                        i -= 2;
                        break;
                    }
                    if ((text.charAt(i) == markerChars[4]) || (text.charAt(i) == markerChars[5]) || (text.charAt(i) == markerChars[6]) || (text.charAt(i) == markerChars[7]) || (text.charAt(i) == markerChars[8]) || (text.charAt(i) == markerChars[9]) || (text.charAt(i) == markerChars[10]) || (text.charAt(i) == markerChars[11]) || (text.charAt(i) == markerChars[12]))
                    {
                        // Steps past the marker letter and closes the segment; what follows is
                        // dropped until the next \P or \T.
                        i++;
                        break;
                    }
                    // Any other escaped character is copied together with its backslash, so \x
                    // stays \x.
                    buffer.append(markerChars[0]).append(text.charAt(i));
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public final ResultCode login(String tokenId) throws AppException {
        // tokenId is trimmed, so it must be non-null. A fresh random UUID is sent as the client id
        // on every call.
        String result = HttpUtil.doGetRetry(MessageFormat.format("http://atmserver2.alibaba.com/lg?tokenId={0}&clientID={1}", tokenId.trim(), UUID.randomUUID().toString()), "UTF-8");
        ResultCode loginResult = new ResultCode();
        try {
            JSONObject object = new JSONObject(result);
            loginResult.setCode(object.getInt("pRetCode"));
            // The clientID from the response is stored in the message field of the result; it is
            // not message text.
            loginResult.setMessage(object.getString("clientID"));
            return loginResult;
        }
        catch (Exception e)
        {
            // Any parse failure, including a missing key, becomes a ResponseParseException that
            // carries the raw response.
            throw new ResponseParseException("failed to parse TradeManagerLoginResult, json string is:" + result, e);
        }
    }

    @Override
    public final String getTokenId(String alibabaId, String password) throws AppException {
        // Both credentials are Base64-encoded and then query-escaped. The response body is
        // returned unparsed as the token.
        return HttpUtil.doGetRetry(MessageFormat.format("https://webatm.alibaba.com/http/getTokenIdView.do?id={0}&pwd={1}", ParamUtil.toQueryValue(Base64Encoder.encode(alibabaId)), ParamUtil.toQueryValue(Base64Encoder.encode(password))), "utf-8");
    }

    @Override
    public final boolean sendChatMessage(String clientId, String targetId, String message, int ackSeq, MessageType messageType)
    {
        boolean success = true;
        HashMap params = new HashMap();
        // Each message type maps to a numeric mType plus its own fields; an unmatched type sends
        // an empty JSON object.
        switch (messageType)
        {
            case SendMessage:
                params.put("mType", "1");
                params.put("targetId", targetId);
                params.put("msg", message);
                // For a sent message the ackSeq argument is not used; 0 is always put here.
                params.put("ackSeq", Integer.valueOf(0));
                break;
            case ReceivemsgAckmessage:
                params.put("mType", "2");
                params.put("senderId", targetId);
                params.put("ackSeq", Integer.valueOf(ackSeq));
                break;
            case LogOutMessage:
                params.put("mType", "7");
                break;
            case ReceiveOfflineMessage:
                params.put("mType", "6");
                // For the offline acknowledgement, the message argument carries a send time, not
                // text.
                params.put("sendTime", message);
                break;
            default:
                break;
        }
        String url = MessageFormat.format("http://atmserver2.alibaba.com/s?clientID={0}", clientId);
        // The JSON object is query-escaped and posted as the single form field msg.
        String body = "msg=" + ParamUtil.toQueryValue(new JSONObject(params).toString());
        String response;
        try
        {
            response = HttpUtil.doPost(url, body, "UTF-8");
        }
        catch (AppException e)
        {
            // A failed request gives false instead of an exception.
            return false;
        }
        // Returns true only when the response is JSON with pRetCode 0. A null or unparseable
        // response, or one with no pRetCode, gives false.
        if (response != null)
        {
            try
            {
                JSONObject object = new JSONObject(response);
                if (object.has("pRetCode"))
                {
                    if (object.getInt("pRetCode") == 0)
                        return success;
                    return false;
                }
            }
            catch (JSONException e)
            {
                e.getMessage();
                return false;
            }
        }
        return false;
    }

    @Override
    public final ItemPage pollMessages(String clientId)
    {
        ItemPage page = null;

        String url = MessageFormat.format("http://atmserver2.alibaba.com/ls?clientID={0}", clientId);
        String jsonString;
        try
        {
            // Uses doGetSimple rather than the retrying GET, and any exception during the request
            // yields null.
            jsonString = HttpUtil.doGetSimple(url, "UTF-8");
        }
        catch (Exception e)
        {
            return page;
        }

        if (jsonString == null)
            return null;
        try
        {
            page = new ItemPage();
            JSONObject object = new JSONObject(jsonString);
            if (object.has("pRetCode"))
                page.setStatus(object.getInt("pRetCode"));
            // A non-zero status is returned at once with no item list set. If pRetCode is absent,
            // the page's default status decides.
            if (page.getStatus() != 0)
                return page;
            List messages = new ArrayList();
            page.setItems(messages);
            if (object.has("msgs"))
            {
                JSONArray msgArray = object.getJSONArray("msgs");
                for (int i = 0; i < msgArray.length(); i++)
                {
                    JSONObject msgObject = msgArray.getJSONObject(i);
                    int type = msgObject.getInt("mType");
                    TradeManagerMessage tradeMessage;
                    // Types 50 and 34 are live messages. Each is acknowledged right after it is
                    // added, by a separate POST whose result is ignored, and ackSeq must be
                    // numeric text because it is parsed as an int.
                    if ((type == 50) || (type == 34))
                    {
                        tradeMessage = new TradeManagerMessage();
                        tradeMessage.setType(type);
                        tradeMessage.setSenderId(msgObject.getString("senderId"));
                        tradeMessage.setContent(unescapeMessage(msgObject.getString("msgContent")));
                        tradeMessage.setSendTime(msgObject.getString("sendTime"));
                        tradeMessage.setAckSeq(msgObject.getString("ackSeq"));
                        messages.add(tradeMessage);
                        String senderId = tradeMessage.getSenderId();
                        int ackSeq = Integer.parseInt(tradeMessage.getAckSeq());
                        sendChatMessage(clientId, senderId, null, ackSeq, MessageType.ReceivemsgAckmessage);
                        continue;
                    }
                    // Only type 9 with retCode 0 carries a batch of offline messages; every other
                    // type is skipped.
                    if ((type != 9) || (msgObject.getInt("retCode") != 0))
                        continue;
                    JSONArray offlineArray = msgObject.getJSONArray("offLineMsgs");
                    if ((offlineArray == null) || (offlineArray.length() <= 0))
                        continue;
                    for (int m = 0; m < offlineArray.length(); m++)
                    {
                        JSONObject offlineObject = offlineArray.getJSONObject(m);
                        tradeMessage = new TradeManagerMessage();
                        tradeMessage.setType(type);
                        tradeMessage.setSenderId(offlineObject.getString("fromId"));
                        tradeMessage.setSendTime(offlineObject.getString("sendTime"));
                        tradeMessage.setContent(unescapeMessage(offlineObject.getString("message")));
                        messages.add(tradeMessage);
                    }
                    // One acknowledgement goes out per batch, with the send time of the last
                    // message in the list. That is the batch's last message, because the batch was
                    // just appended and is non-empty.
                    sendChatMessage(clientId, null, ((TradeManagerMessage) messages.get(messages.size() - 1)).getSendTime(), 0, MessageType.ReceiveOfflineMessage);
                }
            }
        }
        catch (JSONException e)
        {
            e.getMessage();
            // On a JSON error the whole page is discarded and null is returned, but
            // acknowledgements already sent for earlier messages are not undone.
            return null;
        }
        return page;
    }
}
