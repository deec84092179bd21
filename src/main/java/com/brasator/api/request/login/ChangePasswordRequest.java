/*
 * Mutable holder for the password reset: the account e-mail, the new password and the token, each
 * null until its setter is called. The getters return the stored strings unchanged.
 */
package com.brasator.api.request.login;

import com.brasator.api.BusinessContext;
import com.brasator.api.request.BaseRequest;

/**
 * Sets a new password with the token from the e-mailed link.
 */
public class ChangePasswordRequest extends BaseRequest<BusinessContext> {

    private String email;

    private String password;

    private String token;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
