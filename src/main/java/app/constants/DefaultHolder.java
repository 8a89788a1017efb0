package app.constants;

public final class DefaultHolder {
    /** Where the sign-in page sends the browser back to after signing in (the app's own scheme). */
    public final String redirectUri = "com.example.installer://login-passed";

    /** A link into the app that starts a sign-in, as the sign-in button does. */
    public final String loginButton = "com.example.installer://login";

    /** The redirect's query parameter with the authorization code. */
    public final String code = "code";

    /** The redirect's query parameter with the state, the challenge the sign-in was started with. */
    public final String challenge = "state";

    public DefaultHolder() {
    }

    /**
     * The value is ignored; both constructors build identical instances.
     */
    public DefaultHolder(int value) {
    }
}
