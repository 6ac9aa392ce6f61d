/*
 * Holds three strings as public fields with matching accessors, so callers can write either way.
 * Nothing is validated, and each field stays null until it is set.
 */
package com.bokecc.sskt.base.bean;

/**
 * The token of a replay session, its chat host and template.
 */
public class CCCallbackToken {
    public String token;
    public String chatHost;
    public String templateInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChatHost() {
        return chatHost;
    }

    public void setChatHost(String chatHost) {
        this.chatHost = chatHost;
    }

    public String getTemplateInfo() {
        return templateInfo;
    }

    public void setTemplateInfo(String templateInfo) {
        this.templateInfo = templateInfo;
    }
}
