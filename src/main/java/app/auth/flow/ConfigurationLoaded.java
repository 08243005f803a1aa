/*
 * A stateless WelcomeScreenState2 value held as one shared instance. Every ConfigurationLoaded
 * compares equal and has the same constant hash, so callers can compare by value or by reference.
 */
package app.auth.flow;

public final class ConfigurationLoaded implements WelcomeScreenState2 {
    public final static ConfigurationLoaded INSTANCE = new ConfigurationLoaded();

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ConfigurationLoaded)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -650479525;
    }

    public String toString() {
        return "OnAuthenticatedConfigurationLoaded";
    }
}
