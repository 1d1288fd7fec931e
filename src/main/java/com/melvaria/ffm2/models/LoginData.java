package com.melvaria.ffm2.models;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * State of one sign-in run against the account service: the ids, tokens and cookies each step of
 * the flow hands on to the next. A fresh object is made per run, so the PKCE code verifier is drawn
 * once here and the authorize and token steps send the same one.
 */
public class LoginData {
    public String mClientId = "";
    public String mAccessToken = "";
    public String mRefreshToken = "";
    public String mPolicyId = "";
    public String mCompanyId = "";
    public String mStateValue = "";
    public String mConnectionId = "";
    public String mInteractionId = "";
    public String mInteractionToken = "";
    public String mDvResponse = "";
    public String mCookies = "";
    public String mCode = "";
    public final String mCodeVerifier;

    public LoginData() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        // 32 random bytes give 43 URL-safe characters, the shortest verifier PKCE allows.
        this.mCodeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
