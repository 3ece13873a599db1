package com.velmero.saas.Models;

/**
 * The saved login, stored by App as JSON: isLogin is "true" while the user stays logged in.
 */
public class LoginBean {
    private String isLogin;
    private String token;
    private String account;
    private String password;

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
