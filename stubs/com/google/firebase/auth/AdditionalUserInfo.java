// Stand-in for Firebase Auth (sign-in service, not rebuilt): what a sign-in tells beyond the user:
// whether this was the account's first sign-in.
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    /** True only the first time the account signed in within this process (or since its delete()). */
    public boolean isNewUser() {
        return newUser;
    }
}
