// Stand-in for the sign-in service's client library (not served publicly): an access token.
package com.zoho.accounts.clientframework;

public class h_2 {

    private final String token;

    public h_2(String token) {
        this.token = token;
    }

    /** The access token. */
    public String b() {
        return token;
    }
}
