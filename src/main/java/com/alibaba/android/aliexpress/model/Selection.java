package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * A choice the user has made that SelectionHolder keeps for later screens.
 */
public final class Selection implements Serializable {
}
