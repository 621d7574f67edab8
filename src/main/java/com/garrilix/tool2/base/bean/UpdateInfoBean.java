/*
 * Plain holder for an app update record, with a getter and setter per field and no logic or
 * validation.
 */
package com.garrilix.tool2.base.bean;

/**
 * 版本更新实体类
 */
public class UpdateInfoBean {

    /**
     * apk md5值
     */
    private String apk_md5 = "";
    private int app_id;
    private int id;
    /**
     * 是否强制更新
     */
    private int is_force;
    /**
     * No value is set by default, so link, message, uptime and versionname read as null until
     * their setters run, while the checksum field starts as an empty string.
     */
    private String link;
    /**
     * 更新信息
     */
    private String message;
    /**
     * 更新时间
     */
    private String uptime;
    /**
     * version is an int kept apart from the string versionname, and it reads as 0 until set.
     */
    private int version;
    /**
     * 版本号
     */
    private String versionname;

    /**
     * This accessor pair is named ApkMd5 while the field is apk_md5, unlike the other accessors,
     * which keep the field's own spelling.
     */
    public String getApkMd5() {
        return apk_md5;
    }

    public int getApp_id() {
        return app_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getUptime() {
        return uptime;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setApkMd5(String apk_md5) {
        this.apk_md5 = apk_md5;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }
}
