/*
 * The parsed body of the user call; Gson fills nickname, which has only a getter.
 */
package com.welnevex.cleanapp.bean;

public class ResultMeUserData {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
