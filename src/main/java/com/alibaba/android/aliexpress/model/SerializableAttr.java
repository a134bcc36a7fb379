/*
 * A MessageRecord marked Serializable that adds no members of its own.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class SerializableAttr extends MessageRecord implements Serializable {

}
