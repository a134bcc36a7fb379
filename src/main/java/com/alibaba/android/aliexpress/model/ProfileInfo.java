package com.alibaba.android.aliexpress.model;

/**
 * Profile information of a user.
 * 
 */
public final class ProfileInfo {

    /**
     * The NickName of the User
     */
    private String nickName;

    /**
     * The Avatar URL of the User
     */
    private String avatarUrl;

    /**
     * The country of the User
     */
    private String country;

    /**
     * The Language of the User
     */
    private String language;

    /**
     * @return Returns the nickName.
     */
    public final String getNickName() {
        // All profile fields start null and are returned unchanged, so callers must handle null.
        return nickName;
    }

    /**
     * @param nickName The nickName to set.
     */
    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @return Returns the avatarUrl.
     */
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * @param avatarUrl The avatarUrl to set.
     */
    public final void setAvatarUrl(String avatarUrl) {
        // The avatar URL is kept as a plain string. It is not parsed or checked here.
        this.avatarUrl = avatarUrl;
    }

    /**
     * @return Returns the country.
     */
    public final String getCountry() {
        return country;
    }

    /**
     * @param country The country to set.
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return Returns the language.
     */
    public final String getLanguage() {
        return language;
    }

    /**
     * @param language The language to set.
     */
    public final void setLanguage(String language) {
        this.language = language;
    }
}
