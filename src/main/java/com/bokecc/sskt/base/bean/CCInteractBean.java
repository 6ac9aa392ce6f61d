/*
 * Carries the answer to joining a room as one flat object: identity strings, a nested Room, server
 * addresses, media and message tokens, and room switches held as ints. Every field is public with
 * a plain accessor pair, so writers fill it one field at a time and readers take what they need.
 * Nothing links the fields or checks them. Unset object fields stay null, ints stay 0 and booleans
 * false. The exceptions are the chat and all-audio flags, which start true, and the user setting,
 * which is built on construction.
 */
package com.bokecc.sskt.base.bean;

import org.json.JSONObject;

/**
 * What joining a room returns: the user, the room, the live session, the media platform and its tokens, and the room settings.
 */
public class CCInteractBean {
    /**
     * userRole is a String here, while CCUser stores its role as an int, so copying between the
     * two needs a conversion.
     */
    public String userId;
    public String userName;
    public String userRole;
    public String userSessionId;
    /**
     * Null until set. getRoom returns this same reference, so edits made through it show up here.
     */
    public Room room;
    public String chatURL;
    public String docServer;
    public String liveId;
    public String liveTime;
    /**
     * A plain int that stays 0 until the answer sets it; this class gives its values no meaning.
     */
    public int liveStatus;
    /**
     * Both tokens are stored exactly as received, with no expiry or format check.
     */
    public String liveToken;
    public String otherToken;
    public String techRoomId;
    /**
     * These switches are ints, not booleans, and default to 0. No value is rejected or clamped, so
     * callers decide which numbers count as on.
     */
    public int doubleTechSwitch;
    public int assistantSwitch;
    public int pubCdnSwitch;
    /**
     * An int code for the media platform, 0 until set. The Agora and Zego fields that follow are
     * filled independently, so both sets can hold values at once.
     */
    public int platform;
    public String isp;
    public String areaCode;
    public String agoAppId;
    public String agoRtmpCdn;
    /**
     * An int that is 0 until set; nothing ties it to agoAppId.
     */
    public int aid;
    /**
     * The m prefix carries into the accessors, which are named getmZegoAppId, getmZegoAppsign and
     * getmZegoToken.
     */
    public String mZegoAppId;
    public String mZegoAppsign;
    public String mZegoToken;
    public String zegoStreamId;
    /**
     * The message-server address and its token are set separately; nothing here stops one from
     * being set without the other.
     */
    public String newMqServer;
    public String mqServerToken;
    /**
     * These booleans use get-style accessors (getHasAudioMedia, getHasVideoMedia), not is-style,
     * so tools that look for isX will not find them.
     */
    public boolean hasAudioMedia;
    public boolean hasVideoMedia;
    /**
     * Raw JSON objects, held by reference and null until set. A caller that edits the returned
     * object edits the one stored here.
     */
    public JSONObject audio;
    public JSONObject video;
    public String videoId;
    /**
     * mediaType, template, lianmaiMode and mediaMode are ints that default to 0, with no range
     * check.
     */
    public int mediaType;
    public String warmVideoUrl;
    public String videZoom;
    public int template;
    public int lianmaiMode;
    public int mediaMode;
    /**
     * An int cap on speakers. It is 0 until set, and nothing here tells an unset 0 apart from a
     * real limit of 0.
     */
    public int roomMaxMaiCount;
    /**
     * Bitrates are plain ints, 0 until set, and no unit is enforced here.
     */
    public int presenterBitrate;
    public int talkerBitrate;
    /**
     * An int rather than a boolean, so any value passes through unchecked.
     */
    public int talkerOpenAudio;
    /**
     * Starts true, so an answer that never sets it leaves chat allowed. The accessor keeps the
     * field's spelling: isAollowChat.
     */
    public boolean aollowChat = true;
    /**
     * Also starts true, so audio stays allowed for everyone until it is set otherwise.
     */
    public boolean allAllowAudio = true;
    public String followId;
    /**
     * Starts false until the answer sets it.
     */
    public boolean lock;
    /**
     * Built when the object is created, so getUserSetting returns null only after
     * setUserSetting(null). Its own flags start with audio, video and chat allowed.
     */
    public CCUser.UserSetting userSetting = new CCUser.UserSetting();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public String getChatURL() {
        return chatURL;
    }

    public void setChatURL(String chatURL) {
        this.chatURL = chatURL;
    }

    public String getDocServer() {
        return docServer;
    }

    public void setDocServer(String docServer) {
        this.docServer = docServer;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveToken() {
        return liveToken;
    }

    public void setLiveToken(String liveToken) {
        this.liveToken = liveToken;
    }

    public String getOtherToken() {
        return otherToken;
    }

    public void setOtherToken(String otherToken) {
        this.otherToken = otherToken;
    }

    public String getTechRoomId() {
        return techRoomId;
    }

    public void setTechRoomId(String techRoomId) {
        this.techRoomId = techRoomId;
    }

    public int getDoubleTechSwitch() {
        return doubleTechSwitch;
    }

    public void setDoubleTechSwitch(int doubleTechSwitch) {
        this.doubleTechSwitch = doubleTechSwitch;
    }

    public int getAssistantSwitch() {
        return assistantSwitch;
    }

    public void setAssistantSwitch(int assistantSwitch) {
        this.assistantSwitch = assistantSwitch;
    }

    public int getPubCdnSwitch() {
        return pubCdnSwitch;
    }

    public void setPubCdnSwitch(int pubCdnSwitch) {
        this.pubCdnSwitch = pubCdnSwitch;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAgoAppId() {
        return agoAppId;
    }

    public void setAgoAppId(String agoAppId) {
        this.agoAppId = agoAppId;
    }

    public String getAgoRtmpCdn() {
        return agoRtmpCdn;
    }

    public void setAgoRtmpCdn(String agoRtmpCdn) {
        this.agoRtmpCdn = agoRtmpCdn;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getmZegoAppId() {
        return mZegoAppId;
    }

    public void setmZegoAppId(String mZegoAppId) {
        this.mZegoAppId = mZegoAppId;
    }

    public String getmZegoAppsign() {
        return mZegoAppsign;
    }

    public void setmZegoAppsign(String mZegoAppsign) {
        this.mZegoAppsign = mZegoAppsign;
    }

    public String getmZegoToken() {
        return mZegoToken;
    }

    public void setmZegoToken(String mZegoToken) {
        this.mZegoToken = mZegoToken;
    }

    public String getZegoStreamId() {
        return zegoStreamId;
    }

    public void setZegoStreamId(String zegoStreamId) {
        this.zegoStreamId = zegoStreamId;
    }

    public String getNewMqServer() {
        return newMqServer;
    }

    public void setNewMqServer(String newMqServer) {
        this.newMqServer = newMqServer;
    }

    public String getMqServerToken() {
        return mqServerToken;
    }

    public void setMqServerToken(String mqServerToken) {
        this.mqServerToken = mqServerToken;
    }

    public boolean getHasAudioMedia() {
        return hasAudioMedia;
    }

    public void setHasAudioMedia(boolean hasAudioMedia) {
        this.hasAudioMedia = hasAudioMedia;
    }

    public boolean getHasVideoMedia() {
        return hasVideoMedia;
    }

    public void setHasVideoMedia(boolean hasVideoMedia) {
        this.hasVideoMedia = hasVideoMedia;
    }

    public JSONObject getAudio() {
        return audio;
    }

    public void setAudio(JSONObject audio) {
        this.audio = audio;
    }

    public JSONObject getVideo() {
        return video;
    }

    public void setVideo(JSONObject video) {
        this.video = video;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getWarmVideoUrl() {
        return warmVideoUrl;
    }

    public void setWarmVideoUrl(String warmVideoUrl) {
        this.warmVideoUrl = warmVideoUrl;
    }

    public String getVideZoom() {
        return videZoom;
    }

    public void setVideZoom(String videZoom) {
        this.videZoom = videZoom;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getLianmaiMode() {
        return lianmaiMode;
    }

    public void setLianmaiMode(int lianmaiMode) {
        this.lianmaiMode = lianmaiMode;
    }

    public int getMediaMode() {
        return mediaMode;
    }

    public void setMediaMode(int mediaMode) {
        this.mediaMode = mediaMode;
    }

    public int getRoomMaxMaiCount() {
        return roomMaxMaiCount;
    }

    public void setRoomMaxMaiCount(int roomMaxMaiCount) {
        this.roomMaxMaiCount = roomMaxMaiCount;
    }

    public int getPresenterBitrate() {
        return presenterBitrate;
    }

    public void setPresenterBitrate(int presenterBitrate) {
        this.presenterBitrate = presenterBitrate;
    }

    public int getTalkerBitrate() {
        return talkerBitrate;
    }

    public void setTalkerBitrate(int talkerBitrate) {
        this.talkerBitrate = talkerBitrate;
    }

    public int getTalkerOpenAudio() {
        return talkerOpenAudio;
    }

    public void setTalkerOpenAudio(int talkerOpenAudio) {
        this.talkerOpenAudio = talkerOpenAudio;
    }

    public boolean isAollowChat() {
        return aollowChat;
    }

    public void setAollowChat(boolean aollowChat) {
        this.aollowChat = aollowChat;
    }

    public boolean isAllAllowAudio() {
        return allAllowAudio;
    }

    public void setAllAllowAudio(boolean allAllowAudio) {
        this.allAllowAudio = allAllowAudio;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public CCUser.UserSetting getUserSetting() {
        return userSetting;
    }

    /**
     * Replaces the whole settings object instead of copying its flags, so the caller's instance
     * becomes shared with this bean.
     */
    public void setUserSetting(CCUser.UserSetting userSetting) {
        this.userSetting = userSetting;
    }
}
