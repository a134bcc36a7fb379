package com.alibaba.android.aliexpress.model;

/**
 * A type id with its name.
 * 
 */
public final class TypeItem {
    
    /**
     * Defaults to 0 until setTypeId is called, so a 0 cannot be told apart from an id that was
     * never set.
     */
    private int typeId;
    
    private String typeName;

    /**
     * @param typeId the typeId to set
     */
    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * @param typeName The typeName to set.
     */
    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * @return The typeId.
     */
	public final int getTypeId() {
		return typeId;
	}

	public final String getTypeName() {
		return typeName;
	}

    
}
