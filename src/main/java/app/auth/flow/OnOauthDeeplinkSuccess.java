/*
 * A WelcomeScreenState2 reporting a successful OAuth deeplink, which carries whether the user is
 * onboarding. Equality and hashing use only that flag. Two instances built with the same flag are
 * equal and hash alike, so state holders treat them as the same state.
 */
package app.auth.flow;

public final class OnOauthDeeplinkSuccess implements WelcomeScreenState2 {
    public final boolean isOnboarding;


    public OnOauthDeeplinkSuccess(final boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OnOauthDeeplinkSuccess)) {
            return false;
        } else {
            OnOauthDeeplinkSuccess onOauthDeeplinkSuccess = (OnOauthDeeplinkSuccess)o;
            return this.isOnboarding == onOauthDeeplinkSuccess.isOnboarding;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(isOnboarding);
    }

    public String toString() {
        return "OnOauthDeeplinkSuccess(isOnboarding=" + this.isOnboarding + ")";
    }
}
