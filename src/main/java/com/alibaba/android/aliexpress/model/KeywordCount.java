package com.alibaba.android.aliexpress.model;

/**
 * A keyword with its count.
 * 
 */
public final class KeywordCount {
    
    private String keyword;
    
    private int count;

    /**
     * @return The keyword.
     */
    public final String getKeyword() {
        return keyword;
    }

    /**
     * @param count The count to set.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * @param keyword The keyword to set.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @return The count.
     */
    public final int getCount() {
        return count;
    }

    /**
     * Debug form. For example, keyword "shoes" with count 3 gives [keyword:shoes,count:3], and a
     * null keyword prints as "null".
     */
    @Override
    public final String toString() {
        return "[keyword:" + keyword + ",count:" + count + "]";
    }
}
