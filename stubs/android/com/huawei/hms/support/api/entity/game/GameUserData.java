// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final Integer isAuth;
    private final String playerId;
    private final String gameAuthSign;
    private final String ts;
    private final Integer playerLevel;

    public GameUserData(Integer isAuth, String playerId, String gameAuthSign, String ts, Integer playerLevel) {
        this.isAuth = isAuth;
        this.playerId = playerId;
        this.gameAuthSign = gameAuthSign;
        this.ts = ts;
        this.playerLevel = playerLevel;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getGameAuthSign() {
        return gameAuthSign;
    }

    public String getTs() {
        return ts;
    }

    public Integer getPlayerLevel() {
        return playerLevel;
    }
}
