/*
 * Stand-in for the AnGuo SDK's payment parameters (outside code).
 */
package com.anguotech.sdk.bean;

public class PayInfo {
    private String game;
    private String dealSeq;
    private float fee;
    private String subject;
    private String gameUserServer;

    public void setGame(String game) {
        this.game = game;
    }

    public void setDealSeq(String dealSeq) {
        this.dealSeq = dealSeq;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setGameUserServer(String gameUserServer) {
        this.gameUserServer = gameUserServer;
    }
}
