/*
 * Holds one room member as parsed data: identity, an int role, stream id, speak state with its
 * previous value, rewards and a nested UserSetting of permissions. Identity is the user id alone,
 * because equals and hashCode read only userId. Two objects with different names or states but the
 * same id are therefore equal and share a hash. Changing userId after putting a user into a hash
 * set or map leaves it unreachable there. Each user gets its own fresh UserSetting unless one is
 * assigned.
 */
package com.bokecc.sskt.base.bean;

/**
 * A user of the room: identity, role, lianmai (speaking) state and settings.
 */
public class CCUser {
    /**
     * What a user is allowed to do (or is doing) in the room.
     */
    public static class UserSetting {
        /**
         * Audio, video and chat start allowed, while drawing, teacher setup and hand-up start off.
         * A fresh setting therefore grants media and chat rights only.
         */
        public boolean allowAudio = true;
        public boolean allowVideo = true;
        public boolean allowChat = true;
        public boolean allowDraw;
        public boolean setupTeacher;
        public boolean handUp;

        public boolean isAllowAudio() {
            return allowAudio;
        }

        public void setAllowAudio(boolean allowAudio) {
            this.allowAudio = allowAudio;
        }

        public boolean isAllowVideo() {
            return allowVideo;
        }

        public void setAllowVideo(boolean allowVideo) {
            this.allowVideo = allowVideo;
        }

        public boolean isAllowChat() {
            return allowChat;
        }

        public void setAllowChat(boolean allowChat) {
            this.allowChat = allowChat;
        }

        public boolean isAllowDraw() {
            return allowDraw;
        }

        public void setAllowDraw(boolean allowDraw) {
            this.allowDraw = allowDraw;
        }

        public boolean isSetupTeacher() {
            return setupTeacher;
        }

        public void setSetupTeacher(boolean setupTeacher) {
            this.setupTeacher = setupTeacher;
        }

        public boolean isHandUp() {
            return handUp;
        }

        public void setHandUp(boolean handUp) {
            this.handUp = handUp;
        }
    }

    public String userId;
    public String userName;
    /**
     * An int role, whereas CCInteractBean keeps the role as a String.
     */
    public int userRole;
    public String userAvatar;
    public int platForm;
    public String streamId;
    /**
     * lianmaiStatusPre holds the state from before the last change so callers can compare old and
     * new. Nothing here updates it when lianmaiStatus is set, so the writer must set both.
     */
    public int lianmaiStatus;
    public int lianmaiStatusPre;
    /**
     * Starts false; its setter is independent of lianmaiStatus, so the two can disagree.
     */
    public boolean upmai;
    public boolean lock;
    public int custom;
    /**
     * Each reward flag sits beside an int index, and the setters are independent, so setting a
     * flag leaves its index unchanged.
     */
    public boolean sendFlower;
    public int flowerIndex;
    public boolean sendCup;
    public int cupIndex;
    /**
     * Built for each user, so two users never share settings unless setUserSetting gives them the
     * same instance.
     */
    public UserSetting userSetting = new UserSetting();
    /** When the user asked to speak (seconds, as the server sends it); the speak queue is ordered by it. */
    public String requestTime;

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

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

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getLianmaiStatus() {
        return lianmaiStatus;
    }

    public void setLianmaiStatus(int lianmaiStatus) {
        this.lianmaiStatus = lianmaiStatus;
    }

    public int getLianmaiStatusPre() {
        return lianmaiStatusPre;
    }

    public void setLianmaiStatusPre(int lianmaiStatusPre) {
        this.lianmaiStatusPre = lianmaiStatusPre;
    }

    public boolean isUpmai() {
        return upmai;
    }

    public void setUpmai(boolean upmai) {
        this.upmai = upmai;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public boolean isSendFlower() {
        return sendFlower;
    }

    public void setSendFlower(boolean sendFlower) {
        this.sendFlower = sendFlower;
    }

    public int getFlowerIndex() {
        return flowerIndex;
    }

    public void setFlowerIndex(int flowerIndex) {
        this.flowerIndex = flowerIndex;
    }

    public boolean isSendCup() {
        return sendCup;
    }

    public void setSendCup(boolean sendCup) {
        this.sendCup = sendCup;
    }

    public int getCupIndex() {
        return cupIndex;
    }

    public void setCupIndex(int cupIndex) {
        this.cupIndex = cupIndex;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    /**
     * Passing null makes getUserSetting return null.
     */
    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    /**
     * Users are the same user when their ids are equal, so lists parsed at different times can
     * be compared.
     */
    @Override
    public boolean equals(Object o) {
        // An object always equals itself, even when userId is null.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and it accepts subclasses of CCUser.
        if (!(o instanceof CCUser)) {
            return false;
        }
        // Two distinct users with null ids are never equal, though both hash to 0. Ids "u1" and
        // "u1" are equal whatever the names or states.
        return userId != null && userId.equals(((CCUser) o).userId);
    }

    @Override
    public int hashCode() {
        // Null maps to 0. Reading only userId, as equals does, guarantees that equal users share a
        // hash.
        return userId == null ? 0 : userId.hashCode();
    }
}
