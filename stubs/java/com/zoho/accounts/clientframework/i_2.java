// Stand-in for the sign-in service's client library (not served publicly): only the names the
// portal API code uses. The callback of a token request.
package com.zoho.accounts.clientframework;

public interface i_2 {

    /** The token request has started. */
    void b();

    /** The token request failed. */
    void a(e_2 error);

    /** The token request succeeded. */
    void c(h_2 token);
}
