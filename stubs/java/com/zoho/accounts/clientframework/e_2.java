// Stand-in for the sign-in service's client library (not served publicly): the failure of a
// token request.
package com.zoho.accounts.clientframework;

public class e_2 {

    private final String description;

    public e_2(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
