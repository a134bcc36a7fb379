/*
 * Serializable message record type that adds no members of its own.
 */
package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

public final class RecordBean extends MessageRecord implements Serializable {
}
